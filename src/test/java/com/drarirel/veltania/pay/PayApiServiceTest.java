/*
 * Robolectric tests of the pay service reached through Axis. The first test checks that the cash
 * data object follows the server's balance and local diamond updates. The second runs balance
 * checks through the Check callback, which records either outcome and sets a done flag that check
 * polls on.
 */
package com.drarirel.veltania.pay;

import app.response.ResultCallback;

import backend.BackendServer;
import backend.PayTestUser;
import backend.TestBackend;

import cn.com.dranelix.network.respon.HttpErrorRsp;

import com.dorrolia.core.axis.Axis;
import com.drarirel.veltania.pay.api.IPayApiService;
import com.drarirel.veltania.pay.api.UserCashData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import pay.CheckPayTypeBalanceEnoughResp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** The pay service, reached through Axis, keeps the wallet and checks balances. */
@RunWith(RobolectricTestRunner.class)
public class PayApiServiceTest {
    /**
     * Records whichever callback arrives; done is set in both, so the await in check ends on
     * success and on error alike.
     */
    private static final class Check implements ResultCallback<CheckPayTypeBalanceEnoughResp> {
        CheckPayTypeBalanceEnoughResp data;
        HttpErrorRsp error;
        boolean done;

        @Override
        public void onError(CheckPayTypeBalanceEnoughResp data, HttpErrorRsp error) {
            this.error = error;
            done = true;
        }

        @Override
        public void onSuccess(CheckPayTypeBalanceEnoughResp data) {
            this.data = data;
            done = true;
        }
    }

    private static Check check(IPayApiService service, long callee, String type) throws Exception {
        Check check = new Check();
        // Only callee and type vary between checks; the trailing arguments are the same every
        // time.
        service.checkPayTypeBalanceEnough(callee, type, 1, "", check);
        TestBackend.await(() -> check.done);
        return check;
    }

    @Test
    public void cashDataFollowsTheServerAndPushedChanges() throws Exception {
        BackendServer backend = TestBackend.start();
        long uid = PayTestUser.login(backend, "13800000611");
        int paid = PayTestUser.paidRecharge(backend, uid).diamonds();
        IPayApiService service = Axis.getService(IPayApiService.class);

        UserCashData cash = service.getUserCashData(true);
        // The cash data is filled from the server later, so the test polls until it equals the
        // recharged amount.
        TestBackend.await(() -> cash.getDiamonds() == paid);
        service.updateUserDiamond(-20f);
        // updateUserDiamond changes the same cash data object at once: the paid amount minus 20.
        assertEquals(paid - 20f, cash.getDiamonds(), 0f);
    }

    @Test
    public void balanceCheckComparesTheWalletWithTheCallPrice() throws Exception {
        BackendServer backend = TestBackend.start();
        long calleeId = PayTestUser.other(backend, "13800000613");
        long uid = PayTestUser.login(backend, "13800000612");
        PayTestUser.paidRecharge(backend, uid); // 60 diamonds; a video call costs 60
        IPayApiService service = Axis.getService(IPayApiService.class);

        Check video = check(service, calleeId, "video");
        // 60 diamonds cover a 60-diamond video call, so the check is 1.
        assertEquals(1, video.data.getCheck());
        PayTestUser.spend(backend, uid, 40);
        // After spending 40, 20 diamonds remain, below the price of 60, so the check is 0.
        assertEquals(0, check(service, calleeId, "video").data.getCheck());

        Check unknown = check(service, calleeId, "picture");
        // An unknown call type gets no data and an error with code 400.
        assertNull(unknown.data);
        assertEquals(400, unknown.error.code);
    }
}
