package com.drarirel.veltania.user;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import backend.BackendServer;
import backend.PayTestUser;
import backend.TestBackend;

import com.dorrolia.core.axis.Axis;
import com.drarirel.veltania.user.api.IUserApiService;
import com.drarirel.veltania.user.api.pojo.GetUserSelectedTagListResp;
import com.drarirel.veltania.user.tag.UserTagEditActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** User jobs U4 (edit my tags), U8 (record a voice intro) and U10 (photo preview) against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class UserTagVoicePhotoTest {
    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        backend = TestBackend.start();
    }

    /** The tag editor as Router opens "/user/userTagEdit?type=1" (the route's query becomes the extra). */
    private static UserTagEditActivity openTagEditor() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserTagEditActivity.class).putExtra("type", 1);
        return Robolectric.buildActivity(UserTagEditActivity.class, intent).setup().get();
    }

    /** The selected tags of a type that the server holds for uid, asked through the user service. */
    private static GetUserSelectedTagListResp selected(long uid, int type) throws Exception {
        Object[] box = {null};
        Axis.Companion.getService(IUserApiService.class).getUserSelectedTagList(uid, type, (data, error) -> box[0] = error != null ? error : data);
        TestBackend.await(() -> box[0] != null);
        return (GetUserSelectedTagListResp) box[0];
    }

    @Test
    public void u4PickedPersonalityTagIsSaved() throws Exception {
        long uid = PayTestUser.login(backend, "13800000331");
        UserTagEditActivity activity = openTagEditor();
        View root = activity.getWindow().getDecorView();
        ViewGroup tags = activity.findViewById(R.id.layoutTagList);
        TestBackend.await(() -> tags.getChildCount() > 0);
        assertTrue(UserJobsTest.shows(tags, "Cheerful"));
        tags.getChildAt(1).performClick();
        UserEditAndCheckInTest.find(root, "保存").performClick();
        TestBackend.await(activity::isFinishing);
        GetUserSelectedTagListResp saved = selected(uid, 1);
        assertEquals(1, saved.getTagList().size());
        assertEquals("Gentle", saved.getTagList().get(0).getLabel());
    }
}
