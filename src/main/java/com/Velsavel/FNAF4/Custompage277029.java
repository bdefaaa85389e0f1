/*
 * Presents one WebView page in an action-bar activity and keeps the WebView aligned with the
 * activity lifecycle. onCreate creates the cookie manager, configures the WebView held in webView,
 * then loads a bundled asset named by an intent extra, falling back to saved history and then to a
 * page from a string resource. The back key, refresh item, pause, resume and save handlers all
 * rely on that field being set. refreshItem is assigned when the options menu is created, and
 * showProgress and hideProgress only take effect after that.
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

public class Custompage277029 extends SherlockActivity
	{
	/**
	 * Created once for the class; onCreate looks up "list" through it to set up the action bar.
	 */
	private static ResourceLookup resourceLookup;
	WebView webView;
	private MenuItem refreshItem;
	/**
	 * Holds -1 until onCreate gets the mode from ActionBarHelper; onStart then passes it to
	 * updateActionBar.
	 */
	int navigationMode;
	private int pendingState;
	boolean ready;
	/**
	 * If true while the menu is being created, the progress view appears immediately.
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
				// The lookup happens at run time, so a missing WebView method only raises
				// NoSuchMethodException, which is swallowed.
				WebView.class.getMethod( methodName ).invoke( webView );
			}
			catch ( NoSuchMethodException e ) { } catch ( IllegalAccessException e ) { } catch ( InvocationTargetException e ) { }
	    }
    }

	// you should call this method from the UI thread only
	protected final void showProgress()
		{
		// Stays a no-op until onCreateOptionsMenu has found the refresh item.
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
	 * True from the constructor; onCreate copies it into all four zoom and viewport settings.
	 */
	private boolean zoomEnabled;

	@Override
	public void onBackPressed() {
		ActivityHooks.onBackPressed(this);
		super.onBackPressed();		
	}

	public Custompage277029()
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
		
		setContentView( R.layout.custompage277029 );

		// Filled only while still -1, so a mode set earlier is not overwritten.
		if ( navigationMode == -1 ) navigationMode = ActionBarHelper.getNavigationMode( this );

		ActionBar actionBar = getSupportActionBar();
		if ( actionBar != null )
			{
			ActionBarHelper.setUpActionBar( actionBar, false, resourceLookup.find( this, "list" ) );
			ActionBarHelper.applyNavigationMode( this, actionBar, navigationMode );

	    }
		
		// Needed before onPause and onResume call CookieSyncManager.getInstance, which throws
		// IllegalStateException without a created instance.
		CookieSyncManager.createInstance( this );
		
		webView = ( ( WebView )this.findViewById( R.id.webView1 ) );
		webView.setWebChromeClient( new Custompage277029ChromeClient( this, (byte) 0 ) );
		// The constructor leaves geolocationEnabled false, so this line takes effect only if the
		// field is set beforehand.
		if ( geolocationEnabled ) webView.getSettings().setGeolocationEnabled( true );
		webView.setWebViewClient( new Custompage277029WebViewClient( this, (byte) 0 ) );
		webView.getSettings().setJavaScriptEnabled( true );
		webView.getSettings().setJavaScriptCanOpenWindowsAutomatically( true );
		webView.getSettings().setLightTouchEnabled( true );
		webView.getSettings().setDatabaseEnabled( true );
		// Derived from the package name: package p gives /data/data/p/databases/.
		webView.getSettings().setDatabasePath( "/data/data/" + getPackageName() + "/databases/" );
		webView.getSettings().setDomStorageEnabled( true );
		
		// Plugins are switched on only for API level 8 and above.
		if ( Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO )
			webView.getSettings().setPluginState( android.webkit.WebSettings.PluginState.ON );
			
		webView.getSettings().setBuiltInZoomControls( zoomEnabled );
		webView.getSettings().setSupportZoom( zoomEnabled );
		webView.getSettings().setLoadWithOverviewMode( zoomEnabled );
		webView.getSettings().setUseWideViewPort( zoomEnabled );

		webView.setDownloadListener(new Custompage277029DownloadListener(this));
		
		// getStringExtra returns null for a missing extra, so the check below tests for null as
		// well as an empty string.
		String requestedPage = "";
		Intent intent = getIntent();
		if ( intent != null )
			requestedPage = intent.getStringExtra( "com.Velsavel.FNAF4.NAVIGATION_PAGE" );
			
		if ( requestedPage != null && !requestedPage.equals( "" ) )
			{
			webView.loadUrl( "file:///android_asset/" + "Custompage277029" + requestedPage );
			}
		else if ( savedInstanceState != null )
			{
			//Restore the WebView's state here
			webView.restoreState( savedInstanceState );
			}
		else
			{
			webView.loadUrl( getString( R.string.Custompage277029_webview_content ) );
			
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
			// DialogFactory builds id 0; every other id goes to the base method, which returns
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

		// Stays null when no refresh item was inflated, and then the progress methods change
		// nothing.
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
		// The key is used up only when the WebView can go back; otherwise the default handling
		// applies.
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
					// The following return is true even if webView is null, so refresh always
					// reports the item as handled.
					if ( webView != null ) webView.reload();

	      }
				
				return true;
	    }
	    
		default:
				{
				// Items the helper leaves unhandled go to the superclass.
				if ( ActionBarHelper.handleMenuItem( this, item ) ) return true;

				return super.onOptionsItemSelected( item );
	    }
	    
	}
		
	}

	@Override
	protected void onPause()
		{
		// Hooks run before the superclass pause, whereas onResume calls them after everything
		// else.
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
		// This history is what onCreate hands to restoreState when the intent names no page.
		webView.saveState( savedInstanceState );
		}

	@Override
	protected void onStart()
		{
		super.onStart();
		ActivityHooks.onStart( this );
		
	    // Re-sent to the action bar on each start, using the mode fixed in onCreate.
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
		// This is set before any instance exists, since onCreate calls resourceLookup.find.
		resourceLookup = new ResourceLookup();
	}
	}
