/*
 * Wraps each file in a request body that streams it in reads of up to 8192 bytes. After each read
 * is flushed, the body tells the listener the percentage of that file written so far. Every file
 * becomes its own part named "files" under its file name, so listeners tell files apart by path.
 */
package upload

import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okio.BufferedSink
import okio.source
import java.io.File

/** Builds the multipart body of a file upload: one "files" part a file, each reporting its progress. */
object UploadBodyFactory {

    fun createBody(files: List<File>, listener: ProgressListener?): MultipartBody {
        val builder = MultipartBody.Builder().setType(MultipartBody.FORM)
        files.forEach { file ->
            builder.addFormDataPart("files", file.name, ProgressFileBody(file, listener))
        }
        return builder.build()
    }

    private class ProgressFileBody(private val file: File, private val listener: ProgressListener?) : RequestBody() {
        override fun contentType(): MediaType? = "multipart/form-data".toMediaTypeOrNull()

        override fun contentLength(): Long = file.length()

        override fun writeTo(sink: BufferedSink) {
            val total = contentLength()
            var written = 0L
            file.source().use { source ->
                while (true) {
                    val read = source.read(sink.buffer, 8192)
                    if (read == -1L) break
                    written += read
                    sink.flush()
                    // The percentage is for this file alone: 20000 bytes read 8192 at a time
                    // report 40, then 81, then 100. A zero total gives 100 instead of dividing by
                    // zero.
                    val progress = if (total > 0) (written * 100 / total).toInt() else 100
                    listener?.onProgress(progress, file.absolutePath)
                }
            }
        }
    }
}
