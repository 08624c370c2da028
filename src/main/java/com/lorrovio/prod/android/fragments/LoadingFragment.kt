/*
 * Shows a loading screen whose three dots fade in one after another and then fade out in reverse.
 * Each step is a view property animation whose end listener starts the next step. Two flags shared
 * by every step drive the chain: isAnimating stops startAnimation from launching a second chain,
 * and cancelAnimation, set by cancel(), is read only when a step ends, so a stop takes effect at
 * the next step boundary. forward records whether the chain is in its fade-in or fade-out half.
 * hide() removes the whole screen, with or without a fade, and cancels the dots, while an optional
 * observer is told about button clicks.
 */
package com.lorrovio.prod.android.fragments

import android.animation.Animator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.lorrovio.labs.common.base.BaseObserver
import com.lorrovio.prod.android.R
import com.lorrovio.prod.android.base.BaseFragment
import com.lorrovio.prod.android.base.ELoadingType
import com.lorrovio.prod.android.base.LoadingState
import com.lorrovio.prod.android.databinding.LoadingFragmentBinding

/**
 * Fragment for loading screens, showing three dots that fade in and out in turn.
 */
class LoadingFragment : BaseFragment()
{
    /**
     * Null until onCreateView binds the inflated layout; every use goes through ?., so calls made
     * before then leave the dots untouched.
     */
    private var binding: LoadingFragmentBinding? = null
    private var observer: BaseObserver<LoadingState>? = null
    /**
     * Read only in each step's onAnimationEnd, so a cancel waits for the running fade to finish,
     * which can take up to animationFadeInDuration.
     */
    private var cancelAnimation: Boolean = false
    /**
     * True from startAnimation until runCancel or hide clears it; while it is true, startAnimation
     * does nothing.
     */
    private var isAnimating: Boolean = false

    private var loadingType: ELoadingType = ELoadingType.Normal
    /**
     * Length in milliseconds of every dot fade, in and out alike, so one full cycle of six fades
     * takes 6000 ms.
     */
    private var animationFadeInDuration: Long = 1000
    /**
     * True while dots 1 to 3 fade in; the end of dot 3's fade-in sets it to false, and the end of
     * dot 1's fade-out sets it back to true.
     */
    private var forward = true

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View?
    {
        val rootView = inflater.inflate(R.layout.fragment_loading, container, false)

        binding = DataBindingUtil.bind(rootView)

        // parent belongs to BaseFragment; this inner view, not rootView, is returned as the
        // fragment's view and is the one hide() fades and hides.
        parent = rootView.findViewById(R.id.fragment_loading_parent)

        return parent
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?)
    {
        super.onViewCreated(view, savedInstanceState)

        setMode(ELoadingType.Normal)

        // setMode above has already started the chain, so isAnimating makes this call do nothing.
        this.startAnimation()
    }


    fun setObserver(observer: BaseObserver<LoadingState>)
    {
        this.observer = observer
    }

    override fun hide(withFade: Boolean?, withStop:Boolean? , runOnCommit: Runnable?)
    {
        // withFade counts only when it is exactly true; null or false hides the screen at once.
        if (withFade == true)
        {
            this.parent?.animate()?.alpha(0f)?.setDuration(2000)?.setListener(object : Animator.AnimatorListener
            {
                override fun onAnimationEnd(animation: Animator)
                {
                    parent?.visibility = View.GONE

                    // Restoring alpha to 1 after hiding means the screen is fully opaque when it
                    // is made visible again.
                    parent?.alpha = 1f

                    // Clearing isAnimating lets a later startAnimation begin a new chain, while
                    // cancel() sets the flag the running chain checks when its current fade ends.
                    isAnimating = false

                    cancel()

                    runOnCommit?.run()
                }

                override fun onAnimationCancel(animation: Animator)
                {
                }

                override fun onAnimationRepeat(animation: Animator)
                {

                }

                override fun onAnimationStart(animation: Animator)
                {

                }
            })?.start()
        }
        else
        {
            parent?.visibility = View.GONE

            parent?.alpha = 1f

            this.cancel()

            // runOnCommit runs before isAnimating is cleared, so any startAnimation it triggers
            // here does nothing.
            runOnCommit?.run()

            isAnimating = false
        }
    }

    private fun onGetStartedClicked()
    {
        // With no observer set, the click is dropped.
        observer?.onNext(LoadingState.ButtonClick)
    }

    fun setMode(loadingType: ELoadingType)
    {
        this.loadingType = loadingType

        // Makes the dots container visible again, since runCancel hides it, and then starts the
        // chain if it is not already running.
        this.binding?.fragmentLoadingDots?.visibility = View.VISIBLE

        startAnimation()
    }

    fun cancel()
    {
        // Only sets a flag; the dots stop and reset when the current fade ends and runCancel runs.
        cancelAnimation = true
    }

    private fun runCancel()
    {
        // When nothing is animating this does nothing, so cancelAnimation stays true until the
        // next startAnimation clears it.
        if (isAnimating)
        {
            cancelAnimation = false

            isAnimating = false

            // Hiding the container and setting each dot's alpha to 0 means the next start begins
            // from three invisible dots.
            this.binding?.fragmentLoadingDots?.visibility = View.GONE

            this.binding?.fragmentLoadingDots1?.alpha = 0f

            this.binding?.fragmentLoadingDots2?.alpha = 0f

            this.binding?.fragmentLoadingDots3?.alpha = 0f
        }
    }

