/*
 * Glide listener that puts a loaded book cover into a widget's RemoteViews and pushes the update
 * to the widget. The width, height and byte total are read from the shared Ref boxes when the
 * callback runs, not when the listener is built.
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
import com.melrenia.des.utils.toIntOrZero
import kotlin.jvm.internal.Ref

class BookPhotoLoadListener(
    private val usedBytes: Ref.IntRef,
    private val width: Ref.IntRef,
    private val height: Ref.IntRef,
    private val views: RemoteViews,
    private val componentName: ComponentName,
) : RequestListener<Bitmap> {
    override fun onResourceReady(
        resource: Bitmap,
        model: Any,
        target: Target<Bitmap>?,
        dataSource: DataSource,
        isFirstResource: Boolean
    ): Boolean {
        // Adds the bytes already counted to this bitmap's allocation. For example, 60000 plus
        // 50000 gives 110000, which is above 102400, so the cover is scaled to the Ref width and
        // height.
        val size = usedBytes.element + resource.allocationByteCount.toIntOrZero()
        val compressImage =
            if (size > 100 * 1024) scaleImgByMatrix(resource, 100, width.element, height.element) else resource
        views.setImageViewBitmap(R.id.img_book_photo, compressImage)
        ExtendAppWidget.getAppWidgetManager().updateAppWidget(componentName, views)
        // Returning true tells Glide the result was handled here, so Glide does not also set it on
        // the target.
        return true
    }

    /**
     * Returning false lets Glide's normal failure handling run, so the widget keeps its current
     * image.
     */
    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Bitmap>,
        isFirstResource: Boolean
    ): Boolean = false
}
