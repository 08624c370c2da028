/*
 * Kinds of fragment, stored through setFragmentType.
 */
package com.lorrovio.prod.android.base

enum class BaseFragmentType {
    None,
    Page,
    SubPage,
    Dialog,
    Content
}
