/*
 * Shows the account settings screen: the user's name and email, a subscription label, buy and
 * contact actions, and a delete account panel hosted in a child frame. Subscription options are
 * fetched when the view is created and kept as a local fallback list. The subscription name is
 * fetched on each resume, and the last response to arrive sets the shown label. On later resumes
 * the account is revalidated, and the content is refilled when the account state notifies. The
 * delete panel is tracked by isShowingChild and showingDeleteRequest together, and back presses
 * and keyboard changes read both.
 */
package com.lorrovio.prod.android.fragments.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil

import com.android.volley.Request
import com.android.volley.toolbox.StringRequest
import com.android.volley.toolbox.Volley
import com.lorrovio.labs.common.base.BaseObserver
import com.lorrovio.labs.common.enums.Environment
import com.lorrovio.labs.common.utils.UrlUtil
import com.lorrovio.prod.android.R
import com.lorrovio.prod.android.base.BaseApplication
import com.lorrovio.prod.android.base.BaseController
import com.lorrovio.prod.android.base.BaseFragment
import com.lorrovio.prod.android.compound.CompoundAccount
import com.lorrovio.prod.android.compound.CompoundAccountState
import com.lorrovio.prod.android.databinding.FragmentAccountBinding
import com.lorrovio.prod.android.fragments.SettingsFragment
import com.lorrovio.prod.android.managers.AnCatEnum
import com.lorrovio.prod.android.managers.Analytics
import com.fullstory.instrumentation.InstrumentInjector
import com.google.gson.Gson

/**
 * settings may be null; then closing, back presses and content updates that go through its
 * activity do nothing.
 */
class AccountFragment(val settings: SettingsFragment? = null) : BaseFragment() {
    /**
     * Stays empty until the options request succeeds. It is read only by the name request's error
     * fallback.
     */
    private var subscriptionList: Array<SettingsSubAccountSubscriptionModel> = arrayOf()
    private var binding: FragmentAccountBinding? = null
    /**
     * Set together with binding's isShowingChild once the delete panel has finished showing, and
     * cleared together with it on hide.
     */
    private var showingDeleteRequest: Boolean = false
    private var deleteAccountFragment: DeleteAccountFragment? = null
    private var showingPurchase: Boolean = false
    
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.bind(inflater.inflate(R.layout.fragment_account, null))
        
        // The listener only logs, but setting it makes the root clickable, so taps on empty space
        // are consumed here and do not reach views underneath.
        binding?.root?.setOnClickListener {
            InstrumentInjector.log_d("Clipmail", "AccountFragment :: Binding.Root() -> OnClickListener")
        }
        
        // Runs once per view creation, not on every resume.
        getSubscriptionOptions()
        
