/*
 * Shows one conference-call live session and lets the user act on it according to their role: a
 * user whose role is CELEBRITY can schedule, start, start immediately, cancel or end it, and
 * anyone else can join it. initUi asks for the scheduled sessions. getApiResponse sorts every
 * reply by its request code, and updateGoLiveInfo then fills the celebrity or subscriber panel
 * from the session's status and how far off its schedule is. When a session is more than 60
 * seconds away, a countdown runs first and its finish reveals the start or join button. Successful
 * start, start-now and join replies open MainGoLiveActivity, while end or cancel replies and a
 * completed scheduling screen recreate this activity so the list is fetched again.
 * selectedGoLiveModel is the state shared by click handlers, the timer and onActivityResult.
 */
package com.sg.tallero.activity.goLive;

import android.content.Intent;
import android.os.CountDownTimer;
import android.view.View;

import com.sg.tallero.R;
import com.sg.tallero.apiConnections.ApiCallBack;
import com.sg.tallero.apiConnections.ApiResponseErrorCallback;
import com.sg.tallero.apiConnections.RequestGenerator;
import com.sg.tallero.baseClasses.BaseActivity;
import com.sg.tallero.baseClasses.BaseResponseModel;
import com.sg.tallero.constants.ApiConstants;
import com.sg.tallero.constants.DataConstants;
import com.sg.tallero.databinding.ActivityConCallBinding;
import com.sg.tallero.goLive.activities.MainGoLiveActivity;
import com.sg.tallero.models.GoLiveListModel;
import com.sg.tallero.models.GoLiveModel;
import com.sg.tallero.utils.Utils;

/**
 * Every ApiCallBack created here gets this activity as its callback target. The integer passed at
 * each enqueue comes back as mRequestCode, which is how getApiResponse and getApiError tell the
 * requests apart.
 */
public class ConCallActivity extends BaseActivity implements ApiResponseErrorCallback {

    private ActivityConCallBinding binding;
    /**
     * Stays null until updateGoLiveInfo finds a session or a start-now reply (349) arrives. The
     * lambdas, onFinish and onActivityResult read this field when they run, not when they are
     * created, so they see the latest assignment.
     */
    private GoLiveModel selectedGoLiveModel = null;
    /**
     * Holds only the most recently started countdown, which is the one onDestroy cancels.
     */
    private CountDownTimer countDownTimer;

    @Override
    protected int getLayoutById() {
        return R.layout.activity_con_call;
    }

    @Override
    protected void initUi() {
        // The cast only succeeds if viewBaseBinding was inflated from the layout returned by
        // getLayoutById.
        binding = (ActivityConCallBinding) viewBaseBinding;

        binding.imgBack.setOnClickListener(view -> finish());

        // The panels and buttons are set only once the reply to this request reaches
        // getApiResponse.
        getGoLiveInfo();

    }

    private void getGoLiveInfo() {
        ApiConstants.API_INTERFACE.getScheduledGoLive().enqueue(new ApiCallBack<>(this, this, 344, true));
    }

    /**
     * Uses the same endpoint as cancelGoLiveInfo, with "end" as the action instead of "cancel".
     * Both share request code 347, so either success recreates the screen.
     */
    private void endGoLiveInfo(String goLiveId) {
        ApiConstants.API_INTERFACE.endGoLive(goLiveId, RequestGenerator.getEndGoLiveObject("end")).enqueue(new ApiCallBack<>(this, this, 347, true));
    }

    private void cancelGoLiveInfo(String goLiveId) {
        ApiConstants.API_INTERFACE.endGoLive(goLiveId, RequestGenerator.getEndGoLiveObject("cancel")).enqueue(new ApiCallBack<>(this, this, 347, true));
    }

    /**
     * Starts a session that already exists. The 346 reply opens the live screen with
     * selectedGoLiveModel and a fixed channel name.
     */
    private void startGoLiveInfo(String goLiveId, String agoraChannel) {
        ApiConstants.API_INTERFACE.startGoLive(goLiveId, RequestGenerator.getStartGoLiveObject(agoraChannel)).enqueue(new ApiCallBack<>(this, this, 346, true));
    }

    /**
     * Creates a new session for right now instead of starting the scheduled one. It uses the
     * caption "Join me now", the logged-in user's celebInfo.goLiveCost as the price, and
     * "Flexible". The 349 reply carries the new session model.
     */
    private void startGoLiveNow(String agoraChannel) {
        ApiConstants.API_INTERFACE.scheduleGoLive(RequestGenerator.scheduleGoLiveNowObject("Join me now", String.valueOf(DataConstants.getInstance().getLoginResponseModel().celebInfo.goLiveCost), "Flexible", agoraChannel)).enqueue(new ApiCallBack<>(this, this, 349, true));
    }

