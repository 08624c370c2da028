/*
 * Shows a collapsible folder picker. Its header names the selected folder, and its body lists the
 * folders from FolderManager with a fixed All Folders entry first. load wires up the views,
 * connects a FolderManagerStateObserver and fetches the folders. Each Updated state from the
 * manager then rebuilds the rows through parseList. Taps, open and close changes, add/edit
 * presses, updates and errors reach the optional observer passed to load. The manager connection
 * is kept in folderManagerConnection, dropped on detach and renewed on attach.
 */
package com.lorrovio.prod.android.views

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView
import com.lorrovio.labs.api.classes.Folder
import com.lorrovio.labs.common.base.BaseObserver
import com.lorrovio.prod.android.BuildConfig
import com.lorrovio.prod.android.R
import com.lorrovio.prod.android.base.getDotColor
import com.lorrovio.prod.android.managers.FolderManager
import com.lorrovio.prod.android.managers.FolderManagerState
import com.microsoft.appcenter.utils.HandlerUtils
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

class CustomFolderDropDown : RelativeLayout {

    /**
     * Cached All Folders entry, created on the first read of allFolder.
     */
    private var _allFolder: Folder? = null
    private var currentFolder: Folder? = null
    /**
     * Starts true, so the toggle at the end of the first load leaves the list closed.
     */
    var isOpened: Boolean = true
    /**
     * Rows drawn by parseList; replaced as a whole on each Updated state.
     */
    private var folderList: MutableList<Folder> = mutableListOf()
    private var observer: Observer<CustomFolderDropDownStateObject>? = null
    private var layoutInflater: LayoutInflater? = null
    private var mainContentLayout: RelativeLayout? = null
    private var subContentLayout: RelativeLayout? = null
    private var addEditButton: LinearLayout? = null
    private var customFolderDropdownCaret: ImageView? = null
    private var folderListLayout: LinearLayout? = null
    private var scrollView: ScrollView? = null
    private var currentFolderTextView: TextView? = null
    private var currentFolderDot: ImageView? = null
    private var favoriteDrawable: Drawable? = null
    private var isLandscape: Boolean = false
    private var isCompact: Boolean = false
    /**
     * Chooses the client-group folder list or the plain list when the folders update.
     */
    private var useClientGroups = BuildConfig.ALLOW_CLIENT_GROUPS
    /**
     * Set by FolderManagerStateObserver.onSubscribe; disposed on detach and on a repeated load.
     */
    private var folderManagerConnection: Disposable? = null

