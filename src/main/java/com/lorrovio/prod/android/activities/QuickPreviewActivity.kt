/*
 * Plays a single video in a PlaybackFragment hosted in the activity's frame, and closes the
 * activity when playback is closed or fails. onCreate reads the video id, link and optional
 * serialized notification object from the intent. The first onResume builds the fragment. Once it
 * is built, the callback fills a Video from those values, attaches PlaybackObserver, then loads
 * and shows it. onDestroy closes the fragment.
 */
package com.lorrovio.prod.android.activities

import android.os.Bundle
import androidx.databinding.DataBindingUtil

import com.lorrovio.labs.api.Video
import com.lorrovio.labs.common.base.BaseObserver
import com.lorrovio.prod.android.R
import com.lorrovio.prod.android.base.BaseActivity
import com.lorrovio.prod.android.base.EPlaybackState
import com.lorrovio.prod.android.databinding.QuickPreviewBinding
import com.lorrovio.prod.android.fragments.PlaybackFragment
import com.lorrovio.prod.android.notifications.NotificationObject
import com.fullstory.instrumentation.InstrumentInjector

class QuickPreviewActivity : BaseActivity()
{
    var binding: QuickPreviewBinding? = null

    private var currentNotificationObject: NotificationObject? = null

    var hasLoaded = false
    var playerFragment: PlaybackFragment? = null

    var currentVideoId = ""
    var currentVideoLink = ""

    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)

        val root = layoutInflater.inflate(R.layout.activity_quickpreview, null)
        binding = DataBindingUtil.bind(root)

        setContentView(root)

        currentVideoId = intent.getStringExtra("id") ?: ""
        // The link prefers internalPath, then shortUrl, then an empty string.
        currentVideoLink = intent.getStringExtra("internalPath") ?: (intent.getStringExtra("shortUrl") ?: "")

        if (intent.hasExtra("notification_object")) {
            // Only its url is used later, as the video's vidUrl; it stays null when the extra is
            // absent.
            currentNotificationObject = NotificationObject.deserialize( intent.getStringExtra("notification_object") ?: "")
        }

    }

    override fun onResume() {
        super.onResume()

        if (!hasLoaded)
        {
            // Set before load so a later resume does not build a second fragment.
            hasLoaded = true


            load()
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        finish()
    }

    private fun load()
    {
        playerFragment = PlaybackFragment()

        // Falls back to the layout id when binding is null.
        playerFragment?.build(supportFragmentManager, binding?.quickPreviewFrame?.id ?: R.id.quickPreviewFrame) {
            val video = Video()

            video.id = currentVideoId
            video.shortUrl = currentVideoLink
            video.vidUrl = currentNotificationObject?.url

            // The observer is attached before load, so states raised while loading reach it.
            playerFragment?.connectToPlaybackStateManager(PlaybackObserver())

            playerFragment?.load(video)
            playerFragment?.show()
        }
    }

    override fun onDestroy() {

        playerFragment?.let {

            it.close()
        }

        super.onDestroy()
    }

    // region Playback State

    inner class PlaybackObserver : BaseObserver<EPlaybackState>()
    {
        override fun onNext(next: EPlaybackState)
        {
            when (next) {
                // A Closed state, like any error, ends the activity through onBackPressed, which
                // only finishes it.
                EPlaybackState.Closed -> {
                    onBackPressed()
                }
                else -> {
                    // Every other state is only logged.
                    InstrumentInjector.log_d("LorroVio", "PlaybackObserver :: " + next.type)
                }
            }
        }

        override fun onError(error: Throwable)
        {
            onBackPressed()
        }

    }

    // endregion
}
