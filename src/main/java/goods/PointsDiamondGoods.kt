package goods

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * One entry of the points-to-diamonds exchange list: the points it costs and the diamonds it gives.
 */
data class PointsDiamondGoods(
    @SerializedName("goodsId") val goodsId: Long = 0,
    @SerializedName("points") val points: Int = 0,
    @SerializedName("diamonds") val diamonds: Int = 0,
    @SerializedName("give_diamonds") val giveDiamonds: Int = 0,
) : Serializable
