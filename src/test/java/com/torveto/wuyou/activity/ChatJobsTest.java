/*
 * Tests group chat between the app's screens and a second socket.io client, bob, both connected to
 * the chat server. bob's listeners feed two queues from socket threads: online gets each
 * update_online_uid payload, and toBob gets each room message that bob did not send himself. Tests
 * poll these queues while running the main looper, because upload replies and screen updates
 * arrive through it. bob sends through the backend's /chat over plain HTTP, while the app's
 * messages reach him through the server, so each test covers both directions. tearDown closes both
 * test sockets and the application's own socket, so no connection outlives a test.
 */
package com.torveto.wuyou.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.torveto.wuyou.R;
import com.torveto.wuyou.model.UserInfoMdl;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import io.socket.client.IO;
import io.socket.client.Socket;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Group chat through the chat server: the app's GroupChatActivity and ChatActivity on one side, a plain socket.io
 * client ("bob") on the other, who sends through the backend's /chat as the app does.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatJobsTest {
    /**
     * The Robolectric application; tearDown casts it to ChatApplication to close the app's socket.
     */
    final Context app = RuntimeEnvironment.getApplication();
    /**
     * Written from socket threads and read on the test thread, so blocking queues with timed polls
     * are used.
     */
    final BlockingQueue<String> online = new LinkedBlockingQueue<>(), toBob = new LinkedBlockingQueue<>();
    /**
     * Stay null until a test connects them, which is why tearDown checks each one before closing
     * it.
     */
    Socket bob, carol;

    @After
    public void tearDown() {
        if (bob != null) {
            bob.close();
        }
        if (carol != null) {
            carol.close();
        }
        ((ChatApplication) app).getSocket().close();
    }

    @Test
    public void theSwitchConnectsAndListsTheOnlineUsersThenCloses() throws Exception {
        // Registers a fresh user and logs in as that user, so the screens join the chat under a
        // new name.
        UserInfoMdl me = Jobs.login(app, Jobs.register(app));
        bobJoins();
        // Drops the update from bob's own join, so later polls see only what follows.
        online.clear();
        GroupChatActivity group = Robolectric.buildActivity(GroupChatActivity.class).setup().get();
        // While the switch is off, the chat tab is refused with a toast.
        group.findViewById(R.id.button2).performClick();
        assertEquals("请打开开关", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        group.findViewById(R.id.switchImageView).performClick();
        ListView users = (ListView) group.findViewById(R.id.listView1);
        // The list shows two users once the app's user has joined next to bob.
        await(() -> users.getAdapter() != null && users.getAdapter().getCount() == 2);
        assertEquals(Arrays.asList("bob", me.getUser_name()), group.onlineUsers);
        assertEquals(View.VISIBLE, group.firstTabLayout.getVisibility());

        // carol joins: until the list is rebuilt, the one shown keeps what the list view was told of
        IO.Options options = new IO.Options();
        // forceNew gives carol her own connection instead of sharing bob's.
        options.forceNew = true;
        carol = IO.socket("http://app-server.example:9092", options).connect();
        // carol joins the room by emitting the region event with her name.
        carol.emit("130600", "{\"username\":\"carol\",\"apikey\":\"YOUR_SOCKET_KEY\"}");
        // Spins without running the main looper, so the screen's onlineUsers field can reach three
        // while nothing posted to the main thread has run yet.
        for (long end = System.currentTimeMillis() + 10000; group.onlineUsers.size() != 3 && System.currentTimeMillis() < end; ) {
            Thread.sleep(20);
        }
        assertEquals(users.getCount(), users.getAdapter().getCount());
        // Running the looper lets the posted update through, and the adapter then counts carol
        // too.
        await(() -> users.getAdapter().getCount() == 3);
        carol.close();

        // Switching off hides the first tab at once.
        group.findViewById(R.id.switchImageView).performClick();
        assertEquals(View.GONE, group.firstTabLayout.getVisibility());
        String last;
        // Takes online updates, up to 5 s apart, until one lists only bob, which shows the app's
        // user has left; a timeout leaves null and fails the assertion.
        do {
            last = online.poll(5, TimeUnit.SECONDS);
        } while (last != null && !last.equals("{\"bob\":1}"));
        assertEquals("{\"bob\":1}", last);
    }

    @Test
    public void twoMessagesInQuickSuccessionShowEachItsOwnAndALaterOneItsTime() throws Exception {
        Jobs.login(app, Jobs.register(app));
        bobJoins();
        ChatActivity chat = openChat();
        bobSends("第一条", "text");
        bobSends("第二条", "text");
        Thread.sleep(500); // both reach the socket before the screen handles the first
        // Both messages become rows of their own, in the order they were sent.
        await(() -> chat.chatList.getAdapter().getCount() == 2);
        assertEquals("第一条", ((TextView) FamilyJobsTest.row(chat.chatList, 0).findViewById(R.id.msg_content)).getText().toString());
        assertEquals("第二条", ((TextView) FamilyJobsTest.row(chat.chatList, 1).findViewById(R.id.msg_content)).getText().toString());

        // Two messages 15 minutes apart are added directly to the adapter; the later one is row 3,
        // after the two above.
        chat.adapter.add(new com.torveto.wuyou.model.Message("12-12 12:05", "出发了", "text", "bob", false, "true", ""));
        chat.adapter.add(new com.torveto.wuyou.model.Message("12-12 12:20", "到了", "text", "bob", false, "true", ""));
        // With that gap, row 3 shows its send time.
        TextView time = (TextView) FamilyJobsTest.row(chat.chatList, 3).findViewById(R.id.send_time_txt);
        assertEquals(View.VISIBLE, time.getVisibility());
        assertEquals("12-12 12:20", time.getText().toString());
    }

    @Test
    public void textImageAndVoicePassBetweenTwoClientsAndOpenOrPlay() throws Exception {
        UserInfoMdl me = Jobs.login(app, Jobs.register(app));
        bobJoins();
        ChatActivity chat = openChat();

        // text, both ways
        ((EditText) chat.findViewById(R.id.et_chat_input)).setText("前方拥堵");
        chat.findViewById(R.id.btn_chat_send).performClick();
        // A plain timed poll is enough for text, since no upload reply has to pass through the
        // main looper; a null after 5 s makes the JSONObject constructor throw.
        JSONObject text = new JSONObject(toBob.poll(5, TimeUnit.SECONDS));
        assertEquals(me.getUser_name(), text.getString("username"));
        assertEquals("前方拥堵", text.getString("content"));
        assertEquals("text", text.getString("type"));
        // A message to the whole room carries "all" as the string "true".
        assertEquals("true", text.getString("all"));
        // Waits until the screen has handled the server's copy of its own message before bob
        // answers.
        echoed(chat, "前方拥堵");
        bobSends("收到，绕行", "text");
        ListView list = chat.chatList;
        await(() -> list.getAdapter().getCount() == 2);
        assertEquals("收到，绕行", ((TextView) FamilyJobsTest.row(list, 1).findViewById(R.id.msg_content)).getText().toString());

        // an image picked from the gallery is uploaded; bob gets its URL and fetches it
        byte[] png = Files.readAllBytes(Paths.get("stubs/server/files/ad/ad1.png"));
        File picked = new File(app.getCacheDir(), "picked.png");
        Files.write(picked.toPath(), png);
        chat.findViewById(R.id.btn_chat_image).performClick();
        Intent pick = shadowOf(chat).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        // Hands the screen a gallery result pointing at the file just written, as the picker
        // would.
        shadowOf(chat).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        // The upload reply comes through the main looper, so this poll runs it while waiting.
        JSONObject image = poll(toBob);
        assertEquals("image", image.getString("type"));
        // Fetching the URL bob received shows the picture was uploaded and can be downloaded.
        assertTrue(fetch(image.getString("content")).length > 0);
        echoed(chat, image.getString("content"));
        bobSends(image.getString("content"), "image");
        await(() -> list.getAdapter().getCount() == 4);
        // Rows 0 to 3 are the sent text, bob's text, the sent picture and bob's picture; the sent
        // picture's row has an image loaded.
        assertTrue(((ImageView) FamilyJobsTest.row(list, 2).findViewById(R.id.picture_iv)).getDrawable() != null);
        // Tapping bob's picture opens ImageBrowseActivity with the picture's URL and "sign" false.
        FamilyJobsTest.row(list, 3).findViewById(R.id.picture_iv).performClick();
        Intent browse = shadowOf(chat).getNextStartedActivity();
        assertEquals(ImageBrowseActivity.class.getName(), browse.getComponent().getClassName());
        assertEquals(image.getString("content"), browse.getStringExtra("url"));
        assertFalse(browse.getBooleanExtra("sign", true));
        // Building the browser from that intent checks it can start with it.
        Robolectric.buildActivity(ImageBrowseActivity.class, browse).setup();

        // a voice message: held to record, released to upload and send; bob's copy plays on tap
        View talk = chat.findViewById(R.id.btn_chat_sound);
        // Pressing the talk button starts a recording in files/voice; the test takes the first
        // file found there.
        talk.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        File recording = new File(app.getFilesDir(), "voice").listFiles()[0];
        // Appends known bytes to the recording, so the uploaded file can be compared byte for byte
        // after release.
        try (FileOutputStream microphone = new FileOutputStream(recording, true)) {
            microphone.write("#!AMR\n".getBytes());
        }
        talk.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        JSONObject voice = poll(toBob);
        assertEquals("sound", voice.getString("type"));
        // The uploaded file holds exactly the appended bytes, so the recorder itself wrote nothing
        // to it.
        assertArrayEquals("#!AMR\n".getBytes(), fetch(voice.getString("content")));
        echoed(chat, voice.getString("content"));
        bobSends(voice.getString("content"), "sound");
        await(() -> list.getAdapter().getCount() == 6);
        // Takes the file name from the URL's last path segment; bob's voice message is expected
        // under that name in files/voice.
        String name = voice.getString("content").substring(voice.getString("content").lastIndexOf('/') + 1);
        String path = app.getFilesDir().getAbsolutePath() + "/voice/" + name;
        // Registers the file with ShadowMediaPlayer, with a 1000 ms duration and no preparation
        // delay, so a player given that path can prepare and start.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), new ShadowMediaPlayer.MediaInfo(1000, 0));
        List<ShadowMediaPlayer> players = new ArrayList<>();
        // Records each player the screen creates, so the test can check which one started.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        FamilyJobsTest.row(list, 5).findViewById(R.id.msg_content).performClick();
        // The first player created must reach STARTED on the downloaded file, which holds the same
        // bytes as the upload.
        await(() -> !players.isEmpty() && players.get(0).getState() == ShadowMediaPlayer.State.STARTED);
        assertEquals(DataSource.toDataSource(path), players.get(0).getDataSource());
        assertArrayEquals("#!AMR\n".getBytes(), Files.readAllBytes(Paths.get(path)));
    }

    @Test
    public void aPrivateMessageReachesOnlyItsTarget() throws Exception {
        UserInfoMdl me = Jobs.login(app, Jobs.register(app));
        bobJoins();
        ChatActivity chat = openChat();
        // A message addressed to carol is seen by the screen, which records its target, but it
        // adds no row.
        bobSendsTo("只给别人", "text", "carol");
        await(() -> "carol".equals(chat.toUser));
        // Runs anything the screen posted, so a stray row would show in the count.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, chat.chatList.getAdapter().getCount());
        bobSends("大家好", "text");
        await(() -> chat.chatList.getAdapter().getCount() == 1);
        // A private message addressed to the app's user does get a row.
        bobSendsTo("只给你", "text", me.getUser_name());
        await(() -> chat.chatList.getAdapter().getCount() == 2);

        // Tapping bob's avatar makes him the private target of the next message.
        FamilyJobsTest.row(chat.chatList, 1).findViewById(R.id.avatar_iv).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("bob", chat.privateTarget);
        ((EditText) chat.findViewById(R.id.et_chat_input)).setText("好的");
        chat.findViewById(R.id.btn_chat_send).performClick();
        JSONObject reply = poll(toBob);
        // The reply goes with "all" as "false" and "to" as bob, and the target is cleared after
        // sending.
        assertEquals("false", reply.getString("all"));
        assertEquals("bob", reply.getString("to"));
        assertEquals("", chat.privateTarget);
    }

    /**
     * Listeners are registered before connect, so no event is missed. bob joins by emitting the
     * region event, and the first online update must list only him, so the app's user has not
     * joined yet.
     */
    void bobJoins() throws Exception {
        IO.Options options = new IO.Options();
        options.forceNew = true;
        bob = IO.socket("http://app-server.example:9092", options);
        bob.on("update_online_uid", args -> online.add((String) args[0]));
        bob.on("130600", args -> {
            // Skips bob's own messages that the server sends back to him.
            if (!((String) args[0]).contains("\"username\":\"bob\"")) {
                toBob.add((String) args[0]);
            }
        });
        bob.connect();
        bob.emit("130600", "{\"username\":\"bob\",\"apikey\":\"YOUR_SOCKET_KEY\"}");
        assertEquals("{\"bob\":1}", online.poll(10, TimeUnit.SECONDS));
    }

    /** The switch on, then the chat tab, as GroupChatActivity opens ChatActivity. */
    ChatActivity openChat() throws Exception {
        // The switch connects the screen; waiting for the online update it causes makes sure the
        // app has joined before the chat tab is opened.
        GroupChatActivity group = Robolectric.buildActivity(GroupChatActivity.class).setup().get();
        group.findViewById(R.id.switchImageView).performClick();
        poll(online);
        group.findViewById(R.id.button2).performClick();
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, shadowOf(group).getNextStartedActivity()).setup().get();
        // Drops anything bob received before the chat opened, so each poll sees only what the test
        // sends.
        toBob.clear();
        return chat;
    }

    /**
     * Waits until the chat server's copy of the screen's own message has been handled (the screen skips it).
     */
    static void echoed(ChatActivity chat, String content) throws InterruptedException {
        // messageContent holds the last message the screen handled; the looper run afterwards lets
        // anything it posted for that message run.
        await(() -> content.equals(chat.messageContent));
        shadowOf(Looper.getMainLooper()).idle();
    }

    void bobSends(String content, String type) throws Exception {
        // An empty target addresses the whole room.
        bobSendsTo(content, type, "");
    }

    /** Bob sends as the app's ChatApi does: the SendInfo JSON through the backend's /chat. */
    void bobSendsTo(String content, String type, String to) throws Exception {
        // sendtime is whole seconds since the epoch, as a string.
        JSONObject info = new JSONObject().put("content", content).put("regionid", "130600").put("type", type)
                .put("sendtime", String.valueOf(System.currentTimeMillis() / 1000)).put("username", "bob");
        // info and to are URL-encoded; a status of 1 in the JSON reply means the backend accepted
        // the message.
        String reply = new String(fetch("http://app-server.example/Applicationimport/chat?info="
                + URLEncoder.encode(info.toString(), "UTF-8") + "&to=" + URLEncoder.encode(to, "UTF-8") + "&regionid=130600"), "UTF-8");
        assertEquals(1, new JSONObject(reply).getInt("status"));
    }

    /** The next message a socket got; the main looper runs meanwhile, as upload replies come through it. */
    static JSONObject poll(BlockingQueue<String> queue) throws Exception {
        // Alternates a looper run with a 50 ms wait on the queue, for up to 10 s.
        long end = System.currentTimeMillis() + 10000;
        String next = null;
        while (next == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            next = queue.poll(50, TimeUnit.MILLISECONDS);
        }
        if (next == null) {
            fail("nothing came through the chat server");
        }
        return new JSONObject(next);
    }

    static byte[] fetch(String url) throws Exception {
        // The stream is closed by try-with-resources once the body has been read.
        try (InputStream in = new URL(url).openStream()) {
            return in.readAllBytes();
        }
    }

    /** Runs the main looper, with its clock (the screens post some updates a second later), until done. */
    static void await(BooleanSupplier done) throws InterruptedException {
        // Each round moves the looper clock forward 100 ms, so delayed posts come due, and sleeps
        // 20 ms of real time so socket threads can deliver.
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("not within 10 s");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }
}
