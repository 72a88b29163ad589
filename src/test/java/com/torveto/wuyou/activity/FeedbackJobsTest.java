/*
 * Exercises the survey, advice, lost-and-found and several small screens by opening each one the
 * way a user would. started clicks a menu entry and returns the intent it fired, which is then
 * used to build the next activity. Forms are filled through set, sent, and checked by waiting on
 * MainLooper until the screen finishes or a toast appears. Two adapters are also checked for
 * reused rows that keep no picture or text from an earlier item. The dial, overlay, radio-group
 * and stub-button behaviour of smaller screens is covered last.
 */
package com.torveto.wuyou.activity;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.torveto.wuyou.MainLooper;
import com.torveto.wuyou.R;
import com.torveto.wuyou.model.LostPropertyMdl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Paths;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FeedbackJobsTest {

    /**
     * Throws ClassCastException if the id is not an EditText.
     */
    private static void set(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /**
     * Returns null if the click starts nothing; getNextStartedActivity also removes the intent it
     * returns, so a second call will not see it.
     */
    private static Intent started(Activity from, int id) {
        from.findViewById(id).performClick();
        return shadowOf(from).getNextStartedActivity();
    }

    @Test
    public void questionnaireAnswersAndTextAreStoredAndTheResultShows() {
        Jobs.login();
        Intent open = started(Robolectric.buildActivity(MoreActivity.class).setup().get(), R.id.btnRelativeLayout13);
        FeedsbackActivity survey = Robolectric.buildActivity(FeedsbackActivity.class, open).setup().get();
        // One radio button per question, nine in all. The expected line implies four buttons per
        // question in order: rb7 is the third of rb5 to rb8 and gives answer 3, and rb17 is the
        // first of rb17 to rb20 and gives answer 1.
        int[] picks = {R.id.rb2, R.id.rb7, R.id.rb12, R.id.rb16, R.id.rb17, R.id.rb22, R.id.rb27, R.id.rb32, R.id.rb36};
        for (int id : picks) {
            survey.findViewById(id).performClick();
        }
        assertEquals("2 3 4 4 1 2 3 4 4", survey.answer1 + " " + survey.answer2 + " " + survey.answer3 + " " + survey.answer4
                + " " + survey.answer5 + " " + survey.answer6 + " " + survey.answer7 + " " + survey.answer8 + " " + survey.answer9);
        set(survey, R.id.editText7, "路况播报很及时");
        set(survey, R.id.editText8, "13900001111");
        survey.findViewById(R.id.btn_send).performClick();
        // A successful send finishes the screen, so the wait ends before the toast is checked.
        MainLooper.idleUntil(survey::isFinishing);
        assertEquals("反馈成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void adviceSubmittedAppearsInMyAdvice() {
        Jobs.login();
        Intent open = started(Robolectric.buildActivity(PersonalActivity.class).setup().get(), R.id.rllt8);
        FeedBackActivity advice = Robolectric.buildActivity(FeedBackActivity.class, open).setup().get();
        set(advice, R.id.editText3, "王先生");
        set(advice, R.id.editText4, "希望增加停车场信息");
        set(advice, R.id.editText5, "13900002222");
        advice.findViewById(R.id.btn_send).performClick();
        ListView mine = (ListView) advice.findViewById(R.id.lv_list);
        // The click is repeated on each poll, so a load of the advice list that ran before the
        // submission was stored is tried again.
        MainLooper.idleUntil(() -> {
            advice.findViewById(R.id.relativeLayout2).performClick();
            return mine.getAdapter() != null;
        });
        assertEquals(1, mine.getAdapter().getCount());
        TextView who = (TextView) mine.getAdapter().getView(0, null, mine).findViewById(R.id.textView2);
        // A newly submitted advice shows the sender's name with the unhandled status.
        assertEquals("王先生 未处理", who.getText() + " "
                + ((TextView) mine.getAdapter().getView(0, null, mine).findViewById(R.id.textView3)).getText());
    }

    @Test
    public void emptyFormsAreRefused() {
        Jobs.login();
        // Each form is sent with required fields missing: the survey with nothing chosen, the
        // advice form with only a name, and the lost-item form with only a place. Each time the
        // same toast is expected.
        Activity survey = Robolectric.buildActivity(FeedsbackActivity.class).setup().get();
        survey.findViewById(R.id.btn_send).performClick();
        assertEquals("请填写完整", ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        Activity advice = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        set(advice, R.id.editText3, "王先生");
        advice.findViewById(R.id.btn_send).performClick();
        assertEquals("请填写完整", ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        Activity release = Robolectric.buildActivity(ReleaseLostActivity.class).setup().get();
        set(release, R.id.et_address, "军校广场");
        release.findViewById(R.id.btn_send).performClick();
        assertEquals("请填写完整", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void publishedFoundItemWithPhotoAppearsInTheFoundList() throws Exception {
        Jobs.login();
        Intent open = started(Robolectric.buildActivity(PersonalActivity.class).setup().get(), R.id.rllt7);
        LostPropertyActivity list = Robolectric.buildActivity(LostPropertyActivity.class, open).setup().get();
        // Waits for the loading dialog tracked by Jobs to close before using the list screen.
        MainLooper.idleUntil(() -> !Jobs.dialogShowing());

        ReleaseLostActivity release = Robolectric.buildActivity(ReleaseLostActivity.class, started(list, R.id.rllt_lost_release)).setup().get();
        release.findViewById(R.id.rb_sort_two).performClick();
        release.findViewById(R.id.rllt_time).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from zero, so month 11 is the twelfth month, and the label below
        // shows 12 for the month.
        picker.updateDate(2026, 11, 1);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("2026-12-01", ((TextView) release.findViewById(R.id.tv_time)).getText().toString());
        set(release, R.id.et_address, "军校广场");
        set(release, R.id.et_tel, "13900003333");
        set(release, R.id.et_describe, "捡到黑色钱包一个");

        release.findViewById(R.id.btn_up).performClick();
        // Item 1 of the chooser starts a camera intent for a result, carrying the file to write in
        // EXTRA_OUTPUT. A 60x40 JPEG is written at that path to stand in for the capture before
        // RESULT_OK is delivered.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        Intent camera = shadowOf(release).getNextStartedActivityForResult().intent;
        Uri shot = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        try (FileOutputStream out = new FileOutputStream(shot.getPath())) {
            Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(release).receiveResult(camera, Activity.RESULT_OK, null);
        release.findViewById(R.id.btn_send).performClick();
        MainLooper.idleUntil(release::isFinishing);
        // A published item goes to review, which the toast reports.
        assertEquals("正在审核中...", ShadowToast.getTextOfLatestToast());

        // Reopens the list with the same intent. Switching to the other tab and cycling pause and
        // resume reloads it, and the new item is expected last.
        org.robolectric.android.controller.ActivityController<LostPropertyActivity> shown =
                Robolectric.buildActivity(LostPropertyActivity.class, open).setup();
        LostPropertyActivity again = shown.get();
        ListView items = (ListView) again.findViewById(R.id.lv_lost);
        MainLooper.idleUntil(() -> items.getAdapter() != null);
        again.findViewById(R.id.btn_property).performClick();
        shown.pause().resume();
        MainLooper.idleUntil(() -> !Jobs.dialogShowing());
        LostPropertyMdl found = (LostPropertyMdl) items.getAdapter().getItem(items.getAdapter().getCount() - 1);
        assertEquals("捡到黑色钱包一个 13900003333", found.getDescription() + " " + found.getContactway());
        // Downloads the stored picture by its mainimage name and compares it byte for byte with
        // the photo that was written.
        try (InputStream served = new URL("http://app-server.example/uploads/admin/swzl/" + found.getMainimage()).openStream()) {
            assertArrayEquals(Files.readAllBytes(Paths.get(shot.getPath())), served.readAllBytes());
        }
        // After switching tabs, every listed item must have type 1.
        again.findViewById(R.id.btn_lost).performClick();
        for (int i = 0; i < items.getAdapter().getCount(); i++) {
            assertTrue(((LostPropertyMdl) items.getAdapter().getItem(i)).getType() == 1);
        }
    }
    @Test
    public void recycledRowsShowNoPictureOrAnswerOfAnEarlierItem() {
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        ListView list = new ListView(a);
        android.widget.BaseAdapter lost = new com.torveto.wuyou.adapter.LostPropertyAdapter(a, java.util.Arrays.asList(
                new LostPropertyMdl(1, 2, "1797004800", "null", "捡到钥匙", "13900004444", 2, 139)));
        android.view.View row = lost.getView(0, null, list);
        android.widget.ImageView picture = (android.widget.ImageView) row.findViewById(R.id.iv_picture);
        // A bitmap placed in the row here acts as an earlier item's picture, which must be
        // replaced when the row is reused.
        picture.setImageBitmap(Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888));
        lost.getView(0, row, list);
        assertEquals(R.drawable.head_default, shadowOf(picture.getDrawable()).getCreatedFromResId());

        android.widget.BaseAdapter advice = new com.torveto.wuyou.adapter.AdviseAdapter(a, java.util.Arrays.asList(
                new com.torveto.wuyou.model.AdviseMdl(1, 1, 3, "王先生", "13900002222", "加停车场", "已增加"),
                new com.torveto.wuyou.model.AdviseMdl(2, 1, 1, "李女士", "13900005555", "加加油站", "")));
        // The row built for the first advice, which has a reply, is reused for the second, which
        // has an empty reply. The reply text must be cleared and the background of iv_h removed.
        row = advice.getView(1, advice.getView(0, null, list), list);
        assertEquals("", ((TextView) row.findViewById(R.id.textView5)).getText().toString());
        org.junit.Assert.assertNull(row.findViewById(R.id.iv_h).getBackground());
    }

    @Test
    public void aboutUsAndUsefulPhonesOpenFromTheirMenus() {
        Activity about = Robolectric.buildActivity(AboutUsActivity.class,
                started(Robolectric.buildActivity(PersonalActivity.class).setup().get(), R.id.rllt6)).setup().get();
        assertEquals("版本 1.0", ((TextView) about.findViewById(R.id.tv_about_version)).getText().toString());
        Activity phones = Robolectric.buildActivity(OftenTelActivity.class,
                started(Robolectric.buildActivity(MoreActivity.class).setup().get(), R.id.btnRelativeLayout7)).setup().get();
        ListView list = (ListView) phones.findViewById(R.id.lv_often_tel);
        // Item 1 of the phone list is the emergency number; clicking it opens the dialler with
        // tel:120 rather than placing a call.
        assertEquals("急救 120", list.getAdapter().getItem(1));
        shadowOf(list).performItemClick(1);
        Intent dial = shadowOf(phones).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL + " tel:120", dial.getAction() + " " + dial.getData());
    }

    @Test
    public void screensNothingOpensWorkFromTheirIntents() {
        // The dialog screen shows the text passed in the "con" extra, and its positive button
        // closes it.
        Activity dialog = Robolectric.buildActivity(DialogActivity.class, new Intent().putExtra("con", "前方道路施工")).setup().get();
        assertEquals("前方道路施工", ((TextView) dialog.findViewById(R.id.tv_con)).getText().toString());
        dialog.findViewById(R.id.tv_positive).performClick();
        assertTrue(dialog.isFinishing());

        CarAidActivity aid = Robolectric.buildActivity(CarAidActivity.class).setup().get();
        ListView shops = (ListView) aid.findViewById(R.id.listView1);
        android.view.View row = shops.getAdapter().getView(0, null, shops);
        // Tapping a shop row opens its details and changes the toggle's label to the close text.
        row.findViewById(R.id.relativeLayout1).performClick();
        assertEquals("关闭详情", ((TextView) row.findViewById(R.id.textView2)).getText().toString());
        row.findViewById(R.id.btn_contact).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        android.view.View overlay = aid.findViewById(R.id.dialogRelativeLayout);
        assertEquals(android.view.View.VISIBLE, overlay.getVisibility());
        // The first back press only hides the contact overlay; the second one finishes the screen.
        aid.onBackPressed();
        assertEquals(android.view.View.GONE, overlay.getVisibility());
        aid.onBackPressed();
        assertTrue(aid.isFinishing());

        Activity report = Robolectric.buildActivity(ReportErrorsActivity.class).setup().get();
        // The two buttons share a group, so checking the third unchecks the first.
        report.findViewById(R.id.radioButton1).performClick();
        report.findViewById(R.id.radioButton3).performClick();
        assertEquals(false, ((android.widget.RadioButton) report.findViewById(R.id.radioButton1)).isChecked());
        assertEquals(true, ((android.widget.RadioButton) report.findViewById(R.id.radioButton3)).isChecked());

        Activity warning = Robolectric.buildActivity(RoadWarningActivity.class).setup().get();
        // Query and swap only raise toasts naming the action.
        warning.findViewById(R.id.btn_roadwarning_query).performClick();
        assertEquals("查询", ShadowToast.getTextOfLatestToast());
        warning.findViewById(R.id.rllt_roadwarning_swap).performClick();
        assertEquals("交换", ShadowToast.getTextOfLatestToast());
    }
}
