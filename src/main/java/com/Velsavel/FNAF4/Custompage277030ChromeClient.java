/*
 * Answers every geolocation prompt from the page's WebView with a grant for the origin that asks.
 */
package com.Velsavel.FNAF4;

import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;

/**
 * Grants the page's geolocation prompt (the page turns geolocation on with geolocationEnabled).
 */
public class Custompage277030ChromeClient extends WebChromeClient
{
// the byte carries nothing
public Custompage277030ChromeClient( Custompage277030 page, byte unused )
	{
}

@Override
public void onGeolocationPermissionsShowPrompt( String origin, GeolocationPermissions.Callback callback )
	{
	// Allow is true and retain is false, so the grant covers this request and WebView does not
	// store it for the origin.
	callback.invoke( origin, true, false );
}
}
