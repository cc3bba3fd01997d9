/*
 * Integer IDs for XML resources, held as static constants; the private constructor blocks
 * instances.
 */
package com.previewlibrary;

public final class R$xml {
    private R$xml() {
    }

    public static final int ps_file_paths = 2132017157;

    /**
     * These IDs run consecutively, one above another, from ps_file_paths through ysf_provider.
     */
    public static final int standalone_badge = 2132017158;

    public static final int standalone_badge_gravity_bottom_end = 2132017159;

    public static final int standalone_badge_gravity_bottom_start = 2132017160;

    public static final int standalone_badge_gravity_top_start = 2132017161;

    public static final int standalone_badge_offset = 2132017162;

    public static final int ysf_provider = 2132017163;
}
