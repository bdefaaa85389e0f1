/*
 * Shows a single WebView page inside an action-bar activity and ties that view to the activity
 * lifecycle. onCreate sets up the layout and action bar, configures the WebView kept in webView,
 * and loads either the asset page named by an intent extra, the history from a saved bundle, or a
 * page from a string resource, in that order of preference. Later handlers all work on that field:
 * back navigates web history, refresh reloads, pause and resume pause the WebView and stop or
 * start cookie syncing. refreshItem is only available after the options menu has been built.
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

public class Custompage277028 extends SherlockActivity
	{
	/**
	 * One instance serves every activity object; onCreate calls find on it with "list" when
	 * configuring the action bar.
	 */
	private static ResourceLookup resourceLookup;
	WebView webView;
	private MenuItem refreshItem;
	/**
	 * -1 marks the mode as not yet known; onCreate fetches it and onStart reuses it.
	 */
	int navigationMode;
	private int pendingState;
	boolean ready;
	/**
	 * Read when the menu is built, so a page still loading at that point gets its progress view
	 * straight away.
	 */
	boolean progressVisible;
	boolean geolocationEnabled;
	
	// calls a no-argument WebView method by name, ignoring any failure
	private void invokeWebViewMethod( String methodName )
		{
		if ( webView != null )
			{
			try
				{
				// Resolved by name when called, so if WebView has no such method the
				// NoSuchMethodException is caught and nothing happens.
				WebView.class.getMethod( methodName ).invoke( webView );
			}
			catch ( NoSuchMethodException e ) { } catch ( IllegalAccessException e ) { } catch ( InvocationTargetException e ) { }
	    }
    }

	// you should call this method from the UI thread only
	protected final void showProgress()
		{
		// Until onCreateOptionsMenu has stored refreshItem, this does nothing.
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
	 * The constructor sets it true, and onCreate feeds it into every zoom and viewport setting.
	 */
	private boolean zoomEnabled;

	@Override
	public void onBackPressed() {
		ActivityHooks.onBackPressed(this);
		super.onBackPressed();		
	}

	public Custompage277028()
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
		
		setContentView( R.layout.custompage277028 );

		// Only filled while still -1, so a mode set before onCreate survives.
		if ( navigationMode == -1 ) navigationMode = ActionBarHelper.getNavigationMode( this );

		ActionBar actionBar = getSupportActionBar();
		if ( actionBar != null )
			{
			ActionBarHelper.setUpActionBar( actionBar, false, resourceLookup.find( this, "list" ) );
			ActionBarHelper.applyNavigationMode( this, actionBar, navigationMode );

	    }
		
		// onPause and onResume call CookieSyncManager.getInstance, which throws
		// IllegalStateException unless an instance was created here first.
		CookieSyncManager.createInstance( this );
		
		webView = ( ( WebView )this.findViewById( R.id.webView1 ) );
		webView.setWebChromeClient( new Custompage277028ChromeClient( this, (byte) 0 ) );
		// Skipped as things stand, because the constructor sets geolocationEnabled to false.
		if ( geolocationEnabled ) webView.getSettings().setGeolocationEnabled( true );
		webView.setWebViewClient( new Custompage277028WebViewClient( this, (byte) 0 ) );
		webView.getSettings().setJavaScriptEnabled( true );
		webView.getSettings().setJavaScriptCanOpenWindowsAutomatically( true );
		webView.getSettings().setLightTouchEnabled( true );
		webView.getSettings().setDatabaseEnabled( true );
		// Built from the package name: a package p yields /data/data/p/databases/.
		webView.getSettings().setDatabasePath( "/data/data/" + getPackageName() + "/databases/" );
		webView.getSettings().setDomStorageEnabled( true );
		
		// The plugin setting is applied only on API level 8 or later.
		if ( Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO )
			webView.getSettings().setPluginState( android.webkit.WebSettings.PluginState.ON );
			
		webView.getSettings().setBuiltInZoomControls( zoomEnabled );
		webView.getSettings().setSupportZoom( zoomEnabled );
		webView.getSettings().setLoadWithOverviewMode( zoomEnabled );
		webView.getSettings().setUseWideViewPort( zoomEnabled );

		webView.setDownloadListener(new Custompage277028DownloadListener(this));
		
		// The extra may be missing, in which case getStringExtra returns null and the next test
		// rejects it.
		String requestedPage = "";
		Intent intent = getIntent();
		if ( intent != null )
			requestedPage = intent.getStringExtra( "com.Velsavel.FNAF4.NAVIGATION_PAGE" );
			
		if ( requestedPage != null && !requestedPage.equals( "" ) )
			{
			webView.loadUrl( "file:///android_asset/" + "Custompage277028" + requestedPage );
			}
		else if ( savedInstanceState != null )
			{
			//Restore the WebView's state here
			webView.restoreState( savedInstanceState );
			}
		else
			{
			webView.loadUrl( getString( R.string.Custompage277028_webview_content ) );
			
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
			// Only id 0 is built here, by DialogFactory; other ids use the base method, which
			// returns null in Activity.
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

		// Null if the inflated menus hold no refresh item, which makes showProgress and
		// hideProgress do nothing.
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
		// Back goes to the previous web page while there is one; with no history the key falls
		// through to the default handling.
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
					// True is returned after this whether or not webView exists, so the refresh
					// item is always reported as handled.
					if ( webView != null ) webView.reload();

	      }
				
				return true;
	    }
	    
		default:
				{
				// The helper gets first refusal; unclaimed items go to the superclass.
				if ( ActionBarHelper.handleMenuItem( this, item ) ) return true;

				return super.onOptionsItemSelected( item );
	    }
	    
	}
		
	}

	@Override
	protected void onPause()
		{
		// Hooks run ahead of the superclass pause, the reverse of onResume, where they run last.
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
		// The saved history is what onCreate restores later if the intent names no page.
		webView.saveState( savedInstanceState );
		}

	@Override
	protected void onStart()
		{
		super.onStart();
		ActivityHooks.onStart( this );
		
	    // Applied again on every start, using the mode settled in onCreate.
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
		// This runs before any instance exists, since onCreate relies on resourceLookup.find.
		resourceLookup = new ResourceLookup();
	}
}
