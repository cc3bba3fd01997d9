/*
 * Sends PhoneCodeRequest through HttpMaster to the test backend twice, once with a valid number
 * and once with a short one. It checks the callback's data or error, and that the backend stored
 * an SMS code for the valid number.
 */
package app.request.account;

import app.network.callback.DataCallback;

import backend.BackendServer;
import backend.TestBackend;

import cn.com.dranelix.network.DataFrom;
import cn.com.dranelix.network.HttpMaster;
import cn.com.dranelix.network.respon.HttpErrorRsp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import response.PhoneCodeResponse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

/** The login screen's SMS code request, through HttpMaster to the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class PhoneCodeRequestTest {
    /**
     * Both callbacks set from, so a wait on from becoming non-null ends on either success or
     * failure.
     */
    private static final class Result implements DataCallback<PhoneCodeResponse> {
        PhoneCodeResponse data;
        HttpErrorRsp error;
        DataFrom from;

        @Override
        public void onFail(DataFrom from, HttpErrorRsp errorRsp) {
            this.from = from;
            error = errorRsp;
        }

        @Override
        public void onData(DataFrom from, PhoneCodeResponse data) {
            this.from = from;
            this.data = data;
        }
    }

    @Test
    public void codeIsSentAndABadNumberComesBackAsError() throws Exception {
        BackendServer backend = TestBackend.start();

        Result sent = new Result();
        HttpMaster.INSTANCE.request(new PhoneCodeRequest("13800000001", 1), sent);
        TestBackend.await(() -> sent.from != null);
        assertNull(sent.error);
        // The answer is marked as having come from the network.
        assertEquals(DataFrom.Net, sent.from);
        assertEquals("13800000001", sent.data.phone);
        assertNotNull(backend.store.smsCode("13800000001"));

        Result refused = new Result();
        // A three-digit number is refused by the backend with status 400, which reaches onFail
        // rather than onData.
        HttpMaster.INSTANCE.request(new PhoneCodeRequest("123", 1), refused);
        TestBackend.await(() -> refused.from != null);
        assertNull(refused.data);
        assertEquals(400, refused.error.code);
        assertEquals("bad phone number", refused.error.message);
    }
}
