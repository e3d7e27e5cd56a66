/*
 * A coroutine body, launched from BaseActivity.onCreate, that may start the consent-gathering flow
 * for that activity. create and invoke build a fresh copy bound to the given continuation and run
 * its body at once with Unit, so it completes without suspending.
 */
package app.di.factory;

import callbacks.ActionCallback;
import kotlin.coroutines.Continuation;
import functions.Function2;
import results.ResultKt;
import kotlin.Unit;
import suspend.SuspendLambda;

public final class ConsentFlowContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
   public final BaseActivity activity;

   public ConsentFlowContinuation(BaseActivity activity, Continuation continuation) {
      super(2, continuation);
      this.activity = activity;
   }

   @Override
   public final Continuation create(Continuation continuation, Object value) {
      return new ConsentFlowContinuation(this.activity, continuation);
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      ConsentFlowContinuation block = (ConsentFlowContinuation) this.create((Continuation) continuation, scope);
      Unit unit = Unit.INSTANCE;
      block.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      ResultKt.throwOnFailure(result);
      BaseActivity activity = this.activity;
      // Consent is requested only when all three conditions hold: the user is not premium, the
      // consent info does not yet allow ad requests, and the device is online. For example, a
      // premium user never sees it, whether online or not.
      if (!activity.getPrefRepository().isPremium()
            && !activity.getConsentManager().consentInfo.canRequestAds()
            && activity.getInternetController().isConnected()) {
         activity.getConsentManager().gatherConsent(activity, new ActionCallback(6, activity));
      }
      return Unit.INSTANCE;
   }
}
