/*
 * Holds the state of one tab as public fields that callers read and change directly. The state
 * covers the fragment type the tab shows, the ids of its container, fragment and icon view, its
 * normal and selected icon resources, a visibility value, whether it is active, and whether its
 * web content has loaded.
 */
package com.lorrovio.android.classes;

import com.lorrovio.android.FragmentType;

public class AppTabState {
    public FragmentType fragmentType;
    public int normalIconId;
    public int selectedIconId;
    public boolean isActive;
    public int tabIconViewId;
    public int tabIndex;
    public int containerId;
    public int fragmentId;
    public int visibility;
    public boolean loadedWebContent;

    public AppTabState(
            FragmentType fragmentType,
            int tabIndex,
            int containerId,
            int fragmentId,
            int tabIconViewId,
            int normalIconId,
            int selectedIconId,
            int visibility,
            boolean isActive) {
        this.fragmentType = fragmentType;
        this.tabIndex = tabIndex;
        this.containerId = containerId;
        this.fragmentId = fragmentId;
        this.tabIconViewId = tabIconViewId;
        this.normalIconId = normalIconId;
        this.selectedIconId = selectedIconId;
        // The constructor takes no argument for this flag, so it is always false at first and only
        // a later write to the field makes it true.
        this.loadedWebContent = false;
        this.visibility = visibility;
        this.isActive = isActive;
    }
}
