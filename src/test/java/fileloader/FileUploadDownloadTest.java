package fileloader;

import app.download.DownloadListener;
import app.fileloader.FileLoader;
import backend.BackendServer;
import backend.TestBackend;

import cn.com.dranelix.fileloader.download.FileDownloadData;
import cn.com.dranelix.fileloader.uploader.FileUploadData;

import java.io.File;
import java.nio.file.Files;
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

/** Job A14: a picture goes up to the backend's upload URL and comes back down by its answer URL. */
@RunWith(RobolectricTestRunner.class)
public class FileUploadDownloadTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void uploadedImageDownloadsAgain() throws Exception {
        BackendServer backend = TestBackend.start();
        File image = folder.newFile("avatar.png");
        byte[] bytes = new byte[5000];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) i;
        }
        Files.write(image.toPath(), bytes);

        int[] uploadStatus = {0};
        FileUploadData upload = FileUploadHelper.INSTANCE.createImageUpload(image.getPath(), new FileUploadListener() {
            public void onStart(FileUploadData data) { }
            public void onProgress(int progress) { }
            public void onComplete(FileUploadData data, String body, Map<String, ?> ext) { uploadStatus[0] = 4; }
            public void onUploading(FileUploadData data, int code) { uploadStatus[0] = 2; }
            public void onFailed(FileUploadData data, String body) { }
        });
        TestBackend.await(() -> uploadStatus[0] != 0);
        assertEquals(4, uploadStatus[0]);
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
        TestBackend.await(() -> saved[0] != null);
        assertEquals(target.getPath(), saved[0]);
        assertArrayEquals(bytes, Files.readAllBytes(target.toPath()));
    }
}
