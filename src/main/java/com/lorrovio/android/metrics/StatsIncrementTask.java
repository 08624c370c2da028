package com.lorrovio.android.metrics;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

/**
 * Runs one stat request off the main thread; only the first feature passed to execute is sent.
 */
public class StatsIncrementTask extends AsyncTask<BaseStatFeature, Void, BaseStatFeature>{

	private Context _context;
	
	public StatsIncrementTask(Context context) {
		_context = context;
	}
	
	@Override
	protected BaseStatFeature doInBackground(BaseStatFeature[] statFeatures) {
		// Any extra features in the array are ignored.
		new StatsIncrementRequest(_context, statFeatures[0]).execute();
		
		// The feature is returned so onPostExecute can log it on the main thread even though the
		// request result is discarded.
		return statFeatures[0];
	}

	@Override
	protected void onPostExecute(BaseStatFeature statFeature){
		// Logged whether or not the request succeeded, so "Incremented" does not confirm the
		// server accepted it.
		Log.d(StatsIncrementTask.class.toString(), 
				"Incremented " + statFeature.getName() + ", key: " +  statFeature.getKey());
	}

	/**
	 * Creates a <code>StatsIncrementTask</code> to track usage metrics for an API request event
	 * @param context the current context
	 * @param endpointName the key identifying the API request event
	 */
	public static void ExecuteApiRequestTask(Context context,
			String endpointName) {
		// Each call makes a fresh task because an AsyncTask instance can run only once.
		new StatsIncrementTask(context).execute(
				BaseStatFeature.createApiRequestStatFeature(endpointName));
	}
	

	/**
	 * Creates a <code>StatsIncrementTask</code> to track usage metrics every time a video upload is successful
	 * @param context the current context
	 */
	public static void ExecuteVideoUploadSuccessTask(Context context) {
		new StatsIncrementTask(context).execute(
				BaseStatFeature.createVideoUploadStatFeature(BaseStatFeature.UploadStatuses.SUCCESS));
	}

	/**
	 * Creates a <code>StatsIncrementTask</code> to track usage metrics when a video upload is started
	 * @param context the current context
	 */
	public static void ExecuteVideoUploadStartedTask(Context context) {
		new StatsIncrementTask(context).execute(
				BaseStatFeature.createVideoUploadStatFeature(BaseStatFeature.UploadStatuses.STARTED));
	}

	/**
	 * Add 1 to the "Failed" key for the "Video.Upload" statistic feature
	 * <p>
	 * Example: "Android.Failed"
	 * </p>
	 * @param context the current context
	 */
	public static void ExecuteVideoUploadFailedTask(Context context) {
		new StatsIncrementTask(context).execute(
				BaseStatFeature.createVideoUploadStatFeature(BaseStatFeature.UploadStatuses.FAILED));
	}

	/**
	 * Creates a <code>StatsIncrementTask</code> to track usage metrics when a new part of a video upload is created
	 * @param context the current context
	 */
	public static void ExecuteVideoFilePartUploadCreatedTask(Context context) {
		new StatsIncrementTask(context).execute(
				BaseStatFeature.createVideoFilePartUploadStatFeature(BaseStatFeature.UploadStatuses.CREATED));
	}
	
	/**
	 * Creates a <code>StatsIncrementTask</code> to track usage metrics when a new part of a video starts to upload
	 * @param context the current context
	 */
	public static void ExecuteVideoFilePartUploadStartedTask(Context context) {
		new StatsIncrementTask(context).execute(
				BaseStatFeature.createVideoFilePartUploadStatFeature(BaseStatFeature.UploadStatuses.STARTED));		
	}
	
	/**
	 * Add 1 to the "Success" key for the "Video.FilePartUpload" statistic feature
	 * <p>
	 * Example: "Android.Success"
	 * </p>
	 * @param context the current context
	 */
	public static void ExecuteVideoFilePartUploadSuccessTask(Context context) {
		new StatsIncrementTask(context).execute(
				BaseStatFeature.createVideoFilePartUploadStatFeature(BaseStatFeature.UploadStatuses.SUCCESS));
	}
	
	/**
	 * Add 1 to the part upload failure specific to the reason specified 
	 * <p>
	 * Example: "Android.Failed.Request"
	 * </p>
	 * @param context the current context
	 * @param failedReason The reason the video part upload failed
	 * 					   <code>UploadFailedReasons</code> can be used for readability
	 */
	public static void ExecuteVideoFilePartUploadFailedTask(Context context, String failedReason) {
		new StatsIncrementTask(context).execute(
				BaseStatFeature.createVideoFilePartUploadFailedStatFeature(failedReason));
	}
	
	/**
	 * Creates a <code>StatsIncrementTask</code> to track usage metrics when a video is captured
	 * @param context the current context
	 * @param usingFrontCamera whether or not the front of back camera will be used
	 */
	public static void ExecuteVideoCapturedTask(Context context, boolean usingFrontCamera) {
		// The boolean picks the key; false always records "BackCamera".
		new StatsIncrementTask(context).execute(
				BaseStatFeature.createVideoCapturedStatFeature(usingFrontCamera ? BaseStatFeature.CameraFacing.FRONT_CAMERA : BaseStatFeature.CameraFacing.BACK_CAMERA));
	}
}
