/*
 * Builds TabHost tab specs from a tag, an indicator view and a content view id. One overload
 * inflates the indicator layout and sets its icon image. The other takes an indicator view that is
 * already built.
 */
package com.lorrovio.android.classes;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TabHost;

import com.lorrovio.prod.android.R;

public class TabBuilder {

    public static TabHost.TabSpec buildTab(Context context, TabHost tabHost, String tagName, int tabContentLayout, int selectedTabImageResourceId, int tabContentResourceId) {
        TabHost.TabSpec tab = tabHost.newTabSpec(tagName);
        // The layout is inflated with no parent, because setIndicator attaches it to the tab strip
        // later.
        View layout = LayoutInflater.from(context).inflate(tabContentLayout, null);
        // The inflated layout must contain an ImageView with id tabIcon, or the next line fails on
        // a null view.
        ImageView icon = (ImageView)layout.findViewById(R.id.tabIcon);
        icon.setImageResource(selectedTabImageResourceId);
        tab.setIndicator(layout);
        // The content id names a view that is already inside the TabHost's content area.
        tab.setContent(tabContentResourceId);
        return tab;
    }

    public static TabHost.TabSpec buildTab(TabHost tabHost, String tagName, View tabContentLayout, int tabContentResourceId) {
        TabHost.TabSpec tab = tabHost.newTabSpec(tagName);
        tab.setIndicator(tabContentLayout);
        tab.setContent(tabContentResourceId);
        return tab;
    }
}
