/*
 * Builds and drives the app's bottom or side navigation bar: four buttons, a coloured icon tint
 * per tab, and a sliding indicator under the active tab. onCreateView inflates and binds the
 * layout and loads the tint colours from the theme. onViewCreated wires the buttons, lays
 * everything out for the current orientation, then hides the bar. Navigation state reaches the bar
 * through onNavigationStateChanged, which resets the tints, records the state and starts an
 * indicator animation. When that animation ends, a set*Active method applies the final tint and
 * snaps the indicator into place. Layout rules flip between a horizontal portrait bar and a
 * vertical landscape bar.
 */
package com.lorrovio.prod.android.fragments

import android.animation.Animator
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

import com.lorrovio.prod.android.R
import com.lorrovio.prod.android.activities.MainActivity
import com.lorrovio.prod.android.base.BaseFragment
import com.lorrovio.prod.android.base.ENavigationState
import com.lorrovio.prod.android.databinding.NavBarBinding
import com.lorrovio.prod.android.managers.AnCatEnum
import com.lorrovio.prod.android.managers.Analytics
import com.lorrovio.prod.android.managers.ThemeManager

class NavBarFragment : BaseFragment() {
	
	private var binding : NavBarBinding? = null
	
	// Nav bar animation
	
	private var indicator     : ImageView? = null
	/**
	 * Guards the startAnimationTo* methods against overlapping runs. Each run sets it to true; the
	 * completion runnable clears it, and so does onNavigationStateChanged before it starts a new
	 * run.
	 */
	private var isAnimating   : Boolean    = false
	/**
	 * Tracks whether animateOff has slid the bar out of view, so animateOff and animateOn each
	 * take effect only once until the other runs.
	 */
	private var isAnimatedOff : Boolean    = false
	/**
	 * Set by disable() and cleared by enable(). While it is true, onNavigationStateChanged ignores
	 * every state change.
	 */
	private var isDisabled    : Boolean    = false
	
	// Nav bar colors
	
	private var stateInactive        : ColorStateList? = null
	/**
	 * The four active tints are built once in setThemeItems, so setThemeItems must run before any
	 * set*Active call. The indicator's own tint is fetched from ThemeManager again on each
	 * activation and does not use these fields.
	 */
	private var stateActiveRecorder  : ColorStateList? = null
	private var stateActiveVideos    : ColorStateList? = null
	private var stateActiveTracking  : ColorStateList? = null
	private var stateActiveSettings  : ColorStateList? = null
	
	// Nav state
	
	private var currentState  : ENavigationState = ENavigationState.Camera
	/**
	 * Written by onNavigationStateChanged but not read anywhere in this class.
	 */
	private var previousState : ENavigationState = ENavigationState.None
	
	/**
	 * Duration in milliseconds of the slide off and on. The indicator transition uses its own
	 * local 250 ms.
	 */
	private var animationDuration : Long = 250L
	
	/**
	 * When false, the startAnimationTo* methods skip the transition and apply the active state at
	 * once.
	 */
	private var canAnimate         : Boolean = true
	/**
	 * Holds a Configuration.ORIENTATION_* value. ORIENTATION_UNDEFINED is laid out the same as
	 * portrait, and any other value leaves the layout params unchanged.
	 */
	private var currentOrientation : Int     = Configuration.ORIENTATION_PORTRAIT
	
	override fun onCreateView( inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle? ): View? {
		// Orientation comes from the is_landscape boolean resource, not from the live
		// Configuration. That resource therefore decides the first layout.
		isLandscape        = resources.getBoolean(R.bool.is_landscape)
		currentOrientation = if ( isLandscape ) { Configuration.ORIENTATION_LANDSCAPE } else { if (!isLandscape) { Configuration.ORIENTATION_PORTRAIT } else { throw NoWhenBranchMatchedException() } }
		parent             = inflater.inflate( R.layout.fragment_navbar, container, false )
		// Binding the inflated view must produce a NavBarBinding. A null binding or a null parent
		// throws here.
		binding            = DataBindingUtil.bind<ViewDataBinding>( parent!! )!! as NavBarBinding
		indicator          = binding?.navBarFlatIndicatorAnimator
		
		// Needs the fragment attached, because each colour lookup calls requireContext().
		setThemeItems()
		
		// Returns the binding's root view, and falls back to the inflated view if the binding is
		// null.
		return binding?.root ?: parent
	}
	
