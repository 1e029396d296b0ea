package cymenix.rybuilder.inword.taskacts;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import com.android.volley.VolleyError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.File;
import java.util.HashMap;

import cymenix.rybuilder.inword.R;
import cymenix.rybuilder.inword.response.DialogResponse;
import cymenix.rybuilder.inword.response.ViewTaskResponse;
import cymenix.rybuilder.inword.buildertools.ApiConstants;
import cymenix.rybuilder.inword.buildertools.AppPreferences;
import cymenix.rybuilder.inword.buildertools.LoadingHelper;
import cymenix.rybuilder.inword.buildertools.NetworkChecker;
import cymenix.rybuilder.inword.buildertools.PackageAddedReceiver;
import cymenix.rybuilder.inword.network.RandomStringGen;
import cymenix.rybuilder.inword.network.RequestSender;
import cymenix.rybuilder.inword.network.ResponseListener;
import cymenix.rybuilder.inword.config.ConfigReader;
import cymenix.rybuilder.inword.config.DataManager;

public class NewWordsActivity extends AppCompatActivity {
    private Context context;
    private NetworkChecker networkChecker;
    private LoadingHelper loadingIndicator;
    private RequestSender apiClient;
    private String viewSeconds, clickSeconds, taskCount, userId, dialogMessage, installedPackage;
    private String identityPartOne, identityPartTwo, sessionKey, sessionPartOne, sessionPartTwo, requestKey;
    private PackageAddedReceiver packageReceiver;
    private AppPreferences prefs;
    private RandomStringGen randomStringGen;
    AdView topAdView, bottomAdView;
    private boolean taskStarted = false;
    private boolean firstReceive = true;
    private CountDownTimer countdownTimer;
    private LinearLayout bottomTaskLayout, topTaskLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_words);
        context = NewWordsActivity.this;
        firstReceive = true;
        DataManager dataManager = new DataManager(context);
        prefs = new AppPreferences(context);
        networkChecker = new NetworkChecker(context);
        loadingIndicator = new LoadingHelper(context);
        apiClient = new RequestSender(context);
        ConfigReader configReader = new ConfigReader(context);
        randomStringGen = new RandomStringGen();
        bottomTaskLayout = findViewById(R.id.bottom_task);
        topTaskLayout = findViewById(R.id.top_task);
        ImageView taskImage = findViewById(R.id.taskImage);
        if (WordTaskActivity.viewTaskDue) {
            taskImage.setImageResource(R.drawable.view_icn);
        } else if (WordTaskActivity.clickTaskDue) {
            taskImage.setImageResource(R.drawable.click_icn);
        } else if (WordTaskActivity.installTaskDue) {
            taskImage.setImageResource(R.drawable.install_icn);
        }
        Animation taskAnim = AnimationUtils.loadAnimation(context, R.anim.button_scale_anim);
        taskImage.startAnimation(taskAnim);
        viewSeconds = prefs.getVSec();
        identityPartOne = dataManager.getConstantValue();
        clickSeconds = prefs.getClkSec();
        identityPartTwo = dataManager.getSettingName();
        userId = prefs.getUId();
        sessionPartOne = configReader.getPackageValue();
        sessionPartTwo = configReader.getKValue();
        sessionKey = sessionPartOne + sessionPartTwo;
        String userName = prefs.getUName();
        requestKey = identityPartOne + identityPartTwo + userId + sessionKey + userName;
        taskCount = prefs.getCount();
        adFlipper = findViewById(R.id.simpleViewFlipper);
        for (int i = 0; i < imageIds.length; i++) {
            ImageView imageView = new ImageView(NewWordsActivity.this);
            imageView.setImageResource(imageIds[i]);
            adFlipper.addView(imageView);
        }
        adFlipper.setFlipInterval(flipInterval);
        adFlipper.setAutoStart(true);
        loadAds();
    }

    private void loadAds() {
        if (networkChecker.isNetworkAvailable()) {
            if (prefs.getDown().equalsIgnoreCase("0")) {
                if (!prefs.getBannerAdsCode().equalsIgnoreCase("")) {
                    bottomAdView = new AdView(context);
                    bottomAdView.setAdSize(AdSize.BANNER);
                    bottomAdView.setAdUnitId(prefs.getBannerAdsCode());
                    final AdRequest adRequest = new AdRequest.Builder().build();
                    bottomAdView.loadAd(adRequest);
                    bottomTaskLayout.addView(bottomAdView);
                bottomAdView.setAdListener(new AdListener() {

                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                    }

                    @Override
                    public void onAdLeftApplication() {
                    }

                    @Override
                    public void onAdOpened() {
                        super.onAdOpened();
                        if (WordTaskActivity.clickTaskDue && !taskStarted) {
                            taskStarted = true;
                            remainingSeconds = Integer.parseInt(clickSeconds);
                            startCountdown();
                        }
                        if (WordTaskActivity.installTaskDue && !taskStarted) {
                            taskStarted = true;
                            registerInstallReceivers();
                        }
                    }

                    @Override
                    public void onAdLoaded() {
                        if (WordTaskActivity.viewTaskDue && !taskStarted) {
                            taskStarted = true;
                            remainingSeconds = Integer.parseInt(viewSeconds);
                            startCountdown();
                        }
                    }

                    @Override
                    public void onAdClosed() {
                        if (countdownTimer != null) {
                            countdownTimer.cancel();
                            countdownTimer = null;
                        }
                    }
                });
                }
            }
            if (prefs.getUp().equalsIgnoreCase("0")) {
                if (!prefs.getBannerAdsCode().equalsIgnoreCase("")) {
                    topAdView = new AdView(context);
                    topAdView.setAdSize(AdSize.BANNER);
                    topAdView.setAdUnitId(prefs.getBannerAdsCode());
                    final AdRequest adRequest = new AdRequest.Builder().build();
                    topAdView.loadAd(adRequest);
                    topTaskLayout.addView(topAdView);
                topAdView.setAdListener(new AdListener() {

                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                    }

                    @Override
                    public void onAdLeftApplication() {
                    }

                    @Override
                    public void onAdOpened() {
                        super.onAdOpened();
                        if (WordTaskActivity.clickTaskDue && !taskStarted) {
                            taskStarted = true;
                            remainingSeconds = Integer.parseInt(clickSeconds);
                            startCountdown();
                        }
                        if (WordTaskActivity.installTaskDue && !taskStarted) {
                            taskStarted = true;
                            registerInstallReceivers();
                        }
                    }

                    @Override
                    public void onAdLoaded() {
                        if (WordTaskActivity.viewTaskDue && !taskStarted) {
                            taskStarted = true;
                            remainingSeconds = Integer.parseInt(viewSeconds);
                            startCountdown();
                        }
                    }

                    @Override
                    public void onAdClosed() {
                        if (countdownTimer != null) {
                            countdownTimer.cancel();
                            countdownTimer = null;
                        }
                    }
                });
                }
            }
        }
    }

    public void recordTask(final String packageName, double installSize) {
        String securityKey = prefs.computeHash(requestKey);
        final HashMap<String, String> params = new HashMap<>();
        params.put(ApiConstants.useridKey, userId);
        params.put(ApiConstants.statusKey, "1");
        params.put(ApiConstants.countKey, taskCount);
        params.put(prefs.getTaskHashField(), securityKey);
        if (WordTaskActivity.viewTaskDue) {
            params.put(ApiConstants.settingIdKey, "0");
            params.put(ApiConstants.nameKey, "");
            params.put(ApiConstants.installKey, "");
        }
        if (WordTaskActivity.clickTaskDue) {
            params.put(ApiConstants.settingIdKey, "2");
            params.put(ApiConstants.nameKey, "");
            params.put(ApiConstants.installKey, "");
        }
        if (WordTaskActivity.installTaskDue) {
            params.put(ApiConstants.settingIdKey, "1");
            params.put(ApiConstants.nameKey, packageName);
            params.put(ApiConstants.installKey, installSize + "");
        }
        apiClient.sendRequest(ApiConstants.moreDataPage, params, randomStringGen.generate(context), prefs.getAppKey(), new ResponseListener() {
            @Override
            public void onSuccess(String response) {
                if (response != null) {
                    try {
                        loadingIndicator.hideLoading();
                        if (!response.equalsIgnoreCase("")) {
                            Gson gson = new GsonBuilder().create();
                            if (WordTaskActivity.viewTaskDue) {
                                ViewTaskResponse activityResponse = gson.fromJson(response, ViewTaskResponse.class);
                                String status = activityResponse.getSuccess();
                                if (status.equalsIgnoreCase("true")) {
                                    prefs.setSuccV(activityResponse.getValue());
                                } else {
                                    Toast.makeText(context, "" + activityResponse.getMsg(), Toast.LENGTH_LONG).show();
                                }
                                WordTaskActivity.viewTaskDue = false;
                                if (prefs.getIsFinish().equalsIgnoreCase("0")) {
                                    finish();
                                }
                            }
                            if (WordTaskActivity.clickTaskDue) {
                                DialogResponse clickResponse = gson.fromJson(response, DialogResponse.class);
                                String successMessage;
                                if (clickResponse.getSuccess().equalsIgnoreCase("true")) {
                                    successMessage = clickResponse.getDialogMsg();
                                } else {
                                    Toast.makeText(context, "" + clickResponse.getMsg(), Toast.LENGTH_LONG).show();
                                    successMessage = clickResponse.getDialogMsg();
                                }
                                dialogMessage = successMessage;
                                WordTaskActivity.clickTaskDue = false;
                                showCompletionDialog();
                            }
                            if (WordTaskActivity.installTaskDue) {
                                DialogResponse completionResponse = gson.fromJson(response, DialogResponse.class);
                                String completionMessage;
                                if (completionResponse.getSuccess().equalsIgnoreCase("true")) {
                                    Toast.makeText(context, "" + completionResponse.getMsg(), Toast.LENGTH_LONG).show();
                                    completionMessage = completionResponse.getDialogMsg();
                                } else {
                                    Toast.makeText(context, "" + completionResponse.getMsg(), Toast.LENGTH_LONG).show();
                                    completionMessage = completionResponse.getDialogMsg();
                                }
                                dialogMessage = completionMessage;
                                WordTaskActivity.installTaskDue = false;
                                showCompletionDialog();
                            }
                        }
                    } catch (Exception ignored) {
                    }
                }
            }

            @Override
            public void onError(VolleyError error) {
                loadingIndicator.hideLoading();
                Toast.makeText(getApplicationContext(), "Something Wrong...", Toast.LENGTH_SHORT).show();
            }
        });
    }

    public void startCountdown() {
        countdownTimer = new CountDownTimer(remainingSeconds * millisPerSecond, intervalTick) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                try {
                    if (networkChecker.isNetworkAvailable()) {
                        loadingIndicator.showLoading();
                        recordTask("", 0.0);
                        if (WordTaskActivity.clickTaskDue) {
                            Toast.makeText(context, "Watch Done...", Toast.LENGTH_LONG).show();
                        }
                    } else {
                        Toast.makeText(getApplicationContext(), "network is not available", Toast.LENGTH_LONG).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }.start();
    }

    public void registerInstallReceivers() {
        try {
            LocalBroadcastManager.getInstance(context).registerReceiver(installReceiver, new IntentFilter("Package_added"));
            packageReceiver = new PackageAddedReceiver();
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("android.intent.action.PACKAGE_ADDED");
            intentFilter.addAction("android.intent.action.PACKAGE_INSTALL");
            intentFilter.addDataScheme("package");
            registerReceiver(packageReceiver, intentFilter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    BroadcastReceiver installReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                if (firstReceive) {
                    ApplicationInfo applicationInfo = null;
                    installedPackage = intent.getStringExtra("pack_N");
                    // APK size in MB, 10 when it cannot be read
                    double packageSize = 10.0;
                    try {
                        PackageManager packageManager = context.getPackageManager();
                        applicationInfo = packageManager.getApplicationInfo(installedPackage, 0);
                        String apkFilePath = applicationInfo.publicSourceDir;
                        File apkFile = new File(apkFilePath);
                        long fileSizeInBytes = apkFile.length();
                        double fileSizeInKB = fileSizeInBytes / 1024.0;
                        double fileSizeInMB = fileSizeInKB / 1024.0;
                        packageSize = fileSizeInMB;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (networkChecker.isNetworkAvailable()) {
                        try {
                            firstReceive = false;
                            loadingIndicator.showLoading();
                            recordTask(installedPackage + "", packageSize);
                            Toast.makeText(context, "Successfully INSTALLED...!", Toast.LENGTH_LONG).show();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        Toast.makeText(getApplicationContext(), "No Network Found...", Toast.LENGTH_SHORT).show();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };
    boolean packageReceiverUnregistered = false;
    boolean installReceiverUnregistered = false;
    private int remainingSeconds;
    private int flipInterval = 2000;
    private int millisPerSecond = 1000;
    private int intervalTick = 1000;
    private ViewFlipper adFlipper;
    int[] imageIds = {R.drawable.a, R.drawable.b, R.drawable.c, R.drawable.d,
            R.drawable.e, R.drawable.f, R.drawable.g, R.drawable.h, R.drawable.i, R.drawable.j,
            R.drawable.k};


    public void showCompletionDialog() {
        try {
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(false);
            dialog.setContentView(R.layout.task_dialog);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

            TextView dialogTitle = dialog.findViewById(R.id.text_1);
            TextView dialogTitleSecond = dialog.findViewById(R.id.text_3);
            TextView dialogMessageText = dialog.findViewById(R.id.text_2);
            dialogMessageText.setText(dialogMessage);
            Button okButton = dialog.findViewById(R.id.btn_ok);

            Typeface tf = Typeface.createFromAsset(context.getAssets(), "comic.ttf");
            dialogTitle.setTypeface(tf);
            dialogTitleSecond.setTypeface(tf);
            dialogMessageText.setTypeface(tf);
            okButton.setTypeface(tf);

            okButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    finish();
                }
            });

            dialog.show();
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (WordTaskActivity.viewTaskDue || WordTaskActivity.clickTaskDue) {
            try {
                if (taskStarted) {
                    if (countdownTimer != null) {
                        countdownTimer.cancel();
                        countdownTimer = null;
                    }
                }
            } catch (Exception e) {
            }
        }
        if (WordTaskActivity.installTaskDue) {
            try {
                if (null != packageReceiver) {
                    if (!packageReceiverUnregistered) {
                        packageReceiverUnregistered = true;
                        unregisterReceiver(packageReceiver);
                        packageReceiver = null;
                    }
                }
                try {
                    if (null != installReceiver) {
                        if (!installReceiverUnregistered) {
                            installReceiverUnregistered = true;
                            LocalBroadcastManager.getInstance(context).unregisterReceiver(installReceiver);
                            installReceiver = null;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (WordTaskActivity.viewTaskDue || WordTaskActivity.clickTaskDue) {
            try {
                if (taskStarted) {
                    if (countdownTimer != null) {
                        countdownTimer.cancel();
                        countdownTimer = null;
                    }
                }
            } catch (Exception e) {
            }
        }
        if (packageReceiver != null) {
            try {
                if (null != packageReceiver) {
                    if (!packageReceiverUnregistered) {
                        packageReceiverUnregistered = true;
                        unregisterReceiver(packageReceiver);
                        packageReceiver = null;
                    }
                }
                try {
                    if (null != installReceiver) {
                        if (!installReceiverUnregistered) {
                            installReceiverUnregistered = true;
                            LocalBroadcastManager.getInstance(context).unregisterReceiver(installReceiver);
                            installReceiver = null;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
