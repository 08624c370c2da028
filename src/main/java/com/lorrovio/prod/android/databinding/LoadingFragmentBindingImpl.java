/*
 * Concrete binding for fragment_loading that only locates views. The constructor fills a nine-slot
 * array from the id table and the tagged root, hands it to the base class in the order it expects,
 * and tags the root with this binding. With no bound variables, the dirty mask is set to 0x1 to
 * request one pass and cleared when that pass runs, without writing to any view.
 */
package com.lorrovio.prod.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorrovio.prod.android.R;

public class LoadingFragmentBindingImpl extends LoadingFragmentBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Slots 1 to 8 come from view ids. Slot 0 is the root, found by its binding tag, and becomes
   * fragmentLoadingParent.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.fragment_loading_webview, 1);
    sViewsWithIds.put(R.id.fragment_loading_center_view, 2);
    sViewsWithIds.put(R.id.icon, 3);
    sViewsWithIds.put(R.id.fragment_loading_dots, 4);
    sViewsWithIds.put(R.id.fragment_loading_dots_1, 5);
    sViewsWithIds.put(R.id.fragment_loading_dots_2, 6);
    sViewsWithIds.put(R.id.fragment_loading_dots_3, 7);
    sViewsWithIds.put(R.id.fragment_loading_get_started_button, 8);
  }

  private  long mDirtyFlags = -1L;

  public LoadingFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private LoadingFragmentBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.view.View) bindings[2]
        , (android.widget.LinearLayout) bindings[4]
        , (android.widget.ImageView) bindings[5]
        , (android.widget.ImageView) bindings[6]
        , (android.widget.ImageView) bindings[7]
        , (android.widget.Button) bindings[8]
        , (android.widget.RelativeLayout) bindings[0]
        , (android.webkit.WebView) bindings[1]
        , (android.widget.ImageView) bindings[3]
        );
    this.fragmentLoadingParent.setTag(null);
    setRootTag(root);
    // Marks the binding dirty once, so hasPendingBindings reports true until the first pass clears
    // the mask.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  /**
   * Accepts any id and value without storing them, since this binding declares no variables.
   */
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  /**
   * Only resets the mask, because nothing is bound and no view needs updating.
   */
  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
