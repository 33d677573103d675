/*
 * Glide listener that, when a tab image loads, scales its width to a fixed target height and
 * writes the result into maxWidth, which the tab can use to size the image. A failed load only
 * logs and leaves maxWidth as it was.
 */
package com.brivonia.wzhxl.ui.main.mainpager

import android.graphics.drawable.Drawable
import androidx.compose.runtime.MutableState
import androidx.fragment.app.FragmentActivity
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.brivonia.wzhxl.model.HomeMainPageConfigBean
import com.melrenia.des.utils.DensityUtil
import com.melrenia.des.utils.LogUtils
import com.melrenia.des.utils.toBooleanNonNull
import kotlin.jvm.internal.Ref

internal class ResourceSizeListener(
    private val index: Int,
    private val title: Ref.ObjectRef<HomeMainPageConfigBean>,
    private val maxWidth: MutableState<Float>,
    private val activity: FragmentActivity
) : RequestListener<Drawable> {
    override fun onResourceReady(
        resource: Drawable,
        model: Any,
        target: Target<Drawable>?,
        dataSource: com.bumptech.glide.load.DataSource,
        isFirstResource: Boolean
    ): Boolean {
        LogUtils.logd("onResourceReady  success ${maxWidth.readFloat()} ${index}:${title.element.name}")
        val intrinsicWidth = resource.intrinsicWidth
        val intrinsicHeight = resource.intrinsicHeight
        // heightType picks the target height: 50 dp when it converts to true, 20 dp otherwise.
        val dp = title.element.heightType.toBooleanNonNull().let {
            if (it) 50
            else 20
        }
        val originHeight = DensityUtil.dp2px(activity, dp.toFloat()).toFloat()

        // Both branches work out intrinsicWidth * originHeight / intrinsicHeight, keeping the
        // aspect ratio. Example: 50 dp at density 3 gives 150 px; a 600x300 image takes the shrink
        // branch, scale = 2, maxWidth = 300.
        if (originHeight < intrinsicHeight) {
            val scale = intrinsicHeight / originHeight
            maxWidth.writeFloat(intrinsicWidth / scale)
            LogUtils.logd("onResourceReady 缩小 $intrinsicWidth  $intrinsicHeight  maxWidth=${maxWidth.readFloat()} scale=${scale} ${index}:${title.element.name}")
        } else {
            val scale = originHeight / intrinsicHeight
            maxWidth.writeFloat(intrinsicWidth * scale)
            LogUtils.logd("onResourceReady 放大 $intrinsicWidth  $intrinsicHeight  maxWidth=${maxWidth.readFloat()} scale=${scale} ${index}:${title.element.name}")
        }

        // Returning false lets Glide go on to deliver the drawable to the target as usual.
        return false
    }

    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Drawable>,
        isFirstResource: Boolean
    ): Boolean {
        LogUtils.logd("onResourceReady  fail ${maxWidth.readFloat()} ${index}:${title.element.name}")
        // Returning false leaves Glide's normal failure handling to run.
        return false
    }
}
