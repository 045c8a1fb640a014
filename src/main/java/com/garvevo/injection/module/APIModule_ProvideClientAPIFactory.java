/*
 * Dagger factory for RestApi. Each get() takes a Retrofit from the provider and passes it to
 * APIModule.provideClientAPI. A null result throws NullPointerException with the message below.
 * Nothing is cached here, so every get() call runs the module method again. create builds the
 * factory, and the static proxy calls the module method directly without the null check.
 */
package com.garvevo.injection.module;

import com.garvevo.api.RestApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class APIModule_ProvideClientAPIFactory implements Factory<RestApi> {
  private final APIModule module;
  private final Provider<Retrofit> retrofitProvider;

  public APIModule_ProvideClientAPIFactory(APIModule module, Provider<Retrofit> retrofitProvider) {
    // These asserts run only when the JVM enables assertions with -ea; otherwise null arguments
    // are stored without complaint.
    assert module != null;
    this.module = module;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public RestApi get() {  
    return Preconditions.checkNotNull(
        module.provideClientAPI(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RestApi> create(APIModule module, Provider<Retrofit> retrofitProvider) {  
    return new APIModule_ProvideClientAPIFactory(module, retrofitProvider);
  }

  public static RestApi proxyProvideClientAPI(APIModule instance, Retrofit retrofit) {
    return instance.provideClientAPI(retrofit);
  }
}
