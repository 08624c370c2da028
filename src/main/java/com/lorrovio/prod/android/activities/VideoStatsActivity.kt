/*
 * Shows engagement statistics for one video. onCreate binds the layout and reads the video id and
 * flags from the launching intent. onResume starts a single load, and swipe-to-refresh repeats it.
 * Each load sends a tracking request and a CTA request side by side. The tracking result is stored
 * in tracking, and parseTrackingInfo turns it into totals, an average watch percentage and one row
 * per view, posting view updates through runOnUiThread.
 */
package com.lorrovio.prod.android.activities

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingUtil
import com.lorrovio.labs.api.Api
import com.lorrovio.labs.api.CTAObject
import com.lorrovio.labs.api.VideoTracking
import com.lorrovio.labs.common.base.BaseObserver
import com.lorrovio.labs.common.utils.MessageUtil
import com.lorrovio.prod.android.R
import com.lorrovio.prod.android.base.BaseActivity
import com.lorrovio.prod.android.base.BaseController
import com.lorrovio.prod.android.base.parseDateForVideoStats
import com.lorrovio.prod.android.base.singularOrPlural
import com.lorrovio.prod.android.databinding.ItemVideoStatsBinding
import com.lorrovio.prod.android.databinding.VideoStatsActivityBinding

class VideoStatsActivity : BaseActivity() {

    /**
     * An empty id makes onResume finish the activity before any request is sent.
     */
    private var videoId = ""
    /**
     * Stops onResume from reloading on every return to the screen; refresh bypasses this guard.
     */
    private var hasLoaded = false
    private var isFromShareScreen = false
    private var hasCta = false

    /**
     * Replaced by each successful tracking response and read only by parseTrackingInfo.
     */
    private var tracking: VideoTracking? = null

    /**
     * Null until onCreate binds it, so every access goes through a safe call.
     */
    private var binding: VideoStatsActivityBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val view = layoutInflater.inflate(R.layout.activity_video_stats, null)
        binding = DataBindingUtil.bind(view)
        // Stays true until the tracking request either succeeds or fails.
        binding?.isLoading = true

        setContentView(view)

        if(intent.hasExtra("videoId")) {
            videoId = intent.getStringExtra("videoId") ?: ""
        }
        if(intent.hasExtra("hasCTA")) {
            hasCta = intent.getBooleanExtra("hasCTA", false)
        }
        if(intent.hasExtra("isFromShareScreen")) {
            isFromShareScreen = intent.getBooleanExtra("isFromShareScreen", false)
        }

        // Starting value taken from the intent; loadCTAForTracking overwrites it when the CTA
        // request returns.
        binding?.hasCTA = hasCta

        binding?.closeButton?.setOnClickListener {
            onBackPressed()
        }

