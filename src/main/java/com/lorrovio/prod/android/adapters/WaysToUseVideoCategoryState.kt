package com.lorrovio.prod.android.adapters

/**
 * Carries a state, plus the error or tapped category where relevant.
 */
class WaysToUseVideoCategoryState(
    val state: WaysToUseVideoEnum,
    val error: Error? = null,
    val category: WaysToUseVideoCategoryModel? = null
)
