/*
 * Plays a single video preview and reports what happens to one RxJava observer as
 * VideoPreviewState events. After the view exists, the caller sets the observer and text, then
 * calls load. load picks a URL and has startExoPlayer build a fresh SimpleExoPlayer with
 * listeners. The first rendered frame clears the loading flag and emits Playing, while playback or
 * load failures store lastError and emit Error. Lifecycle callbacks pause the player in onPause,
 * resume it in onResume and release it in onDestroy, and stop clears the media and emits Stopped.
 */
package com.lorrovio.prod.android.fragments

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.lorrovio.prod.android.R
import com.lorrovio.prod.android.base.BaseFragment
import com.lorrovio.prod.android.base.BaseMedia
import com.lorrovio.prod.android.databinding.VideoPreviewFragmentBinding
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.analytics.AnalyticsListener
import com.google.android.exoplayer2.source.BaseMediaSource
import com.google.android.exoplayer2.source.LoadEventInfo
import com.google.android.exoplayer2.source.MediaLoadData
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter
import com.google.android.exoplayer2.video.VideoListener
import io.reactivex.Observer
import java.io.IOException

class VideoPreviewFragment : BaseFragment() {

    /**
     * Null until onCreateView, and every view access goes through ?., so calls made before then
     * leave the views untouched.
     */
    private var binding: VideoPreviewFragmentBinding? = null
    private var currentUrl = ""
    private var currentVideoId = ""
    /**
     * Chooses the MP4 media source over HLS in startExoPlayer; only load's mp4Url branch sets it.
     */
    private var useMP4 = false
    /**
     * Holds the message of the latest playback or load error, wrapped in a plain Throwable, for
     * the observer to read after an Error event.
     */
    var lastError: Throwable? = null
    private var observer: Observer<VideoPreviewState>? = null
    private var currentExoPlayer : SimpleExoPlayer? = null

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.bind(inflater.inflate(R.layout.fragment_video_preview, null))
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The loading indicator stays on until the listener in startExoPlayer sees the first
        // rendered frame.
        binding?.setIsLoading(true)
    }

    override fun onPause() {
        pauseExoPlayer()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Has an effect only once load has created a player.
        currentExoPlayer?.playWhenReady = true
    }

    override fun onDestroy() {
        currentExoPlayer?.release()
        // Nulling the field keeps a later onResume or pause from touching a released player.
        currentExoPlayer = null
        super.onDestroy()
    }

    override fun setupButtons() {
        binding?.closeBtn?.setOnClickListener {
            // Both the button and the underlay only emit Close; dismissing the fragment is left to
            // the observer.
            observer?.onNext(VideoPreviewState.Close)
        }

        binding?.underlay?.setOnClickListener {
            observer?.onNext(VideoPreviewState.Close)
        }

        // Swallow clicks on the content so they don't reach the underlay
        binding?.mainContent?.setOnClickListener { }
    }

    override fun stop(runOnCommit: Runnable?) {
        stopExoPlayer()
        super.stop(runOnCommit)
    }


    fun setObserver(observer: Observer<VideoPreviewState>?) {
        this.observer = observer
    }

    fun setSubContent(vg : View? = null) {
        // Index 0 puts the view before existing children; the has-sub-content flag is set even
        // when vg is null.
        vg?.let { binding?.subContent?.addView(it, 0) }
        binding?.setHasSubContent(true)
    }



    fun setTitle(title: String) {
        binding?.title?.text = title
    }

    fun setDescription(description: String? = null) {
        // A null description hides the view, while an empty string shows it with no text.
        if (description == null) {
            binding?.description?.visibility = View.GONE
        }
        else {
            binding?.description?.text = description
            binding?.description?.visibility = View.VISIBLE
        }
    }

    /**
     * Sources are tried in order: video id, then m3u8Url, then mp4Url. For example, load("",
     * "a.m3u8", "b.mp4") plays a.m3u8 as HLS.
     */
    fun load(videoId: String? = "", m3u8Url : String? = "", mp4Url: String? = "", runOnLoad : Runnable? = null) {
        currentVideoId = videoId ?: ""
        var url : String? = null
        if (!videoId.isNullOrEmpty()) {
            url = BaseMedia.getHLSPathFromVideoId(videoId!!)
        }
        else if (!m3u8Url.isNullOrEmpty()) {
            url = m3u8Url
        }
        else if (!mp4Url.isNullOrEmpty()) {
            url = mp4Url
            useMP4 = true
        }

        currentUrl = url ?: ""

        // With no usable URL, runOnLoad still runs but no player is built and the loading flag
        // stays set.
        if (currentUrl.isEmpty()) {
            runOnLoad?.run()
            return
        }

        startExoPlayer()
        // Runs right after prepare is requested, before any frame has rendered.
        runOnLoad?.run()
    }

    private fun startExoPlayer() {
        // Without an attached activity no player is built, yet load still runs runOnLoad.
        if (activity == null) return

        var mp : BaseMediaSource? = null
        if (!useMP4) {
            mp = BaseMedia.createHLSMediaSource(activity!!, Uri.parse(currentUrl))
        }
        else {
            mp = BaseMedia.createMP4MediaSource(activity!!, Uri.parse(currentUrl))
        }

                val bandwidthMeter = DefaultBandwidthMeter()
                val videoTrackSelectionFactory = AdaptiveTrackSelection.Factory()
                val trackSelector = DefaultTrackSelector(videoTrackSelectionFactory)
                // Releases any player from an earlier load before it is replaced.
                currentExoPlayer?.release()
                currentExoPlayer = SimpleExoPlayer.Builder(activity!!).setTrackSelector(trackSelector).setBandwidthMeter(bandwidthMeter).build()
                binding?.exoPlayer?.player = currentExoPlayer
                currentExoPlayer?.playWhenReady = true
                // mp is set on both branches above, so the !! holds; this is the ExoPlayer call
                // that takes a MediaSource.
                currentExoPlayer?.prepare(mp!!)
                currentExoPlayer?.addVideoListener(object : VideoListener {
                    override fun onRenderedFirstFrame() {
                        binding?.setIsLoading(false)
                        observer?.onNext(VideoPreviewState.Playing)
                    }
                })
                currentExoPlayer?.addAnalyticsListener(object : AnalyticsListener {
                    // Both error callbacks record lastError before emitting Error, so the observer
                    // can read the cause.
                    override fun onPlayerError(eventTime: AnalyticsListener.EventTime, error: ExoPlaybackException) {
                        lastError = Throwable(error.message)
                        observer?.onNext(VideoPreviewState.Error)
                    }

                    override fun onLoadingChanged(eventTime: AnalyticsListener.EventTime, isLoading: Boolean) { }

                    override fun onLoadError(
                        eventTime: AnalyticsListener.EventTime,
                        loadEventInfo: LoadEventInfo,
                        mediaLoadData: MediaLoadData,
                        error: IOException,
                        wasCanceled: Boolean
                    ) {
                        lastError = Throwable(error.message)
                        observer?.onNext(VideoPreviewState.Error)
                    }
                })

    }

    private fun stopExoPlayer() {
        // Passing true also resets the player's media, so playback cannot simply resume
        // afterwards.
        currentExoPlayer?.stop(true)
        observer?.onNext(VideoPreviewState.Stopped)
    }

    private fun pauseExoPlayer() {
        // Pausing sets playWhenReady to false rather than stopping, so buffered data is kept and
        // onResume can continue playback.
        currentExoPlayer?.playWhenReady = false
        // Paused is emitted on every onPause, even when no player exists.
        observer?.onNext(VideoPreviewState.Paused)
    }
}
