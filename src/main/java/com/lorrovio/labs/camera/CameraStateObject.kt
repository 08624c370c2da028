/*
 * Pairs a camera state with optional details; data defaults to null.
 */
package com.lorrovio.labs.camera

class CameraStateObject(val state: CameraState, val data: CameraStateData? = null)
