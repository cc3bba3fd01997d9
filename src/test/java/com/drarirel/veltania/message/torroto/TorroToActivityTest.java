/*
 * Signs in the profile owner and then the visitor, whose session sends a profile-view action
 * report naming the owner. The owner then signs in again so that the visit list loads for them.
 * The test opens the visit activity and checks the single row: the visitor's uid and name, and a
 * time given as hours and minutes. It then clears the list through the clear button and its
 * confirm dialog, and waits for the adapter to empty.
 */
package com.drarirel.veltania.message.torroto;

import static com.drarirel.veltania.message.Shown.drawnRows;
import static com.drarirel.veltania.message.Shown.shown;
import static com.drarirel.veltania.message.Shown.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.drarirel.veltania.Accounts;
import com.drarirel.veltania.message.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.message.visit.TorroToAdapter;
import app.user.request.ActionReportRequest;
import backend.BackendServer;
import backend.TestBackend;
import app.network.callback.DataCallback;
import cn.com.dranelix.network.DataFrom;
import cn.com.dranelix.network.HttpMaster;
import cn.com.dranelix.network.respon.HttpErrorRsp;

/** The signed-in user opens "who visited me", sees the user whose app reported opening their profile and clears the list. */
@RunWith(RobolectricTestRunner.class)
public class TorroToActivityTest {

    @Test
    public void aVisitorOfMyProfileIsListedAndCleared() throws Exception {
        BackendServer backend = TestBackend.start();
        long me = Accounts.smsLogin(backend, "13900000322").getUserInfo().getUid();
        // The visitor's app reports the profile view, as its profile page does.
        long visitor = Accounts.smsLogin(backend, "13900000321").getUserInfo().getUid();
        // The visitor's username is set directly on the backend so that the row can be found by
        // the text Dee.
        backend.store.user(visitor).put("username", "Dee");
        // The one-element array lets the anonymous callback set a flag that the lambda below
        // reads; a plain local variable could not be assigned from inside the callback.
        boolean[] reported = {false};
        // The report names me as its target with action type 2 and is sent while the visitor is
        // the signed-in user.
        HttpMaster.INSTANCE.request(new ActionReportRequest(me, null, 2, null), new DataCallback<Object>() {
            @Override
            public void onFail(DataFrom from, HttpErrorRsp errorRsp) {
                // A failed report fails the test here, with the server's message in the error.
                throw new AssertionError("report failed: " + errorRsp.message);
            }

            @Override
            public void onData(DataFrom from, Object data) {
                reported[0] = true;
            }
        });
        TestBackend.await(() -> reported[0]);
        // Signing in as me again makes the visit list load for the visited account.
        Accounts.smsLogin(backend, "13900000322");

        TorroToActivity activity = Robolectric.buildActivity(TorroToActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.mRv);
        TestBackend.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);

        TorroToAdapter adapter = (TorroToAdapter) list.getAdapter();
        assertEquals(1, adapter.getData().size());
        assertEquals(visitor, adapter.getData().get(0).getUid());
        assertEquals(1, drawnRows(list));
        shown(withText(list, "Dee"));
        // Dee came today: the row gives the hour, not a date
        assertTrue(shown((TextView) list.findViewById(R.id.tvTime)).getText().toString().matches("\\d\\d:\\d\\d"));

        // Clearing takes two clicks: the clear button opens a confirm dialog, then the latest
        // dialog's confirm text is clicked.
        shown(withText(activity.getWindow().getDecorView(), activity.getString(R.string.message_clear))).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        View confirm = shown(withText(dialog.getWindow().getDecorView(), activity.getString(R.string.message_clear_dialog_btn_confirm)));
        confirm.performClick();
        // The data empties only after the clear completes, so the wait comes before the size
        // check.
        TestBackend.await(() -> adapter.getData().isEmpty());
        assertEquals(0, adapter.getData().size());
    }
}
