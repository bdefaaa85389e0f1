/*
 * Runs the list and each page under Robolectric and checks what a user meets: the list's rows and
 * launches, the asset each page loads, restored history, the loading spinner, Refresh, Back, the
 * home and About items, downloads and geolocation. The helpers start or open a page and then idle
 * the main looper, so work posted during set-up has run before any check. Most tests loop over
 * PAGES, which must hold the same classes in the same order as PageList.
 */
package com.Velsavel.FNAF4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.GeolocationPermissions;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.io.InputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith( RobolectricTestRunner.class )
public class PagesTest
{
private static final String EXTRA = "com.Velsavel.FNAF4.NAVIGATION_PAGE";
private static final Class<?>[] PAGES = { Custompage277027.class, Custompage277028.class, Custompage277029.class, Custompage277030.class };

@SuppressWarnings( "unchecked" )
private static ActivityController<Activity> start( Class<?> page, Intent intent )
	{
	// setup() takes the activity through create, start and resume; the cast is unchecked because
	// PAGES holds Class<?>.
	ActivityController<Activity> controller = Robolectric.buildActivity( ( Class<Activity> )page, intent ).setup();
	shadowOf( Looper.getMainLooper() ).idle();
	return controller;
}

private static Activity open( Class<?> page )
	{
	// With no intent there is no extra, so the page loads its own index.html.
	return start( page, null ).get();
}

private static WebView webView( Activity page )
	{
	return ( WebView )page.findViewById( R.id.webView1 );
}

private static View refreshView( Activity page )
	{
	// Idles first so that any menu change the page posted has run, then searches the whole window,
	// where the action bar's items are.
	shadowOf( Looper.getMainLooper() ).idle();
	return page.getWindow().getDecorView().findViewById( R.id.refresh );
}

@Test
public void launcherListsThePagesAndOpensEach()
	{
	PageList list = Robolectric.buildActivity( PageList.class ).setup().get();
	ListView view = list.getListView();
	// Row i must read "Page i+1" and start PAGES[i]; getNextStartedActivity removes the intent it
	// returns, so each pass sees only its own click.
	assertEquals( PAGES.length, view.getAdapter().getCount() );
	for ( int i = 0; i < PAGES.length; i++ )
		{
		assertEquals( "Page " + ( i + 1 ), view.getAdapter().getItem( i ) );
		shadowOf( view ).performItemClick( i );
		assertEquals( PAGES[i].getName(), shadowOf( list ).getNextStartedActivity().getComponent().getClassName() );
	}
}

@Test
public void eachPageLoadsItsOwnContent() throws Exception
	{
	for ( int i = 0; i < PAGES.length; i++ )
		{
		Activity activity = open( PAGES[i] );
		String name = PAGES[i].getSimpleName();
		assertEquals( "file:///android_asset/" + name + "/index.html", shadowOf( webView( activity ) ).getLastLoadedUrl() );
		assertEquals( "Page " + ( i + 1 ), activity.getTitle().toString() );
		InputStream asset = activity.getAssets().open( name + "/index.html" );
		// read returns -1 at the end of a stream, so a positive first byte shows that the asset
		// exists and is not empty.
		assertTrue( asset.read() > 0 );
		asset.close();
	}
}

@Test
public void intentNamesTheSubPageAndEmptyNameGivesOwnContent()
	{
	Intent intent = new Intent( Intent.ACTION_VIEW ).putExtra( EXTRA, "/more.html" );
	Activity page = start( Custompage277027.class, intent ).get();
	assertEquals( "file:///android_asset/Custompage277027/more.html", shadowOf( webView( page ) ).getLastLoadedUrl() );

	page = start( Custompage277027.class, new Intent( Intent.ACTION_VIEW ).putExtra( EXTRA, "" ) ).get();
	assertEquals( "file:///android_asset/Custompage277027/index.html", shadowOf( webView( page ) ).getLastLoadedUrl() );
}

// gives the page a history of its content, then a sub-page
private static void walkToSubPage( Activity page )
	{
	// The shadow records these entries without loading anything, which leaves more.html current
	// with index.html behind it.
	shadowOf( webView( page ) ).pushEntryToHistory( "file:///android_asset/Custompage277027/index.html" );
	shadowOf( webView( page ) ).pushEntryToHistory( "file:///android_asset/Custompage277027/more.html" );
}

@Test
public void recreatedPageRestoresItsHistory()
	{
	ActivityController<Activity> controller = start( Custompage277027.class, null );
	Activity before = controller.get();
	walkToSubPage( before );
	// recreate saves the state, destroys the page and builds a new instance; the checks show that
	// the history comes back with more.html current and a step back available.
	controller.recreate();
	Activity after = controller.get();
	assertNotEquals( before, after );
	assertEquals( "file:///android_asset/Custompage277027/more.html", webView( after ).copyBackForwardList().getCurrentItem().getUrl() );
	assertTrue( webView( after ).canGoBack() );
}

@Test
public void loadShowsSpinnerInPlaceOfRefreshOnEachPage()
	{
	for ( Class<?> page : PAGES )
		{
		Activity activity = open( page );
		WebView webView = webView( activity );
		// Before a load the refresh item is no spinner; onPageStarted swaps the spinner in, it
		// survives a menu rebuild, and onPageFinished swaps it out again.
		assertFalse( refreshView( activity ) instanceof ProgressBar );
		shadowOf( webView ).getWebViewClient().onPageStarted( webView, "file:///android_asset/x", null );
		assertTrue( page.getSimpleName(), refreshView( activity ) instanceof ProgressBar );
		// a menu created while the page loads starts with the spinner
		activity.invalidateOptionsMenu();
		assertTrue( refreshView( activity ) instanceof ProgressBar );
		shadowOf( webView ).getWebViewClient().onPageFinished( webView, "file:///android_asset/x" );
		assertFalse( refreshView( activity ) instanceof ProgressBar );
	}
}

@Test
public void refreshReloadsThePage()
	{
	Activity page = open( Custompage277027.class );
	// performClick returns true only when a click listener ran, and the shadow must then count
	// exactly one reload.
	assertTrue( refreshView( page ).performClick() );
	assertEquals( 1, shadowOf( webView( page ) ).getReloadInvocations() );
}

@Test
public void backWalksHistoryThenLeavesThePage()
	{
	ActivityController<Activity> controller = start( Custompage277027.class, null );
	Activity page = controller.get();
	walkToSubPage( page );
	// The first Back steps from more.html to index.html through goBack; with nothing left behind,
	// the second Back leaves the goBack count at 1 and finishes the page.
	pressBack( page );
	assertEquals( 1, shadowOf( webView( page ) ).getGoBackInvocations() );
	assertFalse( page.isFinishing() );
	pressBack( page );
	assertEquals( 1, shadowOf( webView( page ) ).getGoBackInvocations() );
	assertTrue( page.isFinishing() );
	controller.pause().stop().destroy();
}

private static void pressBack( Activity page )
	{
	// Both down and up are sent, as a real key press sends them, and idling runs any reaction the
	// page posts before the checks.
	page.dispatchKeyEvent( new KeyEvent( KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK ) );
	page.dispatchKeyEvent( new KeyEvent( KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK ) );
	shadowOf( Looper.getMainLooper() ).idle();
}

@Test
public void homeIconGoesBackToTheListWithTheIconShown()
	{
	Activity page = open( Custompage277027.class );
	assertTrue( shadowOf( page ).clickMenuItem( android.R.id.home ) );
	Intent intent = shadowOf( page ).getNextStartedActivity();
	assertEquals( PageList.class.getName(), intent.getComponent().getClassName() );
	// CLEAR_TOP must be set so that returning to the list drops the page that sat above it.
	assertTrue( ( intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP ) != 0 );
	ImageView icon = ( ImageView )page.getWindow().getDecorView().findViewById( android.R.id.home );
	// the list icon, placeholder art of one dark blue colour
	assertEquals( 0xff1f4e9a, ( ( BitmapDrawable )icon.getDrawable() ).getBitmap().getPixel( 0, 0 ) );
}

@Test
public void unknownMenuItemIsPassedOn()
	{
	Activity page = open( Custompage277027.class );
	// R.id.webView1 is an id that no menu handler knows, so the click must return false, start
	// nothing and show no dialog.
	assertFalse( shadowOf( page ).clickMenuItem( R.id.webView1 ) );
	assertNull( shadowOf( page ).getNextStartedActivity() );
	assertNull( ShadowDialog.getLatestDialog() );
}

@Test
public void aboutOpensTheAboutDialogAndOkClosesIt()
	{
	for ( Class<?> page : PAGES )
		{
		Activity activity = open( page );
		assertTrue( shadowOf( activity ).clickMenuItem( R.id.about ) );
		AlertDialog dialog = ( AlertDialog )ShadowDialog.getLatestDialog();
		assertTrue( dialog.isShowing() );
		// The message view must hold about_text; the OK button has no listener, and idling lets
		// its dismiss run before isShowing is read.
		assertEquals( activity.getString( R.string.about_text ), ( ( TextView )dialog.findViewById( android.R.id.message ) ).getText().toString() );
		dialog.getButton( AlertDialog.BUTTON_POSITIVE ).performClick();
		shadowOf( Looper.getMainLooper() ).idle();
		assertFalse( dialog.isShowing() );
	}
}

@Test
public void downloadLinkIsHandedOnOnEachPage()
	{
	for ( Class<?> page : PAGES )
		{
		Activity activity = open( page );
		// Only the action and the URL reach the intent; the agent, disposition, type and length
		// given here are not passed on.
		shadowOf( webView( activity ) ).getDownloadListener().onDownloadStart( "https://example.org/file.zip", "agent", "attachment", "application/zip", 10 );
		Intent intent = shadowOf( activity ).getNextStartedActivity();
		assertEquals( Intent.ACTION_VIEW, intent.getAction() );
		assertEquals( Uri.parse( "https://example.org/file.zip" ), intent.getData() );
	}
}

@Test
public void geolocationPromptIsGrantedOnEachPage()
	{
	for ( Class<?> page : PAGES )
		{
		// The array carries the results out of the anonymous callback, which can only read final
		// locals; allow arrives boxed, hence the compare with Boolean.TRUE.
		final Object[] answer = new Object[2];
		shadowOf( webView( open( page ) ) ).getWebChromeClient().onGeolocationPermissionsShowPrompt( "file://", new GeolocationPermissions.Callback()
			{
			@Override
			public void invoke( String origin, boolean allow, boolean retain )
				{
				answer[0] = origin;
				answer[1] = allow;
			}
		} );
		assertEquals( "file://", answer[0] );
		assertEquals( Boolean.TRUE, answer[1] );
	}
}
}
