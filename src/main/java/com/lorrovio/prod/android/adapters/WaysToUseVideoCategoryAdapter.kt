/*
 * Fetches categories for ways to use video over Volley and lists their names in a RecyclerView.
 * getCategories sends a POST to the environment's mobile config URL and parses the JSON reply into
 * itemList with Gson. It then refreshes the list and emits Ready to the observer, or emits Error
 * with Volley's message if the request fails. Tapping a row emits Click with that row's category.
 * Events are dropped until setObserver has been called.
 */
package com.lorrovio.prod.android.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.toolbox.StringRequest
import com.android.volley.toolbox.Volley
import com.lorrovio.labs.common.enums.Environment
import com.lorrovio.labs.common.utils.UrlUtil
import com.lorrovio.prod.android.R
import com.lorrovio.prod.android.base.BaseApplication
import com.lorrovio.prod.android.base.BaseController
import com.lorrovio.prod.android.databinding.WaysToUseVideoCategoryBinding
import com.google.gson.Gson
import io.reactivex.Observer

class WaysToUseVideoCategoryAdapter(val handler: Context): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var binding: WaysToUseVideoCategoryBinding? = null
    /**
     * Stays null until the first successful response, and each later response replaces the whole
     * array.
     */
    private var itemList: Array<WaysToUseVideoCategoryModel>? = null
    lateinit var inflater : LayoutInflater
    private var observer: Observer<WaysToUseVideoCategoryState>? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        inflater = LayoutInflater.from(BaseApplication.getContext())
        binding = DataBindingUtil.inflate(inflater, R.layout.item_ways_to_use_video_category, parent, false)
        return ItemHolder(binding?.root!!)
    }

    override fun getItemCount(): Int {
        // Reports zero rows while nothing is loaded, which keeps onBindViewHolder from reading a
        // null list.
        return itemList?.size?:0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The !! holds because getItemCount is 0 while itemList is null.
        val model = itemList!![position]
        (holder as ItemHolder).binding.name.text = model.name

        // The listener is set again on every bind, so it always captures the model for the
        // holder's current position.
        holder.binding.root.setOnClickListener {
            observer?.onNext(
                WaysToUseVideoCategoryState(
                    state = WaysToUseVideoEnum.Click, category = model)
            )
        }

        // Unlike TemplateAdapter, holders here may be reused for other rows.
        holder.setIsRecyclable(true)
    }

    inner class ItemHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding = DataBindingUtil.bind<WaysToUseVideoCategoryBinding>(itemView)!!
    }

    fun setObserver(observer: Observer<WaysToUseVideoCategoryState>) {
        this.observer = observer
    }

    fun getCategories() {
        // The categories come from the environment's mobile config host.
        val url = UrlUtil.getMobileConfigUrl(BaseController.appEnvironment) + "/ways_to_use_video"

        val stringRequest = StringRequest(
            Request.Method.POST, url,
            Response.Listener<String> {
                // The body must be a JSON array of category objects for Gson to map it onto the
                // model array.
                itemList = Gson().fromJson(it, Array<WaysToUseVideoCategoryModel>::class.java)
                notifyDataSetChanged()
                observer?.onNext(
                    WaysToUseVideoCategoryState(state = WaysToUseVideoEnum.Ready)
                )
            },
            Response.ErrorListener {
                // The Volley error's message may be null, and it is wrapped unchanged in an Error.
                observer?.onNext(
                    WaysToUseVideoCategoryState(
                        state = WaysToUseVideoEnum.Error, error = Error(it.message))
                )
            }
        )
        // A single request queue is shared by all calls; Volley delivers both listeners on the main
        // thread.
        requestQueue.add(stringRequest)
    }

    companion object {
        /**
         * Created on the first getCategories call and shared by every adapter instance through the
         * companion object.
         */
        private val requestQueue by lazy { Volley.newRequestQueue(BaseApplication.getContext()) }
    }
}
