package app.antifraud

import com.google.gson.annotations.SerializedName

/**
 * The anti-fraud warning shown over the conversation list: the server's icon URL and text. Once the
 * icon is saved, extraText carries its local path.
 */
class AntiFraudWarnDialogItem(
    @SerializedName("icon")
    var icon: String? = null,
    @SerializedName("extraText")
    var extraText: String? = null,
) {
    override fun toString(): String = "AntiFraudWarnDialogItem(icon=$icon, extraText=$extraText)"
}
