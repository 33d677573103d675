/*
 * Opens the system installer for an APK file. The file is exposed as a FileProvider content URI
 * from Android N onward, and as a plain file URI on older releases.
 */
package apk

import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.content.FileProvider
import java.io.File

/** Hands a downloaded APK to the system installer. */
object ApkInstallUtil {

    /** The FileProvider authority the manifest declares for this app. */
    fun getAuthority(context: Context): String = context.packageName + ".fileprovider"

    /**
     * authority must match a FileProvider declared for the app, such as the value from
     * getAuthority.
     */
    fun install(context: Context, file: File, authority: String) {
        // NEW_TASK lets the activity start even when the context is not an Activity.
        val intent = Intent(Intent.ACTION_VIEW).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // From Android N, a file URI passed to another app throws. The installer therefore gets a
        // content URI plus a read grant.
        val uri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            FileProvider.getUriForFile(context, authority, file)
        } else {
            android.net.Uri.fromFile(file)
        }
        // This MIME type is what routes the intent to the package installer.
        intent.setDataAndType(uri, "application/vnd.android.package-archive")
        context.startActivity(intent)
    }
}
