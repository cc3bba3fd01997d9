/*
 * ViewModel that loads the goods list for points exchange and submits an exchange, publishing each
 * outcome through LiveData. Each request writes its result into a MutableLiveData that is also
 * exposed as a LiveData view of the same object. loadPoints publishes the list or null;
 * exchangeGoods publishes a fail or ok CommonResponse and, after success, asks the pay service to
 * refresh the user's cash data.
 */
package app.points;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import cn.com.dranelix.network.DataFrom;
import cn.com.dranelix.network.HttpMaster;
import cn.com.dranelix.network.respon.HttpErrorRsp;
import cn.com.dranelix.network.respon.HttpResponse;

import com.drarirel.veltania.pay.api.IPayApiService;
import com.dorrolia.baseutil.log.FMLog;
import com.dorrolia.core.axis.Axis;

import kotlin.jvm.internal.Intrinsics;

import exchange.ExchangeCancelRequest;
import exchange.GoodsListRequest;

import app.account.AccountManager;
import app.network.callback.DataCallback;
import app.network.callback.HttpResponseCallback;
import app.response.CommonResponse;
import app.response.ResponseFactory;

import goods.PointsDiamondGoods;

import java.util.List;

public final class BrisaRexViewModel extends AndroidViewModel {
    public final static Companion Companion = new Companion();
    public final MutableLiveData<List<PointsDiamondGoods>> pointsData = new MutableLiveData<>();
    public final LiveData<List<PointsDiamondGoods>> points;
    public final MutableLiveData<CommonResponse<HttpErrorRsp>> exchangeResultData = new MutableLiveData<>();
    public final LiveData<CommonResponse<HttpErrorRsp>> exchangeResult;

    public BrisaRexViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
        // Assigning the same object means observers of points and exchangeResult see every
        // setValue made on the mutable fields.
        this.points = this.pointsData;
        this.exchangeResult = this.exchangeResultData;
    }

    public final LiveData<List<PointsDiamondGoods>> getPoints() {
        return points;
    }

    public final LiveData<CommonResponse<HttpErrorRsp>> getExchangeResult() {
        return exchangeResult;
    }

    public final void loadPoints() {
        GoodsListRequest request = new GoodsListRequest();
        HttpMaster.INSTANCE.request(request, new DataCallback<List<PointsDiamondGoods>>() {
            @Override
            public void onData(DataFrom dataFrom, List<PointsDiamondGoods> list) {
                // setValue is valid only on the main thread and notifies active observers.
                pointsData.setValue(list);
                FMLog.INSTANCE.debug("BrisaRexViewModel", "getPointsList success:" + (list != null ? Integer.valueOf(list.size()) : null));
            }

            @Override
            public void onFail(DataFrom dataFrom, HttpErrorRsp error) {
                // Null marks a failed load, distinct from an empty list on success, so observers
                // must handle it.
                pointsData.setValue(null);
                FMLog.INSTANCE.debug("BrisaRexViewModel", "getPointsList failed code:" + (error != null ? Integer.valueOf(error.code) : null) + " msg:" + (error != null ? error.message : null));
            }
        });
    }

    public final void exchangeGoods(PointsDiamondGoods goods) {
        Intrinsics.checkNotNullParameter(goods, "goods");
        // The request pairs the logged-in account's uid with the chosen goods id.
        ExchangeCancelRequest request = new ExchangeCancelRequest(AccountManager.INSTANCE.getUid(), goods.getGoodsId());
        HttpMaster.INSTANCE.request(request, new HttpResponseCallback<Object>() {
            @Override
            public void onFail(DataFrom dataFrom, HttpErrorRsp error) {
                // The error may be null, as the log line below allows; it is passed to
                // failResponse as is.
                exchangeResultData.setValue(ResponseFactory.INSTANCE.failResponse(error));
                FMLog.INSTANCE.debug("BrisaRexViewModel", "withdrawGoods failed code:" + (error != null ? Integer.valueOf(error.code) : null) + " msg:" + (error != null ? error.message : null));
            }

            @Override
            public void onResponse(DataFrom dataFrom, HttpResponse<Object> rsp, Object data) {
                // Success carries no payload: the response body is ignored and okResponse gets
                // null.
                exchangeResultData.setValue(ResponseFactory.INSTANCE.okResponse(null));
                // The service lookup may return null, in which case the cash refresh is skipped
                // without error.
                IPayApiService payApi = Axis.Companion.getService(IPayApiService.class);
                if (payApi != null) {
                    payApi.updateUserCashData();
                }
            }
        });
    }

    public final static class Companion {
    }
}
