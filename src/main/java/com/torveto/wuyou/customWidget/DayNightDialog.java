/*
 * Shows a dialog with two radio options and a cancel button, with the option number given to the
 * constructor pre-checked. Each tap is forwarded to the DayNightDialogCallback: radio 1 calls
 * onDaySelected, radio 2 onNightSelected and button1 onCancel. onClick only forwards the tap; it
 * neither dismisses the dialog nor records the choice.
 */
package com.torveto.wuyou.customWidget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;

import com.torveto.wuyou.R;

/**
 * Day or night map mode; option 1 is day, option 2 night.
 */
public class DayNightDialog extends Dialog implements View.OnClickListener {

	private Context context;
	private int initialOption;
	RadioButton option1, option2;

	public DayNightDialog(Context context, int option) {
		super(context);
		this.context = context;
		// Only 1 or 2 pre-checks a radio button; any other value leaves both unchecked.
		initialOption = option;
	}

	private void initViews() {
		View view = LayoutInflater.from(context).inflate(R.layout.dialog_day_night, null);
		setContentView(view);

		Button button = (Button) view.findViewById(R.id.button1);
		// The dialog's own findViewById finds these views because setContentView has already run.
		option1 = (RadioButton) findViewById(R.id.radioButton1);
		option2 = (RadioButton) findViewById(R.id.radioButton2);
		if (initialOption == 1)
			option1.setChecked(true);
		else if (initialOption == 2)
			option2.setChecked(true);

		// The dialog itself handles all three views, and onClick tells them apart by id.
		button.setOnClickListener(this);
		option1.setOnClickListener(this);
		option2.setOnClickListener(this);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initViews();
	}

	DayNightDialogCallback listener;

	public void setListener(DayNightDialogCallback listener) {
		this.listener = listener;
	}

	@Override
	public void onClick(View v) {
		if (listener == null) {
			return;
		}
		switch (v.getId()) {
		case R.id.button1:
			listener.onCancel();
			break;
		case R.id.radioButton1:
			listener.onDaySelected();
			break;
		case R.id.radioButton2:
			listener.onNightSelected();
			break;
		}
	}
}
