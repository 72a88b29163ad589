/*
 * Tests the SOS flow and emergency contacts against the backend: SOS from the home menu and from a
 * long press in ContactFamilyActivity, the contact list in SetContactActivity with
 * AddContactActivity, and the sent and received help lists. Tests register fresh users, add
 * contacts through FamilyAdder, log in as one user after another, and drive the screens while
 * MainLooper.idleUntil waits for toasts, started activities or replaced list adapters. The static
 * helpers at the end of the class read list rows and open tabs; ChatJobsTest reuses row for its
 * chat lists.
 */
package com.torveto.wuyou.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.amap.api.maps.model.LatLng;
import com.torveto.wuyou.MainLooper;
import com.torveto.wuyou.R;
import com.torveto.wuyou.api.FamilyAdder;
import com.torveto.wuyou.api.FamilyMessageSender;
import com.torveto.wuyou.model.UserInfoMdl;
import com.torveto.wuyou.util.NaviConstants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowSmsManager;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** SOS, the emergency contacts and ContactFamilyActivity's help lists, with the backend up. */
@RunWith(RobolectricTestRunner.class)
public class FamilyJobsTest {
    /**
     * The Robolectric application, used as the context for registering, logging in and the API
     * helpers.
     */
    final Context app = RuntimeEnvironment.getApplication();

    @Test
    public void sosFromTheHomeScreenCentreTextsEveryContactPostsTheHelpAndCallsTheDefault() {
        UserInfoMdl mum = Jobs.register(app), dad = Jobs.register(app);
        UserInfoMdl me = Jobs.login(app, Jobs.register(app));
        // mum is added as the default contact (1) and dad is not (0).
        addContact(me, "妈妈", mum.getPhone_tel(), 1);
        addContact(me, "爸爸", dad.getPhone_tel(), 0);

        WelcomeActivity home = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        ((ViewGroup) home.findViewById(R.id.id_menulayout)).getChildAt(0).performClick();
        // Only the default contact is called; the wait skips any other activities started on the
        // way.
        Intent call = awaitStarted(home, Intent.ACTION_CALL);
        assertEquals("tel:" + mum.getPhone_tel(), call.getDataString());
        // By the time the call starts, the SOS loading dialog is gone.
        assertFalse(Jobs.loading("正在尝试联系..."));
        ShadowSmsManager.TextSmsParams sms = shadowOf(android.telephony.SmsManager.getDefault()).getLastSentTextMessageParams();
        assertEquals(mum.getPhone_tel(), sms.getDestinationAddress()); // the last of the list, newest first
        assertTrue(sms.getText(), sms.getText().startsWith("你的朋友" + me.getPhone_tel() + "在:"));
        MainLooper.idleUntil(() -> "求助信息已发送".equals(ShadowToast.getTextOfLatestToast()));

        // Each contact that is a user finds the help among the received ones.
        for (UserInfoMdl contact : new UserInfoMdl[] {mum, dad}) {
            Jobs.login(app, contact);
            ContactFamilyActivity family = Robolectric.buildActivity(ContactFamilyActivity.class).setup().get();
            ListView received = openTab(family, R.id.rllt_contactfamily_tab_reception, R.id.lv_contactfamily_help);
            assertEquals(me.getPhone_tel(), rowText(received, 0, R.id.tv_send));
            assertTrue(rowText(received, 0, R.id.tv_concontactfamily_item_problem).contains("通过安行平台向你发出了求助信息"));
        }
    }

