/*
 * Plays one video in an embedded ExoPlayer view and reports playback events to subscribers through
 * a PlaybackStateManager. A caller first builds the fragment, which creates and starts the state
 * manager, and then calls load with a Video or a Streamer. load picks a PlaybackType, and
 * startExoPlayer may refine it with an asynchronous HLS playlist check. launchExoPlayer then
 * builds the media source and a fresh player. Lifecycle callbacks stop the player on stop, release
 * it when the view is destroyed, and re-prepare the last source on resume once a video has been
 * loaded.
 */
package com.lorrovio.prod.android.fragments

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager

import com.lorrovio.labs.api.Video
import com.lorrovio.labs.common.base.BaseObserver
import com.lorrovio.labs.streamer.Streamer
import com.lorrovio.prod.android.R
import com.lorrovio.prod.android.base.BaseFragment
import com.lorrovio.prod.android.base.BaseMedia
import com.lorrovio.prod.android.base.EPlaybackState
import com.lorrovio.prod.android.base.PlaybackStateManager
import com.lorrovio.prod.android.databinding.PlaybackFragmentBinding
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.BaseMediaSource
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.trackselection.ExoTrackSelection
import com.google.android.exoplayer2.trackselection.TrackSelector
import com.google.android.exoplayer2.upstream.BandwidthMeter
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter

class PlaybackFragment : BaseFragment() {

    /**
     * Stays null until onCreateView binds the layout; every use is null-safe, so view calls made
     * before then do nothing.
     */
    private var binding: PlaybackFragmentBinding? = null

    /**
     * A load with neither a video nor a streamer leaves this unchanged, so the first such load
     * plays as External.
     */
    private var currentPlaybackType = PlaybackType.External
    private var currentExoPlayer: SimpleExoPlayer? = null
    /**
     * Assigned in onCreateView from the intent's "internalPath" extra, or empty when absent;
     * reading it before then throws because it is lateinit.
     */
    private lateinit var currentInternalPath: String
    private var currentSource: BaseMediaSource? = null
    private var currentVideo: Video? = null
    private var currentStreamer: Streamer? = null
    /**
     * Set at the end of load even while the asynchronous playlist check is still pending; it gates
     * the resume in onResume and the tap-to-start handler.
     */
    private var videoLoaded = false
    private var hasPaused = false

    private var playbackStateManager: PlaybackStateManager? = null

    private var dialogFragment: DialogFragment? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view: View = inflater.inflate(R.layout.fragment_playback, container, false)

        binding = DataBindingUtil.bind(view)
        parent = view.findViewById(R.id.playback_parent_layout)

        currentInternalPath = this.activity?.intent?.getStringExtra("internalPath") ?: ""

        return parent
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onResume() {
        super.onResume()

        hasPaused = false

        // Only a loaded video is re-prepared, since before load there is no source for
        // resumeExoPlayer to force-unwrap.
        if (this.videoLoaded)
            this.resumeExoPlayer()
    }

    override fun onPause() {
        super.onPause()

        hasPaused = true
    }

    override fun onStop() {
        // stop(false) halts playback without resetting the player, so onResume can prepare it
        // again with the same source.
        binding?.exoPlayer?.player?.stop(false)
        super.onStop()
    }

    override fun onDestroyView() {
        // Nulling the reference stops launchExoPlayer from releasing this player a second time and
        // makes resumeExoPlayer do nothing until a new player is built.
        currentExoPlayer?.release()
        currentExoPlayer = null
        super.onDestroyView()
    }

    override fun build(manager: FragmentManager, layout: Int, runOnCommit: Runnable?) {
        super.build(manager, layout, runOnCommit)

        // The manager exists only after build, so connectToPlaybackStateManager called earlier is
        // a no-op.
        this.setupPlaybackManager()
    }

    //Setup playback state subscription
    private fun setupPlaybackManager() {
        // Each build replaces any previous manager, so observers connected to the earlier one stop
        // getting this fragment's events.
        this.playbackStateManager = PlaybackStateManager().apply { start() }
    }

    fun connectToPlaybackStateManager(observer: BaseObserver<EPlaybackState>) {
        this.playbackStateManager?.connect(observer)
    }

    override fun setupButtons() {
        super.setupButtons()

        binding?.playbackBackButton?.setOnClickListener {
            // Closed is emitted before the subject is completed, so observers receive the close
            // event ahead of completion.
            playbackStateManager?.subject()?.onNext(EPlaybackState.Closed)
            playbackStateManager?.subject()?.onComplete()
        }

        binding?.playbackContent?.setOnClickListener {
            // A tap after load relaunches playback, building a new player and source rather than
            // resuming the current one.
            if (videoLoaded) {
                start()
            }
        }
    }

    fun load(video: Video? = null, streamer: Streamer? = null) {
        currentVideo = video
        currentStreamer = streamer

        binding?.playbackProgress?.visibility = View.VISIBLE

        // apply returns the video itself, so the run branch runs only when no video was given. A
        // non-empty vidUrl selects ExternalAdHoc; otherwise the type is External, which
        // startExoPlayer may still change.
        currentVideo?.apply {
            currentPlaybackType = when (vidUrl.isNullOrEmpty()) {
                false -> PlaybackType.ExternalAdHoc
                true -> PlaybackType.External
            }
        } ?: run {
            currentStreamer?.apply {
                currentPlaybackType = PlaybackType.Internal
            }
        }

        // No source is passed, so launchExoPlayer derives one from the chosen type.
        startExoPlayer()

        videoLoaded = true
    }

