package androidx.lifecycle;

/** MutableLiveData under its compiled name (members in AppLiveData). */
public class T_2<T> extends AppLiveData<T> {
}
