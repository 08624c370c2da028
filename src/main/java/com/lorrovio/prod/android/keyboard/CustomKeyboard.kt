/*
 * Runs an input method whose view lets a signed-in user browse their videos by label and insert a
 * video link into the current text field, with a bottom bar for space, return, backspace and
 * switching to another keyboard. onCreateInputView inflates and wires the layout, and the first
 * onWindowShown calls loadAccount, which refreshes the token and account details and then picks
 * one screen: the video list, the trial splash, the status splash or the login splash. Screen
 * changes, loads and banners are posted to the main looper through runOnUiThread and toggle flags
 * on the shared binding. The video adapter and the folder dropdown report back through two inner
 * observers, which update loading flags, reload for a newly tapped label or commit the tapped
 * video's link through currentInputConnection. A stored boolean preference decides whether the
 * record tab opens the app directly or shows the camera splash first.
 */
package com.lorrovio.prod.android.keyboard

import android.animation.Animator
import android.content.ClipData
import android.content.ClipDescription
import android.content.ClipboardManager
import android.content.res.ColorStateList
import android.inputmethodservice.InputMethodService
import android.inputmethodservice.KeyboardView
import android.os.Handler
import android.os.Looper
import android.os.StrictMode
import android.view.View
import android.view.ViewTreeObserver
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.ExtractedText
import android.view.inputmethod.ExtractedTextRequest
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.view.inputmethod.EditorInfoCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lorrovio.labs.api.Api
import com.lorrovio.labs.api.Video
import com.lorrovio.labs.api.AccountDetails
import com.lorrovio.labs.api.classes.Folder
import com.lorrovio.labs.common.base.BaseObserver
import com.lorrovio.labs.common.utils.MessageUtil
import com.lorrovio.labs.common.utils.SharedPrefUtil
import com.lorrovio.prod.android.R
import com.lorrovio.prod.android.adapters.VideoAdapter
import com.lorrovio.prod.android.adapters.VideoAdapterState
import com.lorrovio.prod.android.base.BaseApplication
import com.lorrovio.prod.android.base.BaseController
import com.lorrovio.prod.android.base.getVideoUrl
import com.lorrovio.prod.android.base.isAllLabels
import com.lorrovio.prod.android.compound.CompoundAccount
import com.lorrovio.prod.android.database.AdvancedSettingsDao
import com.lorrovio.prod.android.databinding.CustomKeyboardBinding
import com.lorrovio.prod.android.managers.AnCatEnum
import com.lorrovio.prod.android.managers.Analytics
import com.lorrovio.prod.android.views.CustomFolderDropDown
import com.lorrovio.prod.android.views.CustomFolderDropDownState
import com.lorrovio.prod.android.views.CustomFolderDropDownStateObject
import com.lorrovio.prod.android.views.GridSpacingItemDecoration
import com.fullstory.instrumentation.InstrumentInjector

class CustomKeyboard : InputMethodService(), KeyboardView.OnKeyboardActionListener {
    /**
     * Recomputed in onStartInputView whenever an EditorInfo is supplied; with a null EditorInfo it
     * keeps the value from the previous field.
     */
    private var supportsAnimatedGIF : Boolean = false
    private var adapter: VideoAdapter? = null
    private var customLabelDropdown: CustomFolderDropDown? = null
    /**
     * Null means no specific label, so loadVideos passes a null folder id; the dropdown observer
     * maps the all-labels folder to null as well.
     */
    private var currentLabel: Folder? = null

    private var pageSize: Int = 100
    /**
     * Guards loadAccount in onWindowShown; loadLogin resets it to false.
     */
    private var hasLoadedAccount: Boolean = false
    private var useHtml = false

    /**
     * Stays null until onCreateInputView binds the inflated layout, which is why every access goes
     * through safe calls.
     */
    var binding : CustomKeyboardBinding? = null

    /**
     * Each settings getter below calls get() afresh on every use, and a missing settings row reads
     * as false.
     */
    private fun getDao() : AdvancedSettingsDao {
       return BaseController.appDB.advancedSettingsDao()
    }

