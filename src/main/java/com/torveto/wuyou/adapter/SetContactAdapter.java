/*
 * Lists SetContact entries with name, relation and a default mark, and lets each row edit or
 * delete its contact. getView binds the texts and attaches position-carrying listeners, which call
 * back into deleteContact and editContact here. Deleting goes through a FamilyDeleteRequest and
 * then posts message 0 to the handler passed in by the owner. Editing opens AddContactActivity
 * with the contact attached.
 */
package com.torveto.wuyou.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.torveto.wuyou.R;
import com.torveto.wuyou.activity.AddContactActivity;
import com.torveto.wuyou.api.FamilyDeleteRequest;
import com.torveto.wuyou.model.SetContact;
import com.torveto.wuyou.util.ImageHelper;

import java.util.List;

public class SetContactAdapter extends BaseAdapter
{
	private List<SetContact>	contacts;
	private LayoutInflater		inflater;
	private Context				context;
	private ImageHelper			imageLoader;
	private FamilyDeleteRequest			contactManager;
	private Handler handler;

	/**
	 * The owner supplies the handler and decides what message 0 does after a delete.
	 */
	public SetContactAdapter(Context context, List<SetContact> contacts,Handler handler)
	{
		this.context = context;
		this.contacts = contacts;
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		imageLoader = new ImageHelper(context);
		contactManager = new FamilyDeleteRequest(context);
		this.handler=handler;
	}

	/**
	 * Sends the contact's id, not its position, to the delete request and then posts message 0;
	 * this method leaves the contacts list as it is.
	 */
	final void deleteContact(int position)
	{
		contactManager.deleteFamily(contacts.get(position).getId());
		handler.sendEmptyMessage(0);
	}

	/**
	 * Opens AddContactActivity with extra "sign" set to 1 and the whole contact serialized under
	 * "setContact", so the target must read those same keys.
	 */
	final void editContact(int position)
	{
		Intent intent = new Intent(context, AddContactActivity.class);
		intent.putExtra("sign", 1);
		Bundle bundle=new Bundle();
		bundle.putSerializable("setContact",contacts.get(position));
		intent.putExtras(bundle);
		// context must be able to start an activity; an Activity context does so directly.
		context.startActivity(intent);
	}

	@Override
	public int getCount()
	{
		return contacts.size();
	}

	@Override
	public Object getItem(int position)
	{
		return contacts.get(position);
	}

	@Override
	public long getItemId(int position)
	{
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent)
	{
		SetContactViewHolder holder;
		if (convertView == null)
		{
			convertView = inflater.inflate(R.layout.item_list_set_contact, null);
			holder = new SetContactViewHolder();
			holder.nameView = (TextView) convertView
					.findViewById(R.id.tv_setcontact_item_name);
			holder.relationView = (TextView) convertView
					.findViewById(R.id.tv_setcontact_item_relation);
			holder.headImage = (ImageView) convertView
					.findViewById(R.id.iv_setcontact_item_head);
			holder.editImage = (ImageView) convertView
					.findViewById(R.id.iv_setcontact_item_edit);
			holder.deleteImage = (ImageView) convertView
					.findViewById(R.id.iv_setcontact_item_del);
			holder.defaultMark=(TextView) convertView.findViewById(R.id.tv_setcontact_item_righ);
			convertView.setTag(holder);
		}
		else
		{
			holder = (SetContactViewHolder) convertView.getTag();
		}
		// The mark is hidden again for a contact that is not the default, as the row may be
		// recycled.
		if (contacts.get(position).getDefau()==1)
		{
			holder.defaultMark.setVisibility(View.VISIBLE);
		}
		else
		{
			holder.defaultMark.setVisibility(View.GONE);
		}
		holder.nameView.setText(contacts.get(position).getName());
		holder.relationView.setText(contacts.get(position).getRelation());
		// New listeners on each bind carry the current position, so a reused row acts on the
		// contact it now shows.
		holder.editImage.setOnClickListener(new EditContactListener(this, position));
		holder.deleteImage.setOnClickListener(new DeleteContactListener(this,
				position));

		return convertView;
	}

}
