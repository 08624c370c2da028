/*
 * Shows and hides an in-app browser panel over the current screen. The container view and the
 * RedirectWebViewFragment are looked up once in the constructor, so it must be built after the
 * activity's layout is set. launch hides the given view and loads the URL; close hides the panel,
 * resets the fragment and shows the given view.
 */
package com.lorrovio.android;

import android.app.Activity;
import android.view.View;

public class GeneralBrowserManager {

    private View _container = null;
    private RedirectWebViewFragment _redirectWebViewFragment = null;

    public GeneralBrowserManager(Activity activity, int containerResourceId, int redirectWebViewFragmentResourceId){
        _container = activity.findViewById(containerResourceId);
        _redirectWebViewFragment = (RedirectWebViewFragment)activity.getFragmentManager().findFragmentById(redirectWebViewFragmentResourceId);
    }

    public boolean isVisible() {
        return _container.getVisibility() == View.VISIBLE;
    }

    public void close(View viewToShow) {
        if(_container != null){
            _container.setVisibility(View.GONE);
            _redirectWebViewFragment.reset();
        }

        if(viewToShow != null){
            viewToShow.setVisibility(View.VISIBLE);
        }
    }

    public void launch(String url, View viewToHide){
        if(_container != null && _redirectWebViewFragment != null){
            if(viewToHide != null){
                viewToHide.setVisibility(View.GONE);
            }

            _container.setVisibility(View.VISIBLE);
            _redirectWebViewFragment.setUrl(url);
            _redirectWebViewFragment.navigate();
        }
    }


}
