// Stand-in for the ad and analytics service's set-up of a page. That service is not part of this
// build: apply does nothing.
package com.Velsavel.FNAF4;

import android.app.Activity;

public final class ActivitySetup
{
private ActivitySetup()
	{
}

public static void apply( Activity activity ) { }
}
