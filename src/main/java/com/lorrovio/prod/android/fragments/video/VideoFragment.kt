/*
 * Shows the user's video library as a paged two-column grid with search, folder filtering and
 * multi-select deletion. Search text, folder taps, swipe-to-refresh and scrolling to the end all
 * funnel into loadVideos, which asks VideoAdapter for a page. The adapter then reports Loading,
 * Update, Ready or Error back through VideoAdapterObserver, which switches between the
 * empty-library, no-results, no-network and filter views. The shared
 * BaseController.videoLibraryNeedsUpdate flag decides whether page 0 is fetched again, and
 * isLoadingVideos stops scroll paging and swipe refresh while a load is in flight. Selection
 * events from the adapter build currentSelectionList, which the delete dialog drains one video at
 * a time through recursiveDeletion.
 */
package com.lorrovio.prod.android.fragments.video

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import com.lorrovio.labs.api.Api
import com.lorrovio.labs.api.Video
import com.lorrovio.labs.api.classes.Folder
import com.lorrovio.labs.common.base.BaseObserver
import com.lorrovio.labs.common.extensions.isNetworkAvailable
import com.lorrovio.labs.common.utils.MessageUtil
import com.lorrovio.labs.streamer.StreamerState
import com.lorrovio.labs.streamer.StreamerStateAction
import com.lorrovio.prod.android.R
import com.lorrovio.prod.android.activities.FoldersActivity
import com.lorrovio.prod.android.adapters.VideoAdapter
import com.lorrovio.prod.android.adapters.VideoAdapterState
import com.lorrovio.prod.android.base.BaseController
import com.lorrovio.prod.android.base.BaseFragment
import com.lorrovio.prod.android.base.BaseFragmentType
import com.lorrovio.prod.android.base.EDialogType
import com.lorrovio.prod.android.base.ENavigationState
import com.lorrovio.prod.android.base.isAllLabels
import com.lorrovio.prod.android.base.minutesToMilliseconds
import com.lorrovio.prod.android.base.now
import com.lorrovio.prod.android.compound.CompoundAccount
import com.lorrovio.prod.android.compound.CompoundAccountState
import com.lorrovio.prod.android.databinding.VideoFragmentBinding
import com.lorrovio.prod.android.fragments.DialogButton
import com.lorrovio.prod.android.fragments.DialogFragment
import com.lorrovio.prod.android.managers.AnCatEnum
import com.lorrovio.prod.android.managers.Analytics
import com.lorrovio.prod.android.views.CustomFolderDropDown
import com.lorrovio.prod.android.views.CustomFolderDropDownState
import com.lorrovio.prod.android.views.CustomFolderDropDownStateObject
import com.lorrovio.prod.android.views.GridSpacingItemDecoration
import com.lorrovio.prod.android.views.SearchBar
import com.lorrovio.prod.android.views.SearchBarEditEvent
import com.lorrovio.prod.android.views.SearchBarState
import com.lorrovio.prod.android.views.SearchBarStateObject
import com.fullstory.instrumentation.InstrumentInjector
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class VideoFragment : BaseFragment() {

    /**
     * Nullable because it is bound only in onCreateView; every later access uses safe calls, so
     * events that arrive before binding skip their view work.
     */
    private var binding : VideoFragmentBinding? = null
    /**
     * Assigned in onCreateView from the bound search include. setupSearch and processUI use it
     * without a check, so they must run after onCreateView or they throw
     * UninitializedPropertyAccessException.
     */
    lateinit var searchBar : SearchBar
    private var adapter : VideoAdapter? = null
    /**
     * When true, onVideoTapped ignores taps.
     */
    private var canceling = false
    /**
     * Folder picked in the dropdown, null until the first Tapped event. In loadVideos, both null
     * and the dropdown's allFolder mean an unfiltered fetch.
     */
    private var currentLabel : Folder? = null

    /**
     * Mirrors config.uploadEnabled and is true when the config or the value is missing; processUI
     * copies it into binding.isUploadEnabled.
     */
    private var userSettingUploadEnabled = false
    /**
     * Set to true the first time uploads are seen disabled and never set back to false in this
     * class.
     */
    private var hasTurnedOffSpotlightOnce = false

    /**
     * True from the adapter's Loading state until its Update, Ready or Error reply. While it is
     * set, scroll paging and swipe refresh do not start another fetch.
     */
    private var isLoadingVideos = false
    /**
     * Zero-based page last requested. Error and Update compare it to 0 to tell a first-page result
     * from a later page.
     */
    private var currentPage = 0
    /**
     * Also used as the RecyclerView's item view cache size.
     */
    private var pageSize = 25
    /**
     * Latest search text. Non-empty text turns off scroll paging and makes loads count toward the
     * search metric.
     */
    private var currentSearchTerm = ""
    /**
     * Time of the last search metric, used by loadPre to send at most one per minute.
     */
    private var lastMetricSearchTime : Long = 0
    private var isFirstRun = true
    /**
     * The first time onScrollChanged finds the list at its end, it only clears this flag, so
     * paging starts from the second such event.
     */
    private var firstScrollEvent = true

    private var customLabelDropdown : CustomFolderDropDown? = null
    /**
     * Set by the dropdown's Opened and Closed events; canClose reads the dropdown's own isOpened
     * instead.
     */
    private var labelDropDownIsOpen : Boolean = false

    /**
     * Copied from the adapter on each SelectionModeToggle. While it is true, upload and video taps
     * are ignored and a pull-to-refresh only stops the spinner.
     */
    private var selectionModeEnabled : Boolean = false

    /**
     * Holds the delete confirmation dialog so that hideDialog and the deletion code can reach it.
     * hideDialog sets it back to null once the dialog has stopped.
     */
    internal var dialogFragment : DialogFragment? = null

    /**
     * Pairs a selected video with the adapter position it was selected at, so the deletion can
     * remove that row from the adapter after the API call succeeds.
     */
    class VideoDeletionItem(val position: Int, val video: Video)

    /**
     * Kept in selection order. recursiveDeletion consumes it from the front, and leaving selection
     * mode replaces it with a new empty list.
     */
    private var currentSelectionList : MutableList<VideoDeletionItem> = mutableListOf()

    /**
     * Reading this has a side effect. When the folder dropdown is open, it closes the dropdown
     * through onBackPressed and returns false, so the first back press only closes the dropdown.
     */
    val canClose : Boolean
        get() {
            if (customLabelDropdown != null) {
                if (customLabelDropdown?.isOpened == true) {
                    onBackPressed()
                    return false
                }
            }
            return true
        }

    /**
     * Binds the inflated layout but returns the inner fragment_video_core view, stored in parent,
     * as the fragment's root. It also connects the observers for account state and navigation.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val rootView = inflater.inflate(R.layout.fragment_videos, container, false)
        binding = DataBindingUtil.bind(rootView)
        parent = rootView.findViewById(R.id.fragment_video_core)

        // The !! throws if the layout has no search include; everything that uses searchBar
        // depends on this line succeeding.
        searchBar = binding?.search?.root!!

        canShowTrialHandler = true

        // Each account state event reruns processUserSettings, so the upload button follows the
        // current config.
        CompoundAccount.connectToStateManager(CompoundAccountStateObserver())

        BaseController.connectToNavigationManager(NavigationObserver())

        return parent
    }

    /**
     * The order matters: the search observer, the adapter and the dropdown are created here,
     * before processUserSettings and processUI touch the views. The trial handler view is built
     * before it is stored in trialHandlerFragment.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupButtons()
        setupSearch()
        setupRecycler()
        setupSwipeRefresh()
        setupLabelFilter()
        setupSelectionMode()

        binding?.fragmentVideoTrialhandler?.root!!.build()
        trialHandlerFragment = binding?.fragmentVideoTrialhandler?.root!!

        processUserSettings()
        processUI()
    }

    /**
     * Runs on every scroll change in the recycler's view tree. It pages only when the Videos
     * screen is active, no load is in flight, the list cannot scroll further down and no search is
     * active. For example, at the bottom with currentPage 2 it requests page 3.
     */
    private fun onScrollChanged() {
        if (BaseController.getNavigationState() != ENavigationState.Videos) return
        if (isLoadingVideos) return

        // canScrollVertically(1) is false at the bottom. A missing recycler gives null, which is
        // not equal to true, so no paging happens.
        val isScrollEnd = binding?.fragmentVideosRecycler?.canScrollVertically(1)?.not() == true

        if (isScrollEnd && currentSearchTerm.isEmpty()) {
            if (!firstScrollEvent) {
                loadVideos(currentPage + 1)
            }
            else {
                firstScrollEvent = false
            }
        }
    }

    /**
     * Back closes an open folder dropdown instead of leaving the fragment.
     */
    override fun onBackPressed() {
        if (customLabelDropdown?.isOpened == true) {
            customLabelDropdown?.toggle()
        }
        else {
            super.onBackPressed()
        }
    }

    /**
     * The first resume only sets hasLoaded; every later resume clears any pull-to-refresh spinner
     * left running.
     */
    override fun onResume() {
        super.onResume()
        if (hasLoaded) {
            handler?.runOnUiThread {
                stopRefresh()
            }
        } else {
            hasLoaded = true
        }
    }

    /**
     * Re-reads the orientation from a resource boolean and passes it to the dropdown, which takes
     * it through setIsLandscape.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        isLandscape = resources.getBoolean(R.bool.is_landscape)
        customLabelDropdown?.setIsLandscape(isLandscape)
    }

    /**
     * Streamer events go to StreamerObserver, which refreshes adapter rows while an upload
     * progresses.
     */
    override fun setup() {
        super.setup()
        BaseController.connectToStreamerStateManager(StreamerObserver())
    }

    override fun setupButtons() {
        super.setupButtons()

        // Upload is ignored in selection mode, so the button cannot start a chooser in the middle
        // of a selection.
        binding?.videoUploadButton?.setOnClickListener {
            if (!selectionModeEnabled) {
                Analytics.metric(AnCatEnum.Video, "upload.clicked")
                handler?.launchVideoChooser()
            }
        }
    }

    /**
     * Creates the adapter and points its state stream at VideoAdapterObserver, then sets up a
     * two-column vertical grid with a spacing of 30 on the recycler.
     */
    private fun setupRecycler() {
        adapter = VideoAdapter(context as Context)
        adapter?.isCompact = false
        adapter?.setObserver(VideoAdapterObserver())

        // Keeps up to pageSize offscreen item views ready for reuse without rebinding.
        binding?.fragmentVideosRecycler?.setItemViewCacheSize(pageSize)
        binding?.fragmentVideosRecycler?.isDrawingCacheEnabled = false
        binding?.fragmentVideosRecycler?.drawingCacheQuality = View.DRAWING_CACHE_QUALITY_LOW
        binding?.fragmentVideosRecycler?.isNestedScrollingEnabled = true
        binding?.fragmentVideosRecycler?.adapter = adapter
        binding?.fragmentVideosRecycler?.itemAnimator = DefaultItemAnimator()

        // A view-tree listener can fire for scrolls elsewhere in the same tree, so onScrollChanged
        // rechecks the navigation state and the list position each time it runs.
        binding?.fragmentVideosRecycler?.viewTreeObserver?.addOnScrollChangedListener {
            onScrollChanged()
        }

        val layoutManager = GridLayoutManager(context, 2)
        layoutManager.orientation = GridLayoutManager.VERTICAL
        binding?.fragmentVideosRecycler?.layoutManager = layoutManager

        val spaceSize = 30
        binding?.fragmentVideosRecycler?.addItemDecoration(GridSpacingItemDecoration(2, spaceSize, true))
    }

    /**
     * The list and the error layout each have their own swipe container, so pull-to-refresh works
     * from either one.
     */
    private fun setupSwipeRefresh() {
        binding?.fragmentVideoSwipeRefresh?.setOnRefreshListener { refresh() }
        binding?.fragmentErrorSwipeRefresh?.setOnRefreshListener { refresh() }
    }

    /**
     * Only the AFTER text-changed event is acted on, so each edit triggers one load. Clearing the
     * text resets to page 0 through refresh. Any other text sets videoLibraryNeedsUpdate first,
     * because loadVideos otherwise skips page 0.
     */
    private fun setupSearch() {
        searchBar.init()
        searchBar.setHint("Search Videos")

        searchBar.setObserver(object : BaseObserver<SearchBarStateObject>() {
            override fun onNext(t: SearchBarStateObject) {
                when (t.state) {
                    SearchBarState.TEXT_CHANGED -> {
                        if (t.event == SearchBarEditEvent.AFTER) {
                            currentSearchTerm = t.text

                            if (currentSearchTerm.isEmpty()) {
                                searchBar.setHint("Search")
                                refresh()
                            }
                            else {
                                BaseController.videoLibraryNeedsUpdate = true
                                loadVideos()
                            }
                        }
                    }
                    else -> {}
                }
            }
        })
    }

    /**
     * Each show calls loadVideos, but it fetches only if videoLibraryNeedsUpdate is set, so
     * returning to the screen keeps the current list unless something marked it stale.
     */
    override fun show(withFade: Boolean?, runOnShow: Runnable?) {
        super.show(withFade, runOnShow)

        loadVideos()
        processUI()
    }

    /**
     * In selection mode a pull only stops the spinner, so the list under a selection is not
     * reloaded. On the Videos screen with no load in flight, it resets to page 0 and forces a
     * fetch; with a load in flight it just stops the spinner. On any other screen nothing happens,
     * and the spinner is left as it is.
     */
    private fun refresh() {
        if (selectionModeEnabled) { stopRefresh() }
        else if (BaseController.getNavigationState() == ENavigationState.Videos) {
            if (!isLoadingVideos) {
                runOnUiThread {
                    currentPage = 0
                    BaseController.videoLibraryNeedsUpdate = true
                    stopRefresh()
                    loadVideos()
                }
            } else {
                runOnUiThread { stopRefresh() }
            }
        }
    }

    /**
     * Clears isRefreshing on each swipe container only if it is set; with a null binding both
     * blocks do nothing.
     */
    private fun stopRefresh() {
        runOnUiThread {
            binding?.fragmentVideoSwipeRefresh.let {
                if (it?.isRefreshing == true) {
                    it?.isRefreshing = false
                }
            }

            binding?.fragmentErrorSwipeRefresh.let {
                if (it?.isRefreshing == true) {
                    it?.isRefreshing = false
                }
            }
        }
    }

    /**
     * Sends the search metric at most once a minute while search text is present; with
     * lastMetricSearchTime at 0, the first search always reports. The early return only skips the
     * metric, and loadVideos goes on regardless.
     */
    private fun loadPre() {
        if (isLoadingVideos) return

        if (currentSearchTerm.isNotEmpty()) {
            if (lastMetricSearchTime + 1.minutesToMilliseconds() < now()) {
                lastMetricSearchTime = now()
                Analytics.metric(AnCatEnum.Video, "search")
            }
        }
    }

    /**
     * A first-page fetch starts only when videoLibraryNeedsUpdate is set. Callers that want fresh
     * data set the flag first, and it is cleared here before the adapter is asked to load; a later
     * page (from scrolling) is always fetched.
     */
    private fun loadVideos(page: Int = 0) {
        loadPre()

        if (BaseController.videoLibraryNeedsUpdate || page > 0) {
            // The empty-state views are cleared before the fetch; the adapter's reply decides
            // which one, if any, comes back.
            hideNoResultsContent()
            hideNoVideosLayout()
            hideNoNetwork()

            isFirstRun = false
            currentPage = page
            // Cleared before the request, so repeated shows and navigation do not fetch page 0
            // again until some caller sets the flag.
            BaseController.videoLibraryNeedsUpdate = false

            // A folder other than the dropdown's allFolder adds its id to the request. Null or the
            // all-folders entry falls through to an unfiltered load with the same page and search
            // term.
            if (currentLabel != null) {
                if (currentLabel?.id != customLabelDropdown?.allFolder?.id) {
                    adapter?.startLoad(currentPage, currentSearchTerm, currentLabel?.id)
                    return
                }
            }

            adapter?.startLoad(currentPage, currentSearchTerm)
        }
    }

    /**
     * Shows the empty-library layout and wires its record button to the Camera screen and its help
     * link to the handler. A failure while wiring the buttons is only logged.
     */
    private fun showNoVideosLayout() {
        runOnUiThread {
            binding?.showNoVideos = true

            try {
                binding?.fragmentVideosNoVideosLayout?.recordButton?.setOnClickListener {
                    BaseController.setNavigationState(ENavigationState.Camera, true)
                }

                binding?.fragmentVideosNoVideosLayout?.noVideoHelpLink?.setOnClickListener {
                    handler?.handleWaysToUseVideo()
                }
            } catch (e: Exception) {
                InstrumentInjector.log_e("VideoApp", "There was a problem showing the no videos layout")
            }
        }
    }

    private fun hideNoVideosLayout() {
        runOnUiThread {
            binding?.showNoVideos = false
        }
    }

    /**
     * Ignores a null video, so a tap reported before the adapter has a tappedVideo does nothing.
     */
    private fun onVideoTapped(video : Video? = null, view : View? = null) {
        if (canceling) return

        if (video != null) {
            Analytics.metric(AnCatEnum.Video, "clicked")
            handler?.onVideoTapped(video, view)
        }
    }

    /**
     * Hides the placard when the no-results view is shown.
     */
    private fun showNoResultsContent() {
        runOnUiThread {
            binding?.showNoResults = true
            binding?.fragmentPlacard?.visibility = View.GONE
        }
    }

    private fun hideNoResultsContent() {
        runOnUiThread {
            binding?.showNoResults = false
        }
    }

    /**
     * Hides the folder filter when the offline view is shown.
     */
    private fun showNoNetwork() {
        runOnUiThread {
            hideLabelFilter()
            binding?.fragmentVideosNoNetworkLayout?.root?.visibility = View.VISIBLE
        }
    }

    private fun hideNoNetwork() {
        runOnUiThread {
            binding?.fragmentVideosNoNetworkLayout?.root?.visibility = View.GONE
        }
    }

    /**
     * Loads the dropdown with the activity as its context and sends its events to
     * CustomLabelDropDownObserver. The filter starts hidden; only an Update with items in the list
     * shows it.
     */
    private fun setupLabelFilter() {
        if (binding?.fragmentVideoLabelDropdown?.root != null) {
            customLabelDropdown = binding?.fragmentVideoLabelDropdown?.root!!

            customLabelDropdown?.load(activity as Context, CustomLabelDropDownObserver())
        }

        hideLabelFilter()
    }

    /**
     * Shows the filter together with the placard; the Update branch calls this when the list has
     * items.
     */
    private fun showLabelFilter() {
        runOnUiThread {
            binding?.showingFilter = true

            binding?.fragmentPlacard?.visibility = View.VISIBLE
        }
    }

    private fun hideLabelFilter() {
        runOnUiThread {
            binding?.showingFilter = false
        }
    }

    /**
     * Opens the folder management screen; the AddEdit handler closes the dropdown straight after.
     */
    private fun handleLabelAddEditTapped() {
        startActivity(Intent(context, FoldersActivity::class.java))
    }

    /**
     * The empty listener on the selection bar takes the taps, so they do not reach the views
     * beneath it. The text clears the selection, the close button leaves selection mode through
     * the adapter, and the delete button opens the confirmation dialog.
     */
    private fun setupSelectionMode() {
        binding?.videoSelectionLayout?.setOnClickListener {} //For disinterested clicks dead ends
        binding?.videoSelectionText?.setOnClickListener {
            clearSelection()
        }
        binding?.videoSelectionCloseBtn?.setOnClickListener {
            adapter?.toggleSelectMode()
        }
        binding?.videoSelectionDeleteBtn?.setOnClickListener {
            showDeleteConfirmationDialog()
        }
    }

    private fun showSelectionMode() { binding?.isSelectionModeEnabled = true }

    private fun hideSelectionMode() { binding?.isSelectionModeEnabled = false }

    private fun clearSelection() {
        adapter?.resetSelections()
    }

    /**
     * showingDialog is set only once the dialog reports that it is shown, and hideDialog clears it
     * only after the dialog has stopped.
     */
    private fun showDialog() {
        dialogFragment?.show(runOnShow = { runOnUiThread { binding?.showingDialog = true } })
    }

    /**
     * The reference is cleared inside the stop callback, so anything that needs the dialog must
     * run before that callback does.
     */
    private fun hideDialog() {
        dialogFragment?.stop {
            dialogFragment = null
            runOnUiThread { binding?.showingDialog = false }
        }
    }

    /**
     * Reads the mode from the adapter instead of toggling a local flag, so the two stay in step.
     * Leaving selection mode replaces currentSelectionList, so no selection carries over into the
     * next session. The handler is told in both cases.
     */
    private fun handleAdapterSelectionModeChanged() {
        selectionModeEnabled = adapter?.selectionModeEnabled ?: false

        // Found by id; when it is absent the result is null and the enable calls are skipped.
        val labelFilterDropDown = binding?.root?.findViewById<CustomFolderDropDown>(R.id.fragment_video_label_dropdown)

        if (selectionModeEnabled) {
            showSelectionMode()
            labelFilterDropDown?.setIsEnabled(false)
        }
        else {
            hideSelectionMode()
            currentSelectionList = mutableListOf()
            labelFilterDropDown?.setIsEnabled(true)
        }
        handler?.handleDeletionMode(selectionModeEnabled)
    }

    /**
     * Adds an entry only when the adapter supplies both a position and a video. The label then
     * shows the new count, for example "Clear Selection (3)" after a third pick.
     */
    private fun handleAddVideoToSelectionList(position : Int? = null, video: Video? = null) {
        if (position != null && video != null) {
            currentSelectionList.add(VideoDeletionItem(position, video))
            binding?.videoSelectionText?.text =
                String.format("Clear Selection (%s)", currentSelectionList.size)
        }
    }

    /**
     * Removes every entry equal to that video, whatever its position, then updates the count
     * label.
     */
    private fun handleRemoveVideoFromSelectionList(video: Video? = null) {
        if (video == null) return
        currentSelectionList.removeAll { it.video == video }
        binding?.videoSelectionText?.text =
            String.format("Clear Selection (%s)", currentSelectionList.size)
    }

    /**
     * Empties the list in place rather than replacing it, then shows a count of 0.
     */
    private fun handleRemoveAllVideosFromSelection() {
        currentSelectionList.removeAll{
            true
        }
        binding?.videoSelectionText?.text =
            String.format("Clear Selection (%s)", currentSelectionList.size)
    }

    /**
     * Builds the delete confirmation inside fragmentVideoDialogFrame, using id 0 if the frame is
     * missing. Its one button first refreshes the account token. When that completes, the dialog
     * switches to a "Deleting Videos..." progress state and recursiveDeletion starts in a
     * coroutine. A token error closes the dialog and shows an error message.
     */
    private fun showDeleteConfirmationDialog() {
        dialogFragment = DialogFragment()
        (dialogFragment)?.build(handler?.supportFragmentManager ?: manager!!, binding?.fragmentVideoDialogFrame?.id ?: 0, {
            val title = resources.getString(R.string.share_confirmation_button_delete)
            val cancelButton =
                DialogButton.createRebrandButton(
                    title = title,
                    titleColor = R.attr.dialogConfirmationTitleColor,
                    textSize = R.dimen.themed_text_size_tiny,
                    background = R.attr.dialogConfirmationResource,
                    listener = {
                        CompoundAccount.updateToken(
                            object : BaseObserver<Boolean>() {
                                override fun onComplete() {
                                    runOnUiThread {
                                        dialogFragment?.load(
                                            "Deleting Videos...",
                                            0,
                                            true,
                                            true
                                        )
                                    }

                                    // GlobalScope starts the deletion away from the UI thread;
                                    // recursiveDeletion posts its adapter and dialog changes
                                    // through runOnUiThread.
                                    GlobalScope.launch {
                                        recursiveDeletion(dialogFragment!!)
                                    }

                                }

                                override fun onError(error: Throwable) {
                                    runOnUiThread {
                                        dialogFragment?.stop {
                                            MessageUtil.show(
                                                context!!,
                                                "Oops!",
                                                "Your video(s) could not be deleted, we are unable to update your account status.",
                                                -1
                                            )
                                        }
                                    }
                                }
                            })
                    }
                )

            // With more than one video the text gives the count, for example "This will remove 3
            // videos " followed by the short description. A single video uses the full singular
            // description.
            var description =
                if (currentSelectionList.size > 1) "This will remove " +
                        currentSelectionList.size + " videos " +
                        resources.getString(R.string.delete_video_confirmation_description_short_text)
                else resources.getString(R.string.delete_video_confirmation_description_text)

            // The dismiss action hides the dialog and then its frame.
            dialogFragment?.load(
                resources
                    .getString(R.string.delete_video_confirmation_title_text),
                description, listOf(cancelButton),
                {
                    hideDialog()
                    binding?.fragmentVideoDialogFrame?.visibility = View.GONE
                }, true, true
            )
            showDialog()
        })
    }

    /**
     * Shows a "Success!" dialog of type EmailSendSuccess inside the dialog frame, or inside
     * parentLayout when the frame is missing. Its callback stops the fragment on the UI thread.
     */
    private fun showFinalDeleteConfirmationDialog() {
        val fragment = DialogFragment()
        fragment.build(handler?.supportFragmentManager ?: manager!!, binding?.fragmentVideoDialogFrame?.id ?: parentLayout) {
            fragment.setFragmentType(BaseFragmentType.Dialog)
            fragment.setDialogType(EDialogType.EmailSendSuccess)

            fragment.load("Success!", "",
                {
                    handler?.runOnUiThread {
                        fragment.stop()
                    }
                }, true, 2)
        }
    }

    /**
     * Deletes the selected videos one at a time, always taking the head of currentSelectionList.
     * On success it removes the adapter row at the stored position and that item; on failure it
     * drops the head. Either way it calls itself again until the list is empty. For example, with
     * three items where the second fails, two rows are removed and the fourth call finds the list
     * empty and finishes.
     */
    @JvmName("recursiveDeletion")
    internal fun recursiveDeletion(dialog : DialogFragment) {
        if (currentSelectionList.isNotEmpty()) {
            val video : Video = currentSelectionList[0].video
            val videoId : String = video.id ?: ""
            val position : Int = currentSelectionList[0].position
            val item : VideoDeletionItem = currentSelectionList[0]

            Api.videos.v2.delete(videoId, object : BaseObserver<Boolean>() {
                override fun onNext(t: Boolean) {
                    runOnUiThread {
                        adapter?.removeVideoFromList(position)
                    }
                    currentSelectionList.remove(item)

                    recursiveDeletion(dialog)
                }

                override fun onError(error: Throwable) {
                    try {
                        // removeAt(0) is wrapped, so an empty list cannot throw here; the next
                        // call then finishes the run.
                        currentSelectionList.removeAt(0)
                    }
                    catch (e: Exception) {}

                    recursiveDeletion(dialog)
                }

            })
        }
        else {
            runOnUiThread {
                // Cleanup runs in the stop callback, after the progress dialog is gone. Setting
                // videoLibraryNeedsUpdate makes the next loadVideos fetch page 0 again.
                dialog.stop {
                    adapter?.resetSelections()
                    adapter?.toggleSelectMode()
                    BaseController.videoLibraryNeedsUpdate = true
                    showFinalDeleteConfirmationDialog()
                    BaseController.setNavigationState(ENavigationState.Videos)
                }
            }
        }
    }

    /**
     * Applies the title and search visibility, the toolbar height and background, and the upload
     * flag. If any step throws, it retries once on the UI thread with runningOnUIThread set to
     * true. A second failure is only logged, so it never retries again.
     */
    private fun processUI(runningOnUIThread : Boolean = false) {
        try {
            binding?.fragmentVideoGalleryTitle?.visibility = View.VISIBLE
            searchBar.visibility = View.VISIBLE

            var layoutParams : ViewGroup.LayoutParams? = binding?.fragmentVideoToolbar?.layoutParams
            layoutParams?.height = resources.getDimensionPixelSize(R.dimen.topbar_height_no_shadow)
            binding?.fragmentVideoToolbar?.layoutParams = layoutParams

            binding?.fragmentVideoToolbar?.background = ResourcesCompat.getDrawable(resources, R.drawable.background_fragment_toolbar, null)

            binding?.isUploadEnabled = userSettingUploadEnabled
        } catch (e: Exception) {
            if (!runningOnUIThread) {
                runOnUiThread (Runnable {
                    processUI(true)
                })
            } else {
                InstrumentInjector.log_d("VideoApp", "VideosFragment :: Process UI exception and not fixed by running on UI thread {${e.message}}")
            }
        }
    }

    /**
     * A missing config or a missing flag counts as uploads enabled. Called at view creation, on
     * every account state event and whenever navigation reaches Videos.
     */
    private fun processUserSettings() {
        val config = CompoundAccount.config

        userSettingUploadEnabled = config?.uploadEnabled ?: true

        if (!userSettingUploadEnabled) {
            hasTurnedOffSpotlightOnce = true
        }

        processUI()
    }

    inner class CompoundAccountStateObserver : BaseObserver<CompoundAccountState>() {
        override fun onNext(t: CompoundAccountState) {
            processUserSettings()
        }

        /**
         * Errors are only logged, and the last applied settings stay in effect.
         */
        override fun onError(error: Throwable) {
            InstrumentInjector.log_d("VideoApp", "There was a problem retrieving this users settings :: ")
        }
    }

    /**
     * Tapped stores the folder and reloads through refresh; in selection mode or off the Videos
     * screen, only currentLabel changes. AddEdit opens folder management and closes the dropdown.
     */
    inner class CustomLabelDropDownObserver : BaseObserver<CustomFolderDropDownStateObject>() {
        override fun onNext(t: CustomFolderDropDownStateObject) {
            when (t.state) {
                CustomFolderDropDownState.Tapped -> {
                    currentLabel = t.folder
                    refresh()
                }
                // While the dropdown is open, an overlay over the list catches taps and closes the
                // dropdown; Closed hides the overlay and removes its listener.
                CustomFolderDropDownState.Opened -> {
                    labelDropDownIsOpen = true

                    runOnUiThread {
                        binding?.fragmentVideoSwipeRefreshOverlay?.visibility = View.VISIBLE
                        binding?.fragmentVideoSwipeRefreshOverlay?.setOnClickListener {
                            customLabelDropdown?.toggle() //Will close the dropdown
                        }
                    }
                }
                CustomFolderDropDownState.Closed -> {
                    labelDropDownIsOpen = false

                    binding?.fragmentVideoSwipeRefreshOverlay?.visibility = View.GONE
                    binding?.fragmentVideoSwipeRefreshOverlay?.setOnClickListener(null)
                }
                CustomFolderDropDownState.AddEdit -> {
                    handleLabelAddEditTapped()
                    customLabelDropdown?.toggle() //Will close the dropdown
                }
                else -> {
                    InstrumentInjector.log_d("VideoApp", "CustomLabelDropDownObserver :: " + t.state.name)
                }
            }
        }
    }

    /**
     * Only arriving at Videos reapplies the user settings; all other states are ignored.
     */
    inner class NavigationObserver : BaseObserver<ENavigationState>() {
        override fun onNext(t: ENavigationState) {
            if (t == ENavigationState.Videos) {
                processUserSettings()
            }
        }
    }

    /**
     * For the UploadPart, Finalize, MarkLive and Complete actions, it refreshes adapter rows only
     * while the Share screen is active. All other actions are ignored.
     */
    inner class StreamerObserver : BaseObserver<StreamerState>() {
        override fun onNext(t: StreamerState) {
            when (t.action) {
                StreamerStateAction.UploadPart -> {
                    if (BaseController.getNavigationState() == ENavigationState.Share) {
                        handler?.runOnUiThread {
                            adapter?.update()
                        }
                    }
                }
                StreamerStateAction.Finalize -> {
                    if (BaseController.getNavigationState() == ENavigationState.Share) {
                        handler?.runOnUiThread {
                            adapter?.update()
                        }
                    }
                }
                StreamerStateAction.MarkLive -> {
                    if (BaseController.getNavigationState() == ENavigationState.Share) {
                        handler?.runOnUiThread {
                            adapter?.update()
                        }
                    }
                }
                StreamerStateAction.Complete -> {
                    if (BaseController.getNavigationState() == ENavigationState.Share) {
                        handler?.runOnUiThread {
                            adapter?.update()
                        }
                    }
                }
                else -> {
                    // Do nothing
                }
            }
        }
    }

    /**
     * Turns adapter states into view changes. Loading, Error, Update and Ready set isLoadingVideos
     * and the empty-state views, while the other states carry taps and selection changes. For
     * those, it reads the tapped video and its position from the adapter's properties.
     */
    inner class VideoAdapterObserver : BaseObserver<VideoAdapterState>() {
        override fun onNext(t: VideoAdapterState) {
            when (t) {
                VideoAdapterState.Loading -> {
                    runOnUiThread {
                        isLoadingVideos = true

                        binding?.isLoading = isLoadingVideos

                        binding?.fragmentPlacard?.visibility = View.GONE
                    }
                }
                VideoAdapterState.Error -> {
                    runOnUiThread {
                        hideNoResultsContent()
                        hideNoNetwork()
                        hideNoVideosLayout()

                        // Offline shows the network view. Otherwise a failed search or a failed
                        // first page shows no results, while a failure on a later page with no
                        // search keeps the existing list and shows no empty view.
                        if (context != null && !isNetworkAvailable(context!!)) {
                            showNoNetwork()
                        }
                        else if (currentSearchTerm.isNotEmpty() || currentPage == 0) {
                            showNoResultsContent()
                        }

                        isLoadingVideos = false

                        binding?.isLoading = isLoadingVideos

                        binding?.fragmentPlacard?.visibility = View.GONE
                    }
                }
                VideoAdapterState.Update -> {
                    // Ignored while the streamer is streaming or when the Videos screen is not
                    // active; in that case isLoadingVideos keeps its value until another state
                    // changes it.
                    if (!BaseController.getStreamer().isStreaming) {
                        if (BaseController.getNavigationState() == ENavigationState.Videos) {
                            runOnUiThread {
                                hideNoResultsContent()
                                hideNoNetwork()
                                hideNoVideosLayout()

                                // Example: no search text, no folder or the all-folders entry, an
                                // empty list and page 0 together mean an empty library, so the
                                // onboarding layout shows and the filter hides. An empty list with
                                // a search term or a specific folder shows no results instead. Any
                                // items show the filter.
                                val predicate = (
                                        currentSearchTerm.isEmpty() //We have no text in search field
                                                &&
                                                (
                                                        ( //and the filter is all labels
                                                                currentLabel != null &&
                                                                        currentLabel!!.isAllLabels()
                                                                )
                                                                ||
                                                                currentLabel == null //OR we just haven't set the label yet
                                                        )
                                                && adapter?.getChildCount() == 0  //and we have no videos in the list
                                                && currentPage == 0 //and we are on the first page
                                        )

                                if (predicate) { //No search text and no videos so let's give them some direction
                                    showNoVideosLayout()
                                    hideLabelFilter()
                                }
                                else if (adapter?.getChildCount() == 0) { //0 videos so they just have no videos
                                    showNoResultsContent()
                                }
                                else {
                                    showLabelFilter()
                                }

                                isLoadingVideos = false

                                binding?.isLoading = isLoadingVideos
                            }
                        }
                    }
                }
                // Ready shows the placard and clears no-results, but unlike Update it does not
                // choose between the empty-library view and the filter.
                VideoAdapterState.Ready -> {
                    runOnUiThread {
                        isLoadingVideos = false

                        binding?.showNoResults = false

                        binding?.isLoading = isLoadingVideos

                        binding?.fragmentPlacard?.visibility = View.VISIBLE
                    }
                }
                // A tap opens the video only outside selection mode.
                VideoAdapterState.VideoTapped -> {
                    if (!selectionModeEnabled) {
                        onVideoTapped(adapter?.tappedVideo, null)
                    }
                }
                VideoAdapterState.SelectionModeToggle -> {
                    handleAdapterSelectionModeChanged()
                }
                VideoAdapterState.AddToSelectionList -> {
                    handleAddVideoToSelectionList(adapter?.lastTappedPosition, adapter?.tappedVideo)
                }
                VideoAdapterState.RemoveFromSelectionList -> {
                    handleRemoveVideoFromSelectionList(adapter?.tappedVideo)
                }
                // A reset empties the local list and also hides any open dialog.
                VideoAdapterState.SelectionReset -> {
                    handleRemoveAllVideosFromSelection()
                    hideDialog()
                }
                else -> {
                    InstrumentInjector.log_d("VideoApp", "VideoAdapterObserver :: " + t.name)
                }
            }
        }

        /**
         * Handles an error the same way as the Error state, except that it leaves the placard
         * visibility as it is.
         */
        override fun onError(error: Throwable) {
            runOnUiThread {
                hideNoResultsContent()
                hideNoNetwork()
                hideNoVideosLayout()

                if (context != null && !isNetworkAvailable(context!!)) {
                    showNoNetwork()
                }
                else if (currentSearchTerm.isNotEmpty() || currentPage == 0) {
                    showNoResultsContent()
                }

                isLoadingVideos = false

                binding?.isLoading = isLoadingVideos
            }
        }
    }
}
