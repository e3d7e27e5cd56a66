package app.di.factory;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.lanrinor.statussaver.savevideos.downloader.ui.service.notifications.NotificationWorker;

import statuswatch.ServiceHandler;

/**
 * Wraps one SwitchingProvider, fixed at construction because the field is final. It is the
 * factory of NotificationWorker: a worker it creates gets the container's service handler.
 */
public final class ComponentHolder {
    public final SwitchingProvider provider;

    public ComponentHolder(SwitchingProvider provider) {
        this.provider = provider;
    }

    public final NotificationWorker create(Context context, WorkerParameters params) {
        NotificationWorker worker = new NotificationWorker(context, params);
        AppContainer container = (AppContainer) provider.getContainer();
        worker.serviceHandler = (ServiceHandler) container.serviceHandlerProvider.get();
        return worker;
    }
}
