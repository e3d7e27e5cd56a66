/*
 * The default invoke passes its argument to b(), so implementers supply only b.
 */
package a8;

/** kotlin Function1, with invoke under its compiled name b. */
public interface Function1 extends kotlin.jvm.functions.Function1<Object, Object> {
    Object b(Object value);

    @Override
    default Object invoke(Object value) {
        return b(value);
    }
}
