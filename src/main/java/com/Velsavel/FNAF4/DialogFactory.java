/*
 * Builds the About dialog without showing it: the app name as title, the about text as message and
 * a single OK button.
 */
package com.Velsavel.FNAF4;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;

/**
 * Builds the About dialog that every page shows as its dialog 0.
 */
public final class DialogFactory
{
private DialogFactory()
	{
}

/**
 * Each call makes a new dialog, and showing or reusing it is left to the caller.
 */
public static Dialog create( Activity activity )
	{
	// A button with no listener closes the dialog.
	return new AlertDialog.Builder( activity )
		.setTitle( R.string.app_name )
		.setMessage( R.string.about_text )
		.setPositiveButton( android.R.string.ok, null )
		.create();
}
}
