package com.drarirel.veltania.recommend;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.usermenu.UserMenuConfigManager;

import backend.BackendServer;
import backend.CallRoutes;
import backend.MixRoutes;
import backend.RecommendRoutes;
import backend.TestBackend;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import com.dorrolia.core.axis.Axis;
import com.drarirel.veltania.Accounts;
import com.drarirel.veltania.MainActivity;
import com.drarirel.veltania.call.api.pojo.CreateOrAnswerCallParam;
import com.drarirel.veltania.call.create.CreateCallActivity;
import com.drarirel.veltania.call.dratanex.DrataNexActivity;
import com.drarirel.veltania.home.R;
import com.drarirel.veltania.home.api.IRecommendApiService;
import com.drarirel.veltania.recommend.banner.RecommendHeaderLayout;
import com.drarirel.veltania.recommend.home.multigreet.BatchGreetListDialog;
import com.drarirel.veltania.recommend.widget.RecommendCheckInView;
import com.flyco.tablayout.SlidingTabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.drarirel.veltania.message.Shown.shown;
import static com.drarirel.veltania.message.Shown.tapAt;
import static com.drarirel.veltania.message.Shown.withText;

/** The recommend tab of the main screen, its server tabs and the user cards of a tab. */
@RunWith(RobolectricTestRunner.class)
public class RecommendTabTest {

