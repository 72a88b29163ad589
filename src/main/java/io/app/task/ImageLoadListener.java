package io.app.task;

import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

/**
 * Base for image-load listeners that need the manager and one task.
 */
abstract class ImageLoadListener implements ImageLoadingListener {
    final AppManager outer;
    final AppTask task;
    ImageLoadListener(AppManager outer, AppTask task) {
        this.outer = outer;
        this.task = task;
    }
}
