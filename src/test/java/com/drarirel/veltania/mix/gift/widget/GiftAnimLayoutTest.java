/*
 * Tests GiftAnimLayout on the application context. A listener records every onSendStateChanged
 * value in sendStates. Each test feeds gifts through setGiftList and then checks the child views:
 * a quick-send button plus a view for each gift that is playing. Most tests fake a gift's resource
 * by writing one byte to the path GiftResourceManager returns, so playback starts without a
 * download. One test instead fetches the backend's gift catalog and waits for the real files, one
 * of which is an SVGA movie. Other tests cover a gift without a source and a movie that cannot
 * play here.
 */
package com.drarirel.veltania.mix.gift.widget;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.drarirel.veltania.appbase.biz.gift.pojo.GiftInfo;
import com.google.gson.Gson;

import backend.BackendServer;
import backend.PayTestUser;
import backend.TestBackend;

import com.dorrolia.core.axis.Axis;
import com.drarirel.veltania.mix.api.gift.IGiftApiService;
import com.opensource.svgaplayer.SVGADrawable;

import gift2.GiftResourceManager;
import gift4.GiftListResponse;
import gift3.GiftPanelListener;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Received or sent gifts play one after another over the chat or call screen, from the sources the server serves. */
@RunWith(RobolectricTestRunner.class)
public class GiftAnimLayoutTest {
    /**
     * Each callback appends in call order, so a single send yields exactly [true].
     */
    private final List<Boolean> sendStates = new ArrayList<>();
    private GiftAnimLayout layout;

    @Before
    public void setUp() {
        // Built fresh before every test and not attached to a window, except in the catalog test.
        layout = new GiftAnimLayout(RuntimeEnvironment.getApplication());
        layout.setListener(new GiftPanelListener() {
            @Override
            public void onGiftClick(GiftInfo info) {
            }

            @Override
            public void onSendStateChanged(boolean sending) {
                sendStates.add(sending);
            }
        });
    }

    @Test
    public void sentImageGiftPlaysThenLeavesTheQuickSendButton() throws Exception {
        GiftInfo gift = gift(7, "http://cdn.example/gift/rose.png");
        // The gift counts as sent by the user. The test expects this to report sending=true and to
        // show the quick-send button.
        gift.setSendBySelf(true);
        File file = GiftResourceManager.INSTANCE.getResourceFile(gift);
        // The cache directory may not exist yet. Writing one byte makes the resource file exist,
        // so the gift plays without a download.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[] {1});
        }

        // The assertions follow without idling the looper, so setGiftList adds the button and the
        // image view synchronously.
        layout.setGiftList(Collections.singletonList(gift));
        // The quick-send button shows the gift, and the gift image plays beside it.
        assertEquals(Collections.singletonList(true), sendStates);
        // Two children: the quick-send button and the image that is playing.
        assertEquals(2, layout.getChildCount());
        assertEquals(View.VISIBLE, quickSendButton().getVisibility());

