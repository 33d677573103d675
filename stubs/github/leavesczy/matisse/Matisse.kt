// Stand-in for Matisse (github.leavesczy.matisse), the media picker: picks images and videos through the system's document picker.
package github.leavesczy.matisse

import android.app.Activity
import android.content.ClipData
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Parcelable
import androidx.activity.result.contract.ActivityResultContract
import kotlinx.parcelize.Parcelize
import java.net.URLConnection

@Parcelize
data class Matisse(
    val maxSelectable: Int = 1,
    val imageEngine: ImageEngine,
    val mediaType: MediaType,
    val singleMediaType: Boolean = false,
    val mediaFilter: MediaFilter? = null
) : Parcelable

interface ImageEngine : Parcelable

@Parcelize
class GlideImageEngine : ImageEngine

sealed class MediaType(val mimeTypes: Array<String>) : Parcelable {
    @Parcelize
    object ImageOnly : MediaType(arrayOf("image/*"))

    @Parcelize
    object VideoOnly : MediaType(arrayOf("video/*"))

    @Parcelize
    object ImageAndVideo : MediaType(arrayOf("image/*", "video/*"))
}

interface MediaFilter : Parcelable {
    fun ignoreMedia(mediaResource: MediaResource): Boolean

    fun selectMedia(mediaResource: MediaResource): Boolean
}

@Parcelize
data class MediaResource(val uri: Uri, val path: String, val name: String, val mimeType: String) : Parcelable {
    val isVideo: Boolean get() = mimeType.startsWith("video/")
}

/** Launches the picker for a Matisse request; the result is the picked media, or null when cancelled. */
class MatisseContract : ActivityResultContract<Matisse, List<MediaResource>?>() {
    private var request: Matisse? = null
    private var context: Context? = null

    override fun createIntent(context: Context, input: Matisse): Intent {
        request = input
        this.context = context.applicationContext
        // Opens the system picker rather than Matisse's own gallery screen, so imageEngine and
        // singleMediaType have no effect here.
        return Intent(Intent.ACTION_GET_CONTENT)
            .addCategory(Intent.CATEGORY_OPENABLE)
            .setType(if (input.mediaType.mimeTypes.size == 1) input.mediaType.mimeTypes[0] else "*/*")
            .putExtra(Intent.EXTRA_MIME_TYPES, input.mediaType.mimeTypes)
            .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, input.maxSelectable > 1)
    }

    override fun parseResult(resultCode: Int, intent: Intent?): List<MediaResource>? {
        if (resultCode != Activity.RESULT_OK || intent == null) return null
        val uris = mutableListOf<Uri>()
        val clip: ClipData? = intent.clipData
        if (clip != null) for (i in 0 until clip.itemCount) uris.add(clip.getItemAt(i).uri)
        else intent.data?.let { uris.add(it) }
        // Only ignoreMedia is applied, and only after picking; selectMedia, which marks items as
        // pre-selected in Matisse, is never called.
        val filter = request?.mediaFilter
        // Picks past maxSelectable are cut from the end of the list.
        return uris.map {
            // A picked file: path is its own path (callers compress and upload from it), its type from its name.
            MediaResource(it, if (it.scheme == "file") it.path ?: "" else it.toString(), it.lastPathSegment ?: "",
                context?.contentResolver?.getType(it) ?: URLConnection.guessContentTypeFromName(it.lastPathSegment) ?: "")
        }.filter { filter?.ignoreMedia(it) != true }.take(request?.maxSelectable ?: Int.MAX_VALUE)
    }
}