    override fun onCreateInputView(): View? {
        // Replaces the current thread policy with one that permits every operation.
        val policy = StrictMode.ThreadPolicy.Builder().permitAll().build()
        StrictMode.setThreadPolicy(policy)
        val view = layoutInflater.inflate(R.layout.custom_keyboard, null)
        binding = DataBindingUtil.bind(view)

        // The cast is non-nullable, so a layout without keyboardDropdown, or a failed bind, makes
        // onCreateInputView throw.
        customLabelDropdown = binding?.root?.findViewById<View>(R.id.keyboardDropdown) as CustomFolderDropDown

        // The adapter is created here, before any account load can reach loadVideos and call
        // adapter?.startLoad.
        setupRecyclerview()
        setupButtons()
        setupBars()
        setupSwipeRefresh()

        return view
    }

    override fun onWindowShown() {
        super.onWindowShown()

        // The account is loaded once per service instance; later shows of the window keep whatever
        // screen is already displayed, except the login splash, which loads the account again.
        if(!hasLoadedAccount){
            hasLoadedAccount = true
            loadAccount()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onStartInputView(info: EditorInfo?, restarting: Boolean) {
        super.onStartInputView(info, restarting)

        if (info != null) {
            // Scans the content MIME types the editor accepts; compareMimeTypes also matches
            // wildcard entries such as a type ending in a star, and the loop stops at the first
            // match.
            val mimeTypes = EditorInfoCompat.getContentMimeTypes(info)
            supportsAnimatedGIF = false
            for (mime in mimeTypes){
                if ((ClipDescription.compareMimeTypes(mime, "image/jpg"))) {
                    supportsAnimatedGIF = true
                    break
                }
            }
        }
    }

    /**
     * Always posts, even when already on the main thread, so the runnable runs after the current
     * message finishes rather than immediately; nested calls therefore run one post later still.
     */
    fun runOnUiThread(runnable: Runnable) {
        Handler(Looper.getMainLooper()).post(runnable)
    }

    private fun getUseAdvancedKeyboard(): Boolean {
        return getDao().get()?.allowAdvancedKeyboard ?: false
    }

    private fun getSubstituteAdvancedCamera() : Boolean {
        return getDao().get()?.substitutePowerCameraForKeyboard ?: false
    }

    private fun getAllowPowerCamera() : Boolean {
        return getDao().get()?.allowPowerCamera ?: false
    }

    private fun setupButtons(){
        val standard = binding?.topbar?.findViewById<RelativeLayout?>(R.id.standard);

        standard?.setOnClickListener {
            handleTopBannerClick()
        }
    }

    private fun setupRecyclerview(){
        adapter = VideoAdapter(this)
        adapter?.isCompact = true
        adapter?.setObserver(VideoAdapterObserver())

        binding?.recyclerView?.isNestedScrollingEnabled = false
        binding?.recyclerView?.setAdapter(adapter)
        binding?.recyclerView?.setItemAnimator(DefaultItemAnimator())
        binding?.recyclerView?.getViewTreeObserver()?.addOnScrollChangedListener(
            ViewTreeObserver.OnScrollChangedListener { onScrollChanged() })

        // A GridLayoutManager with a span count of 1 and vertical orientation lays items out as a
        // single column.
        val linearLayoutManager = GridLayoutManager(applicationContext, 1)

        linearLayoutManager.setOrientation(RecyclerView.VERTICAL)
        binding?.recyclerView?.setLayoutManager(linearLayoutManager)
        binding?.recyclerView?.addItemDecoration(GridSpacingItemDecoration(1, 20, true))
    }

    private fun setupSwipeRefresh(){
        binding?.swipeRefresh?.setOnRefreshListener {
            // The swipe spinner is cleared at once; loading progress is shown through
            // binding.isLoading, which loadVideos sets.
            binding?.swipeRefresh?.isRefreshing = false
            loadVideos()
        }
    }

    private fun setupBars(){
        val topBar = binding?.topbar
        topBar?.visibility = View.VISIBLE

        val recordButtonLayout = topBar?.findViewById<LinearLayout>(R.id.recordButtonLayout)
        recordButtonLayout?.setOnClickListener {
            Analytics.metric(AnCatEnum.Keyboard, "record.clicked")
            handleRecordClick()
        }

        val videosButtonLayout = topBar?.findViewById<LinearLayout>(R.id.videosButtonLayout)
        videosButtonLayout?.setOnClickListener {
            handleVideosClick()
        }

        val bottomBar = binding?.bottomBar
        bottomBar?.root?.visibility = View.VISIBLE

        bottomBar?.keyboardButton?.setOnClickListener {
            handleKeyboardClick()
        }

        bottomBar?.spaceButton?.setOnClickListener {
            handleSpaceClick()
        }

        // Long presses return true to consume the event, so the ordinary click handler does not
        // also fire.
        bottomBar?.spaceButton?.setOnLongClickListener {
            handleSpaceClick(true)
            true
        }

        bottomBar?.returnButton?.setOnClickListener {
            handleReturnClick()
        }

        bottomBar?.backspaceButton?.setOnClickListener {
            handleBackspaceClick()
        }

        bottomBar?.backspaceButton?.setOnLongClickListener {
            handleBackspaceClick(true)
            true
        }
    }

    private fun showBottomBar(){
        binding?.bottomBar?.root?.visibility = View.VISIBLE
    }

    private fun hideBottomBar(){
        binding?.bottomBar?.root?.visibility = View.GONE
    }

    private fun handleTopBannerClick(){
        BaseApplication.launchApp()
    }

    /**
     * Tries to return to the previous input method using this keyboard window's token; any
     * exception falls back to the system input method picker.
     */
    private fun handleKeyboardClick(){
        try{
            val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            val token = window?.window?.attributes?.token
            imm.switchToLastInputMethod(token)
        } catch (ex: Exception) {
            val imm = applicationContext.getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showInputMethodPicker()
        }
    }

    private fun handleRecordClick(){
        // Reads the stored choice written by checkAlwaysRecordInAppSelection, defaulting to false
        // when nothing was saved.
        val alwaysRecordInApp = SharedPrefUtil.readBoolean(applicationContext, "jbXP92r8AHXUpT45", "vUYKdu8jxrppSQDw0tm", false)

        if(alwaysRecordInApp == true){
            //launch the app
            BaseApplication.launchApp()
        } else {
            //flip the keyboard to record mode
            runOnUiThread {
                // Resets both tabs to the neutral tint before the record tab is tinted red, so
                // only one tab looks selected.
                clearNavigation()

                val recordButtonLayout = binding?.topbar?.findViewById<LinearLayout?>(R.id.recordButtonLayout)
                val recordIcon = binding?.topbar?.findViewById<ImageView?>(R.id.recordIcon)
                val recordIndicator = binding?.topbar?.findViewById<ImageView?>(R.id.indicatorRecord)

                recordButtonLayout?.backgroundTintList = ColorStateList.valueOf(resources.getColor(R.color.record_red))
                recordIndicator?.backgroundTintList = ColorStateList.valueOf(resources.getColor(R.color.record_red))
                recordIcon?.backgroundTintList = ColorStateList.valueOf(resources.getColor(R.color.record_red))
                recordIndicator?.visibility = View.VISIBLE

                // loadCamera posts again, so the camera splash replaces the current screen one
                // main-looper turn after the tab is tinted.
                loadCamera()
            }
        }
    }

    private fun handleVideosClick(){
        // Unlike the record path, this runs directly in the click callback without posting, then
        // showVideos posts the screen switch.
        clearNavigation()

        val videosIcon = binding?.topbar?.findViewById<ImageView?>(R.id.videosButton)
        val videosIndicator = binding?.topbar?.findViewById<ImageView?>(R.id.indicatorVideos)

        videosIcon?.backgroundTintList = ColorStateList.valueOf(resources.getColor(R.color.kermit))
        videosIndicator?.backgroundTintList = ColorStateList.valueOf(resources.getColor(R.color.kermit))
        videosIndicator?.visibility = View.VISIBLE

        showVideos()
    }

    private fun handleSpaceClick(isLongPress: Boolean? = false){
        performSpacebar(isLongPress)
    }

    private fun handleReturnClick(){
        // Commits a newline through setEditText with the cursor placed after it.
        setEditText("\n")
    }

    private fun handleBackspaceClick(isLongPress: Boolean? = false){
        performBackspace(isLongPress)
    }

    private fun hideAll(){
        // The video content is made INVISIBLE, keeping its layout space, while every splash is
        // GONE; showVideos later makes the content visible again.
        binding?.content?.visibility = View.INVISIBLE
        binding?.cameraSplashContent?.visibility = View.GONE
        binding?.loginSplashContent?.visibility = View.GONE
        binding?.trialSplashContent?.visibility = View.GONE
        binding?.statusSplashContent?.visibility = View.GONE
    }

    internal fun hideOverlay(){
        runOnUiThread {
            binding?.overlay?.visibility = View.GONE
        }
    }

    /**
     * Compact mode is set before load so the dropdown builds in its compact form; taps come back
     * through CustomFolderDropDownObserver.
     */
    internal fun loadLabelDropdown(){
        customLabelDropdown?.setCompact(true)
        customLabelDropdown?.load(this, CustomFolderDropDownObserver())
    }

    private fun loadAccount(){
        // An empty stored token skips the network calls and goes straight to the login splash.
        val token = CompoundAccount.getAccessToken()
        if(token.length > 0){
            CompoundAccount.updateToken(object: BaseObserver<Boolean>(){
                override fun onComplete() {
                    // The refreshed token is copied into Api before account details are requested,
                    // so that request uses it.
                    Api.accessToken = CompoundAccount.getAccessToken()
                    CompoundAccount.updateAccountDetails(object: BaseObserver<AccountDetails>(){
                        override fun onNext(t: AccountDetails) {
                            if (t.subscriptionStatus == AccountDetails.Status.ACTIVE){
                                // With an active subscription, a paid account or a trial with days
                                // left reaches the video list; an ended trial gets its splash.
                                if (CompoundAccount.isTrial() == false || (CompoundAccount.isTrial() == true && CompoundAccount.getDaysLeftInTrial()!! >= 0)){
                                    // showVideos and loadVideos each post a runnable, so the
                                    // screen switch runs before the adapter load starts.
                                    loadLabelDropdown()
                                    hideOverlay()
                                    showVideos()

                                    loadVideos()
                                } else if (CompoundAccount.isTrial() == true && CompoundAccount.getDaysLeftInTrial()!! < 0) {
                                    loadTrialHandling()
                                } else {
                                    // Reached only when isTrial() equals neither true nor false.
                                    loadLogin()
                                }
                            } else {
                                // Any subscription status other than ACTIVE shows the status
                                // splash, whatever the trial state.
                                loadAccountStatusSplash()
                            }
                        }
                        override fun onError(e: Throwable) {
                            // A failed account details request and a failed token refresh both
                            // fall back to the login splash.
                            loadLogin()
                        }
                    })
                }
                override fun onError(e: Throwable) {
                    loadLogin()
                }
            })
        } else {
            loadLogin()
        }
    }

    internal fun loadLogin(){
        runOnUiThread {
            // Clearing the flag makes the next onWindowShown call loadAccount again.
            hasLoadedAccount = false
            hideAll()
            binding?.progress?.visibility = View.GONE
            binding?.loginSplashContent?.visibility = View.VISIBLE
            // showDropbox is a binding flag that the video list sets true and every splash sets
            // false.
            binding?.showDropbox = false

            hideBottomBar()

            // Listeners are reassigned on each call; setting a new click listener replaces the old
            // one, so repeats do not stack.
            binding?.loginSplashButton?.setOnClickListener {
                BaseApplication.launchApp()
            }

            binding?.loginBottombar?.keyboardBottomBarSimpleButton?.setOnClickListener {
                handleKeyboardClick()
            }
        }
    }

    internal fun loadTrialHandling(){
        runOnUiThread {
            hideAll()
            // hideOverlay posts another runnable, so the overlay disappears one main-looper turn
            // after this splash appears.
            hideOverlay()
            hideBottomBar()

            binding?.showDropbox = false

            binding?.progress?.visibility = View.GONE
            binding?.trialSplashContent?.visibility = View.VISIBLE

            binding?.trialSplashButton?.setOnClickListener {
                BaseApplication.launchApp()
            }

            binding?.trialBottombar?.keyboardBottomBarSimpleButton?.setOnClickListener {
                handleKeyboardClick()
            }
        }
    }

    internal fun loadAccountStatusSplash(){
        runOnUiThread {
            hideAll()
            hideOverlay()
            hideBottomBar()

            binding?.showDropbox = false

            binding?.progress?.visibility = View.GONE
            binding?.statusSplashContent?.visibility = View.VISIBLE

            binding?.statusSplashButton?.setOnClickListener {
                BaseApplication.launchApp()
            }

            binding?.statusBottombar?.keyboardBottomBarSimpleButton?.setOnClickListener {
                handleKeyboardClick()
            }
        }
    }

    internal fun showVideos(){
        runOnUiThread {
            hideAll()
            binding?.content?.visibility = View.VISIBLE
            binding?.showDropbox = true

            showBottomBar()
        }
    }

    internal fun loadVideos(){
        runOnUiThread {
            binding?.isLoading = true
            binding?.showNoResults = false

            // Each call restarts the adapter load with the same fixed first two arguments and the
            // current label's id, or null when no label is chosen.
            adapter?.startLoad(0, "", currentLabel?.id)
        }
    }

    private fun loadCamera(){
        runOnUiThread {
            hideAll()

            hideBottomBar()

            binding?.showDropbox = false

            binding?.cameraSplashContent?.visibility = View.VISIBLE

            // Saves the checkbox choice before launching the app, so when it is checked the next
            // record click skips this splash; the video list is then reloaded behind the launched
            // app.
            binding?.cameraSplashButton?.setOnClickListener {
                Analytics.metric(AnCatEnum.Keyboard, "open_app.clicked")

                checkAlwaysRecordInAppSelection()
                BaseApplication.launchApp()

                loadVideos()
            }
        }
    }

    private fun showCopyBanner(message: String){
        runOnUiThread {
            val topbanner = binding?.notificationBanner?.findViewById<TextView?>(R.id.notificationBannerTitle)
            topbanner?.setText(message)

            binding?.showDropbox = false
            binding?.showBanner = true

            // The banner stays fully visible for 1500 ms, then fades to transparent over 1000 ms,
            // about 2.5 s in all.
            binding?.notificationBanner?.animate()?.alpha(0f)?.setDuration(1000)?.setStartDelay(1500)?.setListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                }
                override fun onAnimationEnd(animation: Animator) {
                    binding?.showBanner = false
                    binding?.showDropbox = true
                    // Alpha is restored to 1 so the next banner starts opaque instead of staying
                    // invisible.
                    binding?.notificationBanner?.setAlpha(1.0f)
                }
                override fun onAnimationCancel(animation: Animator) {
                }
                override fun onAnimationRepeat(animation: Animator) {
                }
            })?.start()
        }
    }

    private fun clearNavigation(){
        // Each lookup uses !!, so a missing view throws; the catch logs it and skips the remaining
        // resets for this call.
        try{
            val hintColor = ColorStateList.valueOf(resources.getColor(R.color.silver_sand_alt))

            val recordButtonLayout = binding?.topbar?.findViewById<LinearLayout>(R.id.recordButtonLayout)!!
            val videosButtonLayout = binding?.topbar?.findViewById<LinearLayout>(R.id.videosButtonLayout)!!

            val recordIndicator = binding?.topbar?.findViewById<ImageView>(R.id.indicatorRecord)!!
            val videosIndicator = binding?.topbar?.findViewById<ImageView>(R.id.indicatorVideos)!!

            recordButtonLayout.backgroundTintList = hintColor
            videosButtonLayout.backgroundTintList = hintColor

            recordIndicator.backgroundTintList = hintColor
            recordIndicator.visibility = View.INVISIBLE

            videosIndicator.backgroundTintList = hintColor
            videosIndicator.visibility = View.INVISIBLE
        } catch (ex : Exception){
            InstrumentInjector.log_d("LorroVio", "Could not clear the navigation stack :: " + ex.message)
        }
    }

    inner class VideoAdapterObserver : BaseObserver<VideoAdapterState>() {
        override fun onNext(state: VideoAdapterState) {
            when(state){
                // Fires when the user taps a video to insert: shows the confirmation banner,
                // closes an open dropdown and commits the link into the field.
                VideoAdapterState.VideoInsert -> {
                    binding?.isLoading = false

                    val message = resources.getString(R.string.keyboard_link_insert_message)

                    showCopyBanner(message)

                    //do a moment of transition
                    adapter?.showInsertIndicator()

                    if(customLabelDropdown?.isOpened == true){
                        customLabelDropdown?.toggle()
                    }

                    // Falls back from the keyboard message to the text message to the bundled
                    // string, taking the first non-null value.
                    val defaultMessage = CompoundAccount.getAccount()?.keyboardDefaultMessage ?: CompoundAccount.getAccount()?.textDefaultMessage ?: resources.getString(R.string.default_text_message)
                    val isDefaultMessageSyncing = CompoundAccount.getAccount()?.defaultTextMessageEnabled ?: false
                    val tappedVideo = adapter?.tappedVideo

                    // The message is prefixed only when it is non-empty and syncing is enabled;
                    // for a message Hi with syncing on, the committed text is Hi, a newline, then
                    // the video URL.
                    setEditText((if(defaultMessage.isNotEmpty() == true && isDefaultMessageSyncing == true){ "$defaultMessage\n" } else { "" }) + tappedVideo?.getVideoUrl(), true)

                    Analytics.metric(AnCatEnum.Keyboard, "insert.clicked")
                }
                VideoAdapterState.Update -> {
                    binding?.isLoading = false

                    // The no-results state appears only for a specific label with an empty list;
                    // with no label or all labels selected an empty list shows nothing.
                    binding?.showNoResults =
                        currentLabel != null && currentLabel?.isAllLabels() == false && adapter?.itemCount == 0
                }
                VideoAdapterState.Loading -> {
                    binding?.isLoading = true
                }
                VideoAdapterState.Error -> {
                    binding?.isLoading = false
                }
                VideoAdapterState.Ready -> {
                    binding?.isLoading = false
                }
                else -> {
                    InstrumentInjector.log_d("LorroVio", "VideoAdapterObserver :: " + state.name)
                }
            }
        }

        override fun onError(e: Throwable) {
            // Clears the spinner before showing the error, so a failed insert or load does not
            // leave the list looking busy.
            binding?.isLoading = false
            MessageUtil.show(
                applicationContext,
                "Oops!",
                "There was a problem with the video you selected: " + e.message,
                -1
            );
        }

    }

    inner class CustomFolderDropDownObserver : BaseObserver<CustomFolderDropDownStateObject>() {
        override fun onNext(state: CustomFolderDropDownStateObject) {
            when(state.state){
                CustomFolderDropDownState.Tapped -> {
                    // The all-labels folder is stored as null, so currentLabel is either null or
                    // one concrete label.
                    currentLabel = if(state.folder?.isAllLabels() == true) null else state.folder

                    // Set here so the spinner shows at once; loadVideos sets it again when its
                    // posted runnable runs.
                    binding?.isLoading = true

                    loadVideos()
                }
                else -> {
                    InstrumentInjector.log_d("LorroVio", "CustomFolderDropDownObserver :: " + state.state.name)
                }
            }
        }
        override fun onError(e: Throwable) {

        }
    }

    private fun copyToClipboard(video: Video){
        val clipboard = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
        // Missing dimensions count as 0, so a video without both counts as landscape; height above
        // width gives a 185 by 284 image, otherwise 284 by 160.
        val isPortrait = ((video.height ?: 0) > (video.width ?: 0))
        // The animated thumbnail is used when its URL is non-empty, otherwise the still thumbnail.
        val h = "<a href='" + video.shortUrl + "' style='display:block;'><img src='" + (if (video.animatedThumbUrl.length > 0) (video.animatedThumbUrl) else (video.thumbUrl)) + "' width='" + (if (isPortrait) 185 else 284) + "' height='" + (if (isPortrait) 284 else 160) + "'/></a>" + video.shortUrl
        // With useHtml false the clip holds only the short URL as plain text; with it true, the
        // HTML image link is attached and the short URL is the plain-text alternative.
        val clipboardData = if (useHtml) (ClipData.newHtmlText("", video.shortUrl, h)) else (ClipData.newPlainText("", video.shortUrl))
        clipboard.setPrimaryClip(clipboardData)
    }

    /**
     * currentPosition true always commits with cursor position 1; otherwise customPosition is
     * used, and a null value also falls back to 1.
     */
    private fun setEditText(message: String?, currentPosition: Boolean? = true, customPosition: Int? = 1){
        if(currentPosition == true){
            val getSelectedTextRequest = ExtractedTextRequest()
            // A cursor argument of 1 places the cursor just after the inserted text.
            val textToSetTo: ExtractedText? = currentInputConnection.getExtractedText(getSelectedTextRequest, 0);
            currentInputConnection.commitText(message, 1)
        } else {
            currentInputConnection.commitText(message, customPosition ?: 1)
        }
    }

    private fun performBackspace(isLongPress : Boolean? = false){
        // Long press removes trailing spaces one at a time, then deletes the last space-separated
        // word among the 20 characters before the cursor.
        if(isLongPress == true){
            //see if its just spaces thats being erased
            while (currentInputConnection.getTextBeforeCursor(1,0).toString() == " ") {
                currentInputConnection.deleteSurroundingText(1, 0);
            }
            // For hello world the split gives hello and world, and 5 characters are deleted; a
            // 25-letter word yields only its last 20 characters, so 20 are deleted and a second
            // long press is needed.
            val str = currentInputConnection.getTextBeforeCursor(20,0).toString()
            val splitted = str.split(" ")
            currentInputConnection.deleteSurroundingText(splitted[splitted.count() - 1].length, 0);
        } else {
            // A short press deletes exactly one character before the cursor.
            currentInputConnection.deleteSurroundingText(1,0)
        }
    }

    private fun performSpacebar(isLongPress : Boolean? = false){
        if(isLongPress == true){
            // A long press inserts seven spaces at once, with the cursor after them.
            currentInputConnection.commitText("       ", 1)
        } else {
            currentInputConnection.commitText(" ", 1)
        }
    }

    /**
     * The KeyboardView.OnKeyboardActionListener callbacks have empty bodies; all input goes
     * through the button handlers wired in setupBars.
     */
    override fun onText(text: CharSequence?) {
    }
    override fun onKey(primaryCode: Int, keyCodes: IntArray?) {
    }
    override fun onPress(primaryCode: Int) {
    }
    override fun onRelease(primaryCode: Int) {
    }
    override fun swipeRight() {
    }
    override fun swipeLeft() {
    }
    override fun swipeUp() {
    }
    override fun swipeDown() {
    }

    private fun checkAlwaysRecordInAppSelection() {
        // Writes under the same preference keys that handleRecordClick reads, storing false when
        // the binding or checkbox is missing.
        SharedPrefUtil.writeBoolean(applicationContext, "jbXP92r8AHXUpT45", "vUYKdu8jxrppSQDw0tm", binding?.cameraSplashCheckbox?.isChecked ?: false)
    }
    private fun onScrollChanged() {
    }
}
