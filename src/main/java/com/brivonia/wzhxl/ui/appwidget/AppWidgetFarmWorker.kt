/*
 * WorkManager job that redraws the farm widget through ExtendAppWidget.updateWidgetFarm, using the
 * application context.
 */
package com.brivonia.wzhxl.ui.appwidget

import android.content.Context
import android.util.Log
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.brivonia.wzhxl.utils.ExtendAppWidget

class AppWidgetFarmWorker(context:Context, workerParams: WorkerParameters) :Worker(context, workerParams){
    override fun doWork(): Result {
        Log.e("Worker", "checkWorkerBook doWork ")
        ExtendAppWidget.updateWidgetFarm(applicationContext)
        // Always reports success, so no retry is requested from WorkManager.
        return Result.success()
    }

}