    private void joinGoLiveInfo(String goLiveId) {
        ApiConstants.API_INTERFACE.joinGoLive(goLiveId).enqueue(new ApiCallBack<>(this, this, 348, true));
    }

    @Override
    public void getApiResponse(Object mResponse, int mRequestCode) {
        // Each branch casts mResponse to the model type its request returns. A status of 1 counts
        // as success, and any other value shows errorMsg as a toast.
        if (mRequestCode == 344) {
            BaseResponseModel<GoLiveListModel> responseModel = (BaseResponseModel<GoLiveListModel>) mResponse;
            if (responseModel.status == 1) {
                GoLiveListModel goLiveListModel = responseModel.data;
                updateGoLiveInfo(goLiveListModel);
            } else {
                showToast(responseModel.errorMsg);
            }
        } else if (mRequestCode == 347) {
            BaseResponseModel<GoLiveListModel> baseResponseModel = (BaseResponseModel<GoLiveListModel>) mResponse;
            if (baseResponseModel.status == 1) {
                // recreate runs initUi again, which fetches the session list anew, so the panel
                // reflects the ended or cancelled session.
                this.recreate();
            } else {
                showToast(baseResponseModel.errorMsg);
            }
        } else if (mRequestCode == 346) {
            BaseResponseModel<GoLiveListModel> baseResponseModel = (BaseResponseModel<GoLiveListModel>) mResponse;
            if (baseResponseModel.status == 1) {
                Intent intent = new Intent(this, MainGoLiveActivity.class);
                intent.putExtra("CALL_FOR", "START_GO_LIVE");
                intent.putExtra("CALL_TYPE", getIntent().getStringExtra("CALL_TYPE"));
                intent.putExtra("GoLiveModel", selectedGoLiveModel);
                intent.putExtra("GO_LIVE_CHANNEL", "celebhost_concall");
                // Request code 403 lets onActivityResult end the session if the live screen comes
                // back with RESULT_CANCELED.
                startActivityForResult(intent, 403);
            } else {
                showToast(baseResponseModel.errorMsg);
            }
        } else if (mRequestCode == 349) {
            BaseResponseModel<GoLiveModel> baseResponseModel = (BaseResponseModel<GoLiveModel>) mResponse;
            if (baseResponseModel.status == 1) {
                // Stored before the Intent is built, so the extra and any later end call from
                // onActivityResult both use the newly created session.
                selectedGoLiveModel = baseResponseModel.data;
                Intent intent = new Intent(this, MainGoLiveActivity.class);
                intent.putExtra("CALL_FOR", "START_GO_LIVE");
                intent.putExtra("CALL_TYPE", getIntent().getStringExtra("CALL_TYPE"));
                intent.putExtra("GoLiveModel", selectedGoLiveModel);
                // Unlike the 346 branch, the channel comes from the reply's agoraId instead of the
                // fixed name.
                intent.putExtra("GO_LIVE_CHANNEL", selectedGoLiveModel.agoraId);
                startActivityForResult(intent, 403);
            } else {
                showToast(baseResponseModel.errorMsg);
            }
        } else if (mRequestCode == 348) {
            // The reply's data is not read. The Intent carries the selectedGoLiveModel chosen
            // earlier by updateGoLiveInfo.
            BaseResponseModel<GoLiveModel> baseResponseModel = (BaseResponseModel<GoLiveModel>) mResponse;
            if (baseResponseModel.status == 1) {
                Intent intent = new Intent(this, MainGoLiveActivity.class);
                intent.putExtra("CALL_FOR", "JOIN_GO_LIVE");
                intent.putExtra("CALL_TYPE", getIntent().getStringExtra("CALL_TYPE"));
                intent.putExtra("GoLiveModel", selectedGoLiveModel);
                intent.putExtra("GO_LIVE_CHANNEL", "celebhost_concall");
                // Uses plain startActivity, with no request code, so coming back from a joined
                // session never triggers the end call in onActivityResult.
                startActivity(intent);
            } else {
                showToast(baseResponseModel.errorMsg);
            }
        }
    }

