/*
 * Abstract camera Fragment that holds the shared setup, lifecycle, rotation and size-selection
 * logic for concrete camera implementations. Call build first to store the FragmentManager,
 * container layout and configuration. start then adds the fragment and creates the state manager
 * only once that transaction commits, so notifications and observer connections made earlier do
 * nothing. Recording flags and file path are plain state that callers set through accessors.
 * Companion helpers read Camera2 characteristics into a CameraDisposition summary.
 */
package com.lorrovio.labs.camera.base

import android.content.Context
import android.hardware.Camera
import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.media.MediaRecorder
import android.net.Uri
import android.util.Size
import android.view.Surface
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.lorrovio.labs.camera.CameraState
import com.lorrovio.labs.camera.CameraStateData
import com.lorrovio.labs.camera.CameraStateManager
import com.lorrovio.labs.camera.CameraStateObject
import com.lorrovio.labs.camera.CompareSizesByArea
import com.lorrovio.labs.camera.classes.CameraDisposition
import com.lorrovio.labs.camera.classes.createVideoFile
import com.lorrovio.labs.camera.configurations.CameraConfiguration
import com.lorrovio.labs.camera.interfaces.ICamera
import com.fullstory.instrumentation.InstrumentInjector
import com.newrelic.agent.android.api.v2.TraceFieldInterface
import com.newrelic.agent.android.tracing.Trace
import io.reactivex.Observer
import java.util.Collections
import kotlin.math.abs

abstract class BaseCamera() : Fragment(), ICamera, TraceFieldInterface {

    companion object {
        /**
         * The facing value is used directly as the Camera2 id string. Any exception gives an empty
         * list, while a missing stream map gives null.
         */
        fun getVideoSizes(context: Context, facing: Int): List<Size>?  {
            try {
                val camera = context.getSystemService(Context.CAMERA_SERVICE) as CameraManager
                val map = camera.getCameraCharacteristics(facing.toString())[CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP]

                return map?.getOutputSizes(MediaRecorder::class.java)?.toList()
            } catch (e: Exception) {
                return emptyList()
            }

        }

        @Throws(CameraAccessException::class)
        fun getCameraLevel(context: Context, facing: Int): Int {
            val camera = context.getSystemService(Context.CAMERA_SERVICE) as CameraManager
            return camera.getCameraCharacteristics(facing.toString())[CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL] ?: 0
        }

        /**
         * Reads id 1 as front and 0 as rear. Any exception in any of the four lookups collapses
         * the whole result to zero levels and empty size lists.
         */
        fun getDisposition(context: Context): CameraDisposition {
            return try {

                CameraDisposition(
                        frontLevel = getCameraLevel(context, 1),
                        rearLevel = getCameraLevel(context, 0),
                        frontVideoSizes = getVideoSizes(context, 1)
                                ?: emptyList(),
                        rearVideoSizes = getVideoSizes(context, 0)
                                ?: emptyList()
                )
            } catch (e: IllegalArgumentException) {
                 CameraDisposition(
                        frontLevel = 0,
                        rearLevel = 0,
                        frontVideoSizes = emptyList(),
                        rearVideoSizes = emptyList()
                )
            } catch (e: RuntimeException) {
                 CameraDisposition(
                        frontLevel = 0,
                        rearLevel = 0,
                        frontVideoSizes = emptyList(),
                        rearVideoSizes = emptyList()
                )
            } catch (e: Exception) {
                 CameraDisposition(
                        frontLevel = 0,
                        rearLevel = 0,
                        frontVideoSizes = emptyList(),
                        rearVideoSizes = emptyList()
                )
            }
        }
    }

    var configuration: CameraConfiguration? = null
    var orientation: Int = 0
    /**
     * Starts at 1. getTrueRotation takes its mirrored landscape branch for id 1, and
     * getCameraCharacteristics uses this value as an index into cameraIdList.
     */
    private var currentCameraId: Int = 1
    private var runningResumeCountdown: Boolean = false
    fun getCurrentCameraId() = currentCameraId
    fun getRunningResumeCountdown() = runningResumeCountdown
    fun setRunningResumeCountdown(running: Boolean) { runningResumeCountdown = running }


