/*
 * Handler that applies MainActivity view updates posted as messages, such as the address from
 * GeocodeSearchListener. Message 1 reloads the picture from files/image/<imageName> when that file
 * exists, message 2 fills the address line and message 3 fills the name line.
 */
package com.torveto.wuyou.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import java.io.File;

class MainMessageHandler extends Handler {
    final MainActivity activity;

    MainMessageHandler(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void dispatchMessage(Message msg) {
        switch (msg.what) {
            case 1:
                String realPath = activity.getApplicationContext().getFilesDir().getAbsolutePath() + "/image/" + activity.imageName;
                if (new File(realPath).exists()) {
                    Bitmap headBitMap = ImageBrowseActivity.loadBitmap(realPath);
                    activity.pictureImage.setImageBitmap(headBitMap);
                }
                break;
            case 2:
                // In mode 7 while startPending is false, the address line shows routeDistance in
                // metres instead of the bundle's text (for example, 350 becomes "350米"), and the
                // name line shows a fixed label.
                if (activity.selectedMode == 7 && !activity.startPending) {
                    activity.addressText.setText(activity.routeDistance + "米");
                    break;
                }
                Bundle bundle = msg.getData();
                String add = bundle.getString("add");
                activity.addressText.setText(add);
                break;
            case 3:
                if (activity.selectedMode == 7 && !activity.startPending) {
                    activity.nameText.setText("距离:");
                    break;
                }
                activity.nameText.setText(activity.addName);
                break;
        }
    }
}
