package app.tabs;

import androidx.lifecycle.Observer;

import functions.Function1;
import intrinsics.FunctionAdapter;
import app.feed.AdFailNavigation;
import app.media2.FetchCallback;
import app.media2.ListResultCallback;
import callbacks.LiveDataCallback;

/**
 * LiveData Observer that forwards each value to a Function1. Kind names the delegate's expected
 * class: 0, 3 and 4 expect LiveDataCallback, 1 expects AdFailNavigation, 2 accepts any Function1,
 * 5 expects FetchCallback, and any other kind expects ListResultCallback. A delegate that does not
 * match its kind throws ClassCastException.
 */
public final class DelegatingObserver implements Observer, FunctionAdapter {

    public final Function1 delegate;
    public final int kind;

    /**
     * Equality compares only the delegates, never the kinds. Two wrappers around the same function
     * are therefore equal.
     */
    @Override
    public final boolean equals(Object obj) {
        int i=this.kind;
        Function1 delegate = this.delegate;
        switch (i) {
            case 0: {
                boolean z = false;
                // Anything that is not both an Observer and a FunctionAdapter, including null, is
                // never equal.
                if (obj instanceof Observer && (obj instanceof FunctionAdapter)) {
                    z=((LiveDataCallback)delegate).equals(((FunctionAdapter)obj).getFunctionDelegate());
                }
                return z;
            }
            case 1: {
                boolean z = false;
                if (obj instanceof Observer && (obj instanceof FunctionAdapter)) {
                    z=((AdFailNavigation)delegate).equals(((FunctionAdapter)obj).getFunctionDelegate());
                }
                return z;
            }
            case 2: {
                boolean equals=false;
                if (obj instanceof Observer && (obj instanceof FunctionAdapter)) {
                    Function1 function=((FunctionAdapter)obj).getFunctionDelegate();
                    equals=delegate.equals(function);
                }
                return equals;
            }
            case 3: {
                boolean z = false;
                if (obj instanceof Observer && (obj instanceof FunctionAdapter)) {
                    z=((LiveDataCallback)delegate).equals(((FunctionAdapter)obj).getFunctionDelegate());
                }
                return z;
            }
            case 4: {
                boolean z = false;
                if (obj instanceof Observer && (obj instanceof FunctionAdapter)) {
                    z=((LiveDataCallback)delegate).equals(((FunctionAdapter)obj).getFunctionDelegate());
                }
                return z;
            }
            case 5: {
                boolean z = false;
                if (obj instanceof Observer && (obj instanceof FunctionAdapter)) {
                    z=((FetchCallback)delegate).equals(((FunctionAdapter)obj).getFunctionDelegate());
                }
                return z;
            }
            default: {
                boolean z = false;
                if (obj instanceof Observer && (obj instanceof FunctionAdapter)) {
                    z=((ListResultCallback)delegate).equals(((FunctionAdapter)obj).getFunctionDelegate());
                }
                return z;
            }
        }
    }

    /**
     * Returns the delegate it was constructed with, cast to the class its kind expects.
     */
    @Override
    public final Function1 getFunctionDelegate() {

        switch (this.kind) {
            case 0:
                return (LiveDataCallback)delegate;
            case 1:
                return (AdFailNavigation)delegate;
            case 2:
                return delegate;
            case 3:
                return (LiveDataCallback)delegate;
            case 4:
                return (LiveDataCallback)delegate;
            case 5:
                return (FetchCallback)delegate;
            default:
                return (ListResultCallback)delegate;
        }
    }

    /**
     * The value is passed to the delegate unchanged.
     */
    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                ((LiveDataCallback)delegate).invoke(obj);
                return;
            case 1:
                ((AdFailNavigation)delegate).invoke(obj);
                return;
            case 2:
                delegate.invoke(obj);
                return;
            case 3:
                ((LiveDataCallback)delegate).invoke(obj);
                return;
            case 4:
                ((LiveDataCallback)delegate).invoke(obj);
                return;
            case 5:
                ((FetchCallback)delegate).invoke(obj);
                return;
            default:
                ((ListResultCallback)delegate).invoke(obj);
                return;
        }
    }

    /**
     * Hashes only the delegate, which keeps hashCode consistent with equals.
     */
    @Override
    public final int hashCode() {
        int i = this.kind;
        Function1 function1 = this.delegate;
        switch (i) {
            case 0:
                return ((LiveDataCallback)function1).hashCode();
            case 1:
                return ((AdFailNavigation)function1).hashCode();
            case 2:
                return function1.hashCode();
            case 3:
                return ((LiveDataCallback)function1).hashCode();
            case 4:
                return ((LiveDataCallback)function1).hashCode();
            case 5:
                return ((FetchCallback)function1).hashCode();
            default:
                return ((ListResultCallback)function1).hashCode();
        }
    }

    /**
     * The argument order is function first, then kind, the reverse of the field order.
     */
    public DelegatingObserver(Function1 function, int i) {
        this.kind=i;
        this.delegate=function;
    }

}
