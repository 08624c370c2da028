/*
 * Drives an edit screen for one video's title, thumbnail and call-to-action banner. It compares
 * what the user typed or toggled against the values it was loaded with, and on save sends only the
 * changed parts to the server. The owner calls setVideo and setCTA, then load. After that, the
 * title watcher and the two CTA view observers call processForEditList on each change to rebuild
 * editList and restyle the save button. Saving a library video runs a fixed chain inside a Saving
 * dialog (title, then thumbnail, then CTA) and ends by publishing an Update state. Outward events
 * reach the owner through editVideoStateManager's subject and through ctaObserver.
 */
package com.lorrovio.prod.android.fragments

import android.content.Intent
import android.content.res.Configuration
import android.media.ThumbnailUtils
import android.os.Bundle
import android.provider.MediaStore
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import com.lorrovio.labs.api.Api
import com.lorrovio.labs.api.CTAObject
import com.lorrovio.labs.api.Video
import com.lorrovio.labs.api.VideoMetadata
import com.lorrovio.labs.api.callbacks.VideoUpdateThumbnailCallback
import com.lorrovio.labs.common.base.BaseObserver
import com.lorrovio.labs.common.utils.KeyboardUtil
import com.lorrovio.prod.android.R
import com.lorrovio.prod.android.activities.FoldersActivity
import com.lorrovio.prod.android.base.BaseController
import com.lorrovio.prod.android.base.BaseFragment
import com.lorrovio.prod.android.base.EDialogType
import com.lorrovio.prod.android.base.EEditVideoState
import com.lorrovio.prod.android.base.EVideoType
import com.lorrovio.prod.android.base.EditVideoStateManager
import com.lorrovio.prod.android.base.getThumbnailUrlOrOriginalIfCustom
import com.lorrovio.prod.android.compound.CompoundAccount
import com.lorrovio.prod.android.databinding.EditVideoBinding
import com.lorrovio.prod.android.managers.AnCatEnum
import com.lorrovio.prod.android.managers.Analytics
import com.lorrovio.prod.android.views.CTAEditState
import com.lorrovio.prod.android.views.CTAThumbnailState
import com.fullstory.instrumentation.InstrumentInjector
import io.reactivex.Observer
import java.io.File
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * The BaseFragment hooks setup and setupButtons wire the state manager, CTA views and click
 * handlers. binding is non-null only after onCreateView, and most methods dereference it with !!,
 * so they must not run before the view exists.
 */
class EditVideoFragment : BaseFragment() {

    private var binding: EditVideoBinding? = null
    /**
     * Created fresh in setup, so connectToStateManager has no effect if it is called before setup.
     */
    var editVideoStateManager: EditVideoStateManager? = null
    private var currentVideo: Video? = null
    private var ctaObject: CTAObject? = null
    /**
     * Pending new thumbnail image. Any non-null value makes processForEditList record a thumbnail
     * change, whatever the file holds.
     */
    var currentThumbFile: File? = null
    private var currentMetadata: VideoMetadata? = null
    /**
     * Holds whichever dialog is showing, either the Saving popup or the CTA warning. Each load
     * replaces it, and hideUpdateDialog clears it once dismissal finishes.
     */
    private var dialogFragment: DialogFragment? = null
    /**
     * A single shared watcher instance, so removeTextChangedListener detaches the same object that
     * addTextChangedListener attached.
     */
    private val watcher: TextChangedListener = TextChangedListener()

    //Config Values:
    private var currentVideoType: EVideoType = EVideoType.None
    private var currentVideoTitle: String = "Mobile Upload Video"
    /**
     * Shown as the title field's hint. load resets it to the given title or this default, and the
     * watcher puts it back whenever the field is emptied.
     */
    private var startingTitle: String = "Mobile Upload Video"
    /**
     * Fallback id used wherever currentVideo is null.
     */
    private var currentVideoId: String = ""
    private var currentThumbPath: String = ""

    //CTA
    private var ctaObserver: Observer<CTAState>? = null
    /**
     * Tracks the toggle as last switched in this screen. It is set by the ENABLED event and
     * cleared by confirming a disable.
     */
    private var currentCTAEnabled: Boolean = false


