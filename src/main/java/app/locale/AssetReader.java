/*
 * Reads a text asset into one string with line breaks dropped, because readLine strips them and
 * nothing is appended between lines.
 */
package app.locale;

import android.content.Context;
import android.content.res.AssetManager;

import com.dorrolia.baseutil.log.FMLog;

import java.io.BufferedReader;
import java.io.InputStreamReader;

public final class AssetReader {

    public static final AssetReader INSTANCE = new AssetReader();

    public final String readAssetFile(Context context, String fileName) {
        StringBuilder sb = new StringBuilder();
        try {
            AssetManager assetManager = context.getAssets();
            try (BufferedReader bufReader = new BufferedReader(new InputStreamReader(
                    assetManager.open(fileName)))) {
                String line = "";
                while ((line = bufReader.readLine()) != null) {
                    sb.append(line);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            FMLog.INSTANCE.error("AssertUtil", "getFileContent=" + e);
        }
        return sb.toString();
    }

}
