/*
 * Builds the body-shaping catalogue as two collections that share a key set. getSlimItems returns
 * seven UI entries, each holding a key, a label and a closed/open icon pair. getSlimDefaults
 * returns a starting value tuple under the same seven key strings. The two methods share no state
 * and stay in step only because their literal keys match, so a key added or renamed in one must be
 * changed in the other. Each call builds a new collection, so one caller's changes never reach
 * another.
 */
package app.beauty2;

import com.veltania.faceunity.nama.R;

import model.AttributeData;
import model.StringIdIconNormalIconPresentModel;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

public class BodySlimConfig {

    /**
     * File.separator is "/" on Android, so the value is "graphics/body_slim.bundle".
     */
    public static final String BODY_SLIM_PATH = "graphics" + File.separator + "body_slim.bundle";

    /**
     * Entries are added in a fixed order, and each first string is the key that getSlimDefaults
     * uses for the same item.
     */
    public static ArrayList<StringIdIconNormalIconPresentModel> getSlimItems() {
        ArrayList<StringIdIconNormalIconPresentModel> mSlIm = new ArrayList<>();
        mSlIm.add(new StringIdIconNormalIconPresentModel("BodySlimStrength", R.string.slimming, R.drawable.icon_body_slimming_close_selector, R.drawable.icon_body_slimming_open_selector));
        mSlIm.add(new StringIdIconNormalIconPresentModel("LegSlimStrength", R.string.long_legs, R.drawable.icon_body_stovepipe_close_selector, R.drawable.icon_body_stovepipe_open_selector));
        mSlIm.add(new StringIdIconNormalIconPresentModel("WaistSlimStrength", R.string.thin_waist, R.drawable.icon_body_waist_close_selector, R.drawable.icon_body_waist_open_selector));
        mSlIm.add(new StringIdIconNormalIconPresentModel("ShoulderSlimStrength", R.string.beautify_shoulder, R.drawable.icon_body_shoulder_close_selector, R.drawable.icon_body_shoulder_open_selector));
        mSlIm.add(new StringIdIconNormalIconPresentModel("HipSlimStrength", R.string.beautify_hip_slim, R.drawable.icon_body_hip_close_selector, R.drawable.icon_body_hip_open_selector));
        mSlIm.add(new StringIdIconNormalIconPresentModel("HeadSlim", R.string.beautify_head_slim, R.drawable.icon_body_little_head_close_selector, R.drawable.icon_body_little_head_open_selector));
        mSlIm.add(new StringIdIconNormalIconPresentModel("LegSlim", R.string.beautify_leg_thin_slim, R.drawable.icon_body_thin_leg_close_selector, R.drawable.icon_body_thin_leg_open_selector));

        return mSlIm;
    }

    /**
     * Every key gets the tuple (0.0, 0.0, 0.0, 1.0) except ShoulderSlimStrength, whose first two
     * values are 0.5. A HashMap keeps no order, so getSlimItems is the source for ordering.
     */
    public static HashMap<String, AttributeData> getSlimDefaults() {
        HashMap<String, AttributeData> mBodySlimDefaultParams = new HashMap<>();
        mBodySlimDefaultParams.put("BodySlimStrength", new AttributeData(0.0, 0.0, 0.0, 1.0));
        mBodySlimDefaultParams.put("LegSlimStrength", new AttributeData(0.0, 0.0, 0.0, 1.0));
        mBodySlimDefaultParams.put("WaistSlimStrength", new AttributeData(0.0, 0.0, 0.0, 1.0));
        mBodySlimDefaultParams.put("ShoulderSlimStrength", new AttributeData(0.5, 0.5, 0.0, 1.0));
        mBodySlimDefaultParams.put("HipSlimStrength", new AttributeData(0.0, 0.0, 0.0, 1.0));
        mBodySlimDefaultParams.put("HeadSlim", new AttributeData(0.0, 0.0, 0.0, 1.0));
        mBodySlimDefaultParams.put("LegSlim", new AttributeData( 0.0, 0.0, 0.0, 1.0));
        return mBodySlimDefaultParams;
    }
}
