/*
 * Walks the user through deleting their account in steps: a rationale screen, a confirmation where
 * they retype their username, a server request, and a success screen. Each step is a
 * DeleteAccountState; changeState stores it, and runState clears the binding flags, raises the
 * flag for that step and attaches that step's button handlers. Every way out goes through close,
 * which only emits true on the observer given to setCloseObserver. The host must register that
 * observer before any close or cancel button has an effect.
 */
package com.lorrovio.prod.android.fragments.settings

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.lorrovio.labs.api.Api
import com.lorrovio.labs.common.base.BaseObserver
import com.lorrovio.labs.common.utils.MessageUtil
import com.lorrovio.prod.android.R
import com.lorrovio.prod.android.base.BaseFragment
import com.lorrovio.prod.android.base.isValidEmailAddress
import com.lorrovio.prod.android.compound.CompoundAccount
import com.lorrovio.prod.android.databinding.DeleteAccountFragmentBinding
import com.fullstory.instrumentation.InstrumentInjector
import io.reactivex.Observer

class DeleteAccountFragment : BaseFragment() {

    private var binding: DeleteAccountFragmentBinding? = null
    private var enforceFirebaseValidation: Boolean = false

    private var showingMessage = false

    /**
     * Null until setCloseObserver is called; while it is null, close does nothing.
     */
    private var closeObserver: Observer<Boolean>? = null

    /**
     * Starts at READY, which runState handles through its else branch and shows the rationale
     * panel for.
     */
    private var currentState: DeleteAccountState = DeleteAccountState.READY

    private var firestoreQueueType: String = "account_deletion"
    private var firestoreQueueExpiration: Long = 60 * 60

    fun setCloseObserver(observer: Observer<Boolean>) {
        this.closeObserver = observer
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.bind(inflater.inflate(R.layout.fragment_delete_account, null))

        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Stop click events from passing through
        binding?.root?.setOnClickListener { InstrumentInjector.log_d("LorroVio", "DeleteAccountFragment :: Binding.Root() -> OnClickListener") }

        binding?.closeBtn?.setOnClickListener {
            this.close()
        }
    }

    /**
     * Only acts on the confirmation step: the submit and cancel buttons are hidden while the
     * keyboard is up and shown again when it goes away, so typing the username is not crowded by
     * them.
     */
    override fun onKeyboardVisibilityChanged(isShown: Boolean) {
        super.onKeyboardVisibilityChanged(isShown)

        if (currentState != DeleteAccountState.CONFIRMING) return

        val visiblity = if (isShown) {
            View.GONE
        }
        else {
            View.VISIBLE
        }

        binding?.confirmationSubmitButton?.visibility = visiblity
        binding?.confirmationCancelButton?.visibility = visiblity
    }

    /**
     * Draws the READY step only while the base hasLoaded flag is false, so coming back to the
     * fragment keeps the current step instead of restarting at the rationale.
     */
    override fun onResume() {
        super.onResume()
        if (!hasLoaded)
            changeState(DeleteAccountState.READY)

        hasLoaded = true
    }

    /**
     * Clears every step flag so only the new step's panel is shown; isShowingError is left alone,
     * so an error shown on the confirmation step stays until a valid submit clears it.
     */
    private fun resetStateUI() {
        binding?.isShowingRationale = false
        binding?.isShowingConfirmation = false
        binding?.isShowingSuccess = false
        binding?.isRequesting = false
        binding?.isLoading = false
        showingMessage = false
    }

    /**
     * Each entry into a step sets that step's click listeners again; setOnClickListener replaces
     * the earlier listener on the same button, so handlers do not pile up.
     */
    private fun runState() {
        resetStateUI()

        binding?.isLoading = true

        when (currentState) {
            DeleteAccountState.CONFIRMING -> {
                binding?.isShowingConfirmation = true

                handleConfirmingState()
            }
            DeleteAccountState.REQUESTING -> {
                binding?.isRequesting = true

                requestAccountDeletionFromApi()
            }
            DeleteAccountState.REQUEST_SUCCESS -> {
                binding?.isShowingSuccess = true

                handleRequestSuccessState()
            }
            else -> {
                // Default state
                binding?.isShowingRationale = true

                // READY and REQUEST_FAILURE both reach this branch, as does any other constant not
                // matched above.
                handleDefaultState()
            }
        }

        // The request step sets isLoading itself and its callbacks clear it again, so this line is
        // not the only place the flag is reset.
        binding?.isLoading = false
    }

    private fun changeState(newState: DeleteAccountState) {
        currentState = newState

        runState()
    }

    private fun close() {
        closeObserver?.onNext(true)
    }

    private fun handleDefaultState() {
        binding?.goBackButton?.setOnClickListener { close() }

        binding?.continueButton?.setOnClickListener { changeState(DeleteAccountState.CONFIRMING) }
    }

    private fun handleConfirmingState() {
        binding?.confirmationCancelButton?.setOnClickListener {
            close()
        }

        binding?.confirmationSubmitButton?.setOnClickListener {
            val username = binding?.confirmationEditText?.text?.toString()

            // Rejects the entry when the email helper reports it invalid or when the text is not
            // equal to the signed-in account's username; either way the user stays on this step.
            if (username?.isValidEmailAddress() == false || username != CompoundAccount.account?.username) {
                MessageUtil.show(activity as Context, "Oops!", resources.getString(R.string.delete_error_username_wrong), 0)
                return@setOnClickListener
            }

            binding?.isShowingError = false

            // move to next state
            changeState(DeleteAccountState.REQUESTING)
        }
    }

    private fun handleRequestSuccessState() {
        binding?.successDoneButton?.setOnClickListener {
            close()
        }
    }

    /**
     * Success moves to REQUEST_SUCCESS; failure goes back to CONFIRMING, which re-attaches the
     * confirmation handlers so the user can submit again.
     */
    private fun requestAccountDeletionFromApi() {
        binding?.isLoading = true

        Api.account.v2.requestAccountDeletion(object : BaseObserver<String>() {
            override fun onNext(next: String) {
                binding?.isLoading = false

                // Proceed with Success
                changeState(DeleteAccountState.REQUEST_SUCCESS)
            }

            override fun onError(error: Throwable) {
                binding?.isLoading = false

                // Show error
                changeState(DeleteAccountState.CONFIRMING)
                // Set after changeState because that call redraws the confirmation panel;
                // resetStateUI does not clear this flag, so the error stays visible.
                binding?.isShowingError = true
            }
        })
    }
}