	override fun onViewCreated( view: View, savedInstanceState: Bundle? ) {
		super.onViewCreated( view, savedInstanceState )
		
		setupButtons()
		// Applies the orientation layout only after the views exist, using the orientation read in
		// onCreateView.
		onConfigurationChanged( currentOrientation )
		
		// The base class hide() runs last, after the buttons and layout are set up.
		hide()
	}
	
	override fun setupToolbar() { }
	
	/**
	 * Each click handler logs an analytics metric, then forwards the tap to the host. The cast
	 * assumes the base class's handler is a MainActivity; any other host throws ClassCastException
	 * on tap.
	 */
	override fun setupButtons() {
		super.setupButtons()
		
		binding?.recordButton?.setOnClickListener {
			Analytics.metric( AnCatEnum.Navbar, "record.clicked" )
			( handler as MainActivity ).onNavBarRecorderTapped() // DO NOT CALL SETRECORDERACTIVE() HERE.
		}
		
		binding?.videosButton?.setOnClickListener {
			Analytics.metric( AnCatEnum.Navbar, "videos.clicked" )
			( handler as MainActivity ).onNavBarVideosTapped()
		}
		
		binding?.trackingButton?.setOnClickListener {
			Analytics.metric( AnCatEnum.Navbar, "tracking.clicked" )
			( handler as MainActivity ).onNavBarTrackingTapped()
		}
		
		binding?.settingsButton?.setOnClickListener {
			Analytics.metric( AnCatEnum.Navbar, "settings.clicked" )
			( handler as MainActivity ).onNavBarSettingsTapped()
		}
		
		// Applies the recorder tint and indicator position at startup to match the initial
		// currentState of Camera. Because currentState is Camera, the cycle(true) call inside
		// keeps the recorder icon tinted.
		setRecorderActive()
	}
	
	/**
	 * Each tint is a single-colour ColorStateList resolved from a theme attribute, so every view
	 * state shows the same colour.
	 */
	private fun setThemeItems() {
		stateInactive       = ColorStateList.valueOf( ThemeManager.getColor( requireContext(), R.attr.navbarColorInactive ) )
		stateActiveRecorder = ColorStateList.valueOf( ThemeManager.getColor( requireContext(), R.attr.navbarColorCamera   ) )
		stateActiveVideos   = ColorStateList.valueOf( ThemeManager.getColor( requireContext(), R.attr.navbarColorVideos   ) )
		stateActiveTracking = ColorStateList.valueOf( ThemeManager.getColor( requireContext(), R.attr.navbarColorTracking ) )
		stateActiveSettings = ColorStateList.valueOf( ThemeManager.getColor( requireContext(), R.attr.navbarColorSettings ) )
	}
	
	/**
	 * Public entry point for rotation. The steps run in order: content size, settings button,
	 * button row, then the indicator track and indicators. The moving indicator is set visible at
	 * the end whatever tab is active.
	 */
	fun onConfigurationChanged( orientation: Int ) {
		this.currentOrientation = orientation
		setContentOrientation()
		setSettingsOrientation()
		setButtonOrientation()
		setIndicatorsOrientation()
		indicator?.visibility = View.VISIBLE
	}
	
	/**
	 * Portrait: full width with a fixed height of nav_bar_inner_content_size. Landscape swaps the
	 * two, giving a fixed-width column of full height.
	 */
	private fun setContentOrientation() {
		val content = binding?.content
		val params  = content?.layoutParams
		
		when ( currentOrientation ) {
			
			 Configuration.ORIENTATION_UNDEFINED, Configuration.ORIENTATION_PORTRAIT -> {
				params?.width  = ViewGroup.LayoutParams.MATCH_PARENT
				params?.height = resources.getDimensionPixelSize( R.dimen.nav_bar_inner_content_size )
			 }
			
			Configuration.ORIENTATION_LANDSCAPE -> {
				params?.width  = resources.getDimensionPixelSize( R.dimen.nav_bar_inner_content_size )
				params?.height = ViewGroup.LayoutParams.MATCH_PARENT
			 }
		 }
		
		// Reassigning the params, even the same object, is what makes the view pick up the new
		// size.
		binding?.content?.layoutParams = params
	}
	
