package upload

/** Told how far a file of a multipart upload has gone: progress 0-100 and the file's path. */
abstract class ProgressListener {
    abstract fun onProgress(progress: Int, path: String)
}
