/*
 * Data binding mapper for two layouts. It maps layout resource ids to local constants, checks that
 * the view's tag names the exact layout variant, and builds the matching binding class.
 * getLayoutId does the reverse lookup from tag to resource id. convertBrIdToString names binding
 * variable ids. collectDependencies lists three other mappers for layouts this one does not know.
 */
package com.zennetec.torvivex;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import ids.LayoutIds;

import app.ui.binding3.HeaderBindingImpl;
import app.ui.binding3.ScreenBinding;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_ADAPTIVEAUTHACTIVITYREGISTERDEVICE = 1;

  private static final int LAYOUT_ADAPTIVEAUTHACTIVITYSCANQR = 2;

  /**
   * Resource id to local constant. SparseIntArray.get returns 0 for a missing key, which is why
   * the constants start at 1 and callers test for a value above 0.
   */
  private static final SparseIntArray layoutIdMap = new SparseIntArray(2);

  static {
    layoutIdMap.put(LayoutIds.layoutResIdOne, LAYOUT_ADAPTIVEAUTHACTIVITYREGISTERDEVICE);
    layoutIdMap.put(LayoutIds.layoutResIdTwo, LAYOUT_ADAPTIVEAUTHACTIVITYSCANQR);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown layoutId yields 0 and falls through to return null.
    int localizedLayoutId = layoutIdMap.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // Only a known layout requires a tag; a missing tag throws rather than returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ADAPTIVEAUTHACTIVITYREGISTERDEVICE: {
          // Only the _0 variant tag is accepted, and any other tag for a known layout throws
          // IllegalArgumentException.
          if ("layout/torvivex_activity_register_device_0".equals(tag)) {
            return new HeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for torvivex_activity_register_device is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTIVEAUTHACTIVITYSCANQR: {
          if ("layout/torvivex_activity_scan_qr_0".equals(tag)) {
            return new ScreenBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for torvivex_activity_scan_qr is invalid. Received: " + tag);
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
    int localizedLayoutId = layoutIdMap.get(layoutId);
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
    // A null tag gives 0, the same result as an unknown tag.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id not listed, for example 3.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity matches the three mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.zennetec.barcode.DataBinderMapperImpl());
    result.add(new com.zennetec.nowviews.DataBinderMapperImpl());
    return result;
  }

  /**
   * Nested holder classes build their maps on first access, not when the mapper class loads.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      // Id 0 maps to _all, used for changes to all bound properties.
      sKeys.put(0, "_all");
      sKeys.put(1, "themeColors");
      sKeys.put(2, "viewModel");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

    static {
      // Reverse of layoutIdMap, keyed by the same tags that getDataBinder checks.
      sKeys.put("layout/torvivex_activity_register_device_0", LayoutIds.layoutResIdOne);
      sKeys.put("layout/torvivex_activity_scan_qr_0", LayoutIds.layoutResIdTwo);
    }
  }
}
