/*
 * Wraps a NavigationBar as the binding root and returns it from getRoot typed as NavigationBar.
 */
package com.evnevel.kcr.baselibs.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.melrenia.des.widget.views.NavigationBar;

public final class CommonNavbarBinding implements ViewBinding {
    @NonNull
    private NavigationBar navigationBar;

    @NonNull
    @Override
    public NavigationBar getRoot() {
        return navigationBar;
    }
}
