/*
 * Sets the contract for running SQL inside a transaction and resuming through the given
 * continuation.
 */
package app.database;

import app.continuations.Continuation;

/** Runs the statement inside a transaction; may return the suspended marker. */
public interface TransactionRunner {
    Object execute(String sql, TransactionBlock block, Continuation continuation);
}
