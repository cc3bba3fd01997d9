package app.channel;

import com.google.gson.annotations.SerializedName;

/**
 * Each field's SerializedName name matches its field name. Path fields start as empty strings rather than
 * null, and width and height start at 0 until set.
 */
public final class MediaItem {

  @SerializedName("path")
  public String path = "";

  @SerializedName("realPath")
  public String realPath = "";

  @SerializedName("originalPath")
  public String originalPath = "";

  @SerializedName("compressPath")
  public String compressPath = "";

  @SerializedName("cutPath")
  public String cutPath = "";

  @SerializedName("width")
  public int width;

  @SerializedName("height")
  public int height;

  public final void setWidth(int width) {
    this.width = width;
  }

  public final void setHeight(int height) {
    this.height = height;
  }

  public final void setPath(String path) {
    this.path = path;
  }

  public final void setRealPath(String realPath) {
    this.realPath = realPath;
  }

  public final void setOriginalPath(String originalPath) {
    this.originalPath = originalPath;
  }

  public final void setCompressPath(String compressPath) {
    this.compressPath = compressPath;
  }

  public final void setCutPath(String cutPath) {
    this.cutPath = cutPath;
  }
}
