/*
 * Plays the video named by the launching intent's data URI on a SurfaceView and lets the user
 * capture a thumbnail from a camera onto that same surface after a three-second countdown.
 * setDisplayedView moves the surface between the MediaPlayer and the camera preview, while
 * mSurfaceCreated and mMediaPlayerPrepared decide when a display can be attached and prepareAsync
 * called. The player and camera are both released in onPause. The caller gets RESULT_OK with an
 * optional thumbnail path, RESULT_CANCELED, or RESULT_RETAKE_VIDEO.
 */
package com.lorrovio.android.videoplayback;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.hardware.Camera;
import android.media.AudioManager;
import android.media.ExifInterface;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.TouchDelegate;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorrovio.android.camera.CameraHelper;
import com.lorrovio.android.camera.CameraUtil;
import com.lorrovio.android.classes.UserSettings;
import com.lorrovio.android.logging.BBLogger;
import com.lorrovio.android.util.DialogUtil;
import com.lorrovio.android.util.StringUtil;
import com.lorrovio.prod.android.R;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class VideoPlaybackActivity extends Activity implements SurfaceHolder.Callback,
        MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener, Camera.ErrorCallback {
	/**
	 * Result code for back press and the retake button, distinct from RESULT_OK (-1) and
	 * RESULT_CANCELED (0) so the caller can tell a retake apart.
	 */
	public static final int RESULT_RETAKE_VIDEO = 10000;
    /**
     * Optional int extra choosing the camera by id; without it openCamera tries the default front
     * camera, then the default back camera.
     */
    public static final String EXTRA_CAMERA_ID = "cameraId";
    /**
     * Preview and picture size extras apply only when both are present and the user's
     * fastest-video-quality setting is on.
     */
    public static final String EXTRA_CAMERA_PREVIEW_WIDTH = "cameraPreviewWidth";
    public static final String EXTRA_CAMERA_PREVIEW_HEIGHT = "cameraPreviewHeight";
    /**
     * Key of the absolute thumbnail path in the RESULT_OK intent, added only when the saved file
     * has a non-zero length.
     */
    public static final String RESULT_THUMBNAIL_FILENAME = "resultThumbnailFilename";

    private BBLogger mLogger;
    private CameraHelper.CameraData mCameraData;
    private SurfaceView mVideoSurface;
    private File mThumbnailImageFile;
    private MediaPlayer mMediaPlayer;

    private TextView mPlaybackTimer;
    private TextView mThumbnailCountdownTimer;
    /**
     * Refreshes the playback time label and reposts itself on mHandler for as long as a player
     * exists.
     */
    private Runnable mTimerRunnable;
    private Handler mHandler;
    private Button mSetThumbnailButton;
    private ImageView mThumbnailPreviewImage;
    private ImageButton mPlayButton;
    private Animation mCountdownAnimation;

    /**
     * Content on the shared surface; Uninitialized exists only so the first
     * setDisplayedView(PlaybackVideo) isn't skipped by its unchanged-mode check.
     */
    private enum DisplayMode {
        Uninitialized,
        PlaybackVideo,
        PreviewThumbnail,
        Thumbnail
    }
    private DisplayMode mCurrentDisplayMode = DisplayMode.Uninitialized;
    /**
     * Set and cleared by the surface callbacks; a display is attached only while it is true.
     */
    private Boolean mSurfaceCreated = false;
    /**
     * True from onPrepared until releaseMediaPlayer, so prepareAsync is requested only for a
     * player not yet prepared.
     */
    private Boolean mMediaPlayerPrepared = false;
    /**
     * Set when play is tapped with no player; surfaceCreated then starts playback.
     */
    private Boolean mPlayWhenReady = false;

    // Code to rotate jpeg image.
    private Bitmap rotateCapturedImage(File f_Jpeg, Bitmap capturedImage, Camera camera)
    {
        // Reads the JPEG's EXIF Orientation and, for tag 6, 8 or 3, rotates the bitmap by 90, 270
        // or 180 degrees, rewrites the file and resets the tag. A missing tag makes getAttribute
        // return null and the call on it throw; that and any other exception end the method,
        // returning the bitmap as it stands.
        try
        {
            if(capturedImage!=null)
            {
                // read the jpeg exif data:
                ExifInterface exif=
                        new ExifInterface(f_Jpeg.toString());

                // Something to hold the rotation value.
                int rot=0;

                // Check if its rotated 90 degrees:
                if(exif.getAttribute("Orientation").equalsIgnoreCase("6"))
                {
                    rot=90;
                }

                // Check if its rotated 270 degrees.
                else if(exif.getAttribute("Orientation").equalsIgnoreCase("8"))
                {
                    rot=270;
                }
                // Check if its rotated 180 degrees.
                else if(exif.getAttribute("Orientation").equalsIgnoreCase("3"))
                {
                    rot=180;
                }
                // If its 0 degrees, we don't need to rotate.
                else if(exif.getAttribute("Orientation").equalsIgnoreCase("0"))
                {
                    rot=0;
                }

                // If we need to rotate the image:
                if(rot!=0)
                {
                    // make a matrix, set it to rotate | the current photo:
                    Matrix mtx=new Matrix();
                    mtx.postRotate(rot);
                    capturedImage= Bitmap.createBitmap(capturedImage, 0, 0, capturedImage.getWidth(), capturedImage.getHeight(), mtx, true);

                    // Resave the bitmap to a JPEG.
                    FileOutputStream out=
                            new FileOutputStream(f_Jpeg);
                    // Quality 80 JPEG replaces the file contents, which is why the EXIF write must
                    // follow out.close() and not precede it.
                    capturedImage.compress(Bitmap.CompressFormat.JPEG, 80, out);
                    out.close();

                    // Write the rotation back to the jpeg exif data, as we have already rotated it.
                    // If we don't do this, it will get rotated again when downstream code uses the image.
                    exif.setAttribute("Orientation", "0");
                    exif.saveAttributes();
                }
            }
        }
        catch(Exception e)
        {

        }
        return capturedImage;
    }

    /**
     * Called when the activity is first created.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mLogger = new BBLogger(this, VideoPlaybackActivity.class.getName());
        setContentView(R.layout.activity_video_playback);
        initializeComponents();
    }

    private void initializeComponents() {
        mPlaybackTimer = (TextView) findViewById(R.id.video_playback_time);
        mPlayButton = (ImageButton) findViewById(R.id.play_button);
        mThumbnailCountdownTimer = (TextView) findViewById(R.id.countdownTimerText);
        mVideoSurface = (SurfaceView) findViewById(R.id.videoSurface);
        mSetThumbnailButton = (Button) findViewById(R.id.thumbnail_button);
        mThumbnailPreviewImage = (ImageView) findViewById(R.id.thumbnailPreviewImage);

        mVideoSurface.getHolder().addCallback(this);

        // Opening the camera up front tests availability: with none the thumbnail button is
        // hidden, and with one the preview is turned to match the display rotation.
        openCamera();
        if (mCameraData != null)
            mCameraData.camera.setDisplayOrientation(CameraUtil.getDisplayRotation(this, mCameraData.cameraInfo));
        else {
            mSetThumbnailButton.setVisibility(View.INVISIBLE);
        }

        // Main-looper handler, so the timer, countdown steps and post-capture mode switch all run
        // on the UI thread.
        mHandler = new Handler(this.getMainLooper());
        mTimerRunnable = new Runnable() {
            @Override
            public void run() {
                if (mMediaPlayer == null)
                    return;

                if (mMediaPlayer.isPlaying()) {
                    updateTimer();

                    // Schedule the next update at the next full second of playback
                    Integer currentPosition = mMediaPlayer.getCurrentPosition();
                    // At 2300 ms the delay is 1000 - 300 = 700 ms, landing on 3000 ms so the label
                    // changes on whole seconds; a paused player is polled every 500 ms.
                    mHandler.postDelayed(mTimerRunnable, 1000 - (currentPosition % 1000));
                } else
                    mHandler.postDelayed(mTimerRunnable, 500);
            }
        };
        mHandler.post(mTimerRunnable);

        expandClickableRegion((ImageButton) findViewById(R.id.button_capture_cancel));
        expandClickableRegion((ImageButton) findViewById(R.id.play_button));

        // From Uninitialized this runs setPlaybackVideoMode, which creates the player before
        // onResume.
        setDisplayedView(DisplayMode.PlaybackVideo);
        mCountdownAnimation = AnimationUtils.loadAnimation(this, R.anim.anim_fade_element);
        mCountdownAnimation.setDuration(600);
    }

    /**
     * Grows the button's hit rect by its own height on every side and makes it the parent's
     * TouchDelegate; a 48 px button at (100,100)-(148,148) answers touches in (52,52)-(196,196).
     */
    private void expandClickableRegion(final ImageButton targetButton) {
        final View targetButtonParent = (View) targetButton.getParent();
        targetButtonParent.post(new Runnable() {
            // Post in the parent's message queue to make sure the parent lays out
            // its children before we call getHitRect()
            @Override
            public void run() {
                Rect rect = new Rect();
                targetButton.getHitRect(rect);
                int expandSize = rect.height();
                rect.top -= expandSize;
                rect.left -= expandSize;
                rect.right += expandSize;
                rect.bottom += expandSize;
                targetButtonParent.setTouchDelegate(new TouchDelegate(rect, targetButton));
            }
        });
    }

    @Override
    public void onResume() {
        // Recreates the player released in onPause; preparation waits for surfaceCreated or
        // setPlaybackVideoMode.
        super.onResume();
        prepareMediaPlayer();
    }

    private void releaseCamera() {
        mLogger.logDebug("releasing camera: " + ((mCameraData != null) ? "true" : "false"));
        // Stopping and releasing frees the camera; nulling both references lets openCamera reopen
        // it and makes null checks skip camera work.
        if (mCameraData != null) {
            mCameraData.camera.stopPreview();
            mCameraData.camera.release();
            mCameraData.camera = null;
            mCameraData = null;
        }
    }

    /**
     * Does nothing when a player exists; otherwise sets the intent's data URI as source and
     * registers listeners without preparing, since that needs a surface. Setup exceptions are only
     * printed.
     */
    private void prepareMediaPlayer() {
        if (mMediaPlayer == null) {
            mMediaPlayer = new MediaPlayer();

            Intent intent = getIntent();
            try {
                mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                mMediaPlayer.setDataSource(this, intent.getData());
                mMediaPlayer.setOnPreparedListener(this);
                mMediaPlayer.setOnCompletionListener(this);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (SecurityException e) {
                e.printStackTrace();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    private void releaseMediaPlayer() {
        if (mMediaPlayer != null) {
            mMediaPlayer.stop();
            mMediaPlayer.reset();
            mMediaPlayer.release();
            mMediaPlayer = null;
            mMediaPlayerPrepared = false;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Both the player and camera are freed when the activity leaves the foreground; onResume
        // rebuilds only the player.
        releaseMediaPlayer();
        releaseCamera();
    }

    @Override
    public void onBackPressed() {
        Intent resultIntent = new Intent();
        // Back is treated as retake, with the same result as onRetakeClick.
        setResult(RESULT_RETAKE_VIDEO, resultIntent);
        finish();
    }

    public void onCancelClick(View theButton) {
        Intent cancelIntent = new Intent();
        setResult(RESULT_CANCELED, cancelIntent);
        finish();
    }

    public void onRetakeClick(View theButton) {
        Intent resultIntent = new Intent();
        setResult(RESULT_RETAKE_VIDEO, resultIntent);
        finish();
    }

    public void onNextClick(View theButton) {
        Intent resultIntent = new Intent();
        setResult(RESULT_OK, resultIntent);
        // File.length() is 0 for a missing file too, so a failed capture sends no path.
        if (mThumbnailImageFile != null && mThumbnailImageFile.length() > 0)
            resultIntent.putExtra(RESULT_THUMBNAIL_FILENAME, mThumbnailImageFile.getAbsolutePath());
        finish();
    }

    public void onPlayClick(View theButton) {
        // Switches the surface back to the video first, so tapping play from a thumbnail view
        // returns to playback.
        setDisplayedView(DisplayMode.PlaybackVideo);
        if (mMediaPlayer != null) {
            if (mMediaPlayer.isPlaying()) {
                mMediaPlayer.pause();
                mPlayButton.setImageResource(R.drawable.ic_action_preview_play);
            } else {
                mMediaPlayer.start();
                mPlayButton.setImageResource(R.drawable.ic_action_preview_pause);
            }
        } else {
            mPlayWhenReady = true;
        }
    }

    public void onSetPreviewClick(View theButton) {
        // Taps during a running countdown are ignored; from Thumbnail mode a tap starts a fresh
        // preview and countdown.
        if (mCurrentDisplayMode == DisplayMode.PreviewThumbnail)
            return;
        setDisplayedView(DisplayMode.PreviewThumbnail);

        startThumbnailCaptureCountdown();
    }

    private void startThumbnailCaptureCountdown() {
        // Shows 3, 2 and 1 at 0, 1000 and 2000 ms and captures at 3000 ms, each step posted on
        // mHandler.
        startThumbnailCountdownTimerAnimation("3");
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                startThumbnailCountdownTimerAnimation("2");
            }
        }, 1000);
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                startThumbnailCountdownTimerAnimation("1");
            }
        }, 2000);
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                mThumbnailCountdownTimer.setVisibility(View.INVISIBLE);

                // The camera may be missing, or released by onPause during the countdown; then no
                // picture is taken.
                if (mCameraData == null || mCameraData.camera == null) {
                    return;
                }

                mCameraData.camera.getParameters();
                // takePicture's arguments are the shutter, raw and JPEG callbacks; only the JPEG
                // one, mPicture, does work.
                mCameraData.camera.takePicture(new Camera.ShutterCallback() {
                    @Override
                    public void onShutter() {
                        // Nothing
                    }
                }, new Camera.PictureCallback() {
                    @Override
                    public void onPictureTaken(byte[] data, Camera camera) {
                        // Nothing
                    }
                }, mPicture);
            }
        }, 3000);
    }

    private void startThumbnailCountdownTimerAnimation(String displayedTime) {
        mThumbnailCountdownTimer.setText(displayedTime);
        mThumbnailCountdownTimer.startAnimation(mCountdownAnimation);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return false;
    }


    @Override
    public void surfaceCreated(SurfaceHolder surfaceHolder) {
        mLogger.logDebug("surface created");

        if (mMediaPlayer != null) {
            // Attaches the player to the new surface and starts preparation unless it is already
            // prepared; onPrepared finishes the job.
            mMediaPlayer.setDisplay(surfaceHolder);
            if (!mMediaPlayerPrepared)
                mMediaPlayer.prepareAsync();
        }

        if (mPlayWhenReady) {
            mMediaPlayer.start();
            mPlayButton.setImageResource(R.drawable.ic_action_preview_pause);
        }

        mSurfaceCreated = true;
    }

    @Override
    public void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {
        mLogger.logDebug("surface changed");
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
        mLogger.logDebug("surface destroyed");

        // Cleared so mode switches don't hand this surface to the player or camera while it is
        // gone.
        mSurfaceCreated = false;
    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        mMediaPlayerPrepared = true;
        // Starting, pausing and seeking to 100 ms leaves the player paused 100 ms in, and the
        // label shows that position against the duration.
        mMediaPlayer.start();
        mMediaPlayer.pause();
        mMediaPlayer.seekTo(100);
        updateTimer();
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        // Playback has ended, so isPlaying is false and the next play tap takes the start branch;
        // the icon is reset to match.
        mPlayButton.setImageResource(R.drawable.ic_action_preview_play);
        updateTimer();
    }

    private void updateTimer() {
        // Needs a non-null player; formats the label as position / duration with
        // StringUtil.stringForTime.
        int currentPos = mMediaPlayer.getCurrentPosition();
        int duration = mMediaPlayer.getDuration();

        mPlaybackTimer.setText(StringUtil.stringForTime(currentPos) + " / " + StringUtil.stringForTime(duration));
    }

    private void openCamera() {
        // Does nothing while a camera is held. Picks the camera from EXTRA_CAMERA_ID if present,
        // otherwise the default front camera, then the default back one.
        if (mCameraData == null) {
            mLogger.logDebug("opening camera");
            Intent intent = getIntent();
            if (intent.hasExtra(EXTRA_CAMERA_ID)) {
                mCameraData = CameraHelper.openCamera(intent.getIntExtra(EXTRA_CAMERA_ID, 0));
            } else {
                mCameraData = CameraHelper.getDefaultFrontFacingCameraInstance();

                if (mCameraData == null) {
                    mCameraData = CameraHelper.getDefaultBackFacingCameraInstance();
                }
            }

            if (mCameraData != null) {
                mCameraData.camera.setErrorCallback(this);
                Camera.Parameters params = mCameraData.camera.getParameters();
                // setRotation sets the orientation of captured JPEGs, which the camera may record
                // in the EXIF tag that rotateCapturedImage later applies.
                params.setRotation(CameraUtil.getVideoOrientationHint(this, mCameraData.cameraInfo));
                if (new UserSettings(this).getUseFastestVideoQuality() && intent.hasExtra(EXTRA_CAMERA_PREVIEW_WIDTH) && intent.hasExtra(EXTRA_CAMERA_PREVIEW_HEIGHT)) {
                    Integer width = intent.getIntExtra(EXTRA_CAMERA_PREVIEW_WIDTH, mVideoSurface.getWidth());
                    Integer height = intent.getIntExtra(EXTRA_CAMERA_PREVIEW_HEIGHT, mVideoSurface.getHeight());
                    params.setPreviewSize(width, height);
                    params.setPictureSize(width, height);
                }
                mCameraData.camera.setParameters(params);
            } else {
                // With no camera, thumbnail capture is disabled and its button hidden.
                mSetThumbnailButton.setEnabled(false);
                mSetThumbnailButton.setVisibility(View.INVISIBLE);
            }
        }
    }

    @Override
    public void onError(int error, Camera camera) {
        // A camera error turns off thumbnail capture for the rest of this activity and reports it
        // in a dialog.
        mSetThumbnailButton.setEnabled(false);
        mSetThumbnailButton.setVisibility(View.INVISIBLE);
        DialogUtil.showErrorDialog(this, R.string.dialog_title_error_thumbnail, R.string.dialog_message_error_thumbnail_not_available);
    }

    /**
     * JPEG callback: replaces any earlier thumbnail file with a new media file holding these
     * bytes, decodes and rotates it, shows it, then switches to Thumbnail mode. If no file can be
     * created it only logs, leaving the mode at PreviewThumbnail.
     */
    private Camera.PictureCallback mPicture = new Camera.PictureCallback() {
        @Override
        public void onPictureTaken(byte[] data, Camera camera) {
            mLogger.logDebug("picture callback handler starting");

            if (mThumbnailImageFile != null) {
                mThumbnailImageFile.delete();
                mThumbnailImageFile = null;
            }

            mThumbnailImageFile = CameraUtil.getOutputMediaFile(CameraUtil.MEDIA_TYPE_IMAGE);
            if (mThumbnailImageFile == null) {
                mLogger.logError("Error creating media file, check storage permissions");
                return;
            } else {

                try {
                    FileOutputStream fos = new FileOutputStream(mThumbnailImageFile);
                    fos.write(data);
                    fos.close();
                } catch (FileNotFoundException e) {
                    mLogger.logException("File not found", e);
                } catch (IOException e) {
                    mLogger.logException("Error accessing file", e);
                }

                mLogger.logDebug("setting thumbnail image to display");

                if (mThumbnailImageFile.exists()) {
                    Bitmap capturedImage = BitmapFactory.decodeFile(mThumbnailImageFile.getAbsolutePath());
                    // When rotation is needed the file is rewritten in place, so the path
                    // onNextClick returns points at the upright image.
                    capturedImage = rotateCapturedImage(mThumbnailImageFile, capturedImage, mCameraData.camera);
                    mThumbnailPreviewImage.setImageBitmap(capturedImage);
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            setDisplayedView(DisplayMode.Thumbnail);
                        }
                    });
                }
            }
        }
    };

    private void setDisplayedView(DisplayMode displayMode) {
        // Repeated calls with the current mode are no-ops, which lets onPlayClick call this on
        // every tap.
        if (displayMode == mCurrentDisplayMode) {
            return;
        }
        mCurrentDisplayMode = displayMode;
        switch (mCurrentDisplayMode) {
            case PlaybackVideo:
                setPlaybackVideoMode();
                break;
            case PreviewThumbnail:
                setPreviewThumbnailMode();
                break;
            case Thumbnail:
                // Thumbnail mode only shows the captured image over the surface; the camera and
                // player stay as they are.
                mThumbnailPreviewImage.setVisibility(View.VISIBLE);
                break;
        }
    }

    private void setPlaybackVideoMode() {
        // Order: make sure a player exists, rewind it to 100 ms if prepared, take the surface from
        // the camera, then give it to the player and prepare if needed.
        prepareMediaPlayer();

        if (mMediaPlayerPrepared) {
            mMediaPlayer.start();
            mMediaPlayer.pause();
            mMediaPlayer.seekTo(100);
            updateTimer();
        }
        if (mCameraData != null) {
            try {
                // Detaching the camera preview frees the surface for the player; any failure is
                // ignored.
                mCameraData.camera.setPreviewDisplay(null);
            } catch (Exception e) {
            }
        }
        if (mSurfaceCreated) {
            mMediaPlayer.setDisplay(mVideoSurface.getHolder());
            if (!mMediaPlayerPrepared)
                mMediaPlayer.prepareAsync();
        }

        mThumbnailPreviewImage.setVisibility(View.INVISIBLE);
    }

    private void setPreviewThumbnailMode() {
        // Reopens a camera released by onPause, then moves the surface from the player to the
        // camera preview.
        openCamera();
        mMediaPlayer.setDisplay(null);
        if (mSurfaceCreated) {
            try {
                mCameraData.camera.setPreviewDisplay(mVideoSurface.getHolder());
            } catch (IOException e) {
                mLogger.logException("Error setting camera preview", e);
            }
            try {
                mCameraData.camera.startPreview();
            } catch (Exception e) {
                mLogger.logException("Error starting camera preview", e);
            }
        }

        mThumbnailPreviewImage.setVisibility(View.INVISIBLE);
    }
}
