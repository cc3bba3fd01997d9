/*
 * Checks that the conversation store belongs to the logged-in account, lists conversations newest
 * first and keeps its rows when closed and reopened. login builds a UserInfo from JSON and saves
 * it through UserManager, after which ObjectBoxHelper hands out that account's MessageDao. After
 * logout there is no DAO, and a second account starts with an empty list.
 */
package app.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.drarirel.veltania.appbase.biz.login.protocol.ServerLoginResp;
import com.drarirel.veltania.appbase.biz.user.pojo.UserInfo;
import com.drarirel.veltania.appbase.db.message.MessageData;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import app.keyboard.JsonConverter;
import user.UserManager;

/** Conversations are kept in the logged-in account's own store and survive reopening it. */
@RunWith(RobolectricTestRunner.class)
public class LocalDatabaseTest {

    /**
     * The uid is put into the uid, the IM account and the token. For example, 42 gives "im42" and
     * "token42", so each test account is distinct.
     */
    static void login(long uid) {
        UserInfo user = JsonConverter.INSTANCE.fromJson("{\"uid\":" + uid + ",\"imAccid\":\"im" + uid + "\"}", UserInfo.class);
        UserManager.INSTANCE.saveLoginInfo(new ServerLoginResp(user, 1, "token" + uid));
    }

    private static MessageData conversation(String imId, long time) {
        MessageData data = new MessageData();
        data.setImId(imId);
        data.setTime(time);
        data.setMessage("hello " + imId);
        return data;
    }

    @Test
    public void conversationsArePerAccountNewestFirstAndSurviveReopening() {
        ObjectBoxHelper.instance.onExit(); // a store an earlier test opened in its own files dir
        login(42);
        MessageDao dao = ObjectBoxHelper.getMessageDao();
        // insertOrUpdate returns the row id, positive for a new row; it is kept to check that the
        // reopened store gives the same id back.
        long first = dao.insertOrUpdate(conversation("older", 1000));
        dao.insertOrUpdate(conversation("newer", 2000));
        assertTrue(first > 0);

        // Closing the store here makes the next getMessageDao open it again, so the asserts below
        // read what was persisted.
        ObjectBoxHelper.instance.onExit();
        List<MessageData> list = ObjectBoxHelper.getMessageDao().getMessageList();
        assertEquals(2, list.size());
        // "newer" has time 2000 and "older" has 1000, so the list is ordered by time, largest
        // first.
        assertEquals("newer", list.get(0).getImId());
        assertEquals("hello older", list.get(1).getMessage());
        assertEquals(first, list.get(1).getId());

        UserManager.INSTANCE.logout(false, false);
        assertNull(ObjectBoxHelper.getMessageDao());
        login(43);
        assertEquals(0, ObjectBoxHelper.getMessageDao().getMessageList().size());
    }
}
