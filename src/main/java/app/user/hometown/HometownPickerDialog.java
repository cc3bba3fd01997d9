/*
 * Builds a two-wheel province and city picker in code. show parses the raw region JSON with Gson,
 * fills the province wheel, then fills the city wheel for the chosen province. The city wheel is
 * refilled whenever the province wheel moves. The confirm button reads both wheels through
 * selectedProvince and selectedCity and hands the names to the listener. provinces and both
 * pickers are set only in show, so the selected getters must not run before it.
 */
package app.user.hometown;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.drarirel.veltania.user.R;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import photoupload.ProvinceData;
import photoupload.RegionChild;

/**
 * Picks a province and one of its cities from the region list in res/raw. The choice goes to the
 * listener; the dialog stays open until the caller dismisses it.
 */
public final class HometownPickerDialog {

    public interface OnHometownSelectListener {
        void onHometownSelected(String province, String city);
    }

    private OnHometownSelectListener listener;
    private Dialog dialog;
    /**
     * Reloaded from the raw resource on every call to show.
     */
    private List<ProvinceData> provinces;
    private NumberPicker provincePicker;
    private NumberPicker cityPicker;

    public void setListener(OnHometownSelectListener listener) {
        this.listener = listener;
    }

    /** Opens on the given province and city when the list holds them, else on the first ones. */
    public void show(Activity activity, String province, String city) {
        provinces = loadProvinces(activity);
        String[] provinceNames = new String[provinces.size()];
        int provinceIndex = 0;
        // If province is not in the list, the index stays 0; if a name appears twice, the last
        // match wins.
        for (int i = 0; i < provinceNames.length; i++) {
            provinceNames[i] = provinces.get(i).getProvinceName();
            if (provinceNames[i].equals(province)) {
                provinceIndex = i;
            }
        }
        provincePicker = new NumberPicker(activity);
        provincePicker.setDisplayedValues(provinceNames);
        provincePicker.setMinValue(0);
        provincePicker.setMaxValue(provinceNames.length - 1);
        provincePicker.setValue(provinceIndex);
        cityPicker = new NumberPicker(activity);
        // The saved city is matched only here. Later province changes pass null, so no name
        // matches and the city wheel goes back to its first entry.
        bindCities(provinceIndex, city);
        provincePicker.setOnValueChangedListener((picker, oldVal, newVal) -> bindCities(newVal, null));

        LinearLayout wheels = new LinearLayout(activity);
        wheels.setGravity(Gravity.CENTER);
        wheels.addView(provincePicker);
        wheels.addView(cityPicker);
        Button confirm = new Button(activity);
        confirm.setText(R.string.user_hometown_confirm);
        confirm.setOnClickListener(v -> {
            // With no listener set, confirm clicks are ignored.
            if (listener != null) {
                listener.onHometownSelected(selectedProvince(), selectedCity());
            }
        });
        LinearLayout content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.VERTICAL);
        content.addView(wheels);
        content.addView(confirm);

        dialog = new Dialog(activity);
        dialog.setTitle(R.string.user_hometown_title);
        dialog.setContentView(content);
        dialog.show();
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public String selectedProvince() {
        // The wheel's range is 0 to size minus 1, so its value is always a valid index into
        // provinces.
        return provinces.get(provincePicker.getValue()).getProvinceName();
    }

    public String selectedCity() {
        // Reads the city under the province the wheel shows now, so the two names always belong
        // together.
        return cityOf(provincePicker.getValue(), cityPicker.getValue());
    }

    private void bindCities(int provinceIndex, String city) {
        List<RegionChild> cities = provinces.get(provinceIndex).getCityList();
        String[] names = new String[cities.size()];
        int cityIndex = 0;
        for (int i = 0; i < names.length; i++) {
            names[i] = cities.get(i).getPickerViewText();
            // A null city matches nothing, so cityIndex stays 0.
            if (names[i].equals(city)) {
                cityIndex = i;
            }
        }
        // Shrink the range before swapping the labels, so the picker never shows more values than
        // labels.
        cityPicker.setDisplayedValues(null);
        cityPicker.setMinValue(0);
        cityPicker.setMaxValue(names.length - 1);
        cityPicker.setDisplayedValues(names);
        // For example, after switching to a province with 3 cities the range is 0 to 2 and the
        // value becomes cityIndex, here 0.
        cityPicker.setValue(cityIndex);
    }

    private String cityOf(int provinceIndex, int cityIndex) {
        return provinces.get(provinceIndex).getCityList().get(cityIndex).getPickerViewText();
    }

    private static List<ProvinceData> loadProvinces(Activity activity) {
        try (Reader reader = new InputStreamReader(
                activity.getResources().openRawResource(R.raw.user_hometown_regions), StandardCharsets.UTF_8)) {
            // The TypeToken keeps the List element type, so Gson builds ProvinceData objects
            // rather than maps.
            List<ProvinceData> list = new Gson().fromJson(reader, new TypeToken<List<ProvinceData>>() {
            }.getType());
            // Gson returns null for an empty resource, and the check turns that into an empty
            // list.
            return list != null ? list : new ArrayList<>();
        } catch (java.io.IOException e) {
            // A read failure also yields an empty list instead of an exception; try-with-resources
            // has already closed the reader.
            return new ArrayList<>();
        }
    }
}
