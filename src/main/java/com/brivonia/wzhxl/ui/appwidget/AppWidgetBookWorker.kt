/*
 * WorkManager job that redraws the book widget through ExtendAppWidget.updateWidgetBook, using the
 * application context.
 */
package com.brivonia.wzhxl.ui.appwidget

import android.content.Context
import android.util.Log
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.brivonia.wzhxl.utils.ExtendAppWidget

class AppWidgetBookWorker(context: Context, workerParams: WorkerParameters) :Worker(context, workerParams){
    override fun doWork(): Result {
        Log.e("Worker", "checkWorkerBook doWork ")
        ExtendAppWidget.updateWidgetBook(applicationContext)
        // Success is returned unconditionally, so this method never asks WorkManager for a retry.
        return Result.success()
    }

}
