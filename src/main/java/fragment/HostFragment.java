/*
 * Sits between the app's fragments and the androidx base class, adding a registration overload
 * that takes its arguments in the app's order.
 */
package fragment;

import androidx.fragment.app.Fragment;

import contracts.ResultContract;
import result.ResultCallback;

/**
 * androidx Fragment under the names the app's fragments use.
 */
public abstract class HostFragment extends m0.CompatFragment {

    /**
     * The app passes the callback first; androidx takes the contract first.
     */
    public final ResultLauncher registerForActivityResult(ResultCallback callback, ResultContract contract) {
        // Delegates to the androidx registerForActivityResult(contract, callback) and wraps the
        // launcher it returns.
        return new ResultLauncher(registerForActivityResult(contract, callback));
    }
}
