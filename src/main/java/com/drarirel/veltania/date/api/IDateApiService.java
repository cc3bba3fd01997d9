/*
 * Service contract that returns a date fragment name; @Keep keeps it through code shrinking.
 */
package com.drarirel.veltania.date.api;

import androidx.annotation.Keep;

@Keep
public interface IDateApiService {
    String dateFragmentName();
}
