/*
 * Caches the account's folders, its catch-all and mobile folders, and its client groups from the
 * folders API, and reports each outcome as a FolderManagerState pushed through the
 * FolderStateManager subject. Callers attach with connectToStateManager and learn results from
 * those states rather than from return values. Calls that use runPre set a loading flag, and
 * runPost clears it and can emit a state. getFolders fills folderList and, when client groups are
 * enabled, hands off to getClientGroups, which emits Updated once both lists are built.
 * loadVideosFromClientGroup fetches a group's videos one at a time through recursiveVideoLoad,
 * using two shared work lists.
 */
package com.lorrovio.prod.android.managers

import com.lorrovio.labs.api.Api
import com.lorrovio.labs.api.Video
import com.lorrovio.labs.api.classes.Folder
import com.lorrovio.labs.api.classes.LabeledContent
import com.lorrovio.labs.common.base.BaseObserver
import com.lorrovio.prod.android.BuildConfig
import com.lorrovio.prod.android.base.FolderStateManager
import com.fullstory.instrumentation.InstrumentInjector
import io.reactivex.Observer

object FolderManager {

    /**
     * Written only by editFolder, with the new name, after a successful update.
     */
    var lastUsedFolderName: String = ""

    private var loading = false

    /**
     * Null until the first getFolders response arrives; set to an empty array on an empty response
     * or an error. getFolders() returns an empty array while it is null.
     */
    internal var folderList: Array<Folder>? = null
    /**
     * Set only from a non-empty getFolders response. createFolder uses its id as the default
     * parent.
     */
    internal var catchAllFolder: Folder? = null

    /**
     * labelNewUploadVideo labels new uploads into this folder and sends an empty id while it is
     * null.
     */
    internal var mobileFolder: Folder? = null

    internal var stateManager: FolderStateManager? = null

    /**
     * One synthetic Folder per distinct clientGroupId. Its id and clientGroupId are both the group
     * id, and associatedVideos holds the video ids of that group's rows.
     */
    internal var clientGroups: MutableList<Folder>? = null

    /**
     * Raw rows from getAllClientGroups, one per group and video pair, each with clientGroupId,
     * name and videoId.
     */
    internal var actualClientGroups: Array<Folder>? = null

    /**
     * Work state for loadVideosFromClientGroup, reassigned at the start of each call and read by
     * recursiveVideoLoad.
     */
    internal var tempVideoFromClientGroupList: MutableList<Video> = mutableListOf()
    internal var tempClientGroupList: MutableList<Folder> = mutableListOf()

    init {
        // Runs on first access to the object, so the state manager exists before any method uses
        // its subject.
        build()
    }

    fun getFolders(): Array<Folder> {
        return folderList ?: emptyArray()
    }

    fun getFoldersAsList(): List<Folder> {
        return folderList?.toList() ?: emptyList()
    }

    fun getFoldersWithClientGroups(): Array<Folder> {
        // Client groups are appended after the regular folders: 3 folders and 2 groups give 5
        // entries, with the groups last.
        return getFolders() + (clientGroups ?: emptyList())
    }

    val getCatchAllFolder: Folder?
        get() = catchAllFolder

    private fun build() {
        // The null check means build and start run only once, in that order.
        if (stateManager == null) {
            stateManager = FolderStateManager()
            stateManager?.build()
            stateManager?.start()
        }
    }

    fun connectToStateManager(observer: BaseObserver<FolderManagerState>) {
        build()
        stateManager?.connect(observer)
    }

    /**
     * Pairs with runPost, which clears the flag when the request ends.
     */
    private fun runPre() {
        if (loading) return
        loading = true
        build()
    }

    /**
     * Without a state, runPost only clears the flag. createFolder, editFolder and deleteFolder
     * emit their own state before calling it.
     */
    private fun runPost(withState: FolderManagerState? = null) {
        loading = false
        if (withState != null) {
            stateManager?.subject()?.onNext(withState)
        }
    }

