/*
 * Supplies the AppWidgetManager tied to the application context from BaseApplication, as a
 * no-argument function object.
 */
package com.brivonia.wzhxl.utils

import android.appwidget.AppWidgetManager
import com.melrenia.des.activity.BaseApplication

// Initializer of ExtendAppWidget.appWidgetManager
internal object AppWidgetManagerProvider : () -> AppWidgetManager {
    override fun invoke(): AppWidgetManager = AppWidgetManager.getInstance(BaseApplication.getApplication())
}
