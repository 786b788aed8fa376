/*
 * Lists the celebyte requests the API returns page by page, appending each page to one list that
 * backs a RecyclerView adapter. Binding the last row requests the next page, and the isLoading and
 * isLastPage flags gate that request. Responses arrive in getApiResponse or getApiError, told
 * apart by request code: 331 for a page and 339 for a rejection. When the stored USER_ROLE is
 * CELEBRITY, pending rows show accept and reject controls. Accept opens the camera screen with the
 * request id, and a successful reject marks the tapped row as status 2.
 */
package com.sg.tallero.activity.celebByte;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.sg.tallero.R;
import com.sg.tallero.activity.camera.CameraActivity;
import com.sg.tallero.activity.postLanding.LandingActivity;
import com.sg.tallero.apiConnections.ApiCallBack;
import com.sg.tallero.apiConnections.ApiResponseErrorCallback;
import com.sg.tallero.baseClasses.BaseActivity;
import com.sg.tallero.baseClasses.BaseResponseModel;
import com.sg.tallero.constants.ApiConstants;
import com.sg.tallero.models.CelebMessagesModel;
import com.sg.tallero.models.CelebyteRequestModel;
import com.sg.tallero.utils.MySharedPreference;
import com.sg.tallero.utils.Utils;

import java.util.ArrayList;

/**
 * Each ApiCallBack here gets this activity twice plus a request code, and the code is how
 * getApiResponse and getApiError tell a page fetch from a rejection.
 */
public class CelebByteRequestedActivity extends BaseActivity implements ApiResponseErrorCallback {

    /**
     * The adapter holds this same list instance, so each addAll here must be followed by a notify
     * call for new rows to appear.
     */
    private ArrayList<CelebyteRequestModel> mcelebyteArrayList;
    private CelebyteMessageViewAdapter mCelebyteMessageAdapter;
    private RecyclerView myMessageRv;
    private TextView no_Data_Found;
    private LinearLayoutManager layoutManager;
    private ImageView button_back;
    /**
     * The number of the page last requested. It is static, so all instances of this activity share
     * it, which is why initUi sets it back to 1 before the first fetch.
     */
    private static int pageNo = 1;
    /**
     * Becomes true once a non-empty page arrives whose number equals the total page count the
     * response reports. After that, binding the last row fetches nothing.
     */
    private boolean isLastPage = false;
    /**
     * True from the moment a next page is requested until its response or error arrives. It keeps
     * repeated binds of the last row from sending the same request twice.
     */
    private boolean isLoading = false;
    /**
     * The adapter position of the row whose reject was tapped most recently. The 339 response
     * changes the status of that row.
     */
    int rejectedPosition = 0;

    @Override
    protected void initUi() {
        myMessageRv = findViewById(R.id.my_celebyte_messages_rv);
        no_Data_Found = findViewById(R.id.no_data_found);
        button_back = findViewById(R.id.button_back);
        button_back.setOnClickListener(view -> finish());
        // The list is created before the adapter so that both share one instance.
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
        // Without this reset, the static pageNo left by an earlier instance would be the first
        // page asked for.
        pageNo=1;
        getCelebyteRequest(pageNo);

    }
    /**
     * Only enqueues the call. The page comes back later in getApiResponse under code 331, or in
     * getApiError if it fails.
     */
    private void getCelebyteRequest(int pgNo) {
        ApiConstants.API_INTERFACE.getMyCelebyteMessage(pgNo).
                enqueue(new ApiCallBack<>(this, this, 331,true));

    }
    /**
     * Inner, non-static class, so binding can reach the activity's paging fields,
     * rejectedPosition, getString and startActivity.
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
            // A null entry binds nothing, but the paging check below still runs for it.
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

                // Only statuses 0 to 3 are mapped. Any other value leaves the status text, its
                // colour and the play icon as the recycled holder last had them.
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
                // With no reqDate, the request-for label is not set and keeps its earlier text.
                if (celebyteRequestModel.reqDate != null)
                    holder.tvRequestFor.setText(String.format("%s: %s"
                            , getString(R.string.request_for), Utils.getUiDateFormat(celebyteRequestModel.reqDate)));
                // The status is read when the tap happens, not at bind time. A row changed to 2
                // after a rejection no longer opens the post.
                holder.imgPlay.setOnClickListener(v -> {
                   if(celebyteRequestModel.status==1) {
                       Intent intent = new Intent(mContext, LandingActivity.class);
                       intent.putExtra("POST_MODEL", celebyteRequestModel.celebytepost);
                       startActivity(intent);
                   }
                });
                // Both conditions must hold. A non-celebrity sees only the status text, even on
                // pending rows.
                if (MySharedPreference.getInstance().getStringData("USER_ROLE")
                        .equalsIgnoreCase("CELEBRITY") && celebyteRequestModel.status==0) {
                    holder.ll_action.setVisibility(View.VISIBLE);
                    holder.view_line.setVisibility(View.VISIBLE);
                    holder.video_status.setVisibility(View.GONE);
                    // finish() closes this list right after the camera screen starts, so returning
                    // from the camera does not land back on it.
                    holder.tv_accept.setOnClickListener(view -> {
                        Intent intent = new Intent(mContext, CameraActivity.class);
                        intent.putExtra("CELEBYTE_ID", celebyteRequestModel._id);
                        startActivity(intent);
                        finish();
                    });
                    holder.tv_reject.setOnClickListener(view -> {
                        // position is the value from this bind. The row is changed only once the
                        // reject request answers with status 1.
                        rejectedPosition = position;
                        ApiConstants.API_INTERFACE.rejectCelebyteRequests(celebyteRequestModel._id).enqueue(new ApiCallBack<>(CelebByteRequestedActivity.this
                                , CelebByteRequestedActivity.this, 339, true));

                    });
                }
                else {
                    // A holder recycled from a pending celebrity row gets its action row hidden
                    // and its status text shown again.
                    holder.ll_action.setVisibility(View.GONE);
                    holder.view_line.setVisibility(View.GONE);
                    holder.video_status.setVisibility(View.VISIBLE);
                }

            }

            // Binding the last row fetches the next page, unless one is still on its way. pageNo
            // is incremented before the call, so the response compares pages against the page just
            // requested.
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
         * Looks up each child view once per inflated row, so rebinding does not search the layout
         * again.
         */
        public class CelebyteMessageViewHolder extends RecyclerView.ViewHolder {

