/*
 * Integer codes separating a record action (0) from a gallery action (1).
 */
package com.lorrovio.android.camera;

public class CameraActions {
	public static final int Record = 0;
	public static final int Gallery = 1;
}
