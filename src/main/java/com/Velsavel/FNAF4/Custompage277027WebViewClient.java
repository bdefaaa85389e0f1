/*
 * Tells the page when its WebView starts and stops loading, by setting the page's progressVisible
 * flag and then calling showProgress or hideProgress.
 */
package com.Velsavel.FNAF4;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Shows the page's spinner in place of Refresh while the page loads.
 */
public class Custompage277027WebViewClient extends WebViewClient
{
private final Custompage277027 page;

// the byte carries nothing
public Custompage277027WebViewClient( Custompage277027 page, byte unused )
	{
	this.page = page;
}

@Override
public void onPageStarted( WebView view, String url, Bitmap favicon )
	{
	// The flag and the spinner change together here and in onPageFinished, so after each of these
	// calls the flag matches what was last shown.
	page.progressVisible = true;
	page.showProgress();
}

@Override
public void onPageFinished( WebView view, String url )
	{
	page.progressVisible = false;
	page.hideProgress();
}
}
