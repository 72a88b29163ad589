package io.app.root;

import io.app.common.api.AppCallback;

/**
 * Dismisses the loading view, then clears itself as the root's config callback so it runs only
 * once.
 */
class LoadingResetCallback implements AppCallback
{
	final LoadingView loading;

	LoadingResetCallback(LoadingView paramLoadingView)
	{
		this.loading = paramLoadingView;
	}

	@Override
	public Object invoke(int paramInt, Object paramObject)
	{
		this.loading.parent.dismissLoading();
		this.loading.root.configCallback = null;
		return null;
	}
}
