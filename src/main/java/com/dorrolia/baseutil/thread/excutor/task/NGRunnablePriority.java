/*
 * Ranks tasks in three levels with int weights, from HIGHER at 3 down to LOWER at 1, and gives
 * each a display name and a fresh array of all levels.
 */
package com.dorrolia.baseutil.thread.excutor.task;

public enum NGRunnablePriority {

    HIGHER(3),
    NORMAL(2),
    LOWER(1);

    private int mValue;

    NGRunnablePriority(int value) {
        this.mValue = value;
    }

    public int value() {
        return mValue;
    }

    public static String toString(NGRunnablePriority priority) {
        if (priority == HIGHER) {
            return "Higher";
        } else if (priority == NORMAL) {
            return "Normal";
        }

        // Null, like LOWER, maps to "Lower".
        return "Lower";
    }

    public static NGRunnablePriority[] allValues() {
        return new NGRunnablePriority[] {HIGHER, NORMAL, LOWER};
    }
}
