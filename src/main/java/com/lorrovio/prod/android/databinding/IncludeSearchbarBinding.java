/*
 * Inflates include_searchbar, or wraps a view that is already inflated, after checking that the
 * child with id editText exists. Both inflate overloads finish in bind, so a missing child always
 * ends in the same exception.
 */
package com.lorrovio.prod.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrovio.prod.android.views.SearchBar;
import com.lorrovio.prod.android.R;

/**
 * Binding for include_searchbar; the root is the SearchBar that reads its editText itself.
 */
public final class IncludeSearchbarBinding implements ViewBinding {
  @NonNull
  private final SearchBar rootView;

  @NonNull
  public final EditText editText;

  private IncludeSearchbarBinding(@NonNull SearchBar rootView, @NonNull EditText editText) {
    this.rootView = rootView;
    this.editText = editText;
  }

  @Override
  @NonNull
  public SearchBar getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeSearchbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeSearchbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attach false and added afterwards, so root is the layout's own top
    // view rather than the parent, which is what bind needs.
    View root = inflater.inflate(R.layout.include_searchbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeSearchbarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.editText;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a SearchBar; any other type throws
      // ClassCastException.
      return new IncludeSearchbarBinding((SearchBar) rootView, editText);
    }
    // id still holds the lookup that failed, so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
