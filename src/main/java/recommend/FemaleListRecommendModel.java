/*
 * Fetches recommended users once and shows them in a RecommendFemaleListDialog, then starts a call
 * for the user the viewer taps. requestRecommendFemaleList is guarded by hadRequest and hands a
 * non-empty result to showRecommendDialog. That method shows the dialog over the given activity or
 * the top activity. When in a call or unable to take a new call, it queues the list in
 * recommendCache instead. checkHadRecommendList later shows at most one queued list per call. The
 * dialog field tracks the open dialog and is cleared on dismiss or on EnterCallingPageEvent.
 */
package recommend;

import android.app.Activity;

import cn.com.dranelix.network.DataFrom;
import cn.com.dranelix.network.HttpMaster;
import cn.com.dranelix.network.respon.HttpErrorRsp;

import com.drarirel.veltania.call.api.ICallApiService;
import com.drarirel.veltania.call.api.pojo.CreateOrAnswerCallParam;
import com.dorrolia.baseui.dialog.FMVBBaseDialog;
import com.dorrolia.baseutil.log.FMLog;
import com.dorrolia.core.axis.Axis;

import app.activity.ActivityStackManager;
import app.call3.CallRuntime;

import app.network.callback.DataCallback;

import event.EnterCallingPageEvent;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import user.model.RecommendFemaleInfo;

/**
 * 弹窗展示推荐的女生列表，用户可点击弹窗发起通话
 * 当前不能展示时缓存列表，等待下次检查时再展示
 */
public final class FemaleListRecommendModel {
  public static final Companion Companion = new Companion(null);

  /**
   * Becomes true when a request starts and returns to false only on failure. At most one request
   * is in flight, and after a success no further requests are sent.
   */
  private boolean hadRequest;
  /**
   * Lists waiting to be shown, in arrival order. Index 0 is the oldest.
   */
  private final List<List<RecommendFemaleInfo>> recommendCache = new ArrayList();

  /**
   * The dialog currently open, or null. Only one is tracked at a time.
   */
  private RecommendFemaleListDialog dialog;

  public FemaleListRecommendModel() {
    // Registering here lets EventBus deliver EnterCallingPageEvent to onEnterCallingPage on the
    // main thread.
    EventBus.getDefault().register(this);
  }

  /**
   * Shows the oldest cached list only when no dialog is open, not in a call and a new call can be
   * received. Otherwise the cache is left for the next check.
   */
  public final void checkHadRecommendList(Activity act) {
    Intrinsics.checkNotNullParameter(act, "act");
    FMLog.INSTANCE.debug("FemaleListRecommendModel", "checkHadRecommendList cache=" + this.recommendCache.size());
    if (!this.recommendCache.isEmpty()) {
      if (this.dialog == null && !CallRuntime.INSTANCE.isInCall() && CallRuntime.INSTANCE.canReceiveNewCall()) {
        // The list is removed before it is shown, so it leaves the cache exactly once. The call
        // conditions were just checked, so showRecommendDialog shows this list rather than
        // queueing it again.
        showRecommendDialog(act, this.recommendCache.remove(0));
      }
    }
  }

  public final void requestRecommendFemaleList() {
    FMLog.INSTANCE.debug("FemaleListRecommendModel", "getRecommendFemaleList hadRequest=" + this.hadRequest);
    if (this.hadRequest) {
      return;
    }
    // Set before sending, so calls made while the request is pending return early.
    this.hadRequest = true;
    HttpMaster.INSTANCE.request(new RecommendFemaleListRequest(), new DataCallback<List<RecommendFemaleInfo>>() {
      @Override
      public void onFail(DataFrom from, HttpErrorRsp httpErrorRsp) {
        FMLog.INSTANCE.debug("FemaleListRecommendModel", "getRecommendFemaleList failed " + httpErrorRsp);
        // Resetting the flag lets a later call retry the request.
        FemaleListRecommendModel.this.hadRequest = false;
      }

      public void onData(DataFrom from, List<RecommendFemaleInfo> list) {
        FMLog.INSTANCE.debug("FemaleListRecommendModel", "getRecommendFemaleList success resp=" + (list == null ? null : Integer.valueOf(list.size())));
        FemaleListRecommendModel.this.hadRequest = true;
        boolean isEmpty = true;
        if (list != null) {
          if (!list.isEmpty()) {
            isEmpty = false;
          }
        }
        if (isEmpty) {
          return;
        }
        // A null activity makes showRecommendDialog fall back to the top activity.
        FemaleListRecommendModel.this.showRecommendDialog(null, list);
      }
    });
  }

