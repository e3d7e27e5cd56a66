/*
 * Holds one object chosen by the constructor, and each method casts it to the type it needs: f
 * expects a MediaListFragment, k an AppLanguageActivity and openWhatsAppChat a
 * FullScreenDirectMessageActivity, so calling one on a holder built with an object of another type
 * throws ClassCastException. The int constructor holds a main-looper Handler or an ArrayList
 * instead, and the other two hold a WorkDatabase or a cached thread pool. onAdSkipped forwards to
 * k, while b, e, g and j do nothing.
 */
package app.net.http;

import app.ads.interstitial.AdListener;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.core.os.HandlerCompat;
import androidx.work.impl.WorkDatabase;

import callbacks.CompletionCallback;

import com.lanrinor.statussaver.savevideos.downloader.R;
import com.lanrinor.statussaver.savevideos.downloader.ui.activities.AppLanguageActivity;
import com.lanrinor.statussaver.savevideos.downloader.ui.activities.FullScreenDirectMessageActivity;

import java.lang.reflect.InvocationTargetException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Objects;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import k8.BuildersKt;

import app.media2.MediaListFragment;

import app.status.DeleteStatusesTask;
import app.status.StatusFileManager;
import app.status.ShareAdUtils;
import app.status.StorageUtilsKt;

public class ValueHolder implements AdListener {
    /**
     * Set once per constructor; its runtime type decides which methods can run without a cast
     * failure.
     */
    public final Object value;

    public ValueHolder(Object value) {
        this.value = value;
    }

    public Object a() {
        return value;
    }

    /**
     * No-op; b, e, g and j ignore their arguments.
     */
    public void b(int state) {

    }

    public void e(int state) {

    }

    public void f() {

        // Shows the loading dialog, then launches DeleteStatusesTask in the helper's scope over
        // the adapter's current items, passing a CompletionCallback built from code 12 and this
        // fragment.
        MediaListFragment fragment = (MediaListFragment) this.value;
        fragment.getDialogUtils().showLoading(true);
        StatusFileManager helper = fragment.getFetchHelper();
        ArrayList list = fragment.getMediaAdapter().items;
        CompletionCallback callback = new CompletionCallback(12, fragment);
        b8.Intrinsics.e("mainList", list);
        BuildersKt.r(helper.scope, null, 0, new DeleteStatusesTask(list, helper, callback, null), 3);
    }

    public void g(int position, float positionOffset) {

    }

    public void j() {

    }

    /**
     * Used when the value is an AppLanguageActivity; moves that activity on to its next screen.
     */
    public void k() {
        AppLanguageActivity activity = (AppLanguageActivity) value;
        activity.openNextScreen();
    }

    /** As the language screen's interstitial listener: the ad is done or skipped, go on. */
    @Override
    public void onAdSkipped() {
        k();
    }

