package text

import android.graphics.Color

/** Null-safe string checks and parsing. */
object StringUtils {
    @JvmStatic
    fun isEmpty(text: CharSequence?): Boolean = text.isNullOrEmpty()

    @JvmStatic
    fun isNotEmpty(text: CharSequence?): Boolean = !text.isNullOrEmpty()

    @JvmStatic
    fun isNotBlank(text: CharSequence?): Boolean = !text.isNullOrBlank()

    /** [color] as "#RRGGBB"/"#AARRGGBB", or [defaultColor] when it is empty or malformed. */
    @JvmStatic
    fun parseColor(color: String?, defaultColor: Int): Int =
        if (color.isNullOrEmpty()) defaultColor else try {
            Color.parseColor(color)
        } catch (e: IllegalArgumentException) {
            defaultColor
        }

    @JvmStatic
    fun parseLongOrDefault(value: String?, defaultValue: Long): Long = value?.trim()?.toLongOrNull() ?: defaultValue
}

/** Blank and empty checks for Java callers. */
object StringExt {
    @JvmStatic
    fun isBlank(text: CharSequence?): Boolean = text.isNullOrBlank()

    @JvmStatic
    fun isEmpty(text: CharSequence?): Boolean = text.isNullOrEmpty()
}

fun CharSequence?.hasContent(): Boolean = !isNullOrEmpty()

fun CharSequence?.isNotEmptyText(): Boolean = !isNullOrEmpty()

fun CharSequence?.isNullString(): Boolean = isNullOrEmpty()

/** False for null, empty and whitespace-only text. */
fun CharSequence?.isValid(): Boolean = !isNullOrBlank()