	private fun setSettingsOrientation() {
		val settingsButton = binding?.settingsButton
		// The cast assumes settingsButton exists and sits in a RelativeLayout. A null binding or
		// button makes this cast throw.
		val params         = settingsButton?.layoutParams as RelativeLayout.LayoutParams
		
		when ( currentOrientation ) {
			
			Configuration.ORIENTATION_UNDEFINED, Configuration.ORIENTATION_PORTRAIT -> {
				// Adds the centring rule for the new axis and removes the one from the other
				// orientation, so a rule left from before a rotation cannot linger. Every
				// removeRule is wrapped so an exception from it is ignored and the rest of the
				// layout still applies.
				params.addRule( RelativeLayout.CENTER_VERTICAL )
				try { params.removeRule( RelativeLayout.CENTER_HORIZONTAL ) } catch ( ignored: Exception) { }
				
				params.topMargin = 0
				// The settings margin moves from the start edge in portrait to the top edge in
				// landscape, matching the bar's direction.
				params.marginStart = resources.getDimensionPixelSize( R.dimen.nav_bar_settings_margin )
			}
			Configuration.ORIENTATION_LANDSCAPE -> {
				params.addRule( RelativeLayout.CENTER_HORIZONTAL )
				try { params.removeRule( RelativeLayout.CENTER_VERTICAL ) } catch ( ignored: Exception) {}
				
				params.topMargin = resources.getDimensionPixelSize( R.dimen.nav_bar_settings_margin )
				params.marginStart = 0
			}
		}
		
		binding?.settingsButton?.layoutParams = params
	}
	
	private fun setButtonOrientation() {
		val buttonLayout = binding?.buttonLayout
		val params = buttonLayout?.layoutParams as RelativeLayout.LayoutParams
		
		// sideMargin is the gap placed before the videos and tracking buttons along the bar's
		// axis. vertMargin, despite its name, is padding at both ends of the row in either
		// orientation.
		val sideMargin = resources.getDimensionPixelSize(R.dimen.nav_bar_button_margin)
		val vertMargin = resources.getDimensionPixelSize(R.dimen.nav_bar_button_padding)
		
		when ( currentOrientation ) {
			
			Configuration.ORIENTATION_UNDEFINED, Configuration.ORIENTATION_PORTRAIT -> {
				// CENTER_IN_PARENT stays set in both orientations. The extra axis rule is the one
				// that gets swapped.
				params.addRule( RelativeLayout.CENTER_IN_PARENT )
				params.addRule( RelativeLayout.CENTER_VERTICAL )
				
				try { params.removeRule( RelativeLayout.CENTER_HORIZONTAL ) } catch ( ignored: Exception) {}
				
				binding?.buttonLayout?.orientation = LinearLayout.HORIZONTAL
				binding?.buttonLayout?.setPadding(vertMargin, 0, vertMargin, 0)
				
				// Builds fresh LinearLayout params that copy only the width and height, so any
				// other LinearLayout settings on these buttons are reset to defaults. Example in
				// portrait: setMargins(sideMargin, 0, 0, 0) puts the gap to the left of each
				// button.
				binding?.videosButton?.layoutParams = LinearLayout.LayoutParams(binding?.videosButton?.layoutParams!!.width, binding?.videosButton?.layoutParams!!.height).apply {
					setMargins(sideMargin, 0, 0, 0)
				}
				
				binding?.trackingButton?.layoutParams = LinearLayout.LayoutParams(binding?.trackingButton?.layoutParams!!.width, binding?.trackingButton?.layoutParams!!.height).apply {
					setMargins(sideMargin, 0, 0, 0)
				}
			}
			
			Configuration.ORIENTATION_LANDSCAPE -> {
				params.addRule( RelativeLayout.CENTER_IN_PARENT )
				params.addRule( RelativeLayout.CENTER_HORIZONTAL )
				
				try { params.removeRule( RelativeLayout.CENTER_VERTICAL ) } catch ( ignored: Exception) {}
				
				binding?.buttonLayout?.orientation = LinearLayout.VERTICAL
				binding?.buttonLayout?.setPadding(0, vertMargin, 0, vertMargin)
				
				// Landscape puts the same gap above each button instead, because the row is now
				// vertical.
				binding?.videosButton?.layoutParams = LinearLayout.LayoutParams(binding?.videosButton?.layoutParams!!.width, binding?.videosButton?.layoutParams!!.height).apply {
					setMargins(0, sideMargin, 0, 0)
				}
				
				binding?.trackingButton?.layoutParams = LinearLayout.LayoutParams(binding?.trackingButton?.layoutParams!!.width, binding?.trackingButton?.layoutParams!!.height).apply {
					setMargins(0, sideMargin, 0, 0)
				}
			}
		}
		
		binding?.buttonLayout?.layoutParams = params
	}
	
