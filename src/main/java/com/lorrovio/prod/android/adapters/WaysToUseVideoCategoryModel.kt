/*
 * A plain mutable holder whose two fields stay null until something fills them.
 */
package com.lorrovio.prod.android.adapters

/**
 * One category of the ways-to-use-video config: its name and its videos.
 */
class WaysToUseVideoCategoryModel {
    var name: String? = null
    var items: Array<WaysToUseVideoItemModel>? = null
}
