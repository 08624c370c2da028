/*
 * Finds and opens Camera instances by facing or by id, wrapping each one with its id and
 * CameraInfo in a CameraData.
 */
package com.lorrovio.android.camera;

import android.annotation.TargetApi;
import android.hardware.Camera;
import android.hardware.Camera.CameraInfo;
import android.os.Build;

public class CameraHelper {
    
    /**
     * Holds an opened camera with its id and info; the caller owns releasing it.
     */
    public static class CameraData {
    	public Camera camera;
    	public int cameraId;
    	public CameraInfo cameraInfo;
    }
    
    public static CameraData getDefaultBackFacingCameraInstance() {
        return getDefaultCamera(CameraInfo.CAMERA_FACING_BACK);
    }
    
    public static CameraData getDefaultFrontFacingCameraInstance() {
        return getDefaultCamera(CameraInfo.CAMERA_FACING_FRONT);
    }
    
    public static CameraData openCamera(int cameraId) {
        CameraData data = new CameraData();
        // Camera.open throws a RuntimeException if the camera cannot be opened.
        data.camera = Camera.open(cameraId);
        data.cameraId = cameraId;

        CameraInfo info = new CameraInfo();
        Camera.getCameraInfo(cameraId, info);
        data.cameraInfo = info;
                
        return data;
    }

    @TargetApi(Build.VERSION_CODES.GINGERBREAD)
	private static CameraData getDefaultCamera(int position) {
        int mNumberOfCameras = Camera.getNumberOfCameras();

        CameraInfo cameraInfo = new CameraInfo();
        CameraData cameraData = null;
        for (int i = 0; i < mNumberOfCameras; i++) {
            Camera.getCameraInfo(i, cameraInfo);
            if (cameraInfo.facing == position) {
                cameraData = new CameraData();
                cameraData.camera = Camera.open(i);
                cameraData.cameraInfo = cameraInfo;
                cameraData.cameraId = i;
                break;
            }
        }

        return cameraData;
    }
}