	private fun setIndicatorsOrientation() {
		// bar is the full-length track along the bar edge, layout is the box holding the
		// indicators, and out is that box's content. All three must be RelativeLayout children, or
		// the casts throw.
		val bar    = binding?.indicatorBar?.layoutParams    as RelativeLayout.LayoutParams
		val layout = binding?.indicatorLayout?.layoutParams as RelativeLayout.LayoutParams
		val out    = binding?.indicatorLayoutContent?.layoutParams as RelativeLayout.LayoutParams
		
		// Holds the nav_bar_indicator_height dimension and serves as the track's thickness in both
		// orientations.
		val indicatorWidth = resources.getDimensionPixelSize(R.dimen.nav_bar_indicator_height)
		
		when ( currentOrientation ) {
			
			Configuration.ORIENTATION_UNDEFINED, Configuration.ORIENTATION_PORTRAIT -> {
				bar.width  = ViewGroup.LayoutParams.MATCH_PARENT
				bar.height = indicatorWidth
				
				bar.addRule( RelativeLayout.ALIGN_PARENT_TOP )
				bar.addRule( RelativeLayout.CENTER_HORIZONTAL )
				
				try { bar.removeRule( RelativeLayout.ALIGN_PARENT_END ) } catch ( ignored: Exception ) { }
				try { bar.removeRule( RelativeLayout.CENTER_VERTICAL  ) } catch ( ignored: Exception ) { }
				
				layout.width  = ViewGroup.LayoutParams.WRAP_CONTENT
				layout.height = indicatorWidth
				
				layout.addRule( RelativeLayout.CENTER_HORIZONTAL )
				layout.addRule( RelativeLayout.ALIGN_PARENT_TOP )
				// Aligning start and end with buttonLayout makes the indicator box span exactly
				// the button row, so indicator offsets line up with the buttons.
				layout.addRule( RelativeLayout.ALIGN_START, R.id.buttonLayout )
				layout.addRule( RelativeLayout.ALIGN_END,   R.id.buttonLayout )
				
				try { layout.removeRule( RelativeLayout.CENTER_VERTICAL   ) } catch ( ignored: Exception ) { }
				try { layout.removeRule( RelativeLayout.ALIGN_PARENT_END  ) } catch ( ignored: Exception ) { }
				try { layout.removeRule( RelativeLayout.ALIGN_TOP         ) } catch ( ignored: Exception ) { }
				try { layout.removeRule( RelativeLayout.ALIGN_BOTTOM      ) } catch ( ignored: Exception ) { }
				
				out.addRule( RelativeLayout.CENTER_HORIZONTAL )
				
				try { out.removeRule( RelativeLayout.CENTER_VERTICAL ) } catch ( ignored: Exception ) {}
				
				binding?.indicatorLayoutContent?.orientation = LinearLayout.HORIZONTAL
			}
			
			Configuration.ORIENTATION_LANDSCAPE -> {
				bar.width  = indicatorWidth
				bar.height = ViewGroup.LayoutParams.MATCH_PARENT
				
				bar.addRule( RelativeLayout.ALIGN_PARENT_END )
				bar.addRule( RelativeLayout.CENTER_VERTICAL  )
				
				try { bar.removeRule( RelativeLayout.ALIGN_PARENT_TOP      ) } catch ( ignored: Exception ) { }
				try { bar.removeRule( RelativeLayout.CENTER_HORIZONTAL ) } catch ( ignored: Exception ) { }
				
				layout.width  = indicatorWidth
				layout.height = ViewGroup.LayoutParams.WRAP_CONTENT
				
				layout.addRule( RelativeLayout.CENTER_VERTICAL )
				layout.addRule( RelativeLayout.ALIGN_PARENT_END  )
				// Landscape aligns top and bottom with buttonLayout instead, and removes the
				// start/end alignment from portrait.
				layout.addRule( RelativeLayout.ALIGN_TOP, R.id.buttonLayout )
				layout.addRule( RelativeLayout.ALIGN_BOTTOM, R.id.buttonLayout )
				
				try { layout.removeRule( RelativeLayout.CENTER_HORIZONTAL  ) } catch ( ignored: Exception ) { }
				try { layout.removeRule( RelativeLayout.ALIGN_PARENT_TOP   ) } catch ( ignored: Exception ) { }
				try { layout.removeRule( RelativeLayout.ALIGN_START        ) } catch ( ignored: Exception ) { }
				try { layout.removeRule( RelativeLayout.ALIGN_END          ) } catch ( ignored: Exception ) { }
				
				// out's params are changed in place and never reassigned, unlike bar and layout.
				out.addRule( RelativeLayout.CENTER_VERTICAL )
				
				try { out.removeRule( RelativeLayout.CENTER_HORIZONTAL ) } catch ( ignored: Exception ) {}
				
				binding?.indicatorLayoutContent?.orientation = LinearLayout.VERTICAL
			}
		}
		
		// The moving indicator and the record indicator are sized without a leading margin. The
		// videos and tracking indicators get nav_bar_indicator_margin before them.
		setIndicatorFromOrientation( binding?.navBarFlatIndicatorAnimator, true )
		setIndicatorFromOrientation( binding?.navBarFlatIndicatorRecord,   true )
		setIndicatorFromOrientation( binding?.navBarFlatIndicatorVideos )
		setIndicatorFromOrientation( binding?.navBarFlatIndicatorTracking )
		
		binding?.indicatorBar?.layoutParams    = bar
		binding?.indicatorLayout?.layoutParams = layout
	}
	
