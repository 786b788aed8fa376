/*
 * Shows a celebrity or a subscriber the first scheduled live session and lets them schedule,
 * start, resume, cancel, end or join it. The schedule list is fetched by initUi for a celebrity
 * role and by onResume for a subscriber role. Its response comes back through getApiResponse,
 * tagged with a request id, and updateGoLiveInfo then picks the view from the session's status and
 * the seconds left before it starts. Button handlers make further calls: their responses either
 * open MainGoLiveActivity or recreate this screen. selectedGoLiveModel is the shared session
 * state; the timer and popup are held in fields so later callbacks can cancel or dismiss them.
 */
package com.sg.tallero.activity.goLive;

import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.sg.tallero.R;
import com.sg.tallero.activity.payment.PackagesActivity;
import com.sg.tallero.apiConnections.ApiCallBack;
import com.sg.tallero.apiConnections.ApiResponseErrorCallback;
import com.sg.tallero.apiConnections.RequestGenerator;
import com.sg.tallero.baseClasses.BaseActivity;
import com.sg.tallero.baseClasses.BaseResponseModel;
import com.sg.tallero.baseClasses.PayViaWallet;
import com.sg.tallero.baseClasses.WalletCoinBalance;
import com.sg.tallero.callbacks.PaymentReturnResult;
import com.sg.tallero.constants.ApiConstants;
import com.sg.tallero.constants.DataConstants;
import com.sg.tallero.databinding.ActivityGoLiveBinding;
import com.sg.tallero.goLive.activities.MainGoLiveActivity;
import com.sg.tallero.models.GoLiveListModel;
import com.sg.tallero.models.GoLiveModel;
import com.sg.tallero.utils.MySharedPreference;
import com.sg.tallero.utils.Utils;

import java.util.TimeZone;

import retrofit2.Call;

public class GoLiveActivity extends BaseActivity implements ApiResponseErrorCallback {

    /**
     * Cast from viewBaseBinding in initUi; every view access below goes through it, so nothing may
     * touch it before initUi has run.
     */
    private ActivityGoLiveBinding binding;
    private Context mContext;
    /**
     * Holds the most recent recharge popup so the payment callback in joinGoLiveInfo can dismiss
     * it; it stays null until onButtonShowPopupWindowClick has run once.
     */
    PopupWindow popupWindow;
    /**
     * The session the screen acts on. It is set from the first fetched entry and replaced by the
     * start, schedule-now and join responses; onActivityResult reads its id to end the session.
     */
    private GoLiveModel selectedGoLiveModel = null;
    /**
     * Set true only when a fetched session has status 1 and the user is a celebrity; it makes
     * startGoLiveInfo send the resume call instead of the start call.
     */
    boolean goLiveAlreadyStarted = false;
    /**
     * At most one countdown runs at a time, because showCountDownTimer cancels the previous one
     * before starting another.
     */
    private CountDownTimer countDownTimer;

    @Override
    protected void initUi() {
        mContext = this;
        /*Assign binding object*/
        binding = (ActivityGoLiveBinding) viewBaseBinding;

        // The back arrow only finishes the activity; it sends no end or cancel call for a running
        // session.
        binding.imgBack.setOnClickListener(view -> finish());

        // The role comes from the shared-preference key USER_ROLE and is compared ignoring case,
        // so "celebrity" also matches; subscribers fetch in onResume instead.
        if (MySharedPreference.getInstance().getStringData("USER_ROLE").equalsIgnoreCase("CELEBRITY")) {
            getGoLiveInfo();
        }
    }

    private void getGoLiveInfo() {
        // The response arrives in getApiResponse under id 344, which passes its data to
        // updateGoLiveInfo; a failure goes to getApiError.
        Call<BaseResponseModel<GoLiveListModel>> call = ApiConstants.API_INTERFACE.getScheduledGoLive();
        call.enqueue(new ApiCallBack<>(this, this, 344, true));
    }

    private void endGoLiveInfo(String goLive_id) {
        // Ending and cancelling use the same endpoint and differ only in the action string; both
        // use id 347, so a success in either case recreates the screen.
        Call<BaseResponseModel<GoLiveModel>> call = ApiConstants.API_INTERFACE.endGoLive(goLive_id, RequestGenerator.getEndGoLiveObject("end"));
        call.enqueue(new ApiCallBack<>(this, this, 347, true));
    }

