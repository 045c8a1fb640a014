/*
 * Dagger factory for DataLayer.UserDataSource. Every get() delegates to
 * DataLayerModule.provideUserDataSource, which builds a new UserRepository, and throws
 * NullPointerException on a null result. create builds the factory; the static proxy skips the
 * check.
 */
package com.garvevo.injection.module;

import com.garvevo.injection.DataLayer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DataLayerModule_ProvideUserDataSourceFactory
    implements Factory<DataLayer.UserDataSource> {
  private final DataLayerModule module;

  public DataLayerModule_ProvideUserDataSourceFactory(DataLayerModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public DataLayer.UserDataSource get() {  
    // No instance is kept here, so each get() call yields a fresh UserRepository unless the caller
    // caches it.
    return Preconditions.checkNotNull(
        module.provideUserDataSource(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DataLayer.UserDataSource> create(DataLayerModule module) {  
    return new DataLayerModule_ProvideUserDataSourceFactory(module);
  }

  public static DataLayer.UserDataSource proxyProvideUserDataSource(DataLayerModule instance) {
    return instance.provideUserDataSource();
  }
}
