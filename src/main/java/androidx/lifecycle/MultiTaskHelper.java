package androidx.lifecycle;

/**
 * The screens' helper type (the dialog helper p0_2 and its other roles extend it).
 */
public class MultiTaskHelper {
}
