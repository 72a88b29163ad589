/*
 * Drives a group-chat screen whose on/off switch opens and closes a socket.io connection. Turning
 * the switch on takes the shared socket from ChatApplication, connects it, sends the user's name
 * and a key as JSON to the ChatActivity.ROOM event, and starts listening for online-user updates.
 * Turning it off removes that listener and closes the socket. The switchOff flag also gates the
 * tabs: the first tab's panel shows, and the chat screen opens, only while the switch is on.
 * onDestroy repeats the off-and-close steps whenever a socket was obtained.
 */
package com.torveto.wuyou.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.google.gson.Gson;
import com.torveto.wuyou.R;
import com.torveto.wuyou.adapter.GroupChatAdapter;
import com.torveto.wuyou.adapter.ShareListAdapter;
import com.torveto.wuyou.model.ConnectSocket;
import com.torveto.wuyou.util.AppManager;
import com.torveto.wuyou.util.AppPreferences;
import com.torveto.wuyou.util.ToastUtils;

import io.socket.client.Socket;
import io.socket.emitter.Emitter;

import java.util.ArrayList;
import java.util.List;

// 群聊界面
public class GroupChatActivity extends Activity implements View.OnClickListener
{
	// 控件声明、开始
	private RelativeLayout backLayout, thirdTabLayout;

	RelativeLayout firstTabLayout, secondTabLayout;

	private ImageView switchImageView;

	Button firstTabButton, secondTabButton;

	private Button thirdTabButton;
	// 控件声明、结束

	// true while the switch is off
	private boolean switchOff = true;

	GroupChatAdapter groupChatAdapter;

	List<String> onlineUsers = new ArrayList<String>();

	ListView firstListView;

	private Socket chatSocket;

	private ListView secondListView;

	private ShareListAdapter shareListAdapter;

	private void initViews()
	{
		backLayout = (RelativeLayout) this.findViewById(R.id.backRelativeLayout);

		switchImageView = (ImageView) this.findViewById(R.id.switchImageView);

		firstTabLayout = (RelativeLayout) this.findViewById(R.id.relativeLayout1_1);
		secondTabLayout = (RelativeLayout) this.findViewById(R.id.relativeLayout1_2);
		thirdTabLayout = (RelativeLayout) this.findViewById(R.id.relativeLayout1_3);

		firstTabButton = (Button) this.findViewById(R.id.button1);
		firstTabButton.setOnClickListener(this);

		secondTabButton = (Button) this.findViewById(R.id.button2);
		secondTabButton.setOnClickListener(this);

		thirdTabButton = (Button) this.findViewById(R.id.button3);
		thirdTabButton.setOnClickListener(this);

		firstListView = (ListView) this.findViewById(R.id.listView1);

		secondListView = (ListView) this.findViewById(R.id.listView2);
		shareListAdapter = new ShareListAdapter(this);
		secondListView.setAdapter(shareListAdapter);
	}

	public void clickView(View v)
	{
		switch (v.getId())
		{

		case R.id.backRelativeLayout:
			finish();
			break;

		// switchOff starts true, so the first tap on the switch takes the connect branch.
		case R.id.switchImageView:

			if (switchOff == true)
			{
				switchImageView.setBackgroundResource(R.drawable.on); // 向服务器注册
				switchOff = false;

				chatSocket = ((ChatApplication) getApplication()).getSocket();
				chatSocket.connect();

				ConnectSocket connectInfo = new ConnectSocket(
						AppPreferences.getUserInfo(this).getUser_name(),
						"YOUR_SOCKET_KEY"
						);
				String connectJson = new Gson().toJson(connectInfo);

				chatSocket.emit(ChatActivity.ROOM, connectJson);
				// The listener is registered after the join message is sent. The same field
				// instance is passed to off later, which is what lets off remove it.
				chatSocket.on("update_online_uid", onlineUidListener);
			}
			else
			{
				switchImageView.setBackgroundResource(R.drawable.off);
				switchOff = true;

				// Switching off also hides the first tab's panel, three lines below.
				chatSocket.off("update_online_uid", onlineUidListener);
				chatSocket.close();

				firstTabLayout.setVisibility(View.GONE);
			}
		}
	}

	// 监听服务器
	private Emitter.Listener onlineUidListener = new GroupChatSocketListener(this);

	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{
		case R.id.button1:
			firstTabButton.setBackgroundResource(R.drawable.groupchat_left_btn_bg);
			// The panel's visibility follows the switch at the moment of this tap; later switch
			// changes only hide it, they never show it.
			if (switchOff == false)
				firstTabLayout.setVisibility(View.VISIBLE);
			else
				firstTabLayout.setVisibility(View.GONE);

			secondTabButton.setBackgroundResource(R.color.transparent);
			secondTabLayout.setVisibility(View.GONE);
			break;

		case R.id.button2:

			// The tab backgrounds below swap even when the switch is off and no chat opens.
			if (switchOff == false)
			{
				Intent intent = new Intent(this, ChatActivity.class);
				startActivity(intent);
			}
			else
			{
				ToastUtils.show(this, "请打开开关");
			}

			firstTabButton.setBackgroundResource(R.color.transparent);
			secondTabButton.setBackgroundResource(R.drawable.groupchat_left_btn_bg);

			break;

		case R.id.button3:
			ToastUtils.show(this, "敬请期待");
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		AppManager.getInstance().addActivity(this);
		setContentView(R.layout.activity_group_chat);
		initViews();
	}

	Handler handler = new GroupChatHandler(this);

	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		// chatSocket stays null until the switch is first turned on, so this guard skips cleanup
		// for a screen that never connected. If the switch was already turned off, off and close
		// run a second time on the same socket.
		if (chatSocket != null)
		{
			chatSocket.off("update_online_uid", onlineUidListener);
			chatSocket.close();
		}

	}
}
