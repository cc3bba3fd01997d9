/*
 * Plugs uCrop into PictureSelector as its crop step. Each request builds a UCrop for the source
 * and destination URIs and the selection list, attaches a new Glide-based loader and the options
 * given at construction, and starts it from the fragment's activity. All crops started by one
 * engine share that single options object.
 */
package app.pictureselect;

import android.net.Uri;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.luck.picture.lib.engine.CropFileEngine;
import com.yalantis.ucrop.UCrop;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class CropEngineImpl implements CropFileEngine {
    public final UCrop.Options cropOptions;

    public CropEngineImpl(UCrop.Options option) {
        Intrinsics.checkNotNullParameter(option, "option");
        this.cropOptions = option;
    }

    @Override
    public void onStartCrop(Fragment fragment, Uri source, Uri destination, ArrayList<String> dataSource, int requestCode) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        Intrinsics.checkNotNullParameter(source, "srcUri");
        Intrinsics.checkNotNullParameter(destination, "destinationUri");
        Intrinsics.checkNotNullParameter(dataSource, "dataSource");
        UCrop uCrop = UCrop.of(source, destination, dataSource);
        uCrop.setImageEngine(new GlideCropImageLoader());
        uCrop.withOptions(cropOptions);
        FragmentActivity activity = fragment.getActivity();
        // A fragment that is no longer attached has no activity, so the method returns and nothing
        // is started for requestCode.
        if (activity == null) return;
        uCrop.start(activity, fragment, requestCode);
    }
}