    @Test
    public void sosWithoutADefaultContactTextsItButCallsNobody() {
        // With no default contact, the SOS still texts the one contact on the list.
        UserInfoMdl aunt = Jobs.register(app);
        UserInfoMdl me = Jobs.login(app, Jobs.register(app));
        addContact(me, "姑姑", aunt.getPhone_tel(), 0);
        WelcomeActivity home = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        ((ViewGroup) home.findViewById(R.id.id_menulayout)).getChildAt(0).performClick();
        MainLooper.idleUntil(() -> "求助信息已发送".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(aunt.getPhone_tel(), shadowOf(android.telephony.SmsManager.getDefault())
                .getLastSentTextMessageParams().getDestinationAddress());
        // Drains every activity the home screen started and checks that none of them is a call.
        for (Intent next; (next = shadowOf(home).getNextStartedActivity()) != null; ) {
            assertFalse(next.getDataString(), Intent.ACTION_CALL.equals(next.getAction()));
        }
    }

    @Test
    public void sosFromContactFamilyLongPressLocatesThenHelpsAndWithoutContactsOpensSetContact() {
        UserInfoMdl brother = Jobs.register(app), sister = Jobs.register(app);
        UserInfoMdl me = Jobs.login(app, Jobs.register(app));
        ContactFamilyActivity family = Robolectric.buildActivity(ContactFamilyActivity.class).setup().get();
        // With no contacts yet, a long press opens SetContactActivity and shows no SOS dialog.
        family.findViewById(R.id.btn_concontactfamily_send).performLongClick();
        assertEquals(SetContactActivity.class.getName(), awaitStarted(family, null).getComponent().getClassName());
        assertFalse(Jobs.loading("正在尝试联系..."));

        addContact(me, "哥哥", brother.getPhone_tel(), 1);
        addContact(me, "姐姐", sister.getPhone_tel(), 0);
        family.findViewById(R.id.btn_concontactfamily_send).performLongClick(); // not located yet
        // Until a location is known, the long press shows the location prompt and starts nothing.
        MainLooper.idleUntil(() -> "点击图标定位".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(null, shadowOf(family).getNextStartedActivity());
        // Tapping the location icon fills the field; the wait ends once its text is no longer the
        // prompt.
        family.findViewById(R.id.iv_location).performClick();
        TextView location = (TextView) family.findViewById(R.id.tv_concontactfamily_location);
        MainLooper.idleUntil(() -> !location.getText().toString().equals("点击图标定位"));
        family.findViewById(R.id.btn_concontactfamily_send).performLongClick();
        // The default contact, brother, is both called and texted.
        assertEquals("tel:" + brother.getPhone_tel(), awaitStarted(family, Intent.ACTION_CALL).getDataString());
        assertEquals(brother.getPhone_tel(), shadowOf(android.telephony.SmsManager.getDefault())
                .getLastSentTextMessageParams().getDestinationAddress());
        MainLooper.idleUntil(() -> "求助信息已发送".equals(ShadowToast.getTextOfLatestToast()));

        // The sent tab shows the help text built from the phone and the located address.
        ListView sent = openTab(family, R.id.rllt_contactfamily_tab_sends, R.id.lv_contactfamily_helps);
        assertEquals("你的朋友" + me.getPhone_tel() + "在:" + location.getText() + "通过交通侠平台向你发出了求助信息,请你及时联系",
                rowText(sent, 0, R.id.tv_concontactfamily_item_problem));
        // sister is not the default contact, yet she also receives the help.
        Jobs.login(app, sister);
        ContactFamilyActivity hers = Robolectric.buildActivity(ContactFamilyActivity.class).setup().get();
        assertEquals(me.getPhone_tel(), rowText(openTab(hers, R.id.rllt_contactfamily_tab_reception, R.id.lv_contactfamily_help), 0, R.id.tv_send));
    }

    @Test
    public void emergencyContactsAreAddedEditedWithTheirDefaultFlagAndDeleted() throws InterruptedException {
        UserInfoMdl me = Jobs.login(app, Jobs.register(app));
        SetContactActivity contacts = Robolectric.buildActivity(SetContactActivity.class).setup().get();
        // The add row starts AddContactActivity, which is built from that started intent.
        contacts.findViewById(R.id.rllt_setcontact_add).performClick();
        AddContactActivity add = Robolectric.buildActivity(AddContactActivity.class,
                shadowOf(contacts).getNextStartedActivity()).setup().get();
        Jobs.type(add, R.id.et_addcontact_name, "王芳");
        Jobs.type(add, R.id.et_addcontact_tel, "13911112222");
        Jobs.type(add, R.id.et_addcontact_relation, "妻子");
        ((CheckBox) add.findViewById(R.id.cb_d)).setChecked(true);
        add.findViewById(R.id.btn_addcontact_add).performClick();
        MainLooper.idleUntil(add::isFinishing);
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());

        ListView list = openTab(contacts, R.id.rllt_setcontact_tab_manage, R.id.lv_setcontact_manage);
        assertEquals("王芳", rowText(list, 0, R.id.tv_setcontact_item_name));
        // The default contact's row shows its mark.
        assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.tv_setcontact_item_righ).getVisibility());

        // The edit icon opens the same form filled with the contact's phone and default flag.
        row(list, 0).findViewById(R.id.iv_setcontact_item_edit).performClick();
        AddContactActivity edit = Robolectric.buildActivity(AddContactActivity.class,
                shadowOf(contacts).getNextStartedActivity()).setup().get();
        assertEquals("13911112222", ((TextView) edit.findViewById(R.id.et_addcontact_tel)).getText().toString());
        assertTrue(((CheckBox) edit.findViewById(R.id.cb_d)).isChecked());
        Jobs.type(edit, R.id.et_addcontact_relation, "爱人");
        ((CheckBox) edit.findViewById(R.id.cb_d)).setChecked(false);
        edit.findViewById(R.id.btn_addcontact_add).performClick();
        MainLooper.idleUntil(edit::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());

