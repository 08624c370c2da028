/*
 * Shows a search bar over an embedded LivefireFragment, along with a push-notification nudge and a
 * trial-handler view. onCreateView inflates and binds the layout, builds the nudge and subscribes
 * to account state. onViewCreated then routes finished search edits to the Livefire fragment and
 * builds the trial-handler view. onResume loads the Livefire fragment on first resume and again
 * whenever BaseController.trackingNeedsUpdate is set; LivefireFragmentObserver clears the loading
 * flag and, on Closed or ErrorClick, stops the fragment and loads a new one. Search, show and hide
 * all go through the nullable livefireFragment field, so they do nothing while no fragment exists.
 */
package com.lorrovio.prod.android.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.lorrovio.labs.common.base.BaseObserver
import com.lorrovio.labs.common.fragments.LivefireFragment
import com.lorrovio.labs.common.fragments.LivefireState
import com.lorrovio.labs.common.fragments.LivefireStateObject
import com.lorrovio.prod.android.R
import com.lorrovio.prod.android.activities.MainActivity
import com.lorrovio.prod.android.base.BaseController
import com.lorrovio.prod.android.base.BaseFragment
import com.lorrovio.prod.android.base.ENavigationState
import com.lorrovio.prod.android.compound.CompoundAccount
import com.lorrovio.prod.android.compound.CompoundAccountState
import com.lorrovio.prod.android.databinding.TrackingFragmentBinding
import com.lorrovio.prod.android.views.PushNotificationNudgeState
import com.lorrovio.prod.android.views.SearchBar
import com.lorrovio.prod.android.views.SearchBarEditEvent
import com.lorrovio.prod.android.views.SearchBarState
import com.lorrovio.prod.android.views.SearchBarStateObject
import com.fullstory.instrumentation.InstrumentInjector
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class TrackingFragment : BaseFragment() {

    /**
     * Set in onCreateView and first used in onViewCreated, so it must not be read before the view
     * is created.
     */
    lateinit var searchBar : SearchBar
    /**
     * Null until onCreateView; the asynchronous callbacks use safe calls, while onViewCreated
     * force-unwraps it because it always runs after onCreateView.
     */
    var binding : TrackingFragmentBinding? = null
    /**
     * Created inside the delayed coroutine in loadTracking, and set back to null in the Closed and
     * ErrorClick stop callbacks before a reload.
     */
    var livefireFragment : LivefireFragment? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        parent = inflater.inflate(R.layout.fragment_tracking, container, false)

        // Binding must happen after parent is set, because parent is force-unwrapped here and in
        // the return below.
        binding = DataBindingUtil.bind(parent!!)
        // The search include's root is the SearchBar itself; a layout without that include throws
        // here.
        searchBar = binding!!.search!!.root

        canShowTrialHandler = true
        // The nudge reports back to PushNotificationPromptStateObserver, which starts it once it
        // reports READY.
        buildPushNotificationPrompt()

        // Every account state that arrives triggers a new trial-handling check; onError ignores
        // failures.
        CompoundAccount.connectToStateManager(CompoundAccountStateObserver())

        return parent
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        searchBar.init()
        searchBar.setObserver(object: BaseObserver<SearchBarStateObject>() {
            override fun onNext(next: SearchBarStateObject) {
                // Only TEXT_CHANGED with the AFTER event forwards text, so each edit sends a
                // single search term; other states are only logged.
                when(next.state) {
                    SearchBarState.TEXT_CHANGED -> {
                        when(next.event) {
                            SearchBarEditEvent.AFTER -> {
                                // A term typed before the Livefire fragment exists is dropped.
                                livefireFragment?.setSearchTerm(next.text)
                            }
                            else -> {

                            }
                        }
                    }
                    else -> {
                        InstrumentInjector.log_d("LorroVio", "Not observing state!")
                    }
                }

            }
        })

        // build caches the trial view's children, which must happen before anything calls
        // setStatus on it.
        binding!!.trialhandler!!.root.build()
        trialHandlerFragment = binding!!.trialhandler!!.root
    }

    override fun onResume() {
        // The first resume always loads. Later resumes reload only when the shared flag is set,
        // and they refresh the nudge instead of building it.
        if(!hasLoaded) {
            loadTracking()
            hasLoaded = true
        } else {
            if(BaseController.trackingNeedsUpdate) {
                // The flag is cleared before loading, so the next resume does not load again
                // unless something sets it anew.
                BaseController.trackingNeedsUpdate = false
                loadTracking()
            }
            updatePushNotificationPrompt()
        }

        super.onResume()
    }

    override fun show(withFade: Boolean?, runOnShow: Runnable?) {
        super.show(withFade, runOnShow)
        // Livefire is shown after the base show but hidden before the base hide, so it never stays
        // visible while the base view is hidden.
        livefireFragment?.show()
    }

    override fun hide(withFade: Boolean?, withStop: Boolean?, runOnCommit: Runnable?) {
        livefireFragment?.hide()
        super.hide(withFade, withStop, runOnCommit)
    }

    private fun loadTracking() {
        // Reuse the existing Livefire fragment unless it is no longer attached
        if(livefireFragment != null && fragmentManager?.fragments?.contains(livefireFragment) != false) {
            showTracking()
            return
        }

        // The loading state stays on until Livefire reports Ready or Opened, or until the reuse
        // path calls showTracking.
        runOnUiThread { binding?.isLoading = true }

        GlobalScope.launch(Dispatchers.Main) {
            // The 500 ms wait runs on the main dispatcher, and the GlobalScope coroutine is not
            // cancelled with the fragment.
            delay(500)
            val manager = fragmentManager ?: return@launch

            // Any earlier reference is replaced outright; the observer passed in below receives
            // all of this instance's states.
            livefireFragment = LivefireFragment()
            // When moduleContent is absent, the container falls back to the R.id.moduleContent
            // resource id. Nothing is started if the fragment has been detached before the delay
            // ends.
            livefireFragment?.start(BaseController.appEnvironment, manager, binding?.moduleContent?.id ?: R.id.moduleContent, LivefireFragmentObserver(), CompoundAccount.account?.accessToken ?: "")
        }
    }

    /**
     * Reached from the reuse path in loadTracking and from the Opened state.
     */
    private fun showTracking() {
        binding?.isLoading = false
        binding?.moduleContent?.visibility = View.VISIBLE
    }

    private fun buildPushNotificationPrompt() {
        // When there is no nudge, nothing is built, so the prompt observer never fires.
        pushNotificationNudge?.build(requireActivity(), "tracking", PushNotificationPromptStateObserver())
    }

    private fun startPushNotificationPrompt() {
        pushNotificationNudge?.start(true)
    }

    private fun updatePushNotificationPrompt() {
        pushNotificationNudge?.update()
    }

    inner class CompoundAccountStateObserver : BaseObserver<CompoundAccountState>() {
        override fun onNext(next: CompoundAccountState) {
            checkAccountStatusForTrialHandling()
        }

        override fun onError(error: Throwable) {

        }
    }

    inner class LivefireFragmentObserver : BaseObserver<LivefireStateObject>() {
        override fun onNext(next: LivefireStateObject) {
            when(next.state) {
                // Ready only ends the loading state; Opened also reveals the module container.
                LivefireState.Ready -> {
                    binding?.isLoading = false
                }
                LivefireState.Opened -> {
                    binding?.isLoading = false
                    showTracking()
                }
                LivefireState.MenuItemTapped -> {
                    // Only a non-null, non-empty video id opens stats; the cast assumes the host
                    // activity is MainActivity.
                    if(next.videoId?.isNotEmpty() == true)
                        (activity as MainActivity).launchVideoStats(next.videoId, false)
                }
                LivefireState.Closed -> {
                    // Clearing the field before loadTracking makes its reuse check fail, so a
                    // fresh fragment is created after the delay.
                    livefireFragment?.stop {
                        livefireFragment = null
                        loadTracking()
                    }
                }
                LivefireState.OpenUrl -> {
                    InstrumentInjector.log_d("LorroVio", "LivefireState :: OpenURL")
                }
                LivefireState.EmptyStateClick -> {
                    val activity = activity as MainActivity
                    activity?.runOnUiThread {
                        // Switches navigation to Camera and marks the recorder active in the nav
                        // bar, both on the UI thread.
                        BaseController.setNavigationState(ENavigationState.Camera)
                        activity?.navBarFragment?.setRecorderActive()
                    }
                }
                LivefireState.ErrorClick -> {
                    livefireFragment?.stop {
                        livefireFragment = null
                        loadTracking()
                    }
                }
                else -> {

                }
            }
        }

        override fun onError(error: Throwable) {
            InstrumentInjector.log_d("LorroVio", "TrackignFragment -> OnError :: " + error.message)
        }
    }

    inner class PushNotificationPromptStateObserver : BaseObserver<PushNotificationNudgeState>() {
        override fun onNext(next: PushNotificationNudgeState) {
            when(next) {
                // READY starts the nudge, STARTED refreshes it, and ENABLED and DISABLED keep the
                // binding flag in step with the nudge's visibility.
                PushNotificationNudgeState.READY -> {
                    startPushNotificationPrompt()
                }
                PushNotificationNudgeState.STARTED -> {
                    updatePushNotificationPrompt()
                }
                PushNotificationNudgeState.ENABLED -> {
                    binding?.setIsPushEnabled(true)
                    binding?.pushNotificationNudge?.root?.visibility = View.GONE
                }
                PushNotificationNudgeState.DISABLED -> {
                    binding?.setIsPushEnabled(false)
                    binding?.pushNotificationNudge?.root?.visibility = View.VISIBLE
                }
            }
        }

        override fun onError(error: Throwable) {
            InstrumentInjector.log_d("LorroVio", "Share :: PushNotificationFragmentState Error -> " + error.message)
        }
    }
}
