package i8;

/** Kotlin's CharSequence.contains(other, ignoreCase). */
public final class m_2 {
    private m_2() {
    }

    public static boolean G(CharSequence text, CharSequence other, boolean ignoreCase) {
        if (text == null) {
            return false;
        }
        return kotlin.text.StringsKt.contains(text, other, ignoreCase);
    }
}