        return binding?.root
    }
    
    override fun onResume() {
        super.onResume()
        
        binding?.isLoading = true
        
        // On the first resume the content is filled from the current account at once. Later
        // resumes wait for revalidation before refilling.
        if (!hasLoaded) {
            setupContentValues()
            getSubscriptionName()
            hasLoaded = true
            
            binding?.isLoading = false
        }
        else {
            binding?.isLoading = true
            
            // The observer is registered before requireValidation is called, so any state change
            // that call emits is caught, and loading ends only then.
            CompoundAccount.connectToStateManager(object: BaseObserver<CompoundAccountState>() {
                override fun onAny() {
                    setupContentValues()
                    getSubscriptionName()
                    
                    binding?.isLoading = false
                }
            })
            CompoundAccount.requireValidation()
        }
        
        getSubscriptionName()
    }
    
    override fun onBackPressed() {
        // If the delete panel is open, back closes just that panel; otherwise it asks settings to
        // hide this whole screen.
        if (binding?.isShowingChild == true) {
            hideDeleteAccount()
        }
        else {
            settings?.hideAccountFragment()
        }
    }
    
    fun close(runOnStop: Runnable? = null) {
        super.stop(runOnStop)
    }
    
    override fun onKeyboardVisibilityChanged(isOpen: Boolean) {
        super.onKeyboardVisibilityChanged(isOpen)
        
        // A null binding gives null here, not false, so it does not return. Forwarding still also
        // needs showingDeleteRequest.
        if (binding?.isShowingChild == false) {
            return
        }
        
        if (showingDeleteRequest) {
            deleteAccountFragment?.onKeyboardVisibilityChanged(isOpen)
        }
    }
    
    override fun setupButtons() {
        binding?.closeBtn?.setOnClickListener {
            settings?.hideAccountFragment()
        }

        // The subscription row, the button and its caret share this listener, so all three log the
        // same metric and open subscriptions.
        val buyNow = View.OnClickListener {
            Analytics.metric(AnCatEnum.Settings, "buynow.clicked")
            BaseApplication.launchSubscriptions(activity)
        }
        binding?.subscriptionLayout?.setOnClickListener(buyNow)
        binding?.buyNowButton?.setOnClickListener(buyNow)
        binding?.buyNowCaret?.setOnClickListener(buyNow)
        
        binding?.deleteAccountBtn?.setOnClickListener {
            showDeleteAccount()
        }

        binding?.footer?.setOnClickListener {
            Analytics.metric(AnCatEnum.Settings, "contact_us.clicked")
            BaseController.launchZendesk(settings?.activity!! as AppCompatActivity, asHelpCenter = true, withSupport = true)
        }
    }
    
    private fun setupContentValues() {
        settings?.activity?.runOnUiThread {
            // String.format prints a null name part as the word null, so an account with no last
            // name shows its first name followed by "null".
            binding?.username = String.format("%s %s", CompoundAccount.account?.firstName, CompoundAccount.account?.lastName)
            binding?.email = CompoundAccount.account?.username
            
            val isTrialing = CompoundAccount.isTrial()
            if (isTrialing) {
                // A missing day count becomes 0, which counts as not expired. For example, -1
                // gives "Expired Trial" and 0 or 3 give "Free Trial".
                val daysLeftOnTrial = CompoundAccount.account?.daysLeftInTrial ?: 0
                val trialExpired = daysLeftOnTrial < 0
                
                binding?.hasActiveSubscription = false
                binding?.subscriptionType = if (trialExpired) "Expired Trial" else "Free Trial"
                binding?.isTrialExpired = trialExpired
            }
            else if (!isTrialing) {
                // Not trialing means the account has an active subscription
                binding?.hasActiveSubscription = true
            }
        }
    }
    
    private fun getSubscriptionOptions() {
        // The subscription list comes from the environment's mobile config host.
        val url = UrlUtil.getMobileConfigUrl(BaseController.appEnvironment) + "/subscriptions"
        // The JSON array body replaces subscriptionList, then the screen content is refilled. On
        // error only the status code is logged, and the list keeps its old value.
        val getSubscriptionOptionsRequest = StringRequest(Request.Method.POST, url,
                { result ->
                    subscriptionList = Gson().fromJson(result, Array<SettingsSubAccountSubscriptionModel>::class.java)
                    setupContentValues()
                }, { error ->
            InstrumentInjector.log_d("Clipmail", "Subscriptions Error :: ${error.networkResponse?.statusCode}")
        }
        )
        
        // A new request queue is created for each call.
        Volley.newRequestQueue(context).add(getSubscriptionOptionsRequest)
    }
    
    private fun getSubscriptionName() {
        val clientId = CompoundAccount.clientId
        // The name comes from the environment's api host.
        val requestURL = UrlUtil.getApiUrl(BaseController.appEnvironment) + "subscription/name?clientId=$clientId"
        
        // On success the returned name overwrites subscriptionType, including a "Free Trial" or
        // "Expired Trial" label written by setupContentValues earlier.
        val settingsSubscriptionRequest = StringRequest(Request.Method.GET, requestURL,
                { response ->
                    settings?.activity?.runOnUiThread {
                        val subscriptionType = Gson().fromJson(response, SubTypeModel::class.java)
                        binding?.subscriptionType = subscriptionType.name
                    }
                }, {
            settings?.activity?.runOnUiThread {
                // Fall back to the locally known subscription options, then to the default name
                var subscriptionName: String? = null
                // The first option whose id matches the account's subscription supplies the name.
                // With an empty list, or no match, the default SubTypeModel name is used.
                for (option in subscriptionList) {
                    if (option.id == CompoundAccount.account?.subscription) {
                        subscriptionName = option.name
                        break
                    }
                }
                binding?.subscriptionType = subscriptionName ?: SubTypeModel().name
            }
        })
        
        Volley.newRequestQueue(context).add(settingsSubscriptionRequest)
    }
    
    private fun showDeleteAccount() {
        if (fragmentManager == null) {
            InstrumentInjector.log_e("Clipmail", "AccountFragment :: Show Delete Account -> Fragment Manager is null!")
            return
        }
        else if (binding?.isShowingChild == true || showingDeleteRequest) {
            return
        }
        
        deleteAccountFragment = DeleteAccountFragment()
        // The panel goes into the binding's child frame, or into R.id.childFrame when the binding
        // is null.
        deleteAccountFragment!!.build(fragmentManager!!, binding?.childFrame?.id ?: R.id.childFrame) {
            deleteAccountFragment?.handler = handler
            
            // When the panel signals close, it is hidden by the same path a back press uses.
            deleteAccountFragment?.setCloseObserver(object : BaseObserver<Boolean>() {
                override fun onNext(value: Boolean) {
                    hideDeleteAccount()
                }
            })
            deleteAccountFragment?.show(null) {
                activity?.runOnUiThread {
                    binding?.isShowingChild = true
                    showingDeleteRequest = true
                    
                    binding?.isLoading = false
                }
            }
        }
    }
    
    internal fun hideDeleteAccount() {
        // The reference and both flags are cleared only after the panel has stopped. With no
        // panel, nothing changes.
        deleteAccountFragment?.stop {
            activity?.runOnUiThread {
                deleteAccountFragment = null
                
                binding?.isShowingChild = false
                showingDeleteRequest = false
            }
        }
    }
}
