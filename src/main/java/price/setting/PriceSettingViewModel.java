/*
 * Drives price settings. It fetches price class options per type and the user's current prices,
 * changes the selected price, and reads and writes a switch setting, publishing each outcome
 * through its own LiveData. Price class lists are cached per type in memory, and the user's prices
 * are mirrored in userPriceList so that a successful update can patch the matching entry in place.
 * Network calls go through HttpMaster with a DataCallback, while the switch calls go through the
 * IMeApiService obtained from Axis. Success results carry code 200; failures carry -10000 or a
 * ResponseFactory failure.
 */
package price.setting;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import cn.com.dranelix.network.DataFrom;
import cn.com.dranelix.network.HttpMaster;
import cn.com.dranelix.network.respon.HttpErrorRsp;

import com.drarirel.veltania.me.api.IMeApiService;
import com.drarirel.veltania.me.api.pojo.FreeIxlaRioSwitchResponse;
import com.dorrolia.baseutil.log.FMLog;
import com.dorrolia.core.axis.Axis;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;

import app.network.callback.DataCallback;
import app.response.CommonResponse2;
import app.response.CommonResponse3;
import app.response.ResponseFactory;
import app.response.ResultCallback;

import event.UserPriceUpdateEvent;

import shop.price.PriceClassItem;
import shop.price.PriceClassListRequest;
import shop.price.SelectPriceClassRequest;
import shop.price.UserPriceItem;
import shop.price.UserPriceInfoListRequest;

import org.greenrobot.eventbus.EventBus;

/**
 * Each result object is held in two fields, the MutableLiveData one used internally and a LiveData view handed
 * to observers; both refer to the same instance.
 */
public final class PriceSettingViewModel extends AndroidViewModel {
    public static final Companion Companion = new Companion(null);
    /**
     * Price class lists keyed by type. Only successful non-empty fetches fill it, and nothing in
     * this class removes an entry, so a cached type is not fetched again while the view model
     * lives.
     */
    public final HashMap<Integer, List<PriceClassItem>> priceCache = new HashMap<>();
    /**
     * Carries the code, the type and the list; requests for different types share this holder, so
     * the type tells an observer which request a result answers.
     */
    public final MutableLiveData<CommonResponse3<Integer, List<PriceClassItem>, HttpErrorRsp>> priceClassResult;
    public final LiveData<CommonResponse3<Integer, List<PriceClassItem>, HttpErrorRsp>> priceClassResultLive;
    public final MutableLiveData<FreeIxlaRioSwitchResponse> switchResult;
    public final LiveData<FreeIxlaRioSwitchResponse> switchResultLive;
    /**
     * Set only after a successful updateUserPrice, with the type and the item that was chosen.
     */
    public final MutableLiveData<CommonResponse2<Integer, PriceClassItem>> itemUpdateResult;
    public final LiveData<CommonResponse2<Integer, PriceClassItem>> itemUpdateResultLive;
    /**
     * Copy of the last successful user price fetch, searched by findUserPrice and patched by
     * updateUserPrice; it stays empty until that fetch succeeds.
     */
    public final List<UserPriceItem> userPriceList;
    public final MutableLiveData<CommonResponse2<List<UserPriceItem>, HttpErrorRsp>> userPriceResult;
    public final LiveData<CommonResponse2<List<UserPriceItem>, HttpErrorRsp>> userPriceResultLive;
    /**
     * Shared failure channel: updateUserPrice reports here with 0 and the switch update with 2 as
     * the first factory argument.
     */
    public final MutableLiveData<CommonResponse2<Integer, HttpErrorRsp>> updateResult;
    public final LiveData<CommonResponse2<Integer, HttpErrorRsp>> updateResultLive;
    /**
     * Receives the requested switch state once the switch update reports true.
     */
    public final MutableLiveData<Boolean> switchStatusResult;
    public final LiveData<Boolean> switchStatusResultLive;

