package pathutil

import android.content.Context
import android.net.Uri
import android.provider.MediaStore

/** The file path behind a media content uri (its MediaStore DATA column), or the path of a file uri. */
object UriPathUtil {
    fun getPath(context: Context?, uri: Uri?): String? {
        uri ?: return null
        if (uri.scheme == "file") return uri.path
        context ?: return null
        return try {
            context.contentResolver.query(uri, arrayOf(MediaStore.MediaColumns.DATA), null, null, null)?.use {
                if (it.moveToFirst()) it.getString(0) else null
            }
        } catch (e: Exception) {
            null
        }
    }
}
