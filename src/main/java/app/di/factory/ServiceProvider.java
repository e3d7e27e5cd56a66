/*
 * Provider that creates a new view model on every get(), choosing which one by the index fixed at
 * construction.
 */
package app.di.factory;

import app.inject.InstanceProvider;
import api.ApiService;
import gagdata.GagRepository;
import trenddata.TrendVideoRepository;
import com.lanrinor.statussaver.savevideos.downloader.shorts.gag.view_models.GAGViewModel;
import com.lanrinor.statussaver.savevideos.downloader.shorts.trendVideos.viewModels.TrendVideoViewModel;
import viewmodels.MessageViewModel;
import app.storage.ConversationDao;
import app.storage.MessageDao;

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
        // Each case builds a new instance from the container's numbered providers; for example, id
        // 1 yields a MessageViewModel from providers 25 and 27. Any id outside 0 to 2 throws an
        // AssertionError carrying that id.
        switch (id) {
            case 0:  {
                // Reaches the container through parentGroup. ProviderGroup passes its own
                // appContainer to both places, so this is the same object as the appContainer
                // field.
                return new GAGViewModel(new GagRepository((ApiService) parentGroup.appContainer.provider23.get()));
            }

            case 1:  {
                return new MessageViewModel((ConversationDao) appContainer.provider25.get(), (MessageDao) appContainer.provider27.get());
            }

            case 2:  {
                return new TrendVideoViewModel((TrendVideoRepository) appContainer.provider28.get());
            }

            default: {
                throw new AssertionError(id);
            }
        }
    }
}
