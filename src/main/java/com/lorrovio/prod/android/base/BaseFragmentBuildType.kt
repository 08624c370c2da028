/*
 * Chooses whether build() adds the fragment on top or replaces the container.
 */
package com.lorrovio.prod.android.base

enum class BaseFragmentBuildType {
    Add,
    Replace
}
