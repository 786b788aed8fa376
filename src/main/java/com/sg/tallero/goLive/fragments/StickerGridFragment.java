/*
 * A subclass fixes the columns, category and request flag in its constructor and supplies the
 * request and the tap listener. Each time the view is created, onViewCreated sets up the grid and
 * sends the request. ApiCallBack reports back through getApiResponse or getApiError, which fill
 * the grid or show a retry toast.
 */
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
import com.sg.tallero.models.StickersModel;
import com.sg.tallero.utils.Utils;

import retrofit2.Call;

/**
 * A tab of the live room's sticker panel: one kind of sticker in a grid, loaded from the backend,
 * each tap handed to the tab's listener.
 */
public abstract class StickerGridFragment extends Fragment implements ApiResponseErrorCallback {

    /**
     * Span count given to the GridLayoutManager.
     */
    private final int mColumns;
    /**
     * Handed to StickersAdapter with each list; this class never reads it.
     */
    private final String mCategory;
    /**
     * Handed to ApiCallBack and returned as flag; neither callback here reads it.
     */
    private final int mFlag;
    protected Context mContext;
    private RecyclerView rvStickers;

    /**
     * Protected, since each concrete tab provides the public no-argument constructor that the
     * framework needs to recreate it.
     */
    protected StickerGridFragment(int columns, String category, int flag) {
        mColumns = columns;
        mCategory = category;
        mFlag = flag;
    }

    /** The request that lists this tab's stickers. */
    protected abstract Call<BaseResponseModel<StickersModel>> stickers();

    /** Who is told of a tap. */
    protected abstract StickerSelectionCallback listener();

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
        rvStickers.setLayoutManager(new GridLayoutManager(mContext, mColumns));
        // Sent on every view creation, so a tab whose view is rebuilt fetches its list again. The
        // grid stays empty until a reply arrives.
        stickers().enqueue(new ApiCallBack<StickersModel>(mContext, this, mFlag, false));
    }

    @Override
    public void getApiResponse(Object responseBody, int flag) {
        // ApiCallBack is typed on StickersModel, so the reply body is cast back to that wrapper.
        BaseResponseModel<StickersModel> baseResponseModel = (BaseResponseModel<StickersModel>) responseBody;
        // Status 1 is the only value that fills the grid. Any other status, like a failed call,
        // only shows the toast and is not retried.
        if (baseResponseModel.status == 1) {
            // A fresh adapter replaces any earlier one. listener() is asked once per reply, not
            // once per tap.
            rvStickers.setAdapter(new StickersAdapter(mContext, baseResponseModel.data.stickers, listener(), mCategory));
        } else {
            Utils.showToast(mContext, mContext.getString(R.string.please_try_again));
        }
    }

    @Override
    public void getApiError(Throwable t, int flag) {
        Utils.showToast(mContext, mContext.getString(R.string.please_try_again));
    }
}
