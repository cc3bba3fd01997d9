package gift3;

import android.view.View;

import gift4.GiftListResponse;

/**
 * 礼物条视图接口定义
 * <p>
 * 定义礼物条模块的核心功能契约，包括：
 * - 礼物发送基础功能
 * - 连击礼物通知展示
 * - 礼物选择与选择状态管理
 * - 礼物特效展示
 * - 视图隐藏控制
 * - 事件监听设置
 */
public interface GiftBarView {

    /**
     * 设置目标用户/房间的IM ID
     * @param id IM目标ID
     */
    void setImId(String id);

    /**
     * 显示连击礼物通知
     * @param count    当前连击数量
     * @param name     礼物名称
     * @param isMine   是否为当前用户发送
     */
    void showComboNotice(long count, String name, boolean isMine);

    /**
     * 发送礼物请求
     */
    void sendGift(int count, long giftId, String targetId, String imId);

    /** 清空当前礼物选择状态 */
    void clearState();

    /** 隐藏礼物条视图 */
    void hide();

    /**
     * 展示礼物特效
     *
     * @param giftInfo 礼物信息
     */
    void showEffect(GiftListResponse giftInfo);

    /** 获取视图 */
    View getLayout();

    /** 获取当前选中的礼物信息 */
    Object getSelection();

    /**
     * 设置礼物选择监听器
     */
    void setListener(GiftSelectListener listener);
}
