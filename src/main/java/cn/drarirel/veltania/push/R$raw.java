/*
 * Holds constant int identifiers for two raw resources; the final class only serves static fields.
 */
package cn.drarirel.veltania.push;

public final class R$raw {
    private R$raw() {}

    public static final int ps_click_music = 0x7f100000;
    public static final int ysf_audio_end_tip = 0x7f100001;
}
