/*
 * Copies the content behind a Uri into a file through the application's content resolver, and
 * checks whether a file path exists on disk. The copy replaces any existing file and streams in
 * 4096-byte chunks. Errors are shown as toasts instead of being thrown.
 */
package com.melrenia.des.webview

import android.net.Uri
import com.melrenia.des.activity.BaseApplication
import com.melrenia.des.utils.toastException
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream

object ImageSaver {

    fun saveUriToFile(uri: Uri, destFile: File) {
        var inputStream: InputStream? = null
        var fos: FileOutputStream? = null
        try {
            inputStream = BaseApplication.getApplication().contentResolver.openInputStream(uri)
            // When the resolver returns null, nothing is written and no toast appears. An existing
            // destination file is also left in place.
            if (inputStream != null) {
                if (destFile.exists()) {
                    destFile.delete()
                }
                fos = FileOutputStream(destFile);
                val bytes = ByteArray(4096)
                var len: Int
                while (inputStream.read(bytes).also { len = it } != -1) {
                    fos.write(bytes, 0, len)
                }
            }
        } catch (e: Exception) {
            // Errors are shown as a toast and not rethrown. A partly written file is removed, so
            // callers can tell from the missing file that the save failed.
            if (fos != null) {
                destFile.delete()
            }
            toastException(e, "保存图片出错 1 ")
        } finally {
            try {
                // Flushing and syncing the descriptor push the bytes to storage before close. The
                // inner finally still runs close when sync throws.
                fos?.run {
                    try {
                        flush()
                        fd.sync()
                    } finally {
                        close()
                    }
                }
            } catch (e: Exception) {
                toastException(e, "保存图片出错 2 ")
            }
            try {
                inputStream?.close()
            } catch (e: Exception) {
                toastException(e, "保存图片出错 2 ")
            }
        }
    }

    /**
     * Null or empty paths count as missing without touching the file system.
     */
    fun isMissing(filepathCooldown: String?): Boolean {
        return if (filepathCooldown.isNullOrEmpty()) {
            true
        } else {
            !File(filepathCooldown).exists()
        }
    }

}
