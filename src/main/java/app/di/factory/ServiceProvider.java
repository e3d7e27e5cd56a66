package app.di.factory;

import app.inject.InstanceProvider;
import app.net.http.ValueHolder;
import app.remote.RemoteService;
import app.source.SourceRepository;
import app.storage.ConversationDao;
import app.storage.MessageDao;

/**
 * Builds a new object on every get(); nothing is cached in this class.
 */
public final class ServiceProvider implements InstanceProvider {
    public final int id;

    public final ProviderGroup parentGroup;

    public final AppContainer appContainer;

    public ServiceProvider(AppContainer appContainer, ProviderGroup parentGroup, 
            int id) {
        this.parentGroup = parentGroup;
        this.appContainer = appContainer;
        this.id = id;
    }

    @Override
    public final Object get() {
        switch (id) {
            case 0:  {
                // When created by ProviderGroup, parentGroup.appContainer and appContainer are the
                // same object, so either gives the same providers.
                return new i7.a_2(new ValueHolder((RemoteService) parentGroup.appContainer.provider23.get()));
            }

            case 1:  {
                return new u7.e_2((ConversationDao) appContainer.provider25.get(), (MessageDao) appContainer.provider27.get());
            }

            case 2:  {
                return new m7.a_2((SourceRepository) appContainer.provider28.get());
            }

            // Only ids 0 to 2 exist, and ProviderGroup creates exactly those three.
            default: {
                throw new AssertionError(id);
            }
        }
    }
}