  public final void showRecommendDialog(Activity activity, final List<RecommendFemaleInfo> list) {
    FMLog.INSTANCE.debug("FemaleListRecommendModel", "showRecommendDialog list=" + list.size() + ".");
    Activity topActivity;
    // An empty list is neither shown nor cached.
    if (list.isEmpty()) {
      return;
    }
    if (!CallRuntime.INSTANCE.isInCall()) {
      if (CallRuntime.INSTANCE.canReceiveNewCall()) {
        if (activity == null) {
          topActivity = ActivityStackManager.instance.getTopActivity();
          if (topActivity == null) {
            // With no top activity the method returns before caching, so this list is dropped.
            return;
          }
        } else {
          topActivity = activity;
        }
        RecommendFemaleListDialog recommendFemaleListDialog = new RecommendFemaleListDialog(topActivity, list, new Function2<FMVBBaseDialog, RecommendFemaleInfo, Unit>() {
          @Override
          public Unit invoke(FMVBBaseDialog dialog, RecommendFemaleInfo recommendUserInfo) {
            Intrinsics.checkNotNullParameter(dialog, "dialog");
            Intrinsics.checkNotNullParameter(recommendUserInfo, "info");
            Activity activity = ActivityStackManager.instance.getTopActivity();
            if (activity == null) {
              return Unit.INSTANCE;
            }

            RecommendFemaleListDialog recommendFemaleListDialog = FemaleListRecommendModel.this.dialog;
            if (recommendFemaleListDialog != null) {
              // Turning autoPlay off stops the banner. It also makes the dialog's call button
              // ignore further taps, so one dialog starts at most one call.
              recommendFemaleListDialog.setAutoPlay(false);
            }

            CreateOrAnswerCallParam param = new CreateOrAnswerCallParam("recommend_female_list_dialog", recommendUserInfo.getUid(), recommendUserInfo.getImId(), null, recommendUserInfo.getCallType(), 3, 0, true, false, false, null, 0L);
            ICallApiService service = Axis.Companion.getService(ICallApiService.class);
            if (service != null) {
              // If no ICallApiService is registered, no call is started and the dialog stays open
              // with its button disabled.
              service.createCall(activity, param);
            }
            return Unit.INSTANCE;
          }
        });
        recommendFemaleListDialog.setOnDismissListener(dialogInterface -> {
          FMLog.INSTANCE.debug("FemaleListRecommendModel", "dialog dismiss");
          // Clearing the field lets checkHadRecommendList show the next cached list.
          FemaleListRecommendModel.this.dialog = null;
        });
        recommendFemaleListDialog.show();
        // Assigned after show(). The dismiss listener above sets this field back to null.
        this.dialog = recommendFemaleListDialog;
        return;
      }
    }
    // Reached only when a call is in progress or a new call cannot be received.
    this.recommendCache.add(list);
    FMLog.INSTANCE.debug("FemaleListRecommendModel", "showRecommendDialog but current can not show.");
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public final void onEnterCallingPage(EnterCallingPageEvent enterCallingPageEvent) {
    Intrinsics.checkNotNullParameter(enterCallingPageEvent, "event");
    FMLog.INSTANCE.info("FemaleListRecommendModel", "onEnterCallingPage");
    RecommendFemaleListDialog recommendFemaleListDialog = this.dialog;
    if (recommendFemaleListDialog != null) {
      recommendFemaleListDialog.dismiss();
    }
    // The field is cleared here directly, as well as through the dismiss listener, so it reads
    // null once this handler ends.
    this.dialog = null;
  }

  public static final class Companion {
    private Companion() {
    }

    public Companion(DefaultConstructorMarker marker) {
      this();
    }
  }
}
