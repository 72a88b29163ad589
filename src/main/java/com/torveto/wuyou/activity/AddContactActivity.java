/*
 * Form that adds a family contact, or edits one when started with extra "sign" equal to 1 and a
 * SetContact in "setContact". initViews reads the mode, attaches focus-loss validation to the
 * three fields and creates the add and edit presenters with this activity as their callback.
 * fillContact then fills the form in edit mode. The add button checks the current text and calls
 * editFamily or addFamily with a default flag of 1 if the checkbox is ticked and 0 if not. Both
 * success callbacks show the returned text and close the screen.
 */
package com.torveto.wuyou.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.torveto.wuyou.R;
import com.torveto.wuyou.api.FamilyAdder;
import com.torveto.wuyou.api.FamilyEditRequest;
import com.torveto.wuyou.listener.FamilyAddCallback;
import com.torveto.wuyou.listener.FamilyEditCallback;
import com.torveto.wuyou.model.SetContact;
import com.torveto.wuyou.util.AppManager;
import com.torveto.wuyou.util.AppPreferences;
import com.torveto.wuyou.util.ToastUtils;

public class AddContactActivity extends Activity implements
		View.OnFocusChangeListener,FamilyAddCallback,FamilyEditCallback {

	private Button addButton;
	private Button cleanButton;
	private EditText nameEdit;
	private EditText telEdit;
	private EditText relationEdit;
	private RelativeLayout backLayout;
    private CheckBox defaultCheck;
	private boolean nameValid = false;
	private boolean telValid = false;
	private boolean relationValid = false;
    private FamilyAdder addPresenter;
    private FamilyEditRequest updatePresenter;
    private AppPreferences preferences;
    /**
     * 1 means edit. Any other value, including the default 0 when the extra is absent, means add.
     */
    private int mode;
    /**
     * Read from the intent only in edit mode, so every path that uses it sits behind mode==1.
     */
    private SetContact contact;

    //以下为点击事件监听
	public void clickView(View view) {
		switch (view.getId()) {
		case R.id.backRelativeLayout:
			finish();
			break;
		case R.id.btn_addcontact_clean:
			// Clearing keeps the mode and contact, so in edit mode a later save still targets the
			// same contact id.
			nameEdit.setText("");
			telEdit.setText("");
			relationEdit.setText("");
            defaultCheck.setChecked(false);
			break;
		case R.id.btn_addcontact_add:
        // Mode 1 edits an existing contact and needs all three fields filled; adding needs a name
        // and a valid phone. Both checks look at the current text, not the focus flags.
        if (mode==1) {
            if (TextUtils.isEmpty(nameEdit.getText().toString().trim())
                    ||TextUtils.isEmpty(telEdit.getText().toString().trim())
                    ||TextUtils.isEmpty(relationEdit.getText().toString().trim())) {
                ToastUtils.show(this, "参数有误");
            } else {

                if (defaultCheck.isChecked()) {
                    // Arguments are name, the edited contact's id, the logged-in user id, phone,
                    // relation, and the default flag (ticked gives 1).
                    updatePresenter.editFamily
                            (nameEdit.getText().toString().trim(),
                            contact.getId(),
                            AppPreferences.getUserInfo(this).getUser_id(),
                            telEdit.getText().toString().trim(),
                            relationEdit.getText().toString().trim(),
                            1
                    );
                }else {
                    updatePresenter.editFamily
                            (nameEdit.getText().toString().trim(),
                                    contact.getId(),
                                    AppPreferences.getUserInfo(this).getUser_id(),
                                    telEdit.getText().toString().trim(),
                                    relationEdit.getText().toString().trim(),
                                    0
                            );
                }

            }
        } else if (!TextUtils.isEmpty(nameEdit.getText().toString().trim())
                && AppPreferences.isPhoneNumber(telEdit.getText().toString().trim())) {
            if (defaultCheck.isChecked()) {
                addPresenter.addFamily(
                        nameEdit.getText().toString().trim(),
                        AppPreferences.getUserInfo(this).getUser_id(),
                        telEdit.getText().toString().trim(),
                        relationEdit.getText().toString().trim(),
                        1
                        );
            }else {
                addPresenter.addFamily(
                        nameEdit.getText().toString().trim(),
                        AppPreferences.getUserInfo(this).getUser_id(),
                        telEdit.getText().toString().trim(),
                        relationEdit.getText().toString().trim(),
                        0
                );
            }
			} else {
            // This same toast appears when the name is empty and when the phone is invalid.
            ToastUtils.show(this,"姓名和手机不能为空");
			}
			break;

		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AppManager.getInstance().addActivity(this);
		setContentView(R.layout.activity_add_contact);
		initViews();
	}

	private void initViews() {
        preferences=new AppPreferences(this);
        // Missing extra gives 0, which is add mode.
        mode=getIntent().getIntExtra("sign",0);
        if (mode==1) {
            contact = (SetContact) getIntent().
                    getSerializableExtra("setContact");
        }
		backLayout = (RelativeLayout) findViewById(R.id.backRelativeLayout);
		nameEdit = (EditText) findViewById(R.id.et_addcontact_name);
		nameEdit.setOnFocusChangeListener(this);
		telEdit = (EditText) findViewById(R.id.et_addcontact_tel);
		telEdit.setOnFocusChangeListener(this);
		relationEdit = (EditText) findViewById(R.id.et_addcontact_relation);
		relationEdit.setOnFocusChangeListener(this);
		addButton = (Button) findViewById(R.id.btn_addcontact_add);
		cleanButton = (Button) findViewById(R.id.btn_addcontact_clean);
        defaultCheck=(CheckBox) findViewById(R.id.cb_d);
        addPresenter=new FamilyAdder(this);
        // The callbacks are set as fields after construction, before any click can reach the
        // presenters.
        addPresenter.callback=this;
        updatePresenter=new FamilyEditRequest(this);
        updatePresenter.listener=this;
       // Runs last because it needs both the views and the contact.
       fillContact();
	}
    private void fillContact() {
        if (mode==1) {
            nameEdit.setText(contact.getName());
            telEdit.setText(contact.getTel());
            relationEdit.setText(contact.getRelation().toString().trim());
            // Only a value of 1 ticks the box; otherwise the checkbox keeps its layout state.
            if (contact.getDefau()==1) {
                defaultCheck.setChecked(true);
            }
            // The button label changes to save, and the same click case handles both modes by
            // checking mode.
            addButton.setText("保存");
        }
    }

    //添加监听回调
    @Override
    public void onFamilyAddFailure() {
        // Failure callbacks show a timeout message, while error callbacks show the text the
        // presenter passes in.
        ToastUtils.show(this,"网络连接超时");
    }

    @Override
    public void onFamilyAddError(String error) {
        ToastUtils.show(this,error);

    }

    @Override
    public void onFamilyAddSuccess(String user) {
        ToastUtils.show(this,user);
        finish();
    }

    //修改callback
    @Override
    public void onFamilyEditFailure() {
        ToastUtils.show(this,"网络连接超时");
    }

    @Override
    public void onFamilyEditError(String error) {
        ToastUtils.show(this,error);
    }

    @Override
    public void onFamilyEditSuccess(String success) {
        ToastUtils.show(this,success);
        finish();
    }

    @Override
	public void onFocusChange(View v, boolean hasFocus) {
		switch (v.getId()) {
		case R.id.et_addcontact_name:
			if (hasFocus == false) {
				if (TextUtils.isEmpty(nameEdit.getText().toString().trim())) {
                    ToastUtils.show(this,"姓名不能为空");
				} else {
					nameValid = true;
				}
			}
			break;
		case R.id.et_addcontact_tel:
			if (hasFocus == false) {
				if (TextUtils.isEmpty(telEdit.getText().toString().trim())) {
                    ToastUtils.show(this,"手机号不能为空");
				} else if (AppPreferences
						.isPhoneNumber(telEdit.getText().toString().trim()) == false) {
					ToastUtils.show(this,"手机号码无效");
				} else {
					telValid = true;
				}
			}
			break;

		case R.id.et_addcontact_relation:
			if (hasFocus == false) {
				if (TextUtils.isEmpty(relationEdit.getText().toString().trim())) {
                    ToastUtils.show(this,"关系不能为空");
				} else {
					relationValid = true;
				}
			}
			break;

		default:
			break;
		}

	}

}