        ListView edited = openTab(contacts, R.id.rllt_setcontact_tab_manage, R.id.lv_setcontact_manage);
        // Waits until the rebuilt list shows the new relation.
        MainLooper.idleUntil(() -> "爱人".equals(rowText(edited, 0, R.id.tv_setcontact_item_relation)));
        // Unchecking the default flag hides the mark.
        assertEquals(View.GONE, row(edited, 0).findViewById(R.id.tv_setcontact_item_righ).getVisibility());

        // Cleared so showedToast matches only the delete's own toast.
        ShadowToast.reset();
        row(edited, 0).findViewById(R.id.iv_setcontact_item_del).performClick();
        MainLooper.idleUntil(() -> ShadowToast.showedToast("删除成功"));
        Thread.sleep(300); // the reload the row sends at once with the delete
        // Runs the reload's reply after the sleep above.
        shadowOf(Looper.getMainLooper()).idle();
        openTab(contacts, R.id.rllt_setcontact_tab_manage, R.id.lv_setcontact_manage);
        // With no contacts left, the tab shows the empty-list toast and hides the list.
        assertEquals("联系人为空", ShadowToast.getTextOfLatestToast());
        assertEquals(View.INVISIBLE, edited.getVisibility());

        // Contacts added later show again; a row that showed the default mark loses it for another contact.
        addContact(me, "王芳", "13911112222", 1);
        addContact(me, "李强", "13911113333", 0);
        ListView again = openTab(contacts, R.id.rllt_setcontact_tab_manage, R.id.lv_setcontact_manage);
        assertEquals(View.VISIBLE, again.getVisibility());
        // The order of the two rows is not fixed, so the test finds 王芳's position first.
        int wang = "王芳".equals(rowText(again, 0, R.id.tv_setcontact_item_name)) ? 0 : 1;
        // Reuses 王芳's row as the convert view for the other contact; the mark must be hidden again
        // because that contact is not the default.
        View recycled = again.getAdapter().getView(1 - wang, row(again, wang), again);
        assertEquals(View.GONE, recycled.findViewById(R.id.tv_setcontact_item_righ).getVisibility());
    }

    @Test
    public void addContactChecksItsFields() {
        Jobs.login(app, Jobs.register(app));
        AddContactActivity add = Robolectric.buildActivity(AddContactActivity.class).setup().get();
        // A five-digit phone is refused as soon as the field is typed.
        Jobs.type(add, R.id.et_addcontact_tel, "12345");
        assertEquals("手机号码无效", ShadowToast.getTextOfLatestToast());
        // With the name still empty, the add button refuses and the screen stays open.
        add.findViewById(R.id.btn_addcontact_add).performClick();
        assertEquals("姓名和手机不能为空", ShadowToast.getTextOfLatestToast());
        assertFalse(add.isFinishing());
        // Filled in without leaving the fields, as a tap on the button leaves the focus where it was.
        ((TextView) add.findViewById(R.id.et_addcontact_name)).setText("王芳");
        ((TextView) add.findViewById(R.id.et_addcontact_tel)).setText("13911112222");
        // With both fields set, the add succeeds and the screen finishes.
        add.findViewById(R.id.btn_addcontact_add).performClick();
        MainLooper.idleUntil(add::isFinishing);
    }

    @Test
    public void receivedHelpsShowTheirPointOnTheMapAndDeleteOnLongPressSentHelpsDelete() {
        UserInfoMdl son = Jobs.register(app);
        UserInfoMdl me = Jobs.login(app, Jobs.register(app));
        // Sends a help straight through FamilyMessageSender. The point is given longitude first,
        // so the map intent below carries latitude 38.87 and longitude 115.47.
        new FamilyMessageSender(app).sendMessage(son.getUser_id(), "115.47,38.87,", "在保定遇险", me.getPhone_tel() + ","); // a separator after the latitude
        ContactFamilyActivity mine = Robolectric.buildActivity(ContactFamilyActivity.class).setup().get();
        // Waits for the screen's first reply, which shows as a toast.
        MainLooper.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);

        ListView received = openTab(mine, R.id.rllt_contactfamily_tab_reception, R.id.lv_contactfamily_help);
        assertEquals(son.getPhone_tel(), rowText(received, 0, R.id.tv_send));
        // Tapping the help starts MainActivity with "val" 4 and the point in "zuobiao".
        shadowOf(received).performItemClick(0);
        Intent map = shadowOf(mine).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), map.getComponent().getClassName());
        assertEquals(4, map.getIntExtra("val", 0));
        LatLng point = map.getParcelableExtra("zuobiao");
        assertEquals(38.87, point.latitude, 1e-9);
        assertEquals(115.47, point.longitude, 1e-9);
        // Cleared so the assertion below proves MainActivity set the end point from the intent.
        NaviConstants.endPoint = null;
        Robolectric.buildActivity(MainActivity.class, map).setup();
        assertEquals(38.87, NaviConstants.endPoint.getLatitude(), 1e-9);
        // Deleting the only received help leaves the list empty: the empty toast shows and the
        // list is hidden.
        confirmLongPress(received, 0);
        MainLooper.idleUntil(() -> "没有信息".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, received.getVisibility());

        // The sender sees the same help in his sent tab and can delete it the same way.
        Jobs.login(app, son);
        ContactFamilyActivity his = Robolectric.buildActivity(ContactFamilyActivity.class).setup().get();
        ListView sent = openTab(his, R.id.rllt_contactfamily_tab_sends, R.id.lv_contactfamily_helps);
        assertEquals("在保定遇险", rowText(sent, 0, R.id.tv_concontactfamily_item_problem));
        confirmLongPress(sent, 0);
        MainLooper.idleUntil(() -> "没有信息".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void aFailedLookupTakesTheSosDialogDown() {
        Jobs.login(app, Jobs.register(app));
        // The finally block puts the backend back even if an assertion fails.
        Jobs.offline(true);
        try {
            WelcomeActivity home = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
            ((ViewGroup) home.findViewById(R.id.id_menulayout)).getChildAt(0).performClick();
            // A failed lookup from the home screen shows the timeout toast and takes the SOS
            // dialog down.
            MainLooper.idleUntil(() -> "网络连接超时".equals(ShadowToast.getTextOfLatestToast()));
            assertFalse(Jobs.loading("正在尝试联系..."));

            ContactFamilyActivity family = Robolectric.buildActivity(ContactFamilyActivity.class).setup().get();
            family.findViewById(R.id.btn_concontactfamily_send).performLongClick();
            // The long press shows the dialog before any reply, and the failure takes it down
            // again.
            assertTrue(Jobs.loading("正在尝试联系..."));
            MainLooper.idleUntil(() -> !Jobs.loading("正在尝试联系..."));
        } finally {
            Jobs.offline(false);
        }
    }

    /**
     * Waits only for success; the failure and error callbacks leave reply[0] null, so the wait
     * fails after 10 s.
     */
    void addContact(UserInfoMdl owner, String name, String tel, int isDefault) {
        // A one-element array so the anonymous callback can store the reply.
        String[] reply = new String[1];
        FamilyAdder adder = new FamilyAdder(app);
        adder.callback = new com.torveto.wuyou.listener.FamilyAddCallback() {
            public void onFamilyAddFailure() {
            }

            public void onFamilyAddError(String error) {
            }

            public void onFamilyAddSuccess(String info) {
                reply[0] = info;
            }
        };
        adder.addFamily(name, owner.getUser_id(), tel, "家人", isDefault);
        MainLooper.idleUntil(() -> reply[0] != null);
    }

    /** Waits for the next activity the screen starts, with the given action (any, if null). */
    static Intent awaitStarted(Activity activity, String action) {
        // Each round takes the next started intent and drops those that do not match. With no
        // action given, an intent counts only if it names a component that is not
        // ProductTourActivity.
        Intent[] found = new Intent[1];
        MainLooper.idleUntil(() -> {
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null && (action == null ? next.getComponent() != null
                    && !next.getComponent().getClassName().endsWith("ProductTourActivity") : action.equals(next.getAction()))) {
                found[0] = next;
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** Taps a tab and waits until its list shows a reply from the backend. */
    static ListView openTab(Activity activity, int tab, int listId) {
        // The adapter before the tap is kept, so the wait can tell when the tab has set a new one.
        ListView list = (ListView) activity.findViewById(listId);
        Object before = list.getAdapter();
        // Cleared so that only a toast caused by this tap, such as an empty-list message, ends the
        // wait.
        ShadowToast.reset();
        activity.findViewById(tab).performClick();
        MainLooper.idleUntil(() -> list.getAdapter() != before || ShadowToast.getTextOfLatestToast() != null);
        return list;
    }

    static View row(ListView list, int position) {
        // Builds a fresh row view with no convert view each time, outside the ListView's own
        // layout; clicks on it run the listeners the adapter sets on it.
        return list.getAdapter().getView(position, null, list);
    }

    static String rowText(ListView list, int position, int id) {
        return ((TextView) row(list, position).findViewById(id)).getText().toString();
    }

    static void confirmLongPress(ListView list, int position) {
        // Calls the long-press listener directly, passing the position as both position and id.
        list.getOnItemLongClickListener().onItemLongClick(list, row(list, position), position, position);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("确定删除吗？", shadowOf(dialog).getMessage().toString());
        // Cleared so the tests' waits match only the toast that follows the deletion.
        ShadowToast.reset();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }
}
