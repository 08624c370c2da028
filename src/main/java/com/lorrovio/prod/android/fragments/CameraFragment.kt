/*
 * Runs the camera screen: it inflates the layout, wires the simple and advanced recording
 * controls, and builds an XCam from four configuration objects. The camera starts only after a
 * background bitmap has been fetched. Camera events come back through CameraStateObserver, which
 * updates isRecording and isPaused, swaps the simple and advanced controls on the UI thread, and
 * hands the finished file to BaseController when the account is not offline. Button presses arrive
 * through setupButtons and AdvancedControlsObserver and drive the camera's start, pause, resume,
 * stop and switch calls. A separate path shows a screen-recorder rationale, checks the overlay
 * permission, asks for screen capture and passes the result to MainActivity.
 */
package com.lorrovio.prod.android.fragments

import android.animation.Animator
import android.app.Activity
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Bitmap
import android.media.projection.MediaProjectionManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil

import com.lorrovio.labs.camera.CameraEngine
import com.lorrovio.labs.camera.CameraState
import com.lorrovio.labs.camera.CameraStateObject
import com.lorrovio.labs.camera.base.BaseCamera
import com.lorrovio.labs.camera.base.SegmentationMode
import com.lorrovio.labs.camera.base.VideoResolutions
import com.lorrovio.labs.camera.cams.XCam
import com.lorrovio.labs.camera.classes.getRecordRunningTime
import com.lorrovio.labs.camera.configurations.CameraConfiguration
import com.lorrovio.labs.camera.configurations.EffectsConfiguration
import com.lorrovio.labs.camera.configurations.RecorderConfiguration
import com.lorrovio.labs.camera.configurations.SegmentationConfiguration
import com.lorrovio.labs.common.base.BaseObserver
import com.lorrovio.labs.common.classes.VideoFile
import com.lorrovio.prod.android.R
import com.lorrovio.prod.android.activities.MainActivity
import com.lorrovio.prod.android.base.AdvancedCameraControlsMode
import com.lorrovio.prod.android.base.AdvancedCameraControlsState
import com.lorrovio.prod.android.base.AdvancedCameraControlsStateObject
import com.lorrovio.prod.android.base.BaseController
import com.lorrovio.prod.android.base.BaseFragment
import com.lorrovio.prod.android.base.UIOrientationRules
import com.lorrovio.prod.android.compound.CompoundAccount
import com.lorrovio.prod.android.databinding.CameraFragmentBinding
import com.lorrovio.prod.android.fragments.screenrecorder.ScreenRecorderRationaleState
import com.lorrovio.prod.android.managers.AnCatEnum
import com.lorrovio.prod.android.managers.Analytics
import com.lorrovio.prod.android.utils.OutlineProvider
import com.lorrovio.prod.android.utils.OutlineType
import com.lorrovio.prod.android.utils.ScreenRecorderUtil
import com.lorrovio.prod.android.views.AdvancedCameraControls
import com.selveno.tsvb.ImageFilterPreset
import com.selveno.tsvb.pipeline.PipelineMode
import com.fullstory.instrumentation.InstrumentInjector
import com.squareup.picasso.Picasso

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class CameraFragment : BaseFragment() {

    /**
     * Null until onCreateView binds the inflated view; here it is only used to reach the
     * screen-recorder rationale frame.
     */
    private var binding: CameraFragmentBinding? = null

    /**
     * Replaced on each openCamera run and cleared by show() before a rebuild; destroy() stops it
     * but does not clear it.
     */
    private var camera: BaseCamera? = null

    private var mediaProjectionManager: MediaProjectionManager? = null
    /**
     * Registered from onCreateView; checkRecorderPermissions launches it with the capture intent
     * from mediaProjectionManager.
     */
    private var mediaProjectionRequest: ActivityResultLauncher<Intent>? = null

    // UI controls
    private var xCameraLayout: FrameLayout? = null
    /**
     * Same view as xCameraLayout, since both look up R.id.camera_frame; openCamera passes
     * xCameraLayout's id to build.
     */
    private var cameraFrame: FrameLayout? = null
    private var cameraFrameLayout: RelativeLayout? = null
    private var cameraControlsLayout: RelativeLayout? = null
    private var cameraControlsSimple: RelativeLayout? = null
    private var cameraControlTimeLayout: LinearLayout? = null
    private var cameraRecordingIndicator: ImageView? = null
    private var cameraTipsLayout: RelativeLayout? = null
    private var recordButton: RelativeLayout? = null
    private var switchButton: ImageView? = null
    private var screenRecorderButton: RelativeLayout? = null
    private var cameraAdvancedControls: AdvancedCameraControls? = null
    /**
     * A new instance is created each time the rationale is launched, so its observer is attached
     * again on each launch.
     */
    private var screenRecorderRationaleFragment: ScreenRecorderRationaleFragment? = null

    // control states
    private var advancedControlsVisible: Boolean = false
    private var simpleControlsVisible: Boolean = true
    /**
     * Set only by CameraStateObserver on RecordingStart and RecordingStopped, and cleared by
     * show() on a rebuild; the public isRecording() asks the camera instead.
     */
    private var isRecording: Boolean = false
    private var showingPlayback: Boolean = false
    var hasRecentlyCanceledRecording: Boolean = false
    /**
     * Decides whether the advanced Record button resumes the current recording or starts a new
     * one.
     */
    private var isPaused: Boolean = false

    /**
     * Toggles between 0 and 1 on each CameraFlipped event.
     */
    private var lastUsedCameraId: Int = 0
    /**
     * Last duration received in a DurationUpdate event, or 0 when the event carries no data.
     */
    private var lastDuration: Int = 0

    // camera indicator animations
    private var interruptPulse: Boolean = false
    /**
     * Both pulse listeners are created in init, so the lateinit fields are set before any
     * animation can reference them.
     */
    private lateinit var cameraIndicatorPulseInAnimator: IndicatorPulseInAnimator
    private lateinit var cameraIndicatorPulseOutAnimator: IndicatorPulseOutAnimator

    /**
     * Starts as Modern; openCamera's start runnable switches it to X and passes it to the advanced
     * controls.
     */
    private var currentCameraEngine = CameraEngine.Modern

    /**
     * Cleared once the camera's start callback has run for the first time.
     */
    private var needsFirstLoad = true

    // set while the view is gone, so a late camera start from openCamera is skipped
    @Volatile
    private var viewDestroyed: Boolean = false

    // background image loaded before the camera opens and handed to the effects configuration
    private var useCustomBackground: Boolean = true
    /**
     * Loaded with Picasso inside openCamera, but only while useCustomBackground is true.
     */
    private var customBackgroundUrl: String = "https://cdn.sanity.io/images/PROJECT_ID/production/903cf34c45ab27764125db6a55346dc22dfd0f19-3499x2324.jpg?w=950&fm=webp&q=80&dpr=2"
    /**
     * Stays null until a fetch succeeds and is set back to null when a fetch throws;
     * createEffectsConfiguration hands the current value to the effects configuration.
     */
    private var customBackground: Bitmap? = null

    init {
        cameraIndicatorPulseInAnimator = IndicatorPulseInAnimator()
        cameraIndicatorPulseOutAnimator = IndicatorPulseOutAnimator()
    }

    // ~~~ LIFE CYCLE ~~~~

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        // parent is the view field inherited from BaseFragment; show, hide and onViewCreated look
        // views up through it.
        parent = inflater.inflate(R.layout.fragment_camera, container, false)

        if (parent != null)
            binding = DataBindingUtil.bind(parent!!)

        // Read from a boolean resource, so the value follows the resource qualifiers for the
        // current configuration; it falls back to false without a context.
        isLandscape = if (context == null || context!!.resources == null) false else context!!.resources.getBoolean(R.bool.is_landscape)

        // Registering here happens before the fragment can launch the request from the rationale
        // screen.
        setMediaProjectionRequest()

        return parent
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Reset so that openCamera can start a camera again after the view has been recreated.
        viewDestroyed = false

        xCameraLayout = parent?.findViewById(R.id.camera_frame)
        cameraFrame = parent?.findViewById(R.id.camera_frame)
        cameraFrameLayout = parent?.findViewById(R.id.camera_frame_layout)

        cameraControlsLayout = parent?.findViewById(R.id.camera_controls)
        cameraControlsSimple = cameraControlsLayout?.findViewById(R.id.camera_controls_simple)
        cameraControlTimeLayout = parent?.findViewById(R.id.camera_controls_advanced_time)
        cameraRecordingIndicator = cameraControlTimeLayout?.findViewById(R.id.camera_controls_advanced_time_indicator)
        recordButton = cameraControlsSimple?.findViewById(R.id.cameraControlsRecordButton)
        switchButton = cameraControlsSimple?.findViewById(R.id.camera_controls_simple_switch_camera_button)
        screenRecorderButton = cameraControlsSimple?.findViewById(R.id.cameraControlsScreenRecordButton)

        // context!! throws if the fragment is no longer attached when the view is created.
        recordButton?.outlineProvider = OutlineProvider(this.context!!, OutlineType.Medium, 0.75f)

        setupButtons()
        setupCameraAdvancedControls()

        // Runs after the controls are found, because both orientation passes edit their layout
        // params.
        setControlUIOrientation()

        parent?.visibility = View.VISIBLE
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Marks the view destroyed and stops the camera; the camera reference itself is kept.
        destroy()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        // Re-read after rotation, since the boolean resource can differ between orientations.
        isLandscape = if (context == null || context!!.resources == null) false else context!!.resources.getBoolean(R.bool.is_landscape)
        cameraAdvancedControls?.setIsLandscape(isLandscape)

        // Simple controls come back only when a camera exists and neither the camera nor the local
        // flag reports recording, so the advanced controls stay up during a recording.
        if (camera != null && !(camera!!.isRecording() || isRecording)) {
            showSimpleControls()
        }
        setControlUIOrientation()
    }


    // ~~~ PUBLIC METHODS ~~~~

    fun handleVolumeButtonClick(){
        // A null camera also takes the start branch; startRecording then only updates the UI,
        // because its camera call is null-safe.
        if(camera?.isRecording() == true)
            stopRecording()
        else
            startRecording()
    }

    private fun setMediaProjectionRequest(){
        mediaProjectionManager = ContextCompat.getSystemService( requireContext(), MediaProjectionManager::class.java)
        // Only RESULT_OK is forwarded; if the user declines the capture consent dialog, the result
        // is dropped without any UI change.
        mediaProjectionRequest = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK) {
                launchRecorderService(it.resultCode, it.data)
            }
        }
    }

    fun isShowingPlayback(): Boolean {
        return showingPlayback
    }

    /**
     * Reads the camera's own state, which can differ from the isRecording field until the matching
     * state event has arrived.
     */
    fun isRecording(): Boolean {
        return camera?.isRecording() ?: false
    }

    @Suppress("DEPRECATION")
    private fun getDeviceOrientation(): Int {
        // Returns the display rotation constant (0 to 3 for the four Surface rotations), or 0 when
        // there is no activity or window.
        return activity?.window?.windowManager?.defaultDisplay?.rotation ?: 0
    }

    private fun setupCameraAdvancedControls() {
        cameraAdvancedControls = cameraControlsLayout?.findViewById(R.id.camera_controls_advanced)
        // The controls are hidden right after build, so they stay out of view until a recording
        // shows them.
        cameraAdvancedControls?.build(activity, null, AdvancedControlsObserver(), true)
        cameraAdvancedControls?.hide()
    }

    override fun setupButtons() {
        super.setupButtons()

        // The simple record button only starts a recording; stopping goes through the advanced
        // controls or the volume button.
        recordButton?.setOnClickListener {
            Analytics.event("camera.record.clicked")
            startRecording()
        }

        switchButton?.setOnClickListener {
            Analytics.event("camera.switch_camera.clicked")
            switchCamera()
        }

        screenRecorderButton?.setOnClickListener{
            Analytics.event("camera.screen_recorder.clicked")
            // Opens the rationale first; the capture permission flow starts only when the
            // rationale reports RECORD.
            launchScreenRecorderRationale()
        }
    }

    /**
     * hideAdvancedControls hides the shared controls layout, so showSimpleControls must follow it
     * to bring the layout back before the camera opens.
     */
    fun load(){
        hideAdvancedControls()
        showSimpleControls()
        openCamera()
    }

    private fun destroy() {
        // The flag is set before stop, so a start runnable that is still pending in openCamera
        // returns early instead of building a new camera.
        viewDestroyed = true
        camera?.stop()
    }

    override fun show(withFade: Boolean?, runOnShow: Runnable?) {

        // The alpha is restored because hide() set it to 0.
        parent?.alpha = 1F

        super.show(withFade, runOnShow)

        // cameraNeedsRebuild is raised by stopRecording and by the RecordingStopped event, so the
        // first show after a recording rebuilds the camera.
        if (BaseController.cameraNeedsRebuild) {
            BaseController.cameraNeedsRebuild = false
            if (camera != null){
                // Clearing camera inside the stop callback before openCamera makes openCamera go
                // straight to its start runnable instead of stopping the camera a second time.
                camera!!.stop(Runnable {
                    camera = null
                    openCamera()
                    isPaused = false
                    isRecording = false
                })
            } else{
                openCamera()
                isPaused = false
                isRecording = false
            }
            showSimpleControls()
        } else {
            showSimpleControls()
        }
    }

    override fun hide(withFade: Boolean?, withStop: Boolean?, runOnCommit: Runnable?) {
        // The arguments are ignored; only the view is hidden, and the camera keeps running until
        // it is rebuilt or destroyed.
        parent?.alpha = 0F
        parent?.visibility = View.GONE
    }

    /**
     * Reads the application settings that pertain to the camera
     */

    private fun getCountdownEnabledFromSettings(): Boolean {
        // Defaults to true when no account is loaded.
        return CompoundAccount.account?.countdownEnabled ?: true
    }

    private fun getCountdownDurationFromSettings(): Int {

        // Maps the stored setting index to seconds: 0 gives 3, 1 gives 5, 2 gives 10, and any
        // other value or a missing account gives 3. For example, a countdownDuration of 2
        // configures a 10-second countdown.
        var result = 3

        when (CompoundAccount.account?.countdownDuration) {
            0 -> { result = 3 }
            1 -> { result = 5 }
            2 -> { result = 10 }
        }

        return result
    }


    // *** CAMERA CARD CONTROLS ***

    /**
     * Shows the initial/recording camera UI
     */

    private fun showSimpleControls() {

        // Posted through handler because camera callbacks call this method; if handler is null,
        // nothing changes and simpleControlsVisible keeps its old value.
        handler?.runOnUiThread{
            cameraControlsLayout?.visibility = View.VISIBLE
            cameraControlsSimple?.visibility = View.VISIBLE
            cameraTipsLayout?.visibility = View.VISIBLE
            hideTimeUI()
            setSimpleUIOrientation()
            simpleControlsVisible = true
        }
    }

    private fun hideSimpleControls() {
        // Unlike showSimpleControls, this runs on the caller's thread without posting.
        cameraControlsSimple?.visibility = View.GONE
        simpleControlsVisible = false
    }

    private fun setSimpleUIOrientation(){

        try {
            // The buttons are looked up again here instead of using the fields, so this pass also
            // works when called before the fields are set.
            val recordButton = cameraControlsSimple?.findViewById(R.id.cameraControlsRecordButton) as RelativeLayout?
            val flipButton = cameraControlsSimple?.findViewById(R.id.camera_controls_simple_switch_camera_button) as ImageView?

            val recordParams = recordButton?.layoutParams as RelativeLayout.LayoutParams
            // If either button is missing, the cast to non-null LayoutParams throws, and the outer
            // catch skips the whole layout pass.
            val flipParams = flipButton?.layoutParams as RelativeLayout.LayoutParams

            // The rules from the previous rotation are removed first so they do not stack with the
            // new ones; each removal has its own try so that one failure does not stop the rest.
            UIOrientationRules.SimpleRecordButtonRemoveList.getList()?.forEach{
                try{
                    recordParams.removeRule(it)
                } catch (e: Exception){}
            }

            UIOrientationRules.SimpleFlipButtonRemoveList.getList()?.forEach{
                try{
                    flipParams.removeRule(it)
                } catch (e: Exception){}
            }

            // The anchor rules depend on the exact rotation, while the margins below depend only
            // on isLandscape.
            val recordRules = UIOrientationRules.simpleRecordButtonRulesFromRotation(getDeviceOrientation())
            val flipRules = UIOrientationRules.simpleFlipButtonRulesFromRotation(getDeviceOrientation())

            if (isLandscape){

                recordRules.forEach{
                    try {
                        recordParams.addRule(it)
                    } catch (e: Exception) {
                        InstrumentInjector.log_e("LorroVio", "CameraFragment :: setSimpleUIOrientation <TRUE recordParams.addRule()> -> Error (" + e.message + ")")
                    }
                }

                // In landscape the record button sits beside the edge, so it gets side margins and
                // no bottom margin.
                recordParams.marginStart = resources.getDimensionPixelSize( R.dimen.camera_controls_simple_margin)
                recordParams.bottomMargin = 0
                recordParams.marginStart = resources.getDimensionPixelSize(R.dimen.camera_controls_simple_margin)
                recordParams.marginEnd = resources.getDimensionPixelSize(R.dimen.camera_controls_simple_margin)

                flipRules.forEach{
                    try{
                        flipParams.addRule(it)
                    } catch (e: Exception) {
                        InstrumentInjector.log_e("LorroVio", "CameraFragment :: setSimpleUIOrientation <TRUE flipParams.addRule()> -> Error (" + e.message + ")")
                    }
                }

                // In landscape both sides of the flip button use the same switch-button margin
                // resource.
                flipParams.marginEnd = resources.getDimensionPixelSize(R.dimen.camera_simple_controls_switch_button_margin_start)
                flipParams.marginStart = resources.getDimensionPixelSize(R.dimen.camera_simple_controls_switch_button_margin_start)
            }
            else if (!isLandscape){

                recordRules.forEach{
                    try {
                        recordParams.addRule(it)
                    } catch (e: Exception) {
                        InstrumentInjector.log_e("LorroVio", "CameraFragment :: setSimpleUIOrientation <FALSE recordParams.addRule()> -> Error (" + e.message + ")")
                    }
                }

                // In portrait the side margins are zeroed, and top and bottom margins are used
                // instead.
                recordParams.marginStart = 0
                recordParams.marginEnd = 0

                try {
                    recordParams.bottomMargin = resources.getDimensionPixelSize(R.dimen.camera_controls_simple_margin)
                } catch (e: Exception){
                    InstrumentInjector.log_e("LorroVio", "CameraFragment :: setSimpleUIOrientation <FALSE recordParams.addRule()> -> Error (" + e.message + ")")
                }

                recordParams.topMargin = resources.getDimensionPixelSize(R.dimen.camera_controls_simple_margin)

                flipRules.forEach{
                    try{
                        flipParams.addRule(it)
                    } catch (e: Exception) {
                        InstrumentInjector.log_e("LorroVio", "CameraFragment :: setSimpleUIOrientation <FALSE flipParams.addRule()> -> Error (" + e.message + ")")
                    }
                }

                flipParams.marginEnd = resources.getDimensionPixelSize(R.dimen.camera_simple_controls_switch_button_margin_start)
                // In portrait the start margin is cleared, so that only the end margin offsets the
                // flip button.
                flipParams.marginStart = 0
            }

        } catch (e: Exception){
            // Any failure in the pass above, including the casts, is logged at debug level and
            // leaves the params partly updated.
            InstrumentInjector.log_d("SimpleUIOrientation :: Exception", e.message ?: "Unknown error")
        }
    }

    /**
     * Shows the advanced controls (only shown while recording)
     */

    fun showAdvancedControls() {

        // Guards against camera events arriving when no recording is running; the simple controls
        // are restored instead.
        if (!isRecording) {
            hideAdvancedControls()
            showSimpleControls()
            return
        }

        cameraControlsLayout?.visibility = View.VISIBLE
        // The tips and the time layout are hidden first; showTimeUI at the end makes the time
        // layout visible again once the controls are set up.
        cameraTipsLayout?.visibility = View.GONE
        cameraControlTimeLayout?.visibility = View.GONE

        // The landscape flag and orientation are pushed to the controls before setMode and show,
        // so they lay out for the current rotation.
        cameraAdvancedControls?.setIsLandscape(isLandscape)
        cameraAdvancedControls?.setUIOrientation()
        cameraAdvancedControls?.setMode(AdvancedCameraControlsMode.Recording)
        cameraAdvancedControls?.show()
        advancedControlsVisible = true

        showTimeUI()
    }

    /**
     * Hides the advanced controls (only shown while recording)
     */

    fun hideAdvancedControls() {
        // cameraControlsLayout also contains the simple controls, so this hides them from view as
        // well, even though simpleControlsVisible is left unchanged.
        cameraControlsLayout?.visibility = View.GONE
        cameraTipsLayout?.visibility = View.GONE
        cameraControlTimeLayout?.visibility = View.GONE
        advancedControlsVisible = false
        cameraAdvancedControls?.hide()
    }

    private fun setAdvancedUIOrientation() {
        cameraAdvancedControls?.setUIOrientation()
        setTimeUIParams()
    }

    private fun setControlUIOrientation(){
        setSimpleUIOrientation()
        setAdvancedUIOrientation()
    }

    private fun setTimeUIParams() {

        // Unlike setSimpleUIOrientation, this has no outer try, so a missing time layout makes the
        // cast throw to the caller.
        val timeLayoutParams = cameraControlTimeLayout?.layoutParams as RelativeLayout.LayoutParams

        // Old rotation rules are cleared one by one so that each failure is logged separately.
        UIOrientationRules.AdvancedTimeRemoveList.getList()?.forEach{
            try {
                timeLayoutParams.removeRule(it)
            } catch (e: Exception) {
                InstrumentInjector.log_e("LorroVio", "CameraFragment :: setAdvancedUIOrientation -> Error (" + e.message + ")")
            }
        }

        val showRules = UIOrientationRules.advancedTimeUIRulesFromRotation(getDeviceOrientation())

        showRules.forEach{
            timeLayoutParams.addRule(it)
        }

        // Assigning the params back makes the layout pick up the new rules.
        cameraControlTimeLayout?.layoutParams = timeLayoutParams
    }

    /**
     * Shows the recording time UI (time text and pulsing rec indicator)
     */

    private fun showTimeUI() {
        // Both child views are made visible before their container, so the time text and indicator
        // show as soon as the layout appears.
        val recordIndicatorUI = cameraControlTimeLayout?.findViewById(R.id.camera_controls_advanced_time_indicator) as ImageView?
        val recordTimeUI = cameraControlTimeLayout?.findViewById(R.id.camera_controls_advanced_time_text) as TextView?

        recordTimeUI?.visibility = View.VISIBLE
        recordIndicatorUI?.visibility = View.VISIBLE

        cameraControlTimeLayout?.visibility = View.VISIBLE
    }


    /**
     * Hides the recording time UI (time text and pulsing rec indicator)
     */

    private fun hideTimeUI() {

        // The container is hidden first, so the children disappear from view together.
        cameraControlTimeLayout?.visibility = View.GONE

        val recordTimeUI = cameraControlTimeLayout?.findViewById(R.id.camera_controls_advanced_time_text) as TextView?
        val recordIndicatorUI = cameraControlTimeLayout?.findViewById(R.id.camera_controls_advanced_time_indicator) as ImageView?

        recordTimeUI?.visibility = View.GONE
        recordIndicatorUI?.visibility = View.GONE
    }

    // ~*~*~*~ CAMERA *~*~*~*

    private fun openCamera() {

        // Holds the camera setup so that it can run either right away or from the stop callback of
        // the previous camera.
        val cameraStartRunnable = Runnable{

            // Skips setup when the view was destroyed while the background fetch or the old
            // camera's stop was still running.
            if (viewDestroyed) return@Runnable

            currentCameraEngine = CameraEngine.X
            cameraAdvancedControls?.setCameraEngine(currentCameraEngine)

            // All four configurations are set before build; the effects configuration reads
            // customBackground at this point, which is why the fetch below runs first.
            val xCamera = XCam()
            xCamera.setCameraConfiguration(createCameraConfiguration())
            xCamera.setRecorderConfiguration(createRecorderConfiguration())
            xCamera.setSegmentationConfiguration(createSegmentationConfiguration())
            xCamera.setEffectsConfiguration(createEffectsConfiguration())

            // Assigned before build, so the build callback's null check sees this camera.
            camera = xCamera

            try {
                // manager!! throws if BaseFragment has no manager; the exception is caught below
                // and only logged.
                xCamera.build(manager!!, xCameraLayout?.id ?: R.id.camera_frame, null, Runnable {
                    // Checked again inside the callback, because show() can clear camera and
                    // destroy() can set viewDestroyed while build is in progress.
                    if (camera != null && !viewDestroyed) {
                        camera!!.start(Runnable {
                            // The state observer is connected only after start succeeds;
                            // connectCameraStateObserver relies on camera being non-null.
                            connectCameraStateObserver()
                            showSimpleControls()
                            needsFirstLoad = false
                        })
                    }
                })

            }catch (ex: Exception){
                // On a build failure, camera still points at the unbuilt XCam and no state
                // observer is connected.
                InstrumentInjector.log_e("LorroVio", "Camera :: There was a problem -> " + ex.message)
            }
        }

        // The background bitmap is fetched with a blocking Picasso get(), so it runs inside a
        // coroutine off the main thread; it must finish before cameraStartRunnable runs, because
        // createEffectsConfiguration reads customBackground. A failed fetch leaves it null.
        GlobalScope.launch {
            // The fetch repeats on every openCamera call, so each rebuild loads the bitmap again.
            if (useCustomBackground) {
                customBackground = try { Picasso.get().load(Uri.parse(customBackgroundUrl)).get() } catch (ex: Exception) { null }
            }

            // An existing camera is stopped first, and the new one is built only from its stop
            // callback, so the two never run at once.
            if (camera !=null) {
                camera!!.stop(Runnable {
                    cameraStartRunnable.run()
                })
            } else {
                cameraStartRunnable.run()
            }
        }
    }

    private fun createCameraConfiguration(): CameraConfiguration {
        val config = CameraConfiguration()
        config.countdownEnabled = getCountdownEnabledFromSettings()
        // The value is in seconds and comes from the mapping in getCountdownDurationFromSettings.
        config.countdownDurationInSeconds = getCountdownDurationFromSettings()
        // A missing account falls back to keeping the pause countdown.
        config.ignorePauseCountdown = CompoundAccount.account?.ignorePauseCountdown ?: false
        return config
    }

    private fun createRecorderConfiguration(): RecorderConfiguration{
        val config = RecorderConfiguration()
        // Recording is fixed at the 360x640 preset rather than read from settings.
        config.videoResolution = VideoResolutions.VR360x640;
        config.preferOriginalSize = false
        return config
    }

    private fun createSegmentationConfiguration(): SegmentationConfiguration {
        val config = SegmentationConfiguration()
        // Segmentation is turned off, so the thread count below only applies if this mode is
        // changed.
        config.segmentationMode = SegmentationMode.None
        config.flipFrontFacingImage = true
        config.imageSegmentationThreads = 2
        return  config
    }

    private fun createEffectsConfiguration(): EffectsConfiguration {
        val config = EffectsConfiguration()
        // The pipeline mode is NO_EFFECT, so beautification, blur and grading are all disabled
        // here even though a background bitmap is still passed in.
        config.pipelineMode = PipelineMode.NO_EFFECT
        config.enableBeautification = false
        config.beautificationPower = 0
        config.foregroundSize = -1
        config.blurRadius = 0.0
        config.faceDetectionGap = 5
        config.enableColorCorrection = false
        config.enableColorGrading = false
        // This is null when the fetch failed or useCustomBackground is false.
        config.background = customBackground
        config.filterPreset = ImageFilterPreset.CS_1
        config.zoomLevel = 0
        return config
    }

    private fun connectCameraStateObserver() {
        /**
         * Stops the controller first, then starts it with the current camera
         */

        BaseController.stopCameraStateManager()
        // camera!! holds here because this method is only called from the start callback, after
        // the null check in openCamera.
        BaseController.startCameraStateManager(camera!!)
        BaseController.connectToCameraStateManager(CameraStateObserver())
        // Tells the host that camera events are now flowing to this fragment.
        handler?.notifyCameraStateObserverStarted()
    }

    /**
     * Start Recording (resets the time text and starts the pulsing rec indicator)
     */

    fun startRecording() {
        // isRecording is not set here; it turns true only when the camera reports RecordingStart,
        // which is also when the advanced controls appear.
        isPaused = false

        // Both control sets are hidden, so no controls show while the countdown, if enabled, runs
        // before RecordingStart.
        hideSimpleControls()
        hideAdvancedControls()

        // Resets the timer text so that the previous recording's time does not show before the
        // first DurationUpdate.
        cameraControlTimeLayout?.findViewById<TextView>(R.id.camera_controls_advanced_time_text)?.text = resources.getString(R.string.camera_timer_text_default)

        // With interruptPulse false, this starts the fade-out and fade-in loop.
        startIndicatorPulse()
        camera?.startRecording()
    }

    /**
     * Stop Recording (hides time and pulsing rec indicator)
     */

    fun stopRecording() {
        isPaused = false
        // Setting interruptPulse makes the next animation step stop the loop and reset the
        // indicator to fully visible.
        interruptPulse = true

        stopIndicatorPulse()
        hideAdvancedControls()

        showSimpleControls()

        // Makes the next show() stop this camera and open a fresh one.
        BaseController.cameraNeedsRebuild = true

        cameraAdvancedControls?.setMode(AdvancedCameraControlsMode.Ready)
        camera?.stopRecording()
    }

    /**
     * Pause Recording (interrupts the pulsing rec indicator)
     */

    fun pauseRecording() {

        camera?.pauseRecording()
        // The pulse loop ends at its next animation step; resuming restarts it.
        interruptPulse = true

        cameraAdvancedControls?.setMode(AdvancedCameraControlsMode.Paused)
        isPaused = true
    }

    /**
     * Resume Recording (restarts the pulsing rec indicator when the pause countdown is ignored)
     */

    fun resumeRecording() {
        camera?.resumeRecording()

        // When the pause countdown is skipped, the pulse and Recording mode are restored at once;
        // otherwise the controls are hidden and the RecordingResume event restarts the pulse.
        if(CompoundAccount.account?.ignorePauseCountdown == true){
            interruptPulse = false
            startIndicatorPulse()
            cameraAdvancedControls?.setMode(AdvancedCameraControlsMode.Recording)
        } else {
            cameraAdvancedControls?.setMode(AdvancedCameraControlsMode.Hidden)
        }

        isPaused = false
    }


    /**
     * Switch Camera Toggle
     */

    fun switchCamera() {
        camera?.switchCamera()
    }

    /**
     * Animates the pulsing record icon that is displayed while recording
     */

    private fun startIndicatorPulse() {

        // If an interrupt is pending, it is consumed here: the indicator is reset and the flag is
        // cleared, so a later call starts the loop again.
        if (interruptPulse) {
            stopIndicatorPulse()
            interruptPulse = false
        } else {
            indicatorPulseOut()
        }
    }

    private fun stopIndicatorPulse() {
        // Leaves the indicator solid and visible, which is its resting look whenever the loop is
        // not running.
        cameraRecordingIndicator?.alpha = 1F
        cameraRecordingIndicator?.visibility = View.VISIBLE
    }

    private fun indicatorPulseIn() {

        if (interruptPulse) {
            stopIndicatorPulse()
            interruptPulse = false
        } else {
            // Fades back to full over 1000 ms; when it ends, IndicatorPulseInAnimator calls
            // indicatorPulseOut, so a full pulse cycle takes 2 seconds.
            cameraRecordingIndicator?.animate()
                    ?.setDuration(1000)
                    ?.alpha(1F)
                    ?.setListener(cameraIndicatorPulseInAnimator)
        }
    }

    private fun indicatorPulseOut() {

        if (interruptPulse) {
            stopIndicatorPulse()
            interruptPulse = false
        } else {
            // Fades to transparent over 1000 ms; when it ends, IndicatorPulseOutAnimator calls
            // indicatorPulseIn, which keeps the loop going until interruptPulse is set.
            cameraRecordingIndicator?.animate()
                    ?.setDuration(1000)
                    ?.alpha(0F)
                    ?.setListener(cameraIndicatorPulseOutAnimator)
        }
    }


    // ***** SCREEN RECORDER *****

    private fun launchScreenRecorderRationale() {

        screenRecorderRationaleFragment = ScreenRecorderRationaleFragment()

        // build takes a callback, so the observer and show are set up only after the rationale
        // fragment has been added to its frame.
        screenRecorderRationaleFragment?.build(manager!!, binding?.cameraScreenRecorderRationaleFrame?.id ?: R.id.cameraScreenRecorderRationaleFrame, Runnable{

            screenRecorderRationaleFragment?.setObserver(object: BaseObserver<ScreenRecorderRationaleState>() {

                override fun onNext(next: ScreenRecorderRationaleState) {
                    when(next){
                        // CLOSE only hides the rationale, while RECORD goes on to the permission
                        // check; other states are ignored.
                        ScreenRecorderRationaleState.CLOSE -> hideScreenRecorderRationale()
                        ScreenRecorderRationaleState.RECORD -> checkRecorderPermissions()
                        else -> {}
                    }
                }
            })

            screenRecorderRationaleFragment?.show(runOnShow = Runnable{
                // The frame is made visible only after the fragment has shown, so it does not
                // appear empty.
                binding?.cameraScreenRecorderRationaleFrame?.visibility = View.VISIBLE
            })
        })
    }

    internal fun hideScreenRecorderRationale() {
        screenRecorderRationaleFragment?.hide(runOnCommit = Runnable{
            // The frame is hidden after the commit, so the fragment's own hide runs first.
            binding?.cameraScreenRecorderRationaleFrame?.visibility = View.GONE
        })
    }

    internal fun checkRecorderPermissions() {
        // The capture request is sent only after the overlay permission is granted; otherwise the
        // system settings page opens, and the user has to press record again on return.
        if(ScreenRecorderUtil.hasDrawOnTopPermissions(requireContext())) {
            mediaProjectionRequest?.launch(mediaProjectionManager!!.createScreenCaptureIntent())
        } else {
            launchRecorderPermissionsRequest()
        }
    }

    private fun launchRecorderPermissionsRequest(){
        // The package URI opens the overlay setting for this app directly.
        startActivity(Intent(
            Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
            Uri.parse("package:" + requireContext().packageName)
        ))
    }

    private fun launchRecorderService(resultCode: Int, resultData: Intent? = null) {
        // The rationale is closed before the service launches, so it does not stay open over the
        // recording.
        hideScreenRecorderRationale()
        Analytics.metric(AnCatEnum.Screen_Recorder, "launch.requested")
        val handler = handler
        // The service is started only when the host is a MainActivity; for any other host, the
        // request is logged as a metric but nothing launches.
        if(handler is MainActivity) {
            handler.launchRecorderService(resultCode, resultData)
        }
    }


    // *** OBSERVERS ***

    /**
     * Camera State Observer, see CameraState
     */

    inner class CameraStateObserver : BaseObserver<CameraStateObject>() {

        /**
         * UI changes are posted with runOnUiThread, while flags, stream calls and metrics run on
         * whichever thread delivers the event.
         */
        override fun onNext(next: CameraStateObject) {

            when (next.state) {
                CameraState.RecordingStart -> {

                    // This is the point where the local isRecording flag turns true;
                    // showAdvancedControls checks it, so the flag is set before the posted UI
                    // work.
                    isRecording = true

                    activity?.runOnUiThread {
                        hideSimpleControls()
                        showAdvancedControls()
                        startIndicatorPulse()
                    }

                    // Records whether the recording started in landscape, for the advanced
                    // controls; it falls back to false when there is no camera.
                    cameraAdvancedControls?.setCanFlipInitialValue(camera?.getStartedRecordingInLandscape() ?: false)
                    camera?.getCurrentFilePath()

                    Analytics.metric(AnCatEnum.Camera, "record.start")
                    Analytics.metric(AnCatEnum.Camera, "record.start.orientation." + (if (isLandscape) "landscape" else "portrait"))
                    // The metric name includes the camera id, for example
                    // record.start.camera_id.1.
                    Analytics.metric(AnCatEnum.Camera, "record.start.camera_id." + camera?.getCurrentCameraId())
                }

                CameraState.RecordingStopped -> {

                    isRecording = false
                    // Ensures that the next show() rebuilds the camera after every stop, including
                    // stops that did not go through stopRecording.
                    BaseController.cameraNeedsRebuild = true

                    activity?.runOnUiThread {
                        showSimpleControls()
                        hideAdvancedControls()
                    }

                    // Compares with false, so a missing account skips streaming as well as an
                    // account in offline mode.
                    if(CompoundAccount.account?.offlineMode == false){
                        // the hosting activity must be a MainActivity here
                        handler as MainActivity
                        // The streamer is given the file the camera just wrote, wrapped as a
                        // VideoFile built from its URI.
                        BaseController.startStreamer(requireContext().applicationContext, handler as Activity, VideoFile.buildFromUri(context = requireContext().applicationContext, uri = camera?.getCurrentFileUri()))
                    }

                    Analytics.metric(AnCatEnum.Camera, "record.stop")
                }

                CameraState.RecordingPause -> {

                    if(!CompoundAccount.isOfflineMode())
                        BaseController.pauseStream()

                        isPaused = true
                        Analytics.metric(AnCatEnum.Camera, "record.pause")
                }

                CameraState.RecordingResume -> {
                    if(!CompoundAccount.isOfflineMode())
                        BaseController.resumeStream()
                        isPaused = false
                        startIndicatorPulse()
                        Analytics.metric(AnCatEnum.Camera, "record.resume")
                }

                CameraState.DurationUpdate -> {

                    val recordingDuration = next.data

                    activity?.runOnUiThread {
                        // getRecordRunningTime formats the duration for the timer text;
                        // lastDuration is updated on the UI thread as well.
                        cameraControlTimeLayout?.findViewById<TextView>(R.id.camera_controls_advanced_time_text)?.text = recordingDuration?.duration?.getRecordRunningTime()
                        lastDuration = recordingDuration?.duration ?: 0
                    }
                }

                CameraState.CameraFlipped -> {
                    // Toggles the stored id: 0 becomes 1, and 1 or any other value becomes 0.
                    lastUsedCameraId = if (lastUsedCameraId == 0) 1 else 0
                    Analytics.metric(AnCatEnum.Camera, "flip.clicked")
                }

                CameraState.Error -> {
                    // The error message becomes part of the metric name, or error.unknown when the
                    // event has no data.
                    Analytics.metric(AnCatEnum.Camera, "error." + (next.data?.message ?: "unknown"))
                }

                CameraState.Countdown -> {
                    InstrumentInjector.log_d("LorroVio", "Camera :: Countdown started...")
                }

                else -> {}
            }
        }
    }


    /**
     * Responds to events from the advanced camera controls
     */

    inner class AdvancedControlsObserver : BaseObserver<AdvancedCameraControlsStateObject>() {

        override fun onNext(next: AdvancedCameraControlsStateObject) {

            when (next.state) {

                AdvancedCameraControlsState.Record -> {

                    // The same Record state resumes a paused recording or starts a new one,
                    // depending on isPaused.
                    if (isPaused) {
                        resumeRecording()
                    } else {
                        startRecording()
                    }
                }
                AdvancedCameraControlsState.Stop -> {

                    // resumeStream runs before stopRecording, so a stream paused by a
                    // RecordingPause event is resumed before the recording ends.
                    BaseController.resumeStream()
                    stopRecording()
                }
                AdvancedCameraControlsState.Switch -> {

                    switchCamera()
                }

                AdvancedCameraControlsState.Pause -> {

                    pauseRecording()
                }
                else -> {
                    // States without a handler are only logged, for example Ready, Recording,
                    // Paused or Hidden, if they are reported.
                    InstrumentInjector.log_d("LorroVio", "AdvancedCameraControlStateObserver :: " + next.state.name)
                }
            }
        }
    }


    /**
     * Listens for indicator pulse animations, and repeats the sequence
     */

    inner class IndicatorPulseInAnimator : Animator.AnimatorListener {
        override fun onAnimationRepeat(animation: Animator) {

        }

        override fun onAnimationEnd(animation: Animator) {
            // A finished fade-in starts the next fade-out, which keeps the two listeners calling
            // each other.
            indicatorPulseOut()
        }

        override fun onAnimationCancel(animation: Animator) {
            // A cancelled animation leaves the indicator fully visible instead of partly faded.
            stopIndicatorPulse()
        }

        override fun onAnimationStart(animation: Animator) {

        }
    }

    inner class IndicatorPulseOutAnimator : Animator.AnimatorListener {
        override fun onAnimationRepeat(animation: Animator) {

        }

        override fun onAnimationEnd(animation: Animator) {
            // A finished fade-out starts the next fade-in; the interrupt check there decides
            // whether the loop continues.
            indicatorPulseIn()
        }

        override fun onAnimationCancel(animation: Animator) {
            // As with the fade-in listener, a cancel resets the indicator to full alpha and makes
            // it visible.
            stopIndicatorPulse()
        }

        override fun onAnimationStart(animation: Animator) {

        }
    }

}
