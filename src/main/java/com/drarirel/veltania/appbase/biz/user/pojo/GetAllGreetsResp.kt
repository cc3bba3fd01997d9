/*
 * Holds greeting lists for text, image and audio, each of which may be null, with helpers that
 * pick one random entry of a kind or report that all three are absent or empty.
 */
package com.drarirel.veltania.appbase.biz.user.pojo

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class GetAllGreetsResp(
    @SerializedName("text") val text: List<GreetItemData>?,
    @SerializedName("img") val img: List<GreetItemData>?,
    @SerializedName("audio") val audio: List<GreetItemData>?
) : Serializable {

    fun getRandomAudioGreet(): GreetItemData? {
        // random() throws on an empty list, so the null-or-empty guard returns null instead; the
        // image and text pickers follow the same pattern.
        return if (audio.isNullOrEmpty().not()) {
            audio!!.random()
        } else {
            null
        }
    }

    fun getRandomImageGreet(): GreetItemData? {
        return if (img.isNullOrEmpty().not()) {
            img!!.random()
        } else {
            null
        }
    }

    fun getRandomTextGreet(): GreetItemData? {
        return if (text.isNullOrEmpty().not()) {
            text!!.random()
        } else {
            null
        }
    }

    fun isEmpty(): Boolean {
        return (text.isNullOrEmpty() && img.isNullOrEmpty() && audio.isNullOrEmpty())
    }
}
