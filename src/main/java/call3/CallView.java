/*
 * Contract for a call screen that takes call data and a delegate, exposes its View, and receives
 * lifecycle hooks.
 */
package call3;

import android.view.View;

import com.drarirel.veltania.appbase.biz.call.pojo.CallParam;

public interface CallView {
    void setDelegate(CallViewDelegate delegate);

    void setData(CallParam data);

    View getView();

    void onResume();

    void onStop();

    void onDestroy();
}
