/*
 * Collects a new account's username, password, confirmation, email and phone, checking each field
 * when it loses focus and keeping the outcome in boolean flags. Username and email are also
 * checked for uniqueness through UniqueChecker with types "1" and "2". The get-code button checks
 * the phone with type "3"; a unique phone leads CodeSender to send a code, whose value is kept in
 * serverCode. Registration goes ahead only when every flag is set, the agreement box is ticked and
 * the typed code equals serverCode; the password is then encrypted and UserRegistrar is called. A
 * successful registration marks the user logged in, saves the returned user and closes the screen.
 */
package com.torveto.wuyou.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torveto.wuyou.R;
import com.torveto.wuyou.api.CodeSender;
import com.torveto.wuyou.api.UniqueChecker;
import com.torveto.wuyou.api.UserRegistrar;
import com.torveto.wuyou.util.LoadingDialogs;
import com.torveto.wuyou.listener.RegisterCallback;
import com.torveto.wuyou.listener.UniqueCheckCallback;
import com.torveto.wuyou.listener.UserInfoCallback;
import com.torveto.wuyou.model.UserInfoMdl;
import com.torveto.wuyou.util.AppManager;
import com.torveto.wuyou.util.AppPreferences;
import com.torveto.wuyou.util.DesUtil;
import com.torveto.wuyou.util.RandomStringGenerator;
import com.torveto.wuyou.util.ToastUtils;

