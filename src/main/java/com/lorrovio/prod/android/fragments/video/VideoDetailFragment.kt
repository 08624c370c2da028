/*
 * Shows details for one video: it inflates and binds its layout, and reports a tap on the close
 * button as `true` to an observer the caller supplies. `start` stores the video and tracking
 * details, hides the progress view and then calls `show()`. `setObserver` must be called before
 * the close button is tapped, or the tap is dropped.
 */
package com.lorrovio.prod.android.fragments.video

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.lorrovio.labs.api.Video
import com.lorrovio.labs.api.VideoTracking
import com.lorrovio.prod.android.R
import com.lorrovio.prod.android.base.BaseFragment
import com.lorrovio.prod.android.databinding.VideoDetailBinding
import io.reactivex.Observer

class VideoDetailFragment : BaseFragment() {

    // Variables:
    private var binding : VideoDetailBinding? = null
    private var observer : Observer<Boolean>? = null

    private var currentVideo : Video? = null
    private var currentTrackingDetails : VideoTracking? = null


    // ::
    // Lifecycle :: onCreate
    // ::
    // region Lifecycle :: onCreate

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?): View?
    {
        return inflater.inflate(R.layout.fragment_video_detail, container, false)

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // `binding` stays null until this runs, so a `start` call made earlier leaves the progress
        // view's visibility unchanged.
        binding = DataBindingUtil.bind(view)

        binding?.videoDetailCloseButton?.setOnClickListener {
            // If no observer has been set, the safe call makes the tap do nothing.
            observer?.onNext(true)
        }
    }
    // endregion


    // ::
    // Interface
    // ::
    // region Interface

    fun setObserver(observer : Observer<Boolean>){
        this.observer = observer
    }

    fun start(video : Video? = null, videoTrackingDetails: VideoTracking? = null) {
        // A null video returns early and keeps any previously stored video and tracking details.
        if(video == null) return
        currentVideo = video
        currentTrackingDetails = videoTrackingDetails
        loadDetails()
        show()
    }
    // endregion


    // ::
    // Class Functions
    // ::
    // region Class Functions

    private fun loadDetails(){


        binding?.videoDetailProgress?.visibility = View.GONE
    }
    // endregion

}
