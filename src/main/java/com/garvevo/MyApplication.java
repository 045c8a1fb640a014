package com.garvevo;

import android.app.Application;
import android.content.Context;

import com.amap.api.maps2d.model.LatLng;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.data.HttpUrlFetcher;
import com.bumptech.glide.load.model.GenericLoaderFactory;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.download.BaseImageDownloader;
import com.raizlabs.android.dbflow.config.FlowManager;

import io.rong.imkit.RongIM;

import java.io.IOException;
import java.io.InputStream;

/**
 * The application: holds the location the screens share and the server address both network
 * paths read.
 */
public class MyApplication extends Application {

	public static LatLng m_location = null;
	public static LatLng totallocation = null;
	public static String m_district = null;
	public static boolean isAdNeedCache = false;
	public static boolean isNewsNeedCache = false;
	/** The server address (R.string.server_url unless set before the application starts). */
	public static String serverUrl = null;

	@Override
	public void onCreate() {
		super.onCreate();
		if (serverUrl == null) {
			serverUrl = getString(R.string.server_url);
		}
		// The screens and adapters use ImageLoader.getInstance() without initialising it. Both trees
		// name images on several hosts by their server path (/ystresource/...): the server serves them,
		// to Universal Image Loader and to Glide alike.
		ImageLoader.getInstance().init(new ImageLoaderConfiguration.Builder(this).imageDownloader(new BaseImageDownloader(this) {
			@Override
			protected InputStream getStreamFromNetwork(String imageUri, Object extra) throws IOException {
				return super.getStreamFromNetwork(imageAddress(imageUri), extra);
			}
		}).build());
		Glide.get(this).register(GlideUrl.class, InputStream.class, new ModelLoaderFactory<GlideUrl, InputStream>() {
			@Override
			public ModelLoader<GlideUrl, InputStream> build(Context context, GenericLoaderFactory factories) {
				return new ModelLoader<GlideUrl, InputStream>() {
					@Override
					public DataFetcher<InputStream> getResourceFetcher(GlideUrl url, int width, int height) {
						return new HttpUrlFetcher(new GlideUrl(imageAddress(url.toStringUrl())));
					}
				};
			}

			@Override
			public void teardown() {
			}
		});
		// The cache table (config.dbflow.DBCacheTable) and the chat, which the Regionalization tree
		// uses without initialising.
		FlowManager.init(this);
		RongIM.init(this);
	}

	/** Where an image is fetched: an address with a server path (/ystresource/...) from the server setting. */
	static String imageAddress(String url) {
		int path = url.indexOf("/ystresource/");
		return path < 0 ? url : serverUrl + url.substring(path + 1);
	}
}
