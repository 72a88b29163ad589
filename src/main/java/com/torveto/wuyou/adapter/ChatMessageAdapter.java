/*
 * Feeds a chat list with text, image and voice messages. It chooses one of six row layouts from
 * the message type and whether the message was sent or received. getView inflates a row on first
 * use and fills a ChatViewHolder. On every bind it then sets the time label, the name label and
 * the content, and attaches AvatarClickListener, ImageClickListener and VoiceClickListener. Those
 * listeners reach back into the package-private fields messages, activity, context, handler and
 * playingAnimation. add hands each new message to a RefreshRunnable on the UI thread, and one
 * shared playingAnimation limits voice playback animation to one row.
 */
package com.torveto.wuyou.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.torveto.wuyou.R;
import com.torveto.wuyou.customWidget.CircleImageView;
import com.torveto.wuyou.model.Message;
import com.torveto.wuyou.util.ImageHelper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

public class ChatMessageAdapter extends BaseAdapter {
	/**
	 * getItemViewType returns only 0, 1, 2, 3, 6, 7 or 9, and every returned id must stay below
	 * the count from getViewTypeCount.
	 */
	private final int viewTypeTextIn = 0;
	private final int viewTypeTextOut = 1;
	private final int viewTypeImageOut = 2;
	private final int viewTypeImageIn = 3;
	private final int viewTypeSpareA = 4;
	private final int viewTypeSpareB = 5;
	private final int viewTypeVoiceOut = 6;
	private final int viewTypeVoiceIn = 7;
	private final int viewTypeSpareC = 8;
	private final int viewTypeOther = 9;
	/**
	 * Sets the row from which the time label repeats every 18 rows in getView. At 18, the first
	 * branch of the time logic runs.
	 */
	private int timeAnchor = 18;
	private LayoutInflater inflater;
	/**
	 * Holds the caller's list itself, so RefreshRunnable's appends and the listeners' lookups by
	 * index all work on that same list.
	 */
	List<Message> messages = new ArrayList<Message>();
	Activity activity = null;
	Handler handler;
	Context context;
	/**
	 * The voice animation last started by VoiceClickListener. It is stopped before another one
	 * starts, and stopVoiceAnimation stops it too.
	 */
	AnimationDrawable playingAnimation;

	private ImageHelper imageLoader;

	public ChatMessageAdapter(Context context, List<Message> messages,
			Handler handler) {
		// The context must be an Activity or this cast throws. The activity is needed for
		// runOnUiThread and for the files directory that sent images are read from.
		this.activity = (Activity) context;
		this.context = context;
		this.messages = messages;
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		imageLoader = new ImageHelper(context);
		this.handler = handler;
	}

	/**
	 * Decodes the whole file at full size. It returns null when the file is missing (a stack trace
	 * is printed) or when BitmapFactory cannot decode it.
	 */
	public static Bitmap loadBitmap(String imgpath) {
		Bitmap bitmap = null;
		try {
			bitmap = BitmapFactory.decodeStream(new FileInputStream(imgpath));
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}
		return bitmap;
	}

	/**
	 * Inflates the send or receive layout for text, image or sound, chosen by getItemViewType. Any
	 * other type returns null.
	 */
	private View createItemView(Message message, int position) {
		View view = null;
		switch (message.getTpye()) {
		case "text":
			if (getItemViewType(position) == viewTypeTextOut) {
				view = inflater.inflate(R.layout.chat_item_send_text, null);
			} else {
				view = inflater.inflate(R.layout.chat_item_receive_text, null);
			}
			break;
		case "image":
			if (getItemViewType(position) == viewTypeImageOut) {
				view = inflater.inflate(R.layout.chat_item_send_image, null);
			} else {
				view = inflater.inflate(R.layout.chat_item_receive_image, null);
			}
			break;
		case "sound":
			if (getItemViewType(position) == viewTypeVoiceOut) {
				view = inflater.inflate(R.layout.chat_item_send_voice, null);
			} else {
				view = inflater.inflate(R.layout.chat_item_receive_voice, null);
			}
			break;
		}
		return view;
	}

	/**
	 * The message content is passed as the voice URL that VoiceClickListener parses and downloads.
	 */
	private void setVoiceClickListener(Message message, ChatViewHolder holder,
			int position) {
		holder.content.setOnClickListener(new VoiceClickListener(this,
				holder, message.getContent()));
	}

	/**
	 * Goes up on each add call straight away, before the message reaches the list on the UI
	 * thread, so it can run ahead of getCount.
	 */
	public int addedCount = 0;

	private void incrementAddedCount() {
		addedCount++;
	}

	/**
	 * Does nothing before any voice row has been clicked.
	 */
	public void stopVoiceAnimation() {
		if (playingAnimation != null)
			playingAnimation.stop();
	}

	/**
	 * The caller may be on any thread, so the list is changed and redrawn on the UI thread; called
	 * on the UI thread, that is done before add returns.
	 */
	public void add(Message message) {
		incrementAddedCount();
		activity.runOnUiThread(new RefreshRunnable(this, message));
	}

	@Override
	public int getCount() {
		return this.messages.size();
	}

