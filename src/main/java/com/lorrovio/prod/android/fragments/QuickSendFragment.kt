/*
 * Drives a compose-and-send screen for one video: the user gathers recipients, edits a subject and
 * message, can pick a template, checks a WebView preview, and the message goes out through
 * Api.emails.v2.send. Typed recipient text flows through recipientTextChanged into
 * performContactSearch, whose results fill suggestionsLayout. A tapped suggestion, a contact
 * manager selection or an IME Next/Done becomes a chip through addRecipientToList.
 * contactRecipientList is the shared recipient state, kept in step with the views in the recipient
 * CustomFlexbox and with the contact manager's selection, while overlay state sits in boolean
 * fields mirrored into binding flags and the outcome (Closed, Success, Failure) is pushed to
 * QuickSendStateManager's subject once setup() has built it.
 */
package com.lorrovio.prod.android.fragments

import android.Manifest
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.databinding.DataBindingUtil
import com.lorrovio.labs.api.Api
import com.lorrovio.labs.api.Contact
import com.lorrovio.labs.api.List
import com.lorrovio.labs.api.Template
import com.lorrovio.labs.api.Video
import com.lorrovio.labs.common.base.BaseObserver
import com.lorrovio.labs.common.utils.KeyboardUtil
import com.lorrovio.labs.common.utils.MessageUtil
import com.lorrovio.labs.common.utils.PermissionsUtil
import com.lorrovio.labs.common.utils.UrlUtil
import com.lorrovio.prod.android.R
import com.lorrovio.prod.android.base.BaseController
import com.lorrovio.prod.android.base.BaseFragment
import com.lorrovio.prod.android.base.BaseFragmentType
import com.lorrovio.prod.android.base.CompoundContactObject
import com.lorrovio.prod.android.base.CompoundContactState
import com.lorrovio.prod.android.base.ContactsSearchStateObject
import com.lorrovio.prod.android.base.ContactsState
import com.lorrovio.prod.android.base.ContactsStateObject
import com.lorrovio.prod.android.base.EContactList
import com.lorrovio.prod.android.base.EDialogType
import com.lorrovio.prod.android.base.EQuickSendState
import com.lorrovio.prod.android.base.FlexboxState
import com.lorrovio.prod.android.base.FlexboxStateObject
import com.lorrovio.prod.android.base.QuickSendStateManager
import com.lorrovio.prod.android.base.SuggestionState
import com.lorrovio.prod.android.base.SuggestionStateObject
import com.lorrovio.prod.android.base.TemplatesState
import com.lorrovio.prod.android.base.getImeFlags
import com.lorrovio.prod.android.base.isValidEmailAddress
import com.lorrovio.prod.android.compound.CompoundAccount
import com.lorrovio.prod.android.compound.CompoundContactFlexComponent
import com.lorrovio.prod.android.databinding.QuickSendFragmentBinding
import com.lorrovio.prod.android.managers.AnCatEnum
import com.lorrovio.prod.android.managers.Analytics
import com.lorrovio.prod.android.managers.TemplateManager
import com.lorrovio.prod.android.views.ContactManager
import com.lorrovio.prod.android.views.CustomFlexbox
import com.lorrovio.prod.android.views.SuggestionLayout
import io.reactivex.Observer
import java.net.URLEncoder
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class QuickSendFragment() : BaseFragment(){
    //Vars
    private var quickSendStateManager: QuickSendStateManager? = null
    /**
     * Written only by SuggestionObserver. onBackPressed and onKeyboardVisibilityChanged read
     * binding.isShowingSuggestions instead of this field.
     */
    private var showingSuggestions: Boolean = false
    var contactsFragment: ContactsFragment? = null
    var suggestionsLayout: SuggestionLayout? = null
    private var templatesFragment: TemplatesFragment? = null
    private var contactManager: ContactManager? = null
    /**
     * The recipient list that sendEmail reads. Each entry is also a view added to the recipient
     * CustomFlexbox, and the add and remove methods below change both together.
     * removeLastRecipient removes by position in both, so their order must stay the same.
     */
    var contactRecipientList: MutableList<CompoundContactFlexComponent> = mutableListOf()
    private var currentVideo: Video? = null
    /**
     * Stays empty until load receives a video, and becomes empty again when that video has a null
     * id. It is passed as is to both the preview URL and the send call.
     */
    private var currentVideoId: String = ""
    private var showingTemplates: Boolean = false
    private var showingContacts: Boolean = false
    private var showingPreview: Boolean = false
    /**
     * Set true only when the templates fragment reports Chosen, and reset by load. While false,
     * sendEmail passes a null template id, even though the preview URL always carries the current
     * or default template id.
     */
    private var usingTemplate: Boolean = false
    /**
     * Recomputed by setSendingEnabled after every recipient change. Both the send button and
     * processSendButton check it before doing anything.
     */
    private var sendingEnabled: Boolean = false
    var isShowingContactManager: Boolean = false
    /**
     * The latest recipient text. The asynchronous search callbacks check it and drop their results
     * once the field has been emptied.
     */
    var currentSearchTerm: String = ""
    /**
     * Time in milliseconds of the last DEL key press that was handled. Starting at 0 means the
     * first press always passes the 500 ms check.
     */
    private var deletionTimestamp: Long = 0

    //Databinding
    var binding: QuickSendFragmentBinding? = null

    //Lifecycle
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_quick_send, container, false)
        // parent is found inside this inflated view. Later steps use it to look up
        // suggestionsLayout, to collapse overlays on a tap and as the container id for dialogs.
        binding = DataBindingUtil.bind(view)

        parent = view.findViewById(R.id.fragment_quick_send_parent_layout)

        return view
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Looked up under parent, so this depends on onCreateView having set parent first.
        suggestionsLayout = parent?.findViewById(R.id.suggestions_layout)
        // Turns keyboard suggestions off and asks for an email-style keyboard on the recipient
        // field only.
        binding?.fragmentQuickSendRecipientEditText?.inputType = InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
        setupContactManager()
        setupEditTexts()
        // Fills the template preview row. When no template has been chosen, it falls back to
        // TemplateManager's default.
        setCurrentOrDefaultTemplate()
    }
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // The IME flags depend on isLandscape, so they are applied again after a configuration
        // change is handled in place.
        setupEditTexts()
    }
    override fun onDestroyView() {
        // Detaches the recipient watcher, which would otherwise run a contact search on every
        // non-empty change. miscTextChanged is not removed here.
        binding?.fragmentQuickSendRecipientEditText?.removeTextChangedListener(recipientTextChanged)
        super.onDestroyView()
    }

    //Utility
    override fun onKeyboardVisibilityChanged(visible: Boolean) {
        super.onKeyboardVisibilityChanged(visible)
        // With a null binding the comparison is null == false, which is false, so nothing is
        // cycled.
        if(binding?.isShowingSuggestions == false){
            cycleExtraLayouts(true)
        }
    }

    override fun onBackPressed() {
        // Each back press undoes one layer, in this order: keyboard, suggestions, preview,
        // template picker. Only when none of them is showing does the screen close. activity!!
        // throws if the fragment is detached.
        if(isKeyboardVisible){
            KeyboardUtil.closeKeyboard(activity!!, binding?.fragmentQuickSendRecipientEditText)
        }else if(binding?.isShowingSuggestions == true){
            hideSuggestions()
        }else if(binding?.isShowingPreviewAndSend == true){
            hidePreviewAndSend()
        }else if(showingTemplates){
            hideTemplates(false)
        }else{
            close()
        }
    }

    private fun setupEditTexts(){
        binding?.fragmentQuickSendRecipientEditText?.imeOptions = getImeFlags(isLandscape)
        binding?.fragmentQuickSendSubjectEditText?.imeOptions = getImeFlags(isLandscape)
        binding?.fragmentQuickSendMessageEditText?.imeOptions = getImeFlags(isLandscape)
    }

    fun load(video: Video? = null){
        // A null video is ignored and leaves the previous video, recipients and template in place.
        if(video == null)return
        currentVideo = video
        currentVideoId = video.id ?: ""
        setVideoContent()
        // Every new video starts clean: suggestions reset, chips and contact manager selection
        // cleared, and the template choice set to null so getCurrentOrDefaultTemplate falls back
        // to the default.
        suggestionsLayout?.reset(true)
        removeAllRecipients()
        checkContactPermission()
        templatesFragment?.setCurrentTemplate(null)
        usingTemplate = false
        cycleExtraLayouts(true)
    }
    fun close(){
        // Closed is emitted only from the callback passed to stop, after the fragment's own stop
        // has run.
        stop {
            quickSendStateManager?.subject()?.onNext(EQuickSendState.Closed)
        }
    }
    /**
     * Clears the three overlay flags and their binding mirrors. cycleExtraLayouts(true) also hides
     * suggestions, but the contact manager panel and isShowingContactManager are left as they are.
     */
    private fun resetViews(){
        cycleExtraLayouts(true)
        showingTemplates = false
        showingContacts = false
        showingPreview = false
        binding?.isShowingTemplates = showingTemplates
        binding?.isShowingContacts = showingContacts
        binding?.isShowingPreviewAndSend = showingPreview
    }
    /**
     * Reached only from the close button when isEmailIncomplete finds a draft. The dialog is built
     * on the UI thread and needs manager to be set because of manager!!.
     */
    private fun showCloseConfirmation(){
        runOnUiThread {
            val discardDialog = DialogFragment()
            discardDialog.build(manager!!, R.id.parent_layout){
                val discardButton = DialogButton.createRebrandButton(
                        title = resources.getString(R.string.quicksender_discard_button_title),
                        titleColor = R.attr.dialogConfirmationTitleColor,
                        textSize = R.dimen.themed_text_size_tiny,
                        background = R.attr.dialogConfirmationResource,
                        listener = View.OnClickListener {
                            // Only the discard button ends the session. It stops the dialog, then
                            // emits Closed for the observers attached through
                            // connectToStateManager.
                            discardDialog.stop{
                                quickSendStateManager?.subject()?.onNext(EQuickSendState.Closed)
                            }
                        })
                discardDialog.load(resources.getString(R.string.quicksender_discard_title), resources.getString(R.string.quicksender_discard_description), listOf(discardButton), null, false, true)
                // The discard-labelled button is the one that emits Closed. The cancel-labelled
                // button only dismisses the dialog.
                discardDialog.setCancelButton(resources.getString(R.string.quicksender_discard_cancel_button_title)){
                    discardDialog.stop()
                }
            }
        }
    }
    private fun checkContactPermission(){
        // Asks for READ_CONTACTS only when it is not already granted. The request code comes from
        // PermissionsUtil's CONTACTS entry.
        if(ActivityCompat.checkSelfPermission(requireContext(), Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED){
            var permission = mutableListOf<String>()
            permission.add(Manifest.permission.READ_CONTACTS)
            PermissionsUtil.RequestPermissions(requireActivity(), permission.toTypedArray(), PermissionsUtil.PERMISSIONS.CONTACTS.request)
        }
    }
    internal fun setSendingEnabled(){
        // Sending is allowed when at least one chip exists or when the raw field text alone passes
        // isValidEmailAddress. Example: one list chip and an empty field gives true, and no chips
        // with an empty field gives false.
        sendingEnabled = contactRecipientList.isNotEmpty() || (binding?.fragmentQuickSendRecipientEditText?.text.toString().isValidEmailAddress())
        binding?.isSendEnabled = sendingEnabled
    }
    private fun isEmailIncomplete(): Boolean{
        // The negation of all four being empty, so it is true as soon as any field or chip holds
        // something. Example: only the subject is "Hi", so the result is true and closing asks for
        // confirmation. When binding is null, each ?.text.toString() gives the string "null", so
        // the result is also true.
        return (!((binding?.fragmentQuickSendRecipientEditText?.text.toString().isEmpty()) && contactRecipientList.isEmpty() && (binding?.fragmentQuickSendSubjectEditText?.text.toString().isEmpty()) && (binding?.fragmentQuickSendMessageEditText?.text.toString().isEmpty())))
    }

    // State Manager
    private fun setupStateManager(){
        quickSendStateManager = QuickSendStateManager()
        // build must run before connect or subject are used. Until then quickSendStateManager is
        // null, and every ?.subject()?.onNext call in this class does nothing.
        quickSendStateManager!!.build()
    }
    fun connectToStateManager(observer: BaseObserver<EQuickSendState>){
        // The safe call means an observer passed in before setupStateManager has run is not
        // attached.
        quickSendStateManager?.connect(observer)
    }

    //Setup

    override fun setup() {
        super.setup()
        // The state manager comes first so that later steps can emit. The templates and contacts
        // child fragments use manager!!. resetViews runs last, after setupRecipient has attached
        // the flexbox that cycleExtraLayouts casts.
        setupStateManager()
        setupTemplates()
        setupContacts()
        setupRecipient()
        setupMisc()
        resetViews()
    }

    // Buttons
    override fun setupButtons() {
        binding?.fragmentQuickSendRecipientAddButton?.setOnClickListener { toggleContactManager() }
        binding?.changeTemplateButton?.setOnClickListener { loadTemplates() }
        // The main send button only opens the preview. The actual send goes through
        // previewAndSendSendButton and processSendButton.
        binding?.sendButton?.setOnClickListener { if(sendingEnabled) showPreviewAndSend() }
        binding?.closeButton?.setOnClickListener {
            // While any overlay flag is set, a close press only runs cycleExtraLayouts. A draft
            // leads to the discard dialog, and an empty screen emits Closed directly.
            if(showingTemplates || showingContacts || showingPreview) {
                cycleExtraLayouts(true)
            }else if(isEmailIncomplete()){
                showCloseConfirmation()
            }else{
                quickSendStateManager?.subject()?.onNext(EQuickSendState.Closed)
            }
        }
    }

    // Misc
    private val miscTextChanged = object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
            cycleExtraLayouts(true)
        }
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

        }
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

        }
    }
    private fun setupMisc(){
        // A tap on an empty area of the parent layout collapses the recipient extras.
        parent?.setOnClickListener {
            cycleExtraLayouts(true)
        }
        binding?.fragmentQuickSendSubjectEditText?.setOnFocusChangeListener { v, hasFocus -> if(hasFocus)cycleExtraLayouts(true) }
        binding?.fragmentQuickSendSubjectEditText?.addTextChangedListener(miscTextChanged)
        binding?.fragmentQuickSendMessageEditText?.setOnFocusChangeListener { v, hasFocus -> if(hasFocus)cycleExtraLayouts(true) }
        binding?.fragmentQuickSendMessageEditText?.addTextChangedListener(miscTextChanged)
    }

    // Video
    private fun setVideoContent(){
        runOnUiThread {
            binding?.videoPreviewSubTitle?.text = currentVideo?.name
            BaseController.loadImage(currentVideo?.getThumbnailUrl(), imageView = binding?.videoPreviewImage)
            // An empty listener still makes the image clickable, so taps on it are handled there
            // and do not reach the parent's collapse listener.
            binding?.videoPreviewImage?.setOnClickListener {  }
        }
    }

    // Recipient
    private val recipientTextChanged = object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
            currentSearchTerm = s.toString()
            // An emptied field resets and hides the suggestions and rechecks sending. Any other
            // text rechecks sending and starts a new search. The contact manager gets the term in
            // both cases.
            if(currentSearchTerm.isEmpty()){
                suggestionsLayout?.reset(true)
                hideSuggestions()
                setSendingEnabled()
            }else if(currentSearchTerm.isNotEmpty()){
                setSendingEnabled()
                // Each text change launches its own search on GlobalScope, away from the main
                // thread. performContactSearch posts its view work back through runOnUiThread.
                GlobalScope.launch { performContactSearch() }
            }
            contactManager?.setSearchTerm(currentSearchTerm)
        }
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

        }
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

        }
    }
    private fun setupRecipient(){
        // Gaining focus collapses the extras. Losing focus resets the suggestion list.
        binding?.fragmentQuickSendRecipientEditText?.setOnFocusChangeListener { v, hasFocus ->
            if(hasFocus) cycleExtraLayouts(true)
            else suggestionsLayout?.reset(true)
        }
        binding?.fragmentQuickSendRecipientEditText?.addTextChangedListener(recipientTextChanged)
        // An Android key listener gets both the down and the up event of one press. The 500 ms
        // window lets only the first event remove a chip. Example: DEL on an empty field with
        // three chips removes one chip, not two.
        binding?.fragmentQuickSendRecipientEditText?.setOnKeyListener { v, keyCode, event ->
            if(keyCode == KeyEvent.KEYCODE_DEL){
                cycleExtraLayouts(true)
                // Debounce repeated delete key events
                if(System.currentTimeMillis() - deletionTimestamp >= 500){
                    deletionTimestamp = System.currentTimeMillis()
                    if(binding?.fragmentQuickSendRecipientEditText?.text?.length == 0){
                        removeLastRecipient()
                    }
                }
            }
            // Returning false leaves the key for the EditText, so normal character deletion still
            // happens.
            false
        }
        binding?.fragmentQuickSendRecipientEditText?.setOnEditorActionListener { view, actionId, _ ->
            when (actionId) {
                // An empty field moves focus to the subject. Otherwise the typed text is turned
                // into chips. Returning true consumes the action, so the IME does not move focus
                // by itself.
                EditorInfo.IME_ACTION_NEXT, EditorInfo.IME_ACTION_DONE -> {
                    if(view.text?.isEmpty() == true){
                        binding?.fragmentQuickSendSubjectEditText?.requestFocus()
                    }else{
                        processRecipientEdit()
                    }
                    return@setOnEditorActionListener true
                }
                else -> return@setOnEditorActionListener false
            }
        }
        // The cast throws if the flexbox root is not a CustomFlexbox. Its observer handles chip
        // deletion, and SuggestionObserver handles taps on suggestions.
        val recipientFlexbox = binding?.fragmentQuickSendRecipientFlexbox?.root as CustomFlexbox
        recipientFlexbox.load(layoutInflater, true)
        recipientFlexbox.setObserver(FlexboxObserver())
        suggestionsLayout?.load(layoutInflater, SuggestionObserver())
    }
    /**
     * Runs two lookups in a chain: device contacts matching the text, then lists. Both add chips
     * to finalList, and the merged list is shown once the second stage answers.
     */
    internal fun performContactSearch(){
        cycleExtraLayouts(true)
        val finalList = mutableListOf<CompoundContactFlexComponent>()
        // A snapshot of the field taken at call time. Both stages and the fallback chip use this
        // value even if the user keeps typing.
        val emailText = binding?.fragmentQuickSendRecipientEditText?.text?.toString() ?: ""
        runOnUiThread {
            suggestionsLayout?.startLoading()
        }
        // No onError is overridden at this stage. A failure here is left to BaseObserver, and the
        // list stage is never started.
        contactsFragment?.getDeviceContactsByEmail(emailText, object: BaseObserver<ContactsSearchStateObject>() {
            override fun onNext(item: ContactsSearchStateObject) {
                // Stops processing if the field was cleared while the lookup ran. This keeps an
                // old result from reopening the suggestions.
                if(currentSearchTerm.isEmpty()){
                    hideSuggestions()
                    return
                }
                item.data?.let {
                    it.forEach {
                        // Each result becomes its own chip view, inflated without a parent, so it
                        // can later be shown in suggestionsLayout.
                        val cFlexComponent = this@QuickSendFragment.layoutInflater.inflate(R.layout.item_compound_contact_list, null) as CompoundContactFlexComponent
                        cFlexComponent.setContact(it as Contact)
                        finalList.add(cFlexComponent)
                    }
                }
                contactsFragment?.getLorroVioLists(emailText, object: BaseObserver<ContactsSearchStateObject>(){
                    override fun onNext(item: ContactsSearchStateObject) {
                        if(currentSearchTerm.isEmpty()){
                            hideSuggestions()
                            return
                        }
                        item.data?.let {
                            it.forEach {
                                val cFlexComponent = this@QuickSendFragment.layoutInflater.inflate(R.layout.item_compound_contact_list, null) as CompoundContactFlexComponent
                                cFlexComponent.setList(it as List)
                                finalList.add(cFlexComponent)
                            }
                        }
                        if(finalList.isEmpty()){
                            if(emailText.isValidEmailAddress()){
                                val cFlexComponent = this@QuickSendFragment.layoutInflater.inflate(R.layout.item_compound_contact_list, null) as CompoundContactFlexComponent
                                val newContact = Contact()
                                newContact.email = emailText
                                cFlexComponent.setContact(newContact)
                                finalList.add(cFlexComponent)
                            }
                        }
                        runOnUiThread {
                            suggestionsLayout?.hideLoading()
                            suggestionsLayout?.setSuggestions(finalList)
                            // false refreshes the flexbox tap layout without hiding the
                            // suggestions that were just set.
                            cycleExtraLayouts(false)
                            setSendingEnabled()
                        }
                    }
                    // A list-stage error keeps the device matches already collected. It adds a
                    // raw-text chip for any non-empty text, without checking the address format.
                    override fun onError(err: Throwable) {
                        if(emailText.isNotEmpty()){
                            val cFlexComponent = this@QuickSendFragment.layoutInflater.inflate(R.layout.item_compound_contact_list, null) as CompoundContactFlexComponent
                            val newContact = Contact()
                            newContact.email = emailText
                            cFlexComponent.setContact(newContact)
                            finalList.add(cFlexComponent)
                        }
                        runOnUiThread {
                            suggestionsLayout?.hideLoading()
                            suggestionsLayout?.setSuggestions(finalList)
                            cycleExtraLayouts(false)
                            setSendingEnabled()
                        }
                    }
                })
            }
        })
    }
    private fun processRecipientEdit(){
        runOnUiThread {
            val recipientText = binding?.fragmentQuickSendRecipientEditText?.text?.toString()?.replace(" ", ",") ?: ""
            if(recipientText.isValidEmailAddress()){
                if(recipientText.contains(",")){
                    val recipients = recipientText.split(",")
                    recipients.forEach {
                        val newContact = Contact()
                        newContact.email = it
                        // Only the piece equal to the last element clears the input, so the field
                        // is emptied once after the batch, not after every address.
                        addRecipientToList(it == recipients.last(), newContact, null)
                    }
                }else{
                    val newContact = Contact()
                    newContact.email = recipientText
                    addRecipientToList(true, newContact, null)
                }
            }
        }
    }
    internal fun cycleRecipientEdit(){
        runOnUiThread {
            // Setting empty text fires recipientTextChanged's empty branch, which resets and hides
            // the suggestions again.
            binding?.fragmentQuickSendRecipientEditText?.setText("")
            binding?.fragmentQuickSendRecipientEditText?.requestLayout()
            suggestionsLayout?.reset(true)
            setSendingEnabled()
            cycleExtraLayouts(true)
        }
    }
    /**
     * Always asks the flexbox to cycle its tap item layout, and with true (the default) also hides
     * the suggestions. A null argument is treated like false. The cast needs binding to be set and
     * throws otherwise.
     */
    private fun cycleExtraLayouts(withFullCycle: Boolean? = true){
        runOnUiThread {
            (binding?.fragmentQuickSendRecipientFlexbox?.root as CustomFlexbox).cycleTapItemLayout()
            if(withFullCycle == true){
                hideSuggestions()
            }
        }
    }
    internal fun showSuggestions(){
        runOnUiThread {
            // Only sets the binding flag. The suggestion contents and loading state are managed
            // through suggestionsLayout itself.
            binding?.isShowingSuggestions = true
        }
    }
    internal fun hideSuggestions(){
        // Clears the suggestion contents, the loading state and the layout, then the flag. It is
        // posted to the UI thread, so background callbacks can call it.
        runOnUiThread {
            suggestionsLayout?.hideSuggestions()
            suggestionsLayout?.hideLoading()
            suggestionsLayout?.hide()
            binding?.isShowingSuggestions = false
        }
    }
    /**
     * Reports its answer to the observer synchronously. Contacts are matched by email and lists by
     * id, and a None chip never counts as a duplicate. Two contacts whose emails are both null
     * count as equal. With no observer, nothing is reported.
     */
    private fun isCompoundAlreadyInList(compound: CompoundContactFlexComponent, observer: Observer<Boolean>? = null){
        when(compound.getIsContactOrList()){
            EContactList.Contact -> {
                observer?.onNext(contactRecipientList.any { it.getContact()?.email == compound.getContact()?.email })
            }
            EContactList.List -> {
                observer?.onNext(contactRecipientList.any { it.getList()?.id == compound.getList()?.id })
            }
            EContactList.None -> observer?.onNext(false)
        }
    }
    internal fun isEmailAlreadyInList(emailAddress: String): Boolean{
        // Only contact chips can match. List chips have no contact, so their email side is null.
        return contactRecipientList.any { it.getContact()?.email == emailAddress }
    }
    private fun addRecipientToList(cycleRecipients: Boolean? = null, contact: Contact? = null, list: List? = null, compound: CompoundContactFlexComponent? = null){
        // A new chip is always built, even when an existing one is passed in. Its source is chosen
        // in this order: compound, then contact, then list. Example: a contact manager Select that
        // carries both a contact and a list adds only the contact.
        val newRecipient = this@QuickSendFragment.layoutInflater.inflate(R.layout.item_compound_contact_list, null) as CompoundContactFlexComponent
        compound?.let {
            newRecipient.setContact(compound.getContact())
            newRecipient.setList(compound.getList())
        } ?: contact?.let { newRecipient.setContact(contact) } ?: list?.let { newRecipient.setList(list) }
        // The duplicate check runs in a coroutine, and the list and flexbox change is posted to
        // the UI thread. A duplicate returns early, with no chip and no change to the field.
        GlobalScope.launch {
            isCompoundAlreadyInList(newRecipient, object : BaseObserver<Boolean>() {
                override fun onNext(item: Boolean) {
                    if(item) return
                    runOnUiThread {
                        contactRecipientList.add(newRecipient)
                        (binding?.fragmentQuickSendRecipientFlexbox?.root as CustomFlexbox).addItem(newRecipient)
                        // Only callers that pass true clear the recipient field afterwards.
                        // SuggestionObserver clears it itself.
                        if(cycleRecipients == true) cycleRecipientEdit()
                        setSendingEnabled()
                    }
                }
            })
        }
    }
    /**
     * Matches are chosen in this order: contact email, then list id, then the compound's own key.
     * Every matching chip is removed, not only the first. The contact and list forms come from
     * contact manager deselection, so only the compound form, used for flexbox deletes, deselects
     * in the manager.
     */
    private fun removeRecipientFromList(contact: Contact? = null, list: List? = null, compound: CompoundContactFlexComponent? = null){
        contact?.let {
            // filter builds a separate list, so removing from contactRecipientList inside forEach
            // does not disturb the iteration.
            contactRecipientList.filter { it.getContact()?.email == contact.email }.forEach {
                contactRecipientList.remove(it)
                (binding?.fragmentQuickSendRecipientFlexbox?.root as CustomFlexbox).removeItem(it)
            }
        } ?: list?.let {
            contactRecipientList.filter { it.getList()?.id == list.id }.forEach {
                contactRecipientList.remove(it)
                (binding?.fragmentQuickSendRecipientFlexbox?.root as CustomFlexbox).removeItem(it)
            }
        } ?: compound?.let{
            val matchingItems = mutableListOf<CompoundContactFlexComponent>()
            contactRecipientList.forEach {
                val compareValue = when(compound.getIsContactOrList()){
                    EContactList.Contact -> { it.getContact()?.email == compound.getContact()?.email }
                    EContactList.List -> {it.getList()?.id == compound.getList()?.id}
                    else -> false
                }
                if(compareValue){
                    matchingItems.add(it)
                }
            }
            matchingItems.forEach {
                contactRecipientList.remove(it)
                (binding?.fragmentQuickSendRecipientFlexbox?.root as CustomFlexbox).removeItem(it)
                // The manager is told which item to deselect by its key: the contact email, or
                // else the list id, or else an empty string.
                contactManager?.deselectContact(it.getContact()?.email ?: it.getList()?.id ?: "")
            }
            // Once the last chip is gone and the field is empty, the hint text is shown again.
            if(contactRecipientList.isEmpty() && ((binding?.fragmentQuickSendRecipientEditText?.text?.toString()?.isEmpty()) == true)){
                runOnUiThread {
                    binding?.fragmentQuickSendRecipientEditText?.hint = resources.getString(R.string.quicksender_recipient_hint)
                    binding?.fragmentQuickSendRecipientEditText?.setText("")
                }
            }
        }
        setSendingEnabled()
    }
    private fun removeLastRecipient(){
        // Removes the newest chip from the list and removes the flexbox item at the last index.
        // This relies on both keeping the same order.
        if(contactRecipientList.isNotEmpty()){
            val removal = contactRecipientList.last()
            contactRecipientList.remove(removal)
            // The deselect key here is the contact email or the list id.
            contactManager?.deselectContact(removal.getContact()?.email ?: removal.getList()?.id ?: "")
            val itemCount = (binding?.fragmentQuickSendRecipientFlexbox?.root as CustomFlexbox).getCount()
            if(itemCount >= 1){
                (binding?.fragmentQuickSendRecipientFlexbox?.root as CustomFlexbox).removeItemAt(itemCount - 1)
            }
            if(contactRecipientList.isEmpty()){
                // This hint is a literal string, while removeRecipientFromList uses the string
                // resource.
                binding?.fragmentQuickSendRecipientEditText?.setHint("To")
            }
            suggestionsLayout?.hideSuggestions()
        }
        // Runs even when there was nothing to remove, so the send state is always rechecked after
        // a DEL.
        setSendingEnabled()
    }
    private fun removeAllRecipients(){
        // A new list object replaces the old one instead of clearing it. The flexbox views and the
        // manager's selection are cleared to match.
        contactRecipientList = mutableListOf()
        (binding?.fragmentQuickSendRecipientFlexbox?.root as CustomFlexbox).clearItems()
        contactManager?.deselectAll()
        setSendingEnabled()
    }

    //Contact Manager
    private fun setupContactManager(){
        // The panel is found in the layout, given its observer and built with this fragment, then
        // hidden, which matches isShowingContactManager starting as false.
        contactManager = binding?.fragmentQuickSendParentLayout?.findViewById(R.id.contactManagementParent)
        contactManager?.setObserver(CompoundContactObserver())
        contactManager?.build(this)
        contactManager?.hide()
    }
    /**
     * Flips the panel's visibility. Outer scrolling is turned off while the panel is open, and
     * opening it also hides the suggestions. binding.isShowingContacts follows the panel state.
     */
    private fun toggleContactManager(){
        if(isShowingContactManager){
            isShowingContactManager = false
            contactManager?.hide()
            binding?.fragmentQuicksendScrollView?.isScrollable = true
        }else{
            isShowingContactManager = true
            contactManager?.show()
            binding?.fragmentQuicksendScrollView?.isScrollable = false
            hideSuggestions()
        }
        binding?.isShowingContacts = isShowingContactManager
    }

    //Send Email
    private fun processSendButton(){
        // Only acts when sending is allowed and neither the template nor the preview flag is set.
        // Valid leftover text in the recipient field is first turned into chips through
        // processRecipientEdit, which adds them asynchronously.
        if(sendingEnabled && !showingTemplates && !showingPreview){
            val discardDialog = DialogFragment()
            if((binding?.fragmentQuickSendRecipientEditText?.text?.toString() ?: "").isValidEmailAddress()){
                processRecipientEdit()
            }
            // An empty subject asks for confirmation first. Only "Yes" logs the metric and sends,
            // and the other callback just stops the dialog.
            if(binding?.fragmentQuickSendSubjectEditText?.text?.isEmpty() == true){
                discardDialog.build(manager!!, parent?.id ?: R.id.fragment_quick_send_parent_layout){
                    discardDialog.load("Oops!", "Are you sure you want to send a message with no subject?", listOf(
                            DialogButton(DialogButtonType.Custom, "Yes", R.color.white, R.drawable.rounded_edges_traffic_cone){
                                discardDialog.stop()
                                Analytics.metric(AnCatEnum.Quicksend, "send.clicked")
                                sendEmail()
                            }), {
                        discardDialog.stop()
                    }, true, true)
                }
            }else{
                Analytics.metric(AnCatEnum.Quicksend, "send.clicked")
                sendEmail()
            }
        }
    }
    /**
     * Collapses the extras, closes the keyboard for all three fields and shows the sending splash.
     * After a 1000 ms delay it builds the payload off the main thread and hands the result to
     * QuickSendObserver.
     */
    private fun sendEmail(){
        cycleExtraLayouts(true)
        KeyboardUtil.closeKeyboard(requireContext(), binding?.fragmentQuickSendRecipientEditText)
        KeyboardUtil.closeKeyboard(requireContext(), binding?.fragmentQuickSendSubjectEditText)
        KeyboardUtil.closeKeyboard(requireContext(), binding?.fragmentQuickSendMessageEditText)
        showSendingSplash()
        GlobalScope.launch {
            delay(1000)
            // An empty subject is sent as "No Subject".
            val subjectLineText = if(binding?.fragmentQuickSendSubjectEditText?.text.toString().isEmpty()) "No Subject" else binding?.fragmentQuickSendSubjectEditText?.text?.toString() ?: ""
            // Newlines become HTML breaks. Example: "Hi\nBye" is sent as "Hi<br/>Bye".
            val messageBodyText = binding?.fragmentQuickSendMessageEditText?.text.toString().replace("\n", "<br/>")
            var refString = ""
            var refListString = ""
            contactRecipientList.forEach {
                when(it.getIsContactOrList()){
                    EContactList.Contact -> {
                        if(refString.isEmpty()){
                            refString = String.format("%s", it.getContact()?.email ?: "")
                        }else{
                            refString = String.format("%s;%s", refString, it.getContact()?.email ?: "")
                        }
                    }
                    EContactList.List -> {
                        if(refListString.isEmpty()){
                            refListString = String.format("%s", it.getList()?.id ?: "")
                        }else{
                            refListString = String.format("%s;%s", refListString, it.getList()?.id ?: "")
                        }
                    }
                    else -> {}
                }
            }
            // The template id goes to the API only after a template was explicitly chosen.
            // Otherwise null is sent.
            Api.emails.v2.send(currentVideoId, refString, refListString, subjectLineText, messageBodyText, if(usingTemplate) getCurrentOrDefaultTemplate()?.id else null, QuickSendObserver())
        }
    }
    private fun showEmailSendSuccessDialog(){
        cycleExtraLayouts(true)
        val sendSuccess = DialogFragment()
        sendSuccess.build(manager!!, parent?.id ?: R.id.fragment_quick_send_parent_layout){
            sendSuccess.setFragmentType(BaseFragmentType.Dialog)
            sendSuccess.setDialogType(EDialogType.EmailSendSuccess)
            // The callback passed to load stops the dialog, counts an app-review event (handler
            // must be an AppCompatActivity) and only then emits Success.
            sendSuccess.load("Email Sent!", "", {
                activity?.runOnUiThread {
                    sendSuccess.stop()
                    BaseController.incrementEventForAppReview(handler as AppCompatActivity)
                    quickSendStateManager?.subject()?.onNext(EQuickSendState.Success)
                }
            }, true, 2L)
        }
    }
    private fun showEmailSendErrorDialog(error: String){
        cycleExtraLayouts(true)
        val sendError = DialogFragment()
        sendError.build(manager!!, parent?.id ?: R.id.fragment_quick_send_parent_layout){
            sendError.setFragmentType(BaseFragmentType.Dialog)
            // Both the Ok button and the callback passed to load stop the dialog and emit Failure.
            val dErrButton = DialogButton(DialogButtonType.Custom, "Ok", R.color.white, R.drawable.rounded_edges_traffic_cone){
                sendError.stop()
                quickSendStateManager?.subject()?.onNext(EQuickSendState.Failure)
            }
            sendError.load("Send Error", "Your email could not be sent for the following reason: $error. Please check your input and try your request again", listOf(dErrButton), {
                sendError.stop()
                quickSendStateManager?.subject()?.onNext(EQuickSendState.Failure)
            }, true, true)
        }
    }

    //Preview and Send
    private fun showPreviewAndSend(){
        // The back and send listeners are set again each time the preview opens. Only
        // previewAndSendSendButton leads on to processSendButton.
        requireActivity().runOnUiThread {
            binding?.isShowingPreviewAndSend = true
            binding?.previewAndSendBackButton?.setOnClickListener { hidePreviewAndSend() }
            binding?.previewAndSendSendButton?.setOnClickListener { processSendButton() }

            (binding?.previewAndSendWebView as WebView).let {
                val messageBody = binding?.fragmentQuickSendMessageEditText?.text?.toString()
                val emptyBody = messageBody?.isEmpty() == true
                // The body is encoded twice with the one-argument URLEncoder.encode. Example: "a
                // b" becomes "a+b", then "a%2Bb".
                val messageBodyForQuery = URLEncoder.encode(URLEncoder.encode(if(emptyBody) "" else messageBody))
                // The URL carries the video id, the encoded body, the account's API key and the
                // current or default template id, which is empty when there is none.
                val sendPreviewUrl = "${UrlUtil.getUrl(BaseController.appEnvironment)}/mobileModern/sendPreview.php?videoId=$currentVideoId&messageBody=$messageBodyForQuery&api_key=${CompoundAccount.account?.apiKey}&templateId=${getCurrentOrDefaultTemplate()?.id ?: ""}"
                it.settings.javaScriptEnabled = true
                it.webViewClient = object : WebViewClient() {
                    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                        // Returning false lets every link load inside this WebView instead of
                        // being passed to another app.
                        return false
                    }
                }
                it.webChromeClient = object : WebChromeClient(){

                }
                it.loadUrl(sendPreviewUrl)
            }
        }
    }
    private fun hidePreviewAndSend(){
        requireActivity().runOnUiThread {
            binding?.isShowingPreviewAndSend = false
        }
    }

    //Sending Splash
    private fun showSendingSplash(){
        requireActivity().runOnUiThread {
            // Hides the preview and shows the sending state in one UI-thread step.
            binding?.isShowingPreviewAndSend = false
            binding?.isSending = true
        }
    }
    private fun hideSendingSplash(){
        requireActivity().runOnUiThread {
            cycleExtraLayouts(true)
            binding?.isSending = false
        }
    }

    //Templates
    private fun setupTemplates(){
        templatesFragment = TemplatesFragment()
        // The observer is attached, and the picker hidden, in the callback passed to build. It
        // needs manager to be set and uses the templates frame id, or the fixed id if binding has
        // none.
        templatesFragment!!.build(manager!!, binding?.fragmentQuickSendTemplatesFrameLayout?.id ?: R.id.fragment_quick_send_templates_frame_layout){
            templatesFragment?.setObserver(TemplatesObserver())
            hideTemplates()
        }
    }
    private fun loadTemplates(){
        // Clears all overlay flags before showing the picker, then asks the fragment to load its
        // templates.
        resetViews()
        showTemplates()
        templatesFragment?.load()
    }
    private fun showTemplates(){
        requireActivity().runOnUiThread {
            cycleExtraLayouts(true)
            showingTemplates = true
            binding?.isShowingTemplates = showingTemplates
        }
    }
    /**
     * showingTemplates and its binding flag are cleared only in the completion callback given to
     * templatesFragment.hide. After that, runOnCommit runs if one was given.
     */
    private fun hideTemplates(withStop: Boolean? = null, runOnCommit: Runnable? = null){
        requireActivity().runOnUiThread {
            templatesFragment?.hide(false, withStop) {
                showingTemplates = false
                binding?.isShowingTemplates = showingTemplates
                runOnCommit?.run()
            }
        }
    }

    //Template Preview
    private fun getCurrentOrDefaultTemplate(): Template?{
         // The chosen template if there is one, otherwise TemplateManager's default. This can
         // still be null.
         return templatesFragment?.getCurrentTemplate() ?: TemplateManager.getDefault()
    }
    private fun setCurrentOrDefaultTemplate(){
        requireActivity().runOnUiThread {
            // With no template at all, a notice is shown and hasLoadedTemplate is still set to
            // true. Otherwise the title, or "Default Quick Send" when it has no title, is shown
            // together with its thumbnail.
            if(getCurrentOrDefaultTemplate() == null){
                binding?.templatePreviewSubTitle?.text = "Default template not found"
                binding?.hasLoadedTemplate = true
            }else{
                binding?.templatePreviewSubTitle?.let {
                    it.text = getCurrentOrDefaultTemplate()?.title ?: "Default Quick Send"
                }
                binding?.hasLoadedTemplate = true
                BaseController.loadImage(getCurrentOrDefaultTemplate()?.thumbUrl, null, binding?.templatePreviewImage)
            }
        }
    }

    //Contacts
    private fun setupContacts(){
        contactsFragment = ContactsFragment()
        contactsFragment!!.build(manager!!, binding?.fragmentQuickSendContactsFrameLayout?.id ?: R.id.fragment_quick_send_contacts_frame_layout){
            contactsFragment?.setObserver(ContactsObserver())
            hideContacts()
        }
    }
    /**
     * The frame is hidden and showingContacts cleared only in the completion callback of the
     * fragment's hide.
     */
    private fun hideContacts(withStop: Boolean? = null, runOnCommit: Runnable? = null){
        requireActivity().runOnUiThread {
            contactsFragment?.hide(false, withStop) {
                binding?.fragmentQuickSendContactsFrameLayout?.visibility = View.GONE
                showingContacts = false
                runOnCommit?.run()
            }
        }
    }

    //Observers
    inner class ContactsObserver : BaseObserver<ContactsStateObject>() {
        /**
         * Hide hides the frame right away, while Close goes through the fragment's own hide in
         * hideContacts. Other states are ignored.
         */
        override fun onNext(item: ContactsStateObject) {
            when (item.state) {
                ContactsState.Hide -> {
                    binding?.fragmentQuickSendContactsFrameLayout?.visibility = View.GONE
                    showingContacts = false
                }
                ContactsState.Close -> {
                    hideContacts(null, null)
                }
                else -> {}
            }
        }

        /**
         * Errors are only logged. No state changes.
         */
        override fun onError(err: Throwable) {
            Log.e("LorroVio", "Contact could not be loaded :: ${err.message}")
        }
    }
    inner class TemplatesObserver : BaseObserver<TemplatesState>(){
        override fun onNext(item: TemplatesState){
            // Chosen is the only state that sets usingTemplate. Default only refreshes the preview
            // row. Close and Error hide through the fragment, while Hide just hides the frame.
            when(item){
                TemplatesState.Close -> {
                    hideTemplates(null, null)
                }
                TemplatesState.Hide -> {
                    binding?.fragmentQuickSendTemplatesFrameLayout?.visibility = View.GONE
                    showingTemplates = false
                }
                TemplatesState.Chosen -> {
                    usingTemplate = true
                    setCurrentOrDefaultTemplate()
                    hideTemplates(null, null)
                }
                TemplatesState.Default -> {
                    setCurrentOrDefaultTemplate()
                }
                TemplatesState.Error -> {
                    hideTemplates(null, null)
                }
                else -> {}
            }
        }
    }
    inner class FlexboxObserver : BaseObserver<FlexboxStateObject>(){
        override fun onNext(item: FlexboxStateObject){
            // Hide shows the recipient field again. Delete removes the tapped chip through the
            // compound path, which also deselects it in the contact manager and may restore the
            // hint.
            when(item.state){
                FlexboxState.Hide -> {
                    binding?.fragmentQuickSendRecipientEditText?.visibility = View.VISIBLE
                }
                FlexboxState.Delete -> {
                    removeRecipientFromList(null, null, item.data as CompoundContactFlexComponent)
                }
                else -> {}
            }
        }
    }
    inner class SuggestionObserver : BaseObserver<SuggestionStateObject>(){
        override fun onNext(item: SuggestionStateObject) {
            // Show and Hide only mirror the layout's state and refresh the tap layout without
            // hiding suggestions. Tap adds a copy of the tapped chip, then clears the field and
            // resets the suggestions, even when the chip turns out to be a duplicate.
            when(item.state){
                SuggestionState.Hide -> {
                    showingSuggestions = false
                    binding?.isShowingSuggestions = showingSuggestions
                    cycleExtraLayouts(false)
                }
                SuggestionState.Show -> {
                    cycleExtraLayouts(false)
                    showingSuggestions = true
                    binding?.isShowingSuggestions = showingSuggestions
                }
                SuggestionState.Tap -> {
                    cycleExtraLayouts(true)
                    addRecipientToList(false, null, null, item.data)
                    cycleRecipientEdit()
                    suggestionsLayout?.reset(true)
                }
            }
        }
    }
    inner class CompoundContactObserver : BaseObserver<CompoundContactObject>(){
        override fun onNext(item: CompoundContactObject) {
            // Selecting in the contact manager adds a chip without clearing the field. Deselecting
            // removes by contact email or list id, without calling back into the manager.
            when(item.state){
                CompoundContactState.Select -> {
                    addRecipientToList(false, item.contact.contact, item.contact.list, null)
                }
                CompoundContactState.Deselect -> {
                    removeRecipientFromList(item.contact.contact, item.contact.list, null)
                }
            }
        }
        override fun onError(err: Throwable) {
            runOnUiThread {
                // Errors from the manager are shown to the user in a message.
                MessageUtil.show(requireContext(), "Error","There was a problem with this contact: ${err.message}", -1)
            }
        }
    }
    inner class QuickSendObserver() : BaseObserver<Boolean>(){
        /**
         * A true result hides the splash and shows the success dialog, which emits Success only
         * when it closes. A false result emits Failure right away and again when the error dialog
         * closes, so observers can get Failure twice for one send.
         */
        override fun onNext(item: Boolean) {
            activity?.runOnUiThread {
                cycleExtraLayouts(true)
                if(item){
                    hideSendingSplash()
                    Analytics.metric(AnCatEnum.Quicksend, "send.success")
                    showEmailSendSuccessDialog()
                }else{
                    hideSendingSplash()
                    showEmailSendErrorDialog("An unknown error occurred")
                    Analytics.metric(AnCatEnum.Quicksend, "send.failure")
                    quickSendStateManager?.subject()?.onNext(EQuickSendState.Failure)
                }
            }
        }
        /**
         * A thrown error is handled like a false result, with the error's message shown in the
         * dialog when it has one.
         */
        override fun onError(err: Throwable) {
            activity?.runOnUiThread {
                hideSendingSplash()
                showEmailSendErrorDialog(err.message ?: "An unknown error occurred")
                quickSendStateManager?.subject()?.onNext(EQuickSendState.Failure)
                Analytics.metric(AnCatEnum.Quicksend, "send.failure")
            }
        }
    }
}
