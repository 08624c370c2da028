/*
 * Feeds a RecyclerView with pages of Video records fetched through Api.videos and shows them in
 * one of two layouts: a full layout with tap and long-press selection, or a compact layout with an
 * insert button. Loading starts in startLoad, which records the page, search term and label.
 * getVideos then shows any earlier pages, requests the next page and appends what arrives. On
 * failure, retryLoad retries "forbidden" errors with growing delays. Every state change goes to
 * one observer as a VideoAdapterState value. Flags on each Video (isSelected, wasInserted,
 * needsIndicatorAnimation, isAnimatingIndicator) are the shared state that onBindViewHolder reads
 * on each rebind, and list swaps and notify calls are posted to the UI thread through
 * HandlerUtils.
 */
package com.lorrovio.prod.android.adapters

import android.animation.Animator
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.lorrovio.labs.api.Api
import com.lorrovio.labs.api.Video
import com.lorrovio.labs.common.base.BaseObserver
import com.lorrovio.prod.android.R
import com.lorrovio.prod.android.base.BaseApplication
import com.lorrovio.prod.android.base.BaseController
import com.lorrovio.prod.android.base.ENavigationState
import com.lorrovio.prod.android.base.getThumbnailUrlOrOriginalIfCustom
import com.lorrovio.prod.android.databinding.VideoItemBinding
import com.lorrovio.prod.android.managers.ThemeManager
import com.fullstory.instrumentation.InstrumentInjector
import com.microsoft.appcenter.utils.HandlerUtils
import io.reactivex.Observer
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * handler is the Context used to resolve the theme drawables for row backgrounds in
 * setVideoBackgroundBasedOnSelection.
 */