    private fun startAnimation()
    {
        if (!isAnimating)
        {
            // Clears a cancel left pending from a call made while nothing was animating, which
            // would otherwise stop the new chain after its first fade.
            cancelAnimation = false

            isAnimating = true

            this.startDot1AnimateIn()
        }
    }

    private fun startDot1AnimateIn()
    {
        // Entry step of each cycle; when it ends, the chain continues to dot 2 only while forward
        // is true.
        this.binding?.fragmentLoadingDots1?.animate()?.alpha(1f)?.setDuration(animationFadeInDuration)?.setListener(object : Animator.AnimatorListener
        {
            override fun onAnimationEnd(animation: Animator)
            {
                // Each step checks the flag before going on, so no further fade starts after
                // cancel() unless startAnimation has cleared the flag first.
                if (cancelAnimation)
                {
                    runCancel()
                }
                else
                {
                    if (forward)
                    {
                        startDot2AnimateIn()
                    }
                }
            }

            override fun onAnimationCancel(animation: Animator)
            {
            }

            override fun onAnimationRepeat(animation: Animator)
            {

            }

            override fun onAnimationStart(animation: Animator)
            {

            }
        })?.start()
    }

    private fun startDot1AnimateOut()
    {
        this.binding?.fragmentLoadingDots1?.animate()?.alpha(0f)?.setDuration(animationFadeInDuration)?.setListener(object : Animator.AnimatorListener
        {
            override fun onAnimationEnd(animation: Animator)
            {
                if (cancelAnimation)
                {
                    runCancel()
                }
                else
                {
                    if (!forward)
                    {
                        // The end of dot 1's fade-out closes a cycle: forward goes back to true
                        // and dot 1 fades in again.
                        forward = true

                        startDot1AnimateIn()
                    }
                }
            }

            override fun onAnimationCancel(animation: Animator)
            {

            }

            override fun onAnimationRepeat(animation: Animator)
            {

            }

            override fun onAnimationStart(animation: Animator)
            {

            }
        })?.start()
    }

    private fun startDot2AnimateIn()
    {
        this.binding?.fragmentLoadingDots2?.animate()?.alpha(1f)?.setDuration(animationFadeInDuration)?.setListener(object : Animator.AnimatorListener
        {
            override fun onAnimationEnd(animation: Animator)
            {
                if (cancelAnimation)
                {
                    runCancel()
                }
                else
                {
                    if (forward)
                    {
                        startDot3AnimateIn()
                    }
                }
            }

            override fun onAnimationCancel(animation: Animator)
            {
            }

            override fun onAnimationRepeat(animation: Animator)
            {

            }

            override fun onAnimationStart(animation: Animator)
            {

            }
        })?.start()
    }

    private fun startDot2AnimateOut()
    {
        this.binding?.fragmentLoadingDots2?.animate()?.alpha(0f)?.setDuration(animationFadeInDuration)?.setListener(object : Animator.AnimatorListener
        {
            override fun onAnimationEnd(animation: Animator)
            {
                if (cancelAnimation)
                {
                    runCancel()
                }
                else
                {
                    if (!forward)
                    {
                        startDot1AnimateOut()
                    }
                }
            }

            override fun onAnimationCancel(animation: Animator)
            {
            }

            override fun onAnimationRepeat(animation: Animator)
            {

            }

            override fun onAnimationStart(animation: Animator)
            {

            }
        })?.start()
    }


    private fun startDot3AnimateIn()
    {
        this.binding?.fragmentLoadingDots3?.animate()?.alpha(1f)?.setDuration(animationFadeInDuration)?.setListener(object : Animator.AnimatorListener
        {
            override fun onAnimationEnd(animation: Animator)
            {
                if (cancelAnimation)
                {
                    runCancel()
                }
                else
                {
                    if (forward)
                    {
                        // Dot 3 turns the chain around by fading out right after it fades in; dots
                        // 2 and then 1 fade out after it.
                        forward = false

                        startDot3AnimateOut()
                    }
                }
            }

            override fun onAnimationCancel(animation: Animator)
            {
            }

            override fun onAnimationRepeat(animation: Animator)
            {

            }

            override fun onAnimationStart(animation: Animator)
            {

            }
        })?.start()
    }

    private fun startDot3AnimateOut()
    {
        this.binding?.fragmentLoadingDots3?.animate()?.alpha(0f)?.setDuration(animationFadeInDuration)?.setListener(object : Animator.AnimatorListener
        {
            override fun onAnimationEnd(animation: Animator)
            {
                if (cancelAnimation)
                {
                    runCancel()
                }
                else
                {
                    if (!forward)
                    {
                        startDot2AnimateOut()
                    }
                }
            }

            override fun onAnimationCancel(animation: Animator)
            {
            }

            override fun onAnimationRepeat(animation: Animator)
            {

            }

            override fun onAnimationStart(animation: Animator)
            {

            }
        })?.start()
    }
}
