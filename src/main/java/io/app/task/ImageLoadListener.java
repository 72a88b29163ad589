/*
 * Abstract image-loading listener base that stores an AppManager and an AppTask for subclasses to
 * use in their callbacks.
 */
package io.app.task;

import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

abstract class ImageLoadListener implements ImageLoadingListener {
    final AppManager appManager;
    final AppTask task;
    ImageLoadListener(AppManager appManager, AppTask task) {
        this.appManager = appManager;
        this.task = task;
    }
}
