package com.melrenia.des.utils

import android.content.ContentValues
import android.content.Context
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.util.Base64
import com.bumptech.glide.Glide
import com.melrenia.des.activity.BaseApplication
import java.io.File

/** Picture helpers of the H5 bridge: share transactions and saving pictures to the gallery. */
object ImageLoadUtil {

    /** A unique WeChat request transaction: the type (or "img") followed by the current millis. */
    fun buildTransaction(type: String?): String = (type ?: "img") + System.currentTimeMillis()

    /**
     * Writes the picture bytes into the gallery (Pictures/), as a png or jpeg by [png]. Returns
     * false when the gallery refused the entry.
     */
    fun saveToGallery(context: Context, bytes: ByteArray, png: Boolean): Boolean {
        val name = "IMG_" + System.currentTimeMillis() + if (png) ".png" else ".jpg"
        val values = ContentValues().apply {
            put(MediaStore.Images.Media.DISPLAY_NAME, name)
            put(MediaStore.Images.Media.MIME_TYPE, if (png) "image/png" else "image/jpeg")
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)
            } else {
                @Suppress("DEPRECATION")
                val dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                dir.mkdirs()
                put(MediaStore.Images.Media.DATA, File(dir, name).absolutePath)
            }
        }
        val uri = context.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values) ?: return false
        context.contentResolver.openOutputStream(uri)?.use { it.write(bytes) } ?: return false
        return true
    }
}

/**
 * Saves the picture this url names (a remote url, or inline base64 data) to the gallery off the
 * main thread; [onSaved] hears on the main thread whether it was stored. Failures are toasted.
 */
fun String.saveImg(context: Context?, onSaved: (Boolean) -> Unit) {
    val url = this
    val ctx = context ?: BaseApplication.getApplication()
    newThread {
        try {
            val bytes = if (url.contains("base64")) {
                Base64.decode(url.getBase64String(), Base64.DEFAULT)
            } else {
                Glide.with(BaseApplication.getApplication()).asFile().load(url).submit().get().readBytes()
            }
            val saved = ImageLoadUtil.saveToGallery(ctx, bytes, url.endsWith(".png", true))
            runOnUiThread { onSaved(saved) }
        } catch (e: Exception) {
            toastException(e, "保存图片出错")
            runOnUiThread { onSaved(false) }
        }
    }
}
