/*
 * A coroutine body that, when its flag is set, initializes the mobile ads SDK with the application
 * context and then marks the application ready. create copies the flag and application into a
 * fresh instance bound to the given continuation. invoke builds that instance and runs its body at
 * once with Unit, so the work finishes without suspending. Errors thrown during initialization,
 * including linkage and out-of-memory errors, are caught and leave isReady untouched.
 */
package app.di.factory;

import com.google.android.gms.ads.MobileAds;
import com.lanrinor.statussaver.savevideos.downloader.ui.base.BaseApplication;

import kotlin.coroutines.Continuation;
import functions.Function2;
import results.ResultKt;
import kotlin.Unit;
import suspend.SuspendLambda;

public final class AdsInitContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
   public final boolean adsEnabled;
   public final BaseApplication application;

   public AdsInitContinuation(boolean adsEnabled, BaseApplication application, Continuation continuation) {
      super(2, continuation);
      this.adsEnabled = adsEnabled;
      this.application = application;
   }

   @Override
   public final Continuation create(Continuation continuation, Object value) {
      return new AdsInitContinuation(this.adsEnabled, this.application, continuation);
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      AdsInitContinuation block = (AdsInitContinuation) this.create((Continuation) continuation, scope);
      Unit unit = Unit.INSTANCE;
      block.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      BaseApplication application = this.application;
      // Rethrows when the resumed result carries a failure, before any work is done.
      ResultKt.throwOnFailure(result);

      try {
         if (this.adsEnabled) {
            MobileAds.initialize(application.getApplicationContext());
            // Set only after initialize returns, so a false flag or a caught error leaves the
            // application not ready.
            application.isReady = true;
         }
      } catch (NoSuchMethodError e) {
      } catch (OutOfMemoryError e) {
      } catch (Exception e) {
      } catch (NoClassDefFoundError e) {
      } catch (VerifyError e) {
      }

      return Unit.INSTANCE;
   }
}
