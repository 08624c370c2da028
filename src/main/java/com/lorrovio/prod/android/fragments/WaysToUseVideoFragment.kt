/*
 * Shows a grid of video categories, then the videos of a chosen category, then a preview player
 * for a chosen video, and lets back navigation step out one level at a time. The current level
 * lives in currentCategory and currentItem: a null category means the category grid, a set
 * category means its video grid, and a set item means the preview is open. loadContent rebuilds
 * the RecyclerView with the adapter for the current level and attaches an inner observer that
 * turns adapter events into loading, view-switch and preview actions. Close requests go out
 * through closeObserver, which the host supplies.
 */
package com.lorrovio.prod.android.fragments

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lorrovio.labs.common.base.BaseObserver
import com.lorrovio.prod.android.R
import com.lorrovio.prod.android.adapters.WaysToUseVideoCategoryAdapter
import com.lorrovio.prod.android.adapters.WaysToUseVideoCategoryModel
import com.lorrovio.prod.android.adapters.WaysToUseVideoCategoryState
import com.lorrovio.prod.android.adapters.WaysToUseVideoEnum
import com.lorrovio.prod.android.adapters.WaysToUseVideoItemAdapter
import com.lorrovio.prod.android.adapters.WaysToUseVideoItemModel
import com.lorrovio.prod.android.adapters.WaysToUseVideoItemState
import com.lorrovio.prod.android.base.BaseFragment
import com.lorrovio.prod.android.base.BaseMedia
import com.lorrovio.prod.android.databinding.WaysToUseVideoFragmentBinding
import com.lorrovio.prod.android.views.GridSpacingItemDecoration
import io.reactivex.Observer

class WaysToUseVideoFragment : BaseFragment() {

    /**
     * Null until onCreateView; every use goes through safe calls, so calls made before that do
     * nothing.
     */
    private var binding: WaysToUseVideoFragmentBinding? = null
    /**
     * Holds either the category adapter or the item adapter; the casts elsewhere hold because
     * loadContent rebuilds it from currentCategory before using it.
     */
    private var adapter:RecyclerView.Adapter<RecyclerView.ViewHolder>?=null
    /**
     * Null selects the category grid; any value selects the video grid for that category.
     */
    private var currentCategory:WaysToUseVideoCategoryModel?=null
    /**
     * Set by an item Click; onBackPressed checks it first, so a set item means back closes the
     * preview.
     */
    private var currentItem:WaysToUseVideoItemModel?=null

    private var videoPreviewFragment:VideoPreviewFragment?=null

    /**
     * Errors from the adapters are forwarded to these observers when they are set.
     */
    private var categoryObserver:Observer<WaysToUseVideoCategoryState>?=null
    private var itemObserver:Observer<WaysToUseVideoItemState>?=null

    /**
     * Receives true for the close button, and for back pressed at the category level.
     */
    var closeObserver:Observer<Boolean>?=null
    var spacing:Int = 0
    /**
     * Used as the RecyclerView item view cache size.
     */
    var pageSize:Int = 50

    /**
     * Passed both to GridLayoutManager and to GridSpacingItemDecoration, so columns and spacing
     * agree.
     */
    var spanCount:Int = 1
    var includeEdge:Boolean = true

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Starts at the category level with loading on; nothing is fetched here, so the spinner
        // stays until loadContent runs and an adapter reports Ready or Error.
        binding = DataBindingUtil.bind(inflater.inflate(R.layout.fragment_ways_to_use_video, null))

        // Registering a listener makes the root clickable, so taps on it are consumed instead of
        // passing to views behind.
        binding?.root?.setOnClickListener {

        }

        binding?.closeBtn?.setOnClickListener {
            closeObserver?.onNext(true)
        }

        binding?.subBarBack?.setOnClickListener {
            onBackPressed()
        }

