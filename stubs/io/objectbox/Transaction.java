// Stand-in for io.objectbox.Transaction (ObjectBox; its native library is not served for Arm).
package io.objectbox;

/** The write a cursor belongs to; the stand-in's boxes write each put at once. */
public final class Transaction {
    Transaction() {
    }
}
