package gift3;

import android.view.View;

import com.drarirel.veltania.appbase.biz.gift.pojo.GiftInfo;
import com.drarirel.veltania.appbase.biz.gift.pojo.LuckyGiftLotteryResp;

/**
 * 幸运礼物视图接口
 * <p>
 * 定义礼物中奖结果展示界面的核心功能：
 * 1. 显示礼物抽奖结果
 * 2. 事件监听管理
 * 3. 视图获取
 */
public interface LuckyGiftView {
    /**
     * 显示抽奖结果
     *
     * @param giftInfo 礼物信息
     * @param resp     抽奖响应结果
     */
    void showLotteryResult(GiftInfo giftInfo, LuckyGiftLotteryResp resp);

    /**
     * 获取视图对象
     *
     * @return 幸运礼物视图
     */
    View getLayout();

    /**
     * 设置幸运礼物监听器
     *
     * @param listener 监听器实现
     */
    void setListener(LuckyGiftListener listener);
}
