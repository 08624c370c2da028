/*
 * Three kinds of dialog button, as a plain enum with no values or behavior.
 */
package com.lorrovio.prod.android.fragments

enum class DialogButtonType
{
    Default,
    Alternate,
    Custom
}