    /** Opens the tab the way the main screen does: by the fragment name the recommend service gives. */
    static Fragment openTab() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        String name = Axis.getService(IRecommendApiService.class).recommendFragmentName();
        Fragment tab = activity.getSupportFragmentManager().getFragmentFactory().instantiate(activity.getClassLoader(), name);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        return tab;
    }

    public static View findText(View view, String text) {
        return find(view, v -> v instanceof TextView && text.contentEquals(((TextView) v).getText()));
    }

    /** The shown view under {@code view} whose text (an icon's content description) reads {@code word}, or null. */
    public static View findWord(View view, String word) {
        return find(view, v -> {
            CharSequence said = v instanceof TextView ? ((TextView) v).getText() : v.getContentDescription();
            return said != null && word.contentEquals(said);
        });
    }

    /** She, a woman named {@code name} of {@code age}, then I, a man, sign up; I stay signed in. Her uid and mine. */
    private static long[] herAndMe(BackendServer backend, String herPhone, String name, int age, String myPhone) throws Exception {
        long her = Accounts.smsLogin(backend, herPhone).getUserInfo().getUid();
        backend.store.user(her).put("sex", 2);
        backend.store.user(her).put("username", name);
        backend.store.user(her).put("age", age);
        long me = Accounts.smsLogin(backend, myPhone).getUserInfo().getUid();
        backend.store.user(me).put("sex", 1);
        return new long[] {her, me};
    }

    private static View find(View view, java.util.function.Predicate<View> match) {
        if (match.test(view) && view.isShown()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), match);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void tabShowsTheServersTabs() throws Exception {
        Accounts.smsLogin(TestBackend.start(), "13900000201");
        Fragment tab = openTab();

        ViewPager2 pager = tab.requireView().findViewById(R.id.vp);
        TestBackend.await(() -> pager.getAdapter() != null && pager.getAdapter().getItemCount() == 3);
        SlidingTabLayout tabs = tab.requireView().findViewById(R.id.tabLayout);
        assertEquals("New", tabs.getTabView(1).getText().toString());
    }

    @Test
    public void firstTabShowsTheOtherUsersCards() throws Exception {
        BackendServer backend = TestBackend.start();
        herAndMe(backend, "13900000202", "Gwen", 25, "13900000203");
        Fragment tab = openTab();

        TestBackend.await(() -> findText(tab.requireView(), "Gwen") != null);
        View card = (View) findText(tab.requireView(), "Gwen").getParent();
        assertTrue(card.getHeight() > 0 && card.getHeight() < tab.requireView().getHeight() / 2);
        // a stranger's card offers a greeting; once she is greeted it opens the chat
        shown(findWord(card, "Say hi")).performClick();
        TestBackend.await(() -> findWord(card, "Chat") != null);
    }

    /** A man's list opens with the module of the women who take calls now; a touch on one starts a video call with her. */
    @Test
    public void aModuleCardStartsAVideoCallWithHer() throws Exception {
        BackendServer backend = TestBackend.start();
        long her = herAndMe(backend, "13900000264", "Kay", 24, "13900000265")[0];
        Fragment tab = openTab();

        TestBackend.await(() -> findText(tab.requireView(), CallRoutes.VIDEO_PRICE + "/min") != null);
        shown((View) findText(tab.requireView(), CallRoutes.VIDEO_PRICE + "/min").getParent()).performClick();
        Intent call = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(CreateCallActivity.class.getName(), call.getComponent().getClassName());
        CreateOrAnswerCallParam param = (CreateOrAnswerCallParam) call.getSerializableExtra("param");
        assertEquals(her, param.getRemoteUid());
        assertEquals(0, param.getCallType());
    }

    /** The cards drawn whole on a man's first screen, under the discount module, are reported to the server as seen. */
    @Test
    @Config(qualifiers = "w360dp-h640dp") // a phone's screen: her card fits whole under the module
    public void cardsDrawnWholeOnTheFirstScreenReachTheServer() throws Exception {
        BackendServer backend = TestBackend.start();
        long[] herMe = herAndMe(backend, "13900005550", "Noa", 22, "13900005551");
        Fragment tab = openTab();

        TestBackend.await(() -> findText(tab.requireView(), "Noa") != null);
        RecyclerView list = tab.requireView().findViewById(R.id.mRv);
        assertTrue(list.findContainingItemView(findText(list, "Noa")).getBottom() <= list.getHeight());
        TestBackend.await(() -> RecommendRoutes.seen(herMe[1], "recommend").contains(herMe[0]));
    }

    /** "More discounted calls" on the discount module brings the main screen forward on the Discount tab. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the words take their drawn width, where the finger finds them
    public void moreDiscountedCallsShowsTheDiscountTab() throws Exception {
        BackendServer backend = TestBackend.start();
        long me = herAndMe(backend, "13900000268", "Mae", 23, "13900000269")[1];
        backend.store.user(me).put("createTime", 0L);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        View content = main.get().findViewById(android.R.id.content);
        java.util.function.Supplier<View> greetList = () -> RecommendBottomActivityTest.find(content, BatchGreetListDialog.class);
        TestBackend.await(() -> greetList.get() != null && greetList.get().isShown());
        shown(findWord(greetList.get(), "Close")).performClick();
        TestBackend.await(() -> !greetList.get().isShown() && findText(content, "More discounted calls") != null);

        tapAt(findText(content, "More discounted calls"));
        // the host hands the route's intent to the open main screen (singleTask)
        main.newIntent(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        ShadowLooper.idleMainLooper();
        ViewPager2 pager = content.findViewById(R.id.vp);
        assertEquals("Discount", ((SlidingTabLayout) content.findViewById(R.id.tabLayout)).getTabView(pager.getCurrentItem()).getText().toString());
    }

    /** A man's Beauty tab shows the women's cards; greeting one turns her card's control to Chat. */
    @Test
    public void greetingFromTheBeautyTabTurnsHerCardToChat() throws Exception {
        BackendServer backend = TestBackend.start();
        herAndMe(backend, "13900000266", "Lia", 26, "13900000267");
        Fragment tab = openTab();
        ViewPager2 pager = tab.requireView().findViewById(R.id.vp);
        TestBackend.await(() -> pager.getAdapter() != null && pager.getAdapter().getItemCount() == 5);

        pager.setCurrentItem(3, false);
        TestBackend.await(() -> findText(tab.requireView(), "Lia") != null);
        View card = (View) findText(tab.requireView(), "Lia").getParent();
        shown(findWord(card, "Say hi")).performClick();
        TestBackend.await(() -> findWord(card, "Chat") != null);
    }

    /** The server's banners for the recommend slot show in the first tab's list. */
    @Test
    public void recommendSlotBannersShowInTheList() throws Exception {
        BackendServer backend = TestBackend.start();
        herAndMe(backend, "13900000206", "Ivy", 30, "13900000207");
        synchronized (MixRoutes.mix) {
            MixRoutes.mix.banners.put(0, new ArrayList<>(List.of(Map.of("image", "a.png", "jumpUrl", "/a"), Map.of("image", "b.png", "jumpUrl", "/b"))));
        }
        try {
            Fragment tab = openTab();
            RecommendHeaderLayout[] banner = {null};
            // Banners that come after the first page go in above the row in view: the user scrolls up to them.
            TestBackend.await(() -> {
                RecyclerView list = tab.requireView().findViewById(R.id.mRv);
                if (list != null) {
                    list.scrollToPosition(0);
                }
                return (banner[0] = RecommendBottomActivityTest.find(tab.requireView(), RecommendHeaderLayout.class)) != null
                        && banner[0].isShown() && banner[0].getHeight() > 0;
            });
            assertEquals(2, banner[0].binding.layoutIndex.getChildCount());
        } finally {
            synchronized (MixRoutes.mix) {
                MixRoutes.mix.banners.remove(0);
            }
        }
    }

    @Test
    public void emptyNearbyTabLeadsBackToTheRecommendedTab() throws Exception {
        Accounts.smsLogin(TestBackend.start(), "13900000204");
        Fragment tab = openTab();
        ViewPager2 pager = tab.requireView().findViewById(R.id.vp);
        TestBackend.await(() -> pager.getAdapter() != null && pager.getAdapter().getItemCount() == 3);

        pager.setCurrentItem(2, false);
        TestBackend.await(() -> findText(tab.requireView(), "先逛一逛") != null);
        findText(tab.requireView(), "先逛一逛").performClick();
        assertEquals(0, pager.getCurrentItem());
    }

    @Test
    public void searchShowsOnlyWhenTheServerShowsItsMenu() throws Exception {
        BackendServer backend = TestBackend.start();
        long me = Accounts.smsLogin(backend, "13900000205").getUserInfo().getUid();
        user.UserManager.INSTANCE.getUserInfo().setSex(1); // a man gets search on every tab
        backend.store.user(me).put("menus", java.util.List.of(java.util.Map.of("id", 7, "is_show", 1)));
        // menus an earlier test's user fetched are dropped, as a logout does
        app.usermenu.UserMenuConfigManager.loading = false;
        app.usermenu.UserMenuConfigManager.menuData.onDestroy();
        Fragment tab = openTab();

        android.view.View search = tab.requireView().findViewById(R.id.ivSearch);
        TestBackend.await(() -> Boolean.TRUE.equals(app.usermenu.UserMenuConfigManager.menuData.isMenuShow(7)) && search.isShown() && search.getWidth() > 0);
        shown(withText(tab.requireView(), "Search")).performClick();
        assertEquals(com.drarirel.veltania.recommend.search.UserSearchActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    /** The tab's quick-call and greet-all buttons, found by their words, open the pairing page and the greeting list. */
    @Test
    public void quickCallAndGreetAllButtonsOpenTheirPages() throws Exception {
        BackendServer backend = TestBackend.start();
        long her = Accounts.smsLogin(backend, "13900000208").getUserInfo().getUid();
        backend.store.user(her).put("sex", 2);
        backend.store.user(her).put("username", "Jade");
        long me = Accounts.smsLogin(backend, "13900000209").getUserInfo().getUid();
        backend.store.user(me).put("sex", 1);
        backend.store.user(me).put("createTime", 0L); // a returning user: no free diamonds for greeting
        // the main screen opens on this tab
        Fragment tab = Robolectric.buildActivity(MainActivity.class).setup().get().getCurrentFragment();
        View content = tab.requireActivity().findViewById(android.R.id.content);
        java.util.function.Supplier<View> greetList = () -> RecommendBottomActivityTest.find(content, BatchGreetListDialog.class);
        // The tab offers the greeting list as it opens; the user closes the offer.
        TestBackend.await(() -> greetList.get() != null && greetList.get().isShown());
        shown(findWord(greetList.get(), "Close")).performClick();
        TestBackend.await(() -> !greetList.get().isShown());

        shown(withText(tab.requireView(), "Quick call")).performClick();
        assertEquals(DrataNexActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        shown(withText(tab.requireView(), "Greet all")).performClick();
        TestBackend.await(() -> greetList.get().isShown());
    }

    /** A returning user checks in from the tab's check-in button; the button then says so. */
    @Test
    public void checkingInFromTheButtonMarksItCheckedIn() throws Exception {
        BackendServer backend = TestBackend.start();
        long me = Accounts.smsLogin(backend, "13900000263").getUserInfo().getUid();
        backend.store.user(me).put("createTime", 0L);
        backend.store.user(me).put("menus", java.util.List.of(java.util.Map.of("id", 3, "is_show", 1)));
        // menus an earlier test's user fetched are dropped, as a logout does
        UserMenuConfigManager.loading = false;
        UserMenuConfigManager.menuData.onDestroy();
        Fragment tab = openTab();
        RecommendCheckInView[] button = {null};
        TestBackend.await(() -> (button[0] = RecommendBottomActivityTest.find(tab.requireView(), RecommendCheckInView.class)) != null
                && button[0].isShown());

        button[0].performClick();
        TestBackend.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Check in").performClick();
        TestBackend.await(() -> "Checked in".contentEquals(button[0].getText()));
    }

    /** A returning user (no new-user entry) whose check-in menu the server hides gets no check-in button either. */
    @Test
    public void hiddenCheckInMenuShowsNoCheckInButton() throws Exception {
        BackendServer backend = TestBackend.start();
        long me = Accounts.smsLogin(backend, "13900000262").getUserInfo().getUid();
        backend.store.user(me).put("createTime", 0L);
        // menus an earlier test's user fetched are dropped, as a logout does
        UserMenuConfigManager.loading = false;
        UserMenuConfigManager.menuData.onDestroy();
        Fragment tab = openTab();

        TestBackend.await(() -> UserMenuConfigManager.menuData.isValid());
        ShadowLooper.idleMainLooper();
        assertNull(RecommendBottomActivityTest.find(tab.requireView(), RecommendCheckInView.class));
    }
}
