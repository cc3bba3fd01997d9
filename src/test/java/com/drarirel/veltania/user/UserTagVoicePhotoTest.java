/*
 * Drives the tag editor, the photo preview and the voice-intro dialog under Robolectric, then
 * checks the results both on screen and in the backend's per-user store. Each test logs in its own
 * user by phone number and builds the activity under test. It then clicks or sends raw touch
 * events, and waits with TestBackend.await wherever the work finishes later. The helpers open the
 * tag editor with type 1, read saved tags back through the user service, and open the voice dialog
 * from the profile editor's row. The voice tests share SincereCacheConfig's cache path, so the two
 * that expect nothing kept reset it first.
 */
package com.drarirel.veltania.user;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

import app.userinfo.SincereCacheConfig;

import app.network.callback.DataCallback;

import backend.BackendServer;
import backend.PayTestUser;
import backend.TestBackend;

import cn.com.dranelix.network.DataFrom;
import cn.com.dranelix.network.HttpMaster;
import cn.com.dranelix.network.respon.HttpErrorRsp;

import com.dorrolia.core.axis.Axis;
import com.drarirel.veltania.message.Shown;
import com.drarirel.veltania.appbase.image.enitity.ImagePreviewInfo;
import com.drarirel.veltania.user.api.IUserApiService;
import com.drarirel.veltania.user.api.pojo.GetUserSelectedTagListResp;
import com.drarirel.veltania.user.edit.UserInfoEditActivity;
import com.drarirel.veltania.user.photopreview.UserPhotoPreviewActivity;
import com.drarirel.veltania.user.tag.UserTagEditActivity;

