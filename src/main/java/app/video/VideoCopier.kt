package app.video

import android.content.Context
import android.net.Uri
import java.io.File

/** Copies a picked video (a content Uri) into a file the app can read by path. */
object VideoCopier {

    fun copyVideo(context: Context, uri: Uri, path: String) {
        context.contentResolver.openInputStream(uri)?.use { input ->
            File(path).outputStream().use { output -> input.copyTo(output) }
        }
    }
}
