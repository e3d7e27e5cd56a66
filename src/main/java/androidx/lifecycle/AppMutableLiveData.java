package androidx.lifecycle;

/** MutableLiveData under its compiled name (members in AppLiveData). */
public class AppMutableLiveData<T> extends AppLiveData<T> {
}
