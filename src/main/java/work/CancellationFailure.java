/*
 * A CancellationException that carries an int code fixed at construction.
 */
package work;

import java.util.concurrent.CancellationException;

public final class CancellationFailure extends CancellationException {

    public final int code;

    public CancellationFailure(int i) {
        this.code = i;
    }
}
