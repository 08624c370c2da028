/*
 * Lets the data binding runtime find the binding class for this module's one layout,
 * fragment_xcam, by its layout id or by its root view tag. The layout id first maps to a local
 * number. The root view's tag must then match the expected string exactly before an
 * XCamBindingImpl is built. collectDependencies returns the mappers of the base adapters library
 * and the common module, which the runtime can also ask.
 */
package com.lorrovio.labs.camera;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorrovio.labs.camera.databinding.XCamBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for a missing key. A 0 therefore
   * means the layout does not belong to this module.
   */
  private static final int LAYOUT_FRAGMENTXCAM = 1;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_xcam, LAYOUT_FRAGMENTXCAM);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // For a layout id not in the table, get returns 0 and the method returns null.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTXCAM: {
          // Only the exact tag layout/fragment_xcam_0 builds a binding. Any other non-null tag
          // throws, and no tag at all throws above.
          if ("layout/fragment_xcam_0".equals(tag)) {
            return new XCamBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_xcam is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // An empty or null array returns null. Otherwise the first view must carry a tag for this
    // module's layout, and for every input this method then returns null.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Both a null tag and an unknown tag give 0.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.lorrovio.labs.common.DataBinderMapperImpl());
    return result;
  }

  /**
   * Maps small local ids to property names for convertBrIdToString. An id with no entry gives
   * null.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(6);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "isCountingDown");
      sKeys.put(2, "isLoading");
      sKeys.put(3, "isVisible");
      sKeys.put(4, "usePreview");
      sKeys.put(5, "useSurfaceView");
    }
  }

  /**
   * Tag string to layout id, the reverse of the tag check done in getDataBinder.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(1);

    static {
      sKeys.put("layout/fragment_xcam_0", R.layout.fragment_xcam);
    }
  }
}
