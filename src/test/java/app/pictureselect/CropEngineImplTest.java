/*
 * Runs CropEngineImpl end to end under Robolectric. A fragment in a host activity asks the engine
 * to start a crop, and the activity it started is created from the recorded intent. That
 * activity's result is fed back through the host so it reaches the fragment. The tests then read
 * the output URI, size and offset from the result intent and from the decoded file. One test uses
 * a real source image and the other a source file that was never written.
 */
package app.pictureselect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.luck.picture.lib.config.Crop;
import com.yalantis.ucrop.UCrop;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

/** Picking an avatar with crop on: the crop engine yields a cropped file for PictureSelector. */
@RunWith(RobolectricTestRunner.class)
public class CropEngineImplTest {

    /** Stands for PictureSelector's fragment: keeps the crop result it is handed. */
    public static class PickerFragment extends Fragment {
        /**
         * Filled by onActivityResult; they stay 0 and null until a result is delivered.
         */
        int requestCode;
        int resultCode;
        Intent data;

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            this.requestCode = requestCode;
            this.resultCode = resultCode;
            this.data = data;
        }
    }

    /** Starts a crop through the engine, runs the activity it starts, and hands its result back. */
    private static PickerFragment crop(UCrop.Options options, File source, File target) throws Exception {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        PickerFragment fragment = new PickerFragment();
        // commitNow attaches the fragment at once, so the engine can start an activity from it
        // without waiting for the main looper.
        host.getSupportFragmentManager().beginTransaction().add(fragment, "picker").commitNow();
        ArrayList<String> dataSource = new ArrayList<>();
        dataSource.add(source.getAbsolutePath());
        new CropEngineImpl(options).onStartCrop(fragment, Uri.fromFile(source), Uri.fromFile(target), dataSource, Crop.REQUEST_CROP);
        // The engine's start was only recorded, not run; this takes the intent and request code it
        // used.
        ShadowActivity.IntentForResult started = shadowOf(host).getNextStartedActivityForResult();
        ShadowActivity crop = run(started.intent);
        // Handing back the recorded intent lets the shadow match the pending request, so the
        // result reaches the fragment that asked for it.
        shadowOf(host).receiveResult(started.intent, crop.getResultCode(), crop.getResultIntent());
        return fragment;
    }

    /** Runs the activity the crop intent names, as the system would, and returns its shadow. */
    @SuppressWarnings("unchecked")
    private static ShadowActivity run(Intent intent) throws Exception {
        // The intent names its target only by class name, so the class is loaded by reflection.
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        // Only create() is driven, so the result the test reads must already be set when onCreate
        // returns.
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).create();
        return shadowOf(controller.get());
    }

    private static File image(File dir, int width, int height) throws Exception {
        File file = new File(dir, "src.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A blank ARGB_8888 bitmap is enough, since the tests check sizes and offsets, not
            // pixels.
            Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    @Test
    public void cropsTheCentreToTheRatioAndMaxSize() throws Exception {
        File dir = RuntimeEnvironment.getApplication().getCacheDir();
        File target = new File(dir, "avatar.jpg");
        UCrop.Options options = new UCrop.Options();
        options.withAspectRatio(1, 1);
        options.withMaxResultSize(100, 100);

        // Worked case: a 400 by 200 source at ratio 1:1 crops the centre 200 by 200 square
        // starting at x = 100, then scales it down to the 100 by 100 maximum.
        PickerFragment picker = crop(options, image(dir, 400, 200), target);

        assertEquals(Crop.REQUEST_CROP, picker.requestCode);
        assertEquals(Activity.RESULT_OK, picker.resultCode);
        assertEquals(Uri.fromFile(target), Crop.getOutput(picker.data));
        assertEquals(100, Crop.getOutputImageWidth(picker.data));
        assertEquals(100, Crop.getOutputImageHeight(picker.data));
        assertEquals(100, Crop.getOutputImageOffsetX(picker.data)); // (400 - 200) / 2
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(target.getPath(), bounds);
        assertEquals(100, bounds.outWidth);
        assertEquals(100, bounds.outHeight);
    }

    @Test
    public void aSourceThatIsGoneReturnsTheCropError() throws Exception {
        File dir = RuntimeEnvironment.getApplication().getCacheDir();
        // The file is never created, so the crop activity cannot read its source.
        File source = new File(dir, "deleted.png");

        PickerFragment picker = crop(new UCrop.Options(), source, new File(dir, "out.jpg"));

        assertEquals(Crop.RESULT_CROP_ERROR, picker.resultCode);
        assertNotNull(Crop.getError(picker.data));
    }
}
