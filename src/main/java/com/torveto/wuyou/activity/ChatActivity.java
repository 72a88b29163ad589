/*
 * Runs the group chat screen. Typed text, gallery images and voice recordings are sent through
 * ChatApi to the room and added to the list, while room events on the shared socket reach
 * ChatMessageListener. Images and sounds are uploaded by FileUploader first. For images, onSuccess
 * here then calls send; voice recordings go through SoundRecordTouchListener to
 * ChatSoundSendListener. A non-empty privateTarget makes just the next send private. The socket
 * listener is registered in onCreate and removed in onDestroy, so a destroyed screen gets no more
 * room events.
 */
package com.torveto.wuyou.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.google.gson.Gson;
import com.torveto.wuyou.R;
import com.torveto.wuyou.adapter.ChatMessageAdapter;
import com.torveto.wuyou.api.ChatApi;
import com.torveto.wuyou.api.FileUploader;
import com.torveto.wuyou.listener.UploadCallback;
import com.torveto.wuyou.model.Message;
import com.torveto.wuyou.model.SendInfo;
import com.torveto.wuyou.util.AppManager;
import com.torveto.wuyou.util.AppPreferences;
import com.torveto.wuyou.util.FileHelper;
import com.torveto.wuyou.util.ToastUtils;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import io.socket.client.Socket;
import io.socket.emitter.Emitter;

/**
 * 群聊页面：文字、图片和语音消息经聊天服务器在房间 "130600" 中收发，点头像可对单人发言
 */
public class ChatActivity extends Activity implements UploadCallback {

	/**
	 * The room id is both the socket event name listened on in onCreate and the room passed with
	 * every send.
	 */
	static final String ROOM = "130600";

	String senderName, messageContent, messageType, sendTime, toAll, toUser;
	/**
	 * Empty means the room gets the next message; a non-empty name routes exactly one send to that
	 * user, after which send resets it to empty.
	 */
	String privateTarget = "";
	Message pendingMessage;
	/** The name the picked image is kept under in files/image/, where the list shows it from. */
	String pickedImage;
	ChatMessageAdapter adapter;
	ListView chatList;
	/**
	 * The backing list handed to the adapter; send scrolls to its last index after adding a row.
	 */
	List<Message> messages = new ArrayList<Message>();
	/**
	 * Passed to the adapter so list rows can post messages back to this screen.
	 */
	Handler handler = new ChatMessageHandler(this);
	ChatApi messageSender;
	View addFileButton, sendMsgButton;

	private EditText inputEdit;
	private View moreMenu;
	private Socket socket;
	/**
	 * Kept in a field so onDestroy removes the very same listener object that onCreate registered.
	 */
	private Emitter.Listener messageListener = new ChatMessageListener(this);

	final void setMoreMenuGone() {
		moreMenu.setVisibility(View.GONE);
	}