        // After 3.4 simulated seconds the image has been removed and only the button remains.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3400));
        assertEquals(1, layout.getChildCount());
    }

    @Test
    public void aPictureAndAFullScreenGiftOfTheServersCatalogAreFetchedAndPlay() throws Exception {
        BackendServer backend = TestBackend.start();
        // What MainApplication does: the downloader fetches from the server's address.
        PayTestUser.login(backend, "13800000093");
        long peer = PayTestUser.other(backend, "13800000094");
        List<GiftListResponse> lists = new ArrayList<>();
        // The callback appends even the result of a failed call, so the wait ends after exactly
        // one response.
        Axis.Companion.getService(IGiftApiService.class).getGiftList(1, peer, String.valueOf(peer), true, false, (data, error) -> lists.add(data));
        TestBackend.await(() -> lists.size() == 1);
        GiftInfo kiss = null;
        GiftInfo rose = null;
        for (GiftInfo gift : lists.get(0).giftList) {
            // The gift with animation type 1 is used as the full-screen movie, and "Rose" as the
            // picture.
            if (gift.getAnimType() == 1) {
                kiss = gift;
            } else if ("Rose".equals(gift.getName())) {
                rose = gift;
            }
        }

        // The picture shows its downloaded file and the movie plays full screen: views showing them are added.
        List<ImageView> played = new ArrayList<>();
        // Played views are removed once they finish, so they are recorded as they are added rather
        // than read from the children later.
        layout.setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
            @Override
            public void onChildViewAdded(View parent, View child) {
                if (child instanceof ImageView) {
                    played.add((ImageView) child);
                }
            }

            @Override
            public void onChildViewRemoved(View parent, View child) {
            }
        });
        // over the screen that shows the layout
        Robolectric.buildActivity(Activity.class).setup().get().setContentView(layout);
        layout.setGiftList(java.util.Arrays.asList(rose, kiss));
        // Waits until both views exist and both have drawables, which means both downloads
        // finished.
        TestBackend.await(() -> played.size() == 2 && played.stream().allMatch(view -> view.getDrawable() != null));
        // The movie's view holds an SVGADrawable, so the full-screen gift was played with the SVGA
        // player.
        assertTrue(played.stream().anyMatch(view -> view.getDrawable() instanceof SVGADrawable));
    }

    @Test
    public void giftWithoutItsResourceWaitsInTheQueue() {
        // With no URL the JSON has no gift_source, so the gift has no resource to play.
        GiftInfo gift = gift(8, null);
        layout.setGiftList(Collections.singletonList(gift));
        shadowOf(Looper.getMainLooper()).idle();
        // Even after idling, only the quick-send button is present: the gift stays queued without
        // a view.
        assertEquals(1, layout.getChildCount());
        assertTrue(layout.getChildAt(0) instanceof GiftQuickSendButton);
    }

    @Test
    public void aGiftThatCannotPlayHereLetsTheNextQueuedGiftPlay() throws Exception {
        // A movie gift of the small kind has no player here; the picture queued after it still plays.
        GiftInfo movie = new Gson().fromJson("{\"gift_id\":9,\"gift_type_res\":\"svga\",\"gift_type_anim\":0,\"gift_source\":\"http://cdn.example/gift/star.svga\"}", GiftInfo.class);
        GiftInfo rose = gift(10, "http://cdn.example/gift/rose10.png");
        // Both resources exist, so neither gift waits for a download. Only the movie's animation
        // type keeps it from playing.
        for (GiftInfo gift : java.util.Arrays.asList(movie, rose)) {
            File file = GiftResourceManager.INSTANCE.getResourceFile(gift);
            file.getParentFile().mkdirs();
            try (FileOutputStream out = new FileOutputStream(file)) {
                out.write(new byte[] {1});
            }
        }

        layout.setGiftList(java.util.Arrays.asList(movie, rose));
        // the picture is shown beside the quick-send button
        assertEquals(2, layout.getChildCount());
        // The image view is at index 0, which shows the picture played after the movie was passed
        // over.
        assertTrue(layout.getChildAt(0) instanceof ImageView);
    }

    private View quickSendButton() {
        for (int i = 0; i < layout.getChildCount(); i++) {
            if (layout.getChildAt(i) instanceof GiftQuickSendButton) {
                return layout.getChildAt(i);
            }
        }
        // Fails the test with a message instead of returning null.
        throw new AssertionError("no quick-send button");
    }

    private static GiftInfo gift(long id, String url) {
        String source = url == null ? "" : ",\"gift_source\":\"" + url + "\"";
        // For example, gift(7, url) parses
        // {"gift_id":7,"gift_type_res":"img","gift_type_anim":0,"gift_source":url} into a
        // GiftInfo.
        return new Gson().fromJson("{\"gift_id\":" + id + ",\"gift_type_res\":\"img\",\"gift_type_anim\":0" + source + "}", GiftInfo.class);
    }
}
