/*
 * Shows the user's conversations in a RecyclerView, one row per conversation with avatar, name,
 * last message, date and unread count. onChange replaces the whole list with the conversations
 * that are not archived and have a last message, then refreshes every row. The list is null until
 * the first onChange, so that call must come before the RecyclerView asks for the item count.
 * Clicks and long clicks on a row pass the position and conversation to listeners, if any are set.
 */
package com.soldalor.app.ui.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnLongClick;

import com.makeramen.roundedimageview.RoundedImageView;
import com.soldalor.app.R;
import com.soldalor.app.SoldalorApp;
import com.soldalor.app.data.dao.MessageCollection;
import com.soldalor.app.data.models.Conversation;
import com.soldalor.app.utils.DateUtils;

import io.realm.Realm;
import io.realm.RealmObject;

import java.util.ArrayList;
import java.util.List;

public class ConversationListAdapter extends RecyclerView.Adapter<ConversationListAdapter.ConversationVH> {

	private OnItemClickListener<RealmObject> onItemClickListener;
	private OnItemLongClickListener<RealmObject> onItemLongClickListener;
	private MessageCollection messageCollection;
	private List<Conversation> conversationList;

	public ConversationListAdapter() {
		// The message collection is created once over the default Realm instance and queried for
		// every row that is bound.
		messageCollection = SoldalorApp.getDaoRepository().provideMessageCollection(Realm.getDefaultInstance());
	}

	@Override public ConversationVH onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(parent.getContext())
								  .inflate(R.layout.item_conversation, parent, false);
		return new ConversationVH(view);
	}

	@Override public void onBindViewHolder(ConversationVH holder, int position) {
		holder.bindView(conversationList.get(position));
	}

	@Override public int getItemCount() {
		return conversationList.size();
	}

	/**
	 * Example: out of 5 conversations, one archived and one with an empty last message, 3 are
	 * shown, while the unfiltered count of 5 is set as the conversations property of the Mixpanel
	 * people profile.
	 */
	public void onChange(List<Conversation> conversations) {
		List<Conversation> withMessages = new ArrayList<>();
		for (Conversation c : conversations) {
			if (!c.isArchived() && !isEmpty(c.getLastMessage())) withMessages.add(c);
		}

		this.conversationList = withMessages;
		notifyDataSetChanged();

		SoldalorApp.getMixPanel().getPeople().set("conversations", conversations.size());
	}

	private boolean isEmpty(String txt) {
		return txt == null || txt.isEmpty();
	}

	public void setOnItemClickListener(OnItemClickListener<RealmObject> onItemClickListener) {
		this.onItemClickListener = onItemClickListener;
	}

	public void setOnItemLongClickListener(
			OnItemLongClickListener<RealmObject> onItemLongClickListener) {
		this.onItemLongClickListener = onItemLongClickListener;
	}

	class ConversationVH extends RecyclerView.ViewHolder {

		@BindView(R.id.ivPreview)
		RoundedImageView image;
		@BindView(R.id.tvName)
		TextView name;
		@BindView(R.id.tv_message)
		TextView message;
		@BindView(R.id.tvDate)
		TextView date;
		@BindView(R.id.tv_unread_count)
		TextView unreadMessageCount;
		/**
		 * The conversation most recently bound to this row, handed to the listeners on click.
		 */
		private Conversation conversation;

		ConversationVH(View itemView) {
			super(itemView);
			ButterKnife.bind(this, itemView);
		}

		void bindView(Conversation conversation) {
			this.conversation = conversation;
			SoldalorApp.getPicasso().load(conversation.getImageURL()).fit()
					 .error(R.drawable.default_avatar)
								   .placeholder(R.drawable.default_avatar)
								   .into(image);
			this.name.setText(conversation.getName());
			this.message.setText(conversation.getLastMessage());
			// A last-message date of 0 means none is stored, so the creation time is shown
			// instead.
			this.date.setText(DateUtils.format(conversation.getLastMessageDate() == 0 ? conversation
					.getCreatedAt() : conversation.getLastMessageDate()));
			Long totalUnreadMessages = messageCollection.getTotalUnreadMessagesForConversation(conversation);

			this.unreadMessageCount.setText(String.valueOf(totalUnreadMessages));
			// INVISIBLE rather than GONE keeps the badge's space in the layout when there are no
			// unread messages.
			this.unreadMessageCount.setVisibility(totalUnreadMessages == 0 ? View.INVISIBLE : View.VISIBLE);
		}

		@OnClick(R.id.container)
		void onContainerClick(View v) {
			if (onItemClickListener != null) {
				// getAdapterPosition can be NO_POSITION (-1) while the row is being removed or
				// before it is laid out.
				onItemClickListener.onItemClick(getAdapterPosition(), conversation);
			}
		}

		@OnLongClick(R.id.container)
		boolean onContainerLongClick(View v) {
			if (onItemLongClickListener != null) {
				onItemLongClickListener.onItemLongClick(getAdapterPosition(), conversation);
				// Returning true marks the long press as handled, so no click follows it; false
				// leaves the press to normal handling.
				return true;
			} else {
				return false;
			}

		}
	}

	/**
	 * Returns the filtered list itself, not a copy, or null before the first onChange.
	 */
	public List<Conversation> getConversationList() {
		return conversationList;
	}
}
