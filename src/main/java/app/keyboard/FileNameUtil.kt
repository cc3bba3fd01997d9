package app.keyboard

/** The file name a path or url ends with, without query or fragment. */
object FileNameUtil {

    @JvmStatic
    fun getFileName(path: String?): String {
        if (path.isNullOrEmpty()) {
            return ""
        }
        val end = path.indexOfAny(charArrayOf('?', '#')).let { if (it < 0) path.length else it }
        val clean = path.substring(0, end)
        return clean.substring(clean.lastIndexOf('/') + 1)
    }

    @JvmStatic
    fun fileName(path: String?): String = getFileName(path)
}
