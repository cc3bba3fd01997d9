/*
 * Exercises the greeting settings pages against a test backend, with its own backend and user for
 * each test. GreetingSettingActivity shows counts for each kind of greeting and opens either
 * TextVoiceGreetingSettingActivity, whose "type" and "total" extras choose the kind and the cap,
 * or PictureGreetingSettingActivity. Greetings are added with the pages' buttons or straight
 * through GreetingEditViewModel's upload calls and then checked in the adapters. They are removed
 * by a delete control found by its description, followed by the confirm dialog's positive button.
 * The tests cover the text list, the picture grid, the add cap, voice recording and playback, a
 * failed voice upload, and the preview position after a deletion.
 */
package com.drarirel.veltania.me.sayhisetting;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import backend.BackendServer;
import backend.MeTestSession;
import backend.TestBackend;

import com.drarirel.veltania.message.Shown;
import com.drarirel.veltania.me.R;
import com.dorrolia.baseui.widget.FMSettingItemView;

import androidx.lifecycle.ViewModelProvider;

import app.greeting.GreetingEditViewModel;
import com.drarirel.veltania.appbase.biz.user.pojo.GreetItemData;
import greeting.GreetingPictureAdapter;
import com.drarirel.veltania.me.sayhisetting.widget.GreetingSettingBottomLayout;
import app.storage.CacheTypes;
import java.io.File;
import java.time.Duration;
import storage.StorageDirs;
import java.nio.file.Files;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Greeting settings list the counts; the text editor adds and deletes greetings up to the total; a recorded voice is listed as a voice bubble with its length and plays on a tap; the picture page shows its grid, saves a picture with its size and deletes it. */
@RunWith(RobolectricTestRunner.class)
public class GreetingSettingTest {
    /**
     * Type 1 opens the text editor, and total is the cap on how many greetings it allows.
     */
    private static TextVoiceGreetingSettingActivity openTextEditor(int total) {
        return openEditor(1, total);
    }

