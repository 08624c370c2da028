/*
 * Shows folders in a RecyclerView, tracks which folder ids the user has selected, and reports load
 * progress and row taps to one Observer. Call start first so the adapter subscribes to
 * FolderManager's state stream. loadFolders then clears the rows and asks FolderManager to fetch,
 * and the Updated state rebuilds folderList from the folders FolderManager holds. Delete and edit
 * taps record lastTappedFolderIndex and emit to the observer. When FolderManager later reports
 * FolderDeleted or FolderEdited, that recorded row is removed or renamed in place. isLoading
 * blocks overlapping loads; onError clears it, as do the Updated, FolderDeleted, FolderEdited,
 * FolderCreated and Error states.
 */
package com.lorrovio.prod.android.adapters

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.lorrovio.labs.api.classes.Folder
import com.lorrovio.labs.common.base.BaseObserver
import com.lorrovio.prod.android.R
import com.lorrovio.prod.android.base.BaseApplication
import com.lorrovio.prod.android.base.now
import com.lorrovio.prod.android.databinding.FolderItemBinding
import com.lorrovio.prod.android.managers.FolderManager
import com.lorrovio.prod.android.managers.FolderManagerState

import io.reactivex.Observer

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class FoldersAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Single receiver for adapter events; null until setObserver or start supplies one, and until
     * then events are dropped.
     */
    private var observer: Observer<FolderAdapterStateObject>? = null
    /**
     * Selected folder ids, kept across reloads so the Updated handler can mark the rebuilt Folder
     * objects as selected again.
     */
    var folderSelectionList: MutableList<String> = mutableListOf()
    private var folderList: MutableList<Folder> = mutableListOf()
    private var currentTab: Int = 0

    lateinit var inflater: LayoutInflater
    /**
     * Holds only the most recently inflated row binding; each holder keeps its own binding.
     */
    private var binding: FolderItemBinding? = null
    /**
     * Passed to FolderManager.getFolders and to every row binding, and it also decides whether
     * favorites folders are shown.
     */
    private var isListing: Boolean = false
    var lastUpdateTime: Long = 0
    /**
     * Row index recorded by the last delete or edit tap; -1 means no tap is pending.
     */
    var lastTappedFolderIndex = -1
    private var isLoading: Boolean = false

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        inflater = LayoutInflater.from(BaseApplication.context)
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.item_folder,
            parent,
            false
        )

        return FolderHolder(binding?.root!!)
    }

    override fun getItemCount(): Int {
        return folderList.count()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Captured by the listeners below, so each tap acts on the folder bound at this time.
        val folder = folderList[position]
        (holder as FolderHolder).binding.root.setOnClickListener {
            // Toggles selection and keeps folderSelectionList in step; an id is added at most
            // once.
            folder.isSelected = !folder.isSelected
            when (folder.isSelected) {
                true -> {
                    if (!folderSelectionList.contains(folder.id))
                        folderSelectionList.add(folder.id ?: "")
                }
                false -> {
                    folderSelectionList.remove(folder.id)
                }
            }

            // Reassigning the folder makes the binding redraw the row with its new selection
            // state.
            holder.binding.folder = folder
        }

        holder.binding.itemFolderTitle.setOnClickListener {
            // Title taps reuse the row's toggle instead of swallowing the click.
            holder.binding.root.callOnClick()
        }

        holder.binding.itemFolderDeleteButton.setOnClickListener {
            FolderManager.deleteFolder(folder.id ?: "")
        }

        holder.binding.itemFolderEditButton.setOnClickListener { }

        holder.binding.isListing = isListing
        holder.binding.itemFolderDeleteButton.setOnClickListener {
            // adapterPosition is read at tap time, so it reflects any moves since binding; the row
            // itself is only removed when FolderManager reports FolderDeleted.
            lastTappedFolderIndex = holder.adapterPosition
            observer?.onNext(FolderAdapterStateObject(FolderAdapterState.DeleteTapped, folder))
        }

        holder.binding.itemFolderEditButton.setOnClickListener {
            lastTappedFolderIndex = holder.adapterPosition
            observer?.onNext(FolderAdapterStateObject(FolderAdapterState.EditTapped, folder))
        }

        holder.binding.folder = folder

        holder.setIsRecyclable(true)
    }

    /**
     * Removes the row recorded by the last delete tap. Example: with 3 folders, index 2 passes the
     * check (3 >= 3) but index 3 does not.
     */
    fun removeLastTappedIndex() {
        // A negative index is never removed here; the size check
        // skips indexes past the end after a reload.
        if (lastTappedFolderIndex >= 0 && folderList.size >= lastTappedFolderIndex + 1) {
            folderList.removeAt(lastTappedFolderIndex)
            notifyItemRemoved(lastTappedFolderIndex)
            lastTappedFolderIndex = -1
        }
    }

    /**
     * Renames the row recorded by the last edit tap, using the name FolderManager reports after
     * FolderEdited.
     */
    fun editLastTappedIndex(name: String) {
        // Same bounds rule as removal: negative and out-of-range indexes are ignored, and the index
        // is only cleared on success.
        if (lastTappedFolderIndex >= 0 && folderList.size >= lastTappedFolderIndex + 1) {
            folderList[lastTappedFolderIndex].name = name
            notifyItemChanged(lastTappedFolderIndex)
            lastTappedFolderIndex = -1
        }
    }

    fun setObserver(observer: Observer<FolderAdapterStateObject>) {
        this.observer = observer
    }

    /**
     * A null value counts as false; every row binds isListing, so all rows are redrawn.
     */
    fun setIsListing(isListing: Boolean? = null) {
        this.isListing = isListing ?: false
        notifyDataSetChanged()
    }

    /**
     * Must run before loadFolders, because the states that fill the list arrive only through the
     * FolderManagerStateObserver connected here.
     */
    fun start(observer: Observer<FolderAdapterStateObject>? = null) {
        if (observer != null) {
            setObserver(observer)
        }

        FolderManager.connectToStateManager(FolderManagerStateObserver())
    }

    fun loadFolders(delay: Long? = null) {
        // One fetch at a time: the flag is cleared only by a result state or an error from
        // FolderManager.
        if (isLoading) {
            return
        }

        isLoading = true

        observer?.onNext(FolderAdapterStateObject(FolderAdapterState.Loading))

        // Positions are about to change, so a pending tap index would point at the wrong row.
        lastTappedFolderIndex = -1
        folderList = mutableListOf()
        notifyDataSetChanged()

        if (delay != null) {
            // A GlobalScope coroutine runs on the default background dispatcher; isListing is read
            // after the delay, so a change during the wait is used.
            GlobalScope.launch {
                // wait for the given delay, then fetch the data
                delay(delay)
                FolderManager.getFolders(isListing)
            }
        } else {
            FolderManager.getFolders(isListing)
        }
    }

    /**
     * Clears the rows without fetching and without touching isLoading.
     */
    fun resetFolders() {
        folderList = mutableListOf()
        notifyDataSetChanged()
    }

    inner class FolderManagerStateObserver : BaseObserver<FolderManagerState>() {

        /**
         * Clearing isLoading lets a later loadFolders start; the adapter's observer gets no event.
         */
        override fun onError(error: Throwable) {
            if (isLoading) {
                isLoading = false
            }
        }

        override fun onNext(next: FolderManagerState) {

            when (next) {
                FolderManagerState.Ready -> {
                    notifyDataSetChanged()
                }
                FolderManagerState.Updated -> {
                    isLoading = false
                    lastUpdateTime = now()

                    folderList = mutableListOf()
                    // Every folder FolderManager now holds is filtered below; the list is rebuilt
                    // from scratch.
                    val folders = FolderManager.getFolders()

                    for (folder in folders) {

                        // Only re-marks selected ids; folders not in the selection list keep their
                        // current isSelected.
                        when (folderSelectionList.contains(folder.id)) {
                            true -> folder.isSelected = true
                            false -> {
                            }
                        }

                        // A folder is kept if it is a child of the catch-all folder, or a
                        // blank-context folder, or a favorites folder when not listing; with
                        // isListing true, a favorites folder needs one of the other two.
                        if (folder.parentId == FolderManager.getCatchAllFolder?.id || (folder.isContextFavorites() && !isListing) || folder.isContextBlank()) {
                            folderList.add(folder)
                        }
                    }

                    // An empty result sends no notify; the rows were already cleared by
                    // loadFolders.
                    if (folderList.isNotEmpty()) {
                        notifyDataSetChanged()
                    }

                    // Sent whether or not any folder passed the filter.
                    observer?.onNext(FolderAdapterStateObject(FolderAdapterState.Updated))
                }
                FolderManagerState.FolderDeleted -> {
                    isLoading = false

                    this@FoldersAdapter.removeLastTappedIndex()
                }
                FolderManagerState.FolderEdited -> {
                    isLoading = false

                    this@FoldersAdapter.editLastTappedIndex(FolderManager.lastUsedFolderName)
                }
                FolderManagerState.FolderCreated -> {
                    isLoading = false

                    // isLoading was cleared first, so this reload is not blocked; it fetches after
                    // 1500 ms.
                    this@FoldersAdapter.loadFolders(delay = 1500)
                }
                FolderManagerState.Error -> {
                    isLoading = false

                    notifyDataSetChanged()
                }
                else -> {
                    // Any other state is only logged.
                    Log.d("LorroVio", "Folders Else :: ${next.name}")
                }
            }
        }
    }

    inner class FolderHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * Binds to the view inflated in onCreateViewHolder.
         */
        val binding = DataBindingUtil.bind<FolderItemBinding>(itemView)!!
    }
}
