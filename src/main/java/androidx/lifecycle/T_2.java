package androidx.lifecycle;

/** MutableLiveData under its compiled name (members in N_2). */
public class T_2<T> extends N_2<T> {
}
