/*
 * Lets the user list, create, rename and delete folders, and choose which folders hold one video.
 * processIntent picks the first screen from the launch extras. Each show*Layout method then sets
 * the mode through setMode, retitles the view and rebinds the save button, while previousMode lets
 * onBackPressed step back one screen before closing. Folder create, edit and delete requests go
 * through FolderManager, whose states arrive in FolderManagerObserver; adapter events arrive in
 * FoldersAdapterObserver. Saving a video's folders runs a chain of API calls, one at a time: first
 * every folder the video was in is unlabelled, then every selected folder is labelled.
 */
package com.lorrovio.prod.android.activities

import android.os.Bundle
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.lorrovio.labs.api.Api
import com.lorrovio.labs.api.classes.Folder
import com.lorrovio.labs.common.base.BaseObserver
import com.lorrovio.labs.common.utils.KeyboardUtil
import com.lorrovio.labs.common.utils.MessageUtil
import com.lorrovio.prod.android.R
import com.lorrovio.prod.android.adapters.FolderAdapterState
import com.lorrovio.prod.android.adapters.FolderAdapterStateObject
import com.lorrovio.prod.android.adapters.FoldersAdapter
import com.lorrovio.prod.android.base.BaseActivity
import com.lorrovio.prod.android.base.BaseFragmentType
import com.lorrovio.prod.android.base.EDialogType
import com.lorrovio.prod.android.databinding.FoldersActivityBinding
import com.lorrovio.prod.android.fragments.DialogButton
import com.lorrovio.prod.android.fragments.DialogFragment
import com.lorrovio.prod.android.managers.AnCatEnum
import com.lorrovio.prod.android.managers.Analytics
import com.lorrovio.prod.android.managers.FolderManager
import com.lorrovio.prod.android.managers.FolderManagerState
import com.lorrovio.prod.android.views.GridSpacingItemDecoration
import com.lorrovio.prod.android.views.NonPredictiveGridLayoutManager
import com.fullstory.instrumentation.InstrumentInjector

class FoldersActivity : BaseActivity() {

	/**
	 * Id of the video whose folders are edited. It is filled only when the launch extras carry a
	 * video id, and it is used by every label and unlabel call in the save chain.
	 */
	private var currentVideoId : String = ""
	private var hasLoaded : Boolean = false
	private var foldersAdapter : FoldersAdapter? = null
	/**
	 * Screen to return to on back. setMode sets it to the mode being left, and back clears it once
	 * used, so back steps at most one screen before closing.
	 */
	private var previousMode : FolderMode? = null
	/**
	 * Folder chosen by the last edit or delete tap in the adapter; showEditLayout, saveEdits and
	 * the delete dialog read it.
	 */
	private var currentFolder : Folder? = null
	private var binding : FoldersActivityBinding? = null
	private var dialogFragment : DialogFragment? = null

	/**
	 * saveChanges writes this directly rather than through setMode, so that change updates neither
	 * previousMode nor the binding's mode.
	 */
	private var currentMode = FolderMode.Ready
		get() { return field }
		set(value) {
			field = value
		}

	// ~ Batch Update Properties ~ //
	private var tempSelectionList: MutableList<String> = mutableListOf()
	/**
	 * saveChanges assigns it the same list object as userFolderForVideo, so removing from it also
	 * empties that list.
	 */
	private var tempUserFolderList: MutableList<Folder> = mutableListOf()
	private var hasMadeChanges = false
	// Set while a create, edit or delete sent from this screen awaits its answer.
	private var isChangingFolder = false
	private var hasStartedProcessingFolders = false
    /**
     * Folders the video was in when loaded; their ids seed the adapter's selection.
     */
    private var userFolderForVideo: MutableList<Folder> = mutableListOf()
    private var addFoldersProcessed = false
    private var removeFoldersProcessed = false

