/*
 * Passes each download that the page's WebView starts to another app, as a VIEW intent on its URL
 * started from the page.
 */
package com.Velsavel.FNAF4;

import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

/**
 * Hands a download link on to whatever views its URL.
 */
public class Custompage277028DownloadListener implements DownloadListener
{
private final Custompage277028 page;

public Custompage277028DownloadListener( Custompage277028 page )
	{
	this.page = page;
}

@Override
public void onDownloadStart( String url, String userAgent, String contentDisposition, String mimetype, long contentLength )
	{
	// Only the URL is passed on, so user agent, mime type and length play no part; where no app
	// takes the intent, startActivity throws ActivityNotFoundException.
	page.startActivity( new Intent( Intent.ACTION_VIEW, Uri.parse( url ) ) );
}
}
