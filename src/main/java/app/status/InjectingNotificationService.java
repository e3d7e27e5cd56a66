/*
 * Notification listener base that creates its ServiceComponentManager lazily. On the first
 * onCreate it fills the NotificationsService subclass's fields from the AppContainer, then runs
 * the platform onCreate.
 */
package app.status;

import android.service.notification.NotificationListenerService;

import com.lanrinor.statussaver.savevideos.downloader.utils.NotificationsService;

import generated.GeneratedComponentManager;

import managers.ServiceComponentManager;

import app.di.factory.AppContainer;

import app.di.factory.ServiceComponent;

import app.services.NotificationServiceInjector;

import app.storage.ConversationDao;

import app.storage.MessageDao;

import prefs.AppPreferences;

import kotlinx.coroutines.CoroutineScope;

public abstract class InjectingNotificationService
extends NotificationListenerService
implements GeneratedComponentManager {
    /**
     * Volatile, so the double-checked creation in generatedComponent publishes a fully built
     * manager to other threads.
     */
    public volatile ServiceComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean initialized = false;

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            Object object = this.componentLock;
            synchronized (object) {
                // Checked again under the lock, so two threads that both pass the first null check
                // still create only one manager.
                if (this.componentManager == null) {
                    this.componentManager = new ServiceComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public void onCreate() {
        // The initialized flag limits injection to once per instance. The cast below throws if a
        // subclass other than NotificationsService extends this class.
        if (!this.initialized) {
            this.initialized = true;
            NotificationServiceInjector entryPoint = (NotificationServiceInjector) this.generatedComponent();
            NotificationsService service = (NotificationsService) this;
            AppContainer container = ((ServiceComponent) entryPoint).appContainer;
            service.conversationDao = (ConversationDao) container.notificationHandlerProvider.get();
            service.messageDao = (MessageDao) container.notificationStoreProvider.get();
            AppPreferences prefs = (AppPreferences) container.prefRepositoryProvider.get();
            service.ioScope = (CoroutineScope) container.ioScopeProvider.get();
        }
        // Injection finishes before super.onCreate runs.
        super.onCreate();
    }
}
