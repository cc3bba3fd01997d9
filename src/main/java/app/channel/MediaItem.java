package app.channel;

import ln.c_2;

/**
 * Each field's c_2 name matches its field name. Path fields start as empty strings rather than
 * null, and width and height start at 0 until set.
 */
public final class MediaItem {

  @c_2("path")
  public String path = "";

  @c_2("realPath")
  public String realPath = "";

  @c_2("originalPath")
  public String originalPath = "";

  @c_2("compressPath")
  public String compressPath = "";

  @c_2("cutPath")
  public String cutPath = "";

  @c_2("width")
  public int width;

  @c_2("height")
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
