package gift3;

import com.drarirel.veltania.appbase.biz.gift.pojo.GiftInfo;
import com.drarirel.veltania.appbase.biz.gift.pojo.LuckyGiftLotteryResp;

/**
 * 幸运礼物抽奖结果监听接口
 * <p>
 * 功能：提供礼物抽奖结果的回调通知机制
 */
public interface LuckyGiftListener {
    /**
     * 抽奖结果回调
     *
     * @param info 抽中的礼物信息
     * @param resp 抽奖结果响应
     */
    void onLotteryResult(GiftInfo info, LuckyGiftLotteryResp resp);
}
