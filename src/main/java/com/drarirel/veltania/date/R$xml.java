/*
 * Groups fixed int identifiers under names, so callers refer to each one by its field name instead
 * of by a raw number.
 */
package com.drarirel.veltania.date;

public final class R$xml {
  public static final int ps_file_paths = 0x7f140005;

  public static final int standalone_badge = 0x7f140006;

  public static final int standalone_badge_gravity_bottom_end = 0x7f140007;

  public static final int standalone_badge_gravity_bottom_start = 0x7f140008;

  public static final int standalone_badge_gravity_top_start = 0x7f140009;

  public static final int standalone_badge_offset = 0x7f14000a;

  public static final int ysf_provider = 0x7f14000b;

  /**
   * The private constructor keeps this constants-only class from being instantiated.
   */
  private R$xml() {
  }
}
