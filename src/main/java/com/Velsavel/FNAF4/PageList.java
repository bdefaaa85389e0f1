/*
 * Opens as a list of page titles read from string resources, and a tap starts the page at the same
 * index. The two arrays run in parallel in one order, so index i holds both a class and its title.
 */
package com.Velsavel.FNAF4;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.actionbarsherlock.app.SherlockListActivity;

/**
 * The app's start: lists the pages by title, and a tap opens that page.
 */
public class PageList extends SherlockListActivity
{
/**
 * Must keep the order of TITLES; onListItemClick picks by row position, so tapping the second row
 * (position 1) starts Custompage277028.
 */
private static final Class<?>[] PAGES = { Custompage277027.class, Custompage277028.class, Custompage277029.class, Custompage277030.class };
private static final int[] TITLES = { R.string.Custompage277027_title, R.string.Custompage277028_title, R.string.Custompage277029_title, R.string.Custompage277030_title };

@Override
public void onCreate( Bundle savedInstanceState )
	{
	super.onCreate( savedInstanceState );
	String[] titles = new String[TITLES.length];
	// Titles are resolved once here, so the rows show the strings of the locale in force when the
	// list was created.
	for ( int i = 0; i < TITLES.length; i++ ) titles[i] = getString( TITLES[i] );
	setListAdapter( new ArrayAdapter<String>( this, android.R.layout.simple_list_item_1, titles ) );
}

@Override
protected void onListItemClick( ListView list, View view, int position, long id )
	{
	startActivity( new Intent( this, PAGES[position] ) );
}
}