	/**
	 * Accepts either LinearLayout or RelativeLayout params. Anything else fails the second cast
	 * and throws. A skipMargin of null behaves like true, because only an explicit false adds the
	 * margin.
	 */
	private fun setIndicatorFromOrientation( flatIndicator: View?, skipMargin: Boolean? = false ) {
		if ( flatIndicator == null ) { return }
		
		val params = flatIndicator.layoutParams
		
		val linearParams   = try { params as LinearLayout.LayoutParams     } catch ( ignore: Exception ) { null }
		val relativeParams = if ( linearParams == null ) { params as RelativeLayout.LayoutParams } else { null }
		
		val indicatorWidth  = resources.getDimensionPixelSize(R.dimen.nav_bar_indicator_width)
		val indicatorHeight = resources.getDimensionPixelSize(R.dimen.nav_bar_indicator_height)
		val indicatorMargin = resources.getDimensionPixelSize(R.dimen.nav_bar_indicator_margin)
		
		when(currentOrientation) {
			
			Configuration.ORIENTATION_UNDEFINED, Configuration.ORIENTATION_PORTRAIT -> {
				// Portrait uses width by height, for example nav_bar_indicator_width ×
				// nav_bar_indicator_height. Landscape swaps them, so the indicator lies along the
				// vertical edge.
				params?.width  = indicatorWidth
				params?.height = indicatorHeight
				
				if ( skipMargin == false ) {
					( linearParams ?: relativeParams )?.setMargins( indicatorMargin, 0, 0, 0 )
				}
				
				// Relative children are pinned to the top edge and linear children get TOP
				// gravity. Both are moved to the end edge in landscape.
				relativeParams ?.addRule( RelativeLayout.ALIGN_PARENT_TOP )
				
				if ( linearParams != null ) {
					linearParams.gravity = Gravity.TOP
				}
				
				try { relativeParams?.removeRule( RelativeLayout.ALIGN_PARENT_END ) } catch ( ignored: Exception ) { }
			}
			
			Configuration.ORIENTATION_LANDSCAPE -> {
				params?.width  = indicatorHeight
				params?.height = indicatorWidth
				
				if ( skipMargin == false ) {
					( linearParams ?: relativeParams )?.setMargins( 0, indicatorMargin, 0, 0 )
				}
				
				relativeParams?.addRule( RelativeLayout.ALIGN_PARENT_END )
				
				if ( linearParams != null ) {
					linearParams.gravity = Gravity.END
				}
				
				try { relativeParams?.removeRule( RelativeLayout.ALIGN_PARENT_TOP ) } catch ( ignored: Exception ) { }
			}
		}
		
		flatIndicator.layoutParams = params
	}
	
