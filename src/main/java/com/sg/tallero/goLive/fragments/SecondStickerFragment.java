/*
 * Fills in the grid's hooks with seven columns, the "emoticons" category and the emoticon list
 * request. Unlike the gift tab, it does not use the host's callback.
 */
package com.sg.tallero.goLive.fragments;

import com.sg.tallero.baseClasses.BaseResponseModel;
import com.sg.tallero.callbacks.StickerSelectionCallback;
import com.sg.tallero.constants.ApiConstants;
import com.sg.tallero.goLive.activities.LiveActivity;
import com.sg.tallero.models.StickersModel;

import retrofit2.Call;

/**
 * The emoticons tab of the live room's sticker panel, seven to a row as in LiveActivity's own
 * emoticon grid. A tap sends the emoticon to the room as LiveActivity does for its category
 * "emoticons" (free, wire type "emoticon").
 */
public class SecondStickerFragment extends StickerGridFragment {

    public SecondStickerFragment() {
        super(7, "emoticons", 406);
    }

    @Override
    protected Call<BaseResponseModel<StickersModel>> stickers() {
        return ApiConstants.API_INTERFACE.getEmoticons();
    }

    @Override
    protected StickerSelectionCallback listener() {
        // The tapped position is ignored. requireActivity throws if the fragment is detached, and
        // the host must be a LiveActivity for the cast.
        return (position, sticker) -> ((LiveActivity) requireActivity()).attemptSend(sticker, "emoticons");
    }
}