    //Edit Values
    private var startTitleValue: String = ""
    /**
     * Snapshot of the starting title, thumbnail and CTA editor values, taken at the end of load
     * after startCTA has filled the CTA views.
     */
    private var startThumbnailValue: String = ""
    private var startCTATitleValue: String = ""
    private var startCTALinkValue: String = ""
    private var startCTAEnabledValue: Boolean = false
    /**
     * Rebuilt from scratch on every processForEditList call, so it always describes the current UI
     * against the loaded video. saveEdits and the update methods read it to decide which requests
     * to send.
     */
    private var editList: MutableList<EditChangeType> = mutableListOf()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The inflated layout is not attached to the container here; the container only supplies
        // layout params.
        binding = DataBindingUtil.bind(inflater.inflate(R.layout.fragment_edit_video, container, false))
        parent = binding!!.parentLayout
        return parent
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
    }

    override fun onKeyboardVisibilityChanged(visible: Boolean) {
        super.onKeyboardVisibilityChanged(visible)
        // Waits 50 ms in a coroutine, then switches back to the UI thread, because views may only
        // be changed there.
        GlobalScope.launch {
            delay(50)
            runOnUiThread {
                if (visible) {
                    // Keyboard up hides the bottom bar; keyboard down shows it again.
                    binding?.editVideoBottomBar?.visibility = View.GONE
                } else if (!visible) {
                    binding?.editVideoBottomBar?.visibility = View.VISIBLE
                }
            }
        }
    }

    override fun onBackPressed() {
        //On Back just close out the fragment
        this.editVideoStateManager?.subject()?.onNext(EditVideoStateObject(EEditVideoState.Closed))
        super.onBackPressed()
    }

    override fun setup() {
        super.setup()
        // The state manager is created before the CTA view observers are registered.
        setupStateManager()
        setupCTA()
    }

    override fun setupButtons() {
        super.setupButtons()
        // Close only publishes Closed; nothing in editList is sent.
        binding?.closeButton?.setOnClickListener {
            this.editVideoStateManager?.subject()?.onNext(EditVideoStateObject(EEditVideoState.Closed))
        }

        binding?.saveButton?.setOnClickListener {
            saveEdits()
        }

        // Download and Delete are not carried out here; they only publish a state for the owner.
        binding?.editVideoBottomBarDownload?.setOnClickListener {
            this.editVideoStateManager?.subject()?.onNext(EditVideoStateObject(EEditVideoState.Download))
        }

        binding?.editVideoBottomBarDelete?.setOnClickListener {
            this.editVideoStateManager?.subject()?.onNext(EditVideoStateObject(EEditVideoState.Delete))
        }

		binding?.editThumbnailButton?.setOnClickListener {
			// Thumbnail picking is handed to the owner through ctaObserver; a chosen file comes
			// back in through setThumbnailFileForUpdate.
			ctaObserver?.onNext(CTAState.EditThumbnail)
		}

        binding?.addEditLabelsButton?.setOnClickListener {
            launchLabelsActivity()
        }
    }

    private fun launchLabelsActivity() {
        val intent = Intent(activity!!, FoldersActivity::class.java)
        // Prefers the loaded Video's id and falls back to the id passed to load.
        intent.putExtra(FoldersActivity.intentExtraVideoId, currentVideo?.id ?: currentVideoId)
        startActivity(intent)
    }

    /**
     * Change Methods
     **/

    fun setThumbnailFileForUpdate(file: File? = null) {
        // A null file clears the pending change: the path becomes empty, and the recomputed
        // editList no longer contains Thumbnail.
        currentThumbFile = file
        currentThumbPath = file?.path ?: ""
        runOnUiThread {
            // The preview is redrawn from the local file only, with no URL or bitmap, on the UI
            // thread.
            binding!!.ctaThumbnail!!.root.setThumbnail(null, currentThumbFile, null, false)
        }
        processForEditList()
	}

    /**
     * Refreshes editList and returns true when at least one change qualifies.
     */
    private fun getEditsReadyForSave(): Boolean {
        processForEditList()
        return editList.isNotEmpty()
    }

    /**
     * Compares the title field and CTA editor with the loaded video and CTA and fills editList in
     * a fixed order: Title, Thumbnail, CTATitle, CTALink, then at most one CTA action.
     */
    private fun processForEditList() {
        editList = mutableListOf()

        val newTitle: String = binding?.titleEditText?.text.toString()
        val newCTATitle: String = binding!!.ctaEdit!!.root.currentTitle
        val newCTALink: String = binding!!.ctaEdit!!.root.currentLink
        val titleGood: Boolean = binding!!.ctaEdit!!.root.titleIsValid
        val linkGood: Boolean = binding!!.ctaEdit!!.root.linkIsValid

        var needsSaving: Boolean = false

        // A blank field never counts as a title change. With no currentVideo the name is null, so
        // any non-empty text qualifies. For a video named Demo, typing Demo again adds nothing.
        if (newTitle != currentVideo?.name && newTitle.isNotEmpty()) {
            needsSaving = true
            editList.add(EditChangeType.Title)
        }

        // Any queued file counts, even one showing the same image as the current thumbnail.
        currentThumbFile?.let {
            needsSaving = true
            editList.add(EditChangeType.Thumbnail)
        }

        // Field edits count only against an existing CTA, and only when the editor reports the new
        // value as valid; an invalid title or link stays out of editList.
        this.ctaObject?.let { cta ->
            if (newCTATitle != cta.title && titleGood) {
                needsSaving = true
                editList.add(EditChangeType.CTATitle)
            }
            if (newCTALink != cta.link && linkGood) {
                needsSaving = true
                editList.add(EditChangeType.CTALink)
            }
        }

        // At most one of these three actions is added, and the disable branch is checked first.
        // Example: an existing CTA with a changed title and the toggle off gives CTATitle then
        // CTADisabled, not CTAUpdate. No CTA yet, toggle on and both fields valid gives CTACreate.
        val cta = binding!!.ctaEdit!!.root
        if (this.ctaObject != null && !cta.isCTAEnabled) {
            needsSaving = true
            editList.add(EditChangeType.CTADisabled)
        } else if (this.ctaObject == null && cta.isCTAEnabled && titleGood && linkGood) {
            needsSaving = true
            editList.add(EditChangeType.CTACreate)
        } else if (this.ctaObject != null && (editList.contains(EditChangeType.CTATitle) || editList.contains(
                EditChangeType.CTALink
            ))) {
            needsSaving = true
            editList.add(EditChangeType.CTAUpdate)
        }

        // The save button is white on blue when anything changed and gray otherwise. The styling
        // is posted to the UI thread whichever thread the caller is on.
        runOnUiThread {
            if (needsSaving) {
                binding?.saveButton?.setTextColor(resources.getColor(R.color.white))
                binding?.saveButton?.background = InstrumentInjector.Resources_getDrawable(resources,R.drawable.squared_edges_electric_blue)
            } else {
                binding?.saveButton?.setTextColor(resources.getColor(R.color.gray))
                binding?.saveButton?.background = InstrumentInjector.Resources_getDrawable(resources,R.drawable.squared_edges_gray)
            }
        }
    }

    /**
     * Runs from the save button and from the CTA edit confirmation. Only that confirmation passes
     * skipConfirmation true, so the warning is not shown a second time.
     */
    private fun saveEdits(skipConfirmation: Boolean? = false) {
        processForEditList()
        if (getEditsReadyForSave()) {
            Analytics.metric(AnCatEnum.CTA, "save.clicked")
            KeyboardUtil.closeKeyboard(handler!!, binding?.titleEditText)
            val newTitle: String = binding?.titleEditText?.text.toString()
            val newCTATitle: String = binding!!.ctaEdit!!.root.title
            val newCTALink: String = binding!!.ctaEdit!!.root.link
            var finalCTA: CTAObject? = null
            val streamer = BaseController.getStreamer()

            // These flags are captured as vals, so the callbacks below report metrics for what
            // this save did even if editList is rebuilt while requests are running.
            val createCTA: Boolean = editList.contains(EditChangeType.CTACreate)
            val removeCTA: Boolean = this.ctaObject != null && editList.contains(EditChangeType.CTADisabled)
            val editCTA: Boolean = this.ctaObject != null &&
                    (editList.contains(EditChangeType.CTATitle) || editList.contains(EditChangeType.CTALink))
            val titleEdited: Boolean = editList.contains(EditChangeType.Title)
            val thumbnailEdited: Boolean = editList.contains(EditChangeType.Thumbnail)

            // A new CTAObject is built only for creation; edits and removals leave finalCTA null
            // in the published state.
            if (createCTA) {
                finalCTA = CTAObject()
                finalCTA.title = newCTATitle
                finalCTA.link = newCTALink
            }

            // The streamer receives the new title and thumbnail path at once, before any
            // confirmation or request.
            if (titleEdited) {
                streamer.setTitle(newTitle)
            }

            if (thumbnailEdited) {
                streamer.setThumbnail(currentThumbFile?.path ?: "")
            }

            // Editing an existing CTA first asks the user to confirm. Confirming calls
            // saveEdits(true), which repeats the steps above, including the streamer calls, and
            // then takes the else branch.
            if (skipConfirmation == false && editCTA) {
                Analytics.metric(AnCatEnum.CTA, "edit.confirmation")
                loadCTAErrorDialog(EditChangeType.CTAUpdate.type)
            } else {
                when (currentVideoType) {
                    // Library videos are saved through the API as a chain in which each callback
                    // below starts the next step.
                    EVideoType.VideoLibrary -> {
                        // Final step: once the CTA step finishes, dismiss the Saving dialog and
                        // log which CTA action succeeded (create is checked before edit, edit
                        // before remove). It then publishes Update with editsSaved true.
                        val ctaUpdate: BaseObserver<CTAObject> = object : BaseObserver<CTAObject>() {
                            override fun onAny() {
                                hideUpdateDialog {
									if (createCTA) {
										Analytics.metric(AnCatEnum.CTA, "create.success")
									} else if (editCTA) {
										Analytics.metric(AnCatEnum.CTA, "edit.success")
									} else if (removeCTA) {
										Analytics.metric(AnCatEnum.CTA, "delete.success")
									}

                                    val shouldReFresh = (removeCTA || createCTA || editCTA || titleEdited || thumbnailEdited)

                                    if (shouldReFresh) {
                                        editVideoStateManager?.subject()?.onNext(
                                            EditVideoStateObject(
                                                EEditVideoState.Update,
                                                title = if (titleEdited) newTitle else null,
                                                thumbnailFile = currentThumbFile,
                                                ctaObject = finalCTA,
                                                editsSaved = true))
                                    }
                                }
                            }
                        }

                        val updatedCTACallback: BaseObserver<Boolean> = object : BaseObserver<Boolean>() {
                            override fun onAny() {
                                updateCTA(newCTATitle, newCTALink, ctaUpdate)
                            }
                        }


                        // Both error and success move on to the CTA step, so a failed thumbnail
                        // upload does not stop the CTA save or the closing Update.
                        val thumbnailCallback: VideoUpdateThumbnailCallback = object : VideoUpdateThumbnailCallback {
                            override fun onVideoUpdateThumbnailSuccess(response: String) {
                                updateCTA(newCTATitle, newCTALink, ctaUpdate)
                            }

                            override fun onVideoUpdateThumbnailError(error: String) {
                                updateCTA(newCTATitle, newCTALink, ctaUpdate)
                            }
                        }

                        // Runs after the title step and starts the thumbnail step with API version
                        // 1.
                        val updatedTitleCallback: BaseObserver<Boolean> = object: BaseObserver<Boolean>() {
                            override fun onAny() {
                                updateThumbnail(1, thumbnailCallback)
                            }
                        }

                        //Start Dialog Block
                        if (editList.isNotEmpty()) {
                            // The title request starts only inside the dialog's build callback, so
                            // the chain begins with the Saving popup up.
                            this.loadUpdateDialog {
                                this.updateTitle(newTitle, updatedTitleCallback)
                            }
                        } else {
                            this.editVideoStateManager?.subject()?.onNext(
                                EditVideoStateObject(
                                    EEditVideoState.Stopped,
                                    title = if (editList.contains(EditChangeType.Title)) newTitle else null,
                                    thumbnailFile = currentThumbFile,
                                    ctaObject = finalCTA,
                                    editsSaved = false))
                        }
                    }
                    else -> {
                        // Uploads and untyped videos make no requests here; the owner only
                        // receives the edits in an Update with editsSaved false.
                        this.editVideoStateManager?.subject()?.onNext(
                            EditVideoStateObject(
                                EEditVideoState.Update,
                                title = if (editList.contains(EditChangeType.Title)) newTitle else null,
                                thumbnailFile = currentThumbFile,
                                ctaObject = finalCTA,
                                editsSaved = false))
                    }
                }
            }
        }
    }

    /**
     * Sends the title only when editList holds Title. Otherwise it calls onComplete on the
     * observer itself instead of sending a request, and a null observer ends the chain.
     */
    private fun updateTitle(title: String, observer: Observer<Boolean>? = null) {
        if (editList.contains(EditChangeType.Title)) {
            Api.videos.v2.updateTitle(currentVideo?.id ?: currentVideoId, title, observer)
            BaseController.videoLibraryNeedsUpdate = true
        } else {
			if (observer != null) observer.onComplete()
        }
    }

    /**
     * version chooses the API. Version 1 uses a callback and currentVideoId; version 2 uses an
     * observer and the Video id. The whole file is read into memory, and a missing file sends an
     * empty byte array.
     */
    private fun updateThumbnail(version: Int, callback: VideoUpdateThumbnailCallback? = null, observer: Observer<Boolean>? = null) {
        if (editList.contains(EditChangeType.Thumbnail)) {
            currentThumbPath = currentThumbFile?.path ?: ""

            when(version) {
                1 -> {
                    Api.videos.v1.updateThumbnail(callback, currentVideoId, currentThumbFile?.readBytes() ?: byteArrayOf(), true)
                }
                2 -> {
					Api.videos.v2.updateThumbnail(currentVideo?.id ?: currentVideoId, currentThumbFile?.readBytes() ?: byteArrayOf(), true, observer)
                }
            }

            BaseController.videoLibraryNeedsUpdate = true
        } else {
            when(version) {
                // With no thumbnail change, version 1 reports success with a fixed string and
                // version 2 completes the observer, so the caller's next step still runs.
                1 -> { if (callback != null) callback.onVideoUpdateThumbnailSuccess("SUCCESS") }
                2 -> { if (observer != null) observer.onComplete() }
            }
        }
    }

    /**
     * Chooses from editList and from whether a CTA existed at load. An existing CTA with
     * CTADisabled is deleted, and one with CTAUpdate is updated. With no CTA, CTACreate creates
     * one. Every other case completes the observer directly.
     */
    private fun updateCTA(title: String, link: String, observer: Observer<CTAObject>? = null) {
		val id = currentVideo?.id ?: currentVideoId
        if (this.ctaObject != null) {
            if (editList.contains(EditChangeType.CTADisabled)) {
                // The delete request reports a Boolean, so it is wrapped to complete the CTAObject
                // observer that the chain is waiting on.
                Api.videos.v2.cta.delete(id, object : BaseObserver<Boolean>() {
                    override fun onAny() {
                        if (observer != null) observer.onComplete()
                    }
                })
            } else if (editList.contains(EditChangeType.CTAUpdate)) {
                Api.videos.v2.cta.update(id, title, link, observer)
            } else {
                if (observer != null) observer.onComplete()
            }
        } else {
            if (editList.contains(EditChangeType.CTACreate)) {
                Api.videos.v2.cta.create(id, title, link, observer)
                BaseController.videoLibraryNeedsUpdate = true
            } else {
                if (observer != null) observer.onComplete()
            }
        }
    }

    /**
     * Setup Methods
     **/

    fun setCTA(cta: CTAObject? = null) {
        // Set this before load, since startCTA and the change checks compare against this object.
        this.ctaObject = cta
    }

    fun setCTAObserver(observer: Observer<CTAState>? = null) {
        // Receives PlayVideo, CTAClick and EditThumbnail requests from this screen.
        this.ctaObserver = observer
    }

    private fun setupCTA() {
        // Registers observers so that toggle, text and tap events in the two CTA views flow back
        // into this fragment.
        binding!!.ctaThumbnail!!.root.setObserver(CTAThumbnailStateObserver())
        binding!!.ctaThumbnail!!.root.setBannerColor(CompoundAccount.videoPageSettings?.getRealBrandColor())
        binding!!.ctaEdit!!.root.observer = CTAEditStateObserver()
    }

    /**
     * Fills the banner preview and CTA editor from ctaObject over the video's current thumbnail.
     * With no CTA, both views are switched off. With one, its title (default Banner Title) and
     * link fill both views, and both are switched on.
     */
    private fun startCTA() {
        when (ctaObject) {
            null -> {
                binding!!.ctaThumbnail!!.root.setThumbnail(
                    currentVideo?.getThumbnailUrlOrOriginalIfCustom(),
                    null,
                    null,
                    currentVideo?.useAnimatedGif
                )
                binding!!.ctaThumbnail!!.root.setBannerColor(CompoundAccount.videoPageSettings?.getRealBrandColor())
                binding!!.ctaThumbnail!!.root.turnOff()
                binding!!.ctaEdit!!.root.turnOff()
            }
            else -> {
				binding!!.ctaThumbnail!!.root.setThumbnail(
                    currentVideo?.getThumbnailUrlOrOriginalIfCustom(),
                    null,
                    null,
                    currentVideo?.useAnimatedGif
                )
                binding!!.ctaThumbnail!!.root.setTitle(ctaObject!!.title ?: "Banner Title")
                binding!!.ctaThumbnail!!.root.setBannerLink(ctaObject!!.link ?: "")
                binding!!.ctaThumbnail!!.root.setBannerColor(CompoundAccount.videoPageSettings?.getRealBrandColor())
                binding!!.ctaThumbnail!!.root.turnOn()
                binding!!.ctaEdit!!.root.setTitle(ctaObject!!.title, ctaObject == null)
                binding!!.ctaEdit!!.root.setLink(ctaObject!!.link, ctaObject == null)
                binding!!.ctaEdit!!.root.turnOn(true)
            }
        }
    }

    /**
     * Used after the CTA warning is dismissed without confirming, to put both views back in the on
     * state.
     */
    private fun resetCTAOn() {
        runOnUiThread {
            binding!!.ctaThumbnail!!.root.turnOn()
            binding!!.ctaEdit!!.root.turnOn()
        }
    }

    fun getCTALink(): String {
        // Empty string when no CTA is set or it has no link.
        return this.ctaObject?.link ?: ""
    }


    /**
     * Initialization Methods
     */

    fun setVideo(video: Video? = null) {
        // Call this before load: a non-null video makes load pick VideoLibrary when no type is
        // given.
        this.currentVideo = video
    }

    private fun setupStateManager() {
        this.editVideoStateManager = EditVideoStateManager()
        this.editVideoStateManager!!.build()
    }

    fun connectToStateManager(observer: BaseObserver<EditVideoStateObject>) {
        // Has no effect until setup has created the manager.
        this.editVideoStateManager?.connect(observer)
    }

    /**
     * Configs this View to a video. This will launch all the configuration points to display a set of video data
     */
    fun load(videoId: String, currentTitle: String? = null, type: EVideoType? = null, shouldRemoveCacheBusting: Boolean? = true, runOnLoad: Runnable? = null) {
        // Order matters. The watcher is detached before the field is cleared, so resetting the
        // text does not run processForEditList, and it is attached again once the views are
        // filled.
        showEditTitleLayout()
        unloadTextWatcher()
        // An explicit type wins. Otherwise a set video gives VideoLibrary, set metadata gives
        // Upload, and anything else gives None.
        currentVideoType = type ?: when {
            currentVideo != null -> EVideoType.VideoLibrary
            currentMetadata != null -> EVideoType.Upload
            else -> EVideoType.None
        }

        startingTitle = currentTitle ?: "Mobile Upload Video"
        // The field starts empty, with the starting title as its hint, so an untouched field
        // counts as no title change.
        binding?.titleEditText?.setText("")
        binding?.titleEditText?.hint = startingTitle
        binding?.titleEditText?.selectAll()

        currentVideoId = videoId

		// While streaming, the preview is a mini thumbnail made from the streamer's current file
		// path. Otherwise it comes from the video's thumbnail URL.
		if (BaseController.getStreamer().isStreaming) {
			val streamThumb = ThumbnailUtils.createVideoThumbnail(BaseController.getStreamer().getCurrentFilePath(), MediaStore.Images.Thumbnails.MINI_KIND)
			binding!!.ctaThumbnail!!.root.setThumbnail(null, null, streamThumb, false)
		} else {
			startThumbnailValue = currentVideo?.getThumbnailUrlOrOriginalIfCustom() ?: ""
			binding!!.ctaThumbnail!!.root.setThumbnail(
				currentVideo?.getThumbnailUrlOrOriginalIfCustom() ?: "",
				null,
				null,
				currentVideo?.useAnimatedGif
			)
		}

        loadTextWatcher()

        binding?.titleEditText?.requestFocus()
        // The keyboard is opened for the title field here and hidden again after startCTA below.
        KeyboardUtil.openKeyboard(handler!!, binding?.titleEditText)

        startCTA()
        hideKeyboard()

        // Starting values are read after startCTA, so the CTA snapshot matches what the editor
        // shows.
        startTitleValue = startingTitle
        currentThumbPath = startThumbnailValue
        startCTAEnabledValue = binding!!.ctaEdit!!.root.isCTAEnabled
        startCTATitleValue = binding!!.ctaEdit!!.root.title
        startCTALinkValue = binding!!.ctaEdit!!.root.link

		// The caller's hook runs last, once every view is filled.
		runOnLoad?.run()
    }


    /**
     * Builds the Saving popup with this.manager and runs runOnShow inside the build callback,
     * after the popup is loaded.
     */
    private fun loadUpdateDialog(runOnShow: Runnable? = null) {
        dialogFragment = DialogFragment()
        dialogFragment?.build(this.manager!!, binding?.parentLayout?.id ?: R.id.parent_layout) {
            dialogFragment?.setDialogType(EDialogType.Popup)
            dialogFragment?.load("Saving...", 0, true, true)
            runOnShow?.run()
        }
    }

    /**
     * Dismisses on the UI thread. dialogFragment is cleared and the library refresh flag is raised
     * before runOnHide runs.
     */
    fun hideUpdateDialog(runOnHide: Runnable? = null) {
        runOnUiThread {
            dialogFragment?.stop{
                dialogFragment = null
                BaseController.videoLibraryNeedsUpdate = true
                runOnHide?.run()
            }
        }
    }

    /**
     * mode is an EditChangeType type value. CTAUpdate asks the user to confirm editing a live CTA,
     * and CTADisabled asks them to confirm turning it off. Any other value shows a generic
     * message, and Confirm then does nothing.
     */
    private fun loadCTAErrorDialog(mode: Int) {
        runOnUiThread {
            dialogFragment = DialogFragment()
            dialogFragment?.build(this.fragmentManager!!, binding?.parentLayout?.id ?: R.id.parent_layout) {
                val customView = layoutInflater.inflate(R.layout.custom_dialog_cta_warning, null) as RelativeLayout
                val parent: RelativeLayout? = customView.findViewById(R.id.parent)
                val content: LinearLayout? = customView.findViewById(R.id.content)
                val message: TextView = customView.findViewById(R.id.message)
                val cancelButton: Button = customView.findViewById(R.id.cancelButton)
                val confirmButton: TextView = customView.findViewById(R.id.confirmationButton)

                content?.setOnClickListener {
                    // Prevent clicks from passing through
                }

                // Tapping the backdrop works like Cancel: it closes the dialog, switches both CTA
                // views back on and recomputes editList.
                parent?.setOnClickListener {
                    dialogFragment?.stop {
                        binding?.showingDialog = false
                        resetCTAOn()
                        processForEditList()
                    }
                }

                cancelButton.setOnClickListener {
                    dialogFragment?.stop {
						binding?.showingDialog = false
                        resetCTAOn()
                        processForEditList()
                    }
                }

                confirmButton.setOnClickListener {
                    dialogFragment?.stop {
						when (mode) {
                            // A confirmed edit reruns the save with the confirmation skipped.
                            EditChangeType.CTAUpdate.type -> { saveEdits(true) }
                            // A confirmed disable switches both views off and recomputes, so the
                            // next save can pick up CTADisabled.
                            EditChangeType.CTADisabled.type -> {
                                runOnUiThread {
                                    binding!!.ctaThumbnail!!.root.turnOff()
                                    binding!!.ctaEdit!!.root.turnOff()
                                    currentCTAEnabled = false
                                    binding?.showingDialog = false
                                    processForEditList()
                                }
                            }
                            else -> { }
                        }
                    }
                }


                // Message
                message.text =
                    if (mode == EditChangeType.CTADisabled.type) resources.getString(R.string.cta_warning_message_turn_off)
                    else if (mode == EditChangeType.CTAUpdate.type) resources.getString(R.string.cta_warning_message_editing)
                    else resources.getString(R.string.cta_warning_message_unknown)

                // showingDialog is set before the custom view is loaded into the dialog.
                binding?.showingDialog = true
                dialogFragment?.loadCustom(customView, false)
				binding?.editVideoBottomBar
            }
        }
    }

    private fun loadTextWatcher() {
        binding?.titleEditText?.addTextChangedListener(watcher)
    }

    private fun unloadTextWatcher() {
        binding?.titleEditText?.removeTextChangedListener(watcher)
    }

    /**
     * Closes the keyboard only when a handler exists, and detaches the title watcher so later text
     * changes stop recomputing edits. It then passes runOnStop to the base stop.
     */
    fun close(runOnStop: Runnable? = null) {
        if (handler != null) {
            KeyboardUtil.closeKeyboard(handler!!, binding?.titleEditText)
            binding?.titleEditText?.clearFocus()
        }
        unloadTextWatcher()
        super.stop(runOnStop)
    }

    /**
     * Helpers
     **/
    private fun showEditTitleLayout() {
        binding?.editVideoTextScroll?.visibility = View.VISIBLE
    }

    /**
     * Classes
     **/
    inner class TextChangedListener: TextWatcher {
        /**
         * On each text change, restores the hint if the field is empty, records the text and
         * recomputes editList, which also restyles the save button.
         */
        override fun afterTextChanged(s: Editable?) {
            if (s.toString().isEmpty()) { binding?.titleEditText?.hint = startingTitle }
            currentVideoTitle = s.toString()
            processForEditList()
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) { }
    }

    inner class CTAEditStateObserver : BaseObserver<CTAEditState>() {
        override fun onNext(next: CTAEditState) {
            // The editor's current text is read before branching, so the preview gets the value
            // just typed.
            val newTitle: String = binding!!.ctaEdit!!.root.currentTitle
            val newLink: String = binding!!.ctaEdit!!.root.currentLink
            when(next) {
                CTAEditState.ENABLED -> {
					Analytics.metric(AnCatEnum.CTA, "toggle.enable")
                    currentCTAEnabled = true
                    binding!!.ctaThumbnail!!.root.setBannerColor(CompoundAccount.videoPageSettings?.getRealBrandColor())
                    binding!!.ctaThumbnail!!.root.turnOn()
                    binding!!.ctaEdit!!.root.turnOn()
                    processForEditList()
                }
                CTAEditState.DISABLED -> {
					Analytics.metric(AnCatEnum.CTA, "toggle.disable")
					// Turning off a CTA that already exists needs confirmation, and the views are
					// switched off only from the dialog's Confirm. A CTA that was never saved is
					// switched off at once.
					if (ctaObject != null) {
                        Analytics.metric(AnCatEnum.CTA, "disable.confirmation")
                        loadCTAErrorDialog(EditChangeType.CTADisabled.type)
                    } else {
                        binding!!.ctaThumbnail!!.root.turnOff()
                        binding!!.ctaEdit!!.root.turnOff()
                        processForEditList()
                    }
                }
                CTAEditState.TITLE_CHANGED -> {
					// Title and link edits are mirrored into the banner preview after the change
					// check.
					processForEditList()
                    binding!!.ctaThumbnail!!.root.setTitle(newTitle)
                }
                CTAEditState.LINK_CHANGED -> {
					processForEditList()
                    binding!!.ctaThumbnail!!.root.setBannerLink(newLink)
                }
                else -> {  }
            }
        }

        override fun onError(error: Throwable) {
            // Errors are only logged; the CTA views are left as they are.
            InstrumentInjector.log_e("LorroVio", "There was an error with the CTAEditStateObserver :: " + error.message)
        }
    }

    inner class CTAThumbnailStateObserver : BaseObserver<CTAThumbnailState>() {
        override fun onNext(next: CTAThumbnailState) {
            when (next) {
                // Taps in the preview are forwarded to the owner as CTAState events; other states
                // are ignored.
                CTAThumbnailState.PlayVideo -> { ctaObserver?.onNext(CTAState.PlayVideo)}
                CTAThumbnailState.CTAClick -> { ctaObserver?.onNext(CTAState.CTAClick)}
                else -> { }
            }
        }

        override fun onError(error: Throwable) {
            InstrumentInjector.log_e("LorroVio", "There was an error with the CTAThumbnailStateObserver :: " + error.message)
        }
    }
}
