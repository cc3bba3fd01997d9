/*
 * Carries the options for one picture-selector launch and can build itself from a JSON string.
 * Only openCamera is fixed at construction. Every other field gets a default in the constructor
 * and has a setter, and fromJson applies each JSON key over those defaults.
 * PictureSelectorLauncher reads the values through the getters. The Companion's fromJson and the
 * static fromJson at the end lead to the same parsing.
 */
package app.pictureselect;

import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import app.json.JsonUtils;

public final class SelectConfig {
    /**
     * A single shared Companion, built through the marker constructor, which only delegates to the
     * no-argument one.
     */
    public static final Companion Companion = new Companion(null);

    /**
     * Chooses between the camera path and the gallery path in the launcher. Because it is final,
     * fromJson must read it before constructing the config.
     */
    public final boolean openCamera;

    /**
     * Passed unchanged to PictureSelector as the media type to open. The default is
     * SelectMimeType.ofImage().
     */
    public int chooseMode;
    public int maxSelectNum;
    /**
     * Passed unchanged to setSelectionMode; the default here is 1.
     */
    public int selectionMode;
    public int maxVideoSelectNum;
    public boolean withVideoImage; // default false

    /**
     * Empty means the launcher falls back to the default cache directory. The setter rejects null,
     * so an empty string is the only way to leave it unset.
     */
    public String outputCameraDir;
    /**
     * The default is 10 * 1024 = 10240, passed unchanged to PictureSelector's
     * setSelectMaxFileSize.
     */
    public long selectMaxFileSize;

    /**
     * Null unless set, and handed to setSelectedData as it is.
     */
    public List<? extends LocalMedia> selectedData;

    /**
     * displayCameraInGallery and supportGif are read only on the gallery path, and
     * cameraAroundState only on the camera path.
     */
    public boolean displayCameraInGallery;
    public boolean supportGif;
    public boolean cameraAroundState;

    public boolean compressEnable;
    /**
     * Empty means the launcher writes compressed images into the default cache directory.
     */
    public String compressDir;
    /**
     * Passed through ImageCompressEngine to Luban's ignoreBy; the default is 1.
     */
    public int compressIgnoreSize;

    /**
     * Off by default. When it is on, the fields below set uCrop's maximum result size and aspect
     * ratio.
     */
    public boolean enableCrop;
    public int cropMaxWidth;
    public int cropMaxHeight;

    /**
     * The aspect ratio is X:Y for uCrop, 1:1 by default. For example, 16 and 9 give a wide crop.
     */
    public float aspectRatioX;
    public float aspectRatioY;