    /**
     * Builds a VIEW intent for the consumer or business app, chosen by the flag, and starts it
     * only if that app is installed; otherwise it shows the matching not-installed message.
     */
    public void openWhatsAppChat(Boolean business) {
        try {
            String url;
            String packageName;
            // Unboxing means a null flag throws NullPointerException before anything else runs.
            boolean isBusiness = business;
            Log.d("api", "onOkClick is Business: " + isBusiness);
            FullScreenDirectMessageActivity activity = (FullScreenDirectMessageActivity) value;
            String phoneNumber = activity.phoneNumber;
            // A phone number that was never set ends the call with an exception, and nothing is
            // opened.
            if (phoneNumber == null) {
                b8.Intrinsics.i("phoneNo");
                throw null;
            }
            String message = activity.getBinding().messageInput.getText().toString();
            // All whitespace is stripped, so "+1 555 0100" becomes "+15550100".
            String number = phoneNumber.replaceAll("\\s", "");
            Intent intent = new Intent("android.intent.action.VIEW");
            if (isBusiness) {
                // The message is URL-encoded as UTF-8, so "hi there" is sent as "hi+there".
                url = "https://wa.me/" + number + "?text=" + URLEncoder.encode(message, "UTF-8");
                packageName = "com.whatsapp.w4b";
            } else {
                url = "https://api.whatsapp.com/send?phone=" + number + "&text=" + URLEncoder.encode(message, "UTF-8");
                packageName = "com.whatsapp";
            }
            intent.setPackage(packageName);
            intent.setData(Uri.parse(url));
            // The package chosen above picks the installed check and the not-installed string;
            // this branch always returns, so the code below runs only for the business package.
            if (packageName.equals("com.whatsapp")) {
                if (StorageUtilsKt.isAppInstalled(activity.getBaseActivity(), "com.whatsapp")) {
                    activity.startActivity(intent);
                    activity.sendResult();
                    return;
                } else {
                    android.app.Activity baseActivity = activity.getBaseActivity();
                    String notice = activity.getString(R.string.whatsapp_not_installed);
                    b8.Intrinsics.d("getString(...)", notice);
                    ShareAdUtils.showMessage(baseActivity, notice);
                    return;
                }
            }
            if (StorageUtilsKt.isAppInstalled(activity.getBaseActivity(), "com.whatsapp.w4b")) {
                activity.startActivity(intent);
                activity.sendResult();
            } else {
                android.app.Activity baseActivity = activity.getBaseActivity();
                String notice = activity.getString(R.string.business_whatsapp_not_installed);
                b8.Intrinsics.d("getString(...)", notice);
                ShareAdUtils.showMessage(baseActivity, notice);
            }
        } catch (Throwable thrown) {
            // Any failure, including the checked exception URLEncoder declares, is rethrown as
            // itself without wrapping.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Kind 6 builds a Handler on the main looper whose messages are asynchronous; any other kind
     * holds a new empty ArrayList.
     */
    public ValueHolder(int kind) {
        switch (kind) {
            case 6:
                Looper mainLooper = Looper.getMainLooper();
                Handler handler;
                // From API 28 HandlerCompat gives the async Handler; older releases call the
                // Handler(Looper, Callback, boolean) constructor by reflection with true as the
                // async flag.
                if (Build.VERSION.SDK_INT >= 28) {
                    handler = HandlerCompat.createAsync(mainLooper);
                } else {
                    try {
                        handler = (Handler) Handler.class.getDeclaredConstructor(
                                Looper.class, Handler.Callback.class,
                                Boolean.TYPE).newInstance(mainLooper, null, Boolean.TRUE);
                    } catch (IllegalAccessException | InstantiationException | NoSuchMethodException e) {
                        Log.w(
                                "HandlerCompat",
                                "Unable to invoke Handler(Looper, Callback, boolean) constructor", e);
                        handler = new Handler(mainLooper);
                    } catch (InvocationTargetException e) {
                        Throwable cause = e.getCause();
                        if (cause instanceof RuntimeException) {
                            throw ((RuntimeException) cause);
                        }
                        if (cause instanceof Error) {
                            throw (Error) cause;
                        }
                        throw new RuntimeException(cause);
                    }
                }
                this.value = handler;
                return;
            default:
                this.value = new ArrayList<>();
                return;
        }
    }

    public ValueHolder(WorkDatabase database) {
        Objects.requireNonNull(database, "workDatabase");
        this.value = database;
    }

    public ValueHolder(ThreadFactory factory) {
        // Zero core threads, no upper bound and a SynchronousQueue mean each task goes to an idle
        // thread or a new one, and threads idle for 60 seconds end, so an unused pool holds no
        // threads.
        ThreadPoolExecutor executor = new ThreadPoolExecutor(0, Integer.MAX_VALUE,
                60L, TimeUnit.SECONDS, new SynchronousQueue(), factory);
        this.value = executor;
    }

    // Rethrows any throwable, checked or not, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast to T lets the throw compile, and the declared RuntimeException return
        // lets callers write throw sneakyThrow(...) so the compiler sees the path end.
        throw (T) thrown;
    }
}
