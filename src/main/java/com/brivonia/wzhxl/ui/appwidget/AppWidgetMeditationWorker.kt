/*
 * Background job that redraws the meditation widget through ExtendAppWidget.updateWidgetMedi with
 * the application context, then always reports success.
 */
package com.brivonia.wzhxl.ui.appwidget

import android.content.Context
import android.util.Log
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.brivonia.wzhxl.utils.ExtendAppWidget

class AppWidgetMeditationWorker(context: Context, workerParams: WorkerParameters) :
    Worker(context, workerParams) {
    override fun doWork(): Result {
        Log.e("Worker", "AppWidgetMeditationWorker createWork ")
        ExtendAppWidget.updateWidgetMedi(applicationContext)
        return Result.success()
    }

}