        binding?.swipeRefresh?.setOnRefreshListener {
            // The pull indicator is hidden at once, and isLoading shows progress instead.
            binding?.swipeRefresh?.isRefreshing = false
            refresh()
        }

    }

    override fun onResume() {
        super.onResume()

        if (videoId.isEmpty()) {
            finish()
            return
        }

        if (!hasLoaded) {
            // The flag is set as soon as the requests are sent, not when they complete, so a
            // failed load is not retried on the next resume.
            load()
            hasLoaded = true
        }

    }

    private fun refresh() {
        runOnUiThread {
            binding?.isLoading = true
            load()
        }
    }

    private fun load() {

        // The tracking and CTA requests are independent, so they can finish in either order.
        Api.videos.v2.getTracking(videoId, object : BaseObserver<VideoTracking>() {
            override fun onNext(value: VideoTracking) {
                tracking = value

                parseTrackingInfo()
            }

            // Marks the content empty and fades the scroll view in, so the screen does not stay in
            // its loading state after a failure.
            override fun onError(error: Throwable) {

                runOnUiThread {
                    binding?.isLoading = false
                    binding?.contentIsEmpty = true
                    fadeContentIn()
                    MessageUtil.show(this@VideoStatsActivity, "Video Error", "There was an error retrieving the video\n\n${error.message}", -1)
                }

            }
        })

        // Check video for CTAs
        loadCTAForTracking()
    }

    private fun loadCTAForTracking() {
        Api.videos.v2.cta.get(videoId, object: BaseObserver<CTAObject>() {
            override fun onNext(cta: CTAObject) {
                runOnUiThread {
                    // A CTA counts only when both its link and its title are non-empty.
                    binding?.hasCTA = !cta.link.isNullOrEmpty() && !cta.title.isNullOrEmpty()
                }
            }
        })
    }

    private fun parseTrackingInfo() {

        runOnUiThread {
            binding?.videoTitle?.text = tracking?.details?.name
            BaseController.loadImage(tracking?.details?.thumbnailUrl, null, binding?.videoThumbnail)
        }

        // A null views list is false here and takes the else branch, which shows zero plays, an
        // average of 0 and no rows, with contentIsEmpty set to false.
        if (tracking?.views?.isEmpty() == true) {
            runOnUiThread {
                binding?.videoPlaysText?.text = "0 plays"
                binding?.videoLikesText?.text = "0 likes"
                binding?.videoCommentsText?.text = "0 comments"

                binding?.emptyContentButton?.setOnClickListener {
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://video-app.example/blog/guaranteed-ways-to-get-video-plays-tips-tricks-and-more/")))
                }

                binding?.contentIsEmpty = true
                binding?.isLoading = false

                fadeContentIn()
            }
        } else {

            var averagePercent = 0
            var likesCount = 0
            var commentsCount = 0
            val itemViews = arrayListOf<View>()

            // Clears rows from the previous load so that a refresh does not duplicate them.
            binding?.engagementContent?.removeAllViews()

            tracking?.views?.let { views ->
                for (item in views) {

                    if (item.like == true) {
                        likesCount += 1
                    }
                    commentsCount += item.comments?.size ?: 0

                    // A view with no percentage counts as 0, which lowers the average.
                    val itemPercent = item.percentWatched ?: 0

                    averagePercent += itemPercent

                    val view = layoutInflater.inflate(R.layout.item_video_stats, null)

                    // This local binding shadows the activity's binding for the rest of the loop
                    // body only.
                    val binding: ItemVideoStatsBinding? = DataBindingUtil.bind(view)

                    try {
                        // A null access date leaves the text null, and any exception thrown while
                        // parsing the date shows a fallback label instead.
                        binding?.date?.text = item.dateAccessed?.let {
                            it.parseDateForVideoStats("-", true)
                        }
                    } catch (e: Exception) {
                        binding?.date?.text = "Unknown date"
                    }

                    binding?.recipientText?.text = item.contactEmail
                    binding?.progress?.progress = itemPercent
                    binding?.percentText?.text = "%s%%".format(itemPercent)
                    binding?.watchedLayout?.visibility = View.VISIBLE

                    // Rows use a threshold of 70, while the average bar further down uses 75.
                    if (itemPercent >= 70) {
                        binding?.progress?.progressDrawable = ResourcesCompat.getDrawable(resources, R.drawable.progress_rounded_kermit, null)
                    }

                    if (item.like == true) {
                        binding?.hasLike = true
                    }

                    if (item.comments?.isNotEmpty() == true) {
                        binding?.hasComment = true


                        item.comments?.let {
                            for (comment in it) {
                                    val commentView = layoutInflater.inflate(R.layout.item_video_stats_comment, null)

                                    val commentText = commentView.findViewById<TextView>(R.id.commentText)
                                    val commentDate = commentView.findViewById<TextView>(R.id.commentDate)

                                    commentText?.text = "'%s'".format("${comment.comment}")
                                    commentDate?.text = "%s".format("${comment.interactionTimestamp}")

                                    binding?.commentListLayout?.addView(commentView)
                            }
                        }
                    }

                    // Falls back to the raw inflated view if binding returns null.
                    itemViews.add(binding?.root ?: view)
                }
            }

            // Without any views there is nothing to average
            if (itemViews.isNotEmpty()) {
                // Integer division truncates: views at 50, 75 and 100 give 225 / 3 = 75, which is
                // not below 75, so the default drawable is kept.
                averagePercent /= itemViews.size
            }

            runOnUiThread {

                // From here on, binding refers to the activity binding again.
                binding?.averageWatchProgress?.progress = averagePercent
                binding?.averageWatchPercentText?.text = "%s%%".format(averagePercent)

                if (averagePercent < 75) {
                    binding?.averageWatchProgress?.progressDrawable = ResourcesCompat.getDrawable(resources, R.drawable.progress_rounded_gray, null)
                }

                // Equal to itemViews.size, because every entry in views adds exactly one row.
                val playsCount = tracking?.views?.size ?: 0

                // The count fills the %s, and singularOrPlural picks the word form from that same
                // count.
                binding?.videoPlaysText?.text = "%s ${"play".singularOrPlural(playsCount)}".format(playsCount)
                binding?.videoLikesText?.text = "%s ${"like".singularOrPlural(likesCount)}".format(likesCount)
                binding?.videoCommentsText?.text = "%s ${"comment".singularOrPlural(commentsCount)}".format(commentsCount)

                itemViews.forEach {
                    binding?.engagementContent?.addView(it)
                }

                binding?.contentIsEmpty = false
                binding?.isLoading = false

                fadeContentIn()
            }
        }
    }

    private fun fadeContentIn() {

        // Brings the scroll view to full opacity over 1000 ms; every result path, success, empty
        // or error, ends here.
        binding?.scrollView?.animate()?.setDuration(1000)?.alpha(1f)?.start()
    }
}
