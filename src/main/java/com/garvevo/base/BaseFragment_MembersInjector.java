/*
 * A Dagger MembersInjector for BaseFragment: each injection stores a fresh provider.get() result
 * in the fragment's package-visible mDataLayer.
 */
package com.garvevo.base;

import com.garvevo.injection.DataLayer;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseFragment_MembersInjector implements MembersInjector<BaseFragment> {
  private final Provider<DataLayer> mDataLayerProvider;

  public BaseFragment_MembersInjector(Provider<DataLayer> mDataLayerProvider) {
    assert mDataLayerProvider != null;
    this.mDataLayerProvider = mDataLayerProvider;
  }

  public static MembersInjector<BaseFragment> create(Provider<DataLayer> mDataLayerProvider) {
    return new BaseFragment_MembersInjector(mDataLayerProvider);
  }

  @Override
  public void injectMembers(BaseFragment instance) {
    // A null instance is rejected before the provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mDataLayer = mDataLayerProvider.get();
  }

  /**
   * The same assignment without the null check.
   */
  public static void injectMDataLayer(
      BaseFragment instance, Provider<DataLayer> mDataLayerProvider) {
    instance.mDataLayer = mDataLayerProvider.get();
  }
}
