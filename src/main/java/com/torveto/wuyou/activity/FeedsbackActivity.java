/*
 * Collects a survey of nine single-choice questions plus free-text content and a contact, and
 * submits it through FeedbackRequest. initViews registers this activity as the request's listener,
 * so after onClick sends the data the outcome returns via onFeedbackResult or onFeedbackFailure.
 * Both callbacks close the loading dialog opened just before sending. Each radio group gets its
 * own listener object built with this activity, and the answers held in answer1 to answer9 are
 * read only when the send button is pressed. A result of 1 closes the screen; any other value
 * keeps it open for another try.
 */
package com.torveto.wuyou.activity;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import com.torveto.wuyou.R;
import com.torveto.wuyou.api.FeedbackRequest;
import com.torveto.wuyou.util.LoadingDialogs;
import com.torveto.wuyou.listener.MessageCallback;
import com.torveto.wuyou.util.AppPreferences;
import com.torveto.wuyou.util.ToastUtils;

// 意见反馈
public class FeedsbackActivity extends Activity
		implements View.OnClickListener, MessageCallback
{
	private RelativeLayout backLayout;

	private EditText contentEdit, contactEdit;

	/**
	 * Sends the survey and reports back through the MessageCallback methods this activity
	 * implements.
	 */
	private FeedbackRequest feedbackPresenter;

	private Button sendButton, cleanButton;

	// 多选项点击按钮、开始
	private RadioGroup answerGroup1; // 1
	private RadioGroup answerGroup2; // 2
	private RadioGroup answerGroup3; // 3
	private RadioGroup answerGroup4; // 4
	private RadioGroup answerGroup5; // 5
	private RadioGroup answerGroup6; // 6
	private RadioGroup answerGroup7; // 7
	private RadioGroup answerGroup8; // 8
	private RadioGroup answerGroup9; // 9
	RadioButton option1, option2, option3, option4, option5, option6, option7,
			option8, option9, option10, option11, option12, option13, option14,
			option15, option16, option17, option18, option19, option20,
			option21, option22, option23, option24, option25, option26,
			option27, option28, option29, option30, option31, option32,
			option33, option34, option35, option36;
	// 多选项点击按钮、结束

	private Dialog loadingDialog;

	// 答案
	int answer1 = 1, answer2 = 1, answer3 = 1, answer4 = 1, answer5 = 1,
			answer6 = 1, answer7 = 1, answer8 = 1, answer9 = 1;

	private void initViews()
	{
		// The listener is set here, once, before the send button can be pressed.
		feedbackPresenter = new FeedbackRequest(this);
		feedbackPresenter.listener = this;

		// One dialog is reused for every send, and each callback dismisses it.
		loadingDialog = LoadingDialogs.createLoadingDialog(this, "正在加载");

		contentEdit = (EditText) findViewById(R.id.editText7);
		contactEdit = (EditText) findViewById(R.id.editText8);
		cleanButton = (Button) findViewById(R.id.btn_clean);
		cleanButton.setOnClickListener(this);
		sendButton = (Button) findViewById(R.id.btn_send);
		sendButton.setOnClickListener(this);

		backLayout = (RelativeLayout) findViewById(R.id.backRelativeLayout);
		backLayout.setOnClickListener(this);

		// 访问多选项布局
		option1 = (RadioButton) findViewById(R.id.rb1);
		option2 = (RadioButton) findViewById(R.id.rb2);
		option3 = (RadioButton) findViewById(R.id.rb3);
		option4 = (RadioButton) findViewById(R.id.rb4);
		option5 = (RadioButton) findViewById(R.id.rb5);
		option6 = (RadioButton) findViewById(R.id.rb6);
		option7 = (RadioButton) findViewById(R.id.rb7);
		option8 = (RadioButton) findViewById(R.id.rb8);
		option9 = (RadioButton) findViewById(R.id.rb9);
		option10 = (RadioButton) findViewById(R.id.rb10);
		option11 = (RadioButton) findViewById(R.id.rb11);
		option12 = (RadioButton) findViewById(R.id.rb12);
		option13 = (RadioButton) findViewById(R.id.rb13);
		option14 = (RadioButton) findViewById(R.id.rb14);
		option15 = (RadioButton) findViewById(R.id.rb15);
		option16 = (RadioButton) findViewById(R.id.rb16);
		option17 = (RadioButton) findViewById(R.id.rb17);
		option18 = (RadioButton) findViewById(R.id.rb18);
		option19 = (RadioButton) findViewById(R.id.rb19);
		option20 = (RadioButton) findViewById(R.id.rb20);
		option21 = (RadioButton) findViewById(R.id.rb21);
		option22 = (RadioButton) findViewById(R.id.rb22);
		option23 = (RadioButton) findViewById(R.id.rb23);
		option24 = (RadioButton) findViewById(R.id.rb24);
		option25 = (RadioButton) findViewById(R.id.rb25);
		option26 = (RadioButton) findViewById(R.id.rb26);
		option27 = (RadioButton) findViewById(R.id.rb27);
		option28 = (RadioButton) findViewById(R.id.rb28);
		option29 = (RadioButton) findViewById(R.id.rb29);
		option30 = (RadioButton) findViewById(R.id.rb30);
		option31 = (RadioButton) findViewById(R.id.rb31);
		option32 = (RadioButton) findViewById(R.id.rb32);
		option33 = (RadioButton) findViewById(R.id.rb33);
		option34 = (RadioButton) findViewById(R.id.rb34);
		option35 = (RadioButton) findViewById(R.id.rb35);
		option36 = (RadioButton) findViewById(R.id.rb36);

		// 1
		answerGroup1 = (RadioGroup) findViewById(R.id.rg);
		// Each group has its own listener holding this activity, which writes the matching answer
		// field.
		answerGroup1.setOnCheckedChangeListener(new FeedbackTypeCheckListener(this));
		// 2
		answerGroup2 = (RadioGroup) findViewById(R.id.rg1);
		answerGroup2.setOnCheckedChangeListener(new FeedbackLevelCheckListener(this));
		// 3
		answerGroup3 = (RadioGroup) findViewById(R.id.rg2);
		answerGroup3.setOnCheckedChangeListener(new FeedbackStatusCheckListener(this));
		// 4
		answerGroup4 = (RadioGroup) findViewById(R.id.rg3);
		answerGroup4.setOnCheckedChangeListener(new FeedbackSourceCheckListener(this));
		// 5
		answerGroup5 = (RadioGroup) findViewById(R.id.rg4);
		answerGroup5.setOnCheckedChangeListener(new FeedbackHandlingCheckListener(this));
		// 6
		answerGroup6 = (RadioGroup) findViewById(R.id.rg5);
		answerGroup6.setOnCheckedChangeListener(new FeedbackResultCheckListener(this));
		// 7
		answerGroup7 = (RadioGroup) findViewById(R.id.rg6);
		answerGroup7.setOnCheckedChangeListener(
				new FeedbackSatisfactionCheckListener(this));
		// 8
		answerGroup8 = (RadioGroup) findViewById(R.id.rg7);
		answerGroup8.setOnCheckedChangeListener(new FeedbackContactCheckListener(this));
		// 9
		answerGroup9 = (RadioGroup) findViewById(R.id.rg8);
		answerGroup9.setOnCheckedChangeListener(
				new FeedbackSuggestionCheckListener(this));

	}

	/**
	 * Network failure path: hides the dialog and keeps the form as filled in, so the user can send
	 * again.
	 */
	@Override
	public void onFeedbackFailure()
	{
		loadingDialog.dismiss();
		ToastUtils.show(this, "网络超时");
	}

	@Override
	public void onFeedbackResult(int result)
	{
		loadingDialog.dismiss();

		// Only 1 counts as success, and the screen closes after the toast. Any other code, such as
		// 0, leaves the form filled in.
		if (result == 1)
		{
			ToastUtils.show(getApplicationContext(), "反馈成功");
			finish();
		}
		else
			ToastUtils.show(this, "反馈失败");
	}

	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{
		case R.id.backRelativeLayout:
			finish();
			break;

		case R.id.btn_send:

			// Content and contact are both required after trimming. The answers never block
			// sending, because each starts at 1 and an untouched group is submitted as 1.
			if (TextUtils.isEmpty(contentEdit.getText().toString().trim())
					|| TextUtils
							.isEmpty(contactEdit.getText().toString().trim()))
				ToastUtils.show(this, "请填写完整");
			else
			{
				// Shown before the call so the dialog covers the wait; it stays up until one of
				// the two callbacks runs.
				loadingDialog.show();

				// Arguments go in a fixed order: user id, the nine answers from the first group to
				// the ninth, then content and contact.
				feedbackPresenter.submitFeedback(
						AppPreferences.getUserInfo(this).getUser_id(),
						answer1, answer2, answer3, answer4, answer5, answer6,
						answer7, answer8, answer9,
						contentEdit.getText().toString().trim(),
						contactEdit.getText().toString().trim()
						);
			}
			break;

		// Clears only the two text fields; the chosen radio options and the stored answers stay as
		// they are.
		case R.id.btn_clean:
			contentEdit.setText("");
			contactEdit.setText("");
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_feedsback);
		initViews();
	}
}