	/**
	 * Moves the indicator at once, with no animation, to the target's absolute x in portrait or y
	 * in landscape. This follows the base class's isLandscape rather than currentOrientation.
	 */
	private fun snapIndicatorToView( view: ImageView ) {
		when(isLandscape) {
			true  -> indicator?.y = view.y
			false -> indicator?.x = view.x
		}
	}
	
	/**
	 * Animates the indicator to the position of the given view
	 */
	private fun transitionIndicator( nextIndicator: ImageView? = null, runOnCompletion: Runnable? = null ) {
		// When detached, the completion still runs, so the caller's isAnimating is cleared and its
		// active state is applied.
		if ( isAttached == false ) {
			runOnCompletion?.run()
			return
		}
		
		val duration = 250L
		
		try {
			// The axis here follows handler's isLandscape, and a null handler falls through to the
			// horizontal case. If nextIndicator is null, the indicator animates to a translation
			// of 0.
			if ( handler?.isLandscape == true ) {
				indicator?.animate()?.translationY(nextIndicator?.y ?: 0f)?.setDuration( duration )?.setListener(
					object : Animator.AnimatorListener {
						
						override fun onAnimationStart(animation: Animator) {}
						// The completion runs only from onAnimationEnd. Callers rely on it to
						// reset isAnimating and apply the tab's final state.
						override fun onAnimationEnd(animation: Animator) {
							runOnCompletion?.run()
						}
						
						override fun onAnimationCancel(animation: Animator) {}
						override fun onAnimationRepeat(animation: Animator) {}
						
					})
			} else {
				indicator?.animate()?.translationX(nextIndicator?.x ?: 0f)?.setDuration( duration )?.setListener(
					object : Animator.AnimatorListener {
						
						override fun onAnimationStart(animation: Animator) {}
						override fun onAnimationEnd(animation: Animator) {
							runOnCompletion?.run()
						}
						
						override fun onAnimationCancel(animation: Animator) {}
						override fun onAnimationRepeat(animation: Animator) {}
						
					})
			}
		} catch (e: Exception) {
			// On any exception the completion still runs, so the bar does not stay stuck with
			// isAnimating set.
			Log.e("LorroVio", "NavBar :: Could not animate -> ${e.message}")
			runOnCompletion?.run()
		}
	}
	
