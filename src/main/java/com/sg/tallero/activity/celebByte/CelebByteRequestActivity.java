/*
 * Collects the celebyte request form and sends it with flag 330 once request's checks pass. The
 * price comes from the login data's celebrity info. Country codes are fetched on start (flag 366)
 * and fill the spinner, whose selection sets selectedCountryCode and the text above it. The date
 * picker sets selectedDate. When the stored wallet balance is short, the payment sheet calls
 * sendRequest only after a successful payment, and sendRequest joins the dial code and number and
 * closes the screen on a success reply.
 */
package com.sg.tallero.activity.celebByte;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.Paint;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import com.sg.tallero.R;
import com.sg.tallero.activity.settings.TNCActivity;
import com.sg.tallero.apiConnections.ApiCallBack;
import com.sg.tallero.apiConnections.ApiResponseErrorCallback;
import com.sg.tallero.apiConnections.RequestGenerator;
import com.sg.tallero.baseClasses.BaseActivity;
import com.sg.tallero.baseClasses.BaseResponseModel;
import com.sg.tallero.constants.ApiConstants;
import com.sg.tallero.constants.DataConstants;
import com.sg.tallero.databinding.CelebyteRequestMessageBinding;
import com.sg.tallero.models.CountryCodeModel;
import com.sg.tallero.utils.MySharedPreference;
import com.sg.tallero.utils.PaymentRoundedBottomSheetDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * A fan asks the celebrity for a personal video: a message, the day it is for, a phone number,
 * whether it may be made public, and the terms and privacy checks. Like a video call booking, a
 * wallet that covers the price sends it at once (the backend charges it); otherwise the payment
 * sheet comes first.
 */
public class CelebByteRequestActivity extends BaseActivity implements ApiResponseErrorCallback {

    private CelebyteRequestMessageBinding binding;
    /**
     * Null until a date is picked; then it holds the yyyy-MM-dd text that is sent to the backend.
     */
    private String selectedDate;
    /**
     * The full spinner label, with the code in brackets and the dial number after a space; null
     * until the list arrives and an item is selected.
     */
    private String selectedCountryCode;
    /**
     * In coins; shown on the button and compared with the wallet balance.
     */
    private int celebyteCost;
    /**
     * Kept in a field so the payment callback can dismiss the sheet it belongs to.
     */
    private PaymentRoundedBottomSheetDialog mBottomSheetDialog;

    @Override
    protected int getLayoutById() {
        return R.layout.celebyte_request_message;
    }

