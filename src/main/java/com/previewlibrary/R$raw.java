/*
 * Integer IDs for raw resources, held as constants in a class that cannot be instantiated.
 */
package com.previewlibrary;

public final class R$raw {
    private R$raw() {
    }

    public static final int ps_click_music = 2131755008;

    public static final int ysf_audio_end_tip = 2131755009;
}
