// Stand-in for ObjectBox (io.objectbox, served, but with no native library for Linux on Arm): a write to the
// in-JVM store; the store's lock keeps each one whole.
package io.objectbox;

public class Transaction {
    final BoxStore store;

    Transaction(BoxStore store) {
        this.store = store;
    }
}
