/*
 * Declares an empty class. DialogUtil names android.app.FragmentManager in full, so the two names
 * do not clash there.
 */
package com.lorrovio.android.util;

public class FragmentManager 
{ 
}
