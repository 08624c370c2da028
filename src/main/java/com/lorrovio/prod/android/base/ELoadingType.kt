/*
 * Selects between a normal loading screen and a get-started one.
 */
package com.lorrovio.prod.android.base

enum class ELoadingType {
    Normal,
    GetStarted
}