    constructor(context: Context) : super(context)

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet)

    companion object {
        // Builds the sentinel entry for all folders; the tap handler in parseList compares its
        // fixed id with currentFolder.
        fun createNewFolder(): Folder {
            val f = Folder()
            f.name = "All Folders"
            f.parentId = "android"
            f.id = "0000-0000-0000-0000"
            f.color = "00ffffff"
            return f
        }
    }

    /**
     * Creates the sentinel once and then returns that same instance, so the contains check in
     * parseList still finds it after folderList is replaced.
     */
    val allFolder: Folder
        get() {
            if (this._allFolder == null) {
                this._allFolder = Companion.createNewFolder()
            }
            return this._allFolder ?: Folder()
        }

    fun setIsLandscape(isLandscape: Boolean) {
        this.isLandscape = isLandscape
    }

    /**
     * Looks up child views by id, so the layout must already be inflated; setCompact must come
     * first for the compact header text and hidden add/edit button to apply here.
     */
    fun load(context: Context, observer: Observer<CustomFolderDropDownStateObject>? = null) {
        this.layoutInflater = LayoutInflater.from(context)

        // A repeated load replaces the earlier connection instead of adding a second one.
        this.folderManagerConnection?.dispose()
        // The observer stores its own Disposable in onSubscribe, which lets a later load or
        // onDetachedFromWindow drop it.
        FolderManager.connectToStateManager(FolderManagerStateObserver())

        this.isLandscape = resources.getBoolean(R.bool.is_landscape)

        this.mainContentLayout = findViewById(R.id.customFolderDropdownMainLayout)
        this.subContentLayout = findViewById(R.id.customFolderDropdownSubContent)
        this.addEditButton = findViewById(R.id.customFolderDropdownAddEditButton)
        this.customFolderDropdownCaret = findViewById(R.id.customFolderDropdownCaret)
        this.folderListLayout = findViewById(R.id.customFolderDropdownListLayout)
        this.scrollView = findViewById(R.id.customFolderDropdownScrollView)
        this.currentFolderTextView = findViewById(R.id.customFolderDropdownCurrentTitle)
        this.observer = observer

        this.favoriteDrawable = context.resources.getDrawable(R.drawable.ic_favorite)

        if (this.isCompact) {
            // compactTextSize 11 plus 1 gives a 12 sp header title.
            this.currentFolderTextView?.textSize = this.compactTextSize + 1F
            this.addEditButton?.visibility = View.GONE
        }

        this.setupButtons()
        this.loadFolders()

        // Selection starts on All Folders; on a first load isOpened is true, so the toggle below
        // closes the list and emits Closed.
        this.setCurrentFolder(this.allFolder)
        this.toggleOpenState()
    }

    /**
     * A loaded view hears the folder manager only while attached, so a detached view is not kept
     * alive by it.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // A null connection means load never ran, so a view that was never loaded does not connect
        // here.
        if (this.folderManagerConnection?.isDisposed == true) {
            FolderManager.connectToStateManager(FolderManagerStateObserver())
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        this.folderManagerConnection?.dispose()
    }

    private fun loadFolders() {
        FolderManager.getFolders(removeFavorites = null)
    }

    private fun setupButtons() {
        // Clicks go to the header and add/edit child views, not the root; both handlers ignore
        // taps while the view is disabled.
        setOnClickListener(null)
        this.mainContentLayout?.setOnClickListener {
            if (this.isEnabled) {
                this.toggleOpenState()
            }
        }

        this.addEditButton?.setOnClickListener {
            if (this.isEnabled) {
                this.handleAddEditTapped()
            }
        }
    }

    /**
     * Shows the list with the caret at 90 degrees and reports Opened, or hides it with the caret
     * at 270 and reports Closed.
     */
    private fun toggleOpenState() {
        this.isOpened = !this.isOpened
        if (this.isOpened) {
            this.subContentLayout?.visibility = VISIBLE
            this.customFolderDropdownCaret?.rotation = 90F
            this.observer?.onNext(
                CustomFolderDropDownStateObject(
                    CustomFolderDropDownState.Opened
                )
            )
        } else if (!this.isOpened) {
            this.subContentLayout?.visibility = GONE
            this.customFolderDropdownCaret?.rotation = 270F
            this.observer?.onNext(
                CustomFolderDropDownStateObject(
                    CustomFolderDropDownState.Closed
                )
            )
        }
    }

    fun toggle() {
        this.toggleOpenState()
    }

    /**
     * isCompact is read again on each parseList, so rows rebuilt after this call use the compact
     * padding and text size.
     */
    fun setCompact(compact: Boolean) {
        this.isCompact = compact
        if (this.isCompact) {
            HandlerUtils.runOnUiThread {
                val layout: RelativeLayout = this.findViewById(R.id.customFolderDropdownMainLayout)
                var params = layout.layoutParams
                params?.height = this.compactHeight
                layout.layoutParams = params
                this.addEditButton?.visibility = View.GONE
            }
        }
    }

    fun setIsEnabled(isEnabled: Boolean) {
        this.isEnabled = isEnabled
    }

    /**
     * Updates only the header; the row highlight moves only when parseList runs again.
     */
    private fun setCurrentFolder(folder: Folder?) {
        this.currentFolder = folder
        this.currentFolderTextView?.text = folder?.name

        this.currentFolderDot?.backgroundTintList =
            ColorStateList.valueOf(Color.parseColor("#${folder?.getDotColor()}"))
        this.currentFolderDot?.visibility = View.INVISIBLE
    }

    private fun parseList() {
        //Need to re add the All Folders folder.
        if (!this.folderList.contains(this.allFolder)) {
            // Inserting at index 0 keeps All Folders ahead of the name-sorted folders.
            this.folderList.add(0, this.allFolder)
        }

        // Rows are rebuilt from scratch each time, dropping old listeners and highlights.
        this.folderListLayout?.removeAllViews()
        this.folderList.forEachIndexed { idx, f ->
            val v = this.layoutInflater?.inflate(R.layout.custom_folder_dropdown_item, null)
            val nameTextView = v?.findViewById<TextView>(R.id.customFolderDropdownItemTitle)
            nameTextView?.text = f.name ?: ""
            v?.setOnClickListener {
                // A tap on the selected folder does nothing. Another folder becomes current, the
                // list closes, the rows rebuild to move the highlight, and Tapped is sent with
                // that folder.
                if (this.currentFolder?.id != f.id) {
                    this.setCurrentFolder(f)
                    this.toggleOpenState()
                    this.parseList()
                    this.observer?.onNext(
                        CustomFolderDropDownStateObject(
                            CustomFolderDropDownState.Tapped, this.currentFolder
                        )
                    )
                }
            }

            // Equality, not the id check above, decides which row gets the white_smoke highlight.
            if (f == this.currentFolder) {
                v?.setBackgroundColor(this.resources.getColor(R.color.white_smoke))
            }

            if (this.isCompact) {
                nameTextView?.textSize = this.compactTextSize
                v?.setPadding(
                    this.compactPadding,
                    this.compactPadding,
                    this.compactPadding,
                    this.compactPadding
                )
                v?.findViewById<LinearLayout>(R.id.customFolderDropdownAddEditButton)?.visibility =
                    View.GONE
            }

            // Only the first row, normally All Folders, gets the top-squared background.
            if (idx == 0) {
                v?.findViewById<RelativeLayout>(R.id.customFolderDropdownItem)?.background =
                    this.resources.getDrawable(R.drawable.squared_edges_white_only_top)
            }
            this.folderListLayout?.addView(v)
        }
    }

    private fun handleAddEditTapped() {
        this.observer?.onNext(CustomFolderDropDownStateObject(CustomFolderDropDownState.AddEdit))
    }

    inner class FolderManagerStateObserver : BaseObserver<FolderManagerState>() {
        override fun onSubscribe(disposable: Disposable) {
            this@CustomFolderDropDown.folderManagerConnection = disposable
        }

        override fun onNext(next: FolderManagerState) {
            when (next) {
                FolderManagerState.Updated -> {
                    // The name-sorted list replaces the old one, and parseList then puts All
                    // Folders back at the front.
                    this@CustomFolderDropDown.folderList =
                            if (this@CustomFolderDropDown.useClientGroups) {
                                FolderManager.getFoldersWithClientGroups().sortedBy { it.name }
                                    .toMutableList()
                            } else {
                                FolderManager.getFoldersAsList().sortedBy { it.name }
                                    .toMutableList()
                            }
                    this@CustomFolderDropDown.parseList()
                    this@CustomFolderDropDown.observer?.onNext(
                            CustomFolderDropDownStateObject(
                                    CustomFolderDropDownState.Updated
                            )
                    )
                }
                // Any folder change triggers a fresh fetch instead of editing folderList in place.
                FolderManagerState.FolderCreated,
                FolderManagerState.FolderEdited,
                FolderManagerState.FolderDeleted -> this@CustomFolderDropDown.loadFolders()
                else -> {}
            }
        }

        /**
         * Errors are reported as an Error event with no folder.
         */
        override fun onError(error: Throwable) {
            this@CustomFolderDropDown.observer?.onNext(
                    CustomFolderDropDownStateObject(
                            CustomFolderDropDownState.Error
                    )
            )

        }
    }

    private val compactPadding: Int
        get() = this.resources.getDimensionPixelSize(R.dimen.folders_filter_item_padding_compact)

    /**
     * In sp, the unit that assigning TextView.textSize uses.
     */
    private val compactTextSize: Float = 11F

    private val compactHeight: Int
        get() = this.resources.getDimensionPixelSize(R.dimen.folders_filter_height_compact)
}
