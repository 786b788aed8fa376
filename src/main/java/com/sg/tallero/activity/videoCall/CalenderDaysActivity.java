/*
 * Lets a logged-in celebrity pick the weekdays they are open to video calls and save them. initUi
 * reads the celebrity data, then initListener ticks the days already stored and attaches toggle
 * handlers. Every toggle goes through checkedStateOfDays, which updates the view, the days set and
 * the JSON array that callForRequest sends. Flag 365 carries the server's reply back to
 * getApiResponse.
 */
package com.sg.tallero.activity.videoCall;

import android.content.Context;
import android.view.View;
import android.widget.CheckedTextView;

import androidx.core.content.ContextCompat;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.sg.tallero.R;
import com.sg.tallero.apiConnections.ApiCallBack;
import com.sg.tallero.apiConnections.ApiResponseErrorCallback;
import com.sg.tallero.apiConnections.RequestGenerator;
import com.sg.tallero.baseClasses.BaseActivity;
import com.sg.tallero.baseClasses.BaseResponseModel;
import com.sg.tallero.constants.ApiConstants;
import com.sg.tallero.constants.DataConstants;
import com.sg.tallero.databinding.ActivityCalenderDaysBinding;
import com.sg.tallero.utils.MySharedPreference;

import java.util.HashSet;
import java.util.Set;

public class CalenderDaysActivity extends BaseActivity implements ApiResponseErrorCallback, View.OnClickListener {
    private ActivityCalenderDaysBinding binding;
    private Context mContext;

    /**
     * Holds the selected day names in upper case; the set keeps each day once, and its iteration
     * order, not week order, sets the order sent to the server.
     */
    private Set<String> days = new HashSet<>();
    /**
     * Rebuilt from days after every toggle, so it stays null until the first day is changed.
     */
    private JsonArray daysApplicable;
    private String celeb_id = null;

    @Override
    protected int getLayoutById() {
        return R.layout.activity_calender_days;
    }

    @Override
    protected void initUi() {
        mContext = this;
        this.binding=(ActivityCalenderDaysBinding) this.viewBaseBinding;
        if(DataConstants.getInstance().getLoginResponseModel() != null)
            celeb_id = DataConstants.getInstance().getLoginResponseModel().celebInfo.celebrityId;

        binding.buttonBack.setOnClickListener(v -> finish());
        initListener();
    }

    private void initListener() {

        // Stored days are applied by toggling, so this relies on every view starting unchecked; a
        // day listed twice would be toggled back off.
        if(DataConstants.getInstance().getLoginResponseModel() != null
                && DataConstants.getInstance().getLoginResponseModel().celebInfo.otoAvailability != null) {
            for (String oto : DataConstants.getInstance().getLoginResponseModel().celebInfo.otoAvailability) {
                // A name outside the seven upper-case day names matches no case and is skipped.
                switch (oto) {
                    case "MONDAY":
                        checkedStateOfDays(binding.ctMon, "MONDAY");
                        break;
                    case "TUESDAY":
                        checkedStateOfDays(binding.ctTue, "TUESDAY");
                        break;
                    case "WEDNESDAY":
                        checkedStateOfDays(binding.ctWed, "WEDNESDAY");
                        break;
                    case "THURSDAY":
                        checkedStateOfDays(binding.ctThu, "THURSDAY");
                        break;
                    case "FRIDAY":
                        checkedStateOfDays(binding.ctFri, "FRIDAY");
                        break;
                    case "SATURDAY":
                        checkedStateOfDays(binding.ctSat, "SATURDAY");
                        break;
                    case "SUNDAY":
                        checkedStateOfDays(binding.ctSun, "SUNDAY");
                        break;
                }
            }
        }

        binding.ctMon.setOnClickListener(v -> checkedStateOfDays(binding.ctMon, "MONDAY"));
        binding.ctTue.setOnClickListener(v -> checkedStateOfDays(binding.ctTue, "TUESDAY"));
        binding.ctWed.setOnClickListener(v -> checkedStateOfDays(binding.ctWed, "WEDNESDAY"));
        binding.ctThu.setOnClickListener(v -> checkedStateOfDays(binding.ctThu, "THURSDAY"));
        binding.ctFri.setOnClickListener(v -> checkedStateOfDays(binding.ctFri, "FRIDAY"));
        binding.ctSat.setOnClickListener(v -> checkedStateOfDays(binding.ctSat, "SATURDAY"));
        binding.ctSun.setOnClickListener(v -> checkedStateOfDays(binding.ctSun, "SUNDAY"));

        binding.llSaveNow.setOnClickListener(v -> callForRequest());
    }

    private void checkedStateOfDays(CheckedTextView ctv, String day){
        // The view's own checked state sets the direction: a click ticks an unticked day and
        // unticks a ticked one, changing colour, checkmark, background and the days set together.
        if(ctv.isChecked()){
            ctv.setChecked(false);
            ctv.setTextColor(ContextCompat.getColor(mContext, R.color.inactive_check));
            ctv.setCheckMarkDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_uncheck_checkbox));
            ctv.setBackgroundResource(R.drawable.button_bg_gray_stroke);
            days.remove(day);
        } else {
            ctv.setChecked(true);
            ctv.setTextColor(ContextCompat.getColor(mContext, R.color.white));
            ctv.setCheckMarkDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_checked_checkbox));
            ctv.setBackgroundResource(R.drawable.button_bg_green_stroke);
            days.add(day);
        }

        // Keeps the request body in step with the set after every change.
        setDaysApplicable(days);

    }

    @Override
    public void getApiResponse(Object body, int apiFlag) {
        if (apiFlag == 365) {
            BaseResponseModel response = (BaseResponseModel) body;
            if (response.status == 1) {
                showToast(getString(R.string.video_call_request_submitted));
                // On success the reply's data is saved as LOGIN_DATA before the screen closes.
                MySharedPreference.getInstance().setStringData("LOGIN_DATA",new Gson().toJson(response.data));
                finish();
            }else {
                showToast(getString(R.string.please_try_again));
            }
        }
    }

    @Override
    public void getApiError(Throwable error, int apiFlag) {
        showToast(getString(R.string.please_try_again));
    }


    @Override
    public void onClick(View v) {

    }

    private void callForRequest() {
        // An empty selection is refused, which also means daysApplicable has been built by at
        // least one toggle before it is sent.
        if(days.size() > 0) {
            ApiConstants.API_INTERFACE.updateDayAvailability(RequestGenerator.getDaysObject(
                    getDaysApplicable()
            )).enqueue(new ApiCallBack<>(this, this, 365, true));
        }else {
            showToast(getString(R.string.select_your_available_days));
        }
    }

    public JsonArray getDaysApplicable() {
        return daysApplicable;
    }

    /**
     * For days {MONDAY, FRIDAY} this builds a two-element JSON array of those strings.
     */
    public void setDaysApplicable(Set<String> daysApplicable) {

        JsonArray jsonArray = new JsonArray();
        for (String tag: daysApplicable) {
            jsonArray.add(tag);
        }

        this.daysApplicable = jsonArray;
    }
}
