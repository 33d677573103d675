/*
 * Serves as the data-binding mapper for this module. It registers no layouts of its own, so both
 * getDataBinder overloads return null, getLayoutId returns 0, and only BR id 0 converts to a name.
 * collectDependencies returns the mappers of eight other modules and libraries, which the
 * data-binding framework consults for their layouts.
 */
package com.brivonia.wzhxl;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Empty, and SparseIntArray.get returns 0 for an absent key, so every lookup below yields 0.
   */
  private static final SparseIntArray viewTypes;

  static {
    viewTypes = new SparseIntArray(0);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Initial capacity 8 fits the eight mappers added below, so the list does not grow.
    ArrayList<DataBinderMapper> localMapperList = new ArrayList<DataBinderMapper>(8);
    localMapperList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    localMapperList.add(new com.evnevel.kcr.baselibs.DataBinderMapperImpl());
    localMapperList.add(new com.brivonia.commonlibrary.DataBinderMapperImpl());
    localMapperList.add(new com.brivonia.community.DataBinderMapperImpl());
    localMapperList.add(new com.brivonia.livelibrary.DataBinderMapperImpl());
    localMapperList.add(new com.brivonia.login_ali.DataBinderMapperImpl());
    localMapperList.add(new com.brivonia.meditation.DataBinderMapperImpl());
    localMapperList.add(new com.brivonia.wzhxl.module_chat.DataBinderMapperImpl());
    return localMapperList;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = viewTypes.get(layoutId);
    // With viewTypes empty this is false for every layoutId, so the tag check is skipped and null
    // is returned.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Guards the views[0] access below; a null or empty array returns null at once.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = viewTypes.get(layoutId);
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
    // A null tag returns 0, the same result as a tag absent from the empty map.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Yields "_all" for id 0 and null for any other id.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(0);
  }
}
