/*
 * Keeps at most one order-check task and exposes the confirmed order as LiveData. startPayment
 * cancels the previous task, then starts and stores a new one. retryCheck re-queries with the
 * stored task, and cancelCheck and onCleared stop its delivery. All tasks share one success
 * callback that writes to mutableOrder, so observers of getOrder only ever receive orders whose
 * check returned "SUCCESS".
 */
package app.pay3;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.drarirel.veltania.pay.diamondpurchase.protocol.PayUnifiedRespV2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class PayViewModel extends AndroidViewModel {
    public static final Companion companion = new Companion(null);
    public final MutableLiveData<PayUnifiedRespV2> mutableOrder;
    /**
     * The same object as mutableOrder, held under the read-only LiveData type so observers cannot
     * set values.
     */
    public final LiveData<PayUnifiedRespV2> order;
    public final Function1<PayUnifiedRespV2, Unit> successCallback;
    /**
     * Null until the first startPayment; afterwards it always holds the most recently started
     * task.
     */
    public PayOrderCheckTask checkTask;

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public PayViewModel(Application application) {
        super(application);
        MutableLiveData<PayUnifiedRespV2> mutableOrder = new MutableLiveData<>();
        this.mutableOrder = mutableOrder;
        this.order = mutableOrder;
        // Publishes the paid order once its check succeeds.
        this.successCallback = new Function1<PayUnifiedRespV2, Unit>() {
            @Override
            public Unit invoke(PayUnifiedRespV2 order) {
                PayViewModel.this.mutableOrder.setValue(order);
                return Unit.INSTANCE;
            }
        };
    }

    @Override
    public void onCleared() {
        // Cancelling stops a response that arrives after the ViewModel is cleared from writing to
        // its LiveData.
        PayOrderCheckTask payOrderCheckTask = this.checkTask;
        if (payOrderCheckTask != null) {
            payOrderCheckTask.cancel();
        }
    }

    public final void startPayment(PayUnifiedRespV2 order) {
        // The old task is cancelled first, so a late "SUCCESS" for a previous order cannot
        // overwrite the value for the new one.
        PayOrderCheckTask payOrderCheckTask = this.checkTask;
        if (payOrderCheckTask != null) {
            payOrderCheckTask.cancel();
        }
        PayOrderCheckTask payOrderCheckTask2 = new PayOrderCheckTask(order, this.successCallback);
        payOrderCheckTask2.checkOrder();
        this.checkTask = payOrderCheckTask2;
    }

    public final void retryCheck() {
        // Does nothing before the first startPayment. After a successful check the task is already
        // cancelled, so a retry still sends a request but never publishes again.
        PayOrderCheckTask payOrderCheckTask = this.checkTask;
        if (payOrderCheckTask != null) {
            payOrderCheckTask.checkOrder();
        }
    }

    public final void cancelCheck() {
        PayOrderCheckTask payOrderCheckTask = this.checkTask;
        if (payOrderCheckTask != null) {
            payOrderCheckTask.cancel();
        }
    }

    public final LiveData<PayUnifiedRespV2> getOrder() {
        return this.order;
    }
}
