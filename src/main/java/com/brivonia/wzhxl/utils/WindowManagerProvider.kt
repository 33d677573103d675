/*
 * Looks up the window manager from the application on every call; nothing is cached.
 */
package com.brivonia.wzhxl.utils

import android.content.Context
import android.view.WindowManager
import com.melrenia.des.activity.BaseApplication

internal object WindowManagerProvider : () -> WindowManager {
    override fun invoke(): WindowManager {
        return BaseApplication.getApplication()
            .getSystemService(Context.WINDOW_SERVICE) as WindowManager
    }
}