	@Override
	public Object getItem(int position) {
		return this.messages.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/***
	 * 返回项类型的总数
	 */
	@Override
	public int getViewTypeCount() {
		// Must be greater than every id getItemViewType returns. With 11, ids 0 to 10 are allowed.
		return 11;
	}

	/***
	 * 返回项的类型
	 */
	@Override
	public int getItemViewType(int position) {
		// Direction is part of the id so that a recycled view always has the matching layout. For
		// example, sent text gives 1, received image gives 3, and a type of "video" gives 9.
		Message message = messages.get(position);
		if (message.getTpye().equals("text")) {
			return message.issend() ? viewTypeTextOut : viewTypeTextIn;
		} else if (message.getTpye().equals("image")) {
			return message.issend() ? viewTypeImageOut : viewTypeImageIn;
		} else if (message.getTpye().equals("sound")) {
			return message.issend() ? viewTypeVoiceOut : viewTypeVoiceIn;
		} else {
			return viewTypeOther;
		}
	}

	@Override
	public View getView(int position, View view, ViewGroup viewGroup) {
		final ChatViewHolder holder;
		final Message message = messages.get(position);

		// ListView reuses only views of the same view type, so a holder taken from the tag has the
		// fields this message's type needs.
		if (view == null) {
			holder = new ChatViewHolder();
			view = createItemView(message, position);
			// 初始化holder
			switch (message.getTpye()) {
			case "text":
				holder.avatar = (CircleImageView) view
						.findViewById(R.id.avatar_iv);
				holder.displayName = (TextView) view
						.findViewById(R.id.display_name_tv);
				holder.content = (TextView) view
						.findViewById(R.id.msg_content);
				holder.sendingIcon = (ImageView) view
						.findViewById(R.id.sending_iv);
				holder.resendButton = (ImageButton) view
						.findViewById(R.id.fail_resend_ib);
				break;
			case "image":
				holder.avatar = (CircleImageView) view
						.findViewById(R.id.avatar_iv);
				holder.displayName = (TextView) view
						.findViewById(R.id.display_name_tv);
				holder.picture = (ImageView) view.findViewById(R.id.picture_iv);
				holder.sendingIcon = (ImageView) view
						.findViewById(R.id.sending_iv);
				holder.progress = (TextView) view.findViewById(R.id.progress_tv);
				holder.resendButton = (ImageButton) view
						.findViewById(R.id.fail_resend_ib);
				break;
			case "sound":
				holder.avatar = (CircleImageView) view
						.findViewById(R.id.avatar_iv);
				holder.displayName = (TextView) view
						.findViewById(R.id.display_name_tv);
				holder.content = (TextView) view
						.findViewById(R.id.msg_content);
				holder.voiceIcon = (ImageView) view
						.findViewById(R.id.voice_iv);
				holder.sendingIcon = (ImageView) view
						.findViewById(R.id.sending_iv);
				holder.voiceLength = (TextView) view
						.findViewById(R.id.voice_length_tv);
				holder.readStatus = (ImageView) view
						.findViewById(R.id.read_status_iv);
				holder.resendButton = (ImageButton) view
						.findViewById(R.id.fail_resend_ib);
				break;
			}
			view.setTag(holder);
		} else {
			// We already created a view for this position
			holder = (ChatViewHolder) view.getTag();
		}

		// 头像点击
		holder.avatar.setOnClickListener(new AvatarClickListener(this, position));

		// 根据时间来设置可见性
		TextView send_time_txt = (TextView) view
				.findViewById(R.id.send_time_txt);
		// The minute is read as the two characters after the first colon. For "12:05", indexOf is
		// 2 and substring(3, 5) gives "05", so the value is 5. A time with no colon and two digits
		// after it throws.
		String time = message.getTime();
		int to = Integer.parseInt(time.substring(time.indexOf(":") + 1,
				time.indexOf(":") + 3));
		// Rows 0, 18, 36 and so on always show the time. Any other row shows it only when its
		// minute is more than 10 past the previous row's minute.
		if (timeAnchor == 18) {
			if (position == 0 || position % 18 == 0) {
				send_time_txt.setText(messages.get(position).getTime());
				send_time_txt.setVisibility(View.VISIBLE);
			} else {
				String time_temp = messages.get(position - 1).getTime();
				int from = Integer.parseInt(time_temp.substring(time_temp
						.indexOf(":") + 1, time_temp.indexOf(":") + 3));
				// Only minutes are compared, with no hours. Previous 05 and current 20 gives 15,
				// which shows this message's time. Previous 50 and current 05 gives -45, which
				// hides it.
				if ((to - from) > 10) {
					send_time_txt.setText(messages.get(position).getTime());
					send_time_txt.setVisibility(View.VISIBLE);
				} else {
					send_time_txt.setVisibility(View.GONE);
				}
			}
		} else {
			// Here rows 0, timeAnchor and timeAnchor plus multiples of 18 always show the time.
			// For example, an anchor of 5 gives rows 0, 5, 23 and 41. Other rows use the same
			// minute-gap test.
			if (position == 0 || position == timeAnchor
					|| (position - timeAnchor) % 18 == 0) {
				send_time_txt.setText(messages.get(position).getTime());
				send_time_txt.setVisibility(View.VISIBLE);
			} else {
				String time_temp = messages.get(position - 1).getTime();
				int from = Integer.parseInt(time_temp.substring(time_temp
						.indexOf(":") + 1, time_temp.indexOf(":") + 3));
				if ((to - from) > 10) {
					send_time_txt.setText(messages.get(position).getTime());
					send_time_txt.setVisibility(View.VISIBLE);
				} else {
					send_time_txt.setVisibility(View.GONE);
				}
			}
		}

		// 绑定数据到赋值给holder的对象
		if (messages.get(position).getTpye().equals("text")) {
			// 绑定文字消息数据
			if (!messages.get(position).issend()) {
				// A received message whose getAll is "true" shows the plain username in grey. Any
				// other value shows the username with the suffix "-->@你" in red.
				if (messages.get(position).getAll().equals("true")) {
					holder.displayName.setText(messages.get(position)
							.getUsername());
					holder.displayName.setTextColor(Color.parseColor("#545454"));
					holder.displayName.setVisibility(View.VISIBLE);
				} else {
					holder.displayName.setText(messages.get(position)
							.getUsername() + "-->@你");
					holder.displayName.setTextColor(Color.RED);
					holder.displayName.setVisibility(View.VISIBLE);
				}
				holder.content.setText(messages.get(position).getContent());
			} else {
				// A sent message with an empty getTo hides the name label. Otherwise the label
				// shows the recipient with "@<--你" in red.
				if (messages.get(position).getTo().equals("")) {
					// 正常消息
					holder.content.setText(messages.get(position).getContent());
					holder.displayName.setVisibility(View.GONE);
				} else {
					// 给单人的发送消息
					holder.displayName.setText(messages.get(position).getTo()
							+ "@<--你");
					holder.displayName.setTextColor(Color.RED);
					holder.displayName.setVisibility(View.VISIBLE);
					holder.content.setText(messages.get(position).getContent());
				}
			}
		} else if (messages.get(position).getTpye().equals("image")) {
			// 绑定图片消息的数据
			if (!messages.get(position).issend()) {
				// 图片接收
				if (messages.get(position).getAll().equals("true")) {
					holder.displayName.setText(messages.get(position)
							.getUsername());
					holder.displayName.setTextColor(Color.parseColor("#545454"));
					holder.displayName.setVisibility(View.VISIBLE);
				} else {
					holder.displayName.setText(messages.get(position)
							.getUsername() + "-->@你");
					holder.displayName.setTextColor(Color.RED);
					holder.displayName.setVisibility(View.VISIBLE);
				}
			} else {
				if (messages.get(position).getTo().equals("")) {
					// 正常图片
					holder.displayName.setVisibility(View.GONE);
				} else {
					// 给单人的发送图片
					holder.displayName.setText(messages.get(position).getTo()
							+ "@<--你");
					holder.displayName.setTextColor(Color.RED);
					holder.displayName.setVisibility(View.VISIBLE);
				}
			}

			if (messages.get(position).issend()) {
				// 图片发送
				String imgurl = activity.getFilesDir().getAbsolutePath()
						+ "/image/" + messages.get(position).getContent();

				// Sent images are read from files/image/<content>. If that file is missing, no
				// bitmap is set on this bind.
				File image_file = new File(imgurl);
				if (image_file.exists()) {
					Bitmap bitmap = loadBitmap(imgurl);
					holder.picture.setImageBitmap(bitmap);
				}
			} else {
				// 图片接收
				imageLoader.displayImage(messages.get(position).getContent(),
						holder.picture);
			}

			// The listener is rebuilt on each bind so its position matches the row the view now
			// shows.
			holder.picture.setOnClickListener(new ImageClickListener(this,
					position));
		} else if (messages.get(position).getTpye().equals("sound")) {
			// 绑定语音消息的数据
			if (!messages.get(position).issend()) {
				// 语音接收
				if (messages.get(position).getAll().equals("true")) {
					holder.displayName.setText(messages.get(position)
							.getUsername());
					holder.displayName.setTextColor(Color.parseColor("#545454"));
					holder.displayName.setVisibility(View.VISIBLE);
				} else {
					holder.displayName.setText(messages.get(position)
							.getUsername() + "-->@你");
					holder.displayName.setTextColor(Color.RED);
					holder.displayName.setVisibility(View.VISIBLE);
				}
			} else {
				// 语音发送
				if (messages.get(position).getTo().equals("")) {
					// 正常语音
					holder.displayName.setVisibility(View.GONE);
				} else {
					// 给单人的发送语音
					holder.displayName.setText(messages.get(position).getTo()
							+ "@<--你");
					holder.displayName.setTextColor(Color.RED);
					holder.displayName.setVisibility(View.VISIBLE);
				}
			}

			// Only sound rows reach this point. Their holder.content, the msg_content view, is
			// what takes the voice click.
			switch (message.getTpye()) {
			case "sound":
				setVoiceClickListener(message, holder, position);
				break;

			}
		}
		return view;
	}
}
