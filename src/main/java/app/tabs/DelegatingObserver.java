/*
 * Adapts a Kotlin Function1 to a LiveData Observer: onChanged passes each emitted value straight
 * to the wrapped function. Equality and hashing depend on the wrapped function alone, so two
 * wrappers around one function compare equal and hash alike whatever their kind. The kind is
 * stored at construction, and no method takes a different path because of it.
 */
package app.tabs;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;

/**
 * LiveData Observer that forwards each value to a Function1. Kind names the call site (0, 3 and 4
 * LiveDataCallback, 1 AdFailNavigation, 5 FetchCallback, others ListResultCallback); every kind
 * forwards to the delegate the same way.
 */
public final class DelegatingObserver implements Observer, FunctionAdapter {

    /**
     * Receives every emitted value and is the only input to equals and hashCode.
     */
    public final Function1 delegate;
    /**
     * Recorded at construction; read by the switches but never changes their outcome.
     */
    public final int kind;

    /**
     * Matches any object that is both an Observer and a FunctionAdapter and whose function
     * delegate equals this one's. A plain Observer, null, or an adapter around another function
     * gives false. The other object's kind is never compared, so kind 0 and kind 5 wrappers of one
     * function are equal.
     */
    @Override
    public final boolean equals(Object obj) {
        int kind=this.kind;
        Function1 delegate = this.delegate;
        switch (kind) {
            case 0: {
                boolean equal = false;
                if (obj instanceof Observer && (obj instanceof FunctionAdapter)) {
                    equal=delegate.equals(((FunctionAdapter)obj).getFunctionDelegate());
                }
                return equal;
            }
            case 1: {
                boolean equal = false;
                if (obj instanceof Observer && (obj instanceof FunctionAdapter)) {
                    equal=delegate.equals(((FunctionAdapter)obj).getFunctionDelegate());
                }
                return equal;
            }
            case 2: {
                boolean equals=false;
                if (obj instanceof Observer && (obj instanceof FunctionAdapter)) {
                    Object function=((FunctionAdapter)obj).getFunctionDelegate();
                    equals=delegate.equals(function);
                }
                return equals;
            }
            case 3: {
                boolean equal = false;
                if (obj instanceof Observer && (obj instanceof FunctionAdapter)) {
                    equal=delegate.equals(((FunctionAdapter)obj).getFunctionDelegate());
                }
                return equal;
            }
            case 4: {
                boolean equal = false;
                if (obj instanceof Observer && (obj instanceof FunctionAdapter)) {
                    equal=delegate.equals(((FunctionAdapter)obj).getFunctionDelegate());
                }
                return equal;
            }
            case 5: {
                boolean equal = false;
                if (obj instanceof Observer && (obj instanceof FunctionAdapter)) {
                    equal=delegate.equals(((FunctionAdapter)obj).getFunctionDelegate());
                }
                return equal;
            }
            default: {
                boolean equal = false;
                if (obj instanceof Observer && (obj instanceof FunctionAdapter)) {
                    equal=delegate.equals(((FunctionAdapter)obj).getFunctionDelegate());
                }
                return equal;
            }
        }
    }

    /**
     * Returns the delegate it was constructed with.
     */
    @Override
    public final Function1 getFunctionDelegate() {

        switch (this.kind) {
            case 0:
                return delegate;
            case 1:
                return delegate;
            case 2:
                return delegate;
            case 3:
                return delegate;
            case 4:
                return delegate;
            case 5:
                return delegate;
            default:
                return delegate;
        }
    }

    /**
     * Each value, null included, goes to delegate.invoke unchanged, and whatever invoke returns is
     * discarded.
     */
    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                delegate.invoke(obj);
                return;
            case 1:
                delegate.invoke(obj);
                return;
            case 2:
                delegate.invoke(obj);
                return;
            case 3:
                delegate.invoke(obj);
                return;
            case 4:
                delegate.invoke(obj);
                return;
            case 5:
                delegate.invoke(obj);
                return;
            default:
                delegate.invoke(obj);
                return;
        }
    }

    /**
     * Uses only the delegate's hash, which keeps hashCode consistent with equals, since equals
     * also looks only at the delegate.
     */
    @Override
    public final int hashCode() {
        int kind = this.kind;
        Function1 function1 = this.delegate;
        switch (kind) {
            case 0:
                return function1.hashCode();
            case 1:
                return function1.hashCode();
            case 2:
                return function1.hashCode();
            case 3:
                return function1.hashCode();
            case 4:
                return function1.hashCode();
            case 5:
                return function1.hashCode();
            default:
                return function1.hashCode();
        }
    }

    /**
     * A null function would make equals, hashCode and onChanged throw NullPointerException when
     * they dereference it.
     */
    public DelegatingObserver(Function1 function, int kind) {
        this.kind=kind;
        this.delegate=function;
    }

}