    public PriceSettingViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
        this.userPriceList = new ArrayList<>();
        MutableLiveData<CommonResponse2<List<UserPriceItem>, HttpErrorRsp>> userPriceHolder = new MutableLiveData<>();
        this.userPriceResult = userPriceHolder;
        this.userPriceResultLive = userPriceHolder;
        MutableLiveData<CommonResponse3<Integer, List<PriceClassItem>, HttpErrorRsp>> priceClassHolder = new MutableLiveData<>();
        this.priceClassResult = priceClassHolder;
        this.priceClassResultLive = priceClassHolder;
        MutableLiveData<CommonResponse2<Integer, PriceClassItem>> itemUpdateHolder = new MutableLiveData<>();
        this.itemUpdateResult = itemUpdateHolder;
        this.itemUpdateResultLive = itemUpdateHolder;
        MutableLiveData<FreeIxlaRioSwitchResponse> switchHolder = new MutableLiveData<>();
        this.switchResult = switchHolder;
        this.switchResultLive = switchHolder;
        MutableLiveData<Boolean> switchStatusHolder = new MutableLiveData<>();
        this.switchStatusResult = switchStatusHolder;
        this.switchStatusResultLive = switchStatusHolder;
        MutableLiveData<CommonResponse2<Integer, HttpErrorRsp>> updateHolder = new MutableLiveData<>();
        this.updateResult = updateHolder;
        this.updateResultLive = updateHolder;
    }

    public final LiveData<CommonResponse2<Integer, HttpErrorRsp>> getUpdateResultLive() {
        return this.updateResultLive;
    }

    public final LiveData<FreeIxlaRioSwitchResponse> getSwitchResultLive() {
        return this.switchResultLive;
    }

    public final LiveData<CommonResponse3<Integer, List<PriceClassItem>, HttpErrorRsp>> getPriceClassResultLive() {
        return this.priceClassResultLive;
    }

    public final LiveData<Boolean> getSwitchStatusResultLive() {
        return this.switchStatusResultLive;
    }

    public final LiveData<CommonResponse2<Integer, PriceClassItem>> getItemUpdateResultLive() {
        return this.itemUpdateResultLive;
    }

    public final LiveData<CommonResponse2<List<UserPriceItem>, HttpErrorRsp>> getUserPriceResultLive() {
        return this.userPriceResultLive;
    }

    public final UserPriceItem findUserPrice(int type) {
        Object found;
        // Searches a copy of the list and returns the first item whose type matches, or null if
        // none does; with types [1, 2, 1] and type 1, the first entry is returned.
        Iterator it = CollectionsKt.toList(this.userPriceList).iterator();
        while (true) {
            if (!it.hasNext()) {
                found = null;
                break;
            }
            found = it.next();
            if (((UserPriceItem) found).getType() == type) {
                break;
            }
        }
        return (UserPriceItem) found;
    }

    public final void requestPriceClassInfo(final int type) {
        FMLog.INSTANCE.debug("PriceSettingViewModel", "getPriceClassInfo type=" + type);
        // On a cache hit it answers at once with code 200 and makes no request, so active
        // observers get the value before this method returns.
        final List<PriceClassItem> localData = this.priceCache.get(Integer.valueOf(type));
        if (localData != null) {
            FMLog.INSTANCE.debug("PriceSettingViewModel", "getPriceClassInfo from cache=" + localData);
            this.priceClassResult.setValue(new CommonResponse3(200, Integer.valueOf(type), localData, (HttpErrorRsp) null));
            return;
        }
        HttpMaster.INSTANCE.request(new PriceClassListRequest(type), new DataCallback<List<PriceClassItem>>() {
            @Override
            public void onData(DataFrom from, List<PriceClassItem> rsp) {
                FMLog.INSTANCE.debug("PriceSettingViewModel", "getPriceClassInfo onSuccess rsp=" + rsp);
                // A null or empty result is published but not cached, so the next call for that
                // type goes to the network again.
                if (rsp != null && !rsp.isEmpty()) {
                    PriceSettingViewModel.this.priceCache.put(Integer.valueOf(type), rsp);
                }
                // These callbacks use setValue, which LiveData allows only on the main thread, so
                // they must be delivered there.
                PriceSettingViewModel.this.priceClassResult.setValue(new CommonResponse3(200, Integer.valueOf(type), rsp, (HttpErrorRsp) null));
            }

            @Override
            public void onFail(DataFrom from, HttpErrorRsp rsp) {
                FMLog.INSTANCE.debug("PriceSettingViewModel", "getPriceClassInfo onFail code=" + (rsp != null ? Integer.valueOf(rsp.code) : null) + ", msg=" + (rsp != null ? rsp.message : null));
                // A failure carries -10000, the type and a null list, and leaves the cache
                // untouched.
                PriceSettingViewModel.this.priceClassResult.setValue(new CommonResponse3(-10000, Integer.valueOf(type), null, rsp));
            }
        });
    }

    public final void requestUserPriceInfo() {
        HttpMaster.INSTANCE.request(new UserPriceInfoListRequest(), new DataCallback<List<UserPriceItem>>() {
            @Override
            public void onData(DataFrom from, List<UserPriceItem> rsp) {
                FMLog.INSTANCE.debug("PriceSettingViewModel", "getUserPriceInfo onSuccess rsp=" + rsp);
                // The result is published before userPriceList is refilled, so an observer that
                // calls findUserPrice from its onChanged still sees the earlier contents.
                PriceSettingViewModel.this.userPriceResult.setValue(new CommonResponse2(200, rsp, (HttpErrorRsp) null));
                List<UserPriceItem> priceList = PriceSettingViewModel.this.userPriceList;
                // Replaces the whole list rather than merging into it; a null response leaves it
                // empty.
                priceList.clear();
                if (rsp != null) {
                    priceList.addAll(rsp);
                }
            }

            @Override
            public void onFail(DataFrom from, HttpErrorRsp rsp) {
                FMLog.INSTANCE.debug("PriceSettingViewModel", "getUserPriceInfo onFail code=" + (rsp != null ? Integer.valueOf(rsp.code) : null) + ", msg=" + (rsp != null ? rsp.message : null));
                // On failure the earlier userPriceList stays as it was.
                PriceSettingViewModel.this.userPriceResult.setValue(new CommonResponse2(-10000, (Object) null, rsp));
            }
        });
    }

    public final void loadFreeIxlaRioSwitch() {
        // Only onError publishes, sending a non-null response to switchResult; onSuccess just
        // defers to the interface's default implementation.
        ResultCallback<FreeIxlaRioSwitchResponse> callback = new ResultCallback<FreeIxlaRioSwitchResponse>() {
            @Override
            public void onError(FreeIxlaRioSwitchResponse type, HttpErrorRsp error) {
                if (type != null) {
                    PriceSettingViewModel.this.switchResult.setValue(type);
                }
            }

            @Override
            public void onSuccess(FreeIxlaRioSwitchResponse type) {
                ResultCallback.DefaultImpls.onSuccess(this, type);
            }
        };
        // If Axis returns no IMeApiService, nothing is requested and no LiveData changes.
        IMeApiService service = Axis.Companion.getService(IMeApiService.class);
        if (service != null) {
            service.getFreeIxlaRioSwitch(true, callback);
        }
    }

    public final void setFreeIxlaRioSwitch(boolean switchStatus) {
        ResultCallback<Boolean> callback = new ResultCallback<Boolean>() {
            @Override
            public void onError(Boolean type, HttpErrorRsp error) {
                // A true result publishes the requested switchStatus to switchStatusResult; false
                // posts a failure built from 2 and the error to updateResult.
                if (type.booleanValue()) {
                    PriceSettingViewModel.this.switchStatusResult.setValue(switchStatus);
                } else {
                    PriceSettingViewModel.this.updateResult.setValue(ResponseFactory.INSTANCE.failResponse2(2, error));
                }
            }

            @Override
            public void onSuccess(Boolean type) {
                ResultCallback.DefaultImpls.onSuccess(this, type);
            }
        };

        IMeApiService service = Axis.Companion.getService(IMeApiService.class);
        if (service != null) {
            // The service takes the state as an int: true becomes 1 and false becomes 0.
            service.setFreeIxlaRioSwitchStatus(switchStatus ? 1 : 0, callback);
        }
    }

    public final void updateUserPrice(final int type, final PriceClassItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        FMLog.INSTANCE.debug("PriceSettingViewModel", "updateUserPrice type=" + type + ", item=" + item);
        // Sends the item's id and price along with the type; the item's text, not its price, is
        // what later gets written into the local user price.
        HttpMaster.INSTANCE.request(new SelectPriceClassRequest(item.getId(), type, item.getPrice()), new DataCallback<Object>() {
            @Override
            public void onData(DataFrom from, Object rsp) {
                FMLog.INSTANCE.debug("PriceSettingViewModel", "updateUserPrice onSuccess rsp=" + rsp);
                // Only a non-empty text patches the local entry, and only if findUserPrice finds
                // one for this type; otherwise userPriceList is unchanged.
                if (item.getText().length() > 0) {
                    UserPriceItem findUserPrice = PriceSettingViewModel.this.findUserPrice(type);
                    if (findUserPrice != null) {
                        findUserPrice.setPrice(item.getText());
                    }
                }
                // Only type 1 announces the change app-wide through the default EventBus; other
                // types are known only to this view model.
                if (1 == type) {
                    EventBus.getDefault().post(new UserPriceUpdateEvent());
                }
                // Published last, so observers see the patched userPriceList after any event has
                // already been posted.
                PriceSettingViewModel.this.itemUpdateResult.setValue(ResponseFactory.INSTANCE.okResponse2(type, item));
            }

            @Override
            public void onFail(DataFrom from, HttpErrorRsp rsp) {
                FMLog.INSTANCE.debug("PriceSettingViewModel", "updateUserPrice onFail code=" + (rsp != null ? Integer.valueOf(rsp.code) : null) + ", msg=" + (rsp != null ? rsp.message : null));
                // Failures go to updateResult, not itemUpdateResult, so observers must watch both
                // to see every outcome.
                PriceSettingViewModel.this.updateResult.setValue(ResponseFactory.INSTANCE.failResponse2(0, rsp));
            }
        });
    }

    /**
     * Has no members; the marker constructor only delegates to the no-argument one.
     */
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
