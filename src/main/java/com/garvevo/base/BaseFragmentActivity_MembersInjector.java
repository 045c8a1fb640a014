/*
 * A Dagger MembersInjector for BaseFragmentActivity: it holds a Provider<DataLayer> and, when
 * asked to inject, stores provider.get() in the activity's mDataLayer field.
 */
package com.garvevo.base;

import com.garvevo.injection.DataLayer;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets mDataLayer directly, so the field must stay package-visible within com.garvevo.base.
 */
public final class BaseFragmentActivity_MembersInjector
    implements MembersInjector<BaseFragmentActivity> {
  private final Provider<DataLayer> mDataLayerProvider;

  public BaseFragmentActivity_MembersInjector(Provider<DataLayer> mDataLayerProvider) {
    // The assert only fires when Java assertions are enabled.
    assert mDataLayerProvider != null;
    this.mDataLayerProvider = mDataLayerProvider;
  }

  public static MembersInjector<BaseFragmentActivity> create(
      Provider<DataLayer> mDataLayerProvider) {
    return new BaseFragmentActivity_MembersInjector(mDataLayerProvider);
  }

  @Override
  public void injectMembers(BaseFragmentActivity instance) {
    // A null instance is rejected with NullPointerException before the provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mDataLayer = mDataLayerProvider.get();
  }

  /**
   * Performs the same assignment without the null check, so a null instance fails on the field
   * write.
   */
  public static void injectMDataLayer(
      BaseFragmentActivity instance, Provider<DataLayer> mDataLayerProvider) {
    instance.mDataLayer = mDataLayerProvider.get();
  }
}
