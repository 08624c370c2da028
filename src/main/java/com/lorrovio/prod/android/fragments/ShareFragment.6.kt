package com.lorrovio.prod.android.fragments

import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.lorrovio.labs.api.Api
import com.lorrovio.labs.common.base.BaseObserver
import com.lorrovio.labs.common.utils.MessageUtil
import com.lorrovio.prod.android.R
import com.lorrovio.prod.android.base.BaseController
import com.lorrovio.prod.android.base.BaseFragment
import com.lorrovio.prod.android.base.EmailVerificationPhase
import com.lorrovio.prod.android.base.ViewAnimationType
import com.lorrovio.prod.android.base.checkContentCopiedToClipboard
import com.lorrovio.prod.android.base.copyToClipboard
import com.lorrovio.prod.android.base.empty
import com.lorrovio.prod.android.base.fade
import com.lorrovio.prod.android.base.launchExternalUrl
import com.lorrovio.prod.android.base.simpleCopyToClipboard
import com.lorrovio.prod.android.compound.CompoundAccount
import com.lorrovio.prod.android.databinding.ShareRedesignFragmentBinding
import com.fullstory.instrumentation.InstrumentInjector
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch

/**
 * Holds the share screen's view binding and state flags for the animated preview primer and email
 * verification, with nested observers that react when the primer is shown or hidden.
 */
class ShareFragment : BaseFragment() {
    /**
     * Private Data
     */

    // binding
    private var binding: ShareRedesignFragmentBinding? = null
    /**
     * Marks the preview primer as fading; PreviewPrimerHideCallback resets it to false once the
     * primer is hidden.
     */
    private var animatedPreviewFading = false

    // email verification
    private var isShowingEmailVerification = false
    private var dialogFragment: DialogFragment? = null

    private val fadeTime: Long = 1500


    /**
     * Observer for the primer being shown; it never reads the emitted Boolean, so true and false
     * both lead to the same reset.
     */
    internal class PreviewPrimerShowCallback(private val fragment: ShareFragment) : BaseObserver<Boolean>() {
        override fun onNext(next: Boolean) {
            fragment.runOnUiThread {
                // start animation after short delay
                Handler(Looper.getMainLooper()).postDelayed({
                    // Runs 200 ms after posting on the main looper; each emission posts its own
                    // delayed call, so two emissions close together cause two resets.
                    fragment.resetVideoEngagement()
                }, 200)
            }
        }
    }
    /**
     * Observer for the primer being hidden; like the show callback, it ignores the emitted value.
     */
    internal class PreviewPrimerHideCallback(private val fragment: ShareFragment) : BaseObserver<Boolean>() {
        override fun onNext(next: Boolean) {
            // If binding is null this assignment is skipped, but animatedPreviewFading is still
            // cleared on the next line.
            fragment.binding?.showingAnimatedPreviewPrimer = false
            fragment.animatedPreviewFading = false
        }
    }
}
