// Stands in for the web runtime's core (an engine not in this repository): view constants.
package io.app.common.adapter.view;

import android.view.View;

public class ViewConsts {
    public static final int VISIBLE = View.VISIBLE;
}
