// Stand-in for the ad and analytics service that the pages report their lifecycle to and that
// would place its content in a page's contentLayout. That service is not part of this build:
// every call here does nothing.
package com.Velsavel.FNAF4;

import android.app.Activity;
import android.widget.LinearLayout;

public final class ActivityHooks
{
private ActivityHooks()
	{
}

public static void onStart( Activity activity ) { }

public static void onStop( Activity activity ) { }

public static void onPause( Activity activity ) { }

public static void onResume( Activity activity ) { }

public static void onDestroy( Activity activity ) { }

public static void onBackPressed( Activity activity ) { }

public static void attachContent( Activity activity, LinearLayout layout, ContentMode mode ) { }
}
