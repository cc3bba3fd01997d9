/*
 * A Glide ModelLoader for File models that accepts every file and returns a FileDataFetcher for
 * it, ignoring width, height and options.
 */
package app.loader;

import java.io.File;

import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.Options;

import qh.Resource;

public class FileModelLoader implements ModelLoader<File, File> {

    @Override
    public Resource<File> buildLoadData(File file, int width, int height, Options options) {
        return new FileDataFetcher(file);
    }

    @Override
    public boolean handles(File file, Options options) {
        return true;
    }
}