    private var parentLayout: Int = 0
    /**
     * Both this and parentLayout are set only by build. Until then manager is null and start and
     * stop do nothing.
     */
    private var manager: FragmentManager? = null

    private var cameraStateManager: CameraStateManager? = null

    /**
     * Runs runOnBuild synchronously, after the default configuration has been filled in.
     */
    open fun build(fragmentManager: FragmentManager, layout: Int, configuration: CameraConfiguration? = null, runOnBuild: Runnable? = null) {
        manager = fragmentManager
        parentLayout = layout
        this.configuration = configuration
        buildConfiguration()
        runOnBuild?.run()
    }

    /**
     * Observers should connect inside runOnCommit, because the state manager exists only after the
     * add transaction commits.
     */
    open fun start(runOnCommit: Runnable? = null) {
        manager?.beginTransaction()
                ?.add(parentLayout, this)
                ?.runOnCommit {
                    startStateManager()
                    runOnCommit?.run()
                }
                ?.commitAllowingStateLoss()
    }

    /**
     * Removes the fragment but keeps cameraStateManager, so a later start replaces it.
     */
    open fun stop(runOnCommit: Runnable? = null) {
        manager?.beginTransaction()
                ?.remove(this)
                ?.runOnCommit {
                    runOnCommit?.run()
                }
                ?.commitAllowingStateLoss()
    }

    /**
     * Does nothing until startStateManager has run, because the manager is still null.
     */
    fun notifyStateChange(stateObject: CameraStateObject) {
        this.cameraStateManager?.subject()?.onNext(stateObject)
    }

    fun notifyMetricStateChange(metric: String) {
        notifyStateChange(CameraStateObject(CameraState.Metrics, CameraStateData(metric)))
    }

    fun startStateManager() {
        // Each call creates a new instance and drops the reference to any earlier one.
        cameraStateManager = CameraStateManager()
        cameraStateManager?.build()
    }

    fun connectToStateManager(observer: Observer<CameraStateObject>) {
        cameraStateManager?.connect(observer)
    }

    /**
     * The recording flags below carry no logic here; subclasses or callers keep them in step.
     */
    private var isRecording: Boolean = false
    private var isPaused: Boolean = false
    private var currentRecordingDuration: Int = 0
    private var startedRecordingInLandscape: Boolean = false
    fun isRecording() = isRecording
    fun setRecording(recording: Boolean) { isRecording = recording }
    fun isPaused() = isPaused
    fun setPaused(paused: Boolean) { isPaused = paused }
    fun getCurrentRecordingDuration() = currentRecordingDuration
    fun setCurrentRecordingDuration(duration: Int) { currentRecordingDuration = duration }
    fun getStartedRecordingInLandscape() = startedRecordingInLandscape
    fun setStartedRecordingInLandscape(landscape: Boolean) { startedRecordingInLandscape = landscape }

    private var cyclingDuration: Boolean = false
    fun getCyclingDuration() = cyclingDuration
    fun setCyclingDuration(cycling: Boolean) { cyclingDuration = cycling }

    private var currentFilePath: String = ""
    private var currentFileUri: Uri? = null
    fun getCurrentFilePath() = currentFilePath
    fun setCurrentFilePath(path: String) { currentFilePath = path }
    fun getCurrentFileUri() = currentFileUri
    fun setCurrentFileUri(uri: Uri?) { currentFileUri = uri }

    /**
     * Only records the output path. When filePath is null, the fragment must be attached, since
     * activity!! throws otherwise.
     */
    override fun startRecording(filePath: String?) {
        currentFilePath = filePath ?: createVideoFile(activity!!, true).path
    }

    protected fun buildConfiguration() {
        if (configuration == null) {
            InstrumentInjector.log_d("BaseCamera", "XCam :: Building Configuration")
            configuration = CameraConfiguration()
        }
    }

    /**
     * Empty by default; subclasses override it to apply their preview transform.
     */
    override fun configureTransform(viewWidth: Int, viewHeight: Int) {
    }

