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
import com.sg.tallero.constants.DataConstants;
import com.sg.tallero.models.StickersModel;
import com.sg.tallero.utils.Utils;

/**
 * The gifts tab of the live room's sticker panel: the celebrity's gifts with their prices, three
 * to a row. A tap goes to LiveActivity.onStickerClick, whose category is "gift" while this panel
 * is open, so a paid gift is checked against the balance and sent as wire type "icon".
 */
public class FirstStickerFragment extends Fragment implements ApiResponseErrorCallback {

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
        rvStickers.setLayoutManager(new GridLayoutManager(mContext, 3));
        ApiConstants.API_INTERFACE.getIcons(
                        DataConstants.getInstance().getLoginResponseModel().celebInfo.celebrityId, "gift")
                .enqueue(new ApiCallBack<StickersModel>(mContext, this, 407, false));
    }

    @Override
    public void getApiResponse(Object responseBody, int flag) {
        BaseResponseModel<StickersModel> baseResponseModel = (BaseResponseModel<StickersModel>) responseBody;
        if (baseResponseModel.status == 1) {
            rvStickers.setAdapter(new StickersAdapter(mContext, baseResponseModel.data.stickers,
                    (StickerSelectionCallback) mContext, "gift"));
        } else {
            Utils.showToast(mContext, mContext.getString(R.string.please_try_again));
        }
    }

    @Override
    public void getApiError(Throwable t, int flag) {
        Utils.showToast(mContext, mContext.getString(R.string.please_try_again));
    }
}
