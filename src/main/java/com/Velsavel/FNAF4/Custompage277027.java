/*
 * Hosts one WebView page in an action-bar activity and keeps that WebView in step with the
 * activity lifecycle. onCreate builds the screen, stores the WebView in the shared webView field
 * and picks what to load: a bundled asset named by an intent extra, else saved history, else a
 * page from a string resource. The back key, the refresh item, pause, resume and state saving all
 * act on that field. refreshItem is set only when the options menu is created, so progress display
 * depends on that call having run.
 */
package com.Velsavel.FNAF4;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.CookieSyncManager;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;

import java.lang.reflect.InvocationTargetException;

public class Custompage277027 extends SherlockActivity
{
/**
 * Shared by every instance; onCreate asks it for the value under "list" while setting up the
 * action bar.
 */
private static ResourceLookup resourceLookup;
WebView webView;
private MenuItem refreshItem;
/**
 * Starts at -1, meaning unset; onCreate fills it from ActionBarHelper and onStart hands it to
 * updateActionBar.
 */
int navigationMode;
private int pendingState;
boolean ready;
boolean progressVisible;
boolean geolocationEnabled;

// calls a no-argument WebView method by name, ignoring any failure
private void invokeWebViewMethod( String methodName )
	{
	if ( webView != null )
		{
		try
			{
			// The method is looked up at run time, so a WebView class without it raises
			// NoSuchMethodException, which is swallowed and leaves the call doing nothing.
			WebView.class.getMethod( methodName ).invoke( webView );
		}
		catch ( NoSuchMethodException e ) { } catch ( IllegalAccessException e ) { } catch ( InvocationTargetException e ) { }
    }
}

// you should call this method from the UI thread only
protected final void showProgress()
	{
	// refreshItem stays null until onCreateOptionsMenu runs, so earlier calls show nothing.
	if ( refreshItem != null )
		{
		refreshItem.setActionView( R.layout.actionbar_indeterminate_progress );
		// progress is now visible.
    }
    
}

// you should call this method from the UI thread only
protected final void hideProgress()
	{
	if ( refreshItem != null )
		{
		refreshItem.setActionView( null );
    }
    
}
/**
 * Set true by the constructor; onCreate applies it to all four zoom and viewport settings.
 */
private boolean zoomEnabled;

@Override
public void onBackPressed() {
	ActivityHooks.onBackPressed(this);
	super.onBackPressed();
}

public Custompage277027()
	{
	super();

	navigationMode = -1;
	pendingState = -1;
	ready = true;
	progressVisible = false;
	geolocationEnabled = false;
	zoomEnabled = true;
    
}

@SuppressLint( "SetJavaScriptEnabled" )
@SuppressWarnings( "deprecation" )
@Override
public void onCreate( Bundle savedInstanceState )
	{
	super.onCreate( savedInstanceState );
	
	setContentView( R.layout.custompage277027 );

	// Replaced only while still -1, so a mode set before onCreate is kept.
	if ( navigationMode == -1 ) navigationMode = ActionBarHelper.getNavigationMode( this );

	ActionBar actionBar = getSupportActionBar();
	if ( actionBar != null )
		{
		ActionBarHelper.setUpActionBar( actionBar, false, resourceLookup.find( this, "list" ) );
		ActionBarHelper.applyNavigationMode( this, actionBar, navigationMode );

    }
	
	// Must come before the CookieSyncManager.getInstance calls in onPause and onResume, which
	// throw IllegalStateException if no instance was created.
	CookieSyncManager.createInstance( this );
	
	webView = ( ( WebView )this.findViewById( R.id.webView1 ) );
	webView.setWebChromeClient( new Custompage277027ChromeClient( this, (byte) 0 ) );
	// geolocationEnabled is false from the constructor, so this is skipped unless the field is
	// changed first.
	if ( geolocationEnabled ) webView.getSettings().setGeolocationEnabled( true );
	webView.setWebViewClient( new Custompage277027WebViewClient( this, (byte) 0 ) );
	webView.getSettings().setJavaScriptEnabled( true );
	webView.getSettings().setJavaScriptCanOpenWindowsAutomatically( true );
	webView.getSettings().setLightTouchEnabled( true );
	webView.getSettings().setDatabaseEnabled( true );
	// For a package named p this gives /data/data/p/databases/.
	webView.getSettings().setDatabasePath( "/data/data/" + getPackageName() + "/databases/" );
	webView.getSettings().setDomStorageEnabled( true );
	
	if ( Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO )
		webView.getSettings().setPluginState( android.webkit.WebSettings.PluginState.ON );
		
	webView.getSettings().setBuiltInZoomControls( zoomEnabled );
	webView.getSettings().setSupportZoom( zoomEnabled );
	webView.getSettings().setLoadWithOverviewMode( zoomEnabled );
	webView.getSettings().setUseWideViewPort( zoomEnabled );
	
	webView.setDownloadListener(new Custompage277027DownloadListener(this));

	
	// getStringExtra returns null when the extra is absent, hence the null test below as well as
	// the empty-string test.
	String requestedPage = "";
	Intent intent = getIntent();
	if ( intent != null )
		requestedPage = intent.getStringExtra( "com.Velsavel.FNAF4.NAVIGATION_PAGE" );
		
	if ( requestedPage != null && !requestedPage.equals( "" ) )
		{
		webView.loadUrl( "file:///android_asset/" + "Custompage277027" + requestedPage );
		}
	else if ( savedInstanceState != null )
		{
		//Restore the WebView's state here
		webView.restoreState( savedInstanceState );
		}
	else
		{
		webView.loadUrl( getString( R.string.Custompage277027_webview_content ) );
		
		}
	
	LinearLayout layout = ( LinearLayout )findViewById( R.id.contentLayout );
	ActivityHooks.attachContent( this, layout, ContentMode.NONE );
	ActivitySetup.apply( this );
	
    }



@Override
protected Dialog onCreateDialog( int id )
	{
	Dialog dialog;

	switch ( id )
		{
		// Id 0 comes from DialogFactory; any other id gets the default, which for the base
		// Activity is null.
		case 0:
			dialog = DialogFactory.create( this );
			break;
		default:
			dialog = super.onCreateDialog( id );
			break;
    }
    
	return dialog;
}

@Override
public boolean onCreateOptionsMenu( Menu menu )
	{
	MenuInflater inflater = getSupportMenuInflater();
	inflater.inflate( R.menu.webview_options_menu, menu );
	inflater.inflate( R.menu.default_options_menu, menu );

	// findItem returns null if neither inflated menu has a refresh item, which leaves showProgress
	// and hideProgress as no-ops.
	refreshItem = menu.findItem( R.id.refresh );
	// a page may still be loading when the menu is created
    if ( progressVisible )
			{
			showProgress();
      }
	return super.onCreateOptionsMenu( menu );
	
}

@Override
protected void onDestroy() {
	ActivityHooks.onDestroy(this);
	super.onDestroy();
}

@Override
public boolean onKeyDown( int keyCode, KeyEvent event )
	{
	// Back is consumed only while the WebView has history; on the first page the key gets the
	// default handling.
	if ( (keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack() )
		{
		webView.goBack();
		return true;
    }
    
	return super.onKeyDown( keyCode, event );
}



@Override
public boolean onOptionsItemSelected( MenuItem item )
	{
	switch ( item.getItemId() )
		{
		case R.id.refresh:
			{
			
				{
				// The case returns true even when webView is null, so the item always counts as
				// handled.
				if ( webView != null ) webView.reload();

      }
			
			return true;
    }
    
	default:
			{
			if ( ActionBarHelper.handleMenuItem( this, item ) ) return true;

			return super.onOptionsItemSelected( item );
    }
    
}
	
}

@Override
protected void onPause()
	{
	// Hooks run before the superclass pause here, while onResume runs them last.
	ActivityHooks.onPause(this);	
	super.onPause();
	invokeWebViewMethod( "onPause" );
	CookieSyncManager.getInstance().stopSync();
	
	}

@Override
protected void onPrepareDialog( int id, Dialog dialog )
	{
	super.onPrepareDialog( id, dialog );
}

@Override
protected void onResume()
	{
	super.onResume();
	invokeWebViewMethod( "onResume" );
	CookieSyncManager.getInstance().startSync();
	ActivityHooks.onResume(this);
	}

@Override
protected void onSaveInstanceState( Bundle savedInstanceState )
	{
	// Stores the WebView history in the bundle that onCreate passes to restoreState when no page
	// was requested.
	webView.saveState( savedInstanceState );
	}

@Override
protected void onStart()
	{
	super.onStart();
	ActivityHooks.onStart( this );
	
    // Reapplies the stored mode each time the activity becomes visible.
    ActionBarHelper.updateActionBar( getSupportActionBar(), navigationMode );
    
}

@Override
protected void onStop()
	{
	super.onStop();
	ActivityHooks.onStop( this );
}

static
	{
	// This is set before any instance exists, because onCreate calls resourceLookup.find.
	resourceLookup = new ResourceLookup();
}
}
