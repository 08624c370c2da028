/*
 * Shows templates in a grid list and reports its lifecycle and choices to a single observer as
 * TemplatesState events. setup starts loadTemplates, which reads from TemplateManager and, if it
 * is empty, asks it to load once before emitting Default either way. load shows the fragment and
 * marks the selected template, or the manager's default, in the adapter. Taps store the template
 * and emit Chosen. hide fades the view out unless asked to stop, then emits Hide. Every event goes
 * through a null-safe call, so nothing is reported until setObserver has been called.
 */
package com.lorrovio.prod.android.fragments

import android.animation.Animator
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lorrovio.labs.api.Template
import com.lorrovio.labs.common.base.BaseObserver
import com.lorrovio.prod.android.R
import com.lorrovio.prod.android.adapters.TemplateAdapter
import com.lorrovio.prod.android.base.BaseFragment
import com.lorrovio.prod.android.base.TemplatesState
import com.lorrovio.prod.android.databinding.TemplatesFragmentBinding
import com.lorrovio.prod.android.managers.TemplateManager
import com.lorrovio.prod.android.views.GridSpacingItemDecoration

class TemplatesFragment : BaseFragment() {


    /**
     * Sole receiver of every TemplatesState event this fragment emits; a null value means events
     * are silently skipped.
     */
    private var observer: BaseObserver<TemplatesState>? = null
    private var binding: TemplatesFragmentBinding? = null

    private var templateList: List<Template>? = null
    var adapter: TemplateAdapter? = null
    /**
     * Only used as the recycler's item view cache size, so up to 100 off-screen item views are
     * kept rather than rebound.
     */
    private var pageSize = 100
    private var currentSelectedTemplate: Template? = null
    /**
     * Set true when loading finishes, whether templates were found or the single reload attempt
     * also came back empty.
     */
    private var hasLoadedTemplates = false




    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val v = inflater.inflate(R.layout.fragment_templates, container, false)
        binding = DataBindingUtil.bind(v)
        parent = v.findViewById(R.id.fragment_templates_parent_layout)

        return v
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        progress = parent?.findViewById<ProgressBar>(R.id.fragment_templates_progress)
        setupRecycler()

        binding?.closeButton?.setOnClickListener {
            observer?.onNext(TemplatesState.Close)
        }
        binding?.fragmentTemplatesSwipeRefresh?.setOnRefreshListener {
            adapter?.refresh()
            // Refreshing is turned off right after the adapter refresh is requested, so the
            // spinner does not wait for the data.
            binding?.fragmentTemplatesSwipeRefresh?.setRefreshing(false)
        }

    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        // The orientation is overwritten to portrait before super sees it, so the base class
        // always handles the change as portrait.
        newConfig.orientation = Configuration.ORIENTATION_PORTRAIT
        super.onConfigurationChanged(newConfig)
    }

     override fun setup() {
        super.setup()
        loadTemplates()

    }

    fun setObserver(observer: BaseObserver<TemplatesState>? = null) {
        this.observer = observer
    }

    private fun setupRecycler() {
        adapter = TemplateAdapter()

        adapter?.setHandler(this)


        // Three columns when a handler exists and reports landscape, two otherwise, including when
        // there is no handler.
        val layoutManager = GridLayoutManager(
                requireContext(), if (handler != null && handler!!.isLandscape) 3 else 2)
        layoutManager.orientation = RecyclerView.VERTICAL

        binding?.fragmentTemplatesRecycler?.layoutManager = layoutManager

        //setup the view structure
        binding?.fragmentTemplatesRecycler?.setItemViewCacheSize(pageSize)
        binding?.fragmentTemplatesRecycler?.isDrawingCacheEnabled = false
        binding?.fragmentTemplatesRecycler?.drawingCacheQuality = View.DRAWING_CACHE_QUALITY_HIGH
        binding?.fragmentTemplatesRecycler?.isNestedScrollingEnabled = true
        binding?.fragmentTemplatesRecycler?.adapter = adapter
        binding?.fragmentTemplatesRecycler?.itemAnimator = DefaultItemAnimator()

        binding?.fragmentTemplatesRecycler?.viewTreeObserver
                ?.addOnScrollChangedListener { onScrollChanged() }

        // Recomputed with the same rule as the layout manager so the spacing decoration matches
        // the real column count; for example, landscape gives 3 columns for both.
        val spanCount = if (handler != null && handler!!.isLandscape) 3 else 2

        binding?.fragmentTemplatesRecycler?.addItemDecoration(GridSpacingItemDecoration(spanCount, 50, false))

    }

    fun load() {
        show()
        // The id falls back in order: the chosen template, then the manager's default, then an
        // empty string when neither exists.
        adapter?.setCurrentTemplate(currentSelectedTemplate?.id ?: TemplateManager.getDefault()?.id ?: "")
        progress?.visibility = View.GONE
    }


    /**
     * hasTried stops endless reloading: the callback after TemplateManager.load passes true, so a
     * store that is still empty emits Default instead of loading again.
     */
    private fun loadTemplates(hasTried: Boolean? = false) {
        when (!TemplateManager.isEmpty()) {
            true -> {
                templateList = TemplateManager.getQuicksendTemplates()
                hasLoadedTemplates = true
                observer?.onNext(TemplatesState.Default)
            }
            false -> {
                if (hasTried == true) {
                    hasLoadedTemplates = true
                    observer?.onNext(TemplatesState.Default)
                } else {
                    TemplateManager.load {
                        loadTemplates(true)
                    }
                }
            }
        }
    }

    fun onTemplateTapped(template: Template? = null) {
        // A null template is ignored and no Chosen event is sent.
        template?.let {
            currentSelectedTemplate = it
            observer?.onNext(TemplatesState.Chosen)
        }
    }

    override fun show(withFade: Boolean?, runOnShow: Runnable?) {
        super.show(withFade, runOnShow)
        observer?.onNext(TemplatesState.Show)
    }

    override fun hide(withFade: Boolean?, withStop: Boolean?, runOnCommit: Runnable?) {
        // Only a stop request uses the base hide; any other call runs a 400 ms fade here instead.
        if(withStop == true) {
            super.hide(withFade, withStop, runOnCommit)
        } else {
            parent?.animate()
                    ?.alpha(0.0f)
                    ?.setDuration(400)
                    ?.setListener(object : Animator.AnimatorListener {
                        override fun onAnimationStart(animation: Animator) {

                        }

                        override fun onAnimationEnd(animation: Animator) {
                            parent?.visibility = View.GONE
                            // Alpha is restored to 1 after the view is hidden, so the next show
                            // starts fully visible.
                            parent?.alpha = 1.0f
                            observer?.onNext(TemplatesState.Hide)
                        }

                        override fun onAnimationCancel(animation: Animator) {

                        }

                        override fun onAnimationRepeat(animation: Animator) {

                        }
                    })
        }
    }

    private fun onScrollChanged() {

    }

    fun setCurrentTemplate(template: Template?) {
        // Unlike load, a null template clears the adapter mark with an empty id rather than
        // falling back to the manager's default.
        currentSelectedTemplate = template
        adapter?.setCurrentTemplate(currentSelectedTemplate?.id ?: "")
    }

    fun getCurrentTemplate(): Template? {
        return currentSelectedTemplate
    }

}
