package com.brivonia.wzhxl.module_chat.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.Shader
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.security.MessageDigest

/**
 * Rounds a picture's corners, each with its own radius (top-left, top-right, bottom-right,
 * bottom-left); cornerType keeps only the top or bottom ones.
 */
class CornersTransformation(
    context: Context,
    private val topLeft: Int,
    private val topRight: Int,
    private val bottomRight: Int,
    private val bottomLeft: Int,
    private val cornerType: CornerType = CornerType.ALL
) : BitmapTransformation() {

    enum class CornerType { ALL, TOP, BOTTOM }

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        val width = toTransform.width
        val height = toTransform.height
        val result = pool.get(width, height, Bitmap.Config.ARGB_8888)
        result.setHasAlpha(true)
        val top = cornerType != CornerType.BOTTOM
        val bottom = cornerType != CornerType.TOP
        val radii = floatArrayOf(
            if (top) topLeft.toFloat() else 0f, if (top) topLeft.toFloat() else 0f,
            if (top) topRight.toFloat() else 0f, if (top) topRight.toFloat() else 0f,
            if (bottom) bottomRight.toFloat() else 0f, if (bottom) bottomRight.toFloat() else 0f,
            if (bottom) bottomLeft.toFloat() else 0f, if (bottom) bottomLeft.toFloat() else 0f
        )
        val path = Path().apply { addRoundRect(RectF(0f, 0f, width.toFloat(), height.toFloat()), radii, Path.Direction.CW) }
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            shader = BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        }
        Canvas(result).drawPath(path, paint)
        return result
    }

    private val key get() = "CornersTransformation($topLeft,$topRight,$bottomRight,$bottomLeft,$cornerType)"

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update(key.toByteArray(CHARSET))
    }

    override fun equals(other: Any?) = other is CornersTransformation && other.key == key

    override fun hashCode() = key.hashCode()
}
