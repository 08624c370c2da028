/*
 * States sent to observers of LocalFragment, which itself only emits OK.
 */
package com.lorrovio.prod.android.fragments

enum class LocalFragmentState{
    Ready,
    Cancel,
    OK
}