    private void cancelGoLiveInfo(String goLive_id) {
        Call<BaseResponseModel<GoLiveModel>> call = ApiConstants.API_INTERFACE.endGoLive(goLive_id, RequestGenerator.getEndGoLiveObject("cancel"));
        call.enqueue(new ApiCallBack<>(this, this, 347, true));
    }

    private void startGoLiveInfo(String goLive_id, String channel) {
        // A session already running for this celebrity is resumed without sending an id or
        // channel; a new start sends both. Both calls use id 346, so their responses are handled
        // the same way.
        if (goLiveAlreadyStarted) {
            Call<BaseResponseModel<GoLiveModel>> call = ApiConstants.API_INTERFACE.resumeCelebGolive();
            call.enqueue(new ApiCallBack<>(this, this, 346, true));
        } else {
            Call<BaseResponseModel<GoLiveModel>> call = ApiConstants.API_INTERFACE.startGoLive(goLive_id, RequestGenerator.getStartGoLiveObject(channel));
            call.enqueue(new ApiCallBack<>(this, this, 346, true));
        }
    }

    private void startGoLiveNow(String channel) {
        // Creates a session that starts at once: the caption is the join-me-now string, the price
        // is the celebrity's goLiveCost from the login model turned into a string, the mode is
        // "Flexible", and the channel is passed through. Response 349 opens the live screen on the
        // channel the server returns.
        Call<BaseResponseModel<GoLiveModel>> call = ApiConstants.API_INTERFACE.scheduleGoLive(RequestGenerator.scheduleGoLiveNowObject(getString(R.string.join_me_now), String.valueOf(DataConstants.getInstance().getLoginResponseModel().celebInfo.goLiveCost), "Flexible", channel));
        call.enqueue(new ApiCallBack<>(this, this, 349, true));
    }

    private void joinGoLiveInfo(GoLiveModel model) {
        // Checks the balance cached in shared preferences, not a fresh one. For example, balance
        // 50 and price 30 joins directly, while balance 20 opens the recharge popup; a price of 0
        // joins whenever the cached balance is not negative.
        int userBalance = MySharedPreference.getInstance().getIntData("WALLET_BALANCE");
        if (userBalance >= model.price) {
            Call<BaseResponseModel<GoLiveModel>> call = ApiConstants.API_INTERFACE.joinGoLive(model._id);
            call.enqueue(new ApiCallBack<>(this, this, 348, true));
        } else {
            // Runs after a wallet payment attempt: on success it sends the same join call (id
            // 348); on failure it shows a retry toast. The popup is dismissed either way.
            PaymentReturnResult paymentReturnResult = new PaymentReturnResult() {
                @Override
                public void result(boolean isPaymentDone) {
                    if (isPaymentDone) {
                        Call<BaseResponseModel<GoLiveModel>> call = ApiConstants.API_INTERFACE.joinGoLive(model._id);
                        call.enqueue(new ApiCallBack<>(GoLiveActivity.this, GoLiveActivity.this, 348, true));
                    } else {
                        showToast(getString(R.string.please_try_again));
                    }
                    popupWindow.dismiss();
                }
            };
            // The first child of the content root serves as the popup anchor, so the popup is
            // centred over the whole layout. A wallet payment pays for this live.
            ViewGroup viewGroup = (ViewGroup) ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
            // The session id is passed as the rechargeQty argument, which the popup forwards to
            // PayViaWallet.
            onButtonShowPopupWindowClick(viewGroup, model._id, model.price, paymentReturnResult);
        }
    }

