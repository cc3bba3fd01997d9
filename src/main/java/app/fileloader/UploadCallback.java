package app.fileloader;

/**
 * Optional upload hook kept in FileLoaderConfig; no upload step calls it.
 */
public interface UploadCallback {
}
