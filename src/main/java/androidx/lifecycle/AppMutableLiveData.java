package androidx.lifecycle;

/** MutableLiveData (members in AppLiveData). */
public class AppMutableLiveData<T> extends AppLiveData<T> {
}
