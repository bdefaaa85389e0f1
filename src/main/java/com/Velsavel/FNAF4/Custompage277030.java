/*
 * Runs one WebView page inside an action-bar activity and follows the activity lifecycle with it.
 * onCreate sets up the action bar and the WebView stored in webView, then loads an asset page
 * named by an intent extra, or saved history, or a page from a string resource. Back-key, refresh,
 * pause, resume and save handling all use that field afterwards. The refresh item is captured in
 * refreshItem when the options menu is created, which is what showProgress and hideProgress act
 * on.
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

public class Custompage277030 extends SherlockActivity
{
/**
 * A single lookup object for the class; onCreate uses it to find "list" for the action bar.
 */
private static ResourceLookup resourceLookup;
WebView webView;
private MenuItem refreshItem;
/**
 * -1 means not yet chosen; onCreate supplies the value and onStart reuses it.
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
			// Resolved at run time, so a WebView without this method only triggers a
			// NoSuchMethodException, which is ignored.
			WebView.class.getMethod( methodName ).invoke( webView );
		}
		catch ( NoSuchMethodException e ) { } catch ( IllegalAccessException e ) { } catch ( InvocationTargetException e ) { }
    }
}

// you should call this method from the UI thread only
protected final void showProgress()
	{
	// Has no effect before onCreateOptionsMenu stores refreshItem.
	if ( refreshItem != null )
		{
		refreshItem.setActionView( R.layout.actionbar_indeterminate_progress );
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
 * Set true in the constructor; onCreate applies it to the four zoom and viewport settings.
 */
private boolean zoomEnabled;

@Override
public void onBackPressed() {
	ActivityHooks.onBackPressed(this);
	super.onBackPressed();
}

public Custompage277030()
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
	
	setContentView( R.layout.custompage277030 );

	// Fetched only while still -1, so a value set earlier is kept.
	if ( navigationMode == -1 ) navigationMode = ActionBarHelper.getNavigationMode( this );
	
	ActionBar actionBar = getSupportActionBar();
	if ( actionBar != null )
		{
		ActionBarHelper.setUpActionBar( actionBar, false, resourceLookup.find( this, "list" ) );
		ActionBarHelper.applyNavigationMode( this, actionBar, navigationMode );
    }

	// Creates the instance that onPause and onResume reach through getInstance, which throws
	// IllegalStateException if this step has not run.
	CookieSyncManager.createInstance( this );
	
	webView = ( ( WebView )this.findViewById( R.id.webView1 ) );
	webView.setWebChromeClient( new Custompage277030ChromeClient( this, (byte) 0 ) );
	// With geolocationEnabled false from the constructor, geolocation stays at its default.
	if ( geolocationEnabled ) webView.getSettings().setGeolocationEnabled( true );
	webView.setWebViewClient( new Custompage277030WebViewClient( this, (byte) 0 ) );
	webView.getSettings().setJavaScriptEnabled( true );
	webView.getSettings().setJavaScriptCanOpenWindowsAutomatically( true );
	webView.getSettings().setLightTouchEnabled( true );
	webView.getSettings().setDatabaseEnabled( true );
	// Uses the package name, so a package p maps to /data/data/p/databases/.
	webView.getSettings().setDatabasePath( "/data/data/" + getPackageName() + "/databases/" );
	webView.getSettings().setDomStorageEnabled( true );
	
	// The plugin state is only set from API level 8 onward.
	if ( Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO )
		webView.getSettings().setPluginState( android.webkit.WebSettings.PluginState.ON );
		
	webView.getSettings().setBuiltInZoomControls( zoomEnabled );
	webView.getSettings().setSupportZoom( zoomEnabled );
	webView.getSettings().setLoadWithOverviewMode( zoomEnabled );
	webView.getSettings().setUseWideViewPort( zoomEnabled );

	webView.setDownloadListener(new Custompage277030DownloadListener(this));
	
	// Overwritten by getStringExtra, which gives null for a missing extra, hence the null test
	// that follows.
	String requestedPage = "";
	Intent intent = getIntent();
	if ( intent != null )
		requestedPage = intent.getStringExtra( "com.Velsavel.FNAF4.NAVIGATION_PAGE" );
		
	if ( requestedPage != null && !requestedPage.equals( "" ) )
		{
		webView.loadUrl( "file:///android_asset/" + "Custompage277030" + requestedPage );
		}
	else if ( savedInstanceState != null )
		{
		//Restore the WebView's state here
		webView.restoreState( savedInstanceState );
		}
	else
		{
		webView.loadUrl( getString( R.string.Custompage277030_webview_content ) );
		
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
		// Id 0 is produced by DialogFactory; other ids fall back to the base method, which returns
		// null in Activity.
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

	// findItem returns null if no refresh item was inflated, leaving both progress methods inert.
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
	// Back is kept for the WebView while it has history; at its first page the default handling
	// takes over.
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
				if ( webView != null ) webView.reload();

      }
			
			// Reached even when webView is null, so refresh is always reported as handled.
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
	// Hooks come before the superclass pause here but after everything else in onResume.
	ActivityHooks.onPause(this);
	super.onPause();
	invokeWebViewMethod( "onPause" );
	// Cookie syncing halts while paused and restarts in onResume.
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
	// onCreate restores this history when the intent names no page.
	webView.saveState( savedInstanceState );
	}

@Override
protected void onStart()
	{
	super.onStart();
	ActivityHooks.onStart( this );
	
    // Pushes the mode chosen in onCreate to the action bar on every start.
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
	// This is set before any instance exists, because onCreate uses resourceLookup.find.
	resourceLookup = new ResourceLookup();
}
}
