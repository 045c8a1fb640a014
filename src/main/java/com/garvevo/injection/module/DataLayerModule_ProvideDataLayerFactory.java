/*
 * Dagger factory for DataLayer that calls DataLayerModule.provideDataLayer on every get() and
 * throws NullPointerException if it returns null. The factory holds no instance, so reusing one
 * instance per component is not done in this class.
 */
package com.garvevo.injection.module;

import com.garvevo.injection.DataLayer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DataLayerModule_ProvideDataLayerFactory implements Factory<DataLayer> {
	private final DataLayerModule module;

	public DataLayerModule_ProvideDataLayerFactory(DataLayerModule module) {
		assert module != null;
		this.module = module;
	}

	@Override
	public DataLayer get() {
		return Preconditions.checkNotNull(
				module.provideDataLayer(), "Cannot return null from a non-@Nullable @Provides method");
	}

	public static Factory<DataLayer> create(DataLayerModule module) {
		return new DataLayerModule_ProvideDataLayerFactory(module);
	}

	/**
	 * Calls the module method directly, without the null check that get() applies.
	 */
	public static DataLayer proxyProvideDataLayer(DataLayerModule instance) {
		return instance.provideDataLayer();
	}
}
