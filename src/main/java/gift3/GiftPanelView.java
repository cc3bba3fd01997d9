package gift3;

import android.view.View;

import com.drarirel.veltania.appbase.biz.gift.pojo.GiftInfo;

import java.util.List;

/**
 * 礼物面板视图接口
 * <p>
 * 定义礼物选择面板的核心功能接口，包括：
 * 1. 面板的显示
 * 2. 礼物列表管理
 * 3. 礼物选择状态管理
 * 4. 错误提示
 * 5. 事件监听
 */
public interface GiftPanelView {

    /**
     * 显示礼物面板
     */
    void show();

    /**
     * 刷新面板数据
     */
    void refresh();

    /**
     * 销毁面板资源
     */
    void onDestroy();

    /**
     * 设置礼物数据列表
     *
     * @param list 礼物信息列表
     */
    void setGiftList(List<GiftInfo> list);

    /**
     * 显示选中的礼物信息
     *
     * @param info 选中的礼物信息
     */
    void showSelectedGift(GiftInfo info);

    /**
     * 显示错误提示
     *
     * @param title      错误标题
     * @param errMessage 错误信息
     */
    void showError(String title, String errMessage);

    /**
     * 获取礼物面板布局视图
     *
     * @return 面板布局对象
     */
    View getLayout();

    /**
     * 设置礼物面板监听器
     *
     * @param listener 监听器实现
     */
    void setListener(GiftPanelListener listener);

    /**
     * 通知礼物面板选中的礼物已更新
     */
    void onGiftSelected(GiftInfo info);
}
