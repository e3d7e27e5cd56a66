package androidx.lifecycle;

/**
 * The screens' helper type (the dialog helper DialogUtils and its other roles extend it).
 */
public class MultiTaskHelper {
}
