/*
 * Wires the ApplicationComponent graph: initialize() turns the two modules' factories into
 * providers, wraps the @Singleton ones in DoubleCheck so each hands out one instance per
 * component, and builds a members injector for each inject method over those providers. Each
 * inject call then only delegates to its injector, and restApi() reads the cached RestApi. Builder
 * supplies fresh modules for any not set, so build() never passes a null module into initialize.
 */
package com.garvevo.injection.component;

import com.garvevo.api.RestApi;
import com.garvevo.base.BaseActivity;
import com.garvevo.base.BaseActivity_MembersInjector;
import com.garvevo.base.BaseFragment;
import com.garvevo.base.BaseFragmentActivity;
import com.garvevo.base.BaseFragmentActivity_MembersInjector;
import com.garvevo.base.BaseFragment_MembersInjector;
import com.garvevo.injection.DataLayer;
import com.garvevo.injection.DataLayer_MembersInjector;
import com.garvevo.injection.UserRepository;
import com.garvevo.injection.UserRepository_MembersInjector;
import com.garvevo.injection.module.APIModule;
import com.garvevo.injection.module.APIModule_ProvideClientAPIFactory;
import com.garvevo.injection.module.APIModule_ProvideRetrofitFactory;
import com.garvevo.injection.module.DataLayerModule;
import com.garvevo.injection.module.DataLayerModule_ProvideDataLayerFactory;
import com.garvevo.injection.module.DataLayerModule_ProvideUserDataSourceFactory;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DaggerApplicationComponent implements ApplicationComponent {
  private Provider<DataLayer> provideDataLayerProvider;

  private MembersInjector<BaseActivity> baseActivityMembersInjector;

  private MembersInjector<BaseFragment> baseFragmentMembersInjector;

  private MembersInjector<BaseFragmentActivity> baseFragmentActivityMembersInjector;

  private Provider<DataLayer.UserDataSource> provideUserDataSourceProvider;

  private MembersInjector<DataLayer> dataLayerMembersInjector;

  private Provider<Retrofit> provideRetrofitProvider;

  private Provider<RestApi> provideClientAPIProvider;

  private MembersInjector<UserRepository> userRepositoryMembersInjector;

  /**
   * Only Builder.build() calls this, after it has filled both modules.
   */
  private DaggerApplicationComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Same as a builder with no modules set, which build() fills with new ones.
   */
  public static ApplicationComponent create() {
    return builder().build();
  }

  /**
   * Order matters: each provider field is assigned before the injector or factory that captures it
   * is created, since create() takes the field's current value. Moving a line above its provider
   * would pass null.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.provideDataLayerProvider =
        DoubleCheck.provider(DataLayerModule_ProvideDataLayerFactory.create(builder.dataLayerModule));

    this.baseActivityMembersInjector = BaseActivity_MembersInjector.create(provideDataLayerProvider);

    this.baseFragmentMembersInjector = BaseFragment_MembersInjector.create(provideDataLayerProvider);

    this.baseFragmentActivityMembersInjector =
        BaseFragmentActivity_MembersInjector.create(provideDataLayerProvider);

    // DataLayer instances are filled with the one UserDataSource this component caches.
    this.provideUserDataSourceProvider =
        DoubleCheck.provider(
            DataLayerModule_ProvideUserDataSourceFactory.create(builder.dataLayerModule));

    this.dataLayerMembersInjector = DataLayer_MembersInjector.create(provideUserDataSourceProvider);

    // Retrofit is built on the first get(), so it takes the server address current at that moment
    // and keeps it for this component's lifetime.
    this.provideRetrofitProvider =
        DoubleCheck.provider(APIModule_ProvideRetrofitFactory.create(builder.aPIModule));

    // RestApi is built from the cached Retrofit, so every RestApi from this component uses one
    // base address.
    this.provideClientAPIProvider =
        DoubleCheck.provider(
            APIModule_ProvideClientAPIFactory.create(builder.aPIModule, provideRetrofitProvider));

    this.userRepositoryMembersInjector =
        UserRepository_MembersInjector.create(provideClientAPIProvider);
  }

  @Override
  public void inject(BaseActivity activity) {
    baseActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(BaseFragment fragment) {
    baseFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(BaseFragmentActivity activity) {
    baseFragmentActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(DataLayer dataLayer) {
    dataLayerMembersInjector.injectMembers(dataLayer);
  }

  @Override
  public void inject(UserRepository userRepository) {
    userRepositoryMembersInjector.injectMembers(userRepository);
  }

  @Override
  public RestApi restApi() {
    // Returns the same RestApi on every call for this component, because the provider is
    // DoubleCheck-wrapped.
    return provideClientAPIProvider.get();
  }

  public static final class Builder {
    private APIModule aPIModule;

    private DataLayerModule dataLayerModule;

    private Builder() {}

    /**
     * Missing modules are created here, so calling the setters is optional.
     */
    public ApplicationComponent build() {
      if (aPIModule == null) {
        this.aPIModule = new APIModule();
      }
      if (dataLayerModule == null) {
        this.dataLayerModule = new DataLayerModule();
      }
      return new DaggerApplicationComponent(this);
    }

    public Builder aPIModule(APIModule aPIModule) {
      // Rejects null at once with a NullPointerException, rather than failing later at build time.
      this.aPIModule = Preconditions.checkNotNull(aPIModule);
      return this;
    }

    public Builder dataLayerModule(DataLayerModule dataLayerModule) {
      this.dataLayerModule = Preconditions.checkNotNull(dataLayerModule);
      return this;
    }
  }
}
