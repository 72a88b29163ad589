/*
 * Drives the account screens end to end against the backend: registration with a phone code, login
 * with and without remembering the name, password recovery by code, password reset, and the My
 * Account profile editor. Each test builds activities with Robolectric, fills their fields, clicks
 * their buttons and, where a request goes out, runs the main looper through MainLooper.idleUntil
 * until the screen finishes, a toast shows or the loading dialog goes. Steps share the app's
 * stored preferences, so a login or save in one step is what the next screen reads. The recovery
 * steps take the code from the screen's verifyCode field rather than from a text message.
 */
package com.torveto.wuyou.activity;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.torveto.wuyou.MainLooper;
import com.torveto.wuyou.R;
import com.torveto.wuyou.util.AppPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    /**
     * Sets the field's text and nothing else. Unlike Jobs.type, used where a per-field toast is
     * expected at once, no field-level check is expected to fire here.
     */
    private static void set(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /**
     * Returns the login screen whether it accepted the user or not; callers tell the two apart by
     * isFinishing (accepted) or by the latest toast (refused).
     */
    private static Activity login(String name, String password, boolean remember) {
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        set(login, R.id.editText1, name);
        set(login, R.id.editText2, password);
        ((CheckBox) login.findViewById(R.id.checkBox1)).setChecked(remember);
        // Cleared first so the wait below cannot end on a toast left over from an earlier step.
        ShadowToast.reset();
        login.findViewById(R.id.button1).performClick();
        // Waits on either outcome, so a refused login ends the wait with its toast instead of
        // failing on the 10 s limit.
        MainLooper.idleUntil(() -> login.isFinishing() || ShadowToast.getLatestToast() != null);
        return login;
    }

    @Test
    public void registerWithCodeThenLoginRememberedThenResetPassword() {
        // The two newPhone calls give two numbers: the name is built from the tail of the first,
        // from index 5 on, and the account's phone is the second.
        String name = "reg" + Jobs.newPhone().substring(5), phone = Jobs.newPhone();
        RegisterActivity reg = Jobs.register(name, "first1", phone);
        // After registering, the code button still shows the countdown that began with the code
        // request.
        assertEquals("119秒", ((Button) reg.findViewById(R.id.imageView5)).getText().toString());
        assertEquals(name, AppPreferences.getUserInfo(reg).getUser_name());
        reg.findViewById(R.id.textView10).performClick();
        // Tapping the agreement text starts a screen whose "url" extra carries the agreement page.
        assertEquals("http://www.app-site.example/index/agreement", shadowOf(reg).getNextStartedActivity().getStringExtra("url"));

        // Logs in with remember set, so the next login screen built below starts with the name
        // already filled in.
        assertTrue(login(name, "first1", true).isFinishing());
        Activity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals(name, ((EditText) again.findViewById(R.id.editText1)).getText().toString());

        PasswordRetakeActivity retake = Robolectric.buildActivity(PasswordRetakeActivity.class).setup().get();
        set(retake, R.id.editText1, name);
        set(retake, R.id.editText2, phone);
        // Asks for a recovery code; the wait ends when the loading dialog the request shows has
        // gone again.
        retake.findViewById(R.id.button2).performClick();
        MainLooper.idleUntil(() -> !Jobs.dialogShowing());
        // Reads the code the screen keeps for comparison by reflection and types it back, so the
        // check succeeds.
        String code = (String) org.robolectric.util.ReflectionHelpers.getField(retake, "verifyCode");
        set(retake, R.id.editText3, code);
        retake.findViewById(R.id.button1).performClick();
        // A matching code finishes the recovery screen, which starts the reset screen with the
        // phone in its "tel" extra.
        MainLooper.idleUntil(retake::isFinishing);
        Intent reset = shadowOf(retake).getNextStartedActivity();
        assertEquals(phone, reset.getStringExtra("tel"));
        // The reset screen is built from that intent so it knows which account's password to
        // change.
        ReSetPWDActivity resetPwd = Robolectric.buildActivity(ReSetPWDActivity.class, reset).setup().get();
        set(resetPwd, R.id.editText1, "second2");
        set(resetPwd, R.id.editText2, "second2");
        resetPwd.findViewById(R.id.button1).performClick();
        MainLooper.idleUntil(resetPwd::isFinishing);

        // With remember off, the old password is now refused with a toast and the screen stays
        // open, while the new one is accepted.
        assertFalse(login(name, "first1", false).isFinishing());
        assertEquals("用户名或密码错误", ShadowToast.getTextOfLatestToast());
        assertTrue(login(name, "second2", false).isFinishing());
    }

    @Test
    public void wrongInputIsRefusedBeforeAnyRequest() {
        // Empty name and password are refused with a toast at once; no looper run is needed
        // because no request is made.
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.button1).performClick();
        assertEquals("用户名和密码不能为空", ShadowToast.getTextOfLatestToast());

        RegisterActivity reg = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        // Three characters fall short of the four-character minimum, and the toast shows as soon
        // as the field is typed.
        Jobs.type(reg, R.id.editText1, "abc");
        assertEquals("用户名必须在4-15个字符之间", ShadowToast.getTextOfLatestToast());
        Jobs.type(reg, R.id.editText3, "secret1");
        // The confirmation differs from the password, so the mismatch toast shows without a click.
        Jobs.type(reg, R.id.editText4, "secret2");
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());
        reg.findViewById(R.id.button1).performClick();
        // With the fields still wrong, the register button refuses before any request.
        assertEquals("填写参数有误", ShadowToast.getTextOfLatestToast());
        // Typing the name of the account Jobs.login() uses sends a name check to the backend, and
        // its reply brings the taken-name toast.
        Jobs.type(reg, R.id.editText1, Jobs.login());
        MainLooper.idleUntil(() -> "该用户名已被注册".equals(ShadowToast.getTextOfLatestToast()));
        Jobs.type(reg, R.id.editText2, Jobs.newPhone());
        reg.findViewById(R.id.imageView5).performClick();
        // serverCode is filled by the reply to the code request, so waiting on it makes sure the
        // countdown has started.
        MainLooper.idleUntil(() -> reg.serverCode != null);
        // Advancing the looper clock by 121 s lets the countdown run out: the button shows its
        // retry text and serverCode is set back to the empty string.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(121));
        assertEquals("重新获取", ((Button) reg.findViewById(R.id.imageView5)).getText().toString());
        assertEquals("", reg.serverCode);

        PasswordRetakeActivity retake = Robolectric.buildActivity(PasswordRetakeActivity.class).setup().get();
        set(retake, R.id.editText2, "1390000");
        retake.findViewById(R.id.button2).performClick();
        assertEquals("手机号位数有误", ShadowToast.getTextOfLatestToast());
        String phone = Jobs.newPhone();
        // The phone now belongs to a registered account under a different name, so the code is
        // sent but the final check fails on the name.
        Jobs.register("owner" + phone.substring(7), "secret1", phone);
        set(retake, R.id.editText1, "someoneelse");
        set(retake, R.id.editText2, phone);
        retake.findViewById(R.id.button2).performClick();
        MainLooper.idleUntil(() -> !Jobs.dialogShowing());
        set(retake, R.id.editText3, "000000x");
        retake.findViewById(R.id.button1).performClick();
        assertEquals("验证码有误", ShadowToast.getTextOfLatestToast());
        set(retake, R.id.editText3, (String) org.robolectric.util.ReflectionHelpers.getField(retake, "verifyCode"));
        retake.findViewById(R.id.button1).performClick();
        // The right code passes the screen's check, and the backend then refuses the name and
        // phone pair with a toast.
        MainLooper.idleUntil(() -> "用户名与手机号不匹配".equals(ShadowToast.getTextOfLatestToast()));

        // Built with no intent; the mismatch between the two passwords is still caught before
        // anything is sent.
        ReSetPWDActivity reset = Robolectric.buildActivity(ReSetPWDActivity.class).setup().get();
        set(reset, R.id.editText1, "second2");
        set(reset, R.id.editText2, "second3");
        reset.findViewById(R.id.button1).performClick();
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aFailedRequestTakesTheLoadingDialogDown() {
        // Jobs.offline(false) in the finally block puts the backend back even if an assertion
        // fails, so later tests can reach it.
        Jobs.offline(true);
        try {
            PasswordRetakeActivity retake = Robolectric.buildActivity(PasswordRetakeActivity.class).setup().get();
            set(retake, R.id.editText2, Jobs.newPhone());
            retake.findViewById(R.id.button2).performClick();
            // The loading dialog is up straight after the click, before any reply can arrive.
            assertTrue(Jobs.dialogShowing());
            MainLooper.idleUntil(() -> !Jobs.dialogShowing());
            // The failure path shows the timeout toast as well as removing the dialog.
            assertEquals("网络连接超时", ShadowToast.getTextOfLatestToast());

            ReSetPWDActivity reset = Robolectric.buildActivity(ReSetPWDActivity.class).setup().get();
            set(reset, R.id.editText1, "second2");
            set(reset, R.id.editText2, "second2");
            reset.findViewById(R.id.button1).performClick();
            // The reset screen shows its own loading dialog, and the failed request must take it
            // down too.
            assertTrue(Jobs.dialogShowing());
            MainLooper.idleUntil(() -> !Jobs.dialogShowing());
        } finally {
            Jobs.offline(false);
        }
    }

    @Test
    public void aRefusedSaveTakesTheLoadingDialogDown() {
        // A stored user whose id no other step registers; saving the profile brings back the
        // failure toast while the screen stays open.
        com.torveto.wuyou.model.UserInfoMdl gone = new com.torveto.wuyou.model.UserInfoMdl(987654, "gone", "", "", "", 0, "", "", "", "", "");
        new AppPreferences(RuntimeEnvironment.getApplication());
        AppPreferences.saveUserInfo(RuntimeEnvironment.getApplication(), gone);
        MyAccountActivity account = Robolectric.buildActivity(MyAccountActivity.class).setup().get();
        account.findViewById(R.id.rllt_account_save).performClick();
        MainLooper.idleUntil(() -> "网络超时".equals(ShadowToast.getTextOfLatestToast()));
        // After the failure the loading dialog is gone and the screen has not finished.
        assertFalse(Jobs.dialogShowing());
        assertFalse(account.isFinishing());
    }

    @Test
    public void myAccountSavesGenderBirthdayAndNameThenLogsOut() {
        Jobs.login();
        MyAccountActivity account = Robolectric.buildActivity(MyAccountActivity.class).setup().get();
        account.findViewById(R.id.rb_account_woman).performClick();
        account.findViewById(R.id.rllt_account_age).performClick();
        // Runs the main looper so the date dialog opened by the click is shown before it is
        // fetched.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from zero, so 2 is March, and the field reads 1990-03-07.
        picker.updateDate(1990, 2, 7);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("1990-03-07", ((TextView) account.findViewById(R.id.tv_account_age)).getText().toString());

        account.findViewById(R.id.rllt_account_name).performClick();
        // The name row starts the editor for a result; its intent is reused to build the editor
        // and to deliver the result.
        Intent edit = shadowOf(account).getNextStartedActivityForResult().intent;
        ModifyRealNameActivity modify = Robolectric.buildActivity(ModifyRealNameActivity.class, edit).setup().get();
        set(modify, R.id.modify_name_et, "王小明");
        modify.findViewById(R.id.modify_name_tv).performClick();
        // Delivers the editor's result code and intent back to the account screen, the way the
        // system would after the editor finishes.
        shadowOf(account).receiveResult(edit, shadowOf(modify).getResultCode(), shadowOf(modify).getResultIntent());
        account.findViewById(R.id.rllt_account_save).performClick();
        // A successful save finishes the account screen.
        MainLooper.idleUntil(account::isFinishing);

        // A freshly built screen reads the saved name, birthday and gender back.
        MyAccountActivity reopened = Robolectric.buildActivity(MyAccountActivity.class).setup().get();
        assertEquals("王小明", ((TextView) reopened.findViewById(R.id.tv_account_name)).getText().toString());
        assertEquals("1990-03-07", ((TextView) reopened.findViewById(R.id.tv_account_age)).getText().toString());
        assertTrue(((android.widget.CompoundButton) reopened.findViewById(R.id.rb_account_woman)).isChecked());

        reopened.findViewById(R.id.btn_account_exit).performClick();
        // The logout asks for confirmation; pressing OK finishes the screen and leaves no user
        // logged in.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_ok).performClick();
        assertTrue(reopened.isFinishing());
        assertFalse(Jobs.loggedIn(RuntimeEnvironment.getApplication()));
    }
}
