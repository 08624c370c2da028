/*
 * Records a video from a device camera into a file and shows a live preview on a TextureView. It
 * then hands the file to a playback screen for review and returns the file's Uri and a retake
 * count to the caller. Camera, microphone and storage permissions are requested one after another,
 * and the activity relaunches itself once the last one is granted. With all three held, onCreate
 * wires the views and opens the camera, and onResume enables the controls and starts the timer
 * loop. The preview is configured when the texture becomes available; a record tap prepares and
 * starts MediaRecorder on a background AsyncTask, and mMediaRecorderLock guards the recorder
 * across threads and error callbacks.
 */
package com.lorrovio.android.camera;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.hardware.Camera.CameraInfo;
import android.media.CamcorderProfile;
import android.media.MediaRecorder;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.TextureView;
import android.view.TextureView.SurfaceTextureListener;
import android.view.TouchDelegate;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import com.lorrovio.android.camera.CameraHelper.CameraData;
import com.lorrovio.android.classes.UserSettings;
import com.lorrovio.android.logging.BBLogger;
import com.lorrovio.android.metrics.StatsIncrementTask;
import com.lorrovio.android.util.DialogUtil;
import com.lorrovio.android.util.MessageUtil;
import com.lorrovio.android.util.PermissionsUtil;
import com.lorrovio.android.util.PermissionsUtil.PERMISSIONS;
import com.lorrovio.android.util.StringUtil;
import com.lorrovio.android.videoplayback.VideoPlaybackActions;
import com.lorrovio.android.videoplayback.VideoPlaybackActivity;
import com.lorrovio.prod.android.R;

import java.io.File;
import java.io.IOException;

/**
 * The activity registers itself as listener for preview texture events, camera errors and recorder
 * errors.
 */
public class CameraActivity extends Activity implements SurfaceTextureListener, Camera.ErrorCallback, MediaRecorder.OnErrorListener {
	
	/**
	 * The first two keys belong to the saved instance-state bundle; the third belongs to the
	 * activity's private preferences.
	 */
	private final String FRONT_BACK_CAMERA_SELECTION = "frontBackCameraSelection";
	private final String OUTPUT_VIDEO_FILE_PATH = "outputVideoFilePath";
	private final String HAS_PROMPTED_USER_ABOUT_ORIENTATION_LOCKED = "hasPromptedUserAboutOrientationLocked";
	
	/**
	 * Extra key under which the number of retakes is returned with RESULT_OK.
	 */
	public static String RESULT_NUM_RETAKES = "resultNumRetakes";

	private Camera mCamera;
	private TextureView mPreview;
	private ImageButton mCaptureButton;
	private ImageButton mSwitchCameraButton;
	private FrameLayout mCameraParentLayout;
	/**
	 * Starts true so the front camera is preferred; openCamera overwrites it with the facing of
	 * the camera it actually opened.
	 */
	private boolean mCurrentCameraIsFront = true;
	private MediaRecorder mMediaRecorder;
	private boolean mIsRecording = false;
	/**
	 * The file being recorded or last recorded; it is deleted on retake or cancel, and its path
	 * survives recreation through onSaveInstanceState.
	 */
	private File mOutputVideoFile = null;
	private CameraData mCurrentCameraData;
	/**
	 * Chosen by configurePreview; its frame size sets the preview size, the recorder profile and
	 * the size extras passed to playback.
	 */
	private CamcorderProfile mCamcorderProfile;
	/**
	 * True from FinishCameraLogic until onPause; while true and not recording, the timer loop
	 * keeps polling.
	 */
	private boolean mIsRunning = false;

