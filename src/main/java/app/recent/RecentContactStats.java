/*
 * Reports recent-contact events through the shared StatisticsUtil: a plain duplicate-message
 * event, and a message-count event labelled with the bucket the count falls in.
 */
package app.recent;

import statistics.StatisticsUtil;

public final class RecentContactStats {

    public static final RecentContactStats instance = new RecentContactStats();

    public final void reportDuplicateMessage() {
        StatisticsUtil.instance.onEvent("RecentContactDuplicateMsg");
    }

    public final void reportMessageCount(int msgNum) {
        // Each bucket excludes its upper bound: 99 gives <100, 100 gives <500, 2999 gives <3000,
        // and 3000 or more gives >3000; negative counts land in <100.
        String label = "";
        if (msgNum < 100) {
            label = "<100";
        } else if (msgNum < 500) {
            label = "<500";
        } else if (msgNum < 1000) {
            label = "<1000";
        } else if (msgNum < 1500) {
            label = "<1500";
        } else if (msgNum < 2000) {
            label = "<2000";
        } else if (msgNum < 2500) {
            label = "<2500";
        } else if (msgNum < 3000) {
            label = "<3000";
        } else {
            label = ">3000";
        }
        StatisticsUtil.instance.onEventWithLabel("RecentContactMsgNum", label);
    }
}
