/*
 * Keeps one value per body-slimming parameter named in BodySlimConfig's defaults, starting from
 * the value saved in SharedPreferences or else that parameter's default. setValue clamps and
 * stores a change. The change reaches the renderer, through apply, only while prepare has created
 * a BodyBeautyModel. After release drops the model, later changes are only stored until the next
 * prepare. save writes every value back as a float, and hasUnsavedChanges compares the current
 * values with what is stored.
 */
package beauty;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import app.beauty.BeautyParams;
import app.beauty2.BodySlimConfig;
import app.beauty3.BodyBeautyModel;
import bundle.ControlBundle;
import model.AttributeData;

/**
 * Holds the body-beauty values of the beauty panel: loads the saved ones, hands changes to the
 * renderer's model once it is prepared, and saves them on request.
 */
public final class BeautyHelper {
    public final int type;
    private final SharedPreferences store;
    private final HashMap<String, AttributeData> defaults = BodySlimConfig.getSlimDefaults();
    /**
     * Insertion order follows the defaults map, so prepare applies the parameters in that same
     * order each time.
     */
    private final Map<String, Double> values = new LinkedHashMap<>();
    private BodyBeautyModel model;

    public BeautyHelper(int type, Context context) {
        this.type = type;
        this.store = context.getSharedPreferences(BeautyParams.dataStoreName, Context.MODE_PRIVATE);
        for (Map.Entry<String, AttributeData> entry : defaults.entrySet()) {
            values.put(entry.getKey(), saved(entry.getKey()));
        }
    }

    /** The renderer is ready: the current values go to a new body-beauty model. */
    public synchronized void prepare() {
        model = new BodyBeautyModel(new ControlBundle(BodySlimConfig.BODY_SLIM_PATH));
        for (Map.Entry<String, Double> entry : values.entrySet()) {
            apply(entry.getKey(), entry.getValue());
        }
    }

    public synchronized void release() {
        model = null;
    }

    public synchronized double getValue(String key) {
        Double value = values.get(key);
        return value == null ? 0 : value;
    }

    /** Sets one value, kept within the parameter's range. */
    public synchronized void setValue(String key, double value) {
        AttributeData range = defaults.get(key);
        if (range == null) {
            return;
        }
        // Clamps into [minRange, maxRange]; with a range of 0 to 1, 1.4 becomes 1 and -0.2 becomes
        // 0.
        double clamped = Math.max(range.minRange, Math.min(range.maxRange, value));
        // Kept at float precision, as saved.
        values.put(key, (double) (float) clamped);
        if (model != null) {
            apply(key, values.get(key));
        }
    }

    /** The range of one parameter, or null for an unknown key. */
    public AttributeData getRange(String key) {
        return defaults.get(key);
    }

    public synchronized boolean hasUnsavedChanges() {
        for (Map.Entry<String, Double> entry : values.entrySet()) {
            // Values are held float-rounded and saved() widens the stored float, so a value set to
            // 0.3 and then saved compares equal here instead of differing in its low double
            // digits.
            if (entry.getValue() != saved(entry.getKey())) {
                return true;
            }
        }
        return false;
    }

    public synchronized void save() {
        SharedPreferences.Editor editor = store.edit();
        for (Map.Entry<String, Double> entry : values.entrySet()) {
            editor.putFloat(entry.getKey(), entry.getValue().floatValue());
        }
        editor.apply();
    }

    private double saved(String key) {
        // Only called with keys taken from defaults, so the lookup finds an entry.
        return store.getFloat(key, (float) defaults.get(key).defaultValue);
    }

    /**
     * Needs model to be set; setValue checks it first, and prepare creates it just before calling
     * here.
     */
    private void apply(String key, double value) {
        switch (key) {
            case "BodySlimStrength":
                model.setBodySlimStrength(value);
                break;
            case "LegSlimStrength":
                model.setLegSlimStrength(value);
                break;
            case "WaistSlimStrength":
                model.setWaistSlimStrength(value);
                break;
            case "ShoulderSlimStrength":
                model.setShoulderSlimStrength(value);
                break;
            case "HipSlimStrength":
                model.setHipSlimStrength(value);
                break;
            case "HeadSlim":
                model.setHeadSlim(value);
                break;
            default:
                model.setLegSlim(value);
                break;
        }
    }
}
