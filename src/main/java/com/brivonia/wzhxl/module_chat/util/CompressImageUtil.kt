package com.brivonia.wzhxl.module_chat.util

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.io.File
import java.io.FileOutputStream

/**
 * Sizes of chat media: a picture or video fitted into a box (its aspect kept), scaled emoji bitmaps,
 * and a snapshot written to a file.
 */
object CompressImageUtil {

    /** width x height scaled down (or up) to fit reqWidth x reqHeight; null for a size that is not positive. */
    fun getReqestWH(reqWidth: Float, reqHeight: Float, width: Number, height: Number): Pair<Int, Int>? {
        val w = width.toFloat()
        val h = height.toFloat()
        if (w <= 0f || h <= 0f) return null
        val scale = minOf(reqWidth / w, reqHeight / h)
        return Pair((w * scale).toInt(), (h * scale).toInt())
    }

    /** The picture file's size (read from its header only) fitted into reqWidth x reqHeight. */
    fun getReqWH(path: String, reqWidth: Float, reqHeight: Float): Pair<Int, Int>? {
        val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(path, options)
        return getReqestWH(reqWidth, reqHeight, options.outWidth, options.outHeight)
    }

    fun getScaleBitmap(bitmap: Bitmap?, scale: Float): Bitmap? {
        if (bitmap == null || scale <= 0f) return bitmap
        val width = (bitmap.width * scale).toInt().coerceAtLeast(1)
        val height = (bitmap.height * scale).toInt().coerceAtLeast(1)
        return Bitmap.createScaledBitmap(bitmap, width, height, true)
    }

    /** Writes the bitmap as dir/name.jpg and returns that path. */
    fun bitmap2File(bitmap: Bitmap, dir: String, name: String): String {
        val folder = File(dir)
        if (!folder.exists()) folder.mkdirs()
        val file = File(folder, "$name.jpg")
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        return file.absolutePath
    }
}
