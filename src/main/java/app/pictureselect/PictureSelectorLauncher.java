/*
 * Opens the picture selector from a SelectConfig, going either straight to the camera or to the
 * gallery. In both cases it can attach the compression engine and the uCrop engine, and then hands
 * picked media to the given result listener. Empty directory strings in the config fall back to
 * the default cache directory from StorageDirs, or to an empty string when that directory is
 * unavailable. buildCropOptions turns the config's aspect ratio and maximum crop size into the
 * uCrop options both paths use.
 */
package app.pictureselect;

import android.app.Activity;
import android.graphics.Color;

import com.drarirel.veltania.appbase.image.pictureselector.GlideImageEngine;
import com.luck.picture.lib.basic.PictureSelectionCameraModel;
import com.luck.picture.lib.basic.PictureSelectionModel;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.yalantis.ucrop.UCrop;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;

import app.storage.CacheTypes;
import storage.StorageDirs;

public final class PictureSelectorLauncher {
    public static final PictureSelectorLauncher INSTANCE = new PictureSelectorLauncher();

    /**
     * The black status bar and hidden bottom controls are fixed, and only the ratio and size come
     * from config. With the defaults this gives a 1:1 crop capped at 512 by 512.
     */
    public final UCrop.Options buildCropOptions(SelectConfig config) {
        UCrop.Options options = new UCrop.Options();
        options.withAspectRatio(config.getAspectRatioX(), config.getAspectRatioY());
        options.withMaxResultSize(config.getCropMaxWidth(), config.getCropMaxHeight());
        options.setStatusBarColor(Color.BLACK);
        options.setHideBottomControls(true);
        return options;
    }

    public final void launch(Activity activity, SelectConfig config, OnResultCallbackListener<LocalMedia> mResultCallbackListener) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(config, "config");
        String compressDir;
        // The compression directory is resolved before the branch, because both the camera path
        // and the gallery path use it, and it is resolved even when compression is off.
        if (config.getCompressDir().length() == 0) {
            File cacheDir = StorageDirs.INSTANCE.getCacheDir(CacheTypes.instance.getDefaultCache());
            // An unavailable cache directory gives an empty path rather than null, and that path
            // is handed on to ImageCompressEngine.
            compressDir = cacheDir != null ? cacheDir.getAbsolutePath() : null;
            if (compressDir == null) {
                compressDir = "";
            }
        } else {
            compressDir = config.getCompressDir();
        }
        // On the camera path, only chooseMode, the isCameraAroundState flag and the output
        // directory configure the camera model. Gallery settings such as the selection limits and
        // GIF support are not read.
        if (config.isOpenCamera()) {
            String outputCameraDir;
            if (config.getOutputCameraDir().length() == 0) {
                File cacheDir = StorageDirs.INSTANCE.getCacheDir(CacheTypes.instance.getDefaultCache());
                outputCameraDir = cacheDir != null ? cacheDir.getAbsolutePath() : null;
                if (outputCameraDir == null) {
                    outputCameraDir = "";
                }
            } else {
                outputCameraDir = config.getOutputCameraDir();
            }
            PictureSelectionCameraModel cameraModel = PictureSelector.create(activity).openCamera(config.getChooseMode())
                    .isCameraAroundState(config.isCameraAroundState())
                    .setOutputCameraDir(outputCameraDir);
            if (config.isCompressEnable()) {
                cameraModel.setCompressEngine(new ImageCompressEngine(compressDir, config.getCompressIgnoreSize()));
            }
            // Each launch builds fresh crop options and a new crop engine from the current config.
            if (config.isEnableCrop()) {
                UCrop.Options options = buildCropOptions(config);
                cameraModel.setCropEngine(new CropEngineImpl(options));
            }
            cameraModel.forResult(mResultCallbackListener);
        } else {
            // On the gallery path, the selection limits, preselected items, file size cap, GIF and
            // video options all come from config, while the zoom preview effect is always off.
            PictureSelectionModel selectModel = PictureSelector.create(activity).openGallery(config.getChooseMode())
                    .setImageEngine(GlideImageEngine.Companion.getInstance())
                    .setSelectMaxFileSize(config.getSelectMaxFileSize())
                    .isDisplayCamera(config.isDisplayCameraInGallery())
                    .isGif(config.isSupportGif())
                    .setImageEngine(new GlideImageEngine())
                    .setSelectionMode(config.getSelectionMode())
                    .setMaxSelectNum(config.getMaxSelectNum())
                    .setSelectedData(config.getSelectedData())
                    .isPreviewZoomEffect(false)
                    .isWithSelectVideoImage(config.isWithVideoImage())
                    .setMaxVideoSelectNum(config.getMaxVideoSelectNum());
            if (config.isCompressEnable()) {
                selectModel.setCompressEngine(new ImageCompressEngine(compressDir, config.getCompressIgnoreSize()));
            }
            //裁剪相关
            if (config.isEnableCrop()) {
                UCrop.Options options = buildCropOptions(config);
                selectModel.setCropEngine(new CropEngineImpl(options));
            }
            selectModel.forResult(mResultCallbackListener);
        }
    }
}
