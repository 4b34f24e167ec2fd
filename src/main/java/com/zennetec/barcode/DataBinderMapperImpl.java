/*
 * Maps layout resource ids and view tags to data-binding classes for two layouts. getDataBinder
 * turns a layout id into a small local code through layoutCodes, checks the root view's tag string
 * and builds the binding for that code. getLayoutId goes the other way, from tag to layout id, and
 * convertBrIdToString turns binding variable ids into names. collectDependencies returns two more
 * mappers, each created anew on every call.
 */
package com.zennetec.barcode;

import app.barcode.LayoutIds;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.binding.BarcodeCardBindingImpl;
import app.ui.binding.SearchToolbarBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Maps each layout id to a case code. SparseIntArray.get yields 0 for an unknown key, so the
   * codes start at 1 and getDataBinder tests for > 0.
   */
  private static final SparseIntArray layoutCodes = new SparseIntArray(2);

  static {
    layoutCodes.put(LayoutIds.LAYOUT_BARCODE_ACTIVITY, 1);
    layoutCodes.put(LayoutIds.LAYOUT_QR_SCANNER_FRAGMENT, 2);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unmapped layoutId gives 0 here and falls through to return null.
    int localizedLayoutId = layoutCodes.get(layoutId);
    if(localizedLayoutId > 0) {
      Object tag = view.getTag();
      // A mapped layout's root view must carry a tag, so a null tag is an error rather than a
      // miss.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  1: {
          // Only this exact tag string is accepted; any other non-null tag throws instead of
          // returning null.
          if("layout/barcode_activity_barcode_0".equals(tag)) {
            return new SearchToolbarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for barcode_activity_barcode is invalid. Received: " + tag);
        }
        case  2: {
          if("layout/barcode_fragment_qr_scanner_0".equals(tag)) {
            return new BarcodeCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for barcode_fragment_qr_scanner is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutCodes.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked: for a mapped layout a null tag throws, and every
      // other path returns null.
      Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.zennetec.nowviews.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // An unknown id returns null, since SparseArray.get is called without a default.
    return BrNameLookup.brNames.get(localId);
  }

  /**
   * As a nested class, this map is built on first use of getLayoutId rather than when the mapper
   * class loads.
   */
  private static class LayoutIdLookup {
    static final HashMap<String, Integer> layoutIdsByName = new HashMap<String, Integer>(2);

    static {
      layoutIdsByName.put("layout/barcode_activity_barcode_0", LayoutIds.LAYOUT_BARCODE_ACTIVITY);
      layoutIdsByName.put("layout/barcode_fragment_qr_scanner_0", LayoutIds.LAYOUT_QR_SCANNER_FRAGMENT);
    }
  }

  @Override
  public int getLayoutId(String tag) {
    // Returns 0 for a null or unknown tag; for example "layout/barcode_fragment_qr_scanner_0"
    // yields LayoutIds.LAYOUT_QR_SCANNER_FRAGMENT.
    if(tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutIdLookup.layoutIdsByName.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  private static class BrNameLookup {
    /**
     * Binding variable ids 0 to 2 with their names; id 0 is the "_all" entry.
     */
    static final SparseArray<String> brNames = new SparseArray<String>(3);

    static {
      brNames.put(0, "_all");
      brNames.put(1, "themeColors");
      brNames.put(2, "viewModel");
    }
  }
}
