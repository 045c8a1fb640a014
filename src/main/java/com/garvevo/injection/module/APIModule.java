/*
 * Supplies the network objects for the component: a Retrofit built on the current server address,
 * and the RestApi implementation Retrofit generates from it. Both are marked @Singleton, so each
 * component builds them once.
 */
package com.garvevo.injection.module;

import com.garvevo.MyApplication;
import com.garvevo.api.RestApi;

import dagger.Provides;

import javax.inject.Singleton;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

@dagger.Module
public class APIModule {

    /**
     * Retrofit on the server address (MyApplication.serverUrl, ending in "/"), JSON through Gson,
     * calls as RxJava2 Observables.
     */
    @Provides
    @Singleton
    public Retrofit provideRetrofit() {
        return new Retrofit.Builder()
                .baseUrl(MyApplication.serverUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    @Provides
    @Singleton
    public RestApi provideClientAPI(Retrofit retrofit) {
        // Retrofit creates a proxy implementing the RestApi interface; it turns each call into a
        // request against the base address.
        return retrofit.create(RestApi.class);
    }
}
