/*
 * Shows the Quicksend templates from TemplateManager in a RecyclerView and highlights the one
 * whose id matches currentTemplateId. A tap stores that row's id and rebinds every row so the
 * highlight moves. After 300 ms, on a Timer thread, it passes the template to the
 * TemplatesFragment set through setHandler. setCurrentTemplate moves the highlight from outside,
 * and refresh reloads the list. Until a handler is set, taps only move the highlight.
 */
package com.lorrovio.prod.android.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.lorrovio.labs.api.Template
import com.lorrovio.prod.android.R
import com.lorrovio.prod.android.base.BaseApplication
import com.lorrovio.prod.android.base.BaseController
import com.lorrovio.prod.android.databinding.TemplateItemBinding
import com.lorrovio.prod.android.fragments.TemplatesFragment
import com.lorrovio.prod.android.managers.TemplateManager
import com.lorrovio.prod.android.managers.ThemeManager
import java.util.Timer
import java.util.TimerTask

/**
 * Adapter for the list of Quicksend templates shown in the templates fragment.
 */

class TemplateAdapter: RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    lateinit var inflater : LayoutInflater
    private var binding: TemplateItemBinding? = null
    /**
     * Read once when the adapter is built; only refresh replaces it.
     */
    var templates: List<Template> = TemplateManager.getQuicksendTemplates()
    private var handler: TemplatesFragment? = null
    /**
     * onBindViewHolder compares each item's id with this to decide which row looks selected.
     */
    private var currentTemplateId: String = ""

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        inflater = LayoutInflater.from(BaseApplication.getContext())
        binding = DataBindingUtil.inflate(inflater, R.layout.item_template, parent, false)
        // listen attaches one click listener per holder, and it reads the position at tap time, so
        // it follows rows that have moved.
        return TemplateHolder(binding?.root!!).listen { pos, _ ->
            if (pos == RecyclerView.NO_POSITION) return@listen
            currentTemplateId = templates[pos].id?: ""
            // Rebinding every row clears the old highlight as well as drawing the new one.
            notifyDataSetChanged()
            val task = object : TimerTask() {
                override fun run() {
                    // This runs on the Timer's thread and looks up templates[pos] only when it
                    // fires, so a refresh within the 300 ms changes which template is passed.
                    handler?.onTemplateTapped(templates[pos])
                }
            }
            // A new Timer is made for each tap. The 300 ms delay lets the new highlight appear
            // before the fragment is told.
            val timer = Timer()
            timer.schedule(task, 300)
        }
    }

    override fun getItemCount(): Int {
        return templates.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = templates[position]
        // The cast holds because onCreateViewHolder only creates TemplateHolder instances.
        val h = holder as TemplateHolder
        h.binding.template = item
        // A null title falls back to a fixed label, and null tags show as blank.
        h.binding.itemTemplateName.text = item.title?:"Quicksend Template"
        h.binding.itemTemplateDescription.text = item.tags?:""

        val selected = item.id == currentTemplateId
        when {
            selected -> {
                h.binding.itemTemplateBody.background = ThemeManager.getDrawable(BaseApplication.getContext(), R.attr.quickSendTemplateBG)
                h.binding.itemTemplateCheckbox.background = ThemeManager.getDrawable(BaseApplication.getContext(), R.attr.quickSendTemplateCheck)
            }
            !selected -> {
                // The unselected drawables come from the fragment's resources, so with no handler
                // set both backgrounds become null.
                h.binding.itemTemplateBody.background = handler?.resources?.getDrawable(R.drawable.square_edges_white)
                h.binding.itemTemplateCheckbox.background = handler?.resources?.getDrawable(R.drawable.ic_check_empty)
            }
        }
        BaseController.loadImage(item.thumbUrl, null, h.binding.itemTemplateThumbnail)
        // Each holder keeps its own view instead of being reused for other rows.
        holder.setIsRecyclable(false)
    }

    inner class TemplateHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding = DataBindingUtil.bind<TemplateItemBinding>(itemView)!!
    }

    fun setHandler(handler: TemplatesFragment) {
        this.handler = handler
    }

    fun setCurrentTemplate(id: String) {
        currentTemplateId = id
        notifyDataSetChanged()
    }

    fun refresh() {
        templates = TemplateManager.getQuicksendTemplates()
        notifyDataSetChanged()
    }

    /**
     *  Sets a tap listener on the holder's item view that reports the adapter
     *  position and the view type of the tapped item.
     */
    fun <T : RecyclerView.ViewHolder> T.listen(event: (position: Int, type: Int) -> Unit): T {
        itemView.setOnClickListener {
            event.invoke(adapterPosition, itemViewType)
        }
        return this
    }
}
