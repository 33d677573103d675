package com.brivonia.login_ali.setting

import android.content.Context
import com.bumptech.glide.Glide
import com.melrenia.des.utils.FileSizeUtil
import com.melrenia.des.utils.newThread

/** The size of the image (Glide) disk cache, as the settings screens show it. */
internal fun imageCacheSize(context: Context): String =
    FileSizeUtil.FormetFileSize(Glide.getPhotoCacheDir(context)?.walkTopDown()?.filter { it.isFile }?.sumOf { it.length() } ?: 0L)

/** Clears the image cache: memory at once (main thread), disk on a worker thread (the settings screens of login and meditation). */
internal fun cleanImageCache(context: Context) {
    Glide.get(context).clearMemory()
    val app = context.applicationContext
    newThread { Glide.get(app).clearDiskCache() }
}
