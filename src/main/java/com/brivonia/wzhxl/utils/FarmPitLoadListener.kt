/*
 * Glide listener for the farm pit image. It sets the loaded bitmap into the widget's RemoteViews
 * and pushes the update. It first scales the bitmap when the byte total from the shared Ref passes
 * 100 KiB. It logs the byte sizes before and after, so a maintainer can see whether scaling
 * happened.
 */
package com.brivonia.wzhxl.utils

import android.content.ComponentName
import android.graphics.Bitmap
import android.widget.RemoteViews
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.brivonia.wzhxl.R
import com.melrenia.des.utils.LogUtils
import com.melrenia.des.utils.scaleImgByMatrix
import com.melrenia.des.utils.toIntOrZero
import kotlin.jvm.internal.Ref

class FarmPitLoadListener(
    private val usedBytes: Ref.IntRef,
    private val width: Ref.IntRef,
    private val height: Ref.IntRef,
    private val views: RemoteViews,
    private val componentName: ComponentName
) : RequestListener<Bitmap> {

    override fun onResourceReady(
        resource: Bitmap,
        model: Any,
        target: Target<Bitmap>?,
        dataSource: DataSource,
        isFirstResource: Boolean
    ): Boolean {
        // For example, usedBytes 80000 plus an allocation of 30000 gives 110000, above 102400, so
        // the bitmap is scaled to the Ref width and height.
        val size = usedBytes.element + resource.allocationByteCount.toIntOrZero()
        LogUtils.logd("${ExtendAppWidget.TAG} updateWidgetFarm onResourceReady allocationByteCount=${resource.allocationByteCount} resultSize=$size compressImage")
        val compressImage =
            if (size > 100 * 1024) scaleImgByMatrix(resource, 100, width.element, height.element) else resource
        views.setImageViewBitmap(R.id.img_farm_pit, compressImage)
        ExtendAppWidget.getAppWidgetManager().updateAppWidget(componentName, views)
        // Logs the size of the bitmap that was actually set, which is smaller than the first log
        // only when scaling ran.
        LogUtils.logd("${ExtendAppWidget.TAG} updateWidgetFarm onResourceReady compressImage allocationByteCount=${compressImage?.allocationByteCount} compressImage")
        // True marks the resource as consumed, so Glide does not also apply it to the target.
        return true
    }

    /**
     * False lets Glide go on with its default failure handling.
     */
    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Bitmap>,
        isFirstResource: Boolean
    ): Boolean = false
}
