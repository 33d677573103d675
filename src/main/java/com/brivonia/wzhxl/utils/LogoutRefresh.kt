/*
 * Refreshes the widgets on logout. It can first wipe the stored widget data, so the widgets show
 * the cleared state.
 */
package com.brivonia.wzhxl.utils

import android.content.Context
import android.util.Log
import app.box.BoxManager

class LogoutRefresh(
    private val isClear: Boolean,
    private val context: Context
) : () -> Unit {
    override fun invoke() {
        Log.e("Factory", "loginOut  ")
        // When isClear is set, the course, library book, Medi and farm boxes and the in-memory
        // learn list are emptied. No diary box is cleared here.
        if (isClear) {
            BoxManager.getAppWidgetCourseBox()?.removeAll()
            BoxManager.getLibraryBookBox()?.removeAll()
            BoxManager.getMediWidgetBox()?.removeAll()
            BoxManager.getFarmBox()?.removeAll()
            ExtendAppWidget.listLearn.clear()
        }
        // These refreshes run whether or not anything was cleared.
        ExtendAppWidget.updateLearnData(context)
        ExtendAppWidget.updateWidgetBook(context)
        ExtendAppWidget.updateWidgetMedi(context)
        ExtendAppWidget.updateWidgetDiary(context)
        ExtendAppWidget.updateWidgetFarm(context)
    }
}
