/*
 * WorkManager job that redraws the diary widget via ExtendAppWidget.updateWidgetDiary on the
 * application context, and reports success whenever that call returns.
 */
package com.brivonia.wzhxl.ui.appwidget

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.brivonia.wzhxl.utils.ExtendAppWidget

class AppWidgetDiaryWorker(context: Context, workerParams: WorkerParameters) :Worker(context, workerParams){
    override fun doWork(): Result {
        ExtendAppWidget.updateWidgetDiary(applicationContext)
        return Result.success()
    }

}
