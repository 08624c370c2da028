/*
 * Provides the camera recording controls, laid over the preview as a RelativeLayout: a bottom bar
 * with a record area, a pause button, an elapsed-time label and a switch-camera button in separate
 * landscape and portrait forms. build must run first: it binds the layout, stores the host
 * activity and observer, applies the current mode, slides the bar in or out, and positions
 * children for the screen rotation. setMode then rewires the click listeners, so each tap sends an
 * AdvancedCameraControlsStateObject to the observer. Position rules come from UIOrientationRules,
 * keyed by the display rotation.
 */
package com.lorrovio.prod.android.views

import android.animation.Animator
import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Surface
import android.view.View
import android.widget.RelativeLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import com.lorrovio.labs.camera.CameraEngine
import com.lorrovio.prod.android.R
import com.lorrovio.prod.android.base.AdvancedCameraControlsMode
import com.lorrovio.prod.android.base.AdvancedCameraControlsState
import com.lorrovio.prod.android.base.AdvancedCameraControlsStateObject
import com.lorrovio.prod.android.base.BaseActivity
import com.lorrovio.prod.android.base.BaseController
import com.lorrovio.prod.android.base.UIOrientationRules
import com.lorrovio.prod.android.databinding.AdvancedCameraControlsBinding
import com.fullstory.instrumentation.InstrumentInjector
import com.microsoft.appcenter.utils.HandlerUtils
import io.reactivex.Observer

/**
 * attrs is asserted non-null before it reaches RelativeLayout, so the view must be built with
 * attributes, as when it is inflated from layout XML; relying on the null default throws.
 */
class AdvancedCameraControls(context: Context, attrs: AttributeSet? = null) : RelativeLayout(context, attrs!!) {

    /**
     * Stays null until build binds it, so most calls made earlier are no-ops through the safe
     * calls, but setUIOrientation casts the child layout params to non-null types and throws
     * without a binding.
     */
    private var binding: AdvancedCameraControlsBinding? = null
    private var baseActivity: BaseActivity? = null
    private var fragmentActivity: FragmentActivity? = null
    private var observer: Observer<AdvancedCameraControlsStateObject>? = null
    /**
     * Starts from the is_landscape resource in build and can be overridden by setIsLandscape; it
     * only takes effect on the next setUIOrientation or showSwitchCameraButton.
     */
    private var isLandscape = false
    private var canFlip = false
    /**
     * Set true when a slide-out finishes and false when a slide-in finishes; a cancelled animation
     * leaves it unchanged.
     */
    internal var isAnimateOff = false
    private var currentMode: AdvancedCameraControlsMode = AdvancedCameraControlsMode.Ready
    /**
     * Duration in milliseconds, shared by the slide-in and the slide-out.
     */
    private val animationDuration = 2050L
    private var switchCameraButtonVisible = true
    private var cameraEngine: CameraEngine = CameraEngine.Modern

    /**
     * Uses the FragmentActivity's display when one was given and otherwise the BaseActivity's; if
     * neither exists or no display is reachable, ROTATION_0 is returned. Each call queries the
     * display again.
     */
    private fun getDeviceOrientation(): Int {
        var rotation = Surface.ROTATION_0
        val fragmentActivity = this.fragmentActivity
        if (fragmentActivity != null) {
            fragmentActivity.window?.windowManager?.defaultDisplay?.let {
                rotation = it.rotation
            }
        } else {
            baseActivity?.let {
                it.window?.windowManager?.defaultDisplay?.let {
                    rotation = it.rotation
                }
            }
        }

        return rotation
    }

    /**
     * The order matters: the activities are stored before setUIOrientation reads the rotation
     * through them, and binding is created before setMode and the animations touch its views. A
     * mode set before build is only recorded, and it is applied here.
     */
    fun build(fragmentActivity: FragmentActivity? = null, baseActivity: BaseActivity? = null, callback: Observer<AdvancedCameraControlsStateObject>? = null, automaticallyHide: Boolean) {
        this.fragmentActivity = fragmentActivity
        this.baseActivity = baseActivity
        // Attaches generated bindings to the children this view already inflated, so the view's
        // layout must be a data binding layout.
        binding = DataBindingUtil.bind(this)
        observer = callback
        isLandscape = resources.getBoolean(R.bool.is_landscape)
        // These binding variables feed the layout's expressions, for example whether a retake is
        // offered.
        binding?.setAllowRecordingRetakes(BaseController.features.allowRetakes)
        binding?.setIsLandscape(isLandscape)
        setMode(currentMode)

        // automaticallyHide starts with the bar sliding down off screen, and the view then goes
        // GONE. Otherwise the bar slides up by its own height.
        if (automaticallyHide) {
            animateOff()
        } else {
            animateOn()
        }
        setUIOrientation()
    }

