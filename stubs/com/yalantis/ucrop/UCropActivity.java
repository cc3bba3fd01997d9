/*
 * Reads the crop settings from the launching intent in onCreate and crops either the single input
 * URI or each entry of the data-source list through crop. It sets the result before it finishes,
 * without ever setting a layout.
 */
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for PictureSelector's uCrop fork (not served): crops without asking. Each image is cut
 * to the requested aspect ratio around its centre, scaled down to the largest allowed size, written
 * to its output file, and the result is returned in the extras PictureSelector reads
 * ({@code com.luck.picture.lib.config.Crop}); a failure returns {@link #RESULT_ERROR} with the error.
 */
public class UCropActivity extends Activity {
    static final int RESULT_ERROR = 96;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent in = getIntent();
        if (in.hasExtra(UCrop.EXTRA_STATUS_BAR_COLOR)) {
            getWindow().setStatusBarColor(in.getIntExtra(UCrop.EXTRA_STATUS_BAR_COLOR, 0));
        }
        Intent result = new Intent();
        try {
            Uri destination = in.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
            ArrayList<String> dataSource = in.getStringArrayListExtra(UCrop.EXTRA_DATA_SOURCE);
            if (dataSource == null || dataSource.size() <= 1) {
                Uri source = in.getParcelableExtra(UCrop.EXTRA_INPUT_URI);
                Cropped c = crop(source, destination, in);
                result.putExtra(UCrop.EXTRA_OUTPUT_URI, destination);
                result.putExtra("com.yalantis.ucrop.ImageWidth", c.width);
                result.putExtra("com.yalantis.ucrop.ImageHeight", c.height);
                result.putExtra("com.yalantis.ucrop.OffsetX", c.offsetX);
                result.putExtra("com.yalantis.ucrop.OffsetY", c.offsetY);
                result.putExtra("com.yalantis.ucrop.CropAspectRatio", (float) c.width / c.height);
            } else {
                result.putExtra("output", cropAll(dataSource, destination, in).toString());
            }
            setResult(RESULT_OK, result);
        } catch (Exception e) {
            result.putExtra("com.yalantis.ucrop.Error", e);
            setResult(RESULT_ERROR, result);
        }
        // Finishing inside onCreate means no screen is shown and the result comes back at once,
        // unlike uCrop, whose crop screen stays open until the user confirms or cancels.
        finish();
    }

    /** Crops each source into a file of its own beside {@code destination}. */
    private JSONArray cropAll(List<String> dataSource, Uri destination, Intent in) throws Exception {
        File dir = new File(destination.getPath()).getParentFile();
        String name = destination.getLastPathSegment();
        JSONArray out = new JSONArray();
        for (int i = 0; i < dataSource.size(); i++) {
            String path = dataSource.get(i);
            Uri source = path.contains("://") ? Uri.parse(path) : Uri.fromFile(new File(path));
            File target = new File(dir, i + "_" + name);
            Cropped c = crop(source, Uri.fromFile(target), in);
            JSONObject item = new JSONObject();
            item.put("outPutPath", target.getAbsolutePath());
            item.put("imageWidth", c.width);
            item.put("imageHeight", c.height);
            item.put("offsetX", c.offsetX);
            item.put("offsetY", c.offsetY);
            item.put("aspectRatio", (double) c.width / c.height);
            out.put(item);
        }
        return out;
    }

    private Cropped crop(Uri source, Uri destination, Intent in) throws IOException {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        try (InputStream s = open(source)) {
            BitmapFactory.decodeStream(s, null, bounds);
        }
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) throw new IOException("not an image: " + source);

        // the centre rectangle of the requested ratio, in source pixels
        float ratioX = in.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_X, 0);
        float ratioY = in.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_Y, 0);
        int w = bounds.outWidth;
        int h = bounds.outHeight;
        int cropW = w;
        int cropH = h;
        if (ratioX > 0 && ratioY > 0) {
            float ratio = ratioX / ratioY;
            if ((float) w / h > ratio) cropW = Math.round(h * ratio);
            else cropH = Math.round(w / ratio);
        }
        Rect rect = new Rect((w - cropW) / 2, (h - cropH) / 2, (w - cropW) / 2 + cropW, (h - cropH) / 2 + cropH);

        // the result size: the crop, scaled down to fit the largest allowed size
        int maxW = in.getIntExtra(UCrop.EXTRA_MAX_SIZE_X, 0);
        int maxH = in.getIntExtra(UCrop.EXTRA_MAX_SIZE_Y, 0);
        float scale = 1f;
        if (maxW > 0) scale = Math.min(scale, (float) maxW / cropW);
        if (maxH > 0) scale = Math.min(scale, (float) maxH / cropH);
        int outW = Math.max(1, Math.round(cropW * scale));
        int outH = Math.max(1, Math.round(cropH * scale));

        Bitmap full;
        try (InputStream s = open(source)) {
            full = BitmapFactory.decodeStream(s);
        }
        if (full == null) throw new IOException("cannot decode " + source);
        Bitmap cut = Bitmap.createBitmap(full, rect.left, rect.top, cropW, cropH);
        Bitmap scaled = Bitmap.createScaledBitmap(cut, outW, outH, true);
        String path = String.valueOf(destination.getLastPathSegment()).toLowerCase();
        Bitmap.CompressFormat format = path.endsWith(".png") ? Bitmap.CompressFormat.PNG
                : path.endsWith(".webp") ? Bitmap.CompressFormat.WEBP : Bitmap.CompressFormat.JPEG;
        try (OutputStream o = "file".equals(destination.getScheme())
                ? new FileOutputStream(destination.getPath()) : getContentResolver().openOutputStream(destination)) {
            if (o == null || !scaled.compress(format, 90, o)) throw new IOException("cannot write " + destination);
        }
        return new Cropped(outW, outH, rect.left, rect.top);
    }

    private InputStream open(Uri uri) throws IOException {
        return "file".equals(uri.getScheme()) ? new FileInputStream(uri.getPath()) : getContentResolver().openInputStream(uri);
    }

    private static final class Cropped {
        final int width;
        final int height;
        final int offsetX;
        final int offsetY;

        Cropped(int width, int height, int offsetX, int offsetY) {
            this.width = width;
            this.height = height;
            this.offsetX = offsetX;
            this.offsetY = offsetY;
        }
    }
}
