/*
 * Lets the user sign in with Google or Facebook, then trades that identity for an app session from
 * the backend. initUi binds the views, fetches a push token once, prepares a Google client and
 * registers the Facebook callback. A Google sign-in returns through onActivityResult with request
 * code 400. A Facebook login also returns there, is handed to the CallbackManager, and continues
 * in getFbInfo, which reads the profile from the Graph API. Both paths post the same registerUser
 * request, tagged 300 for Google and 301 for Facebook. getApiResponse then stores the returned
 * session in MySharedPreference before opening MainActivity.
 */
package com.sg.tallero.activity.register;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.gson.Gson;
import com.sg.tallero.R;
import com.sg.tallero.activity.MainActivity;
import com.sg.tallero.apiConnections.ApiCallBack;
import com.sg.tallero.apiConnections.ApiResponseErrorCallback;
import com.sg.tallero.apiConnections.RequestGenerator;
import com.sg.tallero.baseClasses.BaseActivity;
import com.sg.tallero.baseClasses.BaseResponseModel;
import com.sg.tallero.constants.ApiConstants;
import com.sg.tallero.databinding.ActivitySocialLoginBinding;
import com.sg.tallero.models.LoginResponseModel;
import com.sg.tallero.utils.MySharedPreference;

import java.util.Arrays;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Acts as its own API callback: every registerUser reply comes back to getApiResponse or
 * getApiError with the flag it was sent with.
 */
public class SocialLoginActivity extends BaseActivity implements ApiResponseErrorCallback {
    private ActivitySocialLoginBinding binding;

    /**
     * Created in initializeGoogleSignInAPI and read by the Gmail click handler, so it stays null
     * if GoogleSignIn.getClient throws.
     */
    private GoogleSignInClient googleSignInClient;
    /**
     * Routes Facebook activity results to the LoginManager callback; onActivityResult must give
     * every result to it before checking the Google request code.
     */
    private CallbackManager callbackManager;

    @Override
    protected int getLayoutById() {
        return R.layout.activity_social_login;
    }

    @Override
    protected void initUi() {
        overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_from_left);
         // viewBaseBinding comes from BaseActivity; the cast assumes it was built from the
         // activity_social_login layout that getLayoutById names.
         binding = (ActivitySocialLoginBinding) this.viewBaseBinding;

         callbackManager = CallbackManager.Factory.create();

         //FCM Token
        if(MySharedPreference.getInstance().getStringData("FIREBASE_TOKEN").isEmpty()){
            // The token is requested only while none is stored, so later launches reuse the saved
            // one. The listener is bound to this activity, so it is dropped if the activity stops
            // before the token arrives.
            FirebaseInstanceId.getInstance().getInstanceId().addOnSuccessListener(this, instanceIdResult -> {

                String fcmToken = instanceIdResult.getToken();
                Log.i("FCM Token", "token received");
                MySharedPreference.getInstance().setStringData("FIREBASE_TOKEN", fcmToken);
            });
        }

        binding.tvSignUp.setOnClickListener(v -> startActivity(new Intent(SocialLoginActivity.this,SignUpActivity.class)));
        binding.tvLoginEmail.setOnClickListener(v -> startActivity(new Intent(SocialLoginActivity.this,LoginActivity.class)));

