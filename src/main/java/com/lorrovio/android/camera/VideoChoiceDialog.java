/*
 * Shows a two-button alert dialog offering to pick a video from the gallery or record a new one,
 * and passes each choice to the matching CameraUtil launcher using the fragment's hosting
 * activity.
 */
package com.lorrovio.android.camera;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;

public class VideoChoiceDialog extends DialogFragment {
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Use the Builder class for convenient dialog construction
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage("Record or Gallery")
                .setPositiveButton("Select", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // When a content picker exists, its result reaches the activity under
                        // request code CameraActions.Gallery; when none exists, nothing happens.
                        CameraUtil.launchCameraGallery(getActivity());
                    }
                })
                .setNegativeButton("Record", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // The recorder used depends on user settings, and a toast appears when no
                        // app can handle the intent.
                        CameraUtil.launchVideoRecorder(getActivity());
                    }
                });
        // Create the AlertDialog object and return it
        return builder.create();
    }
}
