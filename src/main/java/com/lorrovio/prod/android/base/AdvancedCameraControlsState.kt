/*
 * Names the actions the advanced camera controls can report.
 */
package com.lorrovio.prod.android.base

enum class AdvancedCameraControlsState { Record, Stop, Pause, Switch, Retake }
