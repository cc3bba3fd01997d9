/*
 * Tells whether the status query parameter of a URL signals success.
 */
package app.system;

import com.dorrolia.baseutil.log.FMLog;

import app.util.UrlUtil;

public final class UrlStatusUtil {
    public static final UrlStatusUtil INSTANCE = new UrlStatusUtil();

    /**
     * 判断返回状态是否成功
     * @return status 参数为 0 时为 true.
     */
    public final boolean isStatusSuccess(String url) {
        if (url == null || url.length() == 0) {
            return false;
        }
        try {
            Integer status = UrlUtil.INSTANCE.getIntParam(url, "status");
            // A missing status counts as 1 and any exception counts as failure, so only an
            // explicit status=0 returns true.
            return (status != null ? status : 1) == 0;
        } catch (Exception e) {
            FMLog.INSTANCE.error("FLUrlUtils", "", e);
            return false;
        }
    }
}