	/**
	 * Cycles all icons back to a non-colored state
	 */
	private fun cycle( useException: Boolean? = false ) {
		// With useException true, every icon is greyed except the one for currentState; Home and
		// Camera both keep the recorder icon. For example, currentState Videos greys recorder,
		// tracking and settings. With false or null, all four icons are greyed.
		if ( useException == true ) {
			if ( currentState == ENavigationState.Home || currentState == ENavigationState.Camera ) {  } else {
				binding?.navBarButtonRecorderImageIcon?.backgroundTintList = stateInactive
			}
			
			if ( currentState == ENavigationState.Videos ) {  } else {
				binding?.navBarButtonVideosImageIcon  ?.backgroundTintList = stateInactive
			}
			
			if ( currentState == ENavigationState.Tracking ) {  } else {
				binding?.navBarButtonTrackingImageIcon?.backgroundTintList = stateInactive
			}
			
			if ( currentState == ENavigationState.Settings ) {  } else {
				binding?.settingsButtonImage?.backgroundTintList = stateInactive
			}
			
		} else {
			binding?.navBarButtonRecorderImageIcon?.backgroundTintList = stateInactive
			binding?.navBarButtonVideosImageIcon  ?.backgroundTintList = stateInactive
			binding?.navBarButtonTrackingImageIcon?.backgroundTintList = stateInactive
			binding?.settingsButtonImage?.backgroundTintList = stateInactive
		}
	}
	
	fun animateOff() {
		
		if ( isAnimatedOff ) { return }
		
		// Slides the bar down by its own height. If it has not been laid out yet, the height is 0,
		// so nothing moves but the flag still flips.
		val height = parent?.height
		parent?.animate()?.setDuration( animationDuration )?.translationYBy( height?.toFloat() ?: 0f )?.start()
		isAnimatedOff = true
	}
	
	fun animateOn() {
		
		if ( isAnimatedOff == false ) { return }
		
		val height = parent?.height
		// Moves back by the current height. This returns to the starting point only if the height
		// has not changed since animateOff.
		parent?.animate()?.setDuration( animationDuration )?.translationYBy( (-(height ?: 0)).toFloat() )?.start()
		isAnimatedOff = false
	}
	
	fun enable() {
		binding?.recordButton?.isEnabled = true
		binding?.videosButton?.isEnabled = true
		binding?.trackingButton?.isEnabled = true
		binding?.settingsButton?.isEnabled = true
		isDisabled = false
		// Greys all icons first, then re-tints only the current tab. A state that matches no tab,
		// such as None, sends the bar back to disabled.
		cycle()
		
		// Set active state for the current
		
		when(currentState) {
			ENavigationState.Home     -> setRecorderActive()
			ENavigationState.Camera   -> setRecorderActive()
			ENavigationState.Videos   -> setVideosActive()
			ENavigationState.Tracking -> setTrackingActive()
			ENavigationState.Settings -> setSettingsActive()
			else -> disable()
		}
	}
	
	fun disable() {
		binding?.recordButton?.isEnabled = false
		binding?.videosButton?.isEnabled = false
		binding?.trackingButton?.isEnabled = false
		binding?.settingsButton?.isEnabled = false
		isDisabled = true
		// Leaves currentState unchanged, so a later enable() restores the same tab.
		cycle()
	}
	
	override fun show( withFade: Boolean?, runOnShow: Runnable? ) {
		if ( isAttached == false ) { return }
		
		// Slides the bar back in before the base show(), so a bar that animateOff had moved is
		// visible when shown.
		if ( isAnimatedOff ) {
			animateOn()
			super.show( withFade, runOnShow )
		} else {
			super.show( withFade, runOnShow )
		}
	}
	
	/**
	 * Tints the recorder icon, snaps the indicator to the record slot and recolours it, then greys
	 * the other icons. Any exception is swallowed, leaving the tints partly applied.
	 */
	fun setRecorderActive() {
		if ( isAttached == false ) { return }
		
		try {
			binding?.navBarButtonRecorderImageIcon?.backgroundTintList = stateActiveRecorder
			binding?.navBarFlatIndicatorRecord?.let {
				snapIndicatorToView(it)
				indicator?.backgroundTintList = ColorStateList.valueOf( ThemeManager.getColor( requireContext(), R.attr.navbarColorCamera ) )
			}
			
			cycle(true)
		} catch ( ignore: Exception ) { }
	}
	
