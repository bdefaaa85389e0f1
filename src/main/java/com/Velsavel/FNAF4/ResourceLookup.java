/*
 * Turns a drawable name into its resource id at run time, searching only the app's own package, so
 * a wrong name gives 0 rather than a build error.
 */
package com.Velsavel.FNAF4;

import android.content.Context;

/**
 * Finds the app's drawables by name.
 */
public class ResourceLookup
{
// the id of the app's drawable of that name, or 0 where there is none
public int find( Context context, String name )
	{
	return context.getResources().getIdentifier( name, "drawable", context.getPackageName() );
}
}
