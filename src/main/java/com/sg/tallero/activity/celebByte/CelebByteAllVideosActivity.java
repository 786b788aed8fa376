/*
 * Loads the public celebytes of the celebrity in the login data once, in initUi, and lays them out
 * three to a row. The request carries that celebrity's id and true. The reply with flag 338 fills
 * a CelebyteResponseAdapter and toggles the no-data text. A failed status or a network error is
 * shown as a toast.
 */
package com.sg.tallero.activity.celebByte;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sg.tallero.R;
import com.sg.tallero.adapter.CelebyteResponseAdapter;
import com.sg.tallero.apiConnections.ApiCallBack;
import com.sg.tallero.apiConnections.ApiResponseErrorCallback;
import com.sg.tallero.apiConnections.RequestGenerator;
import com.sg.tallero.baseClasses.BaseActivity;
import com.sg.tallero.baseClasses.BaseResponseModel;
import com.sg.tallero.constants.ApiConstants;
import com.sg.tallero.constants.DataConstants;
import com.sg.tallero.models.CelebyteResponseModel;

/**
 * Every celebyte the celebrity answered and its fan made public; a tap opens it in
 * LandingActivity.
 */
public class CelebByteAllVideosActivity extends BaseActivity implements ApiResponseErrorCallback {

    private RecyclerView rvCelebytes;
    private ProgressBar progressBar;
    private TextView noDataFound;

    @Override
    protected int getLayoutById() {
        return R.layout.activity_celebyte_all_videos;
    }

    @Override
    protected void initUi() {
        rvCelebytes = findViewById(R.id.rv_celebytes);
        progressBar = findViewById(R.id.progress_bar);
        noDataFound = findViewById(R.id.no_data_found);
        findViewById(R.id.button_back).setOnClickListener(view -> finish());
        rvCelebytes.setLayoutManager(new GridLayoutManager(this, 3));
        // Shown before the call and hidden in both callbacks, so it goes away whatever the
        // outcome.
        progressBar.setVisibility(View.VISIBLE);
        // Runs only from initUi, so returning to this screen from a celebyte does not reload the
        // list.
        ApiConstants.API_INTERFACE.getPublicCelebyte(RequestGenerator.getPublicCelebyte(
                DataConstants.getInstance().getLoginResponseModel().celebInfo.celebrityId, true))
                .enqueue(new ApiCallBack<>(this, this, 338, false));
    }

    @Override
    public void getApiResponse(Object response, int flag) {
        progressBar.setVisibility(View.GONE);
        BaseResponseModel responseModel = (BaseResponseModel) response;
        if (responseModel.status == 1) {
            CelebyteResponseModel celebytes = (CelebyteResponseModel) responseModel.data;
            // A new adapter is made for each reply, holding the reply's celebyteData list.
            rvCelebytes.setAdapter(new CelebyteResponseAdapter(this, celebytes.celebyteData));
            // An empty list shows the no-data text instead of leaving a blank grid.
            noDataFound.setVisibility(celebytes.celebyteData.isEmpty() ? View.VISIBLE : View.GONE);
        } else {
            showToast(responseModel.errorMsg);
        }
    }

    @Override
    public void getApiError(Throwable t, int flag) {
        progressBar.setVisibility(View.GONE);
        // The throwable's own message is shown to the user.
        showToast(t.getMessage());
    }
}
