/*
 * Maps no layout and no tag of its own and defers to two other mappers through
 * collectDependencies; the only id it names is 0.
 */
package com.brivonia.wzhxl.module_chat;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/** Binding mapper of this module: it maps no layouts of its own (its screens use view bindings). */
public class DataBinderMapperImpl extends DataBinderMapper {

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 2 matches the two mappers added below, which the data binding runtime consults for
    // layouts this one does not map.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.evnevel.kcr.baselibs.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // BR id 0 is the data binding _all property; every other id is unknown here and yields null.
    return localId == 0 ? "_all" : null;
  }
}
