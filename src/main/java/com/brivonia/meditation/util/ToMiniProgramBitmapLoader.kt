/*
 * Turns an image reference into compressed bytes: an empty string uses the placeholder resource, a
 * string containing "base64" is decoded in place, and anything else loads through Glide.
 */
package com.brivonia.meditation.util

import android.graphics.BitmapFactory
import android.util.Base64
import com.bumptech.glide.Glide
import com.brivonia.meditation.R
import com.melrenia.des.activity.BaseApplication
import com.melrenia.des.utils.compressImage
import com.melrenia.des.utils.getBase64String

internal object ToMiniProgramBitmapLoader : (String) -> ByteArray {
    override fun invoke(it: String): ByteArray {
        val bitmap = if (it.isEmpty()) {
            BitmapFactory.decodeResource(
                BaseApplication.getApplication().resources,
                R.mipmap.ic_placeholder
            )
        } else if (it.contains("base64")) {
            val encode = Base64.decode(
                it.getBase64String(), Base64.DEFAULT
            )
            BitmapFactory.decodeByteArray(encode, 0, encode.size)
        } else {
            // submit().get() blocks the calling thread until loading ends, so this branch must not
            // run on the main thread.
            Glide
                .with(BaseApplication.getApplication())
                .asBitmap()
                .load(it).submit()
                .get()
        }
        return compressImage(
            bitmap,
            128,
            it.contains(".png")
        )
    }
}