	private TextView mRecordingTime;
	/**
	 * Wall-clock milliseconds at recording start, set by startTimer and used by the timer
	 * runnable.
	 */
	private long mTimerStartTime;
	private Runnable mTimerUpdateRunnable;
	private Handler mHandler;
	/**
	 * mMediaRecorder is assigned on the AsyncTask's background thread and released on the UI
	 * thread and in the error callback, so those accesses synchronize on this object.
	 */
	private final Object mMediaRecorderLock = new Object();
	private final BBLogger mLogger = new BBLogger(this, CameraActivity.class.getName());
	/**
	 * Incremented for each retake requested by the playback screen.
	 */
	private int mRetakeCount = 0;
	boolean checkedPermissions = false;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_camera);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

		// Restores the camera choice and output path after recreation; a missing or empty path
		// leaves mOutputVideoFile null.
		if (savedInstanceState != null) {
			mCurrentCameraIsFront = savedInstanceState.getBoolean(FRONT_BACK_CAMERA_SELECTION);
			String outputVideoPath = savedInstanceState.getString(OUTPUT_VIDEO_FILE_PATH);
			if (outputVideoPath != null && outputVideoPath.length() > 0) {
				mOutputVideoFile = new File(outputVideoPath);
			}
		}

		// Only with all three permissions held; otherwise the request chain starts with the camera
		// and continues in onRequestPermissionsResult.
		if(PermissionsUtil.CheckPermission(this, PERMISSIONS.CAMERA) && PermissionsUtil.CheckPermission(this, PERMISSIONS.MICROPHONE) && PermissionsUtil.CheckPermission(this, PERMISSIONS.STORAGE))
				StartCameraLogic();
		else
			CheckPermission(PERMISSIONS.CAMERA);
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);

		// With RESULT_OK only the PREVIEW request code is handled; any other request code does
		// nothing.
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
			case VideoPlaybackActions.PREVIEW: {
				
				// Registers the new video with the media scanner so it appears in the media store.
				startMediaScan();
				
				Intent resultIntent = new Intent();
				// Falls back to Uri.EMPTY, so the caller always receives non-null data.
				resultIntent.setData(mOutputVideoFile != null ? Uri.fromFile(mOutputVideoFile) : Uri.EMPTY);
				if (intent.hasExtra("resultThumbnailFilename"))
					resultIntent.putExtra("resultThumbnailFilename",
										  intent.getStringExtra("resultThumbnailFilename"));
				resultIntent.putExtra(RESULT_NUM_RETAKES, mRetakeCount);
				setResult(RESULT_OK, resultIntent);
				finish();
			}
			}
		}
		// the playback screen asked for a retake
		else if (resultCode == VideoPlaybackActivity.RESULT_RETAKE_VIDEO) {
			// finishRecording already released the camera, so configurePreview reopens it for the
			// next take.
			mRetakeCount++;
			
			if (mOutputVideoFile != null)
				mOutputVideoFile.delete();
			
			configurePreview();
		}
		else if (resultCode == RESULT_CANCELED) {
			// A cancel from playback discards the file and cancels the whole capture flow.
			if (mOutputVideoFile != null)
				mOutputVideoFile.delete();
			
			setResult(RESULT_CANCELED, new Intent());
			finish();
		}
	}
	
	@Override
	protected void onSaveInstanceState(Bundle savedInstanceState) {
		savedInstanceState.putBoolean(FRONT_BACK_CAMERA_SELECTION, mCurrentCameraIsFront);
		// The path is stored only when a file exists, matching the null check in onCreate.
		if (mOutputVideoFile != null)
			savedInstanceState.putString(OUTPUT_VIDEO_FILE_PATH, mOutputVideoFile.getAbsolutePath());
		super.onSaveInstanceState(savedInstanceState);
	}

	@Override
	protected void onResume() {
		super.onResume();

		// FinishCameraLogic uses the views and handler set up by StartCameraLogic, so both run
		// behind the same three permission checks.
		if(PermissionsUtil.CheckPermission(this, PERMISSIONS.CAMERA) && PermissionsUtil.CheckPermission(this, PERMISSIONS.MICROPHONE) && PermissionsUtil.CheckPermission(this, PERMISSIONS.STORAGE))
			FinishCameraLogic();
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		// Stops the idle timer loop from reposting. The recorder is released before the camera
		// because releaseMediaRecorder calls mCamera.lock().
		mIsRunning = false;
		releaseMediaRecorder(false);
		releaseCamera();
	}
	
	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
	{
		// Every denial shows a dialog whose OK button finishes the activity.
		DialogInterface.OnClickListener positive = new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				finish();
			}
		};

		// Permissions are requested in the order camera, microphone, storage, and each grant
		// triggers the next request.
		if(requestCode == PERMISSIONS.CAMERA.requestCode())
		{
			if(grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
				CheckPermission(PERMISSIONS.MICROPHONE);
			else
				MessageUtil.Show_WithListeners(this, "Permission Denied", "This app does not have permission to use your camera. Please enable or accept the permission request.", R.drawable.error_icon, "Ok", positive, null, null, null, null);
		}
		else if(requestCode == PERMISSIONS.MICROPHONE.requestCode())
		{
			if(grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
				CheckPermission(PERMISSIONS.STORAGE);
			else
				MessageUtil.Show_WithListeners(this, "Permission Denied", "This app does not have permission to use your microphone. Please enable or accept the permission request.", R.drawable.error_icon, "Ok", positive, null, null, null, null);
		}
		else if(requestCode == PERMISSIONS.STORAGE.requestCode())
		{
			if(grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
			{
				// Relaunches the same intent with FORWARD_RESULT, so the new instance's setResult
				// reaches the original caller, then finishes this instance.
				Intent restartIntent = getIntent();
				restartIntent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
				startActivity(restartIntent);
				finish();
			}
			else
				MessageUtil.Show_WithListeners(this, "Permission Denied", "This app does not have permission to read from your devices storage. Please enable or accept the permission request.", R.drawable.error_icon, "Ok", positive, null, null, null, null);
		}
	}

	void CheckPermission(PERMISSIONS perms)
	{
		PermissionsUtil.RequestPermission(this, perms);
	}

	void StartCameraLogic()
	{
		openCamera();

		mPreview = (TextureView) findViewById(R.id.surface_view);
		mCaptureButton = (ImageButton) findViewById(R.id.button_capture);
		mSwitchCameraButton = (ImageButton) findViewById(R.id.button_camera_switch);
		mRecordingTime = (TextView) findViewById(R.id.recordingTime);
		mCameraParentLayout = (FrameLayout) findViewById(R.id.camera_frame_layout);

		mPreview.setSurfaceTextureListener(this);

		mHandler = new Handler(getMainLooper());
		// While recording, it shows the elapsed time and reschedules at the next whole second. For
		// example, at 2350 ms it waits 650 ms so the next tick lands on 3000. While idle but
		// running, it polls every 500 ms, and it stops once neither flag holds.
		mTimerUpdateRunnable = new Runnable() {
			@Override
			public void run() {
				if (mIsRecording) {
					int elapsedMillisecs = (int)(System.currentTimeMillis() - mTimerStartTime);
					mRecordingTime.setText(StringUtil.stringForTime(elapsedMillisecs));
					mHandler.postDelayed(mTimerUpdateRunnable, 1000 - (elapsedMillisecs % 1000));
				}
				else if (mIsRunning) {
					mHandler.postDelayed(mTimerUpdateRunnable, 500);
				}
			}
		};

		// The switch button is shown only when the device has more than one camera.
		mSwitchCameraButton.setVisibility(Camera.getNumberOfCameras() > 1 ? View.VISIBLE : View.INVISIBLE);

		// enlarge the touch area of the small buttons by their own height on every side
		final ImageButton captureCancelButton = (ImageButton) findViewById(R.id.button_capture_cancel);
		final View btnParent = (View) captureCancelButton.getParent();
		// Posted so the hit rect is read after layout. For example, a 48 px tall button gains 48
		// px on each side, giving a target 96 px wider and taller.
		btnParent.post(new Runnable() {
			@Override
			public void run() {
					Rect rect = new Rect();
					captureCancelButton.getHitRect(rect);

					int margin = rect.height();
					rect.top -= margin;
					rect.left -= margin;
					rect.right += margin;
					rect.bottom += margin;
					btnParent.setTouchDelegate(new TouchDelegate(rect, captureCancelButton));
				}
		});

		final ImageButton switchCameraButton = (ImageButton) findViewById(R.id.button_camera_switch);
		final View switchButtonParent = (View) switchCameraButton.getParent();
		// Applies the same enlargement to the switch-camera button and sets the delegate on that
		// button's own parent.
		btnParent.post(new Runnable() {
			@Override
			public void run() {
					Rect rect = new Rect();
					switchCameraButton.getHitRect(rect);

					int margin = rect.height();
					rect.top -= margin;
					rect.left -= margin;
					rect.right += margin;
					rect.bottom += margin;
					switchButtonParent.setTouchDelegate(new TouchDelegate(rect, switchCameraButton));
				}
		});

	}

	void FinishCameraLogic()
	{
		// Re-enables the controls disabled by onRecordClick or onCancelClick and restarts the
		// timer loop, which ends once mIsRunning is false.
		mIsRunning = true;
		setViewAndChildrenEnabled(mCameraParentLayout, true);

		mRecordingTime.setText(StringUtil.stringForTime(0));
		mHandler.post(mTimerUpdateRunnable);

		// The orientation-lock notice appears once per locked period: the flag is set when shown
		// and cleared whenever the lock is found off.
		if (CameraUtil.getOrientationLocked(this)) {
			if (!getHasPromptedUserAboutOrientationLocked()) {
				DialogUtil.showErrorDialog(this, R.string.title_activity_camera, R.string.orientation_locked_notification);
				setHasPromptedUserAboutOrientationLocked(true);
			}
		}
		else {
			setHasPromptedUserAboutOrientationLocked(false);
		}
	}


	public void onRecordClick(View view) {
		// While recording, this stops, disables the controls during the handoff and opens playback
		// with the file, camera id and frame size. Otherwise the capture button stays disabled
		// until MediaPrepareTask's onPostExecute.
		if (mIsRecording) {
			setViewAndChildrenEnabled(mCameraParentLayout, false);
			mCaptureButton.setImageResource(R.drawable.ic_action_record);
			mSwitchCameraButton.setVisibility(Camera.getNumberOfCameras() > 1 ? View.VISIBLE : View.INVISIBLE);
			finishRecording();
			
			StatsIncrementTask.ExecuteVideoCapturedTask(this, mCurrentCameraIsFront);
			
			Intent videoPlaybackIntent = new Intent(this, VideoPlaybackActivity.class);
			videoPlaybackIntent.setData(Uri.fromFile(mOutputVideoFile));
			// mCurrentCameraData stays set after finishRecording, because releaseCamera clears
			// only mCamera.
			videoPlaybackIntent.putExtra("cameraId", mCurrentCameraData.cameraId);
			videoPlaybackIntent.putExtra("cameraPreviewWidth", mCamcorderProfile.videoFrameWidth);
			videoPlaybackIntent.putExtra("cameraPreviewHeight", mCamcorderProfile.videoFrameHeight);
			
			startActivityForResult(videoPlaybackIntent, VideoPlaybackActions.PREVIEW);
		} else {
			mCaptureButton.setEnabled(false);
			new MediaPrepareTask().execute(null, null, null);
		}
	}
	
	public void onSwitchCameraClick(View view) {
		// Releasing first matters because openCamera opens only when mCamera is null. If the new
		// facing is absent, openCamera may fall back to the back camera.
		releaseCamera();
		mCurrentCameraIsFront = !mCurrentCameraIsFront;
		configurePreview();
	}

	public void onCancelClick(View view) {
		setViewAndChildrenEnabled(mCameraParentLayout, false);
		// Finalizes an active recording before cancelling; the file is not deleted here.
		if (mIsRecording)
			finishRecording();
		setResult(RESULT_CANCELED, new Intent());
		finish();
	}

    private Boolean getHasPromptedUserAboutOrientationLocked() {
		SharedPreferences settings = getPreferences(MODE_PRIVATE);
		// Read from the activity's private preferences, defaulting to false.
		return settings.getBoolean(HAS_PROMPTED_USER_ABOUT_ORIENTATION_LOCKED, false);
	}

	private void setHasPromptedUserAboutOrientationLocked(Boolean hasPrompted) {
		SharedPreferences settings = getPreferences(MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		editor.putBoolean(HAS_PROMPTED_USER_ABOUT_ORIENTATION_LOCKED, hasPrompted);
		// commit() writes synchronously on the calling thread.
		editor.commit();
	}

	/**
	 * stopRecording is true only from finishRecording. A failing stop() is logged and release
	 * continues. The closing lock() takes the camera back from the recorder, so mCamera must be
	 * non-null whenever a recorder exists.
	 */
	private void releaseMediaRecorder(boolean stopRecording) {
		synchronized (mMediaRecorderLock) {
			if (mMediaRecorder != null) {
				if (stopRecording) {
					try {
						mMediaRecorder.stop();
					} catch (RuntimeException e) {
						mLogger.logException("MediaRecorder stop failed: " + e.getMessage(), e);
					}
				}
				mMediaRecorder.reset();
				mMediaRecorder.release();
				mMediaRecorder = null;
				mCamera.lock();
			}
		}
	}

	private void releaseCamera() {
		// Does nothing when no camera is held, so pause, switch, surface destruction and
		// finishRecording can all call it.
		if (mCamera != null) {
			mCamera.stopPreview();
			mCamera.release();
			mCamera = null;
		}
	}

	private void openCamera() {
		// For example, if front is preferred and the device has only a back camera, the front
		// lookup returns null, the back camera opens, and mCurrentCameraIsFront becomes false.
		// With no camera at all, an error dialog is shown and the activity finishes.
		if (mCamera == null) {
			if (mCurrentCameraIsFront)
				mCurrentCameraData = CameraHelper.getDefaultFrontFacingCameraInstance();

			if (mCurrentCameraData == null || mCurrentCameraIsFront == false)
				mCurrentCameraData = CameraHelper.getDefaultBackFacingCameraInstance();
			
			if (mCurrentCameraData != null) {
				mCurrentCameraIsFront = mCurrentCameraData.cameraInfo.facing == CameraInfo.CAMERA_FACING_FRONT;
				mCamera = mCurrentCameraData.camera;
				mCamera.setErrorCallback(this);
			}
			else {
				DialogUtil.showErrorDialog(this, R.string.dialog_title_error_camera, R.string.dialog_message_error_cameraunavailable);
				finish();
			}
		}
	}

	/**
	 * Opens the camera if needed and sizes the preview to the chosen CamcorderProfile so the
	 * preview matches the recorded frames. It returns false when the camera cannot be opened or
	 * the texture cannot be attached.
	 */
	private boolean configurePreview() {
		boolean success = true;
		openCamera();
		if (mCamera == null)
			return false;

		// Rotates the preview to match the current display rotation and the sensor orientation in
		// cameraInfo.
		int cameraDisplayOrientation = CameraUtil.getDisplayRotation(this, mCurrentCameraData.cameraInfo);
		mCamera.setDisplayOrientation(cameraDisplayOrientation);
		Camera.Parameters parameters = mCamera.getParameters();

		UserSettings userSettings = new UserSettings(this);
		// The profile depends on the user's quality settings and the preview view's current size.
		mCamcorderProfile = CameraUtil.getOptimalCamcorderProfile(mCurrentCameraData, userSettings,
																  mPreview.getWidth(), mPreview.getHeight());
		parameters.setPreviewSize(mCamcorderProfile.videoFrameWidth, mCamcorderProfile.videoFrameHeight);
		parameters.setRecordingHint(true);
		
		mCamera.setParameters(parameters);
		
		try {
			mCamera.setPreviewTexture(mPreview.getSurfaceTexture());
			mCamera.startPreview();
		} catch (IOException e) {
			mLogger.logException("Surface texture is unavailable or unsuitable: " + e.getMessage(), e);
			success = false;
		}

		return success;
	}

	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	private boolean prepareVideoRecorder(){
		boolean success = true;   
		// Reconfigures first so mCamcorderProfile matches the current camera and view; only a null
		// camera aborts, and the preview result is ignored.
		configurePreview();  
		if (mCamera == null)
			return false;
		synchronized (mMediaRecorderLock) {
			mMediaRecorder = new MediaRecorder();
			mMediaRecorder.setOnErrorListener(this);

			try {
				// unlock() hands the camera to the recorder, and releaseMediaRecorder's lock()
				// reverses it. On failure this returns false with the recorder still set, and
				// MediaPrepareTask then releases it.
				mCamera.unlock();
			} catch (RuntimeException e) {
				return false;
			}
	
			try {
				mMediaRecorder.setCamera(mCamera);
				
				// MediaRecorder needs its sources set before setProfile, and the profile before
				// the bit-rate override; everything must be set before prepare().
				mMediaRecorder.setAudioSource(MediaRecorder.AudioSource.DEFAULT);
				mMediaRecorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);
	
				mMediaRecorder.setProfile(mCamcorderProfile);
				
				mOutputVideoFile = CameraUtil.getOutputMediaFile(CameraUtil.MEDIA_TYPE_VIDEO);
				
				// Replaces the profile's video bit rate with 2,000,000 bits per second.
				mMediaRecorder.setVideoEncodingBitRate(2000000);

				if (mOutputVideoFile == null) {
					return false;
				}
				mMediaRecorder.setOutputFile(mOutputVideoFile.toString());

                mMediaRecorder.setOrientationHint(CameraUtil.getVideoOrientationHint(this, mCurrentCameraData.cameraInfo));
			} catch (Exception e) {
				mLogger.logException("File Exception: mOutputVideoFile is null" + e.getMessage(), e);
				success = false;
				releaseMediaRecorder(false);
			}
			
			if (!success) {
				return success;
			}
	
			try {
				mMediaRecorder.prepare();
				success = true;
			} catch (IllegalStateException e) {
				mLogger.logException("IllegalStateException preparing MediaRecorder: " + e.getMessage(), e);
				success = false;
				releaseMediaRecorder(false);
			} catch (IOException e) {
				mLogger.logException("IOException preparing MediaRecorder: " + e.getMessage(), e);
				success = false;
				releaseMediaRecorder(false);
			}
		}
		return success;
	}
	
	private void finishRecording() {
		// stop() may throw a RuntimeException when too little was recorded. releaseMediaRecorder
		// catches and logs it.
		releaseMediaRecorder(true);
		// Clears the recording flag so the timer loop stops counting, then frees the camera; a
		// retake rebuilds it through configurePreview.
		if (mCamera != null)
			mCamera.lock();

		mIsRecording = false;
		releaseCamera();
	}

	private void startMediaScan() {
		try {
			// The scan runs asynchronously and its callback only logs; any exception, such as one
			// from a null file, is caught and logged.
			MediaScannerConnection.scanFile(this, new String[] { mOutputVideoFile.getAbsolutePath() }, null,
				new MediaScannerConnection.OnScanCompletedListener() {
					@Override
					public void onScanCompleted(String path, Uri uri) {
						mLogger.logDebug("finished scanning file at " + mOutputVideoFile.getAbsolutePath());
					}
				});
		}
		catch (Exception e) {
			mLogger.logException("failed to scan the new video", e);
		}
	}
	
	private void startTimer() {
		mTimerStartTime = System.currentTimeMillis();
		mRecordingTime.setText(StringUtil.stringForTime(0));		
	}

	@Override
	public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
		// This is the first point where the texture exists for setPreviewTexture.
		configurePreview();
	}

	@Override
	public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {
	}

	@Override
	public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
		releaseCamera();

		// Returning true lets the TextureView release the SurfaceTexture itself.
		return true;
	}

	@Override
	public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
	}

    @Override
    public void onError(int error, Camera camera) {
        mLogger.logWarning("camera error " + error);
        switch (error) {
        // Only a dead camera service triggers recovery by reopening the camera; other codes are
        // only logged.
        case Camera.CAMERA_ERROR_SERVER_DIED:
            releaseCamera();
            openCamera();
            break;

        default:
            break;
        }
    }
	
	@Override
	public void onError(MediaRecorder mr, int what, int extra) {
	    mLogger.logWarning("mediarecorder error " + what);
	    switch (what) {
	    // Drops the dead recorder under the lock; other codes are only logged.
	    case MediaRecorder.MEDIA_ERROR_SERVER_DIED:
	        synchronized (mMediaRecorderLock) {
	            mMediaRecorder.release();
	            mMediaRecorder = null;
	        }
	        break;

        default:
            break;
	    }
	}

    /**
     * Prepares and starts recording off the UI thread. errorTitle and errorMessage are set in
     * doInBackground and read in onPostExecute.
     */
    class MediaPrepareTask extends AsyncTask<Void, Void, Boolean> {
		String errorTitle;
		String errorMessage;
		
		@Override
		protected Boolean doInBackground(Void... voids) {
			if (prepareVideoRecorder()) {
				synchronized (mMediaRecorderLock) {
                    try {
                        mMediaRecorder.start();
                    } catch (RuntimeException ex) {
                        mLogger.logException("exception trying to start media recorder: " + ex.getMessage(), ex);
                        
                        errorTitle = getResources().getString(R.string.dialog_title_error_camera);
                        errorMessage = getResources().getString(R.string.media_recorder_start_failed);
                        
                        releaseMediaRecorder(false);
                        return false;
                    }
				}
				
				// Set on the background thread; the main-thread timer loop picks it up on its next
				// tick.
				mIsRecording = true;
				return true;
			} else {
				errorTitle = getResources().getString(R.string.dialog_title_error_camera);
				errorMessage = getResources().getString(R.string.media_recorder_prepare_failed);
				
				releaseMediaRecorder(false);
				return false;
			}
		}
		
		@Override
		protected void onPostExecute(Boolean result) {
			// The capture button is re-enabled in both outcomes, and the failure dialog's OK
			// finishes the activity.
			mCaptureButton.setEnabled(true);
			if (!result) {
				DialogInterface.OnClickListener positive = new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						finish();
					}
				};
				MessageUtil.Show_WithListeners (CameraActivity.this, errorTitle, errorMessage,
						R.drawable.error_icon, "OK", positive, null, null, null, null);
				
			}
			else {
				// This runnable only updates the UI to the recording state and logs stats.
				final Runnable recordingStartedRunnable = new Runnable() {
					@Override
					public void run() {
                        logVideoStats();
						handleRecordingStarted();
					}
				};
				mHandler.post(recordingStartedRunnable);				
			}
		}
    }
    
    private void handleRecordingStarted()
    {
        // Shows the stop icon, hides camera switching during recording and resets the timer base.
        mCaptureButton.setImageResource(R.drawable.ic_action_stop_recording);
        mSwitchCameraButton.setVisibility(View.INVISIBLE);
        startTimer();
    }
    
	/**
	 * Recursively enables or disables the view and every descendant, and swallows any exception.
	 */
	private static void setViewAndChildrenEnabled(View view, boolean enabled) {
	    try {
	    	view.setEnabled(enabled);
	        if (view instanceof ViewGroup) {
	            ViewGroup viewGroup = (ViewGroup) view;
	            for (int i = 0; i < viewGroup.getChildCount(); i++) {
	                View child = viewGroup.getChildAt(i);
	                setViewAndChildrenEnabled(child, enabled);
	            }
	        }	    	
	    }
	    catch (Exception e) {}
	}

	private void logVideoStats() {
        // Builds a multi-line report of device identifiers, the file name, the frame size and the
        // fast-quality setting, and sends it through the error-level log.
        String phoneStats = "";
        phoneStats += "manufacturer:       " + Build.MANUFACTURER + "\n";
        phoneStats += "model:              " + Build.MODEL + "\n";
        phoneStats += "device:             " + Build.DEVICE + "\n";
        phoneStats += "product:            " + Build.PRODUCT + "\n";
        
        phoneStats += "video filename:     " + mOutputVideoFile.getName() + "\n";
        phoneStats += "video width:        " + mCamcorderProfile.videoFrameWidth + "\n";
        phoneStats += "video height:       " + mCamcorderProfile.videoFrameHeight + "\n";
        
        phoneStats += "using fast setting: " + new UserSettings(this).getUseFastestVideoQuality() + "\n";
        
        mLogger.logError("recorded video stats", phoneStats);
	}
}
