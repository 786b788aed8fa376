/*
 * Binds each VideoCallModel in the caller's list to a row and forwards button taps to
 * VideoRequestCallback together with the row's position at tap time. The viewer's role is read
 * once from preferences when the adapter is built. That flag, together with each request's status,
 * decides which buttons show and what the start button says. Rows are recycled, so every
 * visibility and label is set on each bind rather than only in the case where it applies.
 */
package com.sg.tallero.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.sg.tallero.R;
import com.sg.tallero.callbacks.VideoRequestCallback;
import com.sg.tallero.models.VideoCallModel;
import com.sg.tallero.utils.MySharedPreference;
import com.sg.tallero.utils.Utils;

import java.util.ArrayList;

/**
 * Video call requests, for the celebrity who receives them and for the fan who made them. Each
 * row shows the request and only the button its status allows the viewer: the celebrity accepts
 * or rejects a pending request and starts a scheduled one; the fan joins a started one. Start and
 * join both go to onVideoStart, since each screen knows which call its role makes.
 */
public class VideoRequestAdapter extends RecyclerView.Adapter<VideoRequestAdapter.ViewHolder> {

    private Context mContext;
    private ArrayList<VideoCallModel> mVideoCallModels;
    private VideoRequestCallback mCallback;
    /**
     * Fixed at construction, so a role change saved later applies only to a new adapter.
     */
    private boolean mIsCelebrity;

    public VideoRequestAdapter(Context context, ArrayList<VideoCallModel> videoCallModels, VideoRequestCallback callback) {
        // Keeps the caller's list rather than a copy, so the caller appends pages to it and
        // notifies the adapter.
        this.mContext = context;
        this.mVideoCallModels = videoCallModels;
        this.mCallback = callback;
        // getStringData must return non-null here, or equalsIgnoreCase throws; the match ignores
        // case, so "celebrity" also counts.
        this.mIsCelebrity = MySharedPreference.getInstance().getStringData("USER_ROLE").equalsIgnoreCase("CELEBRITY");
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_video_request, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        VideoCallModel videoCallModel = mVideoCallModels.get(position);

        // Without a subscriber, neither the name nor the picture is set on this bind.
        if (videoCallModel.subscriber != null) {
            holder.tvName.setText(videoCallModel.subscriber.name);
            // The round launcher icon shows until the profile picture loads.
            Glide.with(mContext).load(videoCallModel.subscriber.profile)
                    .placeholder(ContextCompat.getDrawable(mContext, R.mipmap.ic_launcher_round))
                    .into(holder.imgSubscriber);
        }
        // Uses the day and duration as the server sent them: with day "Monday" and duration "15",
        // the row reads "<request_for text>: Monday, 15".
        holder.tvRequestFor.setText(String.format("%s: %s, %s", mContext.getString(R.string.request_for),
                videoCallModel.day, videoCallModel.duration));
        holder.tvReason.setText(videoCallModel.reason);

        // The date is set only once the celebrity has scheduled the call.
        if (videoCallModel.callScheduleDate != null) {
            // Utils.getGoLiveDateFormat turns the stored schedule date into the text that is
            // shown.
            holder.tvScheduleDate.setText(String.format("%s: %s", mContext.getString(R.string.video_call_scheduled_for),
                    Utils.getGoLiveDateFormat(videoCallModel.callScheduleDate)));
            holder.tvScheduleDate.setVisibility(View.VISIBLE);
        } else {
            holder.tvScheduleDate.setVisibility(View.GONE);
        }
        holder.tvStatus.setText(getStatusText(videoCallModel.status));

        // Statuses as getStatusText labels them: 0 pending, 1 scheduled, 2 rejected, 3 started, 4
        // ended.
        boolean pending = videoCallModel.status == 0;
        // A celebrity who left a started call without ending it can start it again, so it can
        // still be ended.
        boolean canStart = mIsCelebrity ? videoCallModel.status == 1 || videoCallModel.status == 3
                : videoCallModel.status == 3;
        // Traced: a celebrity sees accept and reject at 0 and start at 1 or 3. A fan sees only
        // join, and only at 3. At 2 or 4, neither role sees any button.
        holder.btnAccept.setVisibility(mIsCelebrity && pending ? View.VISIBLE : View.GONE);
        holder.btnReject.setVisibility(mIsCelebrity && pending ? View.VISIBLE : View.GONE);
        holder.btnStart.setVisibility(canStart ? View.VISIBLE : View.GONE);
        // Set on every bind, since one button serves as start for a celebrity and as join for a
        // fan.
        holder.btnStart.setText(mIsCelebrity ? R.string.video_call_start : R.string.video_call_join);

        // getBindingAdapterPosition is read at tap time, so it stays correct after rows above are
        // inserted or removed; it is NO_POSITION (-1) while the row is being removed. The model
        // passed is the one captured at bind.
        holder.btnAccept.setOnClickListener(v -> mCallback.onRequestAccept(holder.getBindingAdapterPosition(), videoCallModel));
        holder.btnReject.setOnClickListener(v -> mCallback.onRequestReject(holder.getBindingAdapterPosition(), videoCallModel));
        holder.btnStart.setOnClickListener(v -> mCallback.onVideoStart(holder.getBindingAdapterPosition(), videoCallModel));
    }

    /**
     * Any value outside 0 to 3, including negatives, falls to the default and reads as ended.
     */
    private String getStatusText(int status) {
        switch (status) {
            case 0:
                return mContext.getString(R.string.pending);
            case 1:
                return mContext.getString(R.string.video_call_scheduled);
            case 2:
                return mContext.getString(R.string.rejected);
            case 3:
                return mContext.getString(R.string.video_call_started);
            default: // 4
                return mContext.getString(R.string.video_call_ended);
        }
    }

    @Override
    public int getItemCount() {
        // Reads the caller's list directly, so the count is whatever that list holds when
        // RecyclerView asks.
        return mVideoCallModels.size();
    }

    /**
     * Looks up the row's views once, when the holder is created, so each bind reuses them instead
     * of searching the view tree.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        private ImageView imgSubscriber;
        private TextView tvName, tvStatus, tvRequestFor, tvReason, tvScheduleDate;
        private Button btnAccept, btnReject, btnStart;

        public ViewHolder(View itemView) {
            super(itemView);
            imgSubscriber = itemView.findViewById(R.id.img_subscriber);
            tvName = itemView.findViewById(R.id.tv_name);
            tvStatus = itemView.findViewById(R.id.tv_status);
            tvRequestFor = itemView.findViewById(R.id.tv_request_for);
            tvReason = itemView.findViewById(R.id.tv_reason);
            tvScheduleDate = itemView.findViewById(R.id.tv_schedule_date);
            btnAccept = itemView.findViewById(R.id.btn_accept);
            btnReject = itemView.findViewById(R.id.btn_reject);
            btnStart = itemView.findViewById(R.id.btn_start);
        }
    }
}
