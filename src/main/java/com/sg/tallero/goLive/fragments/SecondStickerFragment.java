package com.sg.tallero.goLive.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sg.tallero.R;
import com.sg.tallero.adapter.StickersAdapter;
import com.sg.tallero.apiConnections.ApiCallBack;
import com.sg.tallero.apiConnections.ApiResponseErrorCallback;
import com.sg.tallero.baseClasses.BaseResponseModel;
import com.sg.tallero.callbacks.StickerSelectionCallback;
import com.sg.tallero.constants.ApiConstants;
import com.sg.tallero.goLive.activities.LiveActivity;
import com.sg.tallero.models.StickersModel;
import com.sg.tallero.utils.Utils;

/**
 * The emoticons tab of the live room's sticker panel, seven to a row as in LiveActivity's own
 * emoticon grid. A tap sends the emoticon to the room as LiveActivity does for its category
 * "emoticons" (free, wire type "emoticon").
 */
public class SecondStickerFragment extends Fragment implements ApiResponseErrorCallback,
        StickerSelectionCallback {

    private Context mContext;
    private RecyclerView rvStickers;

    /**
     * Kept, so that a reply arriving after the tab was detached still has a context.
     */
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.stickers_fragment, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        rvStickers = view.findViewById(R.id.rv_sticker_grid);
        rvStickers.setLayoutManager(new GridLayoutManager(mContext, 7));
        ApiConstants.API_INTERFACE.getEmoticons()
                .enqueue(new ApiCallBack<StickersModel>(mContext, this, 406, false));
    }

    @Override
    public void getApiResponse(Object responseBody, int flag) {
        BaseResponseModel<StickersModel> baseResponseModel = (BaseResponseModel<StickersModel>) responseBody;
        if (baseResponseModel.status == 1) {
            rvStickers.setAdapter(new StickersAdapter(mContext, baseResponseModel.data.stickers, this, "emoticons"));
        } else {
            Utils.showToast(mContext, mContext.getString(R.string.please_try_again));
        }
    }

    @Override
    public void getApiError(Throwable t, int flag) {
        Utils.showToast(mContext, mContext.getString(R.string.please_try_again));
    }

    @Override
    public void onStickerClick(int position, StickersModel.Sticker sticker) {
        ((LiveActivity) requireActivity()).attemptSend(sticker, "emoticons");
    }
}
