/*
 * Drives the quick-help screens through Robolectric by clicking views, typing into fields and
 * waiting on the main looper until asynchronous results reach lists or toasts. Most tests first
 * register and log in an account, then build a screen, act on it and read back row text, switch
 * icons or fields through the helpers at the bottom of the class. Row access, tab switching and
 * confirmed long presses come from static helpers in FamilyJobsTest. A deletion is checked by the
 * list becoming hidden. A stored state is checked by building a second instance of the same screen
 * and reading its reloaded list.
 */
package com.torveto.wuyou.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.torveto.wuyou.MainLooper;
import com.torveto.wuyou.R;
import com.torveto.wuyou.model.UserInfoMdl;
import com.torveto.wuyou.util.AppPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;

import static com.torveto.wuyou.activity.FamilyJobsTest.confirmLongPress;
import static com.torveto.wuyou.activity.FamilyJobsTest.openTab;
import static com.torveto.wuyou.activity.FamilyJobsTest.row;
import static com.torveto.wuyou.activity.FamilyJobsTest.rowText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The quick-help hub and its screens: self-help, loving-heart rescue and car maintenance, with the backend up. */
@RunWith(RobolectricTestRunner.class)
public class HelpJobsTest {
    /**
     * Exact text the dictation button must put into the description field. Both dictation tests
     * wait until the field equals it, and the self-help test then expects it as the row's problem
     * text.
     */
    static final String HEARD = "我的车在高速上抛锚了，需要拖车。";
    final Context app = RuntimeEnvironment.getApplication();

