/*
 * After login, reloads the learn data, runs the learn data check, and then refreshes the Book,
 * Medi, Diary and Farm widgets in that order.
 */
package com.brivonia.wzhxl.utils

import android.content.Context

class LoginRefresh(private val context: Context) : () -> Unit {
    override fun invoke() {
        ExtendAppWidget.updateLearnData(context)
        ExtendAppWidget.checkLearnData()
        ExtendAppWidget.updateWidgetBook(context)
        ExtendAppWidget.updateWidgetMedi(context)
        ExtendAppWidget.updateWidgetDiary(context)
        ExtendAppWidget.updateWidgetFarm(context)
    }
}
