/*
 * Builds and shows alert dialogs. The shorter showErrorDialog overloads turn resource IDs into
 * strings and hand off to the full overload. The full overload always adds a positive button and
 * adds a negative button only when a listener for it is given. showChooseVideoOptionDialog shows a
 * VideoChoiceDialog through the activity's platform fragment manager.
 */
package com.lorrovio.android.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.lorrovio.android.camera.VideoChoiceDialog;
import com.lorrovio.prod.android.R;

public class DialogUtil 
{
	/**
	 * Shared listener used when no positive listener is passed in; tapping the button just cancels
	 * the dialog.
	 */
	private static final DialogInterface.OnClickListener _defaultClickListener = new DialogInterface.OnClickListener() 
	{
	       @Override
	       public void onClick(DialogInterface dialog, int id) 
	       {
	    	   dialog.cancel();
	       }
	   };
	
	public static void showErrorDialog(Context context, int titleResourceId, int msgResourceId)
	{
		DialogUtil.showErrorDialog(context, titleResourceId, msgResourceId, null);
	}
	
	public static void showErrorDialog(Context context, int titleResourceId, int msgResourceId, final DialogInterface.OnClickListener listener)
	{
		String title = context.getResources().getString(titleResourceId);		
		String msg = context.getResources().getString(msgResourceId);

		// Passing -1 and null leaves out the negative button, because that button is added only
		// for a non-null listener.
		showErrorDialog(context, title, msg, R.string.dialog_button_ok, listener, -1, null);
	}
	
	public static void showErrorDialog(Context context, int titleResourceId, String msg)
	{
		String title = context.getResources().getString(titleResourceId);
		showErrorDialog(context, title, msg, R.string.dialog_button_ok, null, -1, null);
	}
	
	public static void showErrorDialog(Context context, String title, String msg, int positiveButtonTextId, final DialogInterface.OnClickListener positiveListener, 
			int negativeButtonTextId, final DialogInterface.OnClickListener negativeListener)
	{
		AlertDialog.Builder builder = new AlertDialog.Builder(context); 
	       
		builder.setMessage(msg).setTitle(title); 
	        
		builder.setPositiveButton(positiveButtonTextId, (positiveListener == null ? _defaultClickListener : positiveListener));
	
		if(negativeListener != null)
			builder.setNegativeButton(negativeButtonTextId, negativeListener);
		
		AlertDialog dialog = builder.create(); 
	      
		dialog.show();
	}
	
	public static void showChooseVideoOptionDialog(Activity activity)
	{
		android.app.FragmentManager fm = activity.getFragmentManager();
		VideoChoiceDialog choiceDialog = new VideoChoiceDialog();
		// The tag names this dialog instance inside the fragment manager.
		choiceDialog.show(fm, "grab_video_diaglog");
	}

}
