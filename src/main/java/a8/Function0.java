/*
 * The default invoke forwards to c(), so implementers write only c().
 */
package a8;

/** kotlin Function0, with invoke under its compiled name c. */
public interface Function0 extends kotlin.jvm.functions.Function0<Object> {
    Object c();

    @Override
    default Object invoke() {
        return c();
    }
}
