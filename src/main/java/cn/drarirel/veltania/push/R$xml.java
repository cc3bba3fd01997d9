/*
 * Holds constant int identifiers for eight XML resources in a final class with a private
 * constructor, so it acts only as a namespace of static fields.
 */
package cn.drarirel.veltania.push;

public final class R$xml {
    private R$xml() {}

    /**
     * The ids skip from 0x7f140003 to 0x7f140005, so code should never derive one id from another
     * by adding to it.
     */
    public static final int jpush_file_paths = 0x7f140003;
    public static final int ps_file_paths = 0x7f140005;
    public static final int standalone_badge = 0x7f140006;
    public static final int standalone_badge_gravity_bottom_end = 0x7f140007;
    public static final int standalone_badge_gravity_bottom_start = 0x7f140008;
    public static final int standalone_badge_gravity_top_start = 0x7f140009;
    public static final int standalone_badge_offset = 0x7f14000a;
    public static final int ysf_provider = 0x7f14000b;
}
