/*
 * Collects a video call booking for the celebrity in the stored login profile: a weekday, a
 * duration, a message, an email, a phone number with country prefix and two consent checkboxes.
 * initUi fills the cost, the email and the visible weekdays from DataConstants, and requests
 * country codes under flag 366; that reply fills the country spinner. A book-now click runs the
 * checks in order, then callForRequest compares the wallet balance from shared preferences with
 * videoCost. If the balance covers it, the booking goes out under flag 350; otherwise a payment
 * bottom sheet appears and its success callback sends the same booking. A successful booking shows
 * a message dialog, and dismissing it closes the activity.
 */
package com.sg.tallero.activity.videoCall;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;

import androidx.core.content.ContextCompat;

import com.sg.tallero.R;
import com.sg.tallero.activity.settings.TNCActivity;
import com.sg.tallero.apiConnections.ApiCallBack;
import com.sg.tallero.apiConnections.ApiResponseErrorCallback;
import com.sg.tallero.apiConnections.RequestGenerator;
import com.sg.tallero.baseClasses.BaseActivity;
import com.sg.tallero.baseClasses.BaseResponseModel;
import com.sg.tallero.callbacks.PaymentReturnResult;
import com.sg.tallero.constants.ApiConstants;
import com.sg.tallero.constants.DataConstants;
import com.sg.tallero.databinding.ActivityVideoCallRequestBinding;
import com.sg.tallero.models.CountryCodeModel;
import com.sg.tallero.models.LoginResponseModel;
import com.sg.tallero.utils.MySharedPreference;
import com.sg.tallero.utils.PaymentRoundedBottomSheetDialog;
import com.sg.tallero.utils.Validations;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class VideoCallRequestActivity extends BaseActivity implements ApiResponseErrorCallback, View.OnClickListener {


    private ActivityVideoCallRequestBinding binding;
    /**
     * Kept in a field so the payment listener can dismiss the sheet once a result arrives.
     */
    private Dialog mBottomSheetDialog;
    private Context mContext;
    private Calendar cldr;
    /**
     * Replaced on each showPopupMsg call after the previous dialog is dismissed.
     */
    Dialog msgDialog;
    /**
     * Stays null when no login model is stored; otherwise it is sent as the booked celebrity.
     */
    private String celeb_id = null;
    /**
     * Spinner labels in the order of videoCallDurationCost. They are only appended to, and
     * updateDuration runs once from initUi.
     */
    private ArrayList<String> durations = new ArrayList<>();
    private ArrayList<String> countries = new ArrayList<>();
    /**
     * selectedDay holds an uppercase English weekday. selectedCountryCode holds the whole spinner
     * label, not only the prefix.
     */
    private String selectedDay = null, selectedCountryCode = null;
    private CheckBox terms_cond, policy_privacy;
    /**
     * Starts as the profile's videoCallCost and is overwritten by the coins of the chosen
     * duration. callForRequest compares it with the wallet balance.
     */
    private int videoCost;

    @Override
    protected void initUi() {

        mContext = this;

        binding = (ActivityVideoCallRequestBinding) viewBaseBinding;

        // This must come after mContext and binding are set, because setSelectedDay restyles the
        // day views through both. hideAllDays later changes only visibility, so this highlight
        // survives.
        if (getIntent().getStringExtra("CALL_FOR") != null) {
            setSelectedDay(getIntent().getStringExtra("CALL_FOR"));
        }

        // Without a login model, the cost and email keep their layout values and celeb_id stays
        // null.
        if (DataConstants.getInstance().getLoginResponseModel() != null) {
            celeb_id = DataConstants.getInstance().getLoginResponseModel().celebInfo.celebrityId;
            binding.tvCost.setText(String.format("%s", DataConstants.getInstance().getLoginResponseModel().celebInfo.videoCallCost));
            setVideoCost(DataConstants.getInstance().getLoginResponseModel().celebInfo.videoCallCost);
            binding.etEmail.setText(String.format("%s", DataConstants.getInstance().getLoginResponseModel().userData.email));
        }

        binding.writeMsg.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // The counter is refreshed both before and after each edit, and the after-edit
                // call shows the final count. It counts the trimmed text, so "  hi " shows
                // "2/250".
                binding.textCount.setText(String.format("%s/250", binding.writeMsg.getText().toString().trim().length()));
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                binding.textCount.setText(String.format("%s/250", binding.writeMsg.getText().toString().trim().length()));
            }
        });
        // Both views send clicks to onClick, which accepts either id.
        binding.llBookNow.setOnClickListener(this);
        binding.tvBookNow.setOnClickListener(this);

        binding.buttonBack.setOnClickListener(view -> {
            finish();
        });

        // Asynchronous: the country spinner stays empty until the flag-366 reply reaches
        // updateCountry.
        ApiConstants.API_INTERFACE.getCountryCode().enqueue(new ApiCallBack<>(this, this, 366, false));
        // The days are hidden and reshown only when an availability list exists; otherwise all
        // seven keep their layout visibility. Matching is exact and uppercase, and unknown strings
        // are skipped.
        if (DataConstants.getInstance().getLoginResponseModel() != null
                && DataConstants.getInstance().getLoginResponseModel().celebInfo.otoAvailability != null) {
            hideAllDays();
            for (String s : DataConstants.getInstance().getLoginResponseModel().celebInfo.otoAvailability) {
                switch (s) {
                    case "MONDAY":
                        binding.tvMon.setVisibility(View.VISIBLE);
                        break;
                    case "TUESDAY":
                        binding.tvTue.setVisibility(View.VISIBLE);
                        break;
                    case "WEDNESDAY":
                        binding.tvWed.setVisibility(View.VISIBLE);
                        break;
                    case "THURSDAY":
                        binding.tvThu.setVisibility(View.VISIBLE);
                        break;
                    case "FRIDAY":
                        binding.tvFri.setVisibility(View.VISIBLE);
                        break;
                    case "SATURDAY":
                        binding.tvSat.setVisibility(View.VISIBLE);
                        break;
                    case "SUNDAY":
                        binding.tvSun.setVisibility(View.VISIBLE);
                        break;
                }
            }
        }

        // Each pill passes the same uppercase name that the switch above and setSelectedDay
        // compare against.
        binding.tvMon.setOnClickListener(view -> setSelectedDay("MONDAY"));
        binding.tvTue.setOnClickListener(view -> setSelectedDay("TUESDAY"));
        binding.tvWed.setOnClickListener(view -> setSelectedDay("WEDNESDAY"));
        binding.tvThu.setOnClickListener(view -> setSelectedDay("THURSDAY"));
        binding.tvFri.setOnClickListener(view -> setSelectedDay("FRIDAY"));
        binding.tvSat.setOnClickListener(view -> setSelectedDay("SATURDAY"));
        binding.tvSun.setOnClickListener(view -> setSelectedDay("SUNDAY"));

        updateDuration();

        // The checkboxes are found by id rather than through the binding; onClick reads their
        // checked state.
        terms_cond = findViewById(R.id.chk_terms_cond);
        policy_privacy = findViewById(R.id.chk_privacity);

        //Terms & Conditions
        binding.tvTermsCond.setPaintFlags(binding.tvTermsCond.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        // TNCActivity takes its title from the "head" extra. The privacy link below opens the same
        // activity with a different title.
        binding.tvTermsCond.setOnClickListener(view -> {
            Intent intent = new Intent(VideoCallRequestActivity.this, TNCActivity.class);
            intent.putExtra("head", getStringFromResource(R.string.t_n_c));
            startActivity(intent);
        });

        //Privacy Policy
        binding.tvPrivacyR.setPaintFlags(binding.tvPrivacyR.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        binding.tvPrivacyR.setOnClickListener(view -> {
            Intent intent = new Intent(VideoCallRequestActivity.this, TNCActivity.class);
            intent.putExtra("head", getStringFromResource(R.string.privacy_policy));
            startActivity(intent);
        });

        // Tapping the code label opens the spinner's dropdown; the label itself is updated by the
        // spinner's selection listener.
        binding.tvCountryCode.setOnClickListener(view -> {
            binding.spinnerCountry.performClick();
        });
    }

    /**
     * Returns all seven pills to the unselected style, so that after setSelectedDay only one is
     * highlighted.
     */
    private void resetDays() {

        binding.tvMon.setBackground(ContextCompat.getDrawable(mContext, R.drawable.white_oval_request));
        binding.tvMon.setTextColor(ContextCompat.getColor(mContext, R.color.colorPrimary));
        binding.tvTue.setBackground(ContextCompat.getDrawable(mContext, R.drawable.white_oval_request));
        binding.tvTue.setTextColor(ContextCompat.getColor(mContext, R.color.colorPrimary));
        binding.tvWed.setBackground(ContextCompat.getDrawable(mContext, R.drawable.white_oval_request));
        binding.tvWed.setTextColor(ContextCompat.getColor(mContext, R.color.colorPrimary));
        binding.tvThu.setBackground(ContextCompat.getDrawable(mContext, R.drawable.white_oval_request));
        binding.tvThu.setTextColor(ContextCompat.getColor(mContext, R.color.colorPrimary));
        binding.tvFri.setBackground(ContextCompat.getDrawable(mContext, R.drawable.white_oval_request));
        binding.tvFri.setTextColor(ContextCompat.getColor(mContext, R.color.colorPrimary));
        binding.tvSat.setBackground(ContextCompat.getDrawable(mContext, R.drawable.white_oval_request));
        binding.tvSat.setTextColor(ContextCompat.getColor(mContext, R.color.colorPrimary));
        binding.tvSun.setBackground(ContextCompat.getDrawable(mContext, R.drawable.white_oval_request));
        binding.tvSun.setTextColor(ContextCompat.getColor(mContext, R.color.colorPrimary));

    }

    /**
     * GONE removes the pills from the layout. Selection styling and selectedDay are left
     * untouched.
     */
    private void hideAllDays() {
        binding.tvMon.setVisibility(View.GONE);
        binding.tvTue.setVisibility(View.GONE);
        binding.tvWed.setVisibility(View.GONE);
        binding.tvThu.setVisibility(View.GONE);
        binding.tvFri.setVisibility(View.GONE);
        binding.tvSat.setVisibility(View.GONE);
        binding.tvSun.setVisibility(View.GONE);
    }

    /**
     * Each label joins the duration and the minutes string, so 15 gives "15 minutes". The listener
     * rebuilds labels the same way and finds the chosen entry by text equality, so both
     * constructions must stay identical. The listener is attached even when no adapter was set.
     */
    private void updateDuration() {

        if (DataConstants.getInstance().getLoginResponseModel() != null
                && DataConstants.getInstance().getLoginResponseModel().celebInfo.videoCallDurationCost != null) {
            for (LoginResponseModel.VideoDuration duration : DataConstants.getInstance().getLoginResponseModel().celebInfo.videoCallDurationCost) {
                durations.add(String.valueOf(duration.duration + " " + mContext.getString(R.string.minutes)));
            }

            ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, durations);
            dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            binding.etDuration.setAdapter(dataAdapter);
        }

        binding.etDuration.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View view, int position, long id) {
                if (DataConstants.getInstance().getLoginResponseModel().celebInfo.videoCallDurationCost != null) {
                    for (LoginResponseModel.VideoDuration duration : DataConstants.getInstance().getLoginResponseModel().celebInfo.videoCallDurationCost) {
                        // The loop does not stop at the first match, so when two entries share a
                        // label, the last one's coins win.
                        if (binding.etDuration.getSelectedItem().toString().equals(String.valueOf(duration.duration + " " + mContext.getString(R.string.minutes)))) {
                            binding.tvCost.setText(String.format("%s", duration.coins));
                            setVideoCost(duration.coins);
                        }
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {
            }

        });

    }

    /**
     * Labels have the form "(" + countryCode + ") " + countryNumber, so code AB with number +12
     * gives "(AB) +12". The preselected position is the entry whose countryNumber equals "+57", or
     * 0 if none matches. With an empty list no adapter is set, tvCountryCode stays empty, and
     * onClick blocks booking.
     */
    private void updateCountry(List<CountryCodeModel.Country> countryCode) {

        if (countryCode.size() > 0) {
            int position = 0;
            for (CountryCodeModel.Country code : countryCode) {
                countries.add("(" + code.countryCode + ")" + " " + code.countryNumber);
                if (code.countryNumber.equals("+57")) {
                    position = countryCode.indexOf(code);
                }
            }

            ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, countries);
            dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            binding.spinnerCountry.setAdapter(dataAdapter);
            binding.spinnerCountry.setSelection(position);
        }

        binding.spinnerCountry.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View view, int position, long id) {
                // callForRequest splits this label at spaces and takes the second part as the
                // prefix. "(AB) +12" followed by the digits 555 becomes "+12555".
                binding.tvCountryCode.setText(String.format("%s", binding.spinnerCountry.getSelectedItem().toString()));
                setSelectedCountryCode(binding.spinnerCountry.getSelectedItem().toString());
            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {
            }
        });
    }


    /**
     * Flag 350 is the booking reply and 366 the country list. Any other flag is ignored.
     */
    @Override
    public void getApiResponse(Object response, int apiFlag) {
        if (apiFlag == 350) {
            if (((BaseResponseModel) response).status == 1) {
                showPopupMsg();
            } else {
                showToast(getString(R.string.please_try_again));
            }
        } else if (apiFlag == 366) {
            CountryCodeModel countryCodeModel = (CountryCodeModel) response;
            if (countryCodeModel.status == 1) {
                updateCountry(countryCodeModel.data);
            } else {
                showToast(getString(R.string.please_try_again));
            }
        }
    }

    /**
     * Both requests share one message. A failed country fetch leaves the spinner and code label
     * empty.
     */
    @Override
    public void getApiError(Throwable t, int apiFlag) {
        showToast(getString(R.string.please_try_again));
    }

    @Override
    public void onClick(View view) {
        // The checks run in a fixed order and only the first failure is shown. The email format is
        // checked last, and the request is sent only when validateEmailID returns true.
        int id = view.getId();
        if (id == R.id.ll_book_now || id == R.id.tv_book_now) {
            if (binding.etEmail.getText().toString().trim().isEmpty()) {
                showToast(getString(R.string.please_enter_email));
            } else if (binding.tvCountryCode.getText().toString().trim().isEmpty()) {
                showToast(getString(R.string.enter_pre_mobile));
            } else if (binding.etMobNum.getText().toString().trim().isEmpty()) {
                showToast(getString(R.string.enter_mobile));
            } else if (binding.writeMsg.getText().toString().trim().isEmpty()) {
                showToast(getString(R.string.please_write_your_message));
            } else if (getSelectedDay() == null) {
                showToast(getString(R.string.select_your_available_days));
            } else if (!terms_cond.isChecked()) {
                showToast(getString(R.string.please_select_terms_and_condition));
            } else if (!policy_privacy.isChecked()) {
                showToast(getString(R.string.check_policy_privacy));
            } else if (Validations.validateEmailID(binding.etEmail.getText().toString().trim(), mContext, R.string.valid_email_msg)) {
                callForRequest();
            }
        }
    }

    private void callForRequest() {
        // A balance equal to the cost is enough, because the comparison is >=.
        if (MySharedPreference.getInstance().getIntData("WALLET_BALANCE") >= getVideoCost()) {
            // split with limit -1 keeps empty pieces, and index 1 is the text between the first
            // and second spaces of the label.
            String mobNumber = binding.tvCountryCode.getText().toString().split(" ", -1)[1] + binding.etMobNum.getText().toString();
            // The duration is sent as the spinner label text (null when the profile lists no
            // durations, so the call costs videoCallCost) and the country code as the full label,
            // not just the prefix.
            ApiConstants.API_INTERFACE.bookVideoCall(RequestGenerator.getBookVideoCallObject(celeb_id, binding.writeMsg.getText().toString(), (String) binding.etDuration.getSelectedItem(), getSelectedDay(), binding.etEmail.getText().toString(), mobNumber, getSelectedCountryCode()))
                    .enqueue(new ApiCallBack<>(this, this, 350, true));
        } else {
            // Payment success sends the same booking as the direct branch. Failure shows a toast.
            // Either way the sheet is dismissed, which works because the field is assigned before
            // show.
            PaymentReturnResult mListener = result -> {
                if (result) {
                    String mobNumber = binding.tvCountryCode.getText().toString().split(" ", -1)[1] + binding.etMobNum.getText().toString();
                    ApiConstants.API_INTERFACE.bookVideoCall(RequestGenerator.getBookVideoCallObject(celeb_id, binding.writeMsg.getText().toString(), (String) binding.etDuration.getSelectedItem(), getSelectedDay(), binding.etEmail.getText().toString(), mobNumber, getSelectedCountryCode()))
                            .enqueue(new ApiCallBack<>(this, this, 350, true));
                } else {
                    showToast(getString(R.string.please_try_again));
                }

                mBottomSheetDialog.dismiss();
            };
            // The sheet receives the current videoCost and the listener above.
            mBottomSheetDialog = new PaymentRoundedBottomSheetDialog(mContext, null, getVideoCost(), mListener, "OTO");
            mBottomSheetDialog.getWindow().setGravity(Gravity.BOTTOM);
            mBottomSheetDialog.show();
        }
    }

    public String getSelectedDay() {
        return selectedDay;
    }

    /**
     * The argument must not be null, because equals is called on it. A name outside the seven days
     * is still stored, but no pill is highlighted.
     */
    public void setSelectedDay(String selectedDay) {

        resetDays();

        this.selectedDay = selectedDay;

        if (selectedDay.equals("MONDAY")) {
            binding.tvMon.setBackground(ContextCompat.getDrawable(mContext, R.drawable.green_oval));
            binding.tvMon.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        } else if (selectedDay.equals("TUESDAY")) {
            binding.tvTue.setBackground(ContextCompat.getDrawable(mContext, R.drawable.green_oval));
            binding.tvTue.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        } else if (selectedDay.equals("WEDNESDAY")) {
            binding.tvWed.setBackground(ContextCompat.getDrawable(mContext, R.drawable.green_oval));
            binding.tvWed.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        } else if (selectedDay.equals("THURSDAY")) {
            binding.tvThu.setBackground(ContextCompat.getDrawable(mContext, R.drawable.green_oval));
            binding.tvThu.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        } else if (selectedDay.equals("FRIDAY")) {
            binding.tvFri.setBackground(ContextCompat.getDrawable(mContext, R.drawable.green_oval));
            binding.tvFri.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        } else if (selectedDay.equals("SATURDAY")) {
            binding.tvSat.setBackground(ContextCompat.getDrawable(mContext, R.drawable.green_oval));
            binding.tvSat.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        } else if (selectedDay.equals("SUNDAY")) {
            binding.tvSun.setBackground(ContextCompat.getDrawable(mContext, R.drawable.green_oval));
            binding.tvSun.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        }
    }

    public String getSelectedCountryCode() {
        return selectedCountryCode;
    }

    public void setSelectedCountryCode(String selectedCountryCode) {
        this.selectedCountryCode = selectedCountryCode;
    }

    /**
     * The dismiss listener calls finish, and touching outside also dismisses the dialog, so any
     * way of closing it ends the screen.
     */
    private void showPopupMsg() {
        if (msgDialog != null) {
            msgDialog.dismiss();
        }
        msgDialog = new Dialog(this);
        msgDialog.setContentView(R.layout.dialog_display_msg);
        msgDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        msgDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        msgDialog.getWindow().setGravity(Gravity.CENTER);
        msgDialog.setCanceledOnTouchOutside(true);
        msgDialog.show();

        msgDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                msgDialog.dismiss();
                finish();
            }
        });

    }

    public int getVideoCost() {
        return videoCost;
    }

    public void setVideoCost(int videoCost) {
        this.videoCost = videoCost;
    }

    @Override
    protected int getLayoutById() {
        return R.layout.activity_video_call_request;
    }

}
