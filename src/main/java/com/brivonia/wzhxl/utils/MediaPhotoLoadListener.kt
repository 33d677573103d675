/*
 * Glide listener for the Medi photo. It sets the loaded bitmap into the widget's RemoteViews and
 * pushes the update. Bitmaps over 100 KiB are first scaled, using the shared size Ref for both
 * sides.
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
import kotlin.jvm.internal.Ref

class MediaPhotoLoadListener(
    private val size: Ref.IntRef,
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
        // Passing size.element as both width and height asks for a square. With size 200, a 600 by
        // 400 photo (960000 bytes) is scaled toward 200 by 200.
        val compressImage =
            if (resource.allocationByteCount > 100 * 1024) scaleImgByMatrix(resource, 100, size.element, size.element) else resource
        views.setImageViewBitmap(R.id.img_meda_photo, compressImage)
        ExtendAppWidget.getAppWidgetManager().updateAppWidget(componentName, views)
        // True stops Glide from also applying the bitmap to the target.
        return true
    }

    /**
     * False keeps Glide's default failure handling.
     */
    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Bitmap>,
        isFirstResource: Boolean
    ): Boolean = false

}
