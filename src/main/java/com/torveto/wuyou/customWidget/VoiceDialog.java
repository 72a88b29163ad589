/*
 * Shows a dialog with three radio options and a cancel button, with the option number given to the
 * constructor pre-checked. Each tap is forwarded to the VoiceDialogCallback: radio 1, 2 and 3 call
 * the male, female and child callbacks, and button1 calls onCancel. onClick only forwards the tap;
 * it neither dismisses the dialog nor records the choice. While the listener is null, taps are
 * dropped.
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
 * Navigation voice; option 1 is male, option 2 female, option 3 child.
 */
public class VoiceDialog extends Dialog implements View.OnClickListener {

	private Context context;
	private int initialOption;
	RadioButton option1, option2, option3;

	public VoiceDialog(Context context, int option) {
		super(context);
		this.context = context;
		// Only 1, 2 or 3 pre-checks a radio button; any other value leaves all three unchecked.
		initialOption = option;
	}

	private void initViews() {
		View view = LayoutInflater.from(context).inflate(R.layout.dialog_voice, null);
		setContentView(view);

		Button button = (Button) view.findViewById(R.id.button1);
		// The dialog's own findViewById finds these views because setContentView has already run.
		option1 = (RadioButton) findViewById(R.id.radioButton1);
		option2 = (RadioButton) findViewById(R.id.radioButton2);
		option3 = (RadioButton) findViewById(R.id.radioButton3);
		if (initialOption == 1)
			option1.setChecked(true);
		else if (initialOption == 2)
			option2.setChecked(true);
		else if (initialOption == 3)
			option3.setChecked(true);

		// The dialog itself handles all four views, and onClick tells them apart by id.
		button.setOnClickListener(this);
		option1.setOnClickListener(this);
		option2.setOnClickListener(this);
		option3.setOnClickListener(this);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initViews();
	}

	VoiceDialogCallback listener;

	public void setListener(VoiceDialogCallback listener) {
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
			listener.onMaleVoiceSelected();
			break;
		case R.id.radioButton2:
			listener.onFemaleVoiceSelected();
			break;
		case R.id.radioButton3:
			listener.onChildVoiceSelected();
			break;
		}
	}
}
