/*
 * Records and reads whether the user agreed to the privacy dialog, as a boolean in CommonDBCache
 * under db_had_agree_privacy_dialog; an unset value reads as false. instance and INSTANCE are the
 * same object.
 */
package app.privacy;

import com.drarirel.veltania.appbase.R;
import com.dorrolia.baseutil.db.CommonDBCache;

/**
 * PrivacyAgreement
 */
public final class PrivacyAgreement {

    /**
     * 单例实例
     */
    public static final PrivacyAgreement instance = new PrivacyAgreement();
    public static final PrivacyAgreement INSTANCE = instance;

    /**
     * 隐私是否同意
     *
     * @return 返回布尔值
     */
    public static boolean isPrivacyAgreed() {
        return CommonDBCache.INSTANCE.getBoolean(R.string.db_had_agree_privacy_dialog, false);
    }

    /**
     * 标记隐私同意
     */
    public static void markPrivacyAgreed() {
        CommonDBCache.INSTANCE.put(R.string.db_had_agree_privacy_dialog, true);
    }
}
