package app.keyboard

import com.google.gson.Gson
import com.google.gson.JsonParseException

/** JSON to and from objects with one shared Gson. Bad or empty JSON reads as null. */
object JsonConverter {

    @JvmField
    val instance: JsonConverter = this

    private val gson = Gson()

    fun toJson(obj: Any?): String? {
        if (obj == null) {
            return null
        }
        return gson.toJson(obj)
    }

    fun <T> fromJson(json: String?, cls: Class<T>): T? {
        if (json.isNullOrEmpty()) {
            return null
        }
        return try {
            gson.fromJson(json, cls)
        } catch (e: JsonParseException) {
            null
        }
    }
}
