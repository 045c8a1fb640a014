/*
 * Declares which objects the Dagger graph built from APIModule and DataLayerModule can fill, and
 * exposes its RestApi; the nested Instance holds the one component the app uses. Callers reach the
 * graph through Instance.get(), which replaces the component when the server address changes.
 * Singletons such as Retrofit and RestApi therefore last for one component, not for the whole
 * process.
 */
package com.garvevo.injection.component;

import com.garvevo.MyApplication;
import com.garvevo.api.RestApi;
import com.garvevo.base.BaseActivity;
import com.garvevo.base.BaseFragment;
import com.garvevo.base.BaseFragmentActivity;
import com.garvevo.injection.DataLayer;
import com.garvevo.injection.UserRepository;
import com.garvevo.injection.module.APIModule;
import com.garvevo.injection.module.DataLayerModule;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(modules = {APIModule.class, DataLayerModule.class})
public interface ApplicationComponent {

    void inject(BaseActivity activity);

    void inject(BaseFragment fragment);

    void inject(BaseFragmentActivity activity);

    void inject(DataLayer dataLayer);

    void inject(UserRepository userRepository);

    RestApi restApi();

    /**
     * The application's component. It is built on first use, and built again when the server
     * address (MyApplication.serverUrl) has changed since, so its Retrofit always points at the
     * current address.
     */
    final class Instance {
        private static ApplicationComponent sComponent;
        private static String sServerUrl;

        private Instance() {
        }

        public static synchronized ApplicationComponent get() {
            String serverUrl = MyApplication.serverUrl;
            // Rebuild only when nothing is built yet, or when a non-null address differs from the
            // one recorded; a null address keeps the current component. Objects injected earlier
            // keep what the old component gave them.
            if (sComponent == null || (serverUrl != null && !serverUrl.equals(sServerUrl))) {
                sComponent = DaggerApplicationComponent.builder()
                        .aPIModule(new APIModule())
                        .dataLayerModule(new DataLayerModule())
                        .build();
                sServerUrl = serverUrl;
            }
            return sComponent;
        }
    }
}
