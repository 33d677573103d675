/*
 * Glide listener for the Medi widget background. It checks only this bitmap's own allocation
 * against 100 KiB, with no running byte total. It scales without target dimensions, then sets the
 * image and pushes the RemoteViews to the widget.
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
import com.melrenia.des.utils.scaleImgByMatrix

class MediaBackgroundLoadListener(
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
        val compressImage =
            if (resource.allocationByteCount > 100 * 1024) scaleImgByMatrix(resource, 100) else resource
        views.setImageViewBitmap(R.id.img_meda_photo_bg, compressImage)
        ExtendAppWidget.getAppWidgetManager().updateAppWidget(componentName, views)
        // True tells Glide this listener consumed the bitmap.
        return true
    }

    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Bitmap>,
        isFirstResource: Boolean
    ): Boolean = false

}