class VideoAdapter(val handler: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var bindingList: MutableList<VideoItemBinding> = mutableListOf()
    /**
     * Holds the most recently inflated row binding; rows themselves are bound through
     * VideoHolder.binding.
     */
    private var binding: VideoItemBinding? = null
    /**
     * Stays null until the first setVideos call; item count reports 0 until then.
     */
    private var videoList: MutableList<Video>? = null

    /**
     * tappedVideo and lastTappedPosition are set just before VideoTapped, VideoInsert and the
     * selection events are emitted, so the observer can read them when handling those events; -1
     * means no position.
     */
    var tappedVideo: Video? = null
    var longPressedVideo: Video? = null
    var selectionModeEnabled = false
    var lastTappedPosition = -1
    var isCompact = false

    /**
     * True only during the 1.5 s window opened by showInsertIndicator; while it is set, compact
     * rows other than the inserted one hide nonSelectionLayout.
     */
    private var showingInsertSelection = false

    lateinit var inflater: LayoutInflater

    private var observer: Observer<VideoAdapterState>? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        // The inflater takes the application context rather than the parent's context.
        inflater = LayoutInflater.from(BaseApplication.context)
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.item_video,
            parent,
            false
        )
        return VideoHolder(binding!!.root)
    }

    override fun getItemCount(): Int {
        return videoList?.size ?: 0
    }

    fun getChildCount(): Int {
        return videoList?.size ?: 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        try {
            // The outer catch also covers a position outside videoList, so a failed bind is logged
            // and that row keeps its previous content.
            val video = videoList!![position]
            (holder as VideoHolder).binding.video = videoList!![position]
            holder.binding.isCompact = isCompact
            val binding = holder.binding
            // In compact mode the thumbnail goes into compactimage, otherwise into image.
            var compactimage: ImageView = binding.image
            if (binding.isCompact == true) {
                compactimage = binding.compactimage
            }
            // A failed thumbnail load is only logged, so the rest of the row still binds.
            try {
                BaseController.loadImage(video.getThumbnailUrlOrOriginalIfCustom(), null, compactimage)
            } catch (e: Exception) {
                InstrumentInjector.log_e("LorroVio", "Video adapter :: video thumbnail was null or empty")
            }

            if (binding.isCompact == true) {
                // For example, a count of 1 gives "1 play" and a count of 3 gives "3 plays".
                val noun = if (video.videoViewCount == 1) "play" else "plays"
                binding.compactplaysText.text = String.format("%s " + noun, video.videoViewCount)
                // The tap stores the video and position before emitting VideoInsert;
                // showInsertIndicator later uses lastTappedPosition to mark that row.
                val insertButton: Button? = binding.body.findViewById(R.id.copyButton)
                insertButton?.setOnClickListener(View.OnClickListener { _ ->
                    tappedVideo = video
                    lastTappedPosition = position
                    observer?.onNext(VideoAdapterState.VideoInsert)
                })
                binding.nonSelectionLayout.visibility = View.VISIBLE
                // If they selected this video for insert, show the insert checkbox and border ONLY
                if (video.wasInserted && showingInsertSelection) {
                    binding.copyButtonIndicator.visibility = View.VISIBLE
                    binding.copyButtonIndicator.alpha = 1f
                    binding.checkbox.visibility = View.VISIBLE
                    binding.checkbox.alpha = 1f
                    binding.insertBorder.visibility = View.VISIBLE
                    binding.insertBorder.alpha = 1f
                } else if (showingInsertSelection) {
                    binding.nonSelectionLayout.visibility = View.GONE
                } else {
                    // If this one needs the animation, animate the removal of ONLY that layer
                    if (video.needsIndicatorAnimation) {
                        // Each rebind triggered by notifyDataSetChanged passes through here, so
                        // isAnimatingIndicator stops the fade from restarting mid-animation;
                        // showInsertIndicator clears it.
                        if (!video.isAnimatingIndicator) {
                            video.isAnimatingIndicator = true
                            // Only the border's fade carries the listener. When it ends, the
                            // border and copy button indicator are hidden and their alpha goes
                            // back to 1, so the next show starts opaque.
                            binding.insertBorder.animate()
                                            ?.alpha(0f)
                                            ?.setDuration(1000L)
                                            ?.setListener(InsertIndicatorAnimator(binding))
                                            ?.start()
                            binding.checkbox.animate()?.alpha(0f)?.setDuration(1000L)?.start()
                            binding.copyButtonIndicator.animate()?.alpha(0f)?.setDuration(1000L)?.start()
                        }
                    } else {
                        // If no animate required and nothing is showing, keep everything informational hidden
                        binding.copyButtonIndicator.visibility = View.GONE
                        binding.checkbox.visibility = View.GONE
                        binding.insertBorder.visibility = View.GONE
                    }
                }
            } else {
                // A click toggles the row's selection while selection mode is on; otherwise it
                // reports VideoTapped.
                binding.root.setOnClickListener(View.OnClickListener { view ->
                    if (selectionModeEnabled) {
                        toggleVideoSelection(video, position, holder)
                    } else {
                        tappedVideo = video
                        lastTappedPosition = position
                        observer?.onNext(VideoAdapterState.VideoTapped)
                    }
                })

                // A long press enters selection mode only when it is off, and selects the pressed
                // video in the same gesture. Returning true consumes the event, so no click
                // follows.
                binding.root.setOnLongClickListener(View.OnLongClickListener { view ->
                    if (!selectionModeEnabled) {
                        toggleSelectMode()
                        longPressedVideo = video
                        lastTappedPosition = position
                        toggleVideoSelection(video, position, holder)
                    }
                    return@OnLongClickListener true
                })

                // hasCTA is true only when both the link and the title are non-empty.
                binding.hasCTA = (!video.ctaLink.isNullOrEmpty() && !video.ctaTitle.isNullOrEmpty())

                setVideoBackgroundBasedOnSelection(holder, video)
            }
            holder.setIsRecyclable(true)
            holder.setIsRecyclable(true)
        } catch (e: Exception) {
            InstrumentInjector.log_e("LorroVio","The video adapter experienced an error :: " + e.message)
        }
    }


    /**
     * Paging state kept between startLoad, retryLoad and update so a reload requests the same
     * page, search term and label.
     */
    private var currentPage = 0
    private var currentSearchTerm = ""
    private var currentLabelId: String? = null
    /**
     * Counts consecutive forbidden retries; a success does not reset it, only a final failure
     * does.
     */
    private var forbiddenErrorRetries = 0
    private var forbiddenErrorMaxRetries = 4
    private var isLoading = false
    /**
     * Snapshot of the items already shown when a later page is requested; it stays empty for page
     * 0.
     */
    private var earlierPages: List<Video> = listOf()

    fun setObserver(observer: Observer<VideoAdapterState>) {
        this.observer = observer
    }

    /**
     * A null or 0 page starts a fresh list. For example, page 2 keeps the current items and
     * appends page 2's results.
     */
    fun startLoad(page: Int? = null, searchTerm: String? = null, labelId: String? = null) {
        this.currentPage = page ?: 0
        this.currentSearchTerm = searchTerm ?: ""
        this.currentLabelId = labelId
        // toList copies the list so later replacements of videoList do not change the snapshot.
        this.earlierPages = if (currentPage > 0) videoList?.toList() ?: listOf() else listOf()

        this.getVideos(labelId)
    }

    /**
     * Acts only while not streaming and while navigation is on Videos; otherwise nothing is
     * emitted and isLoading is left as it is.
     */
    suspend fun retryLoad(error: String? = null) {

        if (BaseController.getStreamer().isStreaming == false && BaseController.getNavigationState() == ENavigationState.Videos) {
            // A retry happens only when the message, lowercased, is exactly "forbidden" and fewer
            // than 4 retries have been made.
            var shouldRetry = error?.lowercase() == "forbidden" && forbiddenErrorRetries < forbiddenErrorMaxRetries
            if (shouldRetry) {
                forbiddenErrorRetries++
            }

            if (shouldRetry) {
                // The delay is 1000 ms times the retry count: 1, 2, 3, then 4 s. The next
                // forbidden failure takes the final-failure branch, emits Error and resets the
                // count.
                GlobalScope.async { delay((1000 * forbiddenErrorRetries).toLong())}.await()
                InstrumentInjector.log_d("LorroVio", "VideoFragment :: Video Adapter :: Failure -> Retrying (#" + forbiddenErrorRetries + ")")
                // The retry reuses currentPage and currentSearchTerm, and getVideos reuses
                // earlierPages.
                this.getVideos(currentLabelId)
            } else {
                InstrumentInjector.log_d("LorroVio", "VideoFragment :: Video Adapter Final Failure -> No further retries will be attmepted.")
                forbiddenErrorRetries = 0
                observer?.onNext(VideoAdapterState.Error)
                isLoading = false
            }
        }
    }

    fun setVideos(videos: List<Video>? = null) {
        // The copy is made on the calling thread. The swap and notify run together on the UI
        // thread, so the RecyclerView never sees a changed list without a notify.
        val list: MutableList<Video> = videos?.toMutableList() ?: ArrayList()
        HandlerUtils.runOnUiThread {
            videoList = list
            notifyDataSetChanged()
        }

    }

    private fun getVideos(labelId: String? = null) {
        // Before getting a first page, reset the list so we cannot continue using selected records
        // that might not be there anymore; a later page joins the videos already shown
        val shown = earlierPages
        // Shows only the earlier pages at once, which for page 0 empties the list along with any
        // selected items.
        setVideos(shown)

        currentLabelId = labelId
        Api.videos.get(
            pageNumber = currentPage,
            searchTerm = currentSearchTerm,
            labelId = labelId,
            observer = object : BaseObserver<Array<Video>>() {
                override fun onNext(next: Array<Video>) {
                    // Each result is appended to the snapshot taken at request time, not to
                    // whatever videoList holds by then.
                    setVideos(shown + next.toList())
                    observer?.onNext(VideoAdapterState.Update)
                }

                override fun onError(error: Throwable) {
                    // The error handler launches a coroutine because retryLoad suspends for its
                    // delay.
                    GlobalScope.launch {
                        retryLoad(error.message)
                    }
                }
            })
        observer?.onNext(VideoAdapterState.Loading)
    }

    /**
     * Turning selection mode off clears isSelected on every video before SelectionModeToggle is
     * emitted.
     */
    fun toggleSelectMode() {
        selectionModeEnabled = !selectionModeEnabled
        if (!selectionModeEnabled) {
            resetSelectionForVideos()
        }
        observer?.onNext(VideoAdapterState.SelectionModeToggle)
    }

    /**
     * Flips the flag, emits AddToSelectionList or RemoveFromSelectionList, and repaints the held
     * row's background directly without a rebind.
     */
    private fun toggleVideoSelection(video: Video, position: Int, holder: VideoHolder) {
        video.isSelected = !video.isSelected
        tappedVideo = video
        lastTappedPosition = position
        if (video.isSelected) {
            observer?.onNext(VideoAdapterState.AddToSelectionList)
            setVideoBackgroundBasedOnSelection(holder, video)
        } else if (!video.isSelected) {
            observer?.onNext(VideoAdapterState.RemoveFromSelectionList)
            setVideoBackgroundBasedOnSelection(holder, video)
        }
    }

    fun removeVideoFromList(position: Int) {
        // Positions at or past the end are ignored. The removal happens on the calling thread;
        // only the notify is posted.
        if ((videoList?.size ?: 0) > position) {
            videoList?.removeAt(position)
            HandlerUtils.runOnUiThread {
                notifyDataSetChanged()
            }
        }
    }

    fun resetSelections() {
        resetSelectionForVideos()
        tappedVideo = null
        lastTappedPosition = -1
        observer?.onNext(VideoAdapterState.SelectionReset)
    }

    private fun resetSelectionForVideos() {
        // Posts a change notice for each row, then a full refresh.
        videoList?.let {
            for ((i, video) in it.withIndex()) {
                video.isSelected = false
                HandlerUtils.runOnUiThread { notifyItemChanged(i) }
            }
        }
        HandlerUtils.runOnUiThread { notifyDataSetChanged() }
    }

    /**
     * Reloads the current page using the earlier-pages snapshot from the last startLoad.
     */
    fun update() {
        getVideos(currentLabelId)
    }

    /* used for recycler view binding view changes */
    private fun setVideoBackgroundBasedOnSelection(holder: VideoHolder, video: Video) {
        // The selected background needs both selection mode and the flag, so rows with leftover
        // isSelected flags show as unselected after the mode is turned off.
        val videoBackgroundResource = if (selectionModeEnabled && video.isSelected) R.attr.videoSelectedResource else R.attr.videoUnselectedResource
        val videoBackground = ThemeManager.getDrawable(handler, videoBackgroundResource)
        holder.binding.body.background = videoBackground
    }

    fun showInsertIndicator() {
        // Works only in compact mode. It clears the indicator flags on every video, marks the row
        // at lastTappedPosition and rebinds. After 1500 ms it closes the window and flags that
        // video for the 1000 ms fade on the next rebind.
        if (!isCompact) return

        // Everything gets default view first
        videoList?.forEach { videoItem ->
            videoItem.wasInserted = false
            videoItem.needsIndicatorAnimation = false
            videoItem.isAnimatingIndicator = false
        }

        // Now show the new indicator on the one that was tapped
        val video = videoList?.get(lastTappedPosition)
        video?.wasInserted = true
        showingInsertSelection = true
        HandlerUtils.runOnUiThread { notifyDataSetChanged() }

        GlobalScope.launch {
            delay(1500L)
            showingInsertSelection = false
            video?.needsIndicatorAnimation = true
            HandlerUtils.runOnUiThread { notifyDataSetChanged() }
        }
    }

    /**
     * Forwards item clicks as adapterPosition and itemViewType, and returns the holder so calls
     * can be chained.
     */
    fun <T : RecyclerView.ViewHolder> T.listen(event: (position: Int, type: Int) -> Unit): T {
        itemView.setOnClickListener {
            event.invoke(adapterPosition, itemViewType)
        }
        return this
    }

    inner class VideoHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The binding is bound to the row's root view and cast to VideoItemBinding.
         */
        val binding = DataBindingUtil.bind<ViewDataBinding?>(itemView) as VideoItemBinding
    }

    inner class InsertIndicatorAnimator(val binding: VideoItemBinding? = null) : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {
        }

        override fun onAnimationEnd(animation: Animator) {
            // Resets the border and copy button indicator for reuse, then rebinds all rows.
            showingInsertSelection = false
            binding?.insertBorder?.visibility = View.GONE
            binding?.insertBorder?.alpha = 1f
            binding?.copyButtonIndicator?.visibility = View.GONE
            binding?.copyButtonIndicator?.alpha = 1f
            HandlerUtils.runOnUiThread { notifyDataSetChanged() }
        }

        override fun onAnimationEnd(animation: Animator, isReverse: Boolean) {
            /* empty */
        }

        override fun onAnimationCancel(animation: Animator) {
            /* empty */
        }

        override fun onAnimationRepeat(animation: Animator) {
            /* empty */
        }
    }

}
