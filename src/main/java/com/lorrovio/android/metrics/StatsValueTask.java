package com.lorrovio.android.metrics;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

/**
 * The task that executes a <code>StatsValueRequest</code>
 */
public class StatsValueTask extends AsyncTask<StatValueFeature, Void, StatValueFeature> {
	private static final String TAG = StatsValueTask.class.getName();
	private Context _context;
	
	/**
	 * The constructor for a <code>StatsValueTask</code>
	 * @param context the current context
	 */
	public StatsValueTask(Context context) {
		_context = context;
	}
	
	@Override
	protected StatValueFeature doInBackground(StatValueFeature[] statFeatures) {
		// Only the first feature is sent; others passed to execute are ignored.
		new StatsValueRequest(_context, statFeatures[0]).execute();
		
		return statFeatures[0];
	}

	@Override
	protected void onPostExecute(StatValueFeature statFeature){
		// Runs on the main thread after the request, whatever its outcome.
		Log.d(TAG, 
				"Value of [" + statFeature.getValue() + "] submitted for key ["+ statFeature.getKey() + "]");
	}

	/**
	 * Creates a <code>StatsValueTask</code> to track the time it takes to upload a video
	 * @param context the current context
	 * @param videoUploadTime the amount of time it took the video to upload
	 */
	public static void ExecuteVideoUploadTimeValueTask(Context context,
			int videoUploadTime) {
		// A new task per call, since an AsyncTask instance can be executed only once.
		new StatsValueTask(context).execute(
				StatValueFeature.createVideoUploadTimeStatFeature(videoUploadTime));
	}
}