    /**
     * When bit 1 of mask is set, openCamera counts as not supplied and false is used. For example,
     * mask 1 always gives a gallery config, while mask 0 keeps the argument.
     */
    public SelectConfig(boolean openCamera, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? false : openCamera);
    }

    /**
     * These defaults match the fallbacks used by fromJson key for key, so a JSON object with a key
     * missing and a config built here agree on that field.
     */
    public SelectConfig(boolean openCamera) {
        this.openCamera = openCamera;
        this.chooseMode = SelectMimeType.ofImage();
        this.maxSelectNum = 1;
        this.selectionMode = 1;
        this.maxVideoSelectNum = 1;
        this.outputCameraDir = "";
        this.selectMaxFileSize = 10 * 1024L;
        this.cameraAroundState = true;
        this.compressEnable = true;
        this.compressDir = "";
        this.compressIgnoreSize = 1;
        this.cropMaxWidth = 512;
        this.cropMaxHeight = 512;
        this.aspectRatioX = 1.f;
        this.aspectRatioY = 1.f;
    }

    public final boolean isOpenCamera() {
        return openCamera;
    }

    public final boolean isEnableCrop() {
        return enableCrop;
    }

    public final int getChooseMode() {
        return chooseMode;
    }

    public final int getMaxSelectNum() {
        return maxSelectNum;
    }

    public final int getSelectionMode() {
        return selectionMode;
    }

    public final int getMaxVideoSelectNum() {
        return maxVideoSelectNum;
    }

    public final boolean isWithVideoImage() {
        return withVideoImage;
    }

    public final String getOutputCameraDir() {
        return outputCameraDir;
    }

    public final long getSelectMaxFileSize() {
        return selectMaxFileSize;
    }

    public final boolean isDisplayCameraInGallery() {
        return displayCameraInGallery;
    }

    public final boolean isSupportGif() {
        return supportGif;
    }

    public final boolean isCameraAroundState() {
        return cameraAroundState;
    }

    public final boolean isCompressEnable() {
        return compressEnable;
    }

    public final int getCompressIgnoreSize() {
        return compressIgnoreSize;
    }

    public final String getCompressDir() {
        return compressDir;
    }

    public final int getCropMaxWidth() {
        return cropMaxWidth;
    }

    public final int getCropMaxHeight() {
        return cropMaxHeight;
    }

    public final float getAspectRatioX() {
        return aspectRatioX;
    }

    public final float getAspectRatioY() {
        return aspectRatioY;
    }

    public final List<LocalMedia> getSelectedData() {
        // Unchecked cast of the wildcard list, so the caller gets the same list object; the result
        // is null if nothing was set.
        return (List<LocalMedia>) selectedData;
    }

    public final void setChooseMode(int chooseMode) {
        this.chooseMode = chooseMode;
    }

    public final void setMaxSelectNum(int maxSelectNum) {
        this.maxSelectNum = maxSelectNum;
    }

    public final void setEnableCrop(boolean enableCrop) {
        this.enableCrop = enableCrop;
    }

    public final void setCropMaxWidth(int cropMaxWidth) {
        this.cropMaxWidth = cropMaxWidth;
    }

    public final void setCropMaxHeight(int cropMaxHeight) {
        this.cropMaxHeight = cropMaxHeight;
    }

    public final void setAspectRatioX(float aspectRatioX) {
        this.aspectRatioX = aspectRatioX;
    }

    public final void setAspectRatioY(float aspectRatioY) {
        this.aspectRatioY = aspectRatioY;
    }

    public final void setSelectionMode(int selectionMode) {
        this.selectionMode = selectionMode;
    }

    public final void setMaxVideoSelectNum(int maxVideoSelectNum) {
        this.maxVideoSelectNum = maxVideoSelectNum;
    }

    public final void setWithVideoImage(boolean withVideoImage) {
        this.withVideoImage = withVideoImage;
    }

    public final void setOutputCameraDir(String outputCameraDir) {
        // Intrinsics throws NullPointerException for null, so pass an empty string to get the
        // default directory.
        Intrinsics.checkNotNullParameter(outputCameraDir, "<set-?>");
        this.outputCameraDir = outputCameraDir;
    }

    public final void setSelectMaxFileSize(long selectMaxFileSize) {
        this.selectMaxFileSize = selectMaxFileSize;
    }

    public final void setSelectedData(List<? extends LocalMedia> selectedData) {
        this.selectedData = selectedData;
    }

    public final void setDisplayCameraInGallery(boolean displayCameraInGallery) {
        this.displayCameraInGallery = displayCameraInGallery;
    }

    public final void setSupportGif(boolean supportGif) {
        this.supportGif = supportGif;
    }

    public final void setCameraAroundState(boolean cameraAroundState) {
        this.cameraAroundState = cameraAroundState;
    }

    public final void setCompressEnable(boolean compressEnable) {
        this.compressEnable = compressEnable;
    }

    public final void setCompressIgnoreSize(int compressIgnoreSize) {
        this.compressIgnoreSize = compressIgnoreSize;
    }

    public final void setCompressDir(String compressDir) {
        // Same null rule as setOutputCameraDir. An empty string selects the default cache
        // directory.
        Intrinsics.checkNotNullParameter(compressDir, "<set-?>");
        this.compressDir = compressDir;
    }

    public static final class Companion {
        public Companion() {

        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Throws JSONException when jsonStr does not parse as a JSON object. Each key falls back
         * to the constructor's default when it is absent. Numeric values are cast to Number and
         * then narrowed with intValue, longValue or floatValue, so any numeric type is accepted,
         * and a value that is not a Number throws ClassCastException.
         */
        public final SelectConfig fromJson(String jsonStr)  throws JSONException {
            Intrinsics.checkNotNullParameter(jsonStr, "jsonStr");
            JSONObject jsonObject = new JSONObject(jsonStr);
            // Read first and passed to the constructor, because openCamera has no setter.
            SelectConfig config = new SelectConfig(JsonUtils.getOrDefault(jsonObject, "openCamera", false));
            config.setChooseMode(((Number) JsonUtils.getOrDefault(jsonObject, "chooseMode", SelectMimeType.ofImage())).intValue());
            config.setMaxSelectNum(((Number) JsonUtils.getOrDefault(jsonObject, "maxSelectNum", 1)).intValue());
            config.setSelectionMode(((Number) JsonUtils.getOrDefault(jsonObject, "selectionMode", 1)).intValue());
            config.setMaxVideoSelectNum(((Number) JsonUtils.getOrDefault(jsonObject, "maxVideoSelectNum", 1)).intValue());
            config.setWithVideoImage((boolean) JsonUtils.getOrDefault(jsonObject, "withVideoImage", false));
            config.setOutputCameraDir(JsonUtils.getOrDefault(jsonObject, "outputCameraDir", ""));
            config.setSelectMaxFileSize(((Number) JsonUtils.getOrDefault(jsonObject, "selectMaxFileSize", 10 * 1024L)).longValue());
            config.setDisplayCameraInGallery((boolean) JsonUtils.getOrDefault(jsonObject, "displayCameraInGallery", false));
            config.setSupportGif((boolean) JsonUtils.getOrDefault(jsonObject, "supportGif", false));
            config.setCameraAroundState((boolean) JsonUtils.getOrDefault(jsonObject, "cameraAroundState", true));
            config.setCompressEnable(JsonUtils.getOrDefault(jsonObject, "compressEnable", true));
            config.setCompressDir(JsonUtils.getOrDefault(jsonObject, "compressDir", ""));
            config.setCompressIgnoreSize(((Number) JsonUtils.getOrDefault(jsonObject, "compressIgnoreSize", 1)).intValue());
            config.setEnableCrop((boolean) JsonUtils.getOrDefault(jsonObject, "enableCrop", false));
            // The JSON keys are cropMaxSizeWidth and cropMaxSizeHeight, which differ from the
            // field names.
            config.setCropMaxWidth(((Number) JsonUtils.getOrDefault(jsonObject, "cropMaxSizeWidth", 512)).intValue());
            config.setCropMaxHeight(((Number) JsonUtils.getOrDefault(jsonObject, "cropMaxSizeHeight", 512)).intValue());
            // For example, JSON values 3 and 4 make buildCropOptions request a 3:4 crop.
            config.setAspectRatioX(((Number) JsonUtils.getOrDefault(jsonObject, "aspectRatioX", 1.f)).floatValue());
            config.setAspectRatioY(((Number) JsonUtils.getOrDefault(jsonObject, "aspectRatioY", 1.f)).floatValue());
            return config;
        }
    }

    /** Kotlin callers' form of {@link Companion#fromJson(String)}. */
    public static SelectConfig fromJson(String jsonStr) throws JSONException {
        return Companion.fromJson(jsonStr);
    }
}
