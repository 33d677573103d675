// Stand-in for the video compressor the chat uses on large videos: no transcoding engine here, start() copies the source to the target (size and frame rate are kept).
package video

import android.content.Context
import java.io.File

class VideoCompressor private constructor(private val context: Context) {
    private var source: String? = null
    private var target: String? = null
    private var width = 0
    private var height = 0
    private var frameRate = 0

    fun source(path: String?) = apply { source = path }
    fun target(path: String?) = apply { target = path }
    fun width(value: Int) = apply { width = value }
    fun height(value: Int) = apply { height = value }
    fun frameRate(value: Int) = apply { frameRate = value }

    /** Runs on the calling thread; the target exists afterwards when the source could be read. */
    fun start() {
        val from = File(source ?: return)
        val to = File(target ?: return)
        if (!from.isFile) return
        to.parentFile?.mkdirs()
        from.copyTo(to, overwrite = true)
    }

    companion object {
        fun create(context: Context) = VideoCompressor(context.applicationContext)
    }
}
