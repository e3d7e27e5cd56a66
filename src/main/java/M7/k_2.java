package M7;

/** The unit value under its compiled name (k_2.a); callers discard it like kotlin.Unit. */
public final class k_2 {
    public static final k_2 a = new k_2();

    private k_2() {
    }

    @Override
    public String toString() {
        return "kotlin.Unit";
    }
}
