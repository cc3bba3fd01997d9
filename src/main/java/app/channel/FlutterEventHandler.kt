/*
 * Handles the "post_event" method call from Flutter by reading an argument map and dispatching on
 * its "flutter_event" key. Price updates and tag list changes are re-posted on the default
 * EventBus, a bank card string is written into the current user info, and price type 3 turns off
 * the reply dialog. Any other method name leaves the result untouched and returns false.
 */
package app.channel

import user.UserManager
import app.dialog.replymoney.ReplyToMakeMoneyDialogHelper
import app.keyboard.JsonConverter
import app.user.tag.UserTagListUpdateEvent
import com.drarirel.veltania.appbase.biz.user.UserTagItem
import org.greenrobot.eventbus.EventBus
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import event.UserPriceUpdateEvent

class FlutterEventHandler : MethodCallHandler {

    override fun handle(call: MethodCall, result: MethodChannel.Result): Boolean {
        if (call.method == "post_event") {
            // Unchecked cast; the later value casts throw if a key is missing or holds another
            // type.
            val data = call.arguments as Map<String, Any>
            when (data["flutter_event"]) {
                "user_price_update" -> {
                    val postType = data["type"] as Int
                    // Type values other than 1 and 3 do nothing here but still get a success reply
                    // below.
                    when (postType) {
                        1 -> {
                            //用户价格更新
                            val event = UserPriceUpdateEvent()
                            EventBus.getDefault().post(event)
                        }

                        3 -> {
                            //关闭回复赚钱
                            ReplyToMakeMoneyDialogHelper.INSTANCE.disableReplyDialog()
                        }
                    }
                }

                "user_info_update" -> {
                    val type = data["type"] as String
                    if (type == "bank_card") {
                        val bankCard = data["bank_card"] as String
                        // If there is no current user info, the card string is dropped.
                        UserManager.getUserInfo()?.updateBankCard(bankCard)
                    }
                }

                "user_tag_updated" -> {
                    val max = data["max"] as Int
                    val type = data["tag_type"] as Int
                    val tagsJson = data["tags"] as String
                    // tags stays null when fromJson yields null, and the event carries that null.
                    val tags = JsonConverter.fromJson(tagsJson, Array<UserTagItem>::class.java)?.toList()
                    EventBus.getDefault().post(
                        UserTagListUpdateEvent(type, max, tags)
                    )
                }
            }

            // Reached for every post_event, including unknown event names, so Flutter receives
            // true in each of those cases.
            result.success(true)
            return true
        }
        return false
    }
}