    /**
     * Dispatches on the request id given when each call was enqueued; the unchecked casts depend
     * on that id matching the call's response type. Status 1 means success, any other status shows
     * errorMsg as a toast, and an unknown id is ignored.
     */
    @Override
    public void getApiResponse(Object response, int REQUEST_ID) {
        if (REQUEST_ID == 344) {
            BaseResponseModel<GoLiveListModel> baseResponse = (BaseResponseModel<GoLiveListModel>) response;
            if (baseResponse.status == 1) {
                updateGoLiveInfo(baseResponse.data);
            } else {
                showToast(baseResponse.errorMsg);
            }
        } else if (REQUEST_ID == 347) {
            BaseResponseModel<GoLiveModel> baseResponse = (BaseResponseModel<GoLiveModel>) response;
            if (baseResponse.status == 1) {
                // Recreating the activity reloads its state, so the view reflects the ended or
                // cancelled session.
                recreate();
            } else {
                showToast(baseResponse.errorMsg);
            }
        } else if (REQUEST_ID == 346) {
            BaseResponseModel<GoLiveModel> baseResponse = (BaseResponseModel<GoLiveModel>) response;
            if (baseResponse.status == 1) {
                selectedGoLiveModel = baseResponse.data;

                /*Open go live*/
                Intent mainGoLive = new Intent(this, MainGoLiveActivity.class);
                mainGoLive.putExtra("CALL_FOR", "START_GO_LIVE");
                // CALL_TYPE is copied from this activity's own launching intent, so it is null
                // when that intent had none.
                mainGoLive.putExtra("CALL_TYPE", getIntent().getStringExtra("CALL_TYPE"));
                mainGoLive.putExtra("GoLiveModel", selectedGoLiveModel);
                mainGoLive.putExtra("GO_LIVE_CHANNEL", "averylane_golive");
                // Request code 403 lets onActivityResult end the session when the live screen
                // returns RESULT_CANCELED.
                startActivityForResult(mainGoLive, 403);
            } else {
                showToast(baseResponse.errorMsg);
            }
        } else if (REQUEST_ID == 349) {
            BaseResponseModel<GoLiveModel> baseResponse = (BaseResponseModel<GoLiveModel>) response;
            if (baseResponse.status == 1) {
                selectedGoLiveModel = baseResponse.data;

                /*Open go live*/
                Intent mainGoLive = new Intent(this, MainGoLiveActivity.class);
                mainGoLive.putExtra("CALL_FOR", "START_GO_LIVE");
                mainGoLive.putExtra("CALL_TYPE", getIntent().getStringExtra("CALL_TYPE"));
                mainGoLive.putExtra("GoLiveModel", selectedGoLiveModel);
                // Unlike the 346 branch, which always uses the fixed channel literal, this one
                // takes the channel from the agoraId the server returned.
                mainGoLive.putExtra("GO_LIVE_CHANNEL", selectedGoLiveModel.agoraId);
                startActivityForResult(mainGoLive, 403);
            } else {
                showToast(baseResponse.errorMsg);
            }
        } else if (REQUEST_ID == 348) {
            BaseResponseModel<GoLiveModel> baseResponse = (BaseResponseModel<GoLiveModel>) response;
            if (baseResponse.status == 1) {
                selectedGoLiveModel = baseResponse.data;

                /*Open go live*/
                Intent mainGoLive = new Intent(this, MainGoLiveActivity.class);
                mainGoLive.putExtra("CALL_FOR", "JOIN_GO_LIVE");
                mainGoLive.putExtra("CALL_TYPE", getIntent().getStringExtra("CALL_TYPE"));
                mainGoLive.putExtra("GoLiveModel", selectedGoLiveModel);
                mainGoLive.putExtra("GO_LIVE_CHANNEL", "averylane_golive");
                // Started without a result code, so a subscriber leaving the live screen never
                // triggers the end call that request 403 triggers for a celebrity.
                startActivity(mainGoLive);
            } else {
                showToast(baseResponse.errorMsg);
            }
        }
    }

