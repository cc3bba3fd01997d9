/*
 * Exercises HttpMaster.request with a one-method Retrofit API served by a local route, whose
 * answer depends on the prefix of the key parameter. ItemRequest sets a cache key and max age only
 * when caching is on. Calls records each delivery as "source:name" or "source:error" and keeps the
 * last error, and run waits for a given number of events. The shared hits map counts server calls
 * per key, so a test can tell a cached or skipped request from a network one. setUp starts the
 * backend and clears the counts before each test.
 */
package net.renvatec;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import app.network.callback.DataCallback;
import app.system.AppConfig;
import app.util.NetworkUtils;

import backend.BackendServer;
import backend.TestBackend;

import cn.com.dranelix.network.CachePolicy;
import cn.com.dranelix.network.DataFrom;
import cn.com.dranelix.network.HttpMaster;
import cn.com.dranelix.network.respon.HttpErrorRsp;
import cn.com.dranelix.network.respon.HttpResponse;

import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import request.BaseRequest;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The rules of one request: cache policies, retries and how failures reach onFail. */
@RunWith(RobolectricTestRunner.class)
public class ProtocolCallTest {
    /**
     * Its path and query name must match the route registered in setUp.
     */
    public interface TestApi {
        @GET("/test/item")
        Call<HttpResponse<Item>> item(@Query("key") String key);
    }

    public static final class Item {
        public String name;
    }

    /**
     * Carries the caching choice per instance, so one key can be asked with a long max age or with
     * -1 for a copy that is stale at once.
     */
    static final class ItemRequest extends BaseRequest<Item> {
        final String key;
        final boolean cached;
        final int maxAge;

        ItemRequest(String key, boolean cached, int maxAge) {
            this.key = key;
            this.cached = cached;
            this.maxAge = maxAge;
        }

        @Override
        public void configure() {
            if (cached) {
                options.cacheKey = key;
                options.cacheMaxAge = maxAge;
            }
        }

        @Override
        public Call<HttpResponse<Item>> createCall() {
            return getService(TestApi.class).item(key);
        }
    }

    /**
     * events keep arrival order, which lets tests check that a cached answer came before the
     * network one; error holds only the latest failure.
     */
    static final class Calls implements DataCallback<Item> {
        final List<String> events = new ArrayList<>();
        HttpErrorRsp error;

        @Override
        public void onFail(DataFrom from, HttpErrorRsp errorRsp) {
            error = errorRsp;
            events.add(from + ":error");
        }

        @Override
        public void onData(DataFrom from, Item data) {
            // data.name is read directly, so a response that parses to null must reach onFail
            // instead, as the "null" key checks.
            events.add(from + ":" + data.name);
        }
    }

    /** Server hits per key; each key's prefix chooses the answer. */
    private static final Map<String, AtomicInteger> hits = new ConcurrentHashMap<>();

    @Before
    public void setUp() throws Exception {
        BackendServer backend = TestBackend.start();
        hits.clear();
        // Each hit is counted before the answer is chosen, so failing calls show up in hits(key)
        // too.
        backend.route("GET", "/test/item", call -> {
            String key = call.require("key");
            int n = hits.computeIfAbsent(key, k -> new AtomicInteger()).incrementAndGet();
            if (key.startsWith("http")) {
                // Characters 4 to 6 of the key give the status, for example "http404" gives 404
                // and "http500" gives 500; the body carries code 1 and message "gone".
                int status = Integer.parseInt(key.substring(4, 7));
                call.sendBytes(status, "application/json", "{\"code\":1,\"msg\":\"gone\"}".getBytes(StandardCharsets.UTF_8));
            } else if (key.startsWith("biz")) {
                call.sendBytes(200, "application/json", "{\"code\":10001,\"msg\":\"blocked\",\"data\":{\"name\":\"x\"}}".getBytes(StandardCharsets.UTF_8));
            } else if (key.startsWith("auth")) {
                // Answers with 401, which the test expects to reach the session listener.
                throw new BackendServer.ApiError(401, "login required");
            } else if (key.startsWith("null")) {
                call.sendBytes(200, "application/json", "null".getBytes(StandardCharsets.UTF_8));
            }
            Item item = new Item();
            // The name carries the hit count, so "net-1" and "net-2" tell the first and second
            // server answers apart.
            item.name = "net-" + n;
            return item;
        });
    }

    /**
     * Waits for at least the given number of deliveries; passing 1 where a second may follow would
     * return early, so the stale CACHE_NET case passes 2.
     */
    private static Calls run(ItemRequest request, CachePolicy policy, int events) throws InterruptedException {
        Calls calls = new Calls();
        HttpMaster.INSTANCE.request(request, policy, calls);
        TestBackend.await(() -> calls.events.size() >= events);
        return calls;
    }

    /**
     * Gives 0 for a key the server never saw, such as a request stopped before the network.
     */
    private static int hits(String key) {
        AtomicInteger n = hits.get(key);
        return n == null ? 0 : n.get();
    }