    @Override
    protected void initUi() {
        binding = (CelebyteRequestMessageBinding) viewBaseBinding;
        celebyteCost = DataConstants.getInstance().getLoginResponseModel().celebInfo.celebyteCost;
        binding.tvRequestNowCost.setText(String.format("%s %s", celebyteCost, getString(R.string.coins)));
        binding.writeMsg.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the trimmed length over 250; for example, "  hi " reads 2/250.
                binding.textCount.setText(String.format("%s/250", binding.writeMsg.getText().toString().trim().length()));
            }
        });
        binding.dateLayout.setOnClickListener(view -> pickDate());
        // Tapping the code text opens the spinner's list.
        binding.tvCountryCode.setOnClickListener(view -> binding.spinnerCountry.performClick());
        binding.tvTermsCondition.setPaintFlags(binding.tvTermsCondition.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        binding.tvTermsCondition.setOnClickListener(view -> openTerms(R.string.t_n_c));
        binding.tvPrivacyR.setPaintFlags(binding.tvPrivacyR.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        binding.tvPrivacyR.setOnClickListener(view -> openTerms(R.string.privacy_policy));
        binding.llRequestCelebyte.setOnClickListener(view -> request());
        binding.tvBookNow.setOnClickListener(view -> request());
        binding.buttonBack.setOnClickListener(view -> finish());
        ApiConstants.API_INTERFACE.getCountryCode().enqueue(new ApiCallBack<>(this, this, 366, false));
    }

    private void openTerms(int head) {
        Intent intent = new Intent(this, TNCActivity.class);
        // The heading text is passed to TNCActivity, not the resource id.
        intent.putExtra("head", getStringFromResource(head));
        startActivity(intent);
    }

    /** The video is for a day from today on. */
    private void pickDate() {
        Calendar today = Calendar.getInstance();
        DatePickerDialog dialog = new DatePickerDialog(this, (picker, year, month, day) -> {
            Calendar date = Calendar.getInstance();
            // Hours and minutes stay at the current time; only the day is formatted.
            date.set(year, month, day);
            selectedDate = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(date.getTime());
            binding.dateDay.setText(String.valueOf(day));
            // Locale.ENGLISH keeps the short month name the same whatever the device language.
            binding.dateMonth.setText(new SimpleDateFormat("MMM", Locale.ENGLISH).format(date.getTime()));
            binding.dateYear.setText(String.valueOf(year));
        }, today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH));
        // The current moment is the minimum, so today can still be picked but past days cannot.
        dialog.getDatePicker().setMinDate(today.getTimeInMillis());
        dialog.show();
    }

    /** The form is checked in order, and the first missing part is named. */
    private void request() {
        if (binding.writeMsg.getText().toString().trim().isEmpty()) {
            showToast(getString(R.string.please_write_your_message));
        } else if (selectedDate == null) {
            showToast(getString(R.string.please_select_date));
        } else if (selectedCountryCode == null) {
            showToast(getString(R.string.enter_pre_mobile));
        } else if (binding.etMobNum.getText().toString().trim().isEmpty()) {
            showToast(getString(R.string.enter_mobile));
        } else if (!binding.chkTermsCond.isChecked()) {
            showToast(getString(R.string.please_select_terms_and_condition));
        } else if (!binding.chkPrivacity.isChecked()) {
            showToast(getString(R.string.check_policy_privacy));
        } else if (MySharedPreference.getInstance().getIntData("WALLET_BALANCE") >= celebyteCost) {
            sendRequest();
        } else {
            // The sheet is charged the celebyte price. A true result sends the request, a false
            // one only prompts a retry, and the sheet is dismissed either way.
            mBottomSheetDialog = new PaymentRoundedBottomSheetDialog(this, null, celebyteCost, result -> {
                if (result) {
                    sendRequest();
                } else {
                    showToast(getString(R.string.please_try_again));
                }
                mBottomSheetDialog.dismiss();
            }, "Celebyte");
            // Set after construction, so the sheet sits at the bottom of the screen.
            mBottomSheetDialog.getWindow().setGravity(Gravity.BOTTOM);
            mBottomSheetDialog.show();
        }
    }

    private void sendRequest() {
        // "(CO) +57" and "12345" make the number "+5712345", as the video call booking does
        String phone = selectedCountryCode.split(" ", -1)[1] + binding.etMobNum.getText().toString().trim();
        ApiConstants.API_INTERFACE.addCelebyte(RequestGenerator.getaddCelebyte(
                DataConstants.getInstance().getLoginResponseModel().celebInfo.celebrityId,
                String.valueOf(binding.chkMktPvt.isChecked()), binding.writeMsg.getText().toString().trim(),
                selectedDate, phone, selectedCountryCode))
                .enqueue(new ApiCallBack<>(this, this, 330, true));
    }

    private void updateCountry(List<CountryCodeModel.Country> countryCodes) {
        List<String> countries = new ArrayList<>();
        for (CountryCodeModel.Country code : countryCodes) {
            // This is the label format sendRequest relies on: the code in brackets, a space, then
            // the dial number.
            countries.add("(" + code.countryCode + ") " + code.countryNumber);
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, countries);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        binding.spinnerCountry.setAdapter(adapter);
        binding.spinnerCountry.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // A Spinner with items selects the first one after layout, so selectedCountryCode
                // is usually set without a tap.
                selectedCountryCode = countries.get(position);
                binding.tvCountryCode.setText(selectedCountryCode);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    @Override
    public void getApiResponse(Object response, int flag) {
        // The two replies carry different models, so the flag decides the cast.
        if (flag == 366) {
            CountryCodeModel countryCodeModel = (CountryCodeModel) response;
            // A failed country list leaves the spinner empty, so request stops at the country-code
            // check.
            if (countryCodeModel.status == 1) {
                updateCountry(countryCodeModel.data);
            }
        } else if (flag == 330) {
            BaseResponseModel responseModel = (BaseResponseModel) response;
            if (responseModel.status == 1) {
                showToast(getString(R.string.celebyte_request_sent));
                // Closes only on success; a failed status leaves the form filled in for another
                // try.
                finish();
            } else {
                showToast(responseModel.errorMsg);
            }
        }
    }

    @Override
    public void getApiError(Throwable t, int flag) {
        // Both calls end in the same prompt; a failed country list is not fetched again here.
        showToast(getString(R.string.please_try_again));
    }
}
