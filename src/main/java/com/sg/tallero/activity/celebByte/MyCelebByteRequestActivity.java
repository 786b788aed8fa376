/*
 * Lists the current user's celebyte requests, fetched page by page from the API and appended to a
 * single list that backs a RecyclerView adapter. Binding the last row asks for the next page. The
 * isLoading and isLastPage flags stop duplicate fetches and stop paging once the reported page
 * count is reached. Every row shows the sender, the reason, a status label and a request date.
 * Only accepted rows (status 1) open their post, and no row offers accept or reject actions.
 */
package com.sg.tallero.activity.celebByte;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.sg.tallero.R;
import com.sg.tallero.activity.postLanding.LandingActivity;
import com.sg.tallero.apiConnections.ApiCallBack;
import com.sg.tallero.apiConnections.ApiResponseErrorCallback;
import com.sg.tallero.baseClasses.BaseActivity;
import com.sg.tallero.baseClasses.BaseResponseModel;
import com.sg.tallero.constants.ApiConstants;
import com.sg.tallero.models.CelebMessagesModel;
import com.sg.tallero.models.CelebyteRequestModel;
import com.sg.tallero.utils.Utils;

import java.util.ArrayList;

/**
 * Its only request uses code 331, so getApiResponse and getApiError handle page fetches alone.
 */
public class MyCelebByteRequestActivity extends BaseActivity implements ApiResponseErrorCallback {

    /**
     * Shared by reference with the adapter. New pages are appended here and then announced with
     * notifyDataSetChanged.
     */
    private ArrayList<CelebyteRequestModel> mcelebyteArrayList;
    private CelebyteMessageViewAdapter mCelebyteMessageAdapter;
    private RecyclerView myMessageRv;
    private TextView no_Data_Found;
    private LinearLayoutManager layoutManager;
    private ImageView button_back;
    /**
     * Static and separate from the pageNo of CelebByteRequestedActivity. It is shared by every
     * instance of this class, hence the reset in initUi.
     */
    private static int pageNo = 1;
    /**
     * Set only from a non-empty page whose number equals the response's page total.
     */
    private boolean isLastPage = false;
    /**
     * Guards against a second request while a page is pending, and is cleared by either callback.
     */
    private boolean isLoading = false;

    @Override
    protected void initUi() {
        myMessageRv = findViewById(R.id.my_celebyte_messages_rv);
        no_Data_Found = findViewById(R.id.no_data_found);
        button_back = findViewById(R.id.button_back);
        button_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Created before the adapter, which keeps a reference to this same list.
        mcelebyteArrayList = new ArrayList<>();
        layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        myMessageRv.setLayoutManager(layoutManager);
        mCelebyteMessageAdapter = new CelebyteMessageViewAdapter(this, mcelebyteArrayList);
        myMessageRv.setAdapter(mCelebyteMessageAdapter);
        myMessageRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        // Resets the static counter so that each new screen starts from page 1.
        pageNo=1;
        getCelebyteRequest(pageNo);

    }

    /**
     * Asynchronous. The result reaches getApiResponse or getApiError with code 331.
     */
    private void getCelebyteRequest(int pgNo) {
        ApiConstants.API_INTERFACE.getMyCelebyteMessage(pgNo).
                enqueue(new ApiCallBack<>(this, this, 331,true));

    }


    /**
     * Inner class, so binding can read and update the activity's paging fields and call its
     * getString and startActivity.
     */
    public class CelebyteMessageViewAdapter extends RecyclerView.Adapter<CelebyteMessageViewAdapter.CelebyteMessageViewHolder> {

        private Context mContext;
        private ArrayList<CelebyteRequestModel> mArrayList;

        public CelebyteMessageViewAdapter(Context context, ArrayList<CelebyteRequestModel> arrayList) {
            this.mContext = context;
            this.mArrayList = arrayList;
        }

