/*
 * Lists kinds of edit change, each carrying an Int code equal to its declaration position, from 0
 * for Title to 6 for CTALink.
 */
package com.lorrovio.prod.android.fragments

/**
 * Types of edit changes
 */
enum class EditChangeType(val type: Int)
{
    Title(0),
    Thumbnail(1),
    CTACreate(2),
    CTADisabled(3),
    CTAUpdate(4),
    CTATitle(5),
    CTALink(6)
}
