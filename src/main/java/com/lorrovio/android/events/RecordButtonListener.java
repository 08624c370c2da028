/*
 * Click handler that passes each click on its view to CameraUtil.selectOrRecordVideo, using the
 * MainActivity given at construction.
 */
package com.lorrovio.android.events;

import android.app.FragmentManager;
import android.view.View;

import com.lorrovio.android.MainActivity;
import com.lorrovio.android.camera.CameraUtil;

public class RecordButtonListener implements View.OnClickListener {

    private MainActivity _activity;
    private FragmentManager _fragmentManager;

    public RecordButtonListener(MainActivity activity, FragmentManager fragmentManager) {
        _activity = activity;
        _fragmentManager = fragmentManager;
    }

    @Override
    public void onClick(View view) {
	    // The clicked view is ignored; only the stored activity is passed on.
	    CameraUtil.selectOrRecordVideo(_activity);
    }

}
