/*
 * Dialog offering two radio options and a button, with one option preselected from the
 * constructor's int. Views are built in onCreate, which runs when the dialog is first shown or
 * created, so option1 and option2 stay null until then. A separate ClickHandler built with this
 * dialog is attached to each of the three controls.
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

public class HeadTowardsDialog extends Dialog {

	private Context context;
	private int initialOption;
	RadioButton option1, option2;

	public HeadTowardsDialog(Context context, int option) {
		super(context);
		this.context = context;
		initialOption = option;
	}

	private void initViews() {
		View view = LayoutInflater.from(context).inflate(R.layout.dialog_head_towards, null);
		setContentView(view);

		Button button = (Button) view.findViewById(R.id.button1);
		// The radio buttons are looked up through the dialog rather than the inflated view; this
		// works only because setContentView ran first.
		option1 = (RadioButton) findViewById(R.id.radioButton1);
		option2 = (RadioButton) findViewById(R.id.radioButton2);
		// 1 checks option1 and 2 checks option2; any other value leaves both unchecked.
		if (initialOption == 1)
			option1.setChecked(true);
		else if (initialOption == 2)
			option2.setChecked(true);

		button.setOnClickListener(new ClickHandler(this));
		option1.setOnClickListener(new ClickHandler(this));
		option2.setOnClickListener(new ClickHandler(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initViews();
	}

	/**
	 * Stays null until setListener is called.
	 */
	HeadTowardsCallback listener;

	public void setListener(HeadTowardsCallback listener) {
		this.listener = listener;
	}
}