	private fun startAnimationToRecorder() {
		
		if ( isAnimating == true || isAttached == false ) { return }
		
		isAnimating            = true
		indicator?.visibility  = View.VISIBLE
		
		// The target slot is looked up by id under the inflated view, so the indicator moves to
		// where the record indicator was laid out.
		val nextIndicator = parent?.findViewById<ImageView>(R.id.nav_bar_flat_indicator_record)
		
		if ( canAnimate ) {
			// The runnable clears isAnimating before activating, so a later state change is not
			// blocked.
			transitionIndicator(nextIndicator, Runnable {
				isAnimating = false
				setRecorderActive()
			})
		} else {
			isAnimating = false
			setRecorderActive()
		}
	}
	
	/**
	 * Same steps as setRecorderActive for the videos slot, except that a failure is logged instead
	 * of silently ignored.
	 */
	fun setVideosActive() {
		if ( isAttached == false ) { return }
		
		try {
			binding?.navBarButtonVideosImageIcon?.backgroundTintList = stateActiveVideos
			binding?.navBarFlatIndicatorVideos?.let {
				snapIndicatorToView(it)
				indicator?.backgroundTintList = ColorStateList.valueOf( ThemeManager.getColor( requireContext(), R.attr.navbarColorVideos ) )
			}
			
			cycle(true)
		} catch ( ex: Exception ) {
			Log.e("LorroVio", "An occurred while setting videos active (setVideosActive()) :: ${ex.message}")
		}
	}
	
	private fun startAnimationToVideos() {
		
		if ( isAnimating == true || isAttached == false ) { return }
		
		isAnimating = true
		
		val nextIndicator = parent?.findViewById<ImageView>(R.id.nav_bar_flat_indicator_videos)
		indicator?.visibility = View.VISIBLE
		
		if ( canAnimate ) {
			transitionIndicator(nextIndicator, Runnable {
				isAnimating = false
				setVideosActive()
			})
		} else {
			isAnimating = false
			setVideosActive()
		}
	}
	
	/**
	 * Has no try/catch, unlike the recorder and videos versions, so an exception here reaches the
	 * caller.
	 */
	fun setTrackingActive() {
		if ( isAttached == false ) { return }
		
		binding?.navBarButtonTrackingImageIcon?.backgroundTintList = stateActiveTracking
		binding?.navBarFlatIndicatorTracking?.let {
			snapIndicatorToView(it)
			indicator?.backgroundTintList = ColorStateList.valueOf( ThemeManager.getColor( requireContext(), R.attr.navbarColorTracking ) )
		}

		cycle(true)
	}
	
	private fun startAnimationToTracking() {
		
		if ( isAnimating == true || isAttached == false ) { return }
		
		isAnimating = true
		
		val nextIndicator = parent?.findViewById<ImageView>(R.id.nav_bar_flat_indicator_tracking)
		
		indicator?.visibility = View.VISIBLE
		
		if ( canAnimate ) {
			transitionIndicator(nextIndicator, Runnable {
				isAnimating = false
				setTrackingActive()
			})
		} else {
			isAnimating = false
			setTrackingActive()
		}
	}
	
	/**
	 * Settings has no indicator slot, so the indicator is hidden. No cycle call runs here;
	 * onNavigationStateChanged has already greyed the icons before calling this.
	 */
	fun setSettingsActive() {
		
		if ( isAttached == false ) { return }
		
		indicator?.visibility = View.GONE
		binding?.settingsButtonImage?.backgroundTintList = stateActiveSettings
	}
	
	override fun onNavigationStateChanged(state: ENavigationState) {
		
		// A repeated state, a detached fragment or a disabled bar causes no change at all. While
		// disabled, even currentState is not updated.
		if ( currentState == state || isAttached == false || isDisabled ) { return }
		
		cycle()
		
		previousState = currentState
		currentState  = state
		// Forcing isAnimating to false lets the new transition start even if the previous one has
		// not finished.
		isAnimating   = false
		
		when(state) {
			// Home and Camera share the recorder tab. Settings skips the animation, and any other
			// state leaves every icon grey.
			ENavigationState.Home     -> startAnimationToRecorder()
			ENavigationState.Camera   -> startAnimationToRecorder()
			ENavigationState.Videos   -> startAnimationToVideos()
			ENavigationState.Tracking -> startAnimationToTracking()
			ENavigationState.Settings -> setSettingsActive()
			else -> {}
		}
	}
}