    private void updateGoLiveInfo(GoLiveListModel response) {
        // A null response leaves the screen as it is; an empty list, a first entry on another
        // channel, or a status other than 0 or 1 shows the fresh view. Only the first entry of the
        // list is ever used.
        if (response != null) {
            if (response.goLiveModels.size() > 0) {
                selectedGoLiveModel = response.goLiveModels.get(0);
                if (selectedGoLiveModel.agoraId.equals("averylane_golive")) {
                    if (selectedGoLiveModel.status == 0) {
                        // The role here comes from the login model in DataConstants, not from the
                        // shared-preference value that initUi and onResume check.
                        if (DataConstants.getInstance().getLoginResponseModel().userData.role.equalsIgnoreCase("CELEBRITY")) {
                            /*MARK CELEBRITY VIEW*/
                            binding.llCelebrity.setVisibility(View.VISIBLE);
                            binding.llSubscriber.setVisibility(View.GONE);

                            String date = Utils.getGoLiveDateFormat(selectedGoLiveModel.scheduleDate);
                            // Only a formatted date that splits on commas into exactly three parts
                            // gets the multi-line layout. For example, "A, B, C" gives the parts
                            // "A", " B" and " C", printed as "A,  B" and then the at-string with "
                            // C", because split keeps the leading spaces. Any other shape is
                            // printed whole under the heading.
                            if (date.contains(",")) {
                                String[] format = date.split(",");
                                if (format.length == 3) {
                                    // The last line is the device's default time zone name, so the
                                    // displayed time is read against the local zone.
                                    binding.tvCelebSubhead.setText(String.format("%s\n%s, %s\n%s %s\n%s",
                                            getString(R.string.next_go_live),
                                            format[0],
                                            format[1],
                                            getString(R.string.at),
                                            format[2],
                                            "(" + TimeZone.getDefault().getDisplayName() + ")"
                                    ));
                                } else {
                                    binding.tvCelebSubhead.setText(String.format("%s\n%s\n%s",
                                            getString(R.string.go_live_is_scheduled),
                                            date,
                                            "(" + TimeZone.getDefault().getDisplayName() + ")"
                                    ));
                                }
                            } else {
                                binding.tvCelebSubhead.setText(String.format("%s\n%s\n%s",
                                        getString(R.string.go_live_is_scheduled),
                                        date,
                                        "(" + TimeZone.getDefault().getDisplayName() + ")"
                                ));
                            }
                            binding.tvCelebHead.setText(String.format("%s", selectedGoLiveModel.caption));

                            binding.tvScheduleGoLive.setVisibility(View.GONE);
                            binding.tvCancelGoLive.setVisibility(View.VISIBLE);

                            binding.tvCancelGoLive.setOnClickListener(view -> {
                                // While status is 0, the cancel button sends the "cancel" action;
                                // in the live branch the same button sends "end".
                                cancelGoLiveInfo(selectedGoLiveModel._id);
                            });

                            // Gives the seconds until the scheduled start. If more than 60 remain,
                            // the start button waits for the countdown: 3600 s becomes 3,600,000
                            // ms and the first tick shows 01 : 00 : 00. If 60 or fewer remain, or
                            // the time is past and the value negative, start is shown at once.
                            long timeDiff = Utils.getTimeDifferenceInSec(selectedGoLiveModel.scheduleDate);
                            if (timeDiff > 60) {
                                binding.tvStartGoLive.setVisibility(View.GONE);
                                showCountDownTimer(timeDiff * 1000, selectedGoLiveModel);
                            } else {
                                binding.tvStartGoLive.setVisibility(View.VISIBLE);
                                binding.tvStartGoLive.setOnClickListener(view -> {
                                    startGoLiveInfo(selectedGoLiveModel._id, "averylane_golive");
                                });
                            }

                            // The start-now button and the "or" separator are hidden here, but the
                            // start-now listener below is still attached.
                            binding.tvStartGoLiveNow.setVisibility(View.GONE);
                            binding.tvOr.setVisibility(View.GONE);

                            binding.tvStartGoLiveNow.setOnClickListener(view -> {
                                startGoLiveNow("averylane_golive");
                            });
                        } else {
                            binding.llSubscriber.setVisibility(View.VISIBLE);
                            binding.llCelebrity.setVisibility(View.GONE);
                            binding.llJoinGoLive.setVisibility(View.GONE);

                            // The subscriber branch formats the date the same way as the celebrity
                            // branch but writes to the subscriber subheading.
                            String date = Utils.getGoLiveDateFormat(selectedGoLiveModel.scheduleDate);
                            if (date.contains(",")) {
                                String[] format = date.split(",");
                                if (format.length == 3) {
                                    binding.tvSubscriberSubhead.setText(String.format("%s\n%s, %s\n%s %s\n%s",
                                            getString(R.string.go_live_is_scheduled),
                                            format[0],
                                            format[1],
                                            getString(R.string.at),
                                            format[2],
                                            "(" + TimeZone.getDefault().getDisplayName() + ")"));
                                } else {
                                    binding.tvSubscriberSubhead.setText(String.format("%s\n%s\n%s",
                                            getString(R.string.go_live_is_scheduled),
                                            date,
                                            "(" + TimeZone.getDefault().getDisplayName() + ")"));
                                }
                            } else {
                                binding.tvSubscriberSubhead.setText(String.format("%s\n%s\n%s",
                                        getString(R.string.go_live_is_scheduled),
                                        date,
                                        "(" + TimeZone.getDefault().getDisplayName() + ")"));
                            }

                            binding.tvSubscriberHead.setText(String.format("%s", selectedGoLiveModel.caption));

                            long timeDiff = Utils.getTimeDifferenceInSec(selectedGoLiveModel.scheduleDate);
                            if (timeDiff > 60) {
                                binding.tvJoinGoLive.setVisibility(View.GONE);
                                showCountDownTimer(timeDiff * 1000, selectedGoLiveModel);
                            } else {
                                // A price of 0 shows the free label; any other price shows "join
                                // now @<price> coins", for example "@30".
                                if (selectedGoLiveModel.price == 0) {
                                    binding.tvJoinGoLive.setText(String.format("%s @%s", getString(R.string.join_now), getString(R.string.free)));
                                } else {
                                    binding.tvJoinGoLive.setText(String.format("%s @%s %s", getString(R.string.join_now), selectedGoLiveModel.price, getString(R.string.coins)));
                                }
                                binding.tvJoinGoLive.setVisibility(View.VISIBLE);
                                binding.tvJoinGoLive.setOnClickListener(view -> {
                                    joinGoLiveInfo(selectedGoLiveModel);
                                });
                                binding.llJoinGoLive.setOnClickListener(view -> {
                                    joinGoLiveInfo(selectedGoLiveModel);
                                });
                            }
                        }
                    } else if (selectedGoLiveModel.status == 1) {
                        /*Live*/
                        if (DataConstants.getInstance().getLoginResponseModel().userData.role.equalsIgnoreCase("CELEBRITY")) {
                            // Marks the session as already running, so the start button below
                            // sends the resume call.
                            goLiveAlreadyStarted = true;
                            /*MARK CELEBRITY VIEW*/
                            binding.llCelebrity.setVisibility(View.VISIBLE);
                            binding.llSubscriber.setVisibility(View.GONE);

                            String date = Utils.getGoLiveDateFormat(selectedGoLiveModel.scheduleDate);
                            if (date.contains(",")) {
                                String[] format = date.split(",");
                                if (format.length == 3) {
                                    binding.tvCelebSubhead.setText(String.format("%s\n%s, %s\n%s %s\n%s",
                                            getString(R.string.go_live_is_on),
                                            format[0],
                                            format[1],
                                            getString(R.string.at),
                                            format[2],
                                            "(" + TimeZone.getDefault().getDisplayName() + ")"));
                                } else {
                                    binding.tvCelebSubhead.setText(String.format("%s\n%s\n%s",
                                            getString(R.string.go_live_is_on),
                                            date,
                                            "(" + TimeZone.getDefault().getDisplayName() + ")"));
                                }
                            } else {
                                binding.tvCelebSubhead.setText(String.format("%s\n%s\n%s",
                                        getString(R.string.go_live_is_on),
                                        date,
                                        "(" + TimeZone.getDefault().getDisplayName() + ")"));
                            }

                            binding.tvCelebHead.setText(String.format("%s", selectedGoLiveModel.caption));

                            binding.tvScheduleGoLive.setVisibility(View.GONE);
                            binding.tvCancelGoLive.setVisibility(View.VISIBLE);

                            binding.tvCancelGoLive.setOnClickListener(view -> {
                                endGoLiveInfo(selectedGoLiveModel._id);
                            });

                            long timeDiff = Utils.getTimeDifferenceInSec(selectedGoLiveModel.scheduleDate);
                            if (timeDiff > 60) {
                                binding.tvStartGoLive.setVisibility(View.GONE);
                                // The countdown also applies to a live session whose scheduled
                                // time is more than a minute ahead; start stays hidden until it
                                // finishes.
                                showCountDownTimer(timeDiff * 1000, selectedGoLiveModel);
                            } else {
                                binding.tvStartGoLive.setVisibility(View.VISIBLE);
                                binding.tvStartGoLive.setOnClickListener(view -> {
                                    startGoLiveInfo(selectedGoLiveModel._id, "averylane_golive");
                                });
                            }

                            binding.tvStartGoLiveNow.setVisibility(View.GONE);
                            binding.tvOr.setVisibility(View.GONE);

                            binding.tvStartGoLiveNow.setOnClickListener(view -> {
                                startGoLiveNow("averylane_golive");
                            });
                        } else {
                            /*MARK SUBSCRIBER VIEW*/
                            binding.llCelebrity.setVisibility(View.GONE);
                            binding.llSubscriber.setVisibility(View.VISIBLE);
                            binding.llJoinGoLive.setVisibility(View.VISIBLE);

                            String date = Utils.getGoLiveDateFormat(selectedGoLiveModel.scheduleDate);
                            if (date.contains(",")) {
                                String[] format = date.split(",");
                                if (format.length == 3) {
                                    binding.tvSubscriberSubhead.setText(String.format("%s\n%s, %s\n%s %s\n%s",
                                            getString(R.string.go_live_is_on),
                                            format[0],
                                            format[1],
                                            getString(R.string.at),
                                            format[2],
                                            "(" + TimeZone.getDefault().getDisplayName() + ")"));
                                } else {
                                    binding.tvSubscriberSubhead.setText(String.format("%s\n%s\n%s",
                                            getString(R.string.go_live_is_on),
                                            date,
                                            "(" + TimeZone.getDefault().getDisplayName() + ")"));
                                }
                            } else {
                                binding.tvSubscriberSubhead.setText(String.format("%s\n%s\n%s",
                                        getString(R.string.go_live_is_on),
                                        date,
                                        "(" + TimeZone.getDefault().getDisplayName() + ")"));
                            }

                            // While live, the subscriber heading shows the fixed join-me string
                            // instead of the session caption.
                            binding.tvSubscriberHead.setText(String.format("%s", getString(R.string.join_me_on_live)));

                            long timeDiff = Utils.getTimeDifferenceInSec(selectedGoLiveModel.scheduleDate);
                            if (timeDiff > 60) {
                                binding.tvJoinGoLive.setVisibility(View.GONE);
                                showCountDownTimer(timeDiff * 1000, selectedGoLiveModel);
                            } else {
                                // When joinable, the buy row is shown as well. Its label is the
                                // access-now string for a price of 0, otherwise access-with plus
                                // the price plus the token string; all three controls call
                                // joinGoLiveInfo.
                                binding.llSubscriberBuy.setVisibility(View.VISIBLE);
                                binding.tvJoinGoLive.setText(String.format("%s @%s %s", getString(R.string.join_now), selectedGoLiveModel.price, getString(R.string.coins)));

                                if (selectedGoLiveModel.price == 0) {
                                    binding.tvBuyGoLive.setText(getString(R.string.access_now));
                                } else {
                                    binding.tvBuyGoLive.setText(getString(R.string.access_with) + " " + selectedGoLiveModel.price + " " + getString(R.string.tokenss));
                                }

                                binding.tvJoinGoLive.setVisibility(View.VISIBLE);
                                binding.tvJoinGoLive.setOnClickListener(view -> {
                                    joinGoLiveInfo(selectedGoLiveModel);
                                });
                                binding.llJoinGoLive.setOnClickListener(view -> {
                                    joinGoLiveInfo(selectedGoLiveModel);
                                });
                                binding.tvBuyGoLive.setOnClickListener(view -> {
                                    joinGoLiveInfo(selectedGoLiveModel);
                                });
                            }
                        }
                    } else {
                        /*SHOW FRESH GOLIVE SCREEN*/
                        showFreshView();
                    }
                } else {
                    showFreshView();
                }
            } else {
                showFreshView();
            }
        }
    }

