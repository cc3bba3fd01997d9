/*
 * Holds constant int identifiers for two plurals resources; the private constructor blocks
 * instantiation.
 */
package cn.drarirel.veltania.push;

public final class R$plurals {
    private R$plurals() {}

    public static final int error_over_count = 0x7f0f0000;
    public static final int mtrl_badge_content_description = 0x7f0f0001;
}