    /**
     * Passes type and total as int extras and runs setup, so the editor's views exist when the
     * tests look them up.
     */
    private static TextVoiceGreetingSettingActivity openEditor(int type, int total) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TextVoiceGreetingSettingActivity.class)
                .putExtra("type", type).putExtra("total", total);
        return Robolectric.buildActivity(TextVoiceGreetingSettingActivity.class, intent).setup().get();
    }

    @Test
    public void textGreetingIsAddedAndCounted() throws Exception {
        BackendServer backend = TestBackend.start();
        MeTestSession.login(backend, "Mo", 2);
        GreetingSettingActivity settings = Robolectric.buildActivity(GreetingSettingActivity.class).setup().get();
        FMSettingItemView textItem = settings.findViewById(R.id.vItemText);
        // Waiting for the unset label makes sure the settings have loaded before the text row is
        // tapped.
        TestBackend.await(() -> settings.getString(R.string.greeting_setting_unset).contentEquals(textItem.getMTvValue().getText()));

        MeTestSession.tap(textItem);
        Intent opened = shadowOf(settings).getNextStartedActivity();
        TextVoiceGreetingSettingActivity editor = Robolectric.buildActivity(TextVoiceGreetingSettingActivity.class, opened).setup().get();
        RecyclerView list = editor.findViewById(R.id.layoutGreetingSettingBottom).findViewById(R.id.mRv);
        ((EditText) editor.findViewById(R.id.etInput)).setText("Hi, nice to meet you");
        MeTestSession.tap(editor.findViewById(R.id.tvBtnAdd));
        // The adapter count reaching 1 shows the add went through.
        TestBackend.await(() -> list.getAdapter().getItemCount() == 1);

        // A fresh settings page is built to read the counts again; "1/10" is the saved count over
        // the cap.
        GreetingSettingActivity again = Robolectric.buildActivity(GreetingSettingActivity.class).setup().get();
        FMSettingItemView againText = again.findViewById(R.id.vItemText);
        TestBackend.await(() -> "1/10".contentEquals(againText.getMTvValue().getText()));

        // Delete mode is switched on first; only then does the test look for the row's delete
        // control.
        MeTestSession.tap(editor.findViewById(R.id.mBtnDelete));
        assertEquals(1, MeTestSession.shownRows(list));
        // The first row's delete control is found by the greeting_setting_delete text used as its
        // description.
        MeTestSession.tap(Shown.described(list.getChildAt(0), editor.getString(R.string.greeting_setting_delete)));
        MeTestSession.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tvPositiveButton));
        // The confirmed delete empties the list, bringing the count back to 0.
        TestBackend.await(() -> list.getAdapter().getItemCount() == 0);
    }

    @Test
    public void picturePageShowsItsAddTiles() throws Exception {
        BackendServer backend = TestBackend.start();
        MeTestSession.login(backend, "Pia", 2);
        GreetingSettingActivity settings = Robolectric.buildActivity(GreetingSettingActivity.class).setup().get();
        FMSettingItemView pictureItem = settings.findViewById(R.id.vItemPicture);
        TestBackend.await(() -> settings.getString(R.string.greeting_setting_unset).contentEquals(pictureItem.getMTvValue().getText()));

        MeTestSession.tap(pictureItem);
        Intent opened = shadowOf(settings).getNextStartedActivity();
        PictureGreetingSettingActivity pictures = Robolectric.buildActivity(PictureGreetingSettingActivity.class, opened).setup().get();
        RecyclerView grid = pictures.findViewById(R.id.mRv);
        // The grid starts with ten slots; the assertions below treat slot 0 as an add tile until a
        // picture takes it.
        TestBackend.await(() -> grid.getAdapter().getItemCount() == 10);
        assertTrue(MeTestSession.shownRows(grid) > 0);

        // what the picker's result does with a 40x30 picture: it is saved with its size
        File picture = new File(pictures.getCacheDir(), "hi.png");
        Files.write(picture.toPath(), new byte[]{1});
        // The one-byte file only has to exist; the size comes from the width and height arguments,
        // as the checks on 40 and 30 show.
        new ViewModelProvider(pictures).get(GreetingEditViewModel.class).uploadImage(picture.getPath(), 40, 30);
        GreetingPictureAdapter adapter = (GreetingPictureAdapter) grid.getAdapter();
        // The first slot stops being an add tile once the upload completes.
        TestBackend.await(() -> !adapter.getData().get(0).isAdd());
        GreetItemData saved = adapter.getData().get(0);
        assertEquals(40, saved.getImageWidth());
        assertEquals(30, saved.getImageHeight());
        // A picture greeting is expected to carry a duration of 0.
        assertEquals(0, saved.getDuration());

        // its delete, known by its word, takes it off once confirmed
        MeTestSession.tap(Shown.described(grid.getChildAt(0), pictures.getString(R.string.greeting_setting_delete)));
        MeTestSession.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tvPositiveButton));
        // After the delete, the first slot is an add tile again.
        TestBackend.await(() -> adapter.getData().get(0).isAdd());
    }

    @Test
    public void addingStopsAtTheTotal() throws Exception {
        BackendServer backend = TestBackend.start();
        MeTestSession.login(backend, "Ned", 2);
        // A total of 1 means a single add fills the list.
        TextVoiceGreetingSettingActivity editor = openTextEditor(1);
        RecyclerView list = editor.findViewById(R.id.layoutGreetingSettingBottom).findViewById(R.id.mRv);
        EditText input = editor.findViewById(R.id.etInput);
        input.setText("First");
        MeTestSession.tap(editor.findViewById(R.id.tvBtnAdd));
        TestBackend.await(() -> list.getAdapter().getItemCount() == 1);

        input.setText("Second");
        // The button is disabled once the list reaches the total, even with new text typed and
        // before any tap.
        assertFalse(editor.findViewById(R.id.tvBtnAdd).isEnabled());
    }

    @Test
    public void recordedVoiceIsListedWithItsLengthAndAFailedUploadIsTold() throws Exception {
        BackendServer backend = TestBackend.start();
        // The uploader as the application sets it up at start.
        MeTestSession.login(backend, "Vee", 2);
        // The record button needs RECORD_AUDIO granted on the application's shadow.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        // Type 3 with a total of 3 opens the editor for voice greetings.
        TextVoiceGreetingSettingActivity editor = openEditor(3, 3);
        GreetingSettingBottomLayout bottom = editor.findViewById(R.id.layoutGreetingSettingBottom);
        GreetingEditViewModel viewModel = new ViewModelProvider(editor).get(GreetingEditViewModel.class);

        // a 3-second recording on the record button, timed by the wall clock
        View record = editor.findViewById(R.id.layoutStartRecord);
        // pressed and started bracket the ACTION_DOWN dispatch, so the time the recorder took
        // falls between them.
        long pressed = System.currentTimeMillis();
        record.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        long started = System.currentTimeMillis();
        // 3100 ms of real sleep keeps the recording just over three seconds.
        Thread.sleep(3100);
        record.dispatchTouchEvent(MotionEvent.obtain(0, 3100, MotionEvent.ACTION_UP, 10, 10, 0));
        // The host has no microphone, so the recorder leaves no file: the test writes the clip
        // under the name the recorder took, the clock's time at the press; the host's player takes it as a 3-second clip.
        for (long time = pressed; time <= started; time++) {
            // One file is written for each millisecond in the range; for example, a dispatch that
            // took 2 ms writes three files, one of which matches the recorder's name.
            File clip = new File(StorageDirs.INSTANCE.getCacheDir(CacheTypes.defaultCache), time + ".amr");
            Files.write(clip.toPath(), new byte[]{35, 33, 65, 77, 82, 10});
            // Each path is registered with ShadowMediaPlayer with a 3000 ms duration, so the
            // shadow player has media info for the clip.
            org.robolectric.shadows.ShadowMediaPlayer.addMediaInfo(org.robolectric.shadows.util.DataSource.toDataSource(clip.getPath()), new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(3000, 0));
        }
        // the word Play under the play disc plays the clip: the pause disc takes the play disc's place
        com.drarirel.veltania.message.Shown.tapAt(com.drarirel.veltania.message.Shown.withText(editor.getWindow().getDecorView(), "Play"));
        com.drarirel.veltania.message.Shown.shown(editor.findViewById(R.id.ivBtnPause));
        MeTestSession.tap(editor.findViewById(R.id.tvBtnAdd));
        TestBackend.await(() -> bottom.adapter.getItemCount() == 1);
        // its row is a voice bubble with the length, not the file's address
        RecyclerView list = bottom.findViewById(R.id.mRv);
        assertEquals(1, MeTestSession.shownRows(list));
        String length = ((TextView) list.getChildAt(0).findViewById(R.id.tvDuration)).getText().toString();
        // A recording of about 3.1 seconds may be shown as either 3'' or 4'', so both are
        // accepted.
        assertTrue(length, length.matches("[34]''"));
        // a tap on it plays its 3-second file (as the host's player takes it): it speaks until the voice ends
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(bottom.getItem(0).getContent()), new ShadowMediaPlayer.MediaInfo(3000, 0));
        View row = list.getChildAt(0);
        MeTestSession.tap(row);
        // While it plays, the row shows the animation drawable and hides its icon.
        TestBackend.await(() -> ((ImageView) row.findViewById(R.id.svgaAnim)).getDrawable() != null && !row.findViewById(R.id.ivIcon).isShown());
        // Advancing the main looper by three seconds lets the 3000 ms clip end, and the icon shows
        // again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(row.findViewById(R.id.ivIcon).isShown());

        // A path to a file that was never written makes the upload fail; the count has to stay at
        // 1.
        viewModel.uploadVoice(new File(editor.getCacheDir(), "gone.amr").getPath(), 3);
        TestBackend.await(() -> editor.getString(R.string.greeting_setting_file_upload_failed_tips).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, bottom.adapter.getItemCount());
    }

    /** After the first of two pictures is deleted, a tap on the second opens the preview on it. */
    @Test
    public void aTappedPictureAfterADeletedOneOpensInThePreview() throws Exception {
        BackendServer backend = TestBackend.start();
        MeTestSession.login(backend, "Ida", 2);
        Intent opened = new Intent(RuntimeEnvironment.getApplication(), PictureGreetingSettingActivity.class);
        PictureGreetingSettingActivity pictures = Robolectric.buildActivity(PictureGreetingSettingActivity.class, opened).setup().get();
        RecyclerView grid = pictures.findViewById(R.id.mRv);
        GreetingPictureAdapter adapter = (GreetingPictureAdapter) grid.getAdapter();
        // The test waits for all ten slots before uploading, so the pictures fill slots 0 and 1 in
        // order.
        TestBackend.await(() -> adapter.getItemCount() == 10);
        // what the picker's result does with two pictures
        GreetingEditViewModel viewModel = new ViewModelProvider(pictures).get(GreetingEditViewModel.class);
        File first = new File(pictures.getCacheDir(), "first.png");
        Files.write(first.toPath(), new byte[]{1});
        viewModel.uploadImage(first.getPath(), 40, 30);
        TestBackend.await(() -> !adapter.getData().get(0).isAdd());
        File second = new File(pictures.getCacheDir(), "second.png");
        Files.write(second.toPath(), new byte[]{2});
        viewModel.uploadImage(second.getPath(), 40, 30);
        // Each upload is awaited before the next, so the second picture is known to sit in slot 1.
        TestBackend.await(() -> !adapter.getData().get(1).isAdd());

        MeTestSession.tap(Shown.described(grid.getChildAt(0), pictures.getString(R.string.greeting_setting_delete)));
        MeTestSession.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tvPositiveButton));
        // Slot 0 becomes an add tile again while the second picture stays in slot 1.
        TestBackend.await(() -> adapter.getData().get(0).isAdd());
        MeTestSession.tap(grid.getChildAt(1));
        Intent preview = shadowOf(pictures).getNextStartedActivity();
        // The tapped grid slot is 1, but the preview is expected to open at position 0, the second
        // picture being the only one left.
        assertEquals(0, preview.getIntExtra("position", -1));
    }
}
