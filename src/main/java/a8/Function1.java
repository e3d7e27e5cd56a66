package a8;

/** kotlin Function1 under its compiled name: b is invoke. */
public interface Function1 extends kotlin.jvm.functions.Function1<Object, Object> {
    Object b(Object value);

    @Override
    default Object invoke(Object value) {
        return b(value);
    }
}
