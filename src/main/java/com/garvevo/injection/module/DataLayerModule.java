/*
 * Dagger module that binds DataLayer.UserDataSource to a new UserRepository and supplies
 * DataLayer. Both are @Singleton, so a component scoped that way builds each only once.
 */
package com.garvevo.injection.module;

import com.garvevo.injection.DataLayer;
import com.garvevo.injection.UserRepository;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module
public class DataLayerModule {
    @Provides
    @Singleton
    DataLayer.UserDataSource provideUserDataSource(){
        return new UserRepository();
    }
    @Provides
    @Singleton
    DataLayer provideDataLayer() { return new DataLayer(); }
}
