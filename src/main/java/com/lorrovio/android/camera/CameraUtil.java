package com.lorrovio.android.camera;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.hardware.Camera.CameraInfo;
import android.hardware.Camera.Size;
import android.media.CamcorderProfile;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.Settings;
import android.provider.Settings.SettingNotFoundException;
import android.util.Log;
import android.view.Surface;
import android.view.WindowManager;
import android.widget.Toast;

import com.lorrovio.android.MainActivity;
import com.lorrovio.android.classes.UserSettings;
import com.lorrovio.android.util.DialogUtil;
import com.lorrovio.prod.android.R;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Static helpers for launching capture or gallery activities, computing camera and video rotation,
 * and choosing recording sizes.
 */
public class CameraUtil {
    private static final String TAG = CameraUtil.class.getName();
    public static final String MEDIA_CAPTURE_FOLDER_NAME = "LorroVio";
    public static final int MEDIA_TYPE_IMAGE = 1;
    public static final int MEDIA_TYPE_VIDEO = 2;

    /**
     * cameraSupported checks to see whether the current device supports
     * cameras.
     *
     * @param context The context making the request
     * @return boolean - Boolean value indicating whether cameras are supported
     */
    public static boolean cameraSupported(Context context) {
        // if the package manager has FEATURE_CAMERA, then the camera is
        // supported
        if (context.getPackageManager().hasSystemFeature(
                PackageManager.FEATURE_CAMERA)) {
            // True only when the package manager reports a camera feature.
            return true;
        } else {
            return false;
        }
    }

    /**
     * launchVideoRecorder starts the activity for the video camera.
     *
     * @param activity - The context from which to start the activity
     */
    public static void launchVideoRecorder(Activity activity)
    {
        UserSettings userSettings = new UserSettings(activity);
        Intent takeVideoIntent;

        // Either hands off to whatever system app handles video capture or opens the in-app
        // CameraActivity.
        if(userSettings.getUseDeviceSpecifiedCameraApp())
        {
            takeVideoIntent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
            // MediaStore.EXTRA_VIDEO_QUALITY 0 requests the low quality setting from the external
            // capture app.
            takeVideoIntent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 0);
        }
        else
        {
            takeVideoIntent = new Intent(activity, CameraActivity.class);
        }

        try
        {
            // ensure that there's a video recording app to handle the intent
            if (takeVideoIntent.resolveActivity(activity.getPackageManager()) != null)
            {
                // Request code 0 identifies a recorded video in the result; 1 is used for gallery
                // selection.
                activity.startActivityForResult(takeVideoIntent, CameraActions.Record);
            }
            else
            {
                Toast toast = Toast.makeText(activity, R.string.camera_unavailable, Toast.LENGTH_LONG);
                toast.show();
            }
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
    }

    /**
     * Opens a picker for any openable video; does nothing when no app can handle the request.
     */
    public static void launchCameraGallery(Activity activity)
    {
        Intent selectVideoIntent = new Intent(Intent.ACTION_GET_CONTENT);
        selectVideoIntent.setType("video/*");
        selectVideoIntent.addCategory(Intent.CATEGORY_OPENABLE);

        if (selectVideoIntent.resolveActivity(activity.getPackageManager()) != null)
        {
            activity.startActivityForResult(selectVideoIntent, CameraActions.Gallery);
        }
    }

    /**
     * Select a video from the gallery or record a new one.
     *
     * @param mainActivity The parent activity
     */
    public static void selectOrRecordVideo(MainActivity mainActivity) {
        // An empty email address means no contact is attached to the video.
        selectOrRecordVideo(mainActivity, "");
    }

