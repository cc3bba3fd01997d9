package backend;

import app.account.Account;
import app.account.AccountManager;

import com.drarirel.veltania.appbase.biz.user.pojo.UserInfo;

import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Map;

import user.UserManager;

import static org.robolectric.Shadows.shadowOf;

/**
 * Test helper of the me part: a user of the backend stand-in, logged in on the app side the way a
 * login leaves it (account with token, user info).
 */
public final class MeTestSession {
    private MeTestSession() {
    }

    /** Makes a new user named name (sex 1 or 2) and logs the app in as that user; returns the uid. */
    public static long login(BackendServer backend, String name, int sex) {
        Map<String, Object> user = backend.store.userFor("test:" + name + ":" + System.nanoTime(), null);
        String json;
        synchronized (backend.store) {
            user.put("username", name);
            user.put("sex", sex);
            user.put("age", 25);
            json = backend.gson.toJson(user);
        }
        long uid = (Long) user.get("uid");
        AccountManager.INSTANCE.setProvider(new Account(uid, backend.store.newToken(uid), name, ""));
        UserManager.INSTANCE.setUserInfo(backend.gson.fromJson(json, UserInfo.class));
        return uid;
    }

    /** The backend's record of a user, as a copy. */
    public static Map<String, Object> user(BackendServer backend, long uid) {
        synchronized (backend.store) {
            return new java.util.LinkedHashMap<>(backend.store.user(uid));
        }
    }

    /** The feedback entries the backend got from a user. */
    public static java.util.List<Map<String, Object>> feedback(BackendServer backend, long uid) {
        synchronized (backend.store) {
            return new java.util.ArrayList<>(MeRoutes.instance.state(uid).feedback);
        }
    }

    /** Records on the backend that inviteeUid filled in the invite code of inviterUid. */
    public static void invite(BackendServer backend, long inviterUid, long inviteeUid) {
        synchronized (backend.store) {
            MeRoutes.instance.state(inviteeUid).inviterUid = inviterUid;
            MeRoutes.instance.state(inviterUid).invited.add(new long[]{inviteeUid, System.currentTimeMillis()});
        }
    }

    /** Stores bytes as an uploaded file and makes it the user's avatar on the backend. */
    public static void setAvatar(BackendServer backend, long uid, byte[] bytes) {
        String id = backend.store.putFile("avatar.jpg", "image/jpeg", bytes, uid);
        synchronized (backend.store) {
            backend.store.user(uid).put("avatar", backend.baseUrl() + "/files/" + id);
        }
    }

    /** Stores bytes as a file the user uploaded; returns its download URL. */
    public static String putFile(BackendServer backend, long uid, String name, String type, byte[] bytes) {
        return backend.baseUrl() + "/files/" + backend.store.putFile(name, type, bytes, uid);
    }

    /** Taps a view as a user can: it must be shown on its page with a size. */
    public static void tap(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        if (!view.isShown() || view.getWidth() == 0 || view.getHeight() == 0) {
            throw new AssertionError("not shown with a size: " + view);
        }
        view.performClick();
    }

    /** The rows a list draws: the list is shown with a size and lays its rows out. */
    public static int shownRows(RecyclerView list) {
        shadowOf(Looper.getMainLooper()).idle();
        if (!list.isShown() || list.getWidth() == 0) {
            return 0;
        }
        int rows = 0;
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (row.isShown() && row.getWidth() > 0 && row.getHeight() > 0) {
                rows++;
            }
        }
        return rows;
    }
}
