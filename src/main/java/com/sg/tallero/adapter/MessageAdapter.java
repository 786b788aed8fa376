/*
 * Renders a chat list in which each Message selects one of three row layouts through its type.
 * Messages whose chat model type is "askMe", "icon" or "link" are drawn as an image loaded with
 * Glide, and all other messages show plain text. getItemViewType passes the message's type to
 * onCreateViewHolder, which inflates the matching layout, and onBindViewHolder then fills the row
 * through the ViewHolder setters. Username colours come from an integer array resource that the
 * constructor reads once and every row shares.
 */
package com.sg.tallero.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.sg.tallero.R;
import com.sg.tallero.models.Message;

import java.util.List;

public class MessageAdapter extends RecyclerView.Adapter<MessageAdapter.ViewHolder> {
  
  private List<Message> mMessages;
  private int[] mUsernameColors;
  private Context mContext;
  String TAG = "MessageAdapter";
  
  public MessageAdapter(Context context, List<Message> messages) {
    mContext = context;
    mMessages = messages;
    // The length of this array is the modulus used in getUsernameColor, so the array must hold at
    // least one colour.
    mUsernameColors = context.getResources().getIntArray(R.array.username_colors);
  }
  
  @Override
  public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    int layout = -1;
    // view types: 0 = message, 1 = log, 2 = action
    switch (viewType) {
      case 0:
        layout = R.layout.item_message;
        break;
      case 1:
        layout = R.layout.item_log;
        break;
      case 2:
        layout = R.layout.item_action;
        break;
    }
    View v = LayoutInflater.from(parent.getContext())
      .inflate(layout, parent, false);
    return new ViewHolder(v);
  }
  
  @Override
  public void onBindViewHolder(ViewHolder viewHolder, int position) {
    Message message = mMessages.get(position);
    viewHolder.setUsername(message.getUsername());
    // The label is written on every bind, even as an empty string, so a recycled row loses its old
    // text. "askMe" shows the asked_for string and "icon" shows the sent string; any other type,
    // or no chat model, shows nothing. Type matching ignores case.
    if (message.getGoLiveChatModel() != null && message.getGoLiveChatModel().type.equalsIgnoreCase("askMe"))
    viewHolder.setMessageTypeText(mContext.getString(R.string.asked_for));
    else if (message.getGoLiveChatModel() != null && message.getGoLiveChatModel().type.equalsIgnoreCase("icon"))
    viewHolder.setMessageTypeText(mContext.getString(R.string.sent));
    else
    viewHolder.setMessageTypeText("");
    // The three image types go to setSticker, which shows the image and hides the text view. Every
    // other message goes to setMessage, which does the reverse, so a recycled row does not keep
    // the other kind of content.
    if (message.getGoLiveChatModel() != null && (message.getGoLiveChatModel().type.equalsIgnoreCase("link") || message.getGoLiveChatModel().type.equalsIgnoreCase("icon") || message.getGoLiveChatModel().type.equalsIgnoreCase("askMe")))
    viewHolder.setSticker(message);
    else
    viewHolder.setMessage(message.getMessage());
  }
  
  @Override
  public int getItemCount() {
    return mMessages.size();
  }
  
  @Override
  public int getItemViewType(int position) {
    Message message = mMessages.get(position);
    // The returned value becomes the viewType that onCreateViewHolder receives, so it must be 0, 1
    // or 2.
    return message.getType();
  }
  
  public class ViewHolder extends RecyclerView.ViewHolder {
    private TextView mUsernameView;
    private TextView mMessageView;
    private TextView tvMessageType;
    private TextView tvMessageCaption;
    private ImageView mStickerImg;
    
    public ViewHolder(View itemView) {
      super(itemView);
      // All five views are looked up in every layout, and findViewById yields null for an ID the
      // inflated layout lacks. That is why each setter below checks its view first and returns
      // early.
      mUsernameView = itemView.findViewById(R.id.username);
      tvMessageType = itemView.findViewById(R.id.tv_message_type);
      tvMessageCaption = itemView.findViewById(R.id.tv_sticker_name);
      mMessageView = itemView.findViewById(R.id.message);
      mStickerImg = itemView.findViewById(R.id.img_sticker);
    }
    
    public void setUsername(String username) {
      if (null == mUsernameView) return;
      mUsernameView.setText(username);
      mUsernameView.setTextColor(getUsernameColor(username));
    }
    
    public void setMessageTypeText(String messageTypeText) {
      if (null == tvMessageType) return;
      tvMessageType.setText(messageTypeText);
    }
    
    public void setMessage(String message) {
      if (null == mMessageView) return;
      mMessageView.setText(message);
      mMessageView.setVisibility(View.VISIBLE);
      if (mStickerImg != null) {
        mStickerImg.setVisibility(View.GONE);
        // Both sticker views are hidden together whenever the image view exists, so a row recycled
        // from a sticker message shows only text.
        tvMessageCaption.setVisibility(View.GONE);
        }
      }
      
      public void setSticker(Message messageData) {
        String message = messageData.getMessage();
        String messageType = messageData.getGoLiveChatModel().type;
        if (null == mStickerImg) return;
        // The message text is used as the image source here.
        Glide.with(mContext).load(message).into(mStickerImg);
        mStickerImg.setVisibility(View.VISIBLE);
        float density = mContext.getResources().getDisplayMetrics().density;
        if (messageType.equalsIgnoreCase("icon") || messageType.equalsIgnoreCase("askMe")) {
          // Icon and askMe images are 90 dp square, which is 180 by 180 pixels at a density of
          // 2.0. Link images below use 40 dp, or 80 pixels at the same density.
          int sizeInPixels = (int) (90 * density);
          LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(sizeInPixels, sizeInPixels);
          mStickerImg.setLayoutParams(params);
          // The caption shows only for askMe messages that have a non-null caption. In every other
          // case it is hidden, so a recycled row drops an earlier caption.
          if (messageType.equalsIgnoreCase("askMe") && messageData.getGoLiveChatModel().messageCaption != null) {
            tvMessageCaption.setVisibility(View.VISIBLE);
            tvMessageCaption.setText(messageData.getGoLiveChatModel().messageCaption);
          }else {
            tvMessageCaption.setVisibility(View.GONE);
          }
        } else {
          int sizeInPixels = (int) (40 * density);
          LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(sizeInPixels, sizeInPixels);
          mStickerImg.setLayoutParams(params);
          tvMessageCaption.setVisibility(View.GONE);
        }
        if (mMessageView != null) {
          mMessageView.setVisibility(View.GONE);
        }
      }
      
      private int getUsernameColor(String username) {
        // Shifting left by 5 and subtracting the hash multiplies it by 31, so this is a rolling
        // hash over the characters, seeded with 7. For "a" it gives 97 + 7 * 31 = 314, and with
        // five colours 314 % 5 picks index 4. An empty name keeps the value 7, and the same name
        // always gets the same colour.
        int hash = 7;
        for (int i = 0, len = username.length(); i < len; i++) {
          hash = username.codePointAt(i) + (hash << 5) - hash;
        }
        // The remainder lies strictly between minus the length and the length. Its absolute value
        // is therefore always a valid index, even when the hash has overflowed to a negative
        // number.
        int index = Math.abs(hash % mUsernameColors.length);
        return mUsernameColors[index];
      }
    }
    
  }
