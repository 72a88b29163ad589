/*
 * Runs two Robolectric checks on webview handlers. An OK activity result with no Intent must reach
 * the file chooser callback as null. A child added to a MultiView at an index past its end must
 * end up first in both its view group and its child list.
 */
package io.webview.handler;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import io.app.common.api.AppContext;
import io.app.common.api.SysEventType;
import io.app.util.JsBridge;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Proxy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class HandlersTest {

    @Test
    public void anOkPickWithoutDataAnswersTheFileCallbackWithNull() {
        // Starts as a non-null marker, so the null assertion proves the callback ran and was
        // handed null, rather than never being called.
        Object[] got = {"none"};
        AppContext app = (AppContext) Proxy.newProxyInstance(AppContext.class.getClassLoader(),
                new Class<?>[] {AppContext.class}, (proxy, method, args) -> null);
        ChromeHost host = new ChromeHost() {
            @Override
            void onHideCustomView() {
            }
        };
        // The bridge is built with null and only getContext is overridden, so the handler can
        // reach the proxy context through it.
        host.bridge = new JsBridge(null) {
            @Override
            public AppContext getContext() {
                return app;
            }
        };
        host.fileCallback = uri -> got[0] = uri;
        // The arguments are request code 1, RESULT_OK and a null Intent, which is the no-data case
        // named by the test.
        new FileChooserResult(host).handleEvent(SysEventType.onActivityResult, new Object[] {1, Activity.RESULT_OK, null});
        assertNull(got[0]);
    }

    @Test
    public void aChildAddedPastTheEndIsAppended() {
        Context c = RuntimeEnvironment.getApplication();
        MultiView parent = new MultiView(c) {
            {
                rootView = new FrameLayout(c);
            }
        };
        BaseView child = new BaseView(c) {
            {
                rootView = new View(c);
            }
        };
        parent.addChild(child, 3);
        assertEquals(child.getView(), parent.getViewGroup().getChildAt(0));
        assertEquals(child, parent.getChildren().get(0));
    }
}
