package com.idlefish.flutterboost.containers;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

/**
 * Stand-in for FlutterBoost's FlutterBoostFragment (Flutter and FlutterBoost are a host program, not
 * run here): a Flutter page embedded as a fragment, named by getUrl.
 */
public class FlutterBoostFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new FlutterPageView(inflater.getContext(), getUrl());
    }

    /** The page's name, from the "url" argument. */
    public String getUrl() {
        Bundle args = getArguments();
        return args == null ? null : args.getString(FlutterBoostActivity.EXTRA_URL);
    }
}
