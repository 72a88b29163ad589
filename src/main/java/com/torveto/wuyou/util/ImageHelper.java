/*
 * Configures the global image loader and shows images with one placeholder and a first-time
 * fade-in. Each displayImage call rebuilds the shared options and listener and calls
 * initImageLoader again before loading, so display works even if nothing initialized the loader
 * earlier.
 */
package com.torveto.wuyou.util;

import android.content.Context;
import android.widget.ImageView;

import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.impl.UsingFreqLimitedMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.nostra13.universalimageloader.core.download.BaseImageDownloader;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.torveto.wuyou.R;

public class ImageHelper {
	private Context context;
	private static DisplayImageOptions displayOptions;
	private static ImageLoadingListener loadingListener;

	public ImageHelper(Context context) {
		this.context = context;
	}

	public static void initImageLoader(Context context) {
		ImageLoaderConfiguration.Builder config = new ImageLoaderConfiguration.Builder(
				context);
		// Decoded images kept in the memory cache are limited to 480x800.
		config.memoryCacheExtraOptions(480, 800);
		config.threadPoolSize(5);
		config .threadPriority(Thread.NORM_PRIORITY - 1);
		config.denyCacheImageMultipleSizesInMemory();
		// 2 MB memory cache evicting least-used entries, 50 MB disk cache with files named by the
		// MD5 of the URI.
		config.memoryCache(new UsingFreqLimitedMemoryCache(2 * 1024 * 1024));
		config.memoryCacheSize(2 * 1024 * 1024);
		config.diskCacheFileNameGenerator(new Md5FileNameGenerator());
		config.diskCacheSize(50 * 1024 * 1024);
		config.defaultDisplayImageOptions(DisplayImageOptions.createSimple());
		// Connect timeout 5 s, read timeout 20 s; LIFO loads the most recently requested image
		// first.
		config.imageDownloader(new BaseImageDownloader(context, 5 * 1000, 20 * 1000));
		config.tasksProcessingOrder(QueueProcessingType.LIFO);
		config.writeDebugLogs();
		ImageLoader.getInstance().init(config.build());
	}

	public void displayImage(String url, ImageView imageView) {
		// The same drawable shows while loading, for an empty URI and on failure; corner radius 0
		// draws square corners.
		displayOptions = new DisplayImageOptions.Builder()
		.showImageOnLoading(R.drawable.head_default)
		.showImageForEmptyUri(R.drawable.head_default)
		.showImageOnFail(R.drawable.head_default)
		.cacheInMemory(true)
		.cacheOnDisk(true)
		.considerExifParams(true)
		.displayer(new RoundedBitmapDisplayer(0))
		.build();
		
		loadingListener = new FadeInImageListener();
		
		initImageLoader(context);
		ImageLoader.getInstance().displayImage(url, imageView, displayOptions, loadingListener);
	}
}
