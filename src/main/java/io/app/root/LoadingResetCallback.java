/*
 * When invoked, has the loading view's parent dismiss loading and clears the root's
 * configCallback, so it acts once per deferred configuration change.
 */
package io.app.root;

import io.app.common.api.AppCallback;

class LoadingResetCallback implements AppCallback
{
	final LoadingView loading;

	LoadingResetCallback(LoadingView loading)
	{
		this.loading = loading;
	}

	@Override
	public Object invoke(int code, Object param)
	{
		this.loading.parent.dismissLoading();
		this.loading.root.configCallback = null;
		return null;
	}
}
