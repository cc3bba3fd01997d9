/*
 * Lists the kinds of work a task can be tagged with, and gives each kind a fixed name and a fresh
 * array holding all five.
 */
package com.dorrolia.baseutil.thread.excutor.task;

public enum NGRunnableEnum {

    UI,
    IO,
    NETWORK,
    IPC,
    OTHER
    ;

    public static String toString(NGRunnableEnum ngre) {
        if (ngre == UI) {
            return "UI";
        } else if (ngre == IO) {
            return "IO";
        } else if (ngre == NETWORK) {
            return "NETWORK";
        } else if (ngre == IPC) {
            return "IPC";
        }

        // A null argument also falls through to "OTHER".
        return "OTHER";
    }

    public static NGRunnableEnum[] allValues() {
        return new NGRunnableEnum[] {UI, IO, NETWORK, IPC, OTHER};
    }
}
