/*
 * Adapts APIModule.provideRetrofit to Dagger's Factory: get() calls the module afresh every time
 * and rejects a null result. Caching into one instance comes from the DoubleCheck wrapper the
 * component puts around this factory.
 */
package com.garvevo.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

public final class APIModule_ProvideRetrofitFactory implements Factory<Retrofit> {
  private final APIModule module;

  public APIModule_ProvideRetrofitFactory(APIModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Retrofit get() {
    return Preconditions.checkNotNull(
        module.provideRetrofit(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Retrofit> create(APIModule module) {
    return new APIModule_ProvideRetrofitFactory(module);
  }

  /**
   * Calls the module directly, without the null check that get() applies.
   */
  public static Retrofit proxyProvideRetrofit(APIModule instance) {
    return instance.provideRetrofit();
  }
}
