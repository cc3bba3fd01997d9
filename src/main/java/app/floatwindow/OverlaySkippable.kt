package app.floatwindow

/**
 * Marks an activity that never receives the floating windows (FloatWindowManager skips it when it
 * re-attaches them).
 */
interface OverlaySkippable
