/*
 * Lets the user pick a date and a 24-hour time for an existing video call request, then sends that
 * slot to the server. When the model passed in names a weekday, the date picker accepts only dates
 * falling on that weekday. Picks are kept in the selectedDate and selectedTime strings, and the
 * schedule button checks both before building the request. The reply comes back through
 * getApiResponse under flag 355; a status of 1 returns RESULT_OK to the caller and closes the
 * screen.
 */
package com.sg.tallero.activity.videoCall;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.view.View;

import com.sg.tallero.R;
import com.sg.tallero.apiConnections.ApiCallBack;
import com.sg.tallero.apiConnections.ApiResponseErrorCallback;
import com.sg.tallero.apiConnections.RequestGenerator;
import com.sg.tallero.baseClasses.BaseActivity;
import com.sg.tallero.baseClasses.BaseResponseModel;
import com.sg.tallero.constants.ApiConstants;
import com.sg.tallero.databinding.ActivityScheduleVideoBinding;
import com.sg.tallero.models.VideoCallModel;
import com.sg.tallero.utils.Utils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class ScheduleVideoCallActivity extends BaseActivity implements ApiResponseErrorCallback, View.OnClickListener {

    private ActivityScheduleVideoBinding binding;
    private VideoCallModel videoCallModel;
    private Calendar calendar;
    private DatePickerDialog datePickerDialog;
    private TimePickerDialog timePickerDialog;
    /**
     * Both stay null until a picker sets them, and the schedule button refuses to send while
     * either is null.
     */
    private String selectedDate = null, selectedTime = null;
    /**
     * Formats as a four-digit year, two-digit month and two-digit day joined by hyphens. Locale.US
     * keeps ASCII digits whatever the device locale is, so the string can go to the server.
     */
    private DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);

    @Override
    protected void initUi() {

        binding = (ActivityScheduleVideoBinding) viewBaseBinding;

        calendar = Calendar.getInstance();

        // Read from the "videoModel" extra; its day and _id are used later, so the caller must
        // supply it.
        videoCallModel = (VideoCallModel) getIntent().getSerializableExtra("videoModel");

        binding.rlDate.setOnClickListener(view -> {

            // Earliest selectable date is one week from now
            long futureTime = System.currentTimeMillis() + 7 * 24 * 60 * 60 * 1000L;

            // The dialog opens on the date captured in calendar during initUi, and the minimum
            // date set below stops earlier picks.
            datePickerDialog = new DatePickerDialog(this, (view1, year, monthOfYear, dayOfMonth) -> {

                Calendar selectedDate = Calendar.getInstance();
                selectedDate.set(year, monthOfYear, dayOfMonth);
                // A LONG display name in Locale.US gives an English weekday such as "Monday". The
                // comparison ignores case, so a model day of "MONDAY" matches it.
                String selectedDayOfWeek = selectedDate.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.LONG, Locale.US);

                if (videoCallModel.day != null) {
                    if (selectedDayOfWeek.equalsIgnoreCase(videoCallModel.day)) {
                        setSelectedDate(dateFormat.format(selectedDate.getTime()));
                        binding.tvDate.setText(Utils.getUiDateFormat(getSelectedDate()));
                    } else {
                        // A rejected date keeps any earlier valid selection, both in the field and
                        // on screen.
                        showToast(getString(R.string.please_choose_correct_date));
                    }
                } else {
                    setSelectedDate(dateFormat.format(selectedDate.getTime()));
                    binding.tvDate.setText(Utils.getUiDateFormat(getSelectedDate()));
                }

            }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
            datePickerDialog.getDatePicker().setMinDate(futureTime);

            datePickerDialog.show();
        });

        binding.rlTime.setOnClickListener(view -> {

            Calendar cal = Calendar.getInstance();
            int hour = cal.get(Calendar.HOUR_OF_DAY);
            int minute = cal.get(Calendar.MINUTE);

            timePickerDialog = new TimePickerDialog(this, (timePicker, selectedHour, selectedMinute) -> {
                // %02d pads both parts, so 9:05 becomes "09:05". The true flag makes the picker
                // 24-hour, so hours run from 0 to 23.
                binding.etTime.setText(String.format("%02d:%02d", selectedHour, selectedMinute));
                setSelectedTime(String.format("%02d:%02d", selectedHour, selectedMinute));
            }, hour, minute, true);
            timePickerDialog.setTitle(getString(R.string.select_time));
            timePickerDialog.show();
        });


        binding.buttonBack.setOnClickListener(view -> finish());

        binding.tvScheduleCall.setOnClickListener(view -> {
            if (getSelectedDate() == null) {
                showToast(getString(R.string.please_select_date));
            } else if (getSelectedTime() == null) {
                showToast(getString(R.string.please_select_time));
            } else {
                // Joins the two picks into one "yyyy-MM-dd HH:mm" string, for example "…-03-05
                // 09:05", and converts it with Utils.localToGMT before building the request. Flag
                // 355 is what getApiResponse matches.
                ApiConstants.API_INTERFACE.acceptVideoCall(videoCallModel._id, RequestGenerator.getScheduleVideoCallObject(Utils.localToGMT(getSelectedDate() + " " + getSelectedTime())))
                        .enqueue(new ApiCallBack<>(this, this, 355, true));
            }
        });
    }

    @Override
    public void getApiResponse(Object response, int apiFlag) {
        if (apiFlag == 355) {
            // Any other status keeps both picks, so the user can press schedule again.
            if (((BaseResponseModel) response).status == 1) {
                showToast(getString(R.string.video_call_schedule));
                setResult(RESULT_OK);
                finish();
            } else {
                showToast(getString(R.string.please_try_again));
            }
        }
    }

    @Override
    public void getApiError(Throwable t, int apiFlag) {
        // Every failure shows the same retry toast and leaves the selections in place.
        showToast(getString(R.string.please_try_again));
    }

    @Override
    public void onClick(View view) {

    }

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

    @Override
    protected int getLayoutById() {
        return R.layout.activity_schedule_video;
    }
}