    @Test
    public void cachePoliciesChooseBetweenStoredCopyAndNetwork() throws Exception {
        // The copy this call leaves is what the next calls read, since hits for ok-a stays at 1.
        assertEquals(List.of("Net:net-1"), run(new ItemRequest("ok-a", true, 3600), CachePolicy.ONLY_NET, 1).events);
        // a stored copy answers CACHE_PRIORITY alone
        assertEquals(List.of("Cache:net-1"), run(new ItemRequest("ok-a", true, 3600), CachePolicy.CACHE_PRIORITY, 1).events);
        // a fresh copy answers CACHE_NET alone, a stale one answers first and the network after it
        assertEquals(List.of("Cache:net-1"), run(new ItemRequest("ok-a", true, 3600), CachePolicy.CACHE_NET, 1).events);
        assertEquals(1, hits("ok-a"));
        // With max age -1 the stored copy is stale: the cache answers first, then a second hit
        // returns net-2.
        assertEquals(List.of("Cache:net-1", "Net:net-2"), run(new ItemRequest("ok-a", true, -1), CachePolicy.CACHE_NET, 2).events);
        // without a stored copy CACHE_PRIORITY asks the network
        assertEquals(List.of("Net:net-1"), run(new ItemRequest("ok-b", true, 3600), CachePolicy.CACHE_PRIORITY, 1).events);
    }

    @Test
    public void transportFailuresAreRetriedOnceExceptServerErrors() throws Exception {
        // A 404 is counted twice because it is retried once; its code and message come from the
        // status and the body.
        Calls notFound = run(new ItemRequest("http404", false, 0), CachePolicy.ONLY_NET, 1);
        assertEquals(2, hits("http404"));
        assertEquals(404, notFound.error.code);
        assertEquals("gone", notFound.error.message);

        // A 500 is not retried, so there is one hit only.
        Calls serverError = run(new ItemRequest("http500", false, 0), CachePolicy.ONLY_NET, 1);
        assertEquals(1, hits("http500"));
        assertEquals(500, serverError.error.code);

        // nothing listens on the port: no result at all, retried, then the unknown error
        String base = AppConfig.apiBaseUrl;
        int port;
        // Binding port 0 takes a free port that try-with-resources closes at once, so nothing
        // listens when the request runs.
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        AppConfig.apiBaseUrl = "http://127.0.0.1:" + port;
        try {
            assertEquals(ErrorCode.errorUnknown, run(new ItemRequest("ok-c", false, 0), CachePolicy.ONLY_NET, 1).error.code);
        } finally {
            AppConfig.apiBaseUrl = base;
        }
    }

    @Test
    public void failuresReachOnFailWithTheirCodes() throws Exception {
        // A 200 answer with code 10001 is a business failure: onFail gets the code, the message
        // and the parsed data.
        Calls business = run(new ItemRequest("biz", true, 0), CachePolicy.ONLY_NET, 1);
        assertEquals(10001, business.error.code);
        assertEquals("blocked", business.error.message);
        assertEquals("x", ((Item) business.error.data).name);

        boolean[] expired = {false};
        HttpMaster.setSessionListener(() -> expired[0] = true);
        try {
            assertEquals(401, run(new ItemRequest("auth", true, 0), CachePolicy.ONLY_NET, 1).error.code);
            assertTrue(expired[0]);
        } finally {
            // Cleared in finally so a later 401 does not write into this test's array.
            HttpMaster.setSessionListener(null);
        }

        // A body of null leaves no response object, which is reported as errorParse.
        assertEquals(ErrorCode.errorParse, run(new ItemRequest("null", true, 0), CachePolicy.ONLY_NET, 1).error.code);

        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(null);
        // Both the shadow's active network and NetworkUtils' stored info are cleared for the
        // offline check; zero hits below shows the request never left.
        NetworkUtils.networkInfo = null;
        Calls offline = run(new ItemRequest("ok-d", false, 0), CachePolicy.ONLY_NET, 1);
        assertEquals(ErrorCode.errorNetwork, offline.error.code);
        assertEquals(0, hits("ok-d"));
    }

    @Test
    public void theNetworkIsLookedAtAgainWhenItDropsAndComesBack() throws Exception {
        assertEquals(List.of("Net:net-1"), run(new ItemRequest("ok-e", false, 0), CachePolicy.ONLY_NET, 1).events);
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Kept so the online state can be restored after the drop.
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        // the connection drops: the active network stays, disconnected
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
        assertEquals(ErrorCode.errorNetwork, run(new ItemRequest("ok-f", false, 0), CachePolicy.ONLY_NET, 1).error.code);
        assertEquals(0, hits("ok-f"));
        // and comes back
        shadowOf(connectivity).setActiveNetworkInfo(online);
        // The same key now reaches the server for its first hit, net-1, so the offline result was
        // not reused.
        assertEquals(List.of("Net:net-1"), run(new ItemRequest("ok-f", false, 0), CachePolicy.ONLY_NET, 1).events);
    }
}
