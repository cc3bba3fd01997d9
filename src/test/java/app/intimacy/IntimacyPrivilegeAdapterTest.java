/*
 * Drives IntimacyPrivilegeAdapter inside a RecyclerView under Robolectric. Two levels are bound,
 * and the list is measured and laid out so that rows exist. The test then reads each row's text,
 * text colour and divider visibility. The adapter must be attached and the list placed in a
 * content view before setNewData. Measure and then layout must run before getChildCount, or no
 * rows are created.
 */
package app.intimacy;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.drarirel.veltania.message.R;
import com.drarirel.veltania.message.api.IntimacyPrivilegeLevel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

/** The privilege levels list shows each level, locked ones greyed, with the line between rows. */
@RunWith(RobolectricTestRunner.class)
public class IntimacyPrivilegeAdapterTest {

    @Test
    public void bindsEachLevelAndEndsTheLineAtTheLastRow() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // A RecyclerView creates no rows without a layout manager, so one is set before the
        // adapter.
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        IntimacyPrivilegeAdapter adapter = new IntimacyPrivilegeAdapter();
        list.setAdapter(adapter);
        activity.setContentView(list);

        adapter.setNewData(new ArrayList<>(Arrays.asList(
                new IntimacyPrivilegeLevel(0, "10%", "Free greetings", "100", "Friend"),
                new IntimacyPrivilegeLevel(1, "20%", "Voice calls", "500", "Close friend"))));
        // An exact 1080 by 1920 size leaves room for both rows, so both are children after layout.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);

        assertEquals(2, list.getChildCount());
        View first = list.getChildAt(0);
        View last = list.getChildAt(1);
        assertEquals("Friend", ((TextView) first.findViewById(R.id.tvIntimacyThreshold)).getText().toString());
        assertEquals("20%", ((TextView) last.findViewById(R.id.tvDiscount)).getText().toString());
        // The first level's threshold text is opaque white, while the second level's is grey, the
        // colour used for a locked level.
        assertEquals(0xFFFFFFFF, ((TextView) first.findViewById(R.id.tvIntimacyThreshold)).getCurrentTextColor());
        assertEquals(0xFF888888, ((TextView) last.findViewById(R.id.tvIntimacyThreshold)).getCurrentTextColor());
        assertEquals(View.VISIBLE, first.findViewById(R.id.vLine).getVisibility());
        assertEquals(View.GONE, last.findViewById(R.id.vLine).getVisibility());
    }
}