    fun setCanFlipInitialValue(value: Boolean) {
        canFlip = value
    }

    fun setIsLandscape(isLand: Boolean) {
        isLandscape = isLand
    }

    /**
     * Clears every rule listed in the remove lists and resets margins before adding the rules for
     * the current rotation, so repeated calls after a rotation do not stack conflicting rules or
     * margins.
     */
    fun setUIOrientation() {
        val bottomBarParams: RelativeLayout.LayoutParams = (binding?.cameraControlsAdvancedBottomBarLayout?.layoutParams as RelativeLayout.LayoutParams)
        val pauseParams: RelativeLayout.LayoutParams = (binding?.cameraControlsAdvancedPause?.layoutParams as RelativeLayout.LayoutParams)
        val timeParams: RelativeLayout.LayoutParams = (binding?.cameraControlsAdvancedTime?.layoutParams as RelativeLayout.LayoutParams)

        UIOrientationRules.AdvancedBottomRemoveList.getList()?.forEach {
            // Each removal is caught and logged on its own, so one failing rule does not stop the
            // rest of the list from being cleared.
            try {
                bottomBarParams.removeRule(it)
            } catch (e: Exception) {
                InstrumentInjector.log_e("LorroVio", "AdvancedCameraControls :: setUIOrientation -> Error (" + e.message + ")")
            }
        }
        UIOrientationRules.AdvancedPauseRemoveList.getList()?.forEach {
            try {
                pauseParams.removeRule(it)
            } catch (e: Exception) {
                InstrumentInjector.log_e("LorroVio", "AdvancedCameraControls :: setUIOrientation -> Error (" + e.message + ")")
            }
        }

        pauseParams.setMargins(0, 0, 0, 0)
        UIOrientationRules.AdvancedTimeRemoveList.getList()?.forEach {
            try {
                timeParams.removeRule(it)
            } catch (e: Exception) {
                InstrumentInjector.log_e("LorroVio", "AdvancedCameraControls :: setUIOrientation -> Error (" + e.message + ")")
            }
        }
        timeParams.setMargins(0, 0, 0, 0)

        // In landscape the bar becomes a vertical strip: full height, with the bar-height
        // dimension used as its width. In portrait it is full width with that dimension as its
        // height.
        if (isLandscape) {
            UIOrientationRules.advancedBottomRulesFromRotation(getDeviceOrientation())?.forEach { bottomBarParams.addRule(it) }
            bottomBarParams.height = RelativeLayout.LayoutParams.MATCH_PARENT
            bottomBarParams.width = resources.getDimensionPixelSize(R.dimen.camera_controls_advanced_bottom_bar_height)
        } else if (!isLandscape) {
            UIOrientationRules.advancedBottomRulesFromRotation(getDeviceOrientation())?.forEach { bottomBarParams.addRule(it) }
            bottomBarParams.width = RelativeLayout.LayoutParams.MATCH_PARENT
            bottomBarParams.height = resources.getDimensionPixelSize(R.dimen.camera_controls_advanced_bottom_bar_height)
        }
        binding?.cameraControlsAdvancedBottomBarLayout?.setLayoutParams(bottomBarParams)

        // Only the landscape switch button has its rules rebuilt; portrait uses the separate
        // portrait button and just swaps visibility.
        if (isLandscape) {
            val switchCameraParams = binding?.cameraControlsAdvancedSwitchCamera?.layoutParams as RelativeLayout.LayoutParams

            UIOrientationRules.AdvancedSwitchRemoveList.getList()?.forEach {
                try {
                    switchCameraParams.removeRule(it)
                } catch (e: Exception) {
                    InstrumentInjector.log_e("LorroVio", "AdvancedCameraControls :: setUIOrientation -> Error (" + e.message + ")")
                }
            }

            switchCameraParams.setMargins(0, 0, 0, 0)
            UIOrientationRules.advancedPauseButtonRulesFromRotation(getDeviceOrientation())?.forEach { pauseParams.addRule(it) }
            pauseParams.bottomMargin = resources.getDimensionPixelSize(R.dimen.camera_controls_advanced_pause_margin_end)
            UIOrientationRules.advancedSwitchButtonRulesFromRotation(getDeviceOrientation())?.forEach { switchCameraParams.addRule(it) }
            switchCameraParams.bottomMargin = resources.getDimensionPixelSize(R.dimen.camera_controls_advanced_switch_margin_bottom_land)
            // At ROTATION_90 the switch button's margin goes on the end side; every other rotation
            // puts the same amount on the start side.
            if (getDeviceOrientation() == Surface.ROTATION_90) {
                switchCameraParams.marginEnd = resources.getDimensionPixelSize(R.dimen.camera_controls_advanced_switch_margin_end)
            } else {
                switchCameraParams.marginStart = resources.getDimensionPixelSize(R.dimen.camera_controls_advanced_switch_margin_end)
            }
            binding?.cameraControlsAdvancedSwitchCamera?.setLayoutParams(switchCameraParams)
            binding?.cameraControlsAdvancedSwitchCamera?.visibility = View.VISIBLE
            binding?.cameraControlsAdvancedSwitchCameraPortrait?.visibility = View.GONE
            UIOrientationRules.advancedTimeUIRulesFromRotation(getDeviceOrientation())?.forEach { timeParams.addRule(it) }
            timeParams.topMargin = resources.getDimensionPixelSize(R.dimen.camera_controls_advanced_time_ui_margin_top)
        } else if (!isLandscape) {
            UIOrientationRules.advancedPauseButtonRulesFromRotation(getDeviceOrientation())?.forEach { pauseParams.addRule(it) }
            pauseParams.marginStart = resources.getDimensionPixelSize(R.dimen.camera_controls_advanced_pause_margin_end)
            binding?.cameraControlsAdvancedSwitchCamera?.visibility = View.GONE
            binding?.cameraControlsAdvancedSwitchCameraPortrait?.visibility = View.VISIBLE
            UIOrientationRules.advancedTimeUIRulesFromRotation(getDeviceOrientation())?.forEach { timeParams.addRule(it) }
            timeParams.marginEnd = resources.getDimensionPixelSize(R.dimen.camera_controls_advanced_time_ui_margin_end)
        }
        binding?.cameraControlsAdvancedPause?.setLayoutParams(pauseParams)
        binding?.cameraControlsAdvancedTime?.setLayoutParams(timeParams)
        // The size is passed in raw pixels because getDimension has already converted the
        // dimension resource into pixels.
        binding?.cameraControlsAdvancedTimeText?.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.camera_controls_advanced_time_ui_text_text_size))
    }

    fun show() {
        // Posted to the UI thread so observers and other threads can call it directly.
        HandlerUtils.runOnUiThread {
            this.visibility = View.VISIBLE
        }
    }

    fun hide() {
        HandlerUtils.runOnUiThread {
            this.visibility = View.GONE
        }
    }

    /**
     * translationYBy is relative, so each call moves the bar a further full height. For a bar 120
     * px tall, animateOff shifts it +120 and a later animateOn shifts it −120, back to 0. Two
     * animateOff calls in a row would leave it at +240. If the bar has not been laid out yet, its
     * height reads as 0 and nothing moves.
     */
    private fun animateOff(observer: Observer<Boolean>? = null) {
        HandlerUtils.runOnUiThread {
            val vertical = binding?.cameraControlsAdvancedBottomBarLayout?.height?.toFloat() ?: 0.0F

            binding?.cameraControlsAdvancedBottomBarLayout?.animate()?.translationYBy(vertical)?.setDuration(animationDuration)?.setListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator) {}
                // Only the end callback does any work: the view is set GONE, the flag is recorded,
                // and then the optional observer is completed.
                override fun onAnimationEnd(animation: Animator) {
                    hide()
                    isAnimateOff = true
                    observer?.onComplete()
                }
                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationStart(animation: Animator) {}
            })?.start()
        }
    }

    private fun animateOn(observer: Observer<Boolean>? = null) {
        HandlerUtils.runOnUiThread {
            // The view is made visible before the animation starts, so the slide-up can be seen
            // even after a slide-out left it GONE.
            show()
            val vertical = binding?.cameraControlsAdvancedBottomBarLayout?.height?.toFloat() ?: 0.0F
            binding?.cameraControlsAdvancedBottomBarLayout?.animate()?.translationYBy(vertical * -1)?.setDuration(animationDuration)?.setListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator) {}
                override fun onAnimationEnd(animation: Animator) {
                    isAnimateOff = false
                    observer?.onComplete()
                }
                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationStart(animation: Animator) {}
            })?.start()
        }
    }

    /**
     * Only the button matching isLandscape gets a listener that emits Switch; the other variant is
     * hidden. A listener set earlier on the other variant is not cleared here.
     */
    private fun showSwitchCameraButton() {
        switchCameraButtonVisible = true
        if (isLandscape) {
            binding?.cameraControlsAdvancedSwitchCamera?.setOnClickListener { observer?.onNext(makeState(AdvancedCameraControlsState.Switch)) }
            binding?.cameraControlsAdvancedSwitchCamera?.visibility = View.VISIBLE
            binding?.cameraControlsAdvancedSwitchCameraPortrait?.visibility = View.GONE
        } else {
            binding?.cameraControlsAdvancedSwitchCameraPortrait?.setOnClickListener { observer?.onNext(makeState(AdvancedCameraControlsState.Switch)) }
            binding?.cameraControlsAdvancedSwitchCamera?.visibility = View.GONE
            binding?.cameraControlsAdvancedSwitchCameraPortrait?.visibility = View.VISIBLE
        }
    }

    /**
     * Both variants lose their listeners, so taps no longer emit Switch.
     */
    private fun hideSwitchCameraButton() {
        binding?.cameraControlsAdvancedSwitchCamera?.visibility = View.GONE
        switchCameraButtonVisible = false
        binding?.cameraControlsAdvancedSwitchCamera?.setOnClickListener(null)
        binding?.cameraControlsAdvancedSwitchCameraPortrait?.setOnClickListener(null)
    }

    // Camera engines
    fun setCameraEngine(engine: CameraEngine) {
        cameraEngine = engine
    }

    // Set Modes
    fun setMode(mode: AdvancedCameraControlsMode) {
        currentMode = mode
        when (mode) {
            AdvancedCameraControlsMode.Ready -> {
                binding?.cameraControlsAdvancedPause?.visibility = View.GONE
                binding?.cameraControlsAdvancedPause?.background = InstrumentInjector.Resources_getDrawable(resources, R.drawable.ic_pause)
                showSwitchCameraButton()
                // The isPaused binding variable drives the layout's own paused styling; it is true
                // only in Paused.
                binding?.setIsPaused(false)
            }
            AdvancedCameraControlsMode.Recording -> {
                binding?.cameraControlsAdvancedRecordLayout?.setOnClickListener {
                    observer?.onNext(makeState(AdvancedCameraControlsState.Stop))
                }
                binding?.cameraControlsAdvancedPause?.visibility = View.VISIBLE
                binding?.cameraControlsAdvancedPause?.background = InstrumentInjector.Resources_getDrawable(resources, R.drawable.ic_pause)
                binding?.cameraControlsAdvancedPause?.setOnClickListener {
                    observer?.onNext(makeState(AdvancedCameraControlsState.Pause))
                }
                showSwitchCameraButton()
                binding?.setIsPaused(false)
            }
            AdvancedCameraControlsMode.Paused -> {
                binding?.cameraControlsAdvancedRecordLayout?.setOnClickListener {
                    observer?.onNext(makeState(AdvancedCameraControlsState.Record))
                }
                binding?.cameraControlsAdvancedPause?.visibility = View.VISIBLE
                binding?.cameraControlsAdvancedPause?.background = InstrumentInjector.Resources_getDrawable(resources, R.drawable.ic_pause_stop)
                binding?.cameraControlsAdvancedPause?.setOnClickListener {
                    observer?.onNext(makeState(AdvancedCameraControlsState.Stop))
                }
                showSwitchCameraButton()
                binding?.setIsPaused(true)
            }
            AdvancedCameraControlsMode.Hidden -> {
                hide()
            }
            else -> {}
        }
    }

    /**
     * Pairs the state with this view, so the observer can tell which controls instance sent it.
     */
    private fun makeState(state: AdvancedCameraControlsState): AdvancedCameraControlsStateObject {
        return AdvancedCameraControlsStateObject(state, this)
    }
}
