/*
 * Adapts Luban's compression listener to PictureSelector's key-value callback. Each compressed
 * image is reported as its source path paired with the compressed file's absolute path. A failure
 * reports the source with null.
 */
package app.pictureselect;

import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener;

import java.io.File;

import top.zibin.luban.OnNewCompressListener;

public final class Callback implements OnNewCompressListener {
    public final OnKeyValueResultCallbackListener listener;

    public Callback(OnKeyValueResultCallbackListener listener) {
        this.listener = listener;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onSuccess(String source, File compressFile) {
        OnKeyValueResultCallbackListener listener = this.listener;
        if (listener != null) {
            // A null listener turns both callbacks into no-ops. A null compressed file is reported
            // in the same way as an error.
            listener.onCallback(source, compressFile != null ? compressFile.getAbsolutePath() : null);
        }
    }

    @Override
    public void onError(String source, Throwable e) {
        OnKeyValueResultCallbackListener listener = this.listener;
        if (listener != null) {
            listener.onCallback(source, null);
        }
    }
}
