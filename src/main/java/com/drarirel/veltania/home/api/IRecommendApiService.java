/*
 * Kept service contract giving a recommend fragment name and opening user search from an activity.
 */
package com.drarirel.veltania.home.api;

import android.app.Activity;

import androidx.annotation.Keep;

@Keep
public interface IRecommendApiService {
    String recommendFragmentName();

    void toUserSearch(Activity activity);
}