            TextView tvMessage;
            TextView video_status;
            TextView tvRequestFor;
            ImageView imgPlay;
            LinearLayout ll_action;
            TextView tv_accept,tv_reject;
            View view_line;
            ImageView img_sender;
            TextView tv_sender_name;

            public CelebyteMessageViewHolder(@NonNull View itemView) {
                super(itemView);

                tvMessage = itemView.findViewById(R.id.tv_message);
                video_status = itemView.findViewById(R.id.status_msg);
                tvRequestFor = itemView.findViewById(R.id.tv_request_for);
                imgPlay = itemView.findViewById(R.id.celebyte_play);
                ll_action = itemView.findViewById(R.id.ll_action);
                tv_accept = itemView.findViewById(R.id.tv_accept);
                tv_reject = itemView.findViewById(R.id.tv_reject);
                view_line = itemView.findViewById(R.id.view_line);
                img_sender = itemView.findViewById(R.id.img_sender);
                tv_sender_name = itemView.findViewById(R.id.tv_sender_name);
            }
        }
    }
    @Override
    public void getApiResponse(Object response, int requestCode) {
        if (requestCode == 331) {
            // An unchecked cast. It holds only because code 331 is used solely for
            // getMyCelebyteMessage.
            BaseResponseModel<CelebMessagesModel> celebMessagesModel = (BaseResponseModel<CelebMessagesModel>) response;
            // Cleared before the status check, so failed or empty responses also let the next
            // fetch start.
            isLoading = false;
            if (celebMessagesModel.status == 1) {
                if (celebMessagesModel.data.requestModels.size() > 0) {
                    // For example, with pages = 3, isLastPage turns true once page 3 loads and no
                    // more fetches start. An empty page leaves the flag unchanged, and shows the
                    // no-data label only over an empty list.
                    isLastPage = pageNo == celebMessagesModel.data.pages;
                    no_Data_Found.setVisibility(View.GONE);
                    mcelebyteArrayList.addAll(celebMessagesModel.data.requestModels);
                    // A full rebind can bind the new last row, which fetches the next page while
                    // isLastPage is false and no page is on its way.
                    mCelebyteMessageAdapter.notifyDataSetChanged();
                } else if (mcelebyteArrayList.isEmpty())
                    no_Data_Found.setVisibility(View.VISIBLE);
            } else {
                showToast(celebMessagesModel.errorMsg);
                if (mcelebyteArrayList.isEmpty()) no_Data_Found.setVisibility(View.VISIBLE);
            }
        }
        else if (requestCode == 339) {
            // The reject response is read only for its status and errorMsg.
            BaseResponseModel celebByteRejectResponse = (BaseResponseModel) response;
            if (celebByteRejectResponse.status == 1) {
                // Status 2 rebinds the row as rejected with no play icon. Because the status is no
                // longer 0, the accept and reject controls are hidden too.
                mcelebyteArrayList.get(rejectedPosition).setStatus(2);
                mCelebyteMessageAdapter.notifyDataSetChanged();
            }
            else showToast(celebByteRejectResponse.errorMsg);

        }
    }

    @Override
    public void getApiError(Throwable t, int requestCode) {
        // Used for every request code. A failed page steps pageNo back, so the next bind of the
        // last row asks for it again; the no-data label shows only over an empty list.
        showToast(t.getMessage());
        // A failed rejection leaves the paging state as it was.
        if (requestCode == 331) {
            isLoading = false;
            if (pageNo > 1) pageNo--;
        }
        if (mcelebyteArrayList.isEmpty()) no_Data_Found.setVisibility(View.VISIBLE);
    }

    @Override
    protected int getLayoutById() {
        return R.layout.activity_celebyte_requested;
    }

}
