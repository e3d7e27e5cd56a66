/*
 * Holds one int kind, fixed at construction.
 */
package app.database;

/** The body a transaction runs; the kind picks it. */
public final class TransactionBlock {
    public final int kind;

    public TransactionBlock(int kind) {
        this.kind = kind;
    }
}
