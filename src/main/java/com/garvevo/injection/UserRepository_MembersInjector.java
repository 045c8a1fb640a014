/*
 * Sets the mRestApi field of an existing UserRepository from the RestApi provider given at
 * construction. DaggerApplicationComponent builds it over its cached RestApi provider, and
 * UserRepository's constructor reaches it through ApplicationComponent.inject.
 */
package com.garvevo.injection;

import com.garvevo.api.RestApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserRepository_MembersInjector implements MembersInjector<UserRepository> {
  private final Provider<RestApi> mRestApiProvider;

  public UserRepository_MembersInjector(Provider<RestApi> mRestApiProvider) {
    assert mRestApiProvider != null;
    this.mRestApiProvider = mRestApiProvider;
  }

  public static MembersInjector<UserRepository> create(Provider<RestApi> mRestApiProvider) {
    return new UserRepository_MembersInjector(mRestApiProvider);
  }

  @Override
  public void injectMembers(UserRepository instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the provider again; with the component's DoubleCheck-wrapped provider, every
    // repository gets the same RestApi.
    instance.mRestApi = mRestApiProvider.get();
  }

  public static void injectMRestApi(UserRepository instance, Provider<RestApi> mRestApiProvider) {
    instance.mRestApi = mRestApiProvider.get();
  }
}