	/**
	 * The player is prepared synchronously from a local path. On completion it releases itself and
	 * stops the adapter's voice animation. If setDataSource or prepare throws, the animation is
	 * stopped and a toast is shown instead.
	 */
	final void playVoiceFile(String path) {
		MediaPlayer player = new MediaPlayer();
		try {
			player.setDataSource(path);
			player.prepare();
			player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
				@Override
				public void onCompletion(MediaPlayer mp) {
					mp.release();
					adapter.stopVoiceAnimation();
				}
			});
			player.start();
		} catch (IOException e) {
			adapter.stopVoiceAnimation();
			ToastUtils.show(this, "播放失败");
		}
	}

	/**
	 * Sends the content to the room, or to the private-chat target, and shows it as a sent message;
	 * locally an image is shown from files/image/ by the name it was kept under.
	 */
	private void send(String content, String type, String localContent) {
		// The user name is read on each send, so every message carries the currently stored user.
		String username = AppPreferences.getUserInfo(this).getUser_name();
		// The server gets SendInfo as JSON with the remote content, which is the uploaded path for
		// images, plus the private target and the room.
		messageSender.send(new Gson().toJson(new SendInfo(username, content, ROOM, type,
				AppPreferences.currentTimestampString())), privateTarget, ROOM);
		// The list gets localContent instead, e.g. the picked file name for an image, so the row
		// can show the local copy without fetching it back.
		adapter.add(new Message(AppPreferences.currentShortTime(), localContent, type, username, true, "true", privateTarget));
		chatList.setSelection(messages.size() - 1);
		// Private mode lasts for one message: clearing privateTarget here sends the next message
		// to the whole room and tells the user with a toast.
		if (!privateTarget.equals("")) {
			privateTarget = "";
			ToastUtils.show(this, "单聊状态结束");
		}
	}

	@Override
	public void onSuccess(String imageName) {
		// Called by FileUploader once the picked image is on the server: the server path built
		// from imageName goes to the room, while the list row uses pickedImage.
		send("http://app-server.example/Uploads/chatting/image/" + imageName, "image", pickedImage);
	}

	@Override
	public void onError() {
		ToastUtils.show(this, "网络超时");
	}

	public void clickView(View v) {
		switch (v.getId()) {
		case R.id.backRelativeLayout:
			finish();
			break;
		case R.id.btn_chat_send:
			// The text is trimmed, so blank or whitespace-only input sends nothing and leaves the
			// box unchanged.
			String text = inputEdit.getText().toString().trim();
			if (text.length() > 0) {
				send(text, "text", text);
				inputEdit.setText("");
			}
			break;
		case R.id.btn_chat_add:
			// Each tap flips the extra menu between shown and gone.
			moreMenu.setVisibility(moreMenu.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
			break;
		case R.id.btn_chat_image:
			Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
			intent.setType("image/*");
			// Request code 1 is the one onActivityResult checks for.
			startActivityForResult(intent, 1);
			break;
		default:
			break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A cancelled pick, another request code or missing data is ignored.
		if (requestCode == 1 && resultCode == RESULT_OK && data != null) {
			// The picked image is kept under files/image/, where the list shows sent images from.
			String name = pickedImage = System.currentTimeMillis() + ".png";
			FileHelper files = new FileHelper(this);
			files.makeDir("image");
			try {
				// The picked content is decoded and re-encoded as PNG into the app's own files, so
				// the list reads a local file rather than the content Uri.
				Bitmap picture = BitmapFactory.decodeStream(getContentResolver().openInputStream(data.getData()));
				FileOutputStream out = new FileOutputStream(files.getFile("image/" + name));
				picture.compress(Bitmap.CompressFormat.PNG, 100, out);
				out.close();
			} catch (IOException e) {
				ToastUtils.show(this, "选择图片文件出错!");
				// Returning here skips the upload, so nothing is sent when the local copy could
				// not be written.
				return;
			}
			FileUploader uploader = new FileUploader(this);
			uploader.callback = this;
			// Uploads the saved copy as type image; the result comes back to onSuccess or onError
			// of this activity.
			uploader.uploadFile(files.getFile("image/" + name).getPath(), "image", name);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AppManager.getInstance().addActivity(this);
		setContentView(R.layout.activity_chat);
		chatList = (ListView) findViewById(R.id.lv_chat);
		inputEdit = (EditText) findViewById(R.id.et_chat_input);
		addFileButton = findViewById(R.id.btn_chat_add);
		sendMsgButton = findViewById(R.id.btn_chat_send);
		moreMenu = findViewById(R.id.ll_chat_more);
		adapter = new ChatMessageAdapter(this, messages, handler);
		chatList.setAdapter(adapter);
		inputEdit.addTextChangedListener(new InputTextWatcher(this));
		inputEdit.setOnFocusChangeListener(new InputFocusListener(this));
		inputEdit.setOnEditorActionListener(new ChatEditorActionListener(this));
		// Holding the sound button records; the uploaded file name is handed to
		// ChatSoundSendListener.
		findViewById(R.id.btn_chat_sound).setOnTouchListener(new SoundRecordTouchListener(this, new ChatSoundSendListener(this)));
		messageSender = new ChatApi(this);
		// Takes the single socket held by ChatApplication, which other screens share, so this
		// screen only adds and removes its own listener.
		socket = ((ChatApplication) getApplication()).getSocket();
		socket.on(ROOM, messageListener);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Only this listener is removed; the shared socket itself is left as it is.
		socket.off(ROOM, messageListener);
	}
}
