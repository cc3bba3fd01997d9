/*
 * Sends report requests through HttpMaster from one shared instance. submitReport builds a
 * ReportSubmitRequest from the category, an optional subcategory and the report details, and
 * fetchReportList asks for the category list of a source. Each request is paired with a nested
 * DataCallback that logs the outcome and forwards it to the caller's ResultCallback. Submission
 * also shows a toast or an error message and passes on a Boolean, while the list result is handed
 * through as received. submitReport$default fills in omitted trailing arguments before delegating
 * to submitReport.
 */
package report;

import app.report.ReportCategoryRequest;
import app.report.ReportSubmitRequest;
import app.response.ResultCallback;
import app.network.callback.DataCallback;
import cn.com.dranelix.network.CachePolicy;
import cn.com.dranelix.network.DataFrom;
import cn.com.dranelix.network.HttpMaster;
import cn.com.dranelix.network.respon.HttpErrorRsp;

import com.drarirel.veltania.mix.R;
import com.drarirel.veltania.mix.api.report.ReportCategoryItemData;
import com.dorrolia.baseutil.log.FMLog;

import app.system.HttpErrorUtil;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import toast.ToastUtils;

public final class ReportModel {
    /**
     * ReportReasonDialog and ReportViewModel both submit through this single instance.
     */
    public static final ReportModel INSTANCE = new ReportModel();

    /**
     * subCategory and callback may be null. The other reference parameters are checked below and
     * fail at once with an exception naming the parameter. uid is sent as its decimal string, so
     * 42 becomes "42".
     */
    public final void submitReport(String source, ReportCategoryItemData reportItem, ReportCategoryItemData subCategory, long uid, String targetId, String content, String phone, List<String> pictures, ResultCallback<Boolean> callback) {
        Intrinsics.checkNotNullParameter(source, "source");
        Intrinsics.checkNotNullParameter(reportItem, "reportItem");
        Intrinsics.checkNotNullParameter(targetId, "targetId");
        Intrinsics.checkNotNullParameter(content, "content");
        Intrinsics.checkNotNullParameter(phone, "phone");
        Intrinsics.checkNotNullParameter(pictures, "pictures");
        FMLog.INSTANCE.debug("ReportModel", "source=" + source + ", category=" + reportItem + ", uid=" + uid + ", content=" + content + " pictures=" + pictures);
        String categoryName = reportItem.getName();
        String subCategoryName;
        // A missing subcategory, or one whose name is null, is sent as an empty string, so the
        // request carries a non-null subcategory name.
        if (subCategory == null || (subCategoryName = subCategory.getName()) == null) {
            subCategoryName = "";
        }
        ReportSubmitRequest request = new ReportSubmitRequest(source, categoryName, subCategoryName, String.valueOf(uid), targetId, content, phone, pictures);
        // The outcome arrives later in SubmitCallback, which tests for a null caller callback
        // before using it.
        HttpMaster.INSTANCE.request(request, CachePolicy.CACHE_PRIORITY, new SubmitCallback(callback));
    }

    public final void fetchReportList(String source, ResultCallback<List<ReportCategoryItemData>> listener) {
        Intrinsics.checkNotNullParameter(source, "source");
        Intrinsics.checkNotNullParameter(listener, "listener");
        FMLog.INSTANCE.debug("ReportModel", "getReportList");
        ReportCategoryRequest request = new ReportCategoryRequest(source);
        ReportListCallback reportCallback = new ReportListCallback(listener);
        // The list uses the same cache-first policy as submission, and the outcome reaches
        // listener through ReportListCallback.
        HttpMaster.INSTANCE.request(request, CachePolicy.CACHE_PRIORITY, reportCallback);
    }

    /**
     * Adapts the untyped DataCallback to a typed list result. fetchReportList checks listener
     * before building this, which is why onFail calls it with no null test.
     */
    public static final class ReportListCallback implements DataCallback {

        public final ResultCallback<List<ReportCategoryItemData>> callback;

        public ReportListCallback(ResultCallback<List<ReportCategoryItemData>> callback) {
            this.callback = callback;
        }

        @Override
        public void onFail(final DataFrom from, final HttpErrorRsp rsp) {
            // rsp may be null, and then the log shows null for both code and message instead of
            // failing.
            FMLog.INSTANCE.info("ReportModel", "getReportList failed code:" + (rsp != null ? Integer.valueOf(rsp.code) : null) + " msg:" + (rsp != null ? rsp.message : null));
            // No list exists on failure, so null is passed as the result alongside the error.
            this.callback.onError(null, rsp);
        }

        @Override
        public void onData(DataFrom from, Object data) {
            // The payload is cast to a raw List without checking its elements, so a payload that
            // is not a List throws ClassCastException here.
            onReportListLoaded(from, (List) data);
        }

        public void onReportListLoaded(DataFrom from, List<ReportCategoryItemData> data) {
            FMLog.INSTANCE.debug("ReportModel", "getReportList success:" + data);
            ResultCallback.DefaultImpls.onSuccess(this.callback, data);
        }

    }

    /**
     * Turns a submission outcome into user feedback plus a Boolean: false on failure and true on
     * success.
     */
    public static final class SubmitCallback implements DataCallback<Object> {

        public final ResultCallback<Boolean> callback;

        public SubmitCallback(ResultCallback<Boolean> callback) {
            this.callback = callback;
        }

        @Override
        public void onFail(DataFrom from, HttpErrorRsp rsp) {
            FMLog.INSTANCE.debug("ReportModel", "report failed code:" + rsp);
            // Shows an error for rsp together with the submit-failed string resource before the
            // caller is told.
            HttpErrorUtil.INSTANCE.showError(rsp, R.string.report_data_submit_failed);
            ResultCallback<Boolean> resultCallback = this.callback;
            // The callback can be omitted through submitReport$default, which sets it to null, so
            // it is tested first.
            if (resultCallback != null) {
                resultCallback.onError(Boolean.FALSE, rsp);
            }
        }

        @Override
        public void onData(DataFrom from, Object data) {
            FMLog.INSTANCE.debug("ReportModel", "report success:" + data);
            ToastUtils.showToastRes(R.string.report_data_submit_success);
            ResultCallback<Boolean> resultCallback = this.callback;
            if (resultCallback != null) {
                resultCallback.onSuccess(Boolean.TRUE);
            }
        }

    }

    /**
     * Mask bits choose which arguments take defaults: 4 sets subCategory to null, 0x40 sets phone
     * to empty, 0x80 sets pictures to an empty list, and 0x100 sets callback to null. For example,
     * mask 0x1C4 (0x100+0x80+0x40+4) keeps only the caller's source, category, uid, targetId and
     * content.
     */
    public static void submitReport$default(ReportModel reportModel, String source, ReportCategoryItemData category, ReportCategoryItemData subCategory, long uid, String targetId, String content, String phone, List pictures, ResultCallback callback, int mask, Object marker) {
        if ((mask & 4) != 0) {
            subCategory = (ReportCategoryItemData) null;
        }
        if ((mask & 0x40) != 0) {
            phone = "";
        }
        if ((mask & 0x80) != 0) {
            pictures = CollectionsKt.emptyList();
        }
        if ((mask & 0x100) != 0) {
            callback = (ResultCallback) null;
        }
        reportModel.submitReport(source, category, subCategory, uid, targetId, content, phone, pictures, callback);
    }
}
