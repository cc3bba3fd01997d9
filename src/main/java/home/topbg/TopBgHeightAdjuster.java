/*
 * Sets the top background image's layout height from the app version code: 172 dp when it equals
 * 2, otherwise 260 dp, converted to pixels by DimenUtil.
 */
package home.topbg;

import com.dorrolia.baseui.widget.FMImageView;

import app.system.AppConfig;

import dimen.DimenUtil;

/**
 * 顶部背景高度调整器。
 */
public final class TopBgHeightAdjuster {

    public static final TopBgHeightAdjuster INSTANCE = new TopBgHeightAdjuster();

    /**
     * 根据配置值调整顶部背景图高度。
     *
     * @param ivTopBg 顶部背景图
     */
    public final void adjustTopBgHeight(FMImageView ivTopBg) {
        if (AppConfig.INSTANCE.getVersionCode() == 2) {
            ivTopBg.getLayoutParams().height = DimenUtil.dpToPx(172);
        } else {
            ivTopBg.getLayoutParams().height = DimenUtil.dpToPx(260);
        }
    }
}
