package B7;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;

import managers.ComponentContextWrapper;

/** Hilt's fragment context wrapper under its compiled name (managers.ComponentContextWrapper). */
public final class j extends ComponentContextWrapper {
    public j(Context base, Fragment fragment) {
        super(base, fragment);
    }

    public j(LayoutInflater baseInflater, Fragment fragment) {
        super(baseInflater, fragment);
    }
}