    private void showFreshView() {
        // Celebrities see only the schedule button, with cancel, timer and start hidden;
        // subscribers see the subscriber layout with the join row hidden.
        if (DataConstants.getInstance().getLoginResponseModel().userData.role.equalsIgnoreCase("CELEBRITY")) {
            /*MARK CELEBRITY VIEW*/
            binding.llCelebrity.setVisibility(View.VISIBLE);
            binding.llSubscriber.setVisibility(View.GONE);

            binding.tvCancelGoLive.setVisibility(View.GONE);
            binding.tvCelebTimer.setVisibility(View.GONE);
            binding.tvScheduleGoLive.setVisibility(View.VISIBLE);
            binding.tvStartGoLive.setVisibility(View.GONE);


            binding.tvScheduleGoLive.setOnClickListener(view -> {
                Intent intent = new Intent(GoLiveActivity.this, ScheduleGoLiveActivity.class);
                intent.putExtra("GO_LIVE_CHANNEL", "averylane_golive");
                // Request code 402 lets onActivityResult recreate this screen when scheduling
                // returns RESULT_OK, so the new session is fetched.
                startActivityForResult(intent, 402);
            });

            // This block does not change the start-now button's visibility; it keeps whatever
            // state it already has.
            binding.tvStartGoLiveNow.setOnClickListener(view -> {
                startGoLiveNow("averylane_golive");
            });
        } else {
            binding.llSubscriber.setVisibility(View.VISIBLE);
            binding.llCelebrity.setVisibility(View.GONE);
            binding.llJoinGoLive.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Subscribers refetch on every resume, so returning from the live or packages screen
        // refreshes the view; celebrities fetch only in initUi.
        if (MySharedPreference.getInstance().getStringData("USER_ROLE").equalsIgnoreCase("SUBSCRIBER")) {
            getGoLiveInfo();
        }
    }

    /**
     * Each call replaces the running timer, which writes the tvCelebTimer view; onDestroy cancels
     * it.
     */
    private void showCountDownTimer(long mills, GoLiveModel model) {
        // Cancelling first keeps a second countdown from writing to the timer view alongside the
        // first.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // Ticks once per second. The same tvCelebTimer view is used for both roles.
        countDownTimer = new CountDownTimer(mills, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Splits the remaining milliseconds into fields: 3,725,000 ms gives 1 hour, 2
                // minutes and 5 seconds, shown as "01 : 02 : 05". Hours are not wrapped at 24, so
                // 90,000,000 ms shows 25 hours.
                long hours = millisUntilFinished / (1000 * 60 * 60);
                long minutes = (millisUntilFinished % (1000 * 60 * 60)) / (1000 * 60);
                long seconds = (millisUntilFinished % (1000 * 60)) / 1000;

                String text = "hh : mm : ss\n" + String.format("%02d : %02d : %02d", hours, minutes, seconds) + "\n" + getString(R.string.left);
                binding.tvCelebTimer.setText(text);

                binding.tvCelebTimer.setVisibility(View.VISIBLE);
            }

            @Override
            public void onFinish() {
                // When the countdown ends, the timer is hidden and the same controls as the
                // under-60-seconds branch are shown, now that the start time has been reached.
                binding.tvCelebTimer.setVisibility(View.GONE);
                if (DataConstants.getInstance().getLoginResponseModel().userData.role.equalsIgnoreCase("CELEBRITY")) {
                    binding.tvStartGoLive.setVisibility(View.VISIBLE);
                    binding.tvStartGoLive.setOnClickListener(view -> {
                        startGoLiveInfo(selectedGoLiveModel._id, "averylane_golive");
                    });
                } else {
                    // The join label takes its price from the model passed in and always uses the
                    // coins form, even for a price of 0.
                    binding.tvJoinGoLive.setText(String.format("%s @%s %s", getString(R.string.join_now), model.price, getString(R.string.coins)));
                    binding.tvJoinGoLive.setVisibility(View.VISIBLE);
                    binding.tvJoinGoLive.setOnClickListener(view -> {
                        joinGoLiveInfo(selectedGoLiveModel);
                    });
                    binding.llJoinGoLive.setOnClickListener(view -> {
                        joinGoLiveInfo(selectedGoLiveModel);
                    });
                }
            }
        }.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling here stops ticks from reaching the binding after the activity is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    @Override
    public void getApiError(Throwable t, int REQUEST_ID) {
        // Every request id ends in the same toast with the throwable's message; there is no retry,
        // and the view keeps its current state.
        showToast(t.getMessage());
    }

    public void onButtonShowPopupWindowClick(View view, String rechargeQty, int price, final PaymentReturnResult paymentReturnResult) {
        // inflate the layout of the popup window
        LayoutInflater inflater = (LayoutInflater)
                getSystemService(LAYOUT_INFLATER_SERVICE);
        // The popup is inflated with no parent, so the root layout parameters in the XML do not
        // apply; the size is set to wrap content below.
        View popupView = inflater.inflate(R.layout.popup_recharge, null);

        TextView tvRechargeToken = popupView.findViewById(R.id.tv_recharge_token);
        TextView tvCurrentBalance = popupView.findViewById(R.id.tv_current_balance);
        ImageView ivClose = popupView.findViewById(R.id.iv_close);

        // create the popup window
        int width = LinearLayout.LayoutParams.WRAP_CONTENT;
        int height = LinearLayout.LayoutParams.WRAP_CONTENT;
        boolean focusable = false;
        // Each call creates a new window and replaces the field; an earlier popup is not dismissed
        // here.
        popupWindow = new PopupWindow(popupView, width, height, focusable);


        // The popup is centred on the given view's window and shifted 95 pixels upward.
        popupWindow.showAtLocation(view, Gravity.CENTER, 0, -95);
        // holder so the balance callback can set the payment type later
        String[] payment_type = {""};

        // Shows the cached balance straight away; the fresh lookup below only chooses the payment
        // type and does not update this text.
        tvCurrentBalance.setText(String.valueOf(MySharedPreference.getInstance().getIntData("WALLET_BALANCE")));
        new WalletCoinBalance(mContext, balance -> {
            // The fresh balance decides the route: balance 30 with price 30 pays from the wallet,
            // while balance 29 goes to the packages screen.
            if (balance >= price) {
                payment_type[0] = "wallet_pay";
            } else {
                payment_type[0] = "stripe_pay";
            }
        }).execute();

        // Until the balance callback has run, payment_type is still empty, so a tap falls through
        // to the something-went-wrong toast.
        tvRechargeToken.setOnClickListener(view1 -> {
            if (payment_type[0].equals("wallet_pay")) {
                // rechargeQty is the id of what is paid for; from joinGoLiveInfo, the live.
                new PayViaWallet(mContext, rechargeQty, response -> {
                    // Hands the payment outcome to the caller's callback; in joinGoLiveInfo that
                    // callback joins the session or shows a toast, then dismisses the popup.
                    paymentReturnResult.result(response);
                }).execute();
            } else if (payment_type[0].equals("stripe_pay")) {
                // Opens the coin packages screen and closes the popup; nothing here retries the
                // join, so the user must tap join again afterwards.
                Intent intent = new Intent(mContext, PackagesActivity.class);
                mContext.startActivity(intent);
                popupWindow.dismiss();
            } else {
                Toast.makeText(mContext, mContext.getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
            }
        });

        // Closing the popup only dismisses it, so the payment callback never runs and no join is
        // sent.
        ivClose.setOnClickListener(view2 -> popupWindow.dismiss());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A successful scheduling result recreates the screen; other result codes leave it
        // unchanged.
        if (requestCode == 402) {
            if (resultCode == RESULT_OK) {
                recreate();
            }
        } else if (requestCode == 403) {
            // A cancelled result from the live screen sends the end call for the selected session;
            // its 347 response then recreates this screen.
            if (resultCode == RESULT_CANCELED) {
                endGoLiveInfo(selectedGoLiveModel._id);
            }
        }
    }

    @Override
    protected int getLayoutById() {
        // The layout resource used for this screen's binding.
        return R.layout.activity_go_live;
    }
}
