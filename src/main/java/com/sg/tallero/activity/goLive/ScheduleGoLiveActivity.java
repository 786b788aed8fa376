/*
 * Collects a caption, an optional donation amount, a date, a time and a duration for a scheduled
 * broadcast, and submits them in one request. Picker dialogs store the date and time strings
 * through the setters. The schedule button checks caption, date and time in that order and shows a
 * toast for the first one missing. Otherwise it joins date and time, passes them to
 * Utils.localToGMT and sends the request with tag 345. getApiResponse maps the returned status to
 * a message and, on status 1, sets RESULT_OK and finishes.
 */
package com.sg.tallero.activity.goLive;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.sg.tallero.R;
import com.sg.tallero.apiConnections.ApiCallBack;
import com.sg.tallero.apiConnections.ApiResponseErrorCallback;
import com.sg.tallero.apiConnections.RequestGenerator;
import com.sg.tallero.baseClasses.BaseActivity;
import com.sg.tallero.baseClasses.BaseResponseModel;
import com.sg.tallero.constants.ApiConstants;
import com.sg.tallero.databinding.ActivityAddGoLiveBinding;
import com.sg.tallero.utils.Utils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class ScheduleGoLiveActivity extends BaseActivity implements ApiResponseErrorCallback, View.OnClickListener {
    private ActivityAddGoLiveBinding binding;
    private DatePickerDialog datePickerDialog;
    private Calendar calendar;
    private String selectedDate = null, selectedTime = null;
    private TimePickerDialog timePickerDialog;
    /**
     * Produces zero-padded year-month-day digits; the English locale keeps the digits ASCII
     * whatever the device locale is.
     */
    private DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);

    @Override
    protected int getLayoutById() {
        return R.layout.activity_add_go_live;
    }

    @Override
    protected void initUi() {
        binding = (ActivityAddGoLiveBinding) viewBaseBinding;
        calendar = Calendar.getInstance();
        binding.etCaption.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // This runs before the edit lands, so it shows the old untrimmed length.
                // afterTextChanged then replaces it with the new trimmed length, so "hi " shows
                // 2/250.
                String count;
                count = String.valueOf(binding.etCaption.length());
                binding.textCount.setText(String.format("%s/250", count));
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                binding.textCount.setText(String.format("%s/250", binding.etCaption.getText().toString().trim().length()));
            }
        });
        binding.rlDate.setOnClickListener(view -> {
            // One hour is 60 * 60 * 1000 = 3,600,000 ms. As a minimum date, only the day of that
            // instant limits the picker, so today stays selectable unless now is within an hour of
            // midnight.
            long timeOfDay = System.currentTimeMillis();
            long afterOneHour = timeOfDay + (60 * 60 * 1000);
            // The dialog opens on the day this activity was created, not on the last selection,
            // because calendar is only set in initUi.
            datePickerDialog = new DatePickerDialog(ScheduleGoLiveActivity.this, (datePicker, year, month, day) -> {
                Calendar date_calendar = Calendar.getInstance();
                // set keeps the current time of day, which the date-only format then drops.
                date_calendar.set(year, month, day);
                setSelectedDate(dateFormat.format(date_calendar.getTime()));
                binding.tvDate.setText(Utils.getUiDateFormat(getSelectedDate()));
            }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
            datePickerDialog.getDatePicker().setMinDate(afterOneHour);
            datePickerDialog.show();
        });
        binding.rlTime.setOnClickListener(view -> {
            Calendar c = Calendar.getInstance();
            int mHour = c.get(Calendar.HOUR_OF_DAY);
            int mMinute = c.get(Calendar.MINUTE);
            timePickerDialog = new TimePickerDialog(ScheduleGoLiveActivity.this,
                    (timePicker, hour, minute) -> {
                        // Hour and minute are not zero-padded, so 9:05 becomes "9:5"; the same
                        // string is both displayed and stored. The dialog uses 24-hour mode and
                        // opens at the current time.
                        binding.etTime.setText(String.format("%s:%s", hour, minute));
                        setSelectedTime(String.format("%s:%s", hour, minute));
                    }, mHour, mMinute, true);
            timePickerDialog.setTitle(getString(R.string.select_time));
            timePickerDialog.show();
        });
        binding.buttonBack.setOnClickListener(view -> finish());
        binding.tvScheduleGoLive.setOnClickListener(view -> {
            if (binding.etCaption.getText().toString().trim().length() == 0) {
                showToast(getString(R.string.please_write_message_for_your_subscriber));
            } else if (getSelectedDate() == null) {
                showToast(getString(R.string.please_select_date_for_which_you_schedule_broadcast));
            } else if (getSelectedTime() == null) {
                showToast(getString(R.string.please_select_time_for_which_you_schedule_broadcast));
            }else{
                String donationAmount=binding.etAmount.getText().toString().trim();
                // An empty amount is sent as "0"; any other text is sent as typed, after trimming.
                if(donationAmount.isEmpty()){
                    donationAmount="0";
                }
                ApiConstants.API_INTERFACE.scheduleGoLive(
                        RequestGenerator.scheduleGoLiveObject(
                                binding.etCaption.getText().toString().trim(),
                                donationAmount,
                                Utils.localToGMT(getSelectedDate()+" "+getSelectedTime()),
                                binding.etDuration.getSelectedItem().toString(),
                                getIntent().getStringExtra("GO_LIVE_CHANNEL"))).enqueue(new ApiCallBack<>(this, this, 345, true));
            }
        });
    }

    @Override
    public void getApiResponse(Object response, int tag) {
        if (tag == 345) {
            BaseResponseModel baseResponse = (BaseResponseModel) response;
            if (baseResponse.status == 1) {
                showToast(getString(R.string.your_broadcast_scheduled_successfully));
                // RESULT_OK tells the launching activity that the schedule was created.
                setResult(RESULT_OK);
                finish();
            } else if (baseResponse.status == 0) {
                showToast(getString(R.string.golive_min_time));
            } else {
                showToast(getString(R.string.please_try_again));
            }
        }
    }

    @Override
    public void getApiError(Throwable error, int tag) {
        // A failure for any tag shows the generic retry message, and the form stays filled so it
        // can be sent again.
        showToast(getString(R.string.please_try_again));
    }

    @Override
    public void onClick(View view) {

    }

    /**
     * Null until a date is picked; the schedule button relies on that null to detect a missing
     * date.
     */
    public String getSelectedDate() {
        return selectedDate;
    }

    public void setSelectedDate(String selectedDate) {
        this.selectedDate = selectedDate;
    }

    public String getSelectedTime() {
        return selectedTime;
    }

    public void setSelectedTime(String selectedTime) {
        this.selectedTime = selectedTime;
    }
}
