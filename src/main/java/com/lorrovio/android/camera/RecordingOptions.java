/*
 * String values for the recording option from user settings; SELECT and RECORD choose a launch
 * path, anything else shows a choice dialog.
 */
package com.lorrovio.android.camera;

public class RecordingOptions {
    public static final String ASK = "ASK";
    public static final String RECORD = "RECORD";
    public static final String SELECT = "SELECT";
}