	// ~ Lifecycle ~ //
	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		val view = layoutInflater.inflate(R.layout.activity_folders, null)
		binding = DataBindingUtil.bind(view)
		// The loading flag stays on until a layout method or an adapter state clears it.
		binding?.isLoading = true

		// The manager observer is connected before the folder fetch is requested.
		FolderManager.connectToStateManager(FolderManagerObserver())
		FolderManager.getFolders(null)

		setContentView(view)
		setupButtons()
		setupRecycler()
	}

	override fun onResume() {
		super.onResume()

		// processIntent runs on the first resume only, so returning to the activity keeps the
		// current screen and mode.
		if(!hasLoaded) {
			processIntent()
			hasLoaded = true
		}
	}

	@Deprecated("Deprecated in Java")
	override fun onBackPressed() {

		// Example: opened in list mode, the user taps edit and setMode stores Listing. Back shows
		// the list and clears previousMode, and a second back reaches close. On the UI thread
		// runOnUiThread runs its block at once, so setMode stores the mode being left before this
		// branch sets previousMode to null.
		when(previousMode) {
			FolderMode.Updating -> {
				showUpdateLayout()
				previousMode = null
			}
			FolderMode.Listing -> {
				showListLayout()
				previousMode = null
			}
			else -> {
				close()
			}
		}
	}

	// ~ Setup Views ~ //
	private fun setupRecycler() {

		foldersAdapter = FoldersAdapter()

		// A one-column grid in vertical orientation lays the folders out as a single list; the
		// spacing decoration uses the same span count of 1.
		val layoutManager = NonPredictiveGridLayoutManager(this, 1)
		layoutManager.orientation = LinearLayoutManager.VERTICAL

		binding?.foldersUpdateLayoutRecycler?.layoutManager = layoutManager
		// Keeps up to 100 off-screen rows bound instead of rebinding them while scrolling.
		binding?.foldersUpdateLayoutRecycler?.setItemViewCacheSize(100)
		binding?.foldersUpdateLayoutRecycler?.isNestedScrollingEnabled = true
		binding?.foldersUpdateLayoutRecycler?.adapter = foldersAdapter
		binding?.foldersUpdateLayoutRecycler?.itemAnimator = DefaultItemAnimator()
		binding?.foldersUpdateLayoutRecycler?.viewTreeObserver?.addOnScrollChangedListener {}
		binding?.foldersUpdateLayoutRecycler?.addItemDecoration(GridSpacingItemDecoration(1, 10, true))
	}

	private fun setupButtons() {
		binding?.foldersCloseButton?.setOnClickListener {
			onBackPressed()
		}
		binding?.newFolderButton?.setOnClickListener {
			showCreateLayout()
		}
		// showCreateLayout and showEditLayout replace this listener and showUpdateLayout restores
		// it, so the save button does whatever the last screen shown set.
		binding?.foldersSaveChangesButton?.setOnClickListener {
			saveChanges()
		}
	}

	// ~ Process Intent ~ //
	private fun processIntent() {

		when {
			// if loaded by video page
			intent.hasExtra(intentExtraVideoId) -> {
				currentVideoId = intent.getStringExtra(intentExtraVideoId) ?: ""
				binding?.isLoading = true
				currentMode = FolderMode.Updating
				// There is no earlier screen here, so previousMode is cleared and back closes the
				// activity; setMode would skip the change and leave previousMode alone.
				previousMode = null
				binding?.mode = currentMode
				getVideoFolders()
			}
			// if folders page loaded by another method
			intent.hasExtra(intentExtraMode) -> {
				val mode = intent.getStringExtra(intentExtraMode)
				// Any mode value other than create or edit falls back to the list screen.
				when(mode) {
					intentExtraModeCreate -> {
						showCreateLayout()
					}
					intentExtraModeEdit -> {
						showEditLayout()
					}
					else -> {
						showListLayout()
					}
				}
			}
			else -> {
				showListLayout()
			}
		}
	}

	// ~ Reset Mode Based On State Changes ~ //
	private fun setMode(folderMode: FolderMode) {

		// Setting the same mode again changes nothing, so previousMode keeps pointing at the last
		// different screen.
		if(currentMode != folderMode) {
			previousMode = currentMode
			currentMode = folderMode
			binding?.mode = currentMode
		}
	}

	// ~ Close Folders View ~ //
	private fun close() {
		// hasMadeChanges is cleared by the discard dialog's cancel button, after which this
		// finishes.
		if(!hasMadeChanges) {
			finish()
		}
		else {
			showDiscardConfirmationDialog()
		}
	}

	/**
	 * Runs once both save chains are done. The toast is posted to the UI thread, while finish is
	 * called from the thread that ran the last callback.
	 */
	private fun finisher() {
		Analytics.metric(AnCatEnum.Folders, "folder.changes_saved")
		runOnUiThread {
			MessageUtil.showToast(this, "Folder changes saved")
		}
		finish()
	}

	// ~ Get Folders For Incoming Video ~ //
	private fun getVideoFolders() {

		// On success the ids of the video's folders become the adapter's selection before
		// loadFolders runs, and then the update screen is shown. On error only the loading flag is
		// cleared.
		FolderManager.getFoldersForVideo(currentVideoId, object : BaseObserver<Array<Folder>>() {
			override fun onNext(folders: Array<Folder>) {

				userFolderForVideo = folders.toMutableList()

				val checkedFolders: MutableList<String> = mutableListOf()

				userFolderForVideo.forEach { folder ->
					checkedFolders.add(folder.id ?: "")
				}

				foldersAdapter?.folderSelectionList = checkedFolders

				foldersAdapter?.loadFolders()

				showUpdateLayout()
			}

			override fun onError(error: Throwable) {
				runOnUiThread {
					binding?.isLoading = false
				}
			}
		})
	}

	// ~ List Setup ~ //
	private fun showListLayout() {

		this.runOnUiThread {

			binding?.isLoading = false

			setMode(FolderMode.Listing)

			binding?.foldersTitle?.text = resources.getString(R.string.folders_update_title_text)
			binding?.foldersDescription?.text = resources.getString(R.string.folders_update_description_short_text)

			// In list mode the recycler is stretched to fill its parent.
			val params = binding?.foldersUpdateLayoutRecycler?.layoutParams

			params?.height = ViewGroup.LayoutParams.MATCH_PARENT
			binding?.foldersUpdateLayoutRecycler?.layoutParams = params

			// Listing is set before start, and each start passes a new FoldersAdapterObserver.
			foldersAdapter?.setIsListing(true)
			foldersAdapter?.start(FoldersAdapterObserver())
		}
	}

	// ~ Create Mode Setup ~ //
	private fun showCreateLayout() {

		this.runOnUiThread {

			binding?.isLoading = false

			setMode(FolderMode.Creating)

			binding?.foldersTitle?.text = resources.getString(R.string.folders_new_title_text)
			// From here on, save creates a folder instead of saving the video's folders.
			binding?.foldersSaveChangesButton?.setOnClickListener {

				saveNewFolder()
			}
		}
	}

	// ~ Edit Mode Setup ~ //
	private fun showEditLayout() {

		this.runOnUiThread {

			binding?.isLoading = false

			setMode(FolderMode.Editing)

			binding?.foldersTitle?.text = resources.getString(R.string.folders_edit_title_text)
			binding?.foldersDescription?.text = ""

			binding?.foldersEditTextEdit?.requestFocus()
			// Prefills the field with the folder from the last edit tap, or leaves it empty when
			// none is set.
			binding?.foldersEditTextEdit?.setText(currentFolder?.name ?: "")

			binding?.foldersCloseButton?.setOnClickListener {
				onBackPressed()
			}
			binding?.foldersSaveChangesButton?.setOnClickListener {
				saveEdits()
			}
		}
	}

	// ~ Update Layout Setup ~ //
	private fun showUpdateLayout(skipLoad : Boolean = false) {

		this.runOnUiThread {

			binding?.isLoading = false

			setMode(FolderMode.Updating)

			binding?.foldersTitle?.text = resources.getString(R.string.folders_update_title_text)
			binding?.foldersDescription?.text = resources.getString(R.string.folders_update_description_text)

			binding?.foldersSaveChangesButton?.setOnClickListener {
				saveChanges()
			}

			// skipLoad true keeps the current adapter contents. Every call shown uses the default,
			// so the adapter restarts in update mode and loading stays on until it reports Updated
			// or Error.
			if (!skipLoad) {
				binding?.isLoading = true

				foldersAdapter?.setIsListing(false)
				foldersAdapter?.start(FoldersAdapterObserver())
			}
		}
	}

	// ~ Observe Folders Adapter States ~ //
	inner class FoldersAdapterObserver : BaseObserver<FolderAdapterStateObject>() {
		override fun onNext(stateObject: FolderAdapterStateObject) {

			// Ready and Loading turn loading on, and Updated and Error turn it off. Edit and
			// delete taps store the folder before opening their screen or dialog.
			when (stateObject.state) {
				FolderAdapterState.Ready -> {
					binding?.isLoading = true
				}
				FolderAdapterState.Updated -> {
					binding?.isLoading = false
				}
				FolderAdapterState.Loading -> {
					binding?.isLoading = true
				}
				FolderAdapterState.Error -> {
					binding?.isLoading = false
				}
				FolderAdapterState.EditTapped -> {
					currentFolder = stateObject.folder
					showEditLayout()
				}
				FolderAdapterState.DeleteTapped -> {
					currentFolder = stateObject.folder
					showDeleteConfirmationDialog()
				}
				else -> {InstrumentInjector.log_d("LorroVio", "LabelsActivity :: LabelAdapterObserver -> ${stateObject.state}") }
			}
		}

		/**
		 * Stream errors from the adapter are ignored; failures it reports arrive as the Error
		 * state.
		 */
		override fun onError(e: Throwable) { }
	}

	// ~ Observe Folder Manager ~ //
	inner class FolderManagerObserver : BaseObserver<FolderManagerState>() {
		override fun onNext(t: FolderManagerState) {
			when(t) {
				// Back after a create returns to the screen open before the create screen, or
				// closes when there was none.
				FolderManagerState.FolderCreated -> {
					isChangingFolder = false

					InstrumentInjector.log_d("LorroVio", "Label Create :: Success")

					this@FoldersActivity.runOnUiThread {
						MessageUtil.showToast(this@FoldersActivity, "Folder created!")
					}

					onBackPressed()
				}
				FolderManagerState.FolderDeleted -> {
					isChangingFolder = false

					InstrumentInjector.log_d("LorroVio", "Folder Delete :: Success")

					MessageUtil.showToast(this@FoldersActivity, "Folder deleted successfully!")

					// From the edit screen back steps out. Otherwise the adapter is reset and the
					// list is shown again, which restarts the adapter.
					if(currentMode == FolderMode.Editing) {
						onBackPressed()
					}
					else {
						runOnUiThread {
							foldersAdapter?.resetFolders()
						}
						showListLayout()
					}
				}
				FolderManagerState.FolderEdited -> {
					isChangingFolder = false
					InstrumentInjector.log_d("LorroVio", "Folder Edit :: Success")

					this@FoldersActivity.runOnUiThread {
						MessageUtil.showToast(this@FoldersActivity, "Folder updated!")
					}
					onBackPressed()
				}
				// A failed create, edit or delete comes as this state; an Error replayed from
				// before this screen's own request is left alone.
				FolderManagerState.Error -> {
					if (isChangingFolder) {
						isChangingFolder = false
						this@FoldersActivity.runOnUiThread {
							binding?.isLoading = false
							MessageUtil.showToast(this@FoldersActivity, "Something went wrong. Please try again.")
						}
					}
				}
				else -> { InstrumentInjector.log_d("LorroVio", "LabelsActivity :: LabelManagerState -> ${t.name}") }
			}
		}
		/**
		 * Stream errors only log; the loading flag and isChangingFolder are left as they are.
		 */
		override fun onError(e: Throwable) {
			InstrumentInjector.log_d("LorroVio", "Folder Error :: ${e.message}")
		}
	}

	// ~ Adjust Folders ~ //
	private fun saveNewFolder() {

		this.runOnUiThread {

			// text is an Editable; an empty or missing field shows an alert instead of sending a
			// request.
			val input = binding?.foldersCreateTextEdit?.text ?: ""

			if (input.isNotEmpty()) {
				binding?.isLoading = true
				KeyboardUtil.closeKeyboard(this, binding?.foldersCreateTextEdit)
				KeyboardUtil.closeKeyboard(this, binding?.foldersEditTextEdit)
				// Set before the request so that an Error state from this create reaches the user.
				isChangingFolder = true
				FolderManager.createFolder(input.toString())
			} else {
				MessageUtil.show(this, "Error", "Please enter a name for your folder before attempting to save.", -1)
			}
		}

	}

	/**
	 * Sends the name as typed, without the empty check saveNewFolder makes.
	 */
	private fun saveEdits() {
		binding?.isLoading = true
		KeyboardUtil.closeKeyboard(this, binding?.foldersEditTextEdit)
		isChangingFolder = true
		FolderManager.editFolder(currentFolder?.id ?: "", binding?.foldersEditTextEdit?.text?.toString() ?: "")
	}

	private fun saveChanges() {

		// Example: the video is in folders A and B, and the user unchecks A and checks C, so the
		// selection is B and C. The chain unlabels A, then B, then labels B, then C: four calls in
		// order.
		currentMode = FolderMode.Saving
		binding?.isLoading = true

		tempSelectionList = foldersAdapter?.folderSelectionList ?: mutableListOf()
		tempUserFolderList = userFolderForVideo

		hasStartedProcessingFolders = true
        recursivelyRemoveFoldersFromVideo()
	}

	/**
	 * Each call starts only after the previous one succeeded, so calls never overlap. An empty
	 * list goes straight to the add chain.
	 */
	private fun recursivelyRemoveFoldersFromVideo() {

		if (tempUserFolderList.isNotEmpty()) {

			val folder = tempUserFolderList.first()

			Api.folders.v2.unLabelItem(folder.id ?: "", currentVideoId, object : BaseObserver<Boolean>() {
				// The chain moves to the next folder only on success; a failed unlabel stops it
				// and the user is told the changes were not saved.
				override fun onNext(result: Boolean) {
					// The head is removed only after success, so after an error the failed folder
					// is still first in the queue.
					tempUserFolderList.removeAt(0)
					recursivelyRemoveFoldersFromVideo()
				}

				override fun onError(e: Throwable) {
					showSaveError()
				}
			})
		}
		else {
            removeFoldersProcessed = true
			recursivelyAddFoldersToVideo()
		}
	}

	private fun recursivelyAddFoldersToVideo() {

		// Same pattern as removal: one label call per selected id, and an empty list goes straight
		// to finisher.
		if (tempSelectionList.isNotEmpty()) {

			val id = tempSelectionList.first()

			// As with removal, an error stops the chain, so finisher only runs when every call
			// succeeded.
			Api.folders.v2.labelItem(id, currentVideoId, object : BaseObserver<Boolean>() {
				override fun onNext(result: Boolean) {
					tempSelectionList.removeAt(0)
					recursivelyAddFoldersToVideo()
				}

				override fun onError(e: Throwable) {
					showSaveError()
				}
			})
		}
		else {
            addFoldersProcessed = true
			finisher()
		}
	}

	/**
	 * Clears loading and shows an alert. The chain stays where it stopped and currentMode stays
	 * Saving.
	 */
	private fun showSaveError() {
		runOnUiThread {
			binding?.isLoading = false
			MessageUtil.show(this, "Error", "Your folder changes could not be saved. Please try again.", -1)
		}
	}

	/**
	 * The confirm button and dismissal only hide the dialog. The cancel button clears
	 * hasMadeChanges and calls close, which then finishes.
	 */
	private fun showDiscardConfirmationDialog() {

		dialogFragment = DialogFragment()

		dialogFragment?.build(supportFragmentManager, binding?.dialogFrame?.id ?: R.id.dialogFrame) {

			dialogFragment?.setFragmentType(BaseFragmentType.Dialog)
			dialogFragment?.setDialogType(EDialogType.Warning)

			dialogFragment?.load(
				resources.getString(R.string.folders_discard_title),
				resources.getString(R.string.folders_delete_description),
				listOf(DialogButton.createRebrandButton(
					title = resources.getString(R.string.folders_delete_button_confirmation_text),
					titleColor = R.attr.dialogAlternateConfirmationTitleColor,
					textSize = R.dimen.themed_text_size_tiny,
					background = R.attr.dialogAlternateConfirmationResource,
					listener = { hideDiscardConfirmationDialog() }
				)),
				{
					hideDiscardConfirmationDialog()
				}, canCancelOutside = true, automaticallyShow = true
			)

			dialogFragment?.setCancelButton(resources.getString(R.string.folders_discard_button_cancel_text)) { hasMadeChanges = false; close() }

			binding?.isShowingDialog = true
		}
	}

	private fun hideDiscardConfirmationDialog() {
		dialogFragment?.stop {
			binding?.isShowingDialog = false
		}
	}

	// ~ Delete Folder Confirmation Modal ~ //
	private fun showDeleteConfirmationDialog() {

		// The confirm button and dismissal only hide the dialog. The delete request is sent from
		// the cancel-button callback, which sets isChangingFolder first so that a failure reaches
		// the Error branch.
		dialogFragment = DialogFragment()

		dialogFragment?.build(supportFragmentManager, binding?.dialogFrame?.id ?: R.id.dialogFrame) {

			runOnUiThread {

				dialogFragment?.setFragmentType(BaseFragmentType.Dialog)
				dialogFragment?.setDialogType(EDialogType.Warning)

				dialogFragment?.load(
					resources.getString(R.string.folders_delete_title),
					resources.getString(R.string.folders_delete_description),
					listOf(DialogButton.createRebrandButton(
						title = resources.getString(R.string.folders_delete_button_confirmation_text),
						titleColor = R.attr.dialogAlternateConfirmationTitleColor,
						textSize = R.dimen.themed_text_size_tiny,
						background = R.attr.dialogAlternateConfirmationResource,
						listener = { hideDeleteConfirmationDialog() }
					)),
					{
						hideDeleteConfirmationDialog()
					}, canCancelOutside = true, automaticallyShow = true
				)

				dialogFragment?.setCancelButton(resources.getString(R.string.folders_delete_button_cancel_text)) {
					hideDeleteConfirmationDialog()
					binding?.isLoading = true
					isChangingFolder = true
					FolderManager.deleteFolder(currentFolder?.id ?: "")
				}

				binding?.isShowingDialog = true
			}
		}
	}

	/**
	 * Unlike the discard dialog's hide, this drops the dialog reference once the dialog has
	 * stopped.
	 */
	private fun hideDeleteConfirmationDialog() {
		dialogFragment?.stop {
			dialogFragment = null
			binding?.isShowingDialog = false
		}
	}

	companion object {
		/**
		 * Launch extra keys, and the values of the mode extra that processIntent reads.
		 */
		const val intentExtraVideoId = "videoId"
		const val intentExtraMode = "mode"
		const val intentExtraModeCreate = "create"
		const val intentExtraModeEdit = "edit"
		const val intentExtraFolderId = "folderId"
	}
}
