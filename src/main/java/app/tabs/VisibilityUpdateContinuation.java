/*
 * Coroutine body that shows or hides the header and footer views of the home toggle binding,
 * depending on a Boolean it receives. create copies the lambda for a new continuation and stores
 * the Boolean in the copy. invoke builds such a copy and runs its body at once. invokeSuspend
 * applies the visibility without ever suspending.
 */
package app.tabs;

import android.view.View;

import continuations.Continuation;
import lambdas.SuspendLambda;
import functions.Function2;
import kotlin.Unit;
import results.ResultKt;

import ui.viewbinding.HomeToggleBinding;

public final class VisibilityUpdateContinuation extends SuspendLambda implements Function2 {
    /**
     * True sets both views to GONE and false sets them to VISIBLE; only create assigns it.
     */
    public boolean hidden;

    public final HomeToggleBinding binding;

    @Override
    public Continuation create(Continuation continuation,Object obj) {
        VisibilityUpdateContinuation copy = new VisibilityUpdateContinuation(this.binding,continuation);
        // Unboxing the argument throws NullPointerException on null, so callers must pass a
        // non-null Boolean.
        copy.hidden = (Boolean)obj;
        return copy;
    }

    @Override
    public Object invoke(Object obj,Object obj2) {
        Boolean value = (Boolean)obj;
        value.booleanValue();
        VisibilityUpdateContinuation continuation = (VisibilityUpdateContinuation) create((Continuation)obj2, value);
        Unit unit = Unit.INSTANCE;
        continuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed result passed in is rethrown here before any view is touched.
        ResultKt.throwOnFailure(obj);
        boolean hide=this.hidden;
        HomeToggleBinding toggleBinding = this.binding;
        if (hide) {
            toggleBinding.headerView.setVisibility(View.GONE);
            toggleBinding.footerView.setVisibility(View.GONE);
        } else {
            toggleBinding.headerView.setVisibility(View.VISIBLE);
            toggleBinding.footerView.setVisibility(View.VISIBLE);
        }
        return Unit.INSTANCE;
    }

    public VisibilityUpdateContinuation(HomeToggleBinding homeToggleBinding,Continuation continuation) {
        // Arity 2 matches the two arguments of invoke: the Boolean and the continuation.
        super(2, continuation);
        this.binding = homeToggleBinding;
    }
}