        @NonNull
        @Override
        public CelebyteMessageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_celebyte_msg, parent, false);
            return new CelebyteMessageViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull CelebyteMessageViewHolder holder, int position) {
            // A null entry skips all view updates but still takes part in the last-row paging
            // check.
            CelebyteRequestModel celebyteRequestModel = mArrayList.get(position);
            if (celebyteRequestModel != null) {
                // A request without reason or subscriber clears what a recycled holder showed.
                if (celebyteRequestModel.reason != null) {
                    holder.tvMessage.setText(celebyteRequestModel.reason);
                } else holder.tvMessage.setText(null);
                if (celebyteRequestModel.subscriber!=null){
                    holder.tv_sender_name.setText(celebyteRequestModel.subscriber.name);
                    Glide.with(mContext).load(celebyteRequestModel.subscriber.profile)
                            .placeholder(ContextCompat.getDrawable(mContext, R.mipmap.ic_launcher_round))
                            .into(holder.img_sender);
                } else {
                    holder.tv_sender_name.setText(null);
                    Glide.with(mContext).load(R.mipmap.ic_launcher_round).into(holder.img_sender);
                }

                // Statuses 0 to 3 each set a text, a colour and the play icon's visibility. Other
                // values leave a recycled holder's previous state.
                if (celebyteRequestModel.status == 0) {
                    holder.video_status.setText(getString(R.string.pending));
                    holder.video_status.setTextColor(ContextCompat.getColor(mContext, R.color.black));
                    holder.imgPlay.setVisibility(View.GONE);
                } else if (celebyteRequestModel.status == 1) {
                    holder.video_status.setText(getString(R.string.accepted));
                    holder.video_status.setTextColor(ContextCompat.getColor(mContext, R.color.green_medal));
                    holder.imgPlay.setVisibility(View.VISIBLE);
                } else if (celebyteRequestModel.status == 2) {
                    holder.video_status.setText(getString(R.string.rejected));
                    holder.video_status.setTextColor(ContextCompat.getColor(mContext, R.color.inactive_color));
                    holder.imgPlay.setVisibility(View.GONE);
                } else if (celebyteRequestModel.status == 3) {
                    holder.video_status.setText(getString(R.string.expired));
                    holder.video_status.setTextColor(ContextCompat.getColor(mContext, R.color.inactive_color));
                    holder.imgPlay.setVisibility(View.GONE);
                }
                // When reqDate is null, the label is not touched and can show text from an earlier
                // bind.
                if (celebyteRequestModel.reqDate != null)
                    holder.tvRequestFor.setText(String.format("%s: %s"
                            , getString(R.string.request_for), Utils.getUiDateFormat(celebyteRequestModel.reqDate)));
                // The listener is set for every row but acts only when the status is 1 at tap
                // time, passing celebytepost on to LandingActivity.
                holder.imgPlay.setOnClickListener(v -> {
                    if(celebyteRequestModel.status==1) {
                        Intent intent = new Intent(mContext, LandingActivity.class);
                        intent.putExtra("POST_MODEL", celebyteRequestModel.celebytepost);
                        startActivity(intent);
                    }
                });
            }

            // Reaching the last row asks for the next page, unless one is still on its way. pageNo
            // is incremented first, so the response compares against the page just requested.
            if (position == getItemCount() - 1) {
                if (!isLastPage && !isLoading) {
                    isLoading = true;
                    getCelebyteRequest(++pageNo);
                }
            }
        }

        @Override
        public int getItemCount() {
            return mArrayList.size();
        }

        /**
         * Holds only the views this screen fills. The row layout is the same item_celebyte_msg
         * that the requested screen uses.
         */
        public class CelebyteMessageViewHolder extends RecyclerView.ViewHolder {

            TextView tvMessage;
            TextView video_status;
            TextView tvRequestFor;
            ImageView imgPlay;
            ImageView img_sender;
            TextView tv_sender_name;

            public CelebyteMessageViewHolder(@NonNull View itemView) {
                super(itemView);

                tvMessage = itemView.findViewById(R.id.tv_message);
                video_status = itemView.findViewById(R.id.status_msg);
                tvRequestFor = itemView.findViewById(R.id.tv_request_for);
                imgPlay = itemView.findViewById(R.id.celebyte_play);
                img_sender = itemView.findViewById(R.id.img_sender);
                tv_sender_name = itemView.findViewById(R.id.tv_sender_name);
            }
        }
    }

    @Override
    public void getApiResponse(Object response, int requestCode) {
        if (requestCode == 331) {
            // An unchecked cast that depends on code 331 always answering with a page of request
            // models.
            BaseResponseModel<CelebMessagesModel> celebMessagesModel = (BaseResponseModel<CelebMessagesModel>) response;
            // Cleared first, so neither an empty page nor an error status keeps further fetches
            // blocked.
            isLoading = false;
            if (celebMessagesModel.status == 1) {
                if (celebMessagesModel.data.requestModels.size() > 0) {
                    // For example, with pages = 2, loading page 2 sets isLastPage and stops
                    // further fetches. An empty page leaves the flag as it was, and shows the
                    // no-data label only over an empty list.
                    isLastPage = pageNo == celebMessagesModel.data.pages;
                    no_Data_Found.setVisibility(View.GONE);
                    // Appends after the rows already loaded, so pages appear in the order they
                    // arrive.
                    mcelebyteArrayList.addAll(celebMessagesModel.data.requestModels);
                    // A full rebind can bind the new last row and start the next fetch while
                    // isLastPage is false and no page is on its way.
                    mCelebyteMessageAdapter.notifyDataSetChanged();
                } else if (mcelebyteArrayList.isEmpty())
                    no_Data_Found.setVisibility(View.VISIBLE);
            } else {
                showToast(celebMessagesModel.errorMsg);
                if (mcelebyteArrayList.isEmpty()) no_Data_Found.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void getApiError(Throwable t, int requestCode) {
        // A failed page steps pageNo back, so the next bind of the last row asks for it again.
        // The no-data label shows only over an empty list.
        showToast(t.getMessage());
        // Any failure unblocks paging. Stepping pageNo back makes the failed page the next one
        // requested, and page 1 is never stepped below.
        isLoading = false;
        if (pageNo > 1) pageNo--;
        if (mcelebyteArrayList.isEmpty()) no_Data_Found.setVisibility(View.VISIBLE);
    }

    @Override
    protected int getLayoutById() {
        return R.layout.mycelebytemessage;
    }

}
