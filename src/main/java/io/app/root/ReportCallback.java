/*
 * For any result, it has the frame's manager send code 27 with the stored items to the window
 * manager. Then it calls the owner's resultCallback with -1 and null, if one is set.
 */
package io.app.root;

import io.host.common.api.ManagerType;
import io.app.core.common.support.Callback;
import java.util.ArrayList;

class ReportCallback implements Callback {

    final DHFrameView view;
    final ArrayList   items;

    ReportCallback(DHFrameView view, ArrayList items) {

        this.view = view;
        this.items = items;

    }

    @Override
    public void onResult(Object result) {

        view._mgr.dispatch(ManagerType.WindowMgr, 27, items);
        if (view._owner.resultCallback != null)
            view._owner.resultCallback.invoke(-1, null);

    }

}