    /**
     * Select a video from the gallery or record a new one.
     * @param mainActivity The parent activity
     * @param contactEmailAddress The email address of the contact
     */
    public static void selectOrRecordVideo(MainActivity mainActivity, String contactEmailAddress) {
        // Ensure that device has a camera
        if (CameraUtil.cameraSupported(mainActivity)) {
            mainActivity.setContactEmailAddress(contactEmailAddress);
            String recordingOption = new UserSettings(mainActivity).getRecordingOption();

            // Any stored option other than SELECT or RECORD, including ASK, shows the choice
            // dialog.
            if (recordingOption.equals(RecordingOptions.SELECT)) {
                launchCameraGallery(mainActivity);
            } else if (recordingOption.equals(RecordingOptions.RECORD)) {
                launchVideoRecorder(mainActivity);
            } else {
                DialogUtil.showChooseVideoOptionDialog(mainActivity);
            }
        } else {
            DialogUtil.showErrorDialog(mainActivity, R.string.dialog_title_error_camera,
                    R.string.dialog_message_error_nocamera);
        }
    }

    /**
     * Get surface rotation in degrees.
     *
     * @param activity The activity to get the display
     * @return The rotation of the screen
     */
    public static int getSurfaceRotation(Activity activity) {
        // Falls back to 0 if the display reports an unexpected rotation constant.
        int rotation = 0;

        switch (((WindowManager) activity.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getRotation()) {
            case Surface.ROTATION_0:
                rotation = 0;
                break;
            case Surface.ROTATION_90:
                rotation = 90;
                break;
            case Surface.ROTATION_180:
                rotation = 180;
                break;
            case Surface.ROTATION_270:
                rotation = 270;
                break;
        }

        return rotation;
    }

    /**
     * Get the display rotation to set the preview orientation
     *
     * @param activity   The activity restoring the orientation
     * @param cameraInfo The camera info
     * @return The the rotation of the display
     */
    public static int getDisplayRotation(Activity activity, CameraInfo cameraInfo) {
        // The switch below maps degrees to themselves; any value outside 0, 90, 180 and 270 would
        // yield 0.
        int rotation = getSurfaceRotation(activity);
        int degrees = 0;

        switch (rotation) {
            case 0:
                degrees = 0;
                break;
            case 90:
                degrees = 90;
                break;
            case 180:
                degrees = 180;
                break;
            case 270:
                degrees = 270;
                break;
        }

        int result;
        if (cameraInfo.facing == CameraInfo.CAMERA_FACING_FRONT) {
            // Example front camera with orientation 270 at display rotation 90: (270+90)%360 = 0,
            // mirrored to (360-0)%360 = 0.
            result = (cameraInfo.orientation + degrees) % 360;
            result = (360 - result) % 360; // compensate the mirror
        } else { // back-facing
            // Adding 360 keeps the remainder non-negative; e.g. orientation 90 at rotation 270:
            // (90-270+360)%360 = 180.
            result = (cameraInfo.orientation - degrees + 360) % 360;
        }

        return result;
    }

    /**
     * Get orientation hint for recording video.  Units are degrees clockwise to rotate video so it is properly oriented.
     *
     * @param activity   The activity restoring the orientation
     * @param cameraInfo The camera info
     * @return The the rotation of the display
     */
    public static int getVideoOrientationHint(Activity activity, CameraInfo cameraInfo) {
        // value of getSurfaceRotation - function to get device rotation but in integer format
        int surfaceRotation = getSurfaceRotation(activity);

        int degrees = surfaceRotation;

        // At rotation 0 this is 360, which the final modulo folds back to the camera orientation.
        int rotation = 360 - degrees;

        int result;
        if (cameraInfo.facing == CameraInfo.CAMERA_FACING_FRONT) {
            // Example front camera with orientation 270 at rotation 90: rotation 270,
            // (270-270+360)%360 = 0.
            result = (cameraInfo.orientation - rotation + 360) % 360;
        } else { // back-facing camera
            // Example back camera with orientation 90 at rotation 90: (90+270)%360 = 0.
            result = (cameraInfo.orientation + rotation) % 360;
        }

        return result;
    }

    /**
     * Get whether the device is screen orientation locked or not
     *
     * @param context The context to access the content resolver
     * @return Boolean value indicating whether the device is orientation locked
     */
    public static Boolean getOrientationLocked(Context context) {
        // Reports unlocked when the accelerometer rotation setting does not exist.
        Boolean locked = false;
        try {
            locked = Settings.System.getInt(context.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION) == 0;
        } catch (SettingNotFoundException e) {
        }

        return locked;
    }

    /**
     * Some devices need the video coerced to a specific height.
     *
     * @return The ideal resolution of the video
     */
    public static int getTargetHeight() {
        // Default height for the fastest quality mode; the checks below override it for specific
        // models or devices.
        int targetHeight = 576;
        if (Build.MODEL.compareToIgnoreCase("SCH-I545") == 0) {
            targetHeight = 1080;
        } else if (Build.DEVICE.compareToIgnoreCase("x10") == 0)
        {
            targetHeight = 480;
        }

        return targetHeight;
    }

    /**
     * Create a file for saving an image or video
     */
    public static File getOutputMediaFile(int type) {
        File mediaFile = null;

        // Returns null when external storage is not mounted, the folder cannot be created, or type
        // is neither image nor video.
        if (Environment.getExternalStorageState().equalsIgnoreCase(Environment.MEDIA_MOUNTED)) {
            File mediaStorageDir = new File(Environment.getExternalStoragePublicDirectory(
                    Environment.DIRECTORY_PICTURES), MEDIA_CAPTURE_FOLDER_NAME);
            // This location works best if you want the created images to be shared
            // between applications and persist after your app has been uninstalled.

            // Create the storage directory if it does not exist
            if (!mediaStorageDir.exists()) {
                if (!mediaStorageDir.mkdirs()) {
                    Log.d("CameraSample", "failed to create directory");
                    return null;
                }
            }

            // Create a media file name
            String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
            // Names have one-second resolution, so two files of the same type made within the same
            // second get the same path.
            if (type == MEDIA_TYPE_IMAGE) {
                mediaFile = new File(mediaStorageDir.getPath() + File.separator +
                        "IMG_" + timeStamp + ".jpg");
            } else if (type == MEDIA_TYPE_VIDEO) {
                mediaFile = new File(mediaStorageDir.getPath() + File.separator +
                        "VID_"+ timeStamp + ".mp4");
            }
        }

        return mediaFile;
    }

    /**
     * Get the ideal camcorder profile based on the cameraData and user settings
     *
     * @param cameraData   The data including the camera and the camera id
     * @param userSettings The user settings object
     * @return A CamcorderProfile that will work with the preview size specified and exhibit
     * the optimal size with the given settings
     */
    public static CamcorderProfile getOptimalCamcorderProfile(CameraHelper.CameraData cameraData, UserSettings userSettings, int previewWidth, int previewHeight) {
        // get the best quality profile
        CamcorderProfile profile = CamcorderProfile.get(cameraData.cameraId,
                CamcorderProfile.QUALITY_HIGH);

        // get the camera parameters to use later
        Camera.Parameters parameters = cameraData.camera.getParameters();

        // grab the sizes supported by the camera
        List<Camera.Size> supportedPreviewSizes = parameters
                .getSupportedPreviewSizes();
        // Either list can be null on devices that do not report them; a null list is skipped
        // rather than intersected.
        List<Camera.Size> supportedVideoSizes = parameters.getSupportedVideoSizes();
        List<Camera.Size> supportedPictureSizes = parameters.getSupportedPictureSizes();

        // get a list of the common sizes available in these sizes (video sizes are used
        // for the video quality, picture sizes are used to get the ideal snapshot size
        List<Camera.Size> availableCameraSizes = supportedPreviewSizes;

        if (supportedVideoSizes != null) {
            availableCameraSizes = getCommonSizes(availableCameraSizes, supportedVideoSizes);
        }

        if (supportedPictureSizes != null) {
            availableCameraSizes = getCommonSizes(availableCameraSizes, supportedPictureSizes);
        }

        // if we want the fastest recording quality, we need to do a little bit of work
        if (userSettings.getUseFastestVideoQuality()) {
            // use landscape dimensions and scale them down to the target height
            int temp;

            // Sizes are matched in landscape orientation, so width must be the larger side.
            if (previewHeight > previewWidth) {
                temp = previewWidth;
                previewWidth = previewHeight;
                previewHeight = temp;
            }

            int targetHeight = getTargetHeight();

            if (previewHeight > targetHeight) {
                // Keeps the aspect ratio while scaling down: e.g. 1920x1080 with target 576 gives
                // width (1920/1080)*576 = 1024.
                previewWidth = (int) (((float) previewWidth / previewHeight) * targetHeight);
                previewHeight = targetHeight;
            }

            // get the optimal size
            Camera.Size pictureSize = getOptimalPreviewSize(availableCameraSizes, previewWidth,
                    previewHeight);

            // set the width and height of the recording to the optimal size
            if (pictureSize != null) {
                profile.videoFrameWidth = pictureSize.width;
                // The profile's frame size is changed only in the fastest quality mode; otherwise
                // QUALITY_HIGH is returned unchanged.
                profile.videoFrameHeight = pictureSize.height;
            }
        }

        return profile;
    }

    /**
     * @param leftSizeList  The left camera size
     * @param rightSizeList The right camera size
     * @return A list of the common camera sizes among the right and left camera sizes
     */
    private static List<Camera.Size> getCommonSizes(List<Camera.Size> leftSizeList, List<Camera.Size> rightSizeList) {
        // Keeps the left list's order and Size objects; a size repeated in the right list is added
        // once per repeat.
        List<Camera.Size> commonSizeList = new ArrayList<Camera.Size>();

        for (Camera.Size leftCurSize : leftSizeList) {
            for (Camera.Size rightCurSize : rightSizeList) {
                // if the widths and heights match, add to the commonSizeList
                if (leftCurSize.width == rightCurSize.width && leftCurSize.height == rightCurSize.height) {
                    commonSizeList.add(leftCurSize);
                }
            }
        }

        return commonSizeList;

    }


    /**
     * getOptimalPreviewSize - finds the size whose height is closest to the
     * target height among the sizes matching the target aspect ratio. If no
     * size matches the aspect ratio, the size with the closest height is used.
     *
     * @param sizes        - The list of supported sizes at a minimum
     * @param targetWidth  - The target width that we are trying to find the optimal preview size for
     * @param targetHeight - The target height that we are trying to find the optimal preview size for
     * @return Size - The optimal size for this algorithm
     */
    private static Size getOptimalPreviewSize(List<Size> sizes, int targetWidth, int targetHeight) {
        // A size is a ratio match when width/height is within 0.1 of the target, e.g. 1.70 to 1.90
        // for a target of 1.80.
        final double ASPECT_TOLERANCE = 0.1;
        double targetRatio = (double) targetWidth / targetHeight;
        if (sizes == null)
            return null;

        Size optimalSize = null;
        double minDiff = Double.MAX_VALUE;

        int targetHeightTemp = targetHeight;

        // Try to find an size match aspect ratio and size
        for (Size size : sizes) {
            double ratio = (double) size.width / size.height;
            if (Math.abs(ratio - targetRatio) > ASPECT_TOLERANCE) {
                Log.d(TAG, "rejecting size: " + size.width + "x" + size.height);
                continue;
            }
            // Strict less-than keeps the earliest size among ties in height difference.
            if (Math.abs(size.height - targetHeightTemp) < minDiff) {
                optimalSize = size;
                Log.d(TAG, "found new optimal size: " + size.width + "x" + size.height);
                minDiff = Math.abs(size.height - targetHeightTemp);
            }
        }

        // Cannot find the one match the aspect ratio, ignore the requirement
        if (optimalSize == null) {
            // Second pass ignores aspect ratio; returns null only when the list is empty.
            minDiff = Double.MAX_VALUE;
            for (Size size : sizes) {
                if (Math.abs(size.height - targetHeightTemp) < minDiff) {
                    optimalSize = size;
                    minDiff = Math.abs(size.height - targetHeightTemp);
                }
            }
        }
        return optimalSize;
    }

}