    /**
     * Returns nothing. Observers receive Updated or Error through the state subject once the
     * folders, and client groups if enabled, are stored.
     */
    fun getFolders(removeFavorites: Boolean? = null) {
        runPre()

        Api.folders.v2.getFolders(object : BaseObserver<Array<Folder>>() {
            override fun onNext(data: Array<Folder>) {
                // An empty response empties the folder list and reports Updated.
                if (data.isNotEmpty()) {
                    catchAllFolder = data.find {
                        it.isContextCatchAll()
                    }
                    mobileFolder = data.find {
                        it.isContextMobile()
                    }
                    // Keep top-level user folders, blank folders under the catch-all folder
                    // and children of already known folders
                    data.filter { filterMe ->
                        if (filterMe.isContextApi()) {
                            // Renames the response object in place, before the keep test. A
                            // top-level api folder is still dropped by the next check and survives
                            // only through the parent rule below.
                            filterMe.name = "Integrations"
                        }

                        // Keeps folders with no parent unless their context is catch-all, app,
                        // api, app-send, quick-send or mobile-send.
                        if (filterMe.parentId.isNullOrEmpty() && !filterMe.isContextCatchAll()
                                && !filterMe.isContextApp() && !filterMe.isContextApi()
                                && !filterMe.isContextAppSend() && !filterMe.isContextQuickSend()
                                && !filterMe.isContextMobileSend()) {
                            return@filter true
                        }

                        // catchAllFolder was already set from this same response above, so the
                        // comparison uses the current id.
                        if (filterMe.isContextBlank() && filterMe.parentId == getCatchAllFolder?.id) {
                            return@filter true
                        }

                        // Any other folder is kept only if its parent is in this same response.
                        return@filter data.any {
                            filterMe.parentId == it.id
                        }
                    }.apply {
                        // The filtered folders replace folderList sorted by name.
                        folderList = sortedBy { it.name }.toTypedArray()
                    }

                    if (removeFavorites == true) {
                        // Filtering runs after the sort, so the name order is kept.
                        folderList = folderList?.filter { filterMe ->
                            return@filter !filterMe.isContextFavorites()
                        }?.toTypedArray()
                    }

                    if (BuildConfig.ALLOW_CLIENT_GROUPS) {
                        // Updated is then emitted by getClientGroups, and loading stays true until
                        // that request finishes.
                        getClientGroups()
                    } else {
                        runPost(FolderManagerState.Updated)
                    }
                } else {
                    InstrumentInjector.log_d("LorroVio", "No Folders found")
                    folderList = arrayOf()
                    runPost(FolderManagerState.Updated)
                }
            }

            override fun onError(error: Throwable) {
                // Clears the cached folders and raw client group rows before reporting Error.
                folderList = arrayOf()
                actualClientGroups = arrayOf()
                runPost(FolderManagerState.Error)
            }
        })
    }

    fun getItemsForFolder(id: String) {
        runPre()

        Api.folders.v2.getAllLabeledContent(object : BaseObserver<Array<LabeledContent>>() {
            override fun onNext(data: Array<LabeledContent>) {
                runPost()
            }

            override fun onError(error: Throwable) {
                runPost()
            }
        })
    }

    /**
     * Passes the result straight to the caller's observer without caching it or touching loading.
     * With no observer, the result is dropped.
     */
    fun getFoldersForVideo(videoId: String, observer: Observer<Array<Folder>>? = null) {
        Api.folders.v2.getLabelsForItem(videoId, object : BaseObserver<Array<Folder>>() {
            override fun onNext(data: Array<Folder>) {
                observer?.onNext(data)
            }

            override fun onError(error: Throwable) {
                observer?.onError(error)
            }
        })
    }

    fun createFolder(name: String, parentId: String? = null) {
        runPre()

        Api.folders.v2.addFolder(name, parentId
                ?: catchAllFolder?.id ?: "", object : BaseObserver<Folder>() {
            override fun onNext(data: Folder) {
                Analytics.metric(AnCatEnum.Folders, "folder.created")
                stateManager?.subject()?.onNext(FolderManagerState.FolderCreated)
                runPost()
            }

            override fun onError(error: Throwable) {
                stateManager?.subject()?.onNext(FolderManagerState.Error)
                runPost()
            }
        })
    }

    fun editFolder(id: String, name: String) {
        runPre()

        Api.folders.v2.updateFolder(id, name, object : BaseObserver<Boolean>() {
            // The Boolean result is not inspected, so any onNext emits FolderEdited and records
            // the name.
            override fun onNext(data: Boolean) {
                Analytics.metric(AnCatEnum.Folders, "folder.edited")
                stateManager?.subject()?.onNext(FolderManagerState.FolderEdited)
                lastUsedFolderName = name

                runPost()
            }

            override fun onError(error: Throwable) {
                stateManager?.subject()?.onNext(FolderManagerState.Error)
                runPost()
            }
        })
    }

    fun deleteFolder(id: String) {
        runPre()

        Api.folders.v2.deleteFolder(id, object : BaseObserver<Boolean>() {
            override fun onNext(data: Boolean) {
                Analytics.metric(AnCatEnum.Folders, "folder.deleted")
                stateManager?.subject()?.onNext(FolderManagerState.FolderDeleted)

                runPost()
            }

            override fun onError(error: Throwable) {
                stateManager?.subject()?.onNext(FolderManagerState.Error)
                runPost()
            }
        })
    }

    fun labelItem(labelId: String, itemId: String, observer : BaseObserver<Boolean>? = null) {
        Api.folders.v2.labelItem(labelId, itemId, object : BaseObserver<Boolean>() {
            // The caller's observer hears the result first. Then true emits ItemLabeled and false
            // emits Error.
            override fun onNext(data: Boolean) {
                observer?.onNext(data)
                if (data) {
                    stateManager?.subject()?.onNext(FolderManagerState.ItemLabeled)
                } else {
                    stateManager?.subject()?.onNext(FolderManagerState.Error)
                }
            }

            override fun onError(error: Throwable) {
                observer?.onError(error)
                stateManager?.subject()?.onNext(FolderManagerState.Error)
            }
        })
    }