import androidx.recyclerview.widget.RecyclerView;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import tagapi.SaveSelectedTagListRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Editing my tags, recording a voice intro and the photo preview against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class UserTagVoicePhotoTest {
    /**
     * Started anew before each test; tests seed and read its store and build file URLs from its
     * baseUrl.
     */
    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        backend = TestBackend.start();
    }

    /** The tag editor as Router opens "/user/userTagEdit?type=1" (the route's query becomes the extra). */
    private static UserTagEditActivity openTagEditor() {
        // The type extra 1 is the same tag type that selected(uid, 1) and
        // SaveSelectedTagListRequest(1, ...) use, so what this editor saves is read back under it.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserTagEditActivity.class).putExtra("type", 1);
        // setup() takes the activity through create, start and resume, so its views exist before
        // the test looks them up.
        return Robolectric.buildActivity(UserTagEditActivity.class, intent).setup().get();
    }

    /** The selected tags of a type that the server holds for uid, asked through the user service. */
    private static GetUserSelectedTagListResp selected(long uid, int type) throws Exception {
        // The one-slot array lets the lambda hand back either the error or the data, so the wait
        // ends on either; an error then fails the cast below instead of returning null.
        Object[] box = {null};
        Axis.Companion.getService(IUserApiService.class).getUserSelectedTagList(uid, type, (data, error) -> box[0] = error != null ? error : data);
        TestBackend.await(() -> box[0] != null);
        return (GetUserSelectedTagListResp) box[0];
    }

    @Test
    public void u4PickedPersonalityTagIsSaved() throws Exception {
        long uid = PayTestUser.login(backend, "13800000339");
        UserTagEditActivity activity = openTagEditor();
        View root = activity.getWindow().getDecorView();
        ViewGroup tags = activity.findViewById(R.id.layoutTagList);
        // Tags arrive from the server after the screen opens, so the list must fill before it is
        // read.
        TestBackend.await(() -> tags.getChildCount() > 0);
        assertTrue(UserJobsTest.shows(tags, "Cheerful"));
        // Clicking the second chip picks one tag; the assertions below expect exactly one saved
        // tag, labelled Gentle, so child 1 must be that tag.
        tags.getChildAt(1).performClick();
        // A picked tag gains a Remove control, and waiting until it has a size confirms the pick
        // before saving.
        View remove = Shown.described(root, "Remove");
        TestBackend.await(() -> UserJobsTest.sized(remove));
        // The button is found by its visible label; the activity finishes once saving returns,
        // which the next wait relies on.
        UserEditAndCheckInTest.find(root, "保存").performClick();
        TestBackend.await(activity::isFinishing);
        // Reading before the finish could see the old list; the read goes through the user
        // service, so that path is covered as well.
        GetUserSelectedTagListResp saved = selected(uid, 1);
        assertEquals(1, saved.getTagList().size());
        assertEquals("Gentle", saved.getTagList().get(0).getLabel());
    }

    @Test
    public void u10OwnPhotoDeletedFromThePreview() throws Exception {
        long uid = PayTestUser.login(backend, "13800000340");
        // Two pictures are seeded straight into the store before the editor opens, so its photo
        // list loads them at positions 0 and 1.
        List<String> pictures = new ArrayList<>(Arrays.asList(backend.baseUrl() + "/files/a", backend.baseUrl() + "/files/b"));
        backend.store.user(uid).put("pictures", pictures);
        UserInfoEditActivity editor = Robolectric.buildActivity(UserInfoEditActivity.class).setup().get();
        RecyclerView photos = editor.findViewById(R.id.mRv);
        // The click is retried inside the wait because the holder at position 1 exists only after
        // the list loads and lays out; polling stops once a started activity is recorded.
        TestBackend.await(() -> {
            RecyclerView.ViewHolder second = photos.findViewHolderForAdapterPosition(1);
            if (second != null) {
                second.itemView.performClick();
            }
            return shadowOf(editor).peekNextStartedActivity() != null;
        });
        // getNextStartedActivity consumes the recorded intent, and the preview is built from it by
        // hand because Robolectric does not launch started activities itself.
        Intent preview = shadowOf(editor).getNextStartedActivity();
        UserPhotoPreviewActivity activity = Robolectric.buildActivity(UserPhotoPreviewActivity.class, preview).setup().get();
        // Index 1 confirms the preview opened on the tapped photo, so the delete targets file b.
        TestBackend.await(() -> activity.getCurrentIndex() == 1);
        activity.findViewById(R.id.tvBtnDelete).performClick();
        TestBackend.await(activity::isFinishing);
        // Only the first URL may remain, which shows the delete reached the server for the shown
        // photo.
        assertEquals(Arrays.asList(backend.baseUrl() + "/files/a"), backend.store.user(uid).get("pictures"));
    }

    /** The voice intro dialog, opened from its row on the profile editor. */
    private static DialogFragment openVoiceDialog() throws Exception {
        UserInfoEditActivity editor = Robolectric.buildActivity(UserInfoEditActivity.class).setup().get();
        View row = editor.findViewById(R.id.vSincere);
        // The row is clicked again on each poll until the fragment manager holds the dialog under
        // its tag.
        TestBackend.await(() -> {
            row.performClick();
            return editor.getSupportFragmentManager().findFragmentByTag("AudioRecordDialogFragment") != null;
        });
        // Idling the main looper lets the dialog's view be created before callers call
        // requireView.
        shadowOf(Looper.getMainLooper()).idle();
        return (DialogFragment) editor.getSupportFragmentManager().findFragmentByTag("AudioRecordDialogFragment");
    }

    @Test
    public void u10OtherUsersPhotosOfferNoEditing() throws Exception {
        PayTestUser.login(backend, "13800000344");
        // other is the owner id passed to photoPreview and differs from the logged-in user, which
        // is the case under test.
        long other = PayTestUser.other(backend, "13800000345");
        // A plain Activity is enough to start the preview; the intent it records becomes the
        // preview activity.
        Activity profile = Robolectric.buildActivity(Activity.class).setup().get();
        Axis.Companion.getService(IUserApiService.class).photoPreview(profile,
                Collections.singletonList(new ImagePreviewInfo(backend.baseUrl() + "/files/c")), 0, other, null, true);
        Intent preview = shadowOf(profile).getNextStartedActivity();
        UserPhotoPreviewActivity activity = Robolectric.buildActivity(UserPhotoPreviewActivity.class, preview).setup().get();
        assertEquals(1, activity.getImgUrls().size());
        // For someone else's photos the delete button is absent from the layout, not merely
        // hidden, so findViewById returns null.
        assertNull(activity.findViewById(R.id.tvBtnDelete));
    }

    @Test
    public void u8VoiceIntroRecordedOnTheEditorIsUploaded() throws Exception {
        long uid = PayTestUser.login(backend, "13800000341");
        // What MainApplication does: it tracks the top screen (the recorder asks it for the
        // microphone), and its uploader posts to the server's address.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        DialogFragment dialog = openVoiceDialog();
        View recordButton = dialog.requireView().findViewById(R.id.layoutRecord);
        assertTrue(UserJobsTest.sized(recordButton.findViewById(R.id.ivBtnRecord)));
        // The record button reacts to raw touch events, not clicks: DOWN at time 0 starts the clip
        // and UP at 5200 ms ends it.
        recordButton.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        // A clip needs 5 s, timed by the wall clock.
        Thread.sleep(5200);
        // Advancing the paused main looper by the same 5.2 s runs timers the UI posted while
        // recording, which the real sleep alone would not.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5200));
        recordButton.dispatchTouchEvent(MotionEvent.obtain(0, 5200, MotionEvent.ACTION_UP, 10, 10, 0));
        // The host has no microphone, so the recorder leaves no file: the test writes the clip.
        Files.write(Paths.get(SincereCacheConfig.INSTANCE.getCachePath()), new byte[]{'#', '!', 'A', 'M', 'R', '\n'});
        // Idling after the file is written lets the dialog switch to its recorded state, whose
        // retry, play and done controls are checked next.
        shadowOf(Looper.getMainLooper()).idle();
        for (int id : new int[]{R.id.audio_record_action_retry, R.id.ivBtnPlay, R.id.audio_record_action_done}) {
            assertTrue(UserJobsTest.sized(dialog.requireView().findViewById(id)));
        }
        dialog.requireView().findViewById(R.id.audio_record_action_done).performClick();
        // Done uploads the clip and closes the dialog, so the wait needs both the stored URL and
        // the dialog gone.
        TestBackend.await(() -> backend.store.user(uid).get("audioSincere") != null && dialog.getDialog() == null);
        assertTrue(String.valueOf(backend.store.user(uid).get("audioSincere")).startsWith(backend.baseUrl() + "/files/"));
        // The duration is stored in whole seconds; a 5.2 s press should give a value from 5 to 59,
        // and a failure prints the value.
        int seconds = (Integer) backend.store.user(uid).get("audioSincereDuration");
        assertTrue(String.valueOf(seconds), seconds >= 5 && seconds < 60);
    }

    @Test
    public void u8ClipShorterThanFiveSecondsIsNotKept() throws Exception {
        PayTestUser.login(backend, "13800000342");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        // Resetting the cache lets the last assertion show that this short recording left no path
        // behind.
        SincereCacheConfig.INSTANCE.saveCacheConfig("", 0L);
        DialogFragment dialog = openVoiceDialog();
        View recordButton = dialog.requireView().findViewById(R.id.layoutRecord);
        recordButton.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        // UP comes 1000 ms after DOWN with no sleep in between, so both the event times and the
        // wall clock see a press under five seconds.
        recordButton.dispatchTouchEvent(MotionEvent.obtain(0, 1000, MotionEvent.ACTION_UP, 10, 10, 0));
        assertTrue(UserJobsTest.shows(recordButton, "Record at least 5 seconds"));
        // The recorded-actions row stays GONE, so no retry, play or done is offered.
        assertEquals(View.GONE, dialog.requireView().findViewById(R.id.audio_recorded_actions).getVisibility());
        assertEquals("", SincereCacheConfig.INSTANCE.getCachePath());
    }

    @Test
    public void u4NoTagBeyondTheLimit() throws Exception {
        long uid = PayTestUser.login(backend, "13800000343");
        Object[] saved = {null};
        // Five tags of type 1, the comma-separated "2,3,4,5,6", are saved through HttpMaster
        // before the editor opens, which fills the selection to the limit.
        HttpMaster.INSTANCE.request(new SaveSelectedTagListRequest(1, "2,3,4,5,6"), new DataCallback<Object>() {
            @Override
            public void onData(DataFrom from, Object data) {
                // Success is marked with a string and failure with the error, so the wait ends
                // either way.
                saved[0] = "ok";
            }

            @Override
            public void onFail(DataFrom from, HttpErrorRsp error) {
                saved[0] = error;
            }
        });
        TestBackend.await(() -> saved[0] != null);
        UserTagEditActivity activity = openTagEditor();
        ViewGroup chips = activity.findViewById(R.id.layoutSelectedTagList);
        ViewGroup tags = activity.findViewById(R.id.layoutTagList);
        // Both the tag list and all five saved chips must be present; otherwise the click could
        // land before the editor knows the current selection.
        TestBackend.await(() -> tags.getChildCount() > 0 && chips.getChildCount() == 5);
        tags.getChildAt(0).performClick();
        // A sixth pick is refused with a toast and the chip count stays at 5.
        assertEquals("Pick at most 5 tags", ShadowToast.getTextOfLatestToast());
        assertEquals(5, chips.getChildCount());
    }

    @Test
    public void u8ClipCancelledBySlidingUpIsNotKept() throws Exception {
        PayTestUser.login(backend, "13800000346");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        SincereCacheConfig.INSTANCE.saveCacheConfig("", 0L);
        DialogFragment dialog = openVoiceDialog();
        View recordButton = dialog.requireView().findViewById(R.id.layoutRecord);
        // DOWN at y 300 and the later MOVE to y 10 make a 290-pixel slide upward with x unchanged,
        // the gesture that cancels the clip.
        recordButton.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 300, 0));
        // Long enough to keep, timed by the wall clock, well before the 60 s limit; then the
        // finger slides up and lifts.
        Thread.sleep(5200);
        recordButton.dispatchTouchEvent(MotionEvent.obtain(0, 5200, MotionEvent.ACTION_MOVE, 10, 10, 0));
        recordButton.dispatchTouchEvent(MotionEvent.obtain(0, 5300, MotionEvent.ACTION_UP, 10, 10, 0));
        // After idling, the button shows its idle prompt again and no path is cached, even though
        // the press lasted past five seconds.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, dialog.requireView().findViewById(R.id.audio_recorded_actions).getVisibility());
        assertTrue(UserJobsTest.shows(recordButton, "Hold to record"));
        assertEquals("", SincereCacheConfig.INSTANCE.getCachePath());
    }
}
