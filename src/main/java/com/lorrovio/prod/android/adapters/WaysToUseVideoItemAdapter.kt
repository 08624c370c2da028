/*
 * Displays the videos of one category in a RecyclerView and sends user actions to a single RxJava
 * observer. A caller sets the observer, then passes a category to setParentCategory, which swaps
 * in its items and emits a Ready state. Tapping a row or its thumbnail emits a Click state that
 * carries that row's item. Each description starts shortened, and tapping details switches between
 * the short and full text and rotates the caret.
 */
package com.lorrovio.prod.android.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.lorrovio.prod.android.R
import com.lorrovio.prod.android.base.BaseApplication
import com.lorrovio.prod.android.base.BaseController
import com.lorrovio.prod.android.base.BaseMedia
import com.lorrovio.prod.android.base.getIdFromLandingUrl
import com.lorrovio.prod.android.base.getThumbnailUrl
import com.lorrovio.prod.android.databinding.WaysToUseVideoItemBinding
import com.fullstory.instrumentation.InstrumentInjector
import io.reactivex.Observer

/**
 * Adapter for the ways to use video items
 */
class WaysToUseVideoItemAdapter(val handler: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Base URL for video thumbnails under the shared media content URL.
     */
    val urlPrimer = "${BaseMedia.getMediaContentUrl()}/video_thumbs"
    lateinit var inflater: LayoutInflater
    private var itemList: Array<WaysToUseVideoItemModel>? = null
    private var parentCategory: WaysToUseVideoCategoryModel? = null
    /**
     * Holds only the binding inflated most recently, since each holder binds its own view again in
     * ItemHolder.
     */
    private var binding: WaysToUseVideoItemBinding? = null
    private var observer : Observer<WaysToUseVideoItemState>? = null
    val needle = "id="
    /**
     * Word placed before the presenter's name in each row.
     */
    val addOn = "with"

    /**
     * Creates the view holder for each of the videos
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        inflater = LayoutInflater.from(BaseApplication.context)
        binding =
            DataBindingUtil.inflate<WaysToUseVideoItemBinding>(inflater, R.layout.item_ways_to_use_video_item, parent, false)
        // A new row starts collapsed, so the first tap on details expands it.
        binding?.showingFullDetails = false
        return ItemHolder(binding?.root!!)
    }

    /**
     * Returns the number  of items in the array
     */
    override fun getItemCount(): Int {
        return itemList?.size ?: 0
    }

    /**
     * Binds the items in the dataset to the view holder
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = itemList!![position]
        (holder as ItemHolder).binding.root.setOnClickListener {
            observer?.onNext(WaysToUseVideoItemState(WaysToUseVideoEnum.Click, null, item))
        }
        holder.binding.index = position
        holder.binding.name.text = item.name ?: ""

        // Doubles every line break so paragraphs get a blank line between them in the short text;
        // the expanded text uses the raw description instead.
        val cleanUpBreaks = item.description?.replace("\n", "\n\n") ?: ""
        setDescriptionText(holder.binding.description, cleanUpBreaks, 125)
        holder.binding.presenter.text = "${addOn} ${item.presenter}"

        holder.binding.details.setOnClickListener {
            // Flips the row's own flag, which the binding keeps per row, so expanding one row
            // leaves the others unchanged.
            holder.binding.showingFullDetails = holder.binding.showingFullDetails?.not()
            if (holder.binding.showingFullDetails == true) {
                holder.binding.description.text = item.description
                holder.binding.caret.rotation = 90f
            } else {
                setDescriptionText(holder.binding.description, cleanUpBreaks, 125)
                holder.binding.caret.rotation = 270f
            }
        }

        holder.binding.thumbnail.setOnClickListener {
            observer?.onNext(WaysToUseVideoItemState(WaysToUseVideoEnum.Click, null, item))
        }

        try {
            // Uses the item's id, or else an id parsed from its landing page URL; any exception
            // from the lookup or image load is logged and the thumbnail is left unchanged.
            val id = item.id  ?: (getIdFromLandingUrl(item.landingPage))
            val url = getThumbnailUrl(id, true)
            BaseController.loadImage(url, imageView = holder.binding.thumbnail)
        } catch (ex: Exception) {
            InstrumentInjector.log_e("LorroVio", "There was a problem loading the image :: ${ex.message}")
        }

        // Keeps this holder out of the recycling pool, so its listeners and expanded state are not
        // reused for another position.
        holder.setIsRecyclable(false)
    }

    /**
     * Inner class for a list item view holder
     */
    inner class ItemHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding: WaysToUseVideoItemBinding = DataBindingUtil.bind(itemView)!!
    }

    /**
     * Sets the observer to use for click and ready events
     */
    fun setObserver(observer: Observer<WaysToUseVideoItemState>){
        this.observer = observer
    }

    /**
     * Sets the video category to use
     */
    fun setParentCategory(category: WaysToUseVideoCategoryModel?){
        // The list is emptied and announced before the new items are set, so old rows are dropped
        // first; a null category leaves an empty list.
        itemList = emptyArray()
        notifyDataSetChanged()
        parentCategory = category
        itemList = category?.items ?: emptyArray()
        notifyDataSetChanged()
        observer?.onNext(WaysToUseVideoItemState(WaysToUseVideoEnum.Ready))
    }

    /**
     * Sets the description for the body of the text and cuts it off when longer than maxCharacters
     */
    private fun setDescriptionText(textView: TextView, description: String, maxCharacters: Int){
        // Each <br/> becomes a blank line before the length check, so a 200-character result
        // becomes its first 122 characters plus "...", which is 125 in all.
        val text =
            if (description.replace("<br/>", "\n\n").length > maxCharacters) {
                "${description.replace("<br/>", "\n\n").substring(0, maxCharacters - 3)}..."
            } else {
                description.replace("<br/>", "\n\n")
            }
        textView.text = text
    }
}
