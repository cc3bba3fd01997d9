package com.drarirel.veltania.date;

import androidx.annotation.Keep;

import com.drarirel.veltania.date.api.IDateApiService;

/**
 * The date module's service: names the date tab's fragment for the main screen.
 */
@Keep
public final class DateApiService implements IDateApiService {
    @Override
    public String dateFragmentName() {
        return DateFragment.class.getName();
    }
}
