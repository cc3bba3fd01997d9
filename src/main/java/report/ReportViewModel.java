/*
 * Coordinates a report that may carry images. prepareReport stores the report fields, cancels
 * earlier uploads and starts one image upload per picture path, with this object as the listener.
 * Each upload success or failure re-checks all uploads. Once none is pending, the report is sent
 * through ReportModel with the collected image URLs, or false is posted if any upload failed.
 * Outcomes are posted as a Boolean to resultData and exposed read-only as result. prepareReport
 * and the upload callbacks touch the uploads list only while holding lock.
 */
package report;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.response.ResultCallback;

import cn.com.dranelix.fileloader.uploader.FileUploadData;
import cn.com.dranelix.network.respon.HttpErrorRsp;

import com.drarirel.veltania.mix.api.report.ReportCategoryItemData;
import com.dorrolia.baseutil.log.FMLog;

import fileloader.FileUploadHelper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import upload.FileUploadListener;

public final class ReportViewModel extends AndroidViewModel implements FileUploadListener {
    public static final Companion Companion = new Companion(null);
    private static final String TAG = "ReportViewModel";
    /**
     * This is the same object as resultData, handed out with the read-only LiveData type.
     */
    public final LiveData<Boolean> result;
    public final MutableLiveData<Boolean> resultData;
    public final List<FileUploadData> uploads;
    /**
     * Guards uploads, which prepareReport replaces and the upload callbacks scan.
     */
    public final Object lock;
    /**
     * mSource, mCategory and subCategory are set by prepareReport and read back in
     * submitWhenUploadsDone, where a missing source or category throws an uninitialized-property
     * exception.
     */
    public String mSource;
    public ReportCategoryItemData mCategory;
    public ReportCategoryItemData subCategory;
    public long uid;
    public String mContent;
    public String targetId;
    public String phone;

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    public ReportViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
        this.resultData = new MutableLiveData<>();
        this.result = this.resultData;
        this.uploads = new ArrayList();
        this.lock = new Object();
        // targetId and phone start empty, so submitWhenUploadsDone reads them with no
        // initialization check.
        this.targetId = "";
        this.phone = "";
    }

    public final LiveData<Boolean> getResult() {
        return this.result;
    }

    /**
     * 4 sets subCategory to null, 64 sets phone to empty and 128 sets pictures to an empty list.
     * For example, mask 196 (128+64+4) applies all three.
     */
    public static void prepareReport$default(ReportViewModel reportViewModel, String source, ReportCategoryItemData category, ReportCategoryItemData subCategory, long uid, String targetId, String content, String phone, List pictures, int mask, Object marker) {
        if ((mask & 4) != 0) {
            subCategory = (ReportCategoryItemData) null;
        }
        if ((mask & 64) != 0) {
            phone = "";
        }
        if ((mask & 128) != 0) {
            pictures = CollectionsKt.emptyList();
        }
        reportViewModel.prepareReport(source, category, subCategory, uid, targetId, content, phone, pictures);
    }

    public final void prepareReport(String source, ReportCategoryItemData category, ReportCategoryItemData subCategory, long uid, String id, String content, String phone, List<String> pictures) {
        Intrinsics.checkNotNullParameter(source, "source");
        Intrinsics.checkNotNullParameter(category, "category");
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(content, "content");
        Intrinsics.checkNotNullParameter(phone, "phone");
        Intrinsics.checkNotNullParameter(pictures, "pictures");
        // Fields are stored before any upload starts, so whichever callback finishes the last
        // upload finds them set.
        this.mSource = source;
        this.mCategory = category;
        this.subCategory = subCategory;
        this.uid = uid;
        this.mContent = content;
        this.targetId = id;
        this.phone = phone;
        synchronized (this.lock) {
            // Earlier uploads lose their listener and are flagged for destroy, then the list is
            // cleared, so a second prepareReport starts from a fresh set of uploads.
            Iterator<FileUploadData> it = this.uploads.iterator();
            while (it.hasNext()) {
                FileUploadData upload = it.next();
                upload.setListener(null);
                upload.setDestroy(true);
            }
            this.uploads.clear();
            Iterator<String> pictureIterator = pictures.iterator();
            while (pictureIterator.hasNext()) {
                String file = pictureIterator.next();
                // Each path gets an image upload reporting back to this object through onSuccess
                // or onFailed.
                FileUploadData data = FileUploadHelper.INSTANCE.createImageUpload(file, this);
                this.uploads.add(data);
            }
            Unit unit = Unit.INSTANCE;
        }
        // With no pictures the report goes out right away.
        if (pictures.isEmpty()) {
            submitReport(source, category, subCategory, uid, id, content, phone, pictures);
        }
    }

    /**
     * Start, progress and completion only delegate to the listener's shared defaults. The
     * submission check runs from onSuccess and onFailed.
     */
    @Override
    public void onStart(FileUploadData uploadData) {
        FileUploadListener.UploadListenerDefaults.defaultStart(this, uploadData);
    }

    @Override
    public void onProgress(int progress) {
        FileUploadListener.UploadListenerDefaults.defaultProgress(this, progress);
    }

    @Override
    public void onComplete(FileUploadData uploadData, String fileUrl, Map<String, ? extends Object> extra) {
        FileUploadListener.UploadListenerDefaults.defaultComplete(this, uploadData, fileUrl, extra);
    }

    @Override
    public void onFailed(FileUploadData uploadData, int code) {
        Intrinsics.checkNotNullParameter(uploadData, "uploadData");
        // A failed upload still runs the check, because it may be the last one to finish and then
        // leads to posting false.
        synchronized (this.lock) {
            submitWhenUploadsDone();
            Unit unit = Unit.INSTANCE;
        }
    }

    @Override
    public void onSuccess(FileUploadData uploadData, String respStr) {
        Intrinsics.checkNotNullParameter(uploadData, "uploadData");
        Intrinsics.checkNotNullParameter(respStr, "respStr");
        // Holding lock keeps this scan from overlapping with prepareReport replacing the list.
        synchronized (this.lock) {
            submitWhenUploadsDone();
            Unit unit = Unit.INSTANCE;
        }
    }

    // Submits once every upload has ended in status 2 or 4; any status 2 marks the report as failed.
    public final void submitWhenUploadsDone() {
        List<String> images = new ArrayList<>();
        Iterator<FileUploadData> it = this.uploads.iterator();
        boolean complete = true;
        boolean success = true;
        // With statuses 4, 4, 4 the scan ends complete and successful, and images holds three
        // URLs. With 4, 2, 4 it ends complete but unsuccessful. With 4 and any status other than 2
        // or 4, it returns early and waits for the next callback.
        while (it.hasNext()) {
            FileUploadData uploadData = it.next();
            if (uploadData.getStatus() != 2 && uploadData.getStatus() != 4) {
                complete = false;
            }
            if (uploadData.getStatus() == 2) {
                success = false;
            }
            if (uploadData.getStatus() == 4) {
                // Only uploads in status 4 add their response URL, in list order, which follows
                // the picture order given to prepareReport.
                images.add(uploadData.getRspUrl());
            }
        }
        if (!complete) {
            return;
        }
        FMLog.INSTANCE.debug(TAG, "checkUploadFinish success=" + success + ", complete=" + complete);
        // The check repeats on every callback, so the upload that finishes last triggers the
        // submission.
        if (success) {
            String source = this.mSource;
            // Throws when prepareReport has not stored a source yet. mCategory and mContent below
            // are checked the same way.
            if (source == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mSource");
                source = null;
            }
            ReportCategoryItemData category = this.mCategory;
            if (category == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mCategory");
                category = null;
            }
            ReportCategoryItemData subCategory = this.subCategory;
            long uid = this.uid;
            String targetId = this.targetId;
            String content = this.mContent;
            if (content == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mContent");
                content = null;
            }
            submitReport(source, category, subCategory, uid, targetId, content, this.phone, images);
        } else {
            // A failed upload skips the network request and posts false directly.
            this.resultData.setValue(false);
        }
    }

    /**
     * Serves both the no-picture path in prepareReport and the path after uploads. An error posts
     * its Boolean, false from SubmitCallback, to resultData through handleResult. Success goes
     * through handleSuccess to ResultCallback's default onSuccess.
     */
    public final void submitReport(String source, ReportCategoryItemData category, ReportCategoryItemData subCategory, long uid, String targetId, String content, String phone, List<String> pictures) {
        FMLog.INSTANCE.debug(TAG, "source=" + source + ", category=" + category + ", uid=" + uid + ", content=" + content + " pictures=" + pictures);
        ReportModel.INSTANCE.submitReport(source, category, subCategory, uid, targetId, content, phone, pictures, new ResultCallback<Boolean>() {
            @Override
            public void onError(Boolean result, HttpErrorRsp rsp) {
                // result is unboxed with no null test. SubmitCallback always passes Boolean.FALSE
                // here.
                handleResult(result.booleanValue(), rsp);
            }

            public void handleResult(boolean result, HttpErrorRsp rsp) {
                ReportViewModel.this.resultData.setValue(result);
            }

            public void handleSuccess(boolean result) {
                ResultCallback.DefaultImpls.onSuccess(this, Boolean.valueOf(result));
            }

            @Override
            public void onSuccess(Boolean obj) {
                handleSuccess(obj.booleanValue());
            }
        });
    }
}
