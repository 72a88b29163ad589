/*
 * Builds, but does not show, a cancelable loading dialog from the loading_view layout, with its
 * image animation already started and its caption set from msg.
 */
package com.torveto.wuyou.util;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torveto.wuyou.R;

public class LoadingDialogs {

	public static Dialog createLoadingDialog(Context context, String msg) {
		LayoutInflater inflater = LayoutInflater.from(context);
		View v = inflater.inflate(R.layout.loading_view, null);
		// 加载布局
		RelativeLayout layout = (RelativeLayout) v.findViewById(R.id.dialog_view);
		// 显示加载动画的ImageView
		ImageView loadingImage = (ImageView) v.findViewById(R.id.loading_img);
		// The loading_img drawable must be an AnimationDrawable, or the cast below throws
		// ClassCastException; the animation starts before the dialog is ever shown.
		TextView tipTextView = (TextView) v.findViewById(R.id.loading_txt);

		// 获取ImageView中的动画对象
		AnimationDrawable animationDrawable = (AnimationDrawable) loadingImage
				.getDrawable();
		// 使用ImageView显示动画
		animationDrawable.start();
		tipTextView.setText(msg);//设置加载信息

		Dialog loadingDialog = new Dialog(context, R.style.LoadingDialog);// 创建自定义样式dialog

		// The back key cancels it; callers still have to call show() and dismiss() themselves.
		loadingDialog.setCancelable(true);// 可以用后退键关闭dialog
		// Only the dialog_view layout becomes the content, filling the dialog's window in both
		// directions.
		loadingDialog.setContentView(layout, new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT, // 宽度
				LinearLayout.LayoutParams.FILL_PARENT));// 高度

		return loadingDialog;

	}

}
