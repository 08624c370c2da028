/*
 * Scans the root once to find all 28 identified views of the layout, passes them to the base
 * constructor and keeps the root in a private field. The dirty flag starts at -1 and is set to 1
 * by the constructor's invalidateAll. It drops to 0 when executeBindings runs, which is all a
 * rebind does.
 */
package com.lorrovio.prod.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrovio.prod.android.R;

public class ComplexVideoBindingImpl extends ComplexVideoBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Ids get slots 1 to 28 in the order listed, and slot 0 is reserved for the root. That gives
    // the 29 slots requested below, so adding an id also means raising that count.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbar, 1);
    sViewsWithIds.put(R.id.fragment_video_gallery_title, 2);
    sViewsWithIds.put(R.id.search, 3);
    sViewsWithIds.put(R.id.search_edit_text, 4);
    sViewsWithIds.put(R.id.search_icon, 5);
    sViewsWithIds.put(R.id.add_button, 6);
    sViewsWithIds.put(R.id.video_view_layout, 7);
    sViewsWithIds.put(R.id.video_view, 8);
    sViewsWithIds.put(R.id.video_view_progress, 9);
    sViewsWithIds.put(R.id.menu, 10);
    sViewsWithIds.put(R.id.menu_text, 11);
    sViewsWithIds.put(R.id.menu_text_title, 12);
    sViewsWithIds.put(R.id.menu_text_date, 13);
    sViewsWithIds.put(R.id.menu_buttons_mini, 14);
    sViewsWithIds.put(R.id.menu_button_mini_email, 15);
    sViewsWithIds.put(R.id.menu_button_mini_text, 16);
    sViewsWithIds.put(R.id.menu_button_mini_share, 17);
    sViewsWithIds.put(R.id.menu_button_mini_options, 18);
    sViewsWithIds.put(R.id.menu_buttons, 19);
    sViewsWithIds.put(R.id.menu_button_options, 20);
    sViewsWithIds.put(R.id.menu_button_email, 21);
    sViewsWithIds.put(R.id.menu_button_text, 22);
    sViewsWithIds.put(R.id.menu_button_share, 23);
    sViewsWithIds.put(R.id.menu_button_download, 24);
    sViewsWithIds.put(R.id.menu_button_delete, 25);
    sViewsWithIds.put(R.id.menu_button_edit, 26);
    sViewsWithIds.put(R.id.recycler_view, 27);
    sViewsWithIds.put(R.id.progress, 28);
  }

  private long mDirtyFlags = -1L;

  /**
   * The root RelativeLayout has no public field in the base class, so it is kept here under the
   * slot-0 name.
   */
  @NonNull
  private final RelativeLayout mboundView0;

  public ComplexVideoBindingImpl(@Nullable DataBindingComponent bindingComponent,
          @NonNull View root) {

    this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
  }

  private ComplexVideoBindingImpl(DataBindingComponent bindingComponent, View root,
                                  Object[] bindings) {
    // Each cast must match the view type at that slot, or construction throws ClassCastException.
    // Slots follow the base constructor's parameter order, so they appear out of sequence; for
    // example, the first argument, addButton, comes from slot 6.
    super(bindingComponent, root, 0
        , (ImageView) bindings[6]
        , (TextView) bindings[2]
        , (RelativeLayout) bindings[10]
        , (ImageView) bindings[25]
        , (ImageView) bindings[24]
        , (ImageView) bindings[26]
        , (ImageView) bindings[21]
        , (ImageView) bindings[15]
        , (ImageView) bindings[18]
        , (ImageView) bindings[17]
        , (ImageView) bindings[16]
        , (ImageView) bindings[20]
        , (ImageView) bindings[23]
        , (ImageView) bindings[22]
        , (LinearLayout) bindings[19]
        , (LinearLayout) bindings[14]
        , (LinearLayout) bindings[11]
        , (TextView) bindings[13]
        , (TextView) bindings[12]
        , (ProgressBar) bindings[28]
        , (RecyclerView) bindings[27]
        , (RelativeLayout) bindings[3]
        , (EditText) bindings[4]
        , (ImageView) bindings[5]
        , (RelativeLayout) bindings[1]
        , (VideoView) bindings[8]
        , (RelativeLayout) bindings[7]
        , (ProgressBar) bindings[9]
    );
    this.mboundView0 = (RelativeLayout) bindings[0];
    // Clears the root's layout tag once the views are mapped. setRootTag then records this binding
    // on root so a later bind call can find it.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any nonzero value counts as pending, including the initial -1.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected void executeBindings()  {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
    return false;
  }

}