    fun unFolderItem(labelId: String, itemId: String) {
        Api.folders.v2.unLabelItem(labelId, itemId, object : BaseObserver<Boolean>() {
            // Same mapping as labelItem, with ItemUnLabeled for true and no caller observer.
            override fun onNext(data: Boolean) {
                if (data) {
                    stateManager?.subject()?.onNext(FolderManagerState.ItemUnLabeled)
                } else {
                    stateManager?.subject()?.onNext(FolderManagerState.Error)
                }
            }

            override fun onError(error: Throwable) {
                stateManager?.subject()?.onNext(FolderManagerState.Error)
            }
        })
    }

    fun labelNewUploadVideo(videoId : String, isVideoFromCamera : Boolean) {
        Api.folders.v2.labelItem(mobileFolder?.id ?: "", videoId, object : BaseObserver<Boolean>() {
            // Emits VideoLabeled whatever the Boolean result is; the value is only logged.
            override fun onNext(data: Boolean) {
                InstrumentInjector.log_d("LorroVio", "New video upload label success: $data")
                stateManager?.subject()?.onNext(FolderManagerState.VideoLabeled)
            }

            override fun onError(error: Throwable) {
                InstrumentInjector.log_d("LorroVio", "New video upload label error: ${error.message}")
                stateManager?.subject()?.onNext(FolderManagerState.Error)
            }
        })
    }

    fun getClientGroups() {
        Api.folders.v2.getAllClientGroups("video", object:BaseObserver<Array<Folder>>() {
            override fun onNext(data: Array<Folder>) {
                actualClientGroups = data
                // A LinkedHashMap keyed by clientGroupId removes duplicates, keeps first-seen
                // order and keeps the last name seen. Rows (g1,A,v1), (g2,B,v2) and (g1,A,v3) give
                // groups g1 with [v1, v3] and g2 with [v2]. A null group id becomes the key "".
                val list = LinkedHashMap<String, String>()
                actualClientGroups?.forEach {
                    val key = it.clientGroupId ?: ""
                    val value = it.name ?: ""
                    list[key] = value
                }

                clientGroups = mutableListOf()
                list.entries.forEach {
                    val folder = Folder()
                    folder.id = it.key
                    folder.clientGroupId = it.key
                    folder.name = it.value
                    clientGroups?.add(folder)
                }

                // Compares every group with every row, so the cost grows with groups times rows.
                clientGroups?.forEach {
                    actualClientGroups?.forEach { itr ->
                        if (itr.clientGroupId == it.id) {
                            // A row with a null videoId adds an empty string.
                            it.associatedVideos.add(itr.videoId ?: "")
                        }
                    }
                }
                runPost(FolderManagerState.Updated)
            }

            override fun onError(error: Throwable) {
                // Resets both lists but still emits Updated, so the folder list fetched earlier is
                // still published.
                clientGroups = mutableListOf()
                actualClientGroups= arrayOf()
                runPost(FolderManagerState.Updated)
            }
        })
    }

    fun loadVideosFromClientGroup(clientGroupId: String, observer: Observer<Array<Video>>? = null) {
        // The group's own rows, each holding one videoId, copied so recursiveVideoLoad can remove
        // them as it goes.
        tempClientGroupList = actualClientGroups?.filter {
            // Rows without a videoId are skipped, so getVideo is never called with an empty id.
            it.clientGroupId == clientGroupId && !it.videoId.isNullOrEmpty()
        }?.toMutableList() ?: mutableListOf()

        tempVideoFromClientGroupList = mutableListOf()

        // If no group matches, no chain starts and the observer is never called.
        clientGroups?.filter {
            it.clientGroupId == clientGroupId
        }?.forEach {
            // Group ids are unique, so one chain runs over the work list and the observer gets one
            // onNext.
            recursiveVideoLoad(object : BaseObserver<Boolean>() {
                override fun onComplete() {
                    observer?.onNext(tempVideoFromClientGroupList.toTypedArray())
                }
            })
        }
    }

    /**
     * Requests run one after another, each started from the previous callback. Every row is
     * removed on success or failure, so the list shrinks and the chain ends. With 3 rows where the
     * second fails, the observer receives 2 videos in row order.
     */
    private fun recursiveVideoLoad(observer: Observer<Boolean>? = null) {
        if (tempClientGroupList.isEmpty()) {
            observer?.onComplete()
        } else {
            val workFolder = tempClientGroupList.first()
            Api.videos.v2.getVideo(workFolder.videoId ?: "", object:BaseObserver<Video>() {
                override fun onNext(data: Video) {
                    tempVideoFromClientGroupList.add(data)
                    // Adding before removing keeps the videos in the order of the rows.
                    tempClientGroupList.remove(workFolder)
                    recursiveVideoLoad(observer)
                }

                override fun onError(error: Throwable) {
                    tempClientGroupList.remove(workFolder)
                    recursiveVideoLoad(observer)
                }
            })
        }
    }
}
