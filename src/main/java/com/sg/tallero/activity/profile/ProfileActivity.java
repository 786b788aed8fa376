/*
 * Shows the signed-in user's stored name, e-mail, picture and coins, and lets the user change the
 * name. All profile data is read from MySharedPreference. The rename dialog sends updateProfile,
 * tagged 306, and its response writes the name and picture back there before the screen redraws.
 * Coins come from the stored balance first and are then refreshed by WalletCoinBalance. Rows open
 * the balance, password-change and terms screens.
 */
package com.sg.tallero.activity.profile;

import android.content.Intent;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.sg.tallero.R;
import com.sg.tallero.activity.AccountBalanceActivity;
import com.sg.tallero.activity.register.VerifyEmailActivity;
import com.sg.tallero.activity.settings.TNCActivity;
import com.sg.tallero.apiConnections.ApiCallBack;
import com.sg.tallero.apiConnections.ApiResponseErrorCallback;
import com.sg.tallero.apiConnections.RequestGenerator;
import com.sg.tallero.baseClasses.BaseActivity;
import com.sg.tallero.baseClasses.BaseResponseModel;
import com.sg.tallero.baseClasses.WalletCoinBalance;
import com.sg.tallero.constants.ApiConstants;
import com.sg.tallero.databinding.ActivityProfileBinding;
import com.sg.tallero.models.LoginResponseModel;
import com.sg.tallero.utils.MySharedPreference;

/**
 * The signed-in user's profile, from MainActivity's drawer header: name, e-mail, picture and coins
 * from the session, a name change, and the account's other screens.
 */
public class ProfileActivity extends BaseActivity implements ApiResponseErrorCallback {

    private ActivityProfileBinding binding;

    @Override
    protected int getLayoutById() {
        return R.layout.activity_profile;
    }

    @Override
    protected void initUi() {
        binding = (ActivityProfileBinding) viewBaseBinding;
        showProfile();
        binding.profileBack.setOnClickListener(v -> finish());
        binding.profileEdit.setOnClickListener(v -> showEditNameDialog());
        binding.llAccountBalance.setOnClickListener(v -> startActivity(new Intent(ProfileActivity.this, AccountBalanceActivity.class)));
        binding.llChangePassword.setOnClickListener(v -> {
            Intent intent = new Intent(ProfileActivity.this, VerifyEmailActivity.class);
            // A password change reuses VerifyEmailActivity's reset flow, starting from the stored
            // address.
            intent.putExtra("EMAIL", MySharedPreference.getInstance().getStringData("USER_EMAIL"));
            startActivity(intent);
        });
        binding.llTnc.setOnClickListener(v -> {
            Intent intent = new Intent(ProfileActivity.this, TNCActivity.class);
            // TNCActivity takes its heading from the "head" extra.
            intent.putExtra("head", getStringFromResource(R.string.t_n_c));
            startActivity(intent);
        });
        // llDeactivateAccount has no action: the backend offers no request to deactivate an account.
    }

    /**
     * The coins are read on every resume, since AccountBalanceActivity, opened from here, can
     * change them.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // The stored balance is shown at once, so the field has a number while the current balance
        // is fetched.
        showCoins(MySharedPreference.getInstance().getIntData("WALLET_BALANCE"));
        // WalletCoinBalance calls showCoins with the balance it obtains.
        new WalletCoinBalance(this, this::showCoins).execute();
    }

    private void showCoins(int coins) {
        // Example: a balance of 250 shows as "250" followed by the coins string.
        binding.tvCoins.setText(String.format("%s %s", coins, getString(R.string.coins)));
    }

    private void showProfile() {
        binding.profileUserName.setText(MySharedPreference.getInstance().getStringData("USER_NAME"));
        binding.profileUserEmail.setText(MySharedPreference.getInstance().getStringData("USER_EMAIL"));
        // isEmpty is called directly on this value, so it relies on the stored value not being
        // null.
        String picture = MySharedPreference.getInstance().getStringData("USER_PIC");
        // Without a picture the layout's default one stays; Glide would blank it.
        if (!picture.isEmpty()) {
            loadImage(binding.profileImage, picture);
        }
    }

    private void showEditNameDialog() {
        EditText etName = new EditText(this);
        etName.setText(MySharedPreference.getInstance().getStringData("USER_NAME"));
        new AlertDialog.Builder(this)
                .setTitle(R.string.edit_name)
                .setView(etName)
                .setPositiveButton(R.string.save, (dialog, which) -> {
                    // Trimmed, so a name made only of spaces counts as empty.
                    String name = etName.getText().toString().trim();
                    if (name.isEmpty()) {
                        showToast(getString(R.string.please_enter_name));
                    } else {
                        // The picture is sent unchanged: only the name can be edited here.
                        ApiConstants.API_INTERFACE.updateProfile(RequestGenerator.getUpdateProfileObj(name,
                                MySharedPreference.getInstance().getStringData("USER_PIC"), "", ""))
                                .enqueue(new ApiCallBack<>(this, this, 306, true));
                    }
                })
                .setNegativeButton(R.string.cancel, null)
                .show();
    }

    @Override
    public void getApiResponse(Object body, int apiFlag) {
        // Only the rename request is handled; any other flag is ignored.
        if (apiFlag == 306) {
            // The cast relies on the rename call's body carrying the user data.
            BaseResponseModel<LoginResponseModel.UserData> response = (BaseResponseModel<LoginResponseModel.UserData>) body;
            if (response.status == 1) {
                // Stored where MainActivity's drawer header reads them.
                MySharedPreference.getInstance().setStringData("USER_NAME", response.data.name);
                MySharedPreference.getInstance().setStringData("USER_PIC", response.data.profileimage);
                // Redraws from the values just stored, so the screen shows what the backend
                // returned rather than what was typed.
                showProfile();
            } else {
                showToast(response.errorMsg);
            }
        }
    }

    @Override
    public void getApiError(Throwable error, int apiFlag) {
        // A network failure only shows its message; the dialog has already closed and nothing is
        // stored.
        showToast(error.getMessage());
    }
}
