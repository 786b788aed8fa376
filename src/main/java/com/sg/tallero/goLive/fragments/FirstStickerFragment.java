/*
 * Fills in StickerGridFragment's three hooks: three columns, the "gift" category for
 * StickersAdapter, and the request for the logged-in celebrity's icons of type "gift". Taps go to
 * the host activity through its StickerSelectionCallback.
 */
package com.sg.tallero.goLive.fragments;

import com.sg.tallero.baseClasses.BaseResponseModel;
import com.sg.tallero.callbacks.StickerSelectionCallback;
import com.sg.tallero.constants.ApiConstants;
import com.sg.tallero.constants.DataConstants;
import com.sg.tallero.models.StickersModel;

import retrofit2.Call;

/**
 * The gifts tab of the live room's sticker panel: the celebrity's gifts with their prices, three
 * to a row. A tap goes to LiveActivity.onStickerClick, whose category is "gift" while this panel
 * is open, so a paid gift is checked against the balance and sent as wire type "icon".
 */
public class FirstStickerFragment extends StickerGridFragment {

    public FirstStickerFragment() {
        super(3, "gift", 407);
    }

    @Override
    protected Call<BaseResponseModel<StickersModel>> stickers() {
        // The celebrity id comes from the stored login response, so the login data must be present
        // before this tab's view is created.
        return ApiConstants.API_INTERFACE.getIcons(
                DataConstants.getInstance().getLoginResponseModel().celebInfo.celebrityId, "gift");
    }

    @Override
    protected StickerSelectionCallback listener() {
        // mContext is the host set in onAttach; the host must implement StickerSelectionCallback,
        // or this cast throws.
        return (StickerSelectionCallback) mContext;
    }
}
