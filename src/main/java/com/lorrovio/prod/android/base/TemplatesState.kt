/*
 * Six named templates states as plain constants, with no behavior.
 */
package com.lorrovio.prod.android.base

enum class TemplatesState {
    Close,
    Chosen,
    Error,
    Hide,
    Show,
    Default
}
