/*
 * FlutterBoost fragment that always reports the route "flutter_magic_fragment" and always passes a
 * non-null argument bundle to its superclass.
 */
package com.drarirel.veltania.flutter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.idlefish.flutterboost.containers.FlutterBoostFragment;

public class FlutterMagicFragment extends FlutterBoostFragment {
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater,container,savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void setArguments(Bundle args) {
        // A null bundle is replaced by one holding an empty "tag" string, so super never receives
        // null. A bundle that was supplied passes through unchanged.
        if (args == null) {
            args = new Bundle();
            args.putString("tag", "");
        }
        super.setArguments(args);
    }

    @Override
    public String getUrl() {
        // A fixed route string is returned for every instance, whatever arguments were set.
        return "flutter_magic_fragment";
    }
}
