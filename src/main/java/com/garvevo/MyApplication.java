package com.garvevo;

import android.app.Application;

import com.amap.api.maps2d.model.LatLng;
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
		// The screens and adapters use ImageLoader.getInstance() without initialising it. The ui tree
		// names its images on several hosts by their server path (/ystresource/...): the server serves them.
		ImageLoader.getInstance().init(new ImageLoaderConfiguration.Builder(this).imageDownloader(new BaseImageDownloader(this) {
			@Override
			protected InputStream getStreamFromNetwork(String imageUri, Object extra) throws IOException {
				int path = imageUri.indexOf("/ystresource/");
				return super.getStreamFromNetwork(path < 0 ? imageUri : serverUrl + imageUri.substring(path + 1), extra);
			}
		}).build());
		// The cache table (config.dbflow.DBCacheTable) and the chat, which the Regionalization tree
		// uses without initialising.
		FlowManager.init(this);
		RongIM.init(this);
	}
}
