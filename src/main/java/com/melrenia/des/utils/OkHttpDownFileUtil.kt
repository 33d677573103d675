/*
 * Downloads a URL synchronously with a new OkHttpClient and streams the body into the given file
 * path in 4 KB chunks. The call blocks the calling thread, so it must not run on the main thread.
 * A null or empty URL returns silently, a non-successful response writes no file, and exceptions
 * are toasted rather than rethrown.
 */
package com.melrenia.des.utils

import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import java.io.FileOutputStream
import java.io.InputStream

/**
 * 使用okhttp下载文件处理工具类
 */
object OkHttpDownFileUtil {
    fun downurl(http: String?, file: String) { //http为要下载的文件的链接，file为存放到本地的路径
        var `is`: InputStream?
        var fis: FileOutputStream? = null
        var response: Response? = null
        if (http == null) return
        try {
            // Returning inside try still runs finally, where both references are still null.
            if (http.isEmpty()) return
            val client = OkHttpClient()
            val request = Request.Builder().url(http).build()
            response = client.newCall(request).execute()
            // For a non-2xx status nothing is written and the target file is not created or
            // touched.
            if (response.isSuccessful) { // 下载成功
                `is` = response.body?.byteStream()
                if (`is` != null) {
                    // Opens the path for writing, creating it or truncating an existing file.
                    fis = FileOutputStream(file)
                    val buffer = ByteArray(1024 * 4)
                    var len = -1
                    // read returns the count filled or -1 at end; only len bytes are written
                    // because the last chunk is usually shorter than 4096.
                    while (`is`.read(buffer).also { len = it } != -1) {
                        fis.write(buffer, 0, len)
                    }
                    fis.also {
                        it.flush()
                        it.close()
                    }
                    `is`.also {
                        it.close()
                    }
                }
            }
        } catch (e: Exception) {
            e.toastException("OkHttpDownFileUtil 下载文件出错")
        } finally {
            // After a normal run the stream is already closed here, and closing a FileOutputStream
            // again has no effect; closing the response releases its connection even when the body
            // was not read.
            fis?.close()
            response?.close()
        }
    }
}
