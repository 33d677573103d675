/*
 * Satisfies the ViewBinding contract by returning the refresh library's ClassicsFooter held in
 * root; no child views or bind factory are declared.
 */
package com.evnevel.kcr.baselibs.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.footer.ClassicsFooter;

public final class FooterLoadingClassBinding implements ViewBinding {
  @NonNull
  private ClassicsFooter root;

  @Override
  @NonNull
  public ClassicsFooter getRoot() {
    return root;
  }
}