    @Test
    public void theHubOpensItsScreensAndSendsGuestsToLogin() {
        // The hub is built while no one is logged in and the same instance is reused after login,
        // so it must check the login state on every click rather than once at creation.
        FasterAppealActivity hub = Robolectric.buildActivity(FasterAppealActivity.class).setup().get();
        assertEquals(LoginActivity.class, opened(hub, R.id.imageView2));
        assertEquals(LoginActivity.class, opened(hub, R.id.imageView3));
        assertEquals(LoginActivity.class, opened(hub, R.id.imageView4));
        // Of the four entries, only car maintenance opens its screen for a guest.
        assertEquals(MaintainActivity.class, opened(hub, R.id.imageView5));
        Jobs.login(app, Jobs.register(app));
        assertEquals(BailoutActivity.class, opened(hub, R.id.imageView2));
        assertEquals(LovingHeartRescueActivity.class, opened(hub, R.id.imageView3));
        assertEquals(GroupChatActivity.class, opened(hub, R.id.imageView4));
        // The first entry opens nothing; it only shows the "coming soon" toast.
        hub.findViewById(R.id.imageView1).performClick();
        assertEquals("敬请期待", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void selfHelpIsDictatedAddedSwitchedOffAndDeleted() {
        Jobs.login(app, Jobs.register(app));
        BailoutActivity bailout = Robolectric.buildActivity(BailoutActivity.class).setup().get();
        Jobs.type(bailout, R.id.editText0, "李雷");
        Jobs.type(bailout, R.id.editText5, "13912345678");
        // This button starts dictation. The field fills asynchronously, hence the wait that
        // follows.
        bailout.findViewById(R.id.imageView4).performClick();
        EditText content = (EditText) bailout.findViewById(R.id.editText4);
        MainLooper.idleUntil(() -> content.getText().toString().equals(HEARD));
        ListView list = (ListView) bailout.findViewById(R.id.lv_exigencehelp_help);
        bailout.findViewById(R.id.btn_send).performClick();
        // The adapter may not exist until the first load finishes, so the wait checks for null
        // before counting rows.
        MainLooper.idleUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1);
        assertEquals(HEARD, rowText(list, 0, R.id.tv_concontactfamily_item_problem));
        assertEquals("李雷", rowText(list, 0, R.id.tv_concontactfamily_item_name));
        // A newly added entry starts switched on.
        assertEquals(R.drawable.on, switchIcon(list));

        ImageView onOff = (ImageView) row(list, 0).findViewById(R.id.iv_concontactfamily_item_kaiguan);
        onOff.performClick();
        MainLooper.idleUntil(() -> "已关闭".equals(ShadowToast.getTextOfLatestToast()));
        // Turning the switch off must not open any other screen.
        assertNull(shadowOf(bailout).getNextStartedActivity());
        // A second screen reloads the list, so seeing the off icon there shows the off state was
        // stored and not only redrawn.
        BailoutActivity again = Robolectric.buildActivity(BailoutActivity.class).setup().get();
        ListView reloaded = (ListView) again.findViewById(R.id.lv_exigencehelp_help);
        MainLooper.idleUntil(() -> reloaded.getAdapter() != null);
        assertEquals(R.drawable.off, switchIcon(reloaded));

        confirmLongPress(reloaded, 0);
        // Deleting the only entry hides the list, and that is the signal awaited before the
        // success toast is read.
        MainLooper.idleUntil(() -> reloaded.getVisibility() == View.GONE);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void selfHelpChecksItsForm() {
        Jobs.login(app, Jobs.register(app));
        BailoutActivity bailout = Robolectric.buildActivity(BailoutActivity.class).setup().get();
        Jobs.type(bailout, R.id.editText0, "李雷");
        bailout.findViewById(R.id.btn_send).performClick();
        // Completeness is checked first: with the phone and content still empty, the form is
        // refused before any phone-format check.
        assertEquals("请填写完整", ShadowToast.getTextOfLatestToast());
        Jobs.type(bailout, R.id.editText5, "1391234");
        Jobs.type(bailout, R.id.editText4, "爆胎");
        bailout.findViewById(R.id.btn_send).performClick();
        // A seven-digit number with every field filled gets past the completeness check and is
        // refused by the phone check.
        assertEquals("请填写正确的手机", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void lovingHeartRescueIsSentWithDictationAndLocationThenListedAndDeletedOnBothSides() throws Exception {
        UserInfoMdl me = Jobs.login(app, Jobs.register(app));
        LovingHeartRescueActivity rescue = Robolectric.buildActivity(LovingHeartRescueActivity.class).setup().get();
        Jobs.type(rescue, R.id.editText0, "韩梅梅");
        Jobs.type(rescue, R.id.editText2, "京港澳高速保定段");
        Jobs.type(rescue, R.id.editText5, "13987654321");
        Jobs.type(rescue, R.id.editText3, "3");
        ((EditText) rescue.findViewById(R.id.editText4)).setText("");
        rescue.findViewById(R.id.btn_send).performClick();
        assertEquals("请填写完整", ShadowToast.getTextOfLatestToast());
        rescue.findViewById(R.id.imageView4).performClick();
        MainLooper.idleUntil(() -> rescue.descriptionEdit.getText().toString().equals(HEARD));
        rescue.findViewById(R.id.btn_send).performClick();
        MainLooper.idleUntil(() -> "求助信息已发布".equals(ShadowToast.getTextOfLatestToast()));

        ListView mine = openTab(rescue, R.id.rllt_exigencehelp_tab_my, R.id.lv_exigencehelp_my);
        assertEquals(HEARD, rowText(mine, 0, R.id.tv_concontactfamily_item_problem));
        // myItems is read directly to check values the row does not show: the typed address and
        // licence, and the coordinate string the sent item carries.
        Object sent = rescue.myItems.get(0);
        assertEquals("京港澳高速保定段", field(sent, "address"));
        assertEquals("3", field(sent, "licence"));
        assertEquals("116.39747,39.908823", field(sent, "lnglats"));

        // A driver near it receives it, as LaunchService reports a rescue fence it enters.
        UserInfoMdl helper = Jobs.login(app, Jobs.register(app));
        // Registers the sent item as received by the second account by calling the server
        // directly. A status of 1 in the JSON reply is required before that account's screen is
        // opened.
        try (InputStream in = new URL("http://app-server.example/Applicationimport/gmessageadd?receiveid="
                + helper.getUser_id() + "&id=" + rescue.myItems.get(0).getId()).openStream()) {
            assertTrue(new String(in.readAllBytes(), "UTF-8").contains("\"status\":1"));
        }
        // Built while the second account is logged in, so its reception tab lists the rescue with
        // the sender's name and phone.
        LovingHeartRescueActivity theirs = Robolectric.buildActivity(LovingHeartRescueActivity.class).setup().get();
        ListView received = openTab(theirs, R.id.rllt_exigencehelp_tab_reception, R.id.lv_exigencehelp_help);
        assertEquals("韩梅梅", rowText(received, 0, R.id.tv_concontactfamily_item_name));
        assertEquals("13987654321", rowText(received, 0, R.id.tv_send));
        // Clearing old toasts ensures the wait below is satisfied by a toast raised by this long
        // press, not an earlier one with the same text.
        ShadowToast.reset();
        // The listener is called directly on the received row with no confirm dialog, unlike the
        // sender's own list below.
        received.getOnItemLongClickListener().onItemLongClick(received, row(received, 0), 0, 0);
        MainLooper.idleUntil(() -> "没有信息".equals(ShadowToast.getTextOfLatestToast()));

        // Switches the saved user back to the sender, so the delete on the sender's list acts for
        // the account that sent it.
        AppPreferences.saveUserInfo(app, me);
        confirmLongPress(mine, 0);
        MainLooper.idleUntil(() -> "没有信息".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, mine.getVisibility());
    }

    @Test
    public void maintenanceListsTheTipsFindsATitleAndOpensItsDetails() {
        MaintainActivity maintain = Robolectric.buildActivity(MaintainActivity.class).setup().get();
        ListView list = (ListView) maintain.findViewById(R.id.lv_maintain);
        MainLooper.idleUntil(() -> list.getAdapter() != null);
        // Searching with an empty field is refused with a toast and changes nothing.
        maintain.findViewById(R.id.imageView1).performClick();
        assertEquals("请输入搜素内容", ShadowToast.getTextOfLatestToast());
        ((EditText) maintain.findViewById(R.id.editText1)).setText("气压");
        maintain.findViewById(R.id.imageView1).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // The search moves the list selection to position 1, the row whose title matches the
        // query.
        assertEquals(1, list.getSelectedItemPosition());

        shadowOf(list).performItemClick(1);
        // The intent the row click started is handed to the details screen, so it receives the
        // same extras the list passed.
        NousDetailsActivity details = Robolectric.buildActivity(NousDetailsActivity.class,
                shadowOf(maintain).getNextStartedActivity()).setup().get();
        assertEquals("轮胎气压", ((TextView) details.findViewById(R.id.tv_nous_title)).getText().toString());
        assertTrue(((TextView) details.findViewById(R.id.tv_nous_date)).getText().toString().matches("2026-12-\\d\\d"));
        assertEquals("每月在冷胎状态下检查一次胎压，按车门标签上的数值充气。",
                ((TextView) details.findViewById(R.id.tv_nous_content)).getText().toString());
    }

    /**
     * Clicks the view and returns the class of the activity it started. A missing class becomes an
     * AssertionError, so callers need no throws clause. A click that starts nothing fails with a
     * NullPointerException on the null intent.
     */
    static Class<?> opened(Activity hub, int id) {
        hub.findViewById(id).performClick();
        Intent next = shadowOf(hub).getNextStartedActivity();
        try {
            return Class.forName(next.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Returns the resource id the first row's switch image was created from, so callers can
     * compare it with R.drawable.on or off.
     */
    static int switchIcon(ListView list) {
        ImageView icon = (ImageView) row(list, 0).findViewById(R.id.iv_concontactfamily_item_kaiguan);
        return shadowOf(icon.getDrawable()).getCreatedFromResId();
    }

    /**
     * Reads a private field by reflection. getDeclaredField finds only fields declared on the
     * object's own class, so an inherited field would throw NoSuchFieldException.
     */
    static Object field(Object o, String name) throws ReflectiveOperationException {
        Field f = o.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(o);
    }
}
