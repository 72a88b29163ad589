/*
 * Fetches the fix list with no parameters; FixListHandler fills nousList and passes it to the
 * listener field, which must be set before loadFixList.
 */
package com.torveto.wuyou.api;

import android.content.Context;

import com.torveto.wuyou.listener.NousCallback;
import com.torveto.wuyou.model.NousMdl;
import com.torveto.wuyou.util.HttpHelper;

import java.util.List;

public class FixListRequest {

    public Context context;

    public FixListRequest(Context context) {
        this.context = context;
    }

    public NousCallback listener;

    List<NousMdl> nousList;

    public void loadFixList() {
        HttpHelper.get("http://backend.example/Applicationimport/fix_list", new FixListHandler(this));
    }
}
