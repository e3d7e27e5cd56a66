package app.handlers;

import java.io.File;
import java.util.ArrayList;

import app.status.StorageUtilsKt;

/**
 * Coroutine body that deletes a file or a whole directory tree.
 */
public final class DeleteFileContinuation extends S7.g_2 implements a8.p_2 {
    public final File file;

    public DeleteFileContinuation(File file, Q7.d_2 continuation) {
        super(2, continuation);
        this.file = file;
    }

    @Override
    public final Q7.d_2 a(Q7.d_2 continuation, Object obj) {
        return new DeleteFileContinuation(this.file, continuation);
    }

    @Override
    public final Object h(Object obj, Object obj2) {
        Q7.d_2 continuation = (Q7.d_2) obj2;
        DeleteFileContinuation deleteFileContinuation = (DeleteFileContinuation) a(continuation, (k8.x_2) obj);
        M7.k_2 unit = M7.k_2.a;
        deleteFileContinuation.n(unit);
        return unit;
    }

    @Override
    public final Object n(Object obj) {
        i5.b_2.H(obj);
        File file = this.file;
        b8.h_2.b(file);
        ArrayList fileCache = StorageUtilsKt.fileCache;
        try {
            // A file that does not exist is skipped. Any failure during deletion is dropped, and
            // the body still returns unit.
            if (file.exists()) {
                StorageUtilsKt.deleteRecursively(file);
            }
        } catch (Exception e) {
        }
        return M7.k_2.a;
    }
}
