/*
 * Runs the batch-greeting dialog against the test backend. Two women and a signed-in man are
 * stored on the server, the greeting list is fetched through HttpMaster, and the response is fed
 * into a dialog hosted in a bare activity. The test then checks the cell layout, the reward
 * reported on closing, and how unchecking and rechecking cells switches the greet button. It also
 * checks that only the rechecked user reaches onGreet. The helper woman() creates each offered
 * user and returns her uid for the final check on who was offered.
 */
package com.drarirel.veltania.recommend;

import android.app.Activity;
import android.os.Looper;
import android.view.ViewGroup;

import app.network.callback.DataCallback;

import backend.BackendServer;
import backend.TestBackend;

import cn.com.dranelix.network.DataFrom;
import cn.com.dranelix.network.HttpMaster;
import cn.com.dranelix.network.respon.HttpErrorRsp;

import com.drarirel.veltania.Accounts;
import com.drarirel.veltania.appbase.biz.user.pojo.UserInfo;
import com.drarirel.veltania.appbase.biz.login.protocol.ServerLoginResp;
import com.drarirel.veltania.recommend.home.multigreet.BatchGreetListDialog;
import com.drarirel.veltania.recommend.home.multigreet.GetBatchGreetListResp;

import home.batchgreet.BatchGreetItem;
import home.batchgreet.GetBatchGreetListRequest;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The batch-greeting list from the server, all checked, with a new user's greeting reward; only the users left checked are greeted. */
@RunWith(RobolectricTestRunner.class)
public class BatchGreetListDialogTest {

    @Test
    public void greetsTheUsersLeftChecked() throws Exception {
        BackendServer backend = TestBackend.start();
        long first = woman(backend, "13900000072", "Ann");
        long second = woman(backend, "13900000073", "Bea");
        ServerLoginResp me = Accounts.smsLogin(backend, "13900000074");
        // The man's stored record is edited after his login, setting sex 1 where woman() stores 2.
        backend.store.user(me.getUserInfo().getUid()).put("sex", 1);

        // A one-element array lets the anonymous callback pass the response out of its body; the
        // await below polls until it is set.
        Object[] resp = {null};
        HttpMaster.INSTANCE.request(new GetBatchGreetListRequest(true), new DataCallback<GetBatchGreetListResp>() {
            @Override
            public void onFail(DataFrom from, HttpErrorRsp errorRsp) {
                // A server error fails the test at once instead of waiting on data that never
                // arrives.
                throw new AssertionError(errorRsp.message);
            }

            @Override
            public void onData(DataFrom from, GetBatchGreetListResp data) {
                resp[0] = data;
            }
        });
        TestBackend.await(() -> resp[0] != null);

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        BatchGreetListDialog dialog = new BatchGreetListDialog(activity);
        // The dialog fills the activity at a fixed 1080 by 1920 pixels, so its RecyclerView has
        // room to lay out the cells the later getChildAt calls reach.
        activity.setContentView(dialog, new ViewGroup.LayoutParams(1080, 1920));
        List<UserInfo> greeted = new ArrayList<>();
        int[] reward = {0};
        dialog.setMListener(new BatchGreetListDialog.BatchGreetCallback() {
            @Override
            public void onFreeDiamondsClick(int n) {
                reward[0] = n;
            }

            @Override
            public void onGreet(List<UserInfo> userList) {
                greeted.addAll(userList);
            }
        });
        dialog.setBatchGreetList((GetBatchGreetListResp) resp[0]);
        int count = dialog.adapter.getData().size();
        assertTrue(count >= 2);
        assertTrue(dialog.binding.btnStartGreet.isEnabled());
        // Runs the main looper's pending tasks so the RecyclerView lays out its cells; until then
        // the nickname view has no width to measure.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(dialog.binding.recyclerView.getChildAt(0).findViewById(com.drarirel.veltania.home.R.id.tvNickname).getWidth() > 0);
        // the cells lie side by side
        assertTrue(dialog.binding.recyclerView.getChildAt(0).getRight() <= dialog.binding.recyclerView.getChildAt(1).getLeft());
        // A new user who has greeted no one yet is told of the first greeting's diamonds on closing.
        android.view.View close = com.drarirel.veltania.message.Shown.described(dialog, "Close");
        assertTrue(close.isShown() && close.getWidth() > 0 && close.getHeight() > 0);
        close.performClick();
        assertEquals(10, reward[0]);

        // Unchecking everyone disables the button; checking one again enables it.
        for (int i = 0; i < count; i++) {
            // Each click toggles one cell, so clicking all count cells unchecks them all. This
            // needs every row attached, since getChildAt returns null past the last attached
            // child.
            dialog.binding.recyclerView.getChildAt(i).performClick();
        }
        assertFalse(dialog.binding.btnStartGreet.isEnabled());
        // With two offered users, for example, the loop unchecked cells 0 and 1, and this click
        // rechecks only cell 1. Greeting must therefore send exactly that one user.
        dialog.binding.recyclerView.getChildAt(1).performClick();
        assertTrue(dialog.binding.btnStartGreet.isEnabled());

        dialog.clickGreetButton();
        assertEquals(1, greeted.size());
        // The greeted uid is compared with adapter item 1, which ties the clicked row position to
        // the data position.
        assertEquals(dialog.adapter.getData().get(1).getUserInfo().getUid(), greeted.get(0).getUid());
        List<Long> offered = new ArrayList<>();
        for (BatchGreetItem item : dialog.adapter.getData()) {
            offered.add(item.getUserInfo().getUid());
        }
        // Both seeded women are offered and the viewer never is. Extra users are allowed, since
        // count was only required to be at least 2.
        assertTrue(offered.contains(first) && offered.contains(second) && !offered.contains(me.getUserInfo().getUid()));
    }

    /**
     * Signs a new user up by SMS, sets sex 2 and the given username on her stored record, and
     * returns her uid. The test's later login replaces her as the signed-in user.
     */
    private static long woman(BackendServer backend, String phone, String name) throws Exception {
        long uid = Accounts.smsLogin(backend, phone).getUserInfo().getUid();
        Map<String, Object> user = backend.store.user(uid);
        user.put("sex", 2);
        user.put("username", name);
        return uid;
    }
}