public class RegisterActivity extends Activity implements
        View.OnClickListener, View.OnFocusChangeListener, UniqueCheckCallback,
        RegisterCallback, UserInfoCallback {
    /**
     * 返回.
     */
    private RelativeLayout backLayout;
    /**
     * 用户名.
     */
    private EditText usernameEdit;
    /**
     * 密码.
     */
    private EditText passwordEdit;
    /**
     * 确认密码.
     */
    private EditText confirmPwdEdit;
    /**
     * 邮箱.
     */
    private EditText emailEdit;
    /**
     * 手机号.
     */
    private EditText phoneEdit;
    /**
     * 验证码
     */
    private EditText codeEdit;
    /**
     * 获取验证码.
     */
    Button getCodeButton;
    /**
     * 注册.
     */
    private Button registerButton;
    /**
     * 同意注册协议勾选框.
     */
    private CheckBox agreeCheck;
    /**
     * 加载进度框.
     */
    private Dialog loadingDialog;
    /**
     * 校验成功
     */
    private boolean usernameValid = false;
    /**
     * Each flag holds the result of the last check of its field and gates the register button;
     * username and email become true only on a server reply, password and confirmation only on
     * local checks.
     */
    private boolean passwordValid = false;
    private boolean confirmValid = false;
    /**
     * phoneValid becomes true only in onCodeSent, after the server has both accepted the number
     * and sent a code.
     */
    private boolean phoneValid = false;
    /**
     * Set when the phone field passes its local checks on losing focus, and cleared when the code
     * field is left empty; while it is true, the get-code button skips its own phone checks.
     */
    private boolean codeSent = false;
    private boolean emailValid = false;
    //注册协议
    private TextView treatyText;


    private AppPreferences userHelper;

    /**
     * 倒计时.
     */
    public RegisterCountDownTimer codeTimer;

    /**
     * 加密后的密码.
     */
    private String encryptedPassword;

    /**
     * Read only once phoneValid is true, and phoneValid is set true only in onCodeSent, the same
     * place this is assigned.
     */
    String serverCode;
    private RandomStringGenerator idHelper;

    private UniqueChecker verifyPresenter;
    private UserRegistrar registerPresenter;
    private CodeSender codeSender;


    /**
     * 初始化控件对象.
     */
    @SuppressWarnings("ResourceType")
    private void initViews() {
        idHelper = new RandomStringGenerator();
        // 120 * 1000 gives 120000, two minutes in milliseconds, with a 1000 ms step; the same
        // timer is started on every get-code press.
        codeTimer = new RegisterCountDownTimer(this, 120 * 1000, 1000);
        userHelper = new AppPreferences(this);
        loadingDialog = LoadingDialogs.createLoadingDialog(this, "正在加载");
        backLayout = (RelativeLayout) this.findViewById(R.id.backRelativeLayout);
        backLayout.setOnClickListener(this);
        usernameEdit = (EditText) this.findViewById(R.id.editText1);
        usernameEdit.setOnFocusChangeListener(this);
        passwordEdit = (EditText) this.findViewById(R.id.editText3);
        passwordEdit.setOnFocusChangeListener(this);
        confirmPwdEdit = (EditText) this.findViewById(R.id.editText4);
        confirmPwdEdit.setOnFocusChangeListener(this);
        emailEdit = (EditText) this.findViewById(R.id.editText11);
        emailEdit.setOnFocusChangeListener(this);
        phoneEdit = (EditText) this.findViewById(R.id.editText2);
        phoneEdit.setOnFocusChangeListener(this);
        codeEdit = (EditText) this.findViewById(R.id.editText5);
        codeEdit.setOnFocusChangeListener(this);
        getCodeButton = (Button) this.findViewById(R.id.imageView5);
        getCodeButton.setOnClickListener(this);
        registerButton = (Button) this.findViewById(R.id.button1);
        registerButton.setOnClickListener(this);
        treatyText = (TextView) this.findViewById(R.id.textView10);
        treatyText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); // 下划线
        treatyText.setOnClickListener(this);
        agreeCheck = (CheckBox) this.findViewById(R.id.checkBox1);

        // Each helper reports back to this activity through its callback field, set here as each
        // helper is created.
        verifyPresenter = new UniqueChecker(getApplicationContext());
        verifyPresenter.callback = this;
        registerPresenter = new UserRegistrar(getApplicationContext());
        registerPresenter.callback = this;
        codeSender = new CodeSender(getApplicationContext());
        codeSender.callback = this;
    }

    @Override
    public void onError() {
        loadingDialog.dismiss();
        ToastUtils.show(this, "网络连接超时");
    }

    @Override
    public void onSuccess(UserInfoMdl user) {
        // The login flag and first-run marker are stored and the user is saved before the screen
        // closes.
        loadingDialog.dismiss();
        userHelper.setLoggedIn(true);
        userHelper.markFirstTimeDone();
        AppPreferences.saveUserInfo(this, user);
        RegisterActivity.this.finish();
    }

    @Override
    public void onCodeSent(String status, String code) {
        loadingDialog.dismiss();
        // Only status "1" stores the code and makes the phone valid; any other status just closes
        // the dialog.
        if (status.equals("1")) {
            serverCode = code;
            phoneValid = true;
        }
    }

    @Override
    public void onSendCodeFailed() {
        loadingDialog.dismiss();
        ToastUtils.show(this, "网络连接超时");
    }

    @Override
    public void onSendCodeRejected(String status, String message) {
        loadingDialog.dismiss();
        // Only status "1" shows the server message and invalidates the phone; other statuses close
        // the dialog with no message.
        if (status.equals("1")) {
            ToastUtils.show(this, message);
            phoneValid = false;
        }
    }

    @Override
    public void onCheckFailed() {
        loadingDialog.dismiss();
        ToastUtils.show(this, "网络连接超时");
    }

    @Override
    public void onCheckSucceeded(String status, String message) {
        loadingDialog.dismiss();
        // The status names the checked field: "1" username, "2" email, "3" phone. A unique phone
        // reopens the dialog at once for the code request, and the phone stays invalid until
        // onCodeSent.
        if (status.equals("1")) {
            usernameValid = true;
        } else if (status.equals("2")) {
            emailValid = true;
        } else if (status.equals("3")) {
            loadingDialog.show();
            codeSender.sendCode("1", phoneEdit.getText().toString().trim());
        }
    }

    @Override
    public void onCheckRejected(String status, String message) {
        // Clears whichever flag the status names and always shows the server message, even for an
        // unlisted status.
        loadingDialog.dismiss();
        if (status.equals("1")) {
            usernameValid = false;
        } else if (status.equals("2")) {
            emailValid = false;
        } else if (status.equals("3")) {
            phoneValid = false;
        }
        ToastUtils.show(this, message);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.backRelativeLayout:
                finish();
                break;
            case R.id.button1://注册
                // The flags record the last check of each field, made on focus loss or on a server
                // reply, so text edited since then is not checked again here.
                if (usernameValid && passwordValid && confirmValid
                        && emailValid && phoneValid && agreeCheck.isChecked()) {

                    if (TextUtils.isEmpty(codeEdit.getText().toString()
                            .trim())) {
                        ToastUtils.show(RegisterActivity.this,
                                "验证码不能为空");
                    } else if (serverCode.equals(codeEdit.getText()
                            .toString().trim())) {
                        loadingDialog.show();
                        try {
                            // If encryption throws, the trace is printed and register still runs
                            // with the previous encryptedPassword, which is null on the first try.
                            encryptedPassword = DesUtil.encrypt("CHANGEME", passwordEdit.getText().toString().trim());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Arguments go in this order: trimmed username, encrypted password, phone,
                        // email, and a new random string from idHelper.
                        registerPresenter.register(usernameEdit.getText().toString().trim(),
                                encryptedPassword,
                                phoneEdit.getText().toString().trim(),
                                emailEdit.getText().toString().trim(),
                                idHelper.generate());
                    } else {
                        ToastUtils.show(RegisterActivity.this,
                                "验证码有误");
                    }
                } else {
                    ToastUtils.show(RegisterActivity.this, "填写参数有误");
                }
                break;
            case R.id.imageView5:
                // Both branches start the countdown before the server answers, so the timer runs
                // even if the phone is later rejected.
                if (codeSent) {
                    codeTimer.start();
                    loadingDialog.show();
                    verifyPresenter.checkUnique("3", phoneEdit.getText().toString().trim());
                } else if (TextUtils.isEmpty(phoneEdit.getText().toString().trim())) {
                    ToastUtils.show(this, "手机号码不能为空");
                    phoneValid = false;
                } else if (!AppPreferences.isNumeric(phoneEdit.getText()
                        .toString().trim())) {
                    ToastUtils.show(this, "手机号有误");
                    phoneValid = false;
                } else if (phoneEdit.getText().toString().trim()
                        .length() != 11) {
                    ToastUtils.show(this, "手机号位数有误");
                    phoneValid = false;
                } else {
                    codeTimer.start();
                    loadingDialog.show();
                    verifyPresenter.checkUnique("3", phoneEdit.getText().toString().trim());
                }
                break;
            case R.id.textView10:
                // Opens the registration agreement in TreatyActivity, passing its address as the
                // "url" extra.
                Intent aboutIntent = new Intent(this, TreatyActivity.class);
                aboutIntent.putExtra("url", "http://www.app-site.example/index/agreement");
                startActivity(aboutIntent);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        AppManager.getInstance().addActivity(this);//将此Activity添加到容器中
        setContentView(R.layout.activity_register);
        initViews();
    }


    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Acts only when a field loses focus; each field's checks stop at the first failure and
        // show a single message.
        switch (v.getId()) {
            case R.id.editText1:
                if (!hasFocus) {
                    if (TextUtils.isEmpty(usernameEdit.getText()
                            .toString().trim())) {
                        ToastUtils
                                .show(RegisterActivity.this,
                                        "用户名不能为空");
                        usernameValid = false;
                    } else if (usernameEdit.getText().toString()
                            .trim().length() < 4
                            || usernameEdit.getText().toString().trim().length() > 15) {
                        ToastUtils.show(RegisterActivity.this,
                                "用户名必须在4-15个字符之间");
                        usernameValid = false;
                    } else {
                        // Username length must be 4 to 15 after trimming; only then is the server
                        // asked, and usernameValid waits for its reply.
                        loadingDialog.show();
                        verifyPresenter.checkUnique("1", usernameEdit.getText().toString().trim());
                    }
                }
                break;
            case R.id.editText3:
                if (!hasFocus) {
                    if (TextUtils.isEmpty(passwordEdit.getText()
                            .toString().trim())) {
                        ToastUtils.show(RegisterActivity.this, "密码不能为空");
                        passwordValid = false;
                    } else if (passwordEdit.getText().toString()
                            .trim().length() < 6
                            || passwordEdit.getText().toString()
                            .trim().length() > 20) {
                        ToastUtils.show(RegisterActivity.this, "密码必须在6-20个字符之间");
                        passwordValid = false;
                    } else {
                        // Set by this local check alone; a later change to the password does not
                        // reset confirmValid, which is checked again only when the confirm field
                        // loses focus.
                        passwordValid = true;
                    }

                }
                break;
            case R.id.editText4:
                if (!hasFocus) {
                    if (TextUtils.isEmpty(confirmPwdEdit.getText()
                            .toString().trim())) {
                        ToastUtils
                                .show(RegisterActivity.this,
                                        "确认密码不能为空");
                        confirmValid = false;
                    } else if (!TextUtils.equals(confirmPwdEdit
                            .getText().toString().trim(), passwordEdit
                            .getText().toString().trim())) {
                        ToastUtils.show(RegisterActivity.this,
                                "两次输入的密码不一致");
                        confirmValid = false;
                    } else {
                        confirmValid = true;
                    }
                    break;
                }
                break;
            case R.id.editText2:
                if (!hasFocus) {
                    if (TextUtils.isEmpty(phoneEdit.getText()
                            .toString().trim())) {
                        ToastUtils.show(this, "手机号码不能为空");
                        phoneValid = false;
                    } else if (!AppPreferences.isNumeric(phoneEdit.getText()
                            .toString().trim())) {
                        ToastUtils.show(this, "手机号有误");
                        phoneValid = false;
                    } else if (phoneEdit.getText()
                            .toString().trim()
                            .length() != 11) {
                        ToastUtils.show(this, "手机号位数有误");
                        phoneValid = false;
                    } else {
                        // Passing the local checks sets codeSent, not phoneValid; the phone
                        // becomes valid only after the server check and the code send.
                        codeSent = true;
                    }
                }
                break;
            case R.id.editText5:
                if (!hasFocus) {
                    if (TextUtils.isEmpty(codeEdit.getText().toString()
                            .trim())) {
                        ToastUtils.show(RegisterActivity.this, "验证码不能为空");
                        // An empty code field clears codeSent, so the next get-code press runs the
                        // phone checks again.
                        codeSent = false;
                    }
                }
                break;
            case R.id.editText11:
                if (!hasFocus) {
                    if (TextUtils.isEmpty(emailEdit.getText()
                            .toString().trim())) {
                        ToastUtils.show(RegisterActivity.this, "邮箱不能为空");
                        emailValid = false;
                    } else if (!AppPreferences.isEmail(emailEdit.getText()
                            .toString().trim())) {
                        ToastUtils.show(RegisterActivity.this,
                                "请输入正确的邮箱");
                        emailValid = false;
                    } else {
                        // A well-formed address is sent for the uniqueness check, and emailValid
                        // waits for the reply.
                        loadingDialog.show();
                        verifyPresenter.checkUnique("2",
                                emailEdit.getText().toString().trim());
                    }
                }
                break;
            default:
                break;
        }

    }

}
