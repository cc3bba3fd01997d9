package com.drarirel.veltania.me.sayhisetting;

import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import backend.BackendServer;
import backend.MeTestSession;
import backend.TestBackend;

import com.drarirel.veltania.me.R;
import com.dorrolia.baseui.widget.FMSettingItemView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** E16: greeting settings list the counts; the text editor adds greetings up to the total. */
@RunWith(RobolectricTestRunner.class)
public class GreetingSettingTest {
    private static TextVoiceGreetingSettingActivity openTextEditor(int total) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TextVoiceGreetingSettingActivity.class)
                .putExtra("type", 1).putExtra("total", total);
        return Robolectric.buildActivity(TextVoiceGreetingSettingActivity.class, intent).setup().get();
    }

    @Test
    public void textGreetingIsAddedAndCounted() throws Exception {
        BackendServer backend = TestBackend.start();
        MeTestSession.login(backend, "Mo", 2);
        GreetingSettingActivity settings = Robolectric.buildActivity(GreetingSettingActivity.class).setup().get();
        FMSettingItemView textItem = settings.findViewById(R.id.vItemText);
        TestBackend.await(() -> settings.getString(R.string.greeting_setting_unset).contentEquals(textItem.getMTvValue().getText()));

        TextVoiceGreetingSettingActivity editor = openTextEditor(10);
        RecyclerView list = editor.findViewById(R.id.layoutGreetingSettingBottom).findViewById(R.id.mRv);
        ((EditText) editor.findViewById(R.id.etInput)).setText("Hi, nice to meet you");
        editor.findViewById(R.id.tvBtnAdd).performClick();
        TestBackend.await(() -> list.getAdapter().getItemCount() == 1);

        GreetingSettingActivity again = Robolectric.buildActivity(GreetingSettingActivity.class).setup().get();
        FMSettingItemView againText = again.findViewById(R.id.vItemText);
        TestBackend.await(() -> "1/10".contentEquals(againText.getMTvValue().getText()));
    }

    @Test
    public void addingStopsAtTheTotal() throws Exception {
        BackendServer backend = TestBackend.start();
        MeTestSession.login(backend, "Ned", 2);
        TextVoiceGreetingSettingActivity editor = openTextEditor(1);
        RecyclerView list = editor.findViewById(R.id.layoutGreetingSettingBottom).findViewById(R.id.mRv);
        EditText input = editor.findViewById(R.id.etInput);
        input.setText("First");
        editor.findViewById(R.id.tvBtnAdd).performClick();
        TestBackend.await(() -> list.getAdapter().getItemCount() == 1);

        input.setText("Second");
        assertFalse(editor.findViewById(R.id.tvBtnAdd).isEnabled());
    }
}