        binding?.showingVideosForCategory = false
        binding?.showingVideoPreview = false
        binding?.showingCategories = true
        setLoading(true)
        return binding?.root
    }

    /**
     * Back steps out one level: preview to video grid, video grid to categories, categories to a
     * close request.
     */
    override fun onBackPressed() {
        if(currentItem != null) {
            hideVideoPreview()
        } else {
            if(currentCategory == null) {
                closeObserver?.onNext(true)
            } else {
                resetCategories()
            }
        }
    }

    fun close(runOnStop:Runnable?=null) {
        stop(runOnStop)
    }

    /**
     * Runs on the UI thread because the binding flags drive views; clearing the category first
     * makes loadContent build the category adapter.
     */
    private fun resetCategories() {
        activity?.runOnUiThread {
            currentCategory = null
            binding?.isLoading = true
            binding?.showingCategories = true
            binding?.showingVideoPreview = false
            binding?.showingVideosForCategory = false
            loadContent()
        }
    }

    private fun setupRecyclerView() {
        // For example, after a category Click currentCategory is set, so the item adapter is
        // created.
        adapter = when(currentCategory == null) {
            true -> WaysToUseVideoCategoryAdapter(context!!)
            false -> WaysToUseVideoItemAdapter(context!!)
        }

        binding?.recyclerView?.setItemViewCacheSize(pageSize)
        binding?.recyclerView?.setDrawingCacheEnabled(false)
        binding?.recyclerView?.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_LOW)
        binding?.recyclerView?.setNestedScrollingEnabled(true)
        binding?.recyclerView?.setAdapter(adapter)
        binding?.recyclerView?.setItemAnimator(DefaultItemAnimator())
        binding?.recyclerView?.getViewTreeObserver()?.addOnScrollChangedListener {

        }

        // spanCount 2 gives two cells per row in a vertical grid.
        val layoutManager = GridLayoutManager(context, this.spanCount)
        layoutManager.setOrientation(GridLayoutManager.VERTICAL)

        binding?.recyclerView?.setLayoutManager(layoutManager);
        // Drop the decoration from an earlier setup so spacing does not stack up
        binding?.recyclerView?.let { recyclerView ->
            while (recyclerView.itemDecorationCount > 0) recyclerView.removeItemDecorationAt(0)
        }
        binding?.recyclerView?.addItemDecoration(GridSpacingItemDecoration(this.spanCount, this.spacing, this.includeEdge))

        // The observer type must match the adapter just created, since each adapter reports its
        // own state class.
        when(currentCategory == null) {
            true-> (adapter as WaysToUseVideoCategoryAdapter).setObserver(WaysToUseVideoCategoryAdapterObserver())
            false-> (adapter as WaysToUseVideoItemAdapter).setObserver(WaysToUseVideoItemAdapterObserver())
        }
    }

    /**
     * Without automaticallyLoad the category is only stored and takes effect on the next
     * loadContent.
     */
    fun setCurrentCategory(category:WaysToUseVideoCategoryModel?,automaticallyLoad:Boolean?=false) {
        this.currentCategory = category

        if(automaticallyLoad == true) {
            loadContent()
        }
    }

    fun loadContent() {
        setupRecyclerView()

        // The category adapter fetches its own list; the item adapter loads from the parent
        // category it is given.
        when(currentCategory == null) {
            true-> {
                (adapter as WaysToUseVideoCategoryAdapter).getCategories()
            }

            false-> {
                (adapter as WaysToUseVideoItemAdapter).setParentCategory(this.currentCategory)
            }
        }
    }

    fun setLoading(isLoading:Boolean) {
        activity?.runOnUiThread {
            binding?.isLoading = isLoading
        }
    }

    /**
     * The preview is built into the videoPreview container, falling back to R.id.videoPreview;
     * title, description and observer are set in the build callback, and the player is shown only
     * after the MP4 finishes loading.
     */
    private fun showVideoPreview() {
        activity?.runOnUiThread {
            binding?.showingVideoPreview = true
        }

        videoPreviewFragment = VideoPreviewFragment()
        videoPreviewFragment!!.build(manager!!, binding?.videoPreview?.id ?: R.id.videoPreview) {
            videoPreviewFragment?.setTitle(currentItem?.name ?: "")
            // A presenter "X" gives "with X"; a null presenter gives "with ".
            videoPreviewFragment?.setDescription("with ${currentItem?.presenter ?: ""}")
            videoPreviewFragment?.setObserver(object : BaseObserver<VideoPreviewState>() {
                override fun onNext(next: VideoPreviewState) {
                    when(next) {
                        // Close is routed through onBackPressed, which hides the preview because
                        // currentItem is still set.
                        VideoPreviewState.Close-> onBackPressed()
                        else -> {
                            Log.d("VideoApp", "VideoPreviewState :: ${next.name}")
                        }
                    }
                }
            })

            videoPreviewFragment?.load(mp4Url = BaseMedia.getVideoContentMP4(currentItem?.id ?: "",true)) {
                videoPreviewFragment?.show(true)
            }
        }
    }

    /**
     * The item and preview references are cleared only after the preview's stop callback, on the
     * UI thread.
     */
    private fun hideVideoPreview() {
        videoPreviewFragment?.stop {
            activity?.runOnUiThread {
                videoPreviewFragment = null
                currentItem = null

                binding?.showingVideoPreview = false
            }
        }
    }

    /**
     * Maps category adapter events to the loading flag and, on Click, to the video grid.
     */
    inner class WaysToUseVideoCategoryAdapterObserver : BaseObserver<WaysToUseVideoCategoryState>() {
        override fun onNext(next: WaysToUseVideoCategoryState) {
            when(next.state) {
                WaysToUseVideoEnum.Loading -> {
                    setLoading(true)
                }

                WaysToUseVideoEnum.Ready, WaysToUseVideoEnum.Error -> {
                    setLoading(false)
                }

                // Loads the category's videos first, then switches the flags so the video grid
                // appears with the category name as its title.
                WaysToUseVideoEnum.Click -> {
                    // Startup the videos
                    setCurrentCategory(next.category, true)

                    this@WaysToUseVideoFragment.activity?.runOnUiThread {
                        this@WaysToUseVideoFragment.binding?.let {
                            this@WaysToUseVideoFragment.binding?.categoryName = next.category?.name ?: ""
                        }


                        binding?.showingCategories = false
                        binding?.showingVideoPreview = false
                        binding?.showingVideosForCategory = true
                    }
                }

                else -> {
                }
            }
        }

        /**
         * Adapter errors are handed to categoryObserver, if set.
         */
        override fun onError(error: Throwable) {
            categoryObserver?.onError(error)
        }
    }

    /**
     * Only Click is acted on; other item states leave the loading flag unchanged.
     */
    inner class WaysToUseVideoItemAdapterObserver : BaseObserver<WaysToUseVideoItemState>() {
        override fun onNext(next: WaysToUseVideoItemState) {
            when(next.state) {
                WaysToUseVideoEnum.Click -> {
                    // Startup video preview
                    currentItem = next.item

                    showVideoPreview()
                }

                else -> {
                }
            }
        }

        /**
         * Adapter errors are handed to itemObserver, if set.
         */
        override fun onError(error: Throwable) {
            itemObserver?.onError(error)
        }
    }
}
