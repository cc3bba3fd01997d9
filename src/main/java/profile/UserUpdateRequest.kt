/*
 * Builds a form of profile fields from the request's properties and sends it through
 * UserApi.updateUser; only non-null properties become entries, so the server receives just the
 * fields being changed.
 */
package profile

import app.user.blacklist.UserApi
import cn.com.dranelix.network.respon.HttpResponse
import request.BaseRequest
import retrofit2.Call
import userapi.UserUpdateResp

/**
 * Changes the fields of the user's profile that are set (not null); the others stay as they are.
 * Each field goes out under the name the user info carries it.
 */
class UserUpdateRequest(
    val uid: Long,
    val nickname: String? = null,
    val age: Int? = null,
    val height: Float? = null,
    val weight: Float? = null,
    val avatar: String? = null,
    val occupation: String? = null,
    val zodiacs: String? = null,
    val constellation: String? = null,
    val emotionalState: String? = null,
    val declaration: String? = null,
    val province: String? = null,
    val city: String? = null,
    val sincereUrl: String? = null,
    val sincereDuration: Int? = null,
    val income: String? = null,
) : BaseRequest<UserUpdateResp>() {

    override fun createCall(): Call<HttpResponse<UserUpdateResp>> {
        // A linked map keeps insertion order, so uid comes first and the other fields follow in
        // declaration order; uid is sent every time.
        val fields = linkedMapOf("uid" to uid.toString())
        // The nickname goes out under the key username.
        nickname?.let { fields["username"] = it }
        age?.let { fields["age"] = it.toString() }
        // Numbers are sent as their toString form: a height of 170f becomes "170.0", and an age of
        // 25 becomes "25".
        height?.let { fields["height"] = it.toString() }
        weight?.let { fields["weight"] = it.toString() }
        avatar?.let { fields["avatar"] = it }
        occupation?.let { fields["occupation"] = it }
        zodiacs?.let { fields["zodiacs"] = it }
        constellation?.let { fields["constellation"] = it }
        emotionalState?.let { fields["emotional_state"] = it }
        declaration?.let { fields["declaration"] = it }
        province?.let { fields["province"] = it }
        city?.let { fields["city"] = it }
        // sincereUrl and sincereDuration go out as audioSincere and audioSincereDuration.
        sincereUrl?.let { fields["audioSincere"] = it }
        sincereDuration?.let { fields["audioSincereDuration"] = it.toString() }
        income?.let { fields["income"] = it }
        // Returns an unexecuted Retrofit Call; nothing is sent until that call is executed.
        return getService(UserApi::class.java).updateUser(fields)
    }
}
