/*
 * Fills the mUserDataSource field of a DataLayer that already exists, taking the value from the
 * provider given at construction. DaggerApplicationComponent creates one through create() and
 * calls injectMembers from its inject(DataLayer).
 */
package com.garvevo.injection;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DataLayer_MembersInjector implements MembersInjector<DataLayer> {
  private final Provider<DataLayer.UserDataSource> mUserDataSourceProvider;

  public DataLayer_MembersInjector(Provider<DataLayer.UserDataSource> mUserDataSourceProvider) {
    assert mUserDataSourceProvider != null;
    this.mUserDataSourceProvider = mUserDataSourceProvider;
  }

  public static MembersInjector<DataLayer> create(
      Provider<DataLayer.UserDataSource> mUserDataSourceProvider) {
    return new DataLayer_MembersInjector(mUserDataSourceProvider);
  }

  @Override
  public void injectMembers(DataLayer instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mUserDataSource = mUserDataSourceProvider.get();
  }

  /**
   * Does the same assignment without the null check, so a null instance fails with a
   * NullPointerException on the field write instead.
   */
  public static void injectMUserDataSource(
      DataLayer instance, Provider<DataLayer.UserDataSource> mUserDataSourceProvider) {
    instance.mUserDataSource = mUserDataSourceProvider.get();
  }
}