    override fun show(withFade: Boolean?, runOnShow: Runnable?) {
        parent?.alpha = 1.0f

        super.show(withFade, runOnShow)

        hideKeyboard()
    }

    override fun hide(withFade: Boolean?, withStop: Boolean?, runOnCommit: Runnable?) {
        // The base hide is not called here; the view goes GONE directly, and a null withStop
        // counts as false.
        parent?.visibility = View.GONE

        if (withStop == true)
            stop(runOnCommit)
    }

    fun start() {
        startExoPlayer()
    }

    //Close and stop video playback
    fun close(runOnCommit: Runnable? = null) {
        // Playback is paused, stopped and rewound to zero before the base stop runs with the
        // commit callback.
        binding?.exoPlayer?.player?.playWhenReady = false
        binding?.exoPlayer?.player?.stop()
        binding?.exoPlayer?.player?.seekTo(0)

        super.stop(runOnCommit)
    }

    //Show an updating dialog on the UI thread
    fun handleThumbnailStartUpdate() {
        handler?.runOnUiThread({
            dialogFragment = DialogFragment()

            // The dialog text is loaded in the commit callback, after build commits the dialog;
            // manager is force-unwrapped, so a null manager throws.
            dialogFragment?.build(manager!!, parentLayout, Runnable { dialogFragment?.load("Updating...", 0, true, true) })
        })
    }

    private fun startExoPlayer(withSource: BaseMediaSource? = null) {
        if (currentPlaybackType == PlaybackType.External) {
            //A non-empty internal path switches playback to Internal
            if (currentInternalPath.isNotEmpty()) {
                currentPlaybackType = PlaybackType.Internal
                launchExoPlayer(withSource)
            }
            else {
                // The check settles the type: an existing playlist keeps External, while a missing
                // one or a failed check falls back to ExternalAdHoc. In every case the player
                // launches from the callback.
                val existsSub = object : BaseObserver<Boolean>() {
                    override fun onNext(next: Boolean) {
                        currentPlaybackType = when (next) {
                            true -> PlaybackType.External
                            false -> PlaybackType.ExternalAdHoc
                        }

                        launchExoPlayer(withSource)
                    }

                    override fun onError(error: Throwable) {
                        currentPlaybackType = PlaybackType.ExternalAdHoc
                        launchExoPlayer(withSource)
                    }
                }

                // A video without an id is checked against the HLS path built from an empty id.
                BaseMedia.checkM3U8Exists(BaseMedia.getHLSPathFromVideoId(currentVideo?.id ?: ""), existsSub)
            }
        }
        else {
            launchExoPlayer(withSource)
        }
    }

    private fun launchExoPlayer(withSource: BaseMediaSource? = null) {
        // A source passed in skips the type-based selection below.
        currentSource = withSource ?: run {
            when (currentPlaybackType) {
                PlaybackType.External -> {
                    val videoId = currentVideo?.id
                    val adHocVideoUrl = currentVideo?.vidUrl
                    // HLS is used when either the id or vidUrl is non-empty. For example, id "abc"
                    // with an empty vidUrl plays the HLS path for "abc", and a null id with a
                    // non-empty vidUrl uses the path for an empty id. The MP4 at shortUrl is used
                    // only when both are empty.
                    return@run when (videoId.isNullOrEmpty() && adHocVideoUrl.isNullOrEmpty()) {
                        false -> BaseMedia.createHLSMediaSource(activity!!, Uri.parse(BaseMedia.getHLSPathFromVideoId(videoId ?: "")))
                        true -> BaseMedia.createMP4MediaSource(activity!!, Uri.parse(currentVideo?.shortUrl))
                    }
                }
                PlaybackType.ExternalAdHoc -> {
                    // The ad hoc vidUrl is preferred; a null or empty one falls back to the MP4
                    // content path for the video id.
                    return@run BaseMedia.createMP4MediaSource(activity!!, Uri.parse(currentVideo?.vidUrl?.takeIf { it.isNotEmpty() } ?: BaseMedia.getVideoContentMP4(currentVideo?.id ?: "")))
                }
                PlaybackType.Internal -> {
                    return@run BaseMedia.createMP4MediaSource(activity!!, Uri.parse(currentInternalPath))
                }
            }
        }

        //Create the track selector
        val bandwidthMeter: BandwidthMeter = DefaultBandwidthMeter()

        //Create track selection
        val trackSelectionFactory: ExoTrackSelection.Factory = AdaptiveTrackSelection.Factory()
        val trackSelector: TrackSelector = DefaultTrackSelector(trackSelectionFactory)

        // Each launch builds a new player and source; the earlier player is released first.
        currentExoPlayer?.release()
        // context and activity are force-unwrapped, so launching requires the fragment to be
        // attached.
        currentExoPlayer = SimpleExoPlayer.Builder(context!!).setTrackSelector(trackSelector).setBandwidthMeter(bandwidthMeter).build()
        binding?.exoPlayer?.player = currentExoPlayer
        currentExoPlayer?.playWhenReady = true
        currentExoPlayer?.prepare(currentSource!!)

        // The progress indicator shown by load is hidden right after prepare is requested.
        binding?.playbackProgress?.visibility = View.GONE

        // Start is emitted on every launch, including relaunches triggered by taps.
        playbackStateManager?.subject()?.onNext(EPlaybackState.Start)
    }

    private fun resumeExoPlayer() {
        // The existing player is reattached and re-prepared with the last source instead of being
        // rebuilt; after onDestroyView the player is null and these calls do nothing.
        binding?.exoPlayer?.player = currentExoPlayer
        currentExoPlayer?.playWhenReady = true
        currentExoPlayer?.prepare(currentSource!!)
    }
}
