/*
 * Robolectric test of the path from the me tab to a diamond order. The me fragment, named by the
 * me service, is added to a plain host activity and its diamond tile is tapped. The recorded start
 * intent then builds DiamondPurchaseActivity. The order is placed through the channel dialog
 * helper of DiamondPurchaseTest and read back from the backend.
 */
package com.drarirel.veltania.pay;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import backend.BackendServer;
import backend.MeTestSession;
import backend.PayStore;
import backend.PayTestUser;
import backend.TestBackend;

import com.dorrolia.core.axis.Axis;
import com.drarirel.veltania.me.api.IMeApiService;
import com.drarirel.veltania.pay.diamondpurchase.DiamondPurchaseActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** A user opens the recharge page from the me tab and orders diamonds; the order stays unpaid. */
@RunWith(RobolectricTestRunner.class)
public class MeTabRechargeTest {
    @Test
    public void diamondTileOpensTheRechargePageWhoseOrderStaysUnpaid() throws Exception {
        BackendServer backend = TestBackend.start();
        long uid = PayTestUser.login(backend, "13800000651");
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        String name = Axis.getService(IMeApiService.class).meFragmentName();
        Fragment meTab = host.getSupportFragmentManager().getFragmentFactory().instantiate(host.getClassLoader(), name);
        // commitNow makes the tab's view exist before getView is used below.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, meTab).commitNow();

        MeTestSession.tap(meTab.getView().findViewById(com.drarirel.veltania.me.R.id.layoutDiamondEntrance));
        // Robolectric records the start instead of launching it; the test builds the page from
        // that intent so any extras set by the tile reach it.
        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals(DiamondPurchaseActivity.class.getName(), started.getComponent().getClassName());
        DiamondPurchaseActivity page = Robolectric.buildActivity(DiamondPurchaseActivity.class, started).setup().get();
        View root = page.getWindow().getDecorView();
        TestBackend.await(() -> PayScreens.shows(root, "9980"));

        PayScreens.clickShown(root, R.id.tvBtnConfirm);
        // Picking the row tagged "102" makes the server create the order, and no payment follows.
        DiamondPurchaseTest.channelDialog().getWindow().getDecorView().findViewWithTag("102").performClick();
        TestBackend.await(() -> backend.pay.orders(uid).size() == 1);
        // With no payment made, the one stored order is NOTPAY.
        assertEquals(PayStore.NOTPAY, backend.pay.orders(uid).get(0).state);
    }
}
