/*
 * Holds named int constants with consecutive values as static fields of a class that cannot be
 * instantiated, so callers read them through the class name.
 */
package com.drarirel.veltania.call.api;

public final class R$xml {

    /**
     * Being private, this constructor keeps any instance from being made outside the class.
     */
    private R$xml() {
    }

    public static final int ps_file_paths = 2132017157;
    public static final int standalone_badge = 2132017158;
    public static final int standalone_badge_gravity_bottom_end = 2132017159;
    public static final int standalone_badge_gravity_bottom_start = 2132017160;
    public static final int standalone_badge_gravity_top_start = 2132017161;
    public static final int standalone_badge_offset = 2132017162;
    public static final int ysf_provider = 2132017163;
}