    /**
     * Takes choices over list when both are given. It scans from the end for the first size with
     * width == height * ideal.width / ideal.height (integer math) and width ≥ 640, else the last
     * element. For example, with ideal 1280x720, 1920x1080 matches because 1080*1280/720 = 1920. A
     * non-null input must be non-empty.
     */
    fun chooseVideoSize(idealSize: android.util.Size, choices: Array<Size>? = null, list: List<Camera.Size>? = null): android.util.Size {

        if (choices != null) {
            return choices.reversed().find { it.width == (it.height * idealSize.width / idealSize.height) && it.width >= 640 } ?: choices[choices.size - 1]

        } else if (list != null) {
            return list.reversed().find { it.width == (it.height * idealSize.width / idealSize.height) && it.width >= 640 }?.let {
                android.util.Size(it.width, it.height)
            } ?: list[list.size - 1].let {
                android.util.Size(it.width, it.height)
            }
        }

        // Used only when both inputs are null.
        return android.util.Size(640, 480)

    }

    /**
     * Keeps sizes matching the aspect ratio, checked the other way round as height == width * h /
     * w, that also cover width × height, then picks the minimum by CompareSizesByArea. For
     * example, with aspect 16x9 and a 1280x720 request, 1920x1080 qualifies because 1920*9/16 =
     * 1080.
     */
    fun chooseOptimalSize(choices: Array<Size>? = null, list: List<Camera.Size>? = null, width: Int, height: Int, aspectRatio: android.util.Size): Size {

        // Collect the supported resolutions that are at least as big as the preview Surface
        val w = aspectRatio.width
        val h = aspectRatio.height

        val bigEnough = when {
            choices != null && choices.isNotEmpty() -> {
                choices.filter { it.height == it.width * h / w && it.width >= width && it.height >= height }
            }
            list != null && list.isNotEmpty() -> {
                list.filter {
                    it.height == it.width * h / w && it.width >= width && it.height >= height
                }
                        .map { android.util.Size(it.width, it.height) }
            }
            else -> emptyList<android.util.Size>()
        }

        // Pick the smallest of those, assuming we found any
        return if (bigEnough.isNotEmpty())   {
            Collections.min(bigEnough, CompareSizesByArea())
        } else if (choices != null && choices.isNotEmpty()) {
            choices.first()
        } else {
            list?.let {
                if (list.isNotEmpty())
                    android.util.Size(list.first().width, list.first().height)
                else
                    android.util.Size(0, 0)
            } ?: run {
                // This return exits chooseOptimalSize itself with 0x0 when list is null.
                return android.util.Size(0, 0)
            }
        }

    }

    val previewRotation  : Int
        get() = abs(orientation -180)

    fun getTrueRotation(isLandscape: Boolean, orientation: Int): Int {
        // A detached fragment or unknown rotation counts as 0 degrees.
        val degree = when (activity?.windowManager?.defaultDisplay?.rotation) {
            Surface.ROTATION_90 -> 90
            Surface.ROTATION_180 -> 180
            Surface.ROTATION_270 -> 270
            else -> 0
        }



        // The orientation parameter shadows the field. Adding 360 keeps results non-negative for
        // inputs in 0..359. For example, id 1 in landscape with orientation 90 and display 90
        // gives (360 - 180) % 360 = 180. Portrait with orientation 90 and display 270 gives (90 -
        // 270 + 360) % 360 = 180.
        return if (currentCameraId == 1) {

            if (isLandscape) {
                (360 - ((orientation + degree) % 360)) % 360
            } else {
                (orientation - degree +360) %360
            }
        } else {
            (orientation - degree +360) % 360
        }
    }


    @Throws(CameraAccessException::class)
    fun getCameraCharacteristics(): CameraCharacteristics {
        // Needs an attached fragment, because a null activity fails the cast to CameraManager.
        val manager = activity?.getSystemService(Context.CAMERA_SERVICE) as CameraManager

        // currentCameraId is an index into cameraIdList, not an id, so the default 1 needs at
        // least two cameras.
        return manager.getCameraCharacteristics(manager.cameraIdList[currentCameraId])
    }

    open fun getCurrentVideoUri(): Uri? {
        // Parses the stored path as-is, so the default empty path yields an empty Uri. Subclasses
        // may override this.
        return Uri.parse(currentFilePath)
    }

    @JvmField
    var _nr_trace: Trace? = null

    override fun _nr_setTrace(trace: Trace?) {
        try {
            _nr_trace = trace
        } catch (exception: Exception) {
        }
    }
}
