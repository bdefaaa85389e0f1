/*
 * Serves the action bar work that all pages share. setUpActionBar readies the home spot, and
 * getNavigationMode with applyNavigationMode sets the bar's mode. handleMenuItem answers home and
 * About. The methods are static and keep no state, so each call acts only on the bar or activity
 * passed in.
 */
package com.Velsavel.FNAF4;

import android.app.Activity;
import android.content.Intent;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.view.MenuItem;

/**
 * Sets up the pages' action bar and answers the items that every page shares: home and About.
 */
public final class ActionBarHelper
{
private ActionBarHelper()
	{
}

// the app's pages use the standard navigation mode
public static int getNavigationMode( Activity activity )
	{
	return ActionBar.NAVIGATION_MODE_STANDARD;
}

// puts the icon (where not 0) in the home spot and makes that spot clickable
public static void setUpActionBar( ActionBar actionBar, boolean homeAsUp, int icon )
	{
	if ( icon != 0 ) actionBar.setIcon( icon );
	actionBar.setHomeButtonEnabled( true );
	actionBar.setDisplayHomeAsUpEnabled( homeAsUp );
}

public static void applyNavigationMode( Activity activity, ActionBar actionBar, int mode )
	{
	updateActionBar( actionBar, mode );
}

// the bar is null where the page has none
public static void updateActionBar( ActionBar actionBar, int mode )
	{
	if ( actionBar != null ) actionBar.setNavigationMode( mode );
}

// true where the item was handled here; the page hands any other item on
public static boolean handleMenuItem( Activity activity, MenuItem item )
	{
	switch ( item.getItemId() )
		{
		case android.R.id.home:
			{
			Intent intent = new Intent( activity, PageList.class );
			// CLEAR_TOP finishes whatever sits above an existing PageList in the task, so Back
			// from the list does not return to this page.
			intent.addFlags( Intent.FLAG_ACTIVITY_CLEAR_TOP );
			activity.startActivity( intent );
			return true;
		}
		case R.id.about:
			{
			// Dialog id 0 is the About dialog that DialogFactory builds; showDialog asks the
			// activity's onCreateDialog for it the first time and reuses it afterwards.
			activity.showDialog( 0 );
			return true;
		}
		default:
			return false;
	}
}
}
