/*
 * Routes each Fragment callback through a public hook, so subclasses override the hook rather than
 * the callback. Hooks that call super (r, D, E, K, Q) keep the framework behaviour only if a
 * subclass override still calls them. The after-hooks (H, L, M, P) run once the framework work is
 * done. The final helpers at the end are shorthands for requireActivity, requireContext, getString
 * and getViewLifecycleOwner.
 */
package m0;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;

/**
 * androidx Fragment with its compiled member names: the framework calls
 * the real callbacks, which hand on to r (getContext), D/E (onAttach), K (onGetLayoutInflater),
 * G (onCreateView), H (onDestroyView), L (onPause), M (onResume), P (onStop) and Q
 * (onViewCreated); I_3 is the arguments, h0 the "super called" flag. The real
 * onDestroyView/onPause/onResume/onStop run before their hooks, whose default only sets h0.
 */
public abstract class CompatFragment extends Fragment {
    public Bundle I_3;
    public boolean h0;

    public Context r() {
        return super.getContext();
    }

    /**
     * getContext goes through r, so an override of r changes what every caller of getContext sees.
     */
    @Override
    public Context getContext() {
        return r();
    }

    public void D(Activity activity) {
        super.onAttach(activity);
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onAttach(Activity activity) {
        D(activity);
    }

    public void E(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onAttach(Context context) {
        E(context);
    }

    public LayoutInflater K(Bundle bundle) {
        return super.onGetLayoutInflater(bundle);
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        return K(bundle);
    }

    /**
     * Returning null means the fragment has no view unless a subclass overrides G; the saved-state
     * bundle is not passed on to it.
     */
    public View G(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return G(inflater, container);
    }

    public void H() {
        h0 = true;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        H();
    }

    public void L() {
        h0 = true;
    }

    @Override
    public void onPause() {
        super.onPause();
        L();
    }

    public void M() {
        h0 = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        M();
    }

    public void P() {
        h0 = true;
    }

    @Override
    public void onStop() {
        super.onStop();
        P();
    }

    public void Q(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Q(view, savedInstanceState);
    }

    /**
     * The arguments are also kept in I_3, so subclasses can read them without getArguments; a
     * later setArguments replaces the stored bundle.
     */
    @Override
    public void setArguments(Bundle args) {
        super.setArguments(args);
        I_3 = args;
    }

    /**
     * requireActivity throws IllegalStateException when the fragment is not attached, and the cast
     * throws ClassCastException if the host is not that type.
     */
    public final i.CompatActivity e0() {
        return (i.CompatActivity) requireActivity();
    }

    public final Context f0() {
        return requireContext();
    }

    public final String u(int resId) {
        return getString(resId);
    }

    public final LifecycleOwner v() {
        return getViewLifecycleOwner();
    }
}