    private void updateGoLiveInfo(GoLiveListModel goLiveListModel) {
        // A null list changes nothing on screen. An empty list, a session on another channel, or a
        // status other than 0 or 1 all fall through to showFreshView.
        if (goLiveListModel != null) {
            if (goLiveListModel.goLiveModels.size() > 0) {
                // Only the first scheduled session on the conference channel is shown
                selectedGoLiveModel = goLiveListModel.goLiveModels.get(0);
                if (selectedGoLiveModel.agoraId.equals("celebhost_concall")) {
                    // Status 0 uses the "Scheduled on" wording, and its cancel button calls
                    // cancelGoLiveInfo. The status 1 branch below uses "is on" wording, and the
                    // same button calls endGoLiveInfo instead.
                    if (selectedGoLiveModel.status == 0) {
                        if (DataConstants.getInstance().getLoginResponseModel().userData.role.equalsIgnoreCase("CELEBRITY")) {
                            binding.llCelebrity.setVisibility(View.VISIBLE);
                            binding.llSubscriber.setVisibility(View.GONE);

                            String goliveDate = Utils.getGoLiveDateFormat(selectedGoLiveModel.scheduleDate);
                            // A formatted date that splits into exactly three comma-separated
                            // parts is laid out as two date parts plus a time, for example "A, B,
                            // C" gives "A", " B", " C". Each part keeps any space that followed
                            // its comma. Any other shape is shown whole.
                            if (goliveDate.contains(",")) {
                                String[] results = goliveDate.split(",");
                                if (results.length == 3) {
                                    binding.tvCelebSubhead.setText(String.format("Next Conference Call is Scheduled on\n%s, %s\nat %s", results[0], results[1], results[2]));
                                } else {
                                    binding.tvCelebSubhead.setText(String.format("Conference is Scheduled on\n%s", goliveDate));
                                }
                            } else {
                                binding.tvCelebSubhead.setText(String.format("Conference is Scheduled on\n%s", goliveDate));
                            }


                            binding.tvCelebHead.setText(String.format("%s", selectedGoLiveModel.caption));
                            binding.tvScheduleGoLive.setVisibility(View.GONE);
                            binding.tvCancelGoLive.setVisibility(View.VISIBLE);
                            binding.tvCancelGoLive.setOnClickListener(view -> {
                                cancelGoLiveInfo(selectedGoLiveModel._id);
                            });
                            // If the schedule is more than 60 seconds away, the start button is
                            // hidden until the countdown ends. At 60 or less the button shows at
                            // once.
                            long timeDifference = Utils.getTimeDifferenceInSec(selectedGoLiveModel.scheduleDate);
                            if (timeDifference > 60) {
                                binding.tvStartGoLive.setVisibility(View.GONE);
                                // Seconds become milliseconds for CountDownTimer. For example,
                                // 3725 s becomes 3,725,000 ms, and the first tick shows about 01 :
                                // 02 : 05.
                                showCountDownTimer(timeDifference * 1000, selectedGoLiveModel);
                            } else {
                                binding.tvStartGoLive.setVisibility(View.VISIBLE);


                                binding.tvStartGoLive.setOnClickListener(view -> {
                                    startGoLiveInfo(selectedGoLiveModel._id, "celebhost_concall");

                                });
                            }
                            // Start-now is wired whether or not a countdown is running, and it
                            // creates a separate session through the 349 request.
                            binding.tvStartGoLiveNow.setOnClickListener(view -> {
                                startGoLiveNow("celebhost_concall");

                            });
                        } else {
                            // Here llJoinGoLive is hidden for a session that has not started,
                            // while the status 1 branch shows it.
                            binding.llSubscriber.setVisibility(View.VISIBLE);
                            binding.llCelebrity.setVisibility(View.GONE);
                            binding.llJoinGoLive.setVisibility(View.GONE);

                            String goliveDate = Utils.getGoLiveDateFormat(selectedGoLiveModel.scheduleDate);
                            if (goliveDate.contains(",")) {
                                String[] results = goliveDate.split(",");
                                if (results.length == 3) {
                                    binding.tvSubscriberSubhead.setText(String.format("Conference Call is Scheduled on\n%s, %s\nat %s", results[0], results[1], results[2]));
                                } else {
                                    binding.tvSubscriberSubhead.setText(String.format("Conference is Scheduled on\n%s", goliveDate));
                                }
                            } else {
                                binding.tvSubscriberSubhead.setText(String.format("Conference is Scheduled on\n%s", goliveDate));
                            }


                            binding.tvSubscriberHead.setText(String.format("%s", selectedGoLiveModel.caption));

                            long timeDifference = Utils.getTimeDifferenceInSec(selectedGoLiveModel.scheduleDate);

                            if (timeDifference > 60) {
                                binding.tvJoinGoLive.setVisibility(View.GONE);
                                showCountDownTimer(timeDifference * 1000, selectedGoLiveModel);
                            } else {
                                // Only this branch shows a price of 0 as "Free". The status 1
                                // branch and the timer's onFinish print the number followed by
                                // "Coins".
                                if (selectedGoLiveModel.price == 0) {
                                    binding.tvJoinGoLive.setText(String.format("Join Now @%s", "Free"));
                                } else {
                                    binding.tvJoinGoLive.setText(String.format("Join Now @%s Coins", selectedGoLiveModel.price));
                                }
                                binding.tvJoinGoLive.setVisibility(View.VISIBLE);

                                binding.tvJoinGoLive.setOnClickListener(view -> {
                                    joinGoLiveInfo(selectedGoLiveModel._id);
                                });
                            }
                        }
                    } else if (selectedGoLiveModel.status == 1) {
                        if (DataConstants.getInstance().getLoginResponseModel().userData.role.equalsIgnoreCase("CELEBRITY")) {
                            binding.llCelebrity.setVisibility(View.VISIBLE);
                            binding.llSubscriber.setVisibility(View.GONE);

                            String goliveDate = Utils.getGoLiveDateFormat(selectedGoLiveModel.scheduleDate);
                            if (goliveDate.contains(",")) {
                                String[] results = goliveDate.split(",");
                                if (results.length == 3) {
                                    binding.tvCelebSubhead.setText(String.format("Conference is on\n%s, %s\nat %s", results[0], results[1], results[2]));
                                } else {
                                    binding.tvCelebSubhead.setText(String.format("Conference is on\n%s", goliveDate));
                                }
                            } else {
                                binding.tvCelebSubhead.setText(String.format("Conference is on\n%s", goliveDate));
                            }

                            binding.tvCelebHead.setText(String.format("%s", selectedGoLiveModel.caption));
                            binding.tvScheduleGoLive.setVisibility(View.GONE);
                            binding.tvCancelGoLive.setVisibility(View.VISIBLE);
                            // For a status 1 session the cancel button ends the session through
                            // the "end" action.
                            binding.tvCancelGoLive.setOnClickListener(view -> {
                                endGoLiveInfo(selectedGoLiveModel._id);
                            });
                            long timeDifference = Utils.getTimeDifferenceInSec(selectedGoLiveModel.scheduleDate);
                            if (timeDifference > 60) {
                                binding.tvStartGoLive.setVisibility(View.GONE);
                                showCountDownTimer(timeDifference * 1000, selectedGoLiveModel);
                            } else {
                                binding.tvStartGoLive.setVisibility(View.VISIBLE);

                                binding.tvStartGoLive.setOnClickListener(view -> {
                                    startGoLiveInfo(selectedGoLiveModel._id, "celebhost_concall");

                                });
                            }
                            binding.tvStartGoLiveNow.setOnClickListener(view -> {
                                startGoLiveNow("celebhost_concall");
                            });
                        } else {
                            binding.llSubscriber.setVisibility(View.VISIBLE);
                            binding.llCelebrity.setVisibility(View.GONE);
                            binding.llJoinGoLive.setVisibility(View.VISIBLE);

                            String goliveDate = Utils.getGoLiveDateFormat(selectedGoLiveModel.scheduleDate);
                            if (goliveDate.contains(",")) {
                                String[] results = goliveDate.split(",");
                                if (results.length == 3) {
                                    binding.tvSubscriberSubhead.setText(String.format("Conference Call is on\n%s, %s\nat %s", results[0], results[1], results[2]));
                                } else {
                                    binding.tvSubscriberSubhead.setText(String.format("Conference is on\n%s", goliveDate));
                                }
                            } else {
                                binding.tvSubscriberSubhead.setText(String.format("Conference is on\n%s", goliveDate));
                            }

                            // The heading is fixed text here, not the session caption used in the
                            // status 0 branches.
                            binding.tvSubscriberHead.setText(String.format("%s", "Join me on\nConference Broadcasting"));

                            long timeDifference = Utils.getTimeDifferenceInSec(selectedGoLiveModel.scheduleDate);

                            if (timeDifference > 60) {
                                binding.tvJoinGoLive.setVisibility(View.GONE);
                                showCountDownTimer(timeDifference * 1000, selectedGoLiveModel);
                            } else {
                                binding.tvJoinGoLive.setText(String.format("Join Now @%s Coins", selectedGoLiveModel.price));
                                binding.tvJoinGoLive.setVisibility(View.VISIBLE);

                                binding.tvJoinGoLive.setOnClickListener(view -> {
                                    joinGoLiveInfo(selectedGoLiveModel._id);
                                });
                            }
                        }
                    } else {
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

    /**
     * This is the fallback when there is no usable session. A celebrity gets the schedule and
     * start-now buttons, with cancel, timer and start hidden. Anyone else sees the subscriber
     * panel with its join area hidden.
     */
    private void showFreshView() {
        if (DataConstants.getInstance().getLoginResponseModel().userData.role.equalsIgnoreCase("CELEBRITY")) {
            binding.llCelebrity.setVisibility(View.VISIBLE);
            binding.llSubscriber.setVisibility(View.GONE);
            binding.tvCancelGoLive.setVisibility(View.GONE);
            binding.tvCelebTimer.setVisibility(View.GONE);
            binding.tvScheduleGoLive.setVisibility(View.VISIBLE);
            binding.tvStartGoLive.setVisibility(View.GONE);
            binding.tvScheduleGoLive.setOnClickListener(view -> {
                Intent intent = new Intent(ConCallActivity.this, ScheduleGoLiveActivity.class);
                intent.putExtra("GO_LIVE_CHANNEL", "celebhost_concall");
                // Request code 402 is answered in onActivityResult, where RESULT_OK recreates the
                // screen so the newly scheduled session is loaded.
                startActivityForResult(intent, 402);
            });
            binding.tvStartGoLiveNow.setOnClickListener(view -> {
                startGoLiveNow("celebhost_concall");
            });
        } else {
            binding.llSubscriber.setVisibility(View.VISIBLE);
            binding.llCelebrity.setVisibility(View.GONE);
            binding.llJoinGoLive.setVisibility(View.GONE);
        }
    }

    private void showCountDownTimer(long mTimeDifference, GoLiveModel model) {
        // Counts down from mTimeDifference milliseconds and ticks every 1000 ms. The remaining
        // time goes into tvCelebTimer for both roles, and onFinish then shows the start or join
        // button for the current role. onDestroy cancels it.
        countDownTimer = new CountDownTimer(mTimeDifference, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                // Splits the remaining time by successive division and remainder. For example,
                // 3,725,000 ms gives 1 hour with 125,000 ms left, then 2 minutes with 5,000 ms
                // left, then 5 seconds, shown as "01 : 02 : 05". Hours are not capped, so 100 or
                // more print as three digits.
                long hours = (millisUntilFinished / 3600000);
                millisUntilFinished %= 3600000;
                long minutes = (millisUntilFinished / 60000);
                millisUntilFinished %= 60000;
                long seconds = (millisUntilFinished / 1000);
                String time_left = String.format("hh : mm : ss\n%02d : %02d : %02d\nLeft", hours, minutes, seconds);
                binding.tvCelebTimer.setText(time_left);
                binding.tvCelebTimer.setVisibility(View.VISIBLE);
            }

            @Override
            public void onFinish() {
                binding.tvCelebTimer.setVisibility(View.GONE);
                // The role is read again when the timer finishes, to choose between the start
                // button and the join button.
                if (DataConstants.getInstance().getLoginResponseModel().userData.role.equalsIgnoreCase("CELEBRITY")) {
                    binding.tvStartGoLive.setVisibility(View.VISIBLE);

                    binding.tvStartGoLive.setOnClickListener(view -> {
                        // The session id comes from selectedGoLiveModel as it is at click time,
                        // while the join price below comes from the model parameter.
                        startGoLiveInfo(selectedGoLiveModel._id, "celebhost_concall");

                    });
                } else {
                    binding.tvJoinGoLive.setText(String.format("Join Now @%s Coins", model.price));
                    binding.tvJoinGoLive.setVisibility(View.VISIBLE);

                    binding.tvJoinGoLive.setOnClickListener(view -> {
                        joinGoLiveInfo(selectedGoLiveModel._id);
                    });
                }
            }
        }.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The field is null if no countdown was ever started. Cancelling stops further ticks from
        // writing to binding after the activity is destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    @Override
    public void getApiError(Throwable throwable, int mRequestCode) {
        // Every failure shows the throwable's message as a toast, whatever the request code.
        showToast(throwable.getMessage());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 402 is the result from ScheduleGoLiveActivity. Any result other than RESULT_OK leaves
        // the screen unchanged.
        if (requestCode == 402) {
            if (resultCode == RESULT_OK) {
                this.recreate();
            }
        } else if (requestCode == 403) {
            // Leaving the live screen without a result ends the session
            if (resultCode == RESULT_CANCELED) {
                // Reads selectedGoLiveModel when the result arrives, which is the session from the
                // 349 reply or the one chosen by updateGoLiveInfo.
                endGoLiveInfo(selectedGoLiveModel._id);
            }
        }
    }
}
