/*
 * Declares the moments service: listing, reading, posting, deleting and liking moments and their
 * comments, notification lists and counts, tabs, and opening moment screens. Most calls report
 * back asynchronously through ResultCallback or ResultCallback2WithError. getMomentData and
 * momentFragmentName return a value directly, and postMoment returns a GalriDorTask in addition to
 * its callback. DefaultImpls supplies static helpers that replace chosen arguments with defaults
 * before calling the interface method. @Keep marks the interface so that code shrinking keeps it.
 */
package com.drarirel.veltania.moment.api;

import android.app.Activity;

import androidx.annotation.Keep;

import com.drarirel.veltania.moment.api.pojo.Moment;
import com.drarirel.veltania.moment.api.pojo.CyviLix;
import com.drarirel.veltania.moment.api.pojo.CyviLixListResp;
import com.drarirel.veltania.moment.api.pojo.MomentData;
import com.drarirel.veltania.moment.api.pojo.MomentListResp;
import com.drarirel.veltania.moment.api.pojo.MomentNotificationListResp;
import com.drarirel.veltania.moment.api.pojo.MomentTabInfo;
import com.dorrolia.framework.core.activity.BaseActivity;

import java.util.List;

import app.response.ResultCallback;
import app.response.ResultCallback2WithError;

import app.moment2.GalriDorTask;

import moment.events.MomentMediaDraft;

@Keep
public interface IMomentApiService {

    /**
     * In each helper, bit n of mask selects the parameter at position n (counting from zero) for
     * its default. A non-null marker always throws UnsupportedOperationException without calling
     * the service.
     */
    final class DefaultImpls {
        public static void getMomentList$default(IMomentApiService iMomentApiService, int listType, long pageId, String pageInfo, int pageSize, ResultCallback resultCallback, int mask, Object marker) {
            if (marker == null) {
                // Bit 2 is pageId, the second parameter. For example, mask 2 with pageId 99 calls
                // getMomentList(listType, 0, pageInfo, pageSize, callback). No other bit is
                // checked, so every other argument is passed through as given.
                if ((mask & 2) != 0) {
                    pageId = 0;
                }
                iMomentApiService.getMomentList(listType, pageId, pageInfo, pageSize, resultCallback);
                return;
            }
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getMomentList");
        }

        public static void getMomentNotificationNum$default(IMomentApiService iMomentApiService, ResultCallback resultCallback, int mask, Object marker) {
            if (marker == null) {
                // Bit 1 is the only parameter, the callback. Setting it passes null to
                // getMomentNotificationNum.
                if ((mask & 1) != 0) {
                    resultCallback = null;
                }
                iMomentApiService.getMomentNotificationNum(resultCallback);
                return;
            }
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getMomentNotificationNum");
        }

        public static void likeMoment$default(IMomentApiService iMomentApiService, long momentId, int idRoomType, boolean isLike, ResultCallback2WithError resultCallback2WithError, int mask, Object marker) {
            if (marker == null) {
                // Bit 4 is the third parameter, isLike. For example, mask 4 with isLike false
                // still calls likeMoment(momentId, idRoomType, true, callback).
                if ((mask & 4) != 0) {
                    isLike = true;
                }
                iMomentApiService.likeMoment(momentId, idRoomType, isLike, resultCallback2WithError);
                return;
            }
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: likeMoment");
        }
    }

    void deleteMoment(long momentId, ResultCallback<Boolean> callback);

    void deleteCyviLix(long momentId, long commentId, ResultCallback<Boolean> callback);

    void getCyviLixList(long momentId, int page, ResultCallback<CyviLixListResp> callback);

    MomentData getMomentData();

    void getMomentInfo(long momentId, ResultCallback<Moment> callback);

    void getMomentList(int listType, long pageId, String pageInfo, int pageSize, ResultCallback<MomentListResp> callback);

    void getMomentNotificationList(int page, ResultCallback<MomentNotificationListResp> callback);

    void getMomentNotificationNum(ResultCallback<Integer> callback);

    void getMomentTabs(ResultCallback<List<MomentTabInfo>> callback);

    /**
     * Here the like flag is an int, while likeMoment takes a boolean.
     */
    void likeComment(long commentId, int isLike, ResultCallback2WithError<Integer, Integer> callback);

    void likeMoment(long momentId, int idRoomType, boolean isLike, ResultCallback2WithError<Integer, Integer> callback);

    void likeCyviLix(long momentId, long commentId, int isLike, ResultCallback<Integer> callback);

    String momentFragmentName();

    void postComment(long momentId, long replyId, String content, ResultCallback<CyviLix> callback);

    /**
     * Unlike the other calls, the moment id here is a String. The returned GalriDorTask comes back
     * directly, and the posted Moment arrives through the callback.
     */
    GalriDorTask postMoment(String momentId, List<MomentMediaDraft> mediaList, String content, String topic, ResultCallback<Moment> callback);

    void toMomentInfo(BaseActivity activity, long momentId, Moment itemDataModel);

    void toPostMoment(Activity activity);
}
