/*
 * Lets a user set a new password for the phone number passed in as the "tel" extra. On submit the
 * two fields are checked locally and the password is encrypted through DesUtil. PasswordResetter
 * is then asked to reset it, together with a freshly generated random string and the phone number.
 * PasswordResetter answers through the three PasswordCallback methods; each one closes the loading
 * dialog shown at submit, and only success closes the screen.
 */
package com.torveto.wuyou.activity;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.torveto.wuyou.R;
import com.torveto.wuyou.api.PasswordResetter;
import com.torveto.wuyou.listener.PasswordCallback;
import com.torveto.wuyou.util.DesUtil;
import com.torveto.wuyou.util.LoadingDialogs;
import com.torveto.wuyou.util.RandomStringGenerator;
import com.torveto.wuyou.util.ToastUtils;

public class ReSetPWDActivity extends Activity implements
        View.OnClickListener, PasswordCallback {


    private RelativeLayout backLayout;

    private EditText passwordEdit;

    private EditText confirmEdit;

    private Button submitButton;

    private String phone;

    private Dialog loadingDialog;

    private String encryptedPassword;

    private RandomStringGenerator keyHelper;

    private PasswordResetter resetPresenter;

    public void initViews() {
        phone = getIntent().getStringExtra("tel");
        keyHelper = new RandomStringGenerator();
        loadingDialog = LoadingDialogs.createLoadingDialog(this, "正在加载");
        backLayout = (RelativeLayout) this.findViewById(R.id.backRelativeLayout);
        backLayout.setOnClickListener(this);
        submitButton = (Button) this.findViewById(R.id.button1);
        submitButton.setOnClickListener(this);
        passwordEdit = (EditText) this.findViewById(R.id.editText1);
        confirmEdit = (EditText) this.findViewById(R.id.editText2);
        resetPresenter = new PasswordResetter(getApplicationContext());
        // This activity becomes the resetter's callback here, before the submit button can trigger
        // resetPassword.
        resetPresenter.callback = this;
    }

    @Override
    public void onResetRejected(String message) {
        loadingDialog.dismiss();
        ToastUtils.show(this, message);
    }

    @Override
    public void onResetSucceeded() {
        loadingDialog.dismiss();
        ToastUtils.show(this, "修改成功");
        // Only a successful reset closes the screen; both failure paths leave the form filled so
        // the user can retry.
        ReSetPWDActivity.this.finish();

    }

    @Override
    public void onResetFailed() {
        loadingDialog.dismiss();
        ToastUtils.show(this, "网络连接超时");
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.backRelativeLayout:
                ReSetPWDActivity.this.finish();
                break;
            case R.id.button1:
                // Checks run in order and stop at the first failure, so only one message shows;
                // every comparison uses trimmed text, so spaces at either end are ignored.
                if (TextUtils.isEmpty(passwordEdit.getText().toString().trim())) {
                    ToastUtils.show(this, "密码不能为空");
                } else if (passwordEdit.getText().toString().trim().length() < 6 || passwordEdit.getText().toString().trim().length() > 20) {
                    ToastUtils.show(this, "密码必须在6-20个字符之间");
                } else if (TextUtils.isEmpty(confirmEdit.getText().toString().trim())) {
                    ToastUtils.show(this, "确认密码不能为空");
                } else if (confirmEdit.getText().toString().trim().length() < 6 || confirmEdit.getText().toString().trim().length() > 20) {
                    ToastUtils.show(this, "确认密码必须在6-20个字符之间");
                } else if (!passwordEdit.getText().toString().trim().equals(confirmEdit.getText().toString().trim())) {
                    ToastUtils.show(this, "两次输入的密码不一致");
                } else {
                    // Shown before the request and dismissed by whichever callback answers it.
                    loadingDialog.show();
                    try {
                        // If encryption throws, the trace is printed and the request below still
                        // goes out with whatever encryptedPassword last held, which is null on the
                        // first try.
                        encryptedPassword = DesUtil.encrypt("CHANGEME", passwordEdit.getText().toString().trim());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // generate() is called anew on each submit, so every request carries its own
                    // random string.
                    resetPresenter.resetPassword(encryptedPassword, keyHelper.generate(), phone);
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_re_set_pwd);
        initViews();
    }
}