        // Both setup calls need binding set above, since handleSocialLogin attaches click
        // listeners to its views.
        initializeGoogleSignInAPI();
        handleSocialLogin();

    }

    public void initializeGoogleSignInAPI() {
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .build();
        try{
            googleSignInClient = GoogleSignIn.getClient(this, gso);
            // Signing out any previously chosen Google account makes the next sign-in intent ask
            // for an account again; the empty listener ignores the outcome.
            googleSignInClient.signOut()
                    .addOnCompleteListener(task -> {
                    });
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private void handleSocialLogin() {
        binding.tvLoginGmail.setOnClickListener(v -> {
            Intent signInIntent = googleSignInClient.getSignInIntent();
            // 400 is the request code onActivityResult checks to recognise the Google result.
            startActivityForResult(signInIntent, 400);
        });

        // This manager replaces the one made in initUi, and the callback below is registered on
        // it, so it is the one onActivityResult consults.
        callbackManager = CallbackManager.Factory.create();
        // Asks only for the public profile and email read permissions; the result comes back
        // through onActivityResult into the callback registered next.
        binding.tvLoginFb.setOnClickListener(v -> LoginManager.getInstance().logInWithReadPermissions(SocialLoginActivity.this,
                Arrays.asList("public_profile", "email")));
        LoginManager.getInstance().registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                // The access token of the new login is carried into getFbInfo for the backend
                // request.
                getFbInfo(loginResult.getAccessToken());
            }

            @Override
            public void onCancel() {
                // No backend request is sent when the user backs out of the Facebook dialog.
                showToast(getString(R.string.login_cancelled));
            }

            @Override
            public void onError(FacebookException exception) {
                Log.d("facebook exception", "" + exception.getMessage());
                showToast(getString(R.string.please_try_again));
            }
        });

    }

    /**
     * The holders are AtomicReference because the response lambda below cannot reassign captured
     * locals; each starts as an empty string.
     */
    private void getFbInfo(final AccessToken accessToken) {
        final AtomicReference<String> id = new AtomicReference<>("");
        AtomicReference<String> firstName = new AtomicReference<>("");
        AtomicReference<String> lastName = new AtomicReference<>("");
        AtomicReference<String> gender = new AtomicReference<>("");
        AtomicReference<String> birthday = new AtomicReference<>("");
        AtomicReference<String> pictureUrl = new AtomicReference<>("");
        AtomicReference<String> fullName = new AtomicReference<>("");
        AtomicReference<String> email = new AtomicReference<>("");

        // The Graph request is signed with the SDK's current token, while the accessToken
        // parameter is the one whose string is sent to the backend.
        GraphRequest request = GraphRequest.newMeRequest(
                AccessToken.getCurrentAccessToken(),
                (object, response) -> {
                    try {
                        // optString yields an empty string for a field the profile lacks, such as
                        // an email the user never shared.
                        email.set(object.optString("email"));
                        id.set(object.optString("id"));
                        firstName.set(object.optString("first_name"));
                        lastName.set(object.optString("last_name"));
                        // AtomicReference.toString returns the held value, so first_name X and
                        // last_name Y give the full name "X Y".
                        fullName.set(firstName + " " + lastName);
                        gender.set(object.optString("gender"));
                        birthday.set(object.optString("birthday"));
                        pictureUrl.set("http://graph.facebook.com/" + id + "/picture?type=large");
                        if (object.has("email"))
                            email.set(object.optString("email"));
                        // The backend request goes out only when a login token exists; the
                        // Facebook id fills the fifth argument and the token the seventh, with
                        // "fb" naming the provider and flag 301 marking the reply.
                        if (accessToken != null) {
                            try {
                                ApiConstants.API_INTERFACE.registerUser(RequestGenerator.getSignUpObject(fullName.get(),email.get(),null,"fb",id.get(),null,accessToken.getToken(),"login","android")).enqueue(new ApiCallBack<>(this, this, 301, true));
                            } catch (Exception e) {
                                Log.w(getString(R.string.fb_sign_in_fail), e);
                            }
                        }
                    } catch (Exception e) {
                        // A failed Graph request has no object. The user is told, as for Google.
                        e.printStackTrace();
                        showToast(getString(R.string.fb_sign_in_fail));
                    }
                });
        Bundle parameters = new Bundle();
        // Limits the Graph response to these fields; any field not named here comes back absent
        // and reads as empty.
        parameters.putString("fields", "id, first_name, last_name, email, gender, birthday");
        request.setParameters(parameters);
        // Runs in the background; the lambda above is called once the response arrives.
        request.executeAsync();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The Facebook manager returns true for results that belong to its login flow; returning
        // then keeps them out of the Google check below.
        if(callbackManager.onActivityResult(requestCode, resultCode, data)) {
            Log.d("fb", "onActivityResult: " + requestCode + " rc" + resultCode + " data" + (data != null ? data.getDataString() : null));
            return;
        }

        if(requestCode == 400) {
            // getResult with ApiException.class throws when the Google sign-in failed or was
            // cancelled, which lands in the catch below.
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            try {
                GoogleSignInAccount account = task.getResult(ApiException.class);
                // The Google account id fills the sixth argument and the id token the seventh,
                // with "gmail" as provider; flag 300 marks the reply as Google.
                if(account != null)
                    ApiConstants.API_INTERFACE.registerUser(RequestGenerator.getSignUpObject(account.getDisplayName(),account.getEmail(),null,"gmail",null,account.getId(),account.getIdToken(),"login","android")).enqueue(new ApiCallBack<>(this, this, 300, true));

            } catch (ApiException e) {
                // The ApiException status code indicates the detailed failure reason.
                showToast(getString(R.string.google_sign_in_fail));
                Log.w("Sign In Failed", "Google sign in failed", e);
            }
        }

    }


    @Override
    public void getApiResponse(Object body, int apiFlag) {
        // Status 1 means the backend accepted the login; data is then read as a LoginResponseModel
        // whose token and user fields become the stored session.
        if (apiFlag == 300) {
            BaseResponseModel myProfileResponse = (BaseResponseModel) body;

            if (myProfileResponse.status == 1) {
                // Each field is copied under its own preference key, and the whole data object is
                // also kept as JSON under LOGIN_DATA.
                MySharedPreference.getInstance().setBooleanData("islogin", true);
                MySharedPreference.getInstance().setStringData("AUTH_TOKEN", ((LoginResponseModel)myProfileResponse.data).jwtToken);
                MySharedPreference.getInstance().setStringData("USER_ROLE", ((LoginResponseModel)myProfileResponse.data).userData.role);
                MySharedPreference.getInstance().setStringData("USER_PIC", ((LoginResponseModel)myProfileResponse.data).userData.profileimage);
                MySharedPreference.getInstance().setStringData("USER_NAME", ((LoginResponseModel)myProfileResponse.data).userData.name);
                MySharedPreference.getInstance().setStringData("USER_EMAIL", ((LoginResponseModel)myProfileResponse.data).userData.email);
                MySharedPreference.getInstance().setBooleanData("USER_VERIFIED", ((LoginResponseModel)myProfileResponse.data).userData.phoneverified);
                MySharedPreference.getInstance().setStringData("USER_ID", ((LoginResponseModel)myProfileResponse.data).userData.id);
                MySharedPreference.getInstance().setIntData("WALLET_BALANCE", ((LoginResponseModel)myProfileResponse.data).userData.walletCoin);

                MySharedPreference.getInstance().setStringData("LOGIN_DATA",new Gson().toJson(myProfileResponse.data));
                MySharedPreference.getInstance().setBooleanData("SIGN_UP", ((LoginResponseModel)myProfileResponse.data).signup);

                startActivity(new Intent(SocialLoginActivity.this, MainActivity.class));
                // finishAffinity closes this screen and those below it in the task, so pressing
                // back in MainActivity does not return to sign-in.
                finishAffinity();
            } else {
                // On any other status the backend's error message is shown and the user stays on
                // this screen.
                showToast(myProfileResponse.errorMsg);
            }
        }

        // Same handling as flag 300, applied to the Facebook request.
        if (apiFlag == 301) {
            BaseResponseModel myProfileResponse = (BaseResponseModel) body;

            if (myProfileResponse.status == 1) {
                MySharedPreference.getInstance().setBooleanData("islogin", true);
                MySharedPreference.getInstance().setStringData("AUTH_TOKEN", ((LoginResponseModel)myProfileResponse.data).jwtToken);
                MySharedPreference.getInstance().setStringData("USER_ROLE", ((LoginResponseModel)myProfileResponse.data).userData.role);
                MySharedPreference.getInstance().setStringData("USER_PIC", ((LoginResponseModel)myProfileResponse.data).userData.profileimage);
                MySharedPreference.getInstance().setStringData("USER_NAME", ((LoginResponseModel)myProfileResponse.data).userData.name);
                MySharedPreference.getInstance().setStringData("USER_EMAIL", ((LoginResponseModel)myProfileResponse.data).userData.email);
                MySharedPreference.getInstance().setBooleanData("USER_VERIFIED", ((LoginResponseModel)myProfileResponse.data).userData.phoneverified);
                MySharedPreference.getInstance().setStringData("USER_ID", ((LoginResponseModel)myProfileResponse.data).userData.id);
                MySharedPreference.getInstance().setIntData("WALLET_BALANCE", ((LoginResponseModel)myProfileResponse.data).userData.walletCoin);

                MySharedPreference.getInstance().setStringData("LOGIN_DATA",new Gson().toJson(myProfileResponse.data));
                MySharedPreference.getInstance().setBooleanData("SIGN_UP", ((LoginResponseModel)myProfileResponse.data).signup);

                startActivity(new Intent(SocialLoginActivity.this, MainActivity.class));
                finishAffinity();
            } else {
                showToast(myProfileResponse.errorMsg);
            }
        }
    }

    @Override
    public void getApiError(Throwable error, int apiFlag) {
        // A failed request from either provider only shows the throwable's message; nothing is
        // stored.
        showToast(error.getMessage());
    }
}
