/*
 * Runs a real upload and download round trip through the app's file loader against a local
 * backend. It also checks that an upload first answered with HTTP 408 is posted again and then
 * succeeds. Each test starts its own backend and records listener callbacks into one-element
 * arrays. It waits on those arrays with TestBackend.await because the loader reports back later; 4
 * and 2 are local markers for complete and failed.
 */
package fileloader;

import app.download.DownloadListener;
import app.fileloader.FileLoader;
import backend.BackendServer;
import backend.TestBackend;

import cn.com.dranelix.fileloader.download.FileDownloadData;
import cn.com.dranelix.fileloader.uploader.FileUploadData;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import upload.FileUploadListener;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A picture goes up to the backend's upload URL and comes back down by its answer URL. */
@RunWith(RobolectricTestRunner.class)
public class FileUploadDownloadTest {
    /**
     * Gives each test a fresh directory for both the uploaded source and the downloaded copy.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void uploadedImageDownloadsAgain() throws Exception {
        BackendServer backend = TestBackend.start();
        File image = folder.newFile("avatar.png");
        // Each byte is i cast to byte, so the values run 0..127 then -128..-1 and wrap; for
        // example bytes[256] is 0. Any truncation or reordering therefore shows in the final
        // comparison.
        byte[] bytes = new byte[5000];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) i;
        }
        Files.write(image.toPath(), bytes);

        // 0 means no answer yet; only onComplete and onFailed change it, so those two callbacks
        // alone end the wait.
        int[] uploadStatus = {0};
        FileUploadData upload = FileUploadHelper.INSTANCE.createImageUpload(image.getPath(), new FileUploadListener() {
            public void onStart(FileUploadData data) { }
            public void onProgress(int progress) { }
            public void onComplete(FileUploadData data, String body, Map<String, ?> ext) { uploadStatus[0] = 4; }
            public void onFailed(FileUploadData data, int code) { uploadStatus[0] = 2; }
            public void onSuccess(FileUploadData data, String body) { }
        });
        TestBackend.await(() -> uploadStatus[0] != 0);
        assertEquals(4, uploadStatus[0]);
        // The response URL must point under the backend's /files/ path for the download below to
        // fetch the same bytes.
        String url = upload.getRspUrl();
        assertTrue(url, url.startsWith(backend.baseUrl() + "/files/"));

        File target = new File(folder.getRoot(), "copy.png");
        String[] saved = {null};
        FileLoader.INSTANCE.createDownload(url, target.getPath(), false, false, new DownloadListener() {
            public void onStart(FileDownloadData data) { }
            public void onProgress(FileDownloadData data, int progress) { }
            public void onFailed(FileDownloadData data, int code) { saved[0] = "failed"; }
            public void onFailedWithExtra(FileDownloadData data, int code, Map<String, ?> ext) { }
            public void onCancelBasic(FileDownloadData data, String url, String savePath) { }
            public void onCancelWithExtra(FileDownloadData data, String url, String savePath, Map<String, ?> ext) { }
            public void onCompleteBasic(FileDownloadData data, String url, String savePath) { saved[0] = savePath; }
            public void onCompleteWithExtra(FileDownloadData data, String url, String savePath, Map<String, ?> ext) { }
        });
        // Only onCompleteBasic and onFailed end this wait; the Extra variants and cancel callbacks
        // do nothing here.
        TestBackend.await(() -> saved[0] != null);
        assertEquals(target.getPath(), saved[0]);
        // The reported path must equal the requested target, and the copy must match all 5000
        // written bytes.
        assertArrayEquals(bytes, Files.readAllBytes(target.toPath()));
    }

    /** A server that answers the first post with 408 gets the file again on OkHttp's retry. */
    @Test
    public void uploadRetriedAfter408Succeeds() throws Exception {
        BackendServer backend = TestBackend.start();
        int[] posts = {0};
        // The route counts posts: the first gets 408 with an empty body and returns null after
        // sending that reply, and later posts return a url map.
        backend.route("POST", "/test/upload408", call -> {
            if (posts[0]++ == 0) {
                call.sendBytes(408, "text/plain", new byte[0]);
                return null;
            }
            // The URL ends with the multipart part names printed as a set, so a body with one part
            // named file yields "/files/retried[file]".
            return Collections.singletonMap("url", backend.baseUrl() + "/files/retried" + call.files.keySet());
        });
        File image = folder.newFile("retry.png");
        Files.write(image.toPath(), new byte[3000]);

        int[] uploadStatus = {0};
        // Built by hand so the upload goes to the 408 route instead of the app's upload URL.
        FileUploadData upload = new FileUploadData(0L, image.getPath(), backend.baseUrl() + "/test/upload408", 0, 0, 0,
                null, "", false, false, new LinkedHashMap<>(), new LinkedHashMap<>(), new FileUploadListener() {
            public void onStart(FileUploadData data) { }
            public void onProgress(int progress) { }
            public void onComplete(FileUploadData data, String body, Map<String, ?> ext) { uploadStatus[0] = 4; }
            public void onFailed(FileUploadData data, int code) { uploadStatus[0] = 2; }
            public void onSuccess(FileUploadData data, String body) { }
        }, false, new LinkedHashMap<>());
        FileLoader.INSTANCE.enqueueUpload(upload);
        TestBackend.await(() -> uploadStatus[0] != 0);
        assertEquals(4, uploadStatus[0]);
        // Two posts mean one 408 and one retry, with nothing sent after success.
        assertEquals(2, posts[0]);
        assertEquals(backend.baseUrl() + "/files/retried[file]", upload.getRspUrl());
    }
}
