package cymenix.rybuilder.inword.taskacts;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.Arrays;
import java.util.HashMap;

import cymenix.rybuilder.inword.R;
import cymenix.rybuilder.inword.response.AdLimitResponse;
import cymenix.rybuilder.inword.buildertools.ApiConstants;
import cymenix.rybuilder.inword.buildertools.AppPreferences;
import cymenix.rybuilder.inword.buildertools.LoadingHelper;
import cymenix.rybuilder.inword.buildertools.NetworkChecker;
import cymenix.rybuilder.inword.network.RandomStringGen;
import cymenix.rybuilder.inword.network.RequestSender;
import cymenix.rybuilder.inword.network.ResponseListener;

/**
 * Task progress screen; opens the next pending word task and shows interstitial ads.
 */
public class WordTaskActivity extends AppCompatActivity {

    private TextView displayView,clickView,viewCountView,touchView,instructionView,instlCountView;
    private LinearLayout bottomLayout,topLayout;
    private AppPreferences prefs;
    private NetworkChecker connectivity;
    private String userId;
    private LoadingHelper loader;
    private RequestSender apiClient;
    private RandomStringGen deviceInfo;
    private Context context;
    private boolean firstResume = true;
    private InterstitialAd interstitialAd;
    private boolean adFailed = false;
    private boolean adClosed = false;
    private int firstCount,secondCount,thirdCount,fourthCount,totalCount,firstTarget,secondTarget,thirdTarget,newCount,oldCount;
    private String wordListA,wordListB,adUnitId;
    private String[] listAValues,listBValues;
    //streams related
    public static Boolean wordsLow = false;
    public static Boolean touchWordsDue = false;
    public static Boolean instructionWordsDue = false;
    private Boolean shouldUpdate = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_word_task);
        context = this;
        //set toolbar
        getSupportActionBar().setTitle(context.getResources().getString(R.string.task));
        //variables
        adClosed = false;
        //initialize preferences
        prefs = new AppPreferences(context);
        //network availability checker
        connectivity = new NetworkChecker(context);
        //loading indicator initialization
        loader = new LoadingHelper(context);
        //request sender
        apiClient = new RequestSender(context);
        deviceInfo = new RandomStringGen();
        //   VIEWS
        // text views
        displayView = findViewById(R.id.txt_display);
        touchView = findViewById(R.id.txt_touch);
        instructionView = findViewById(R.id.txt_ins);
        Button startTaskButton = findViewById(R.id.btn_goAhead);
        bottomLayout = findViewById(R.id.bottom_tsk);
        topLayout = findViewById(R.id.top_tsk);
        clickView = findViewById(R.id.txt_clk);
        viewCountView = findViewById(R.id.txt_view);
        instlCountView = findViewById(R.id.txt_instl);
        //get current user id
        userId = prefs.getUId();
        //     FONTS
        Typeface comicSansFont = Typeface.createFromAsset(context.getAssets(), "comic.ttf");
        displayView.setTypeface(comicSansFont);
        touchView.setTypeface(comicSansFont);
        instructionView.setTypeface(comicSansFont);
        instlCountView.setTypeface(comicSansFont);
        clickView.setTypeface(comicSansFont);
        viewCountView.setTypeface(comicSansFont);
        //    BANNERS

        if (connectivity.isNetworkAvailable()) {
            // set bottom banner
            if (prefs.getDown().equalsIgnoreCase("0")) {
                String bottomBannerUnit = prefs.getBannerAdsCode();
                if (!bottomBannerUnit.equalsIgnoreCase("")) {
                    AdView bottomBanner = new AdView(context);
                    bottomBanner.setAdSize(AdSize.BANNER);
                    bottomBanner.setAdUnitId(bottomBannerUnit);
                    AdRequest bannerRequest = new AdRequest.Builder().build();
                    bottomBanner.loadAd(bannerRequest);
                    bottomLayout.addView(bottomBanner);
                }
            }
            // set top banner
            if (prefs.getUp().equalsIgnoreCase("0")) {
                String topBannerId = prefs.getBannerAdsCode();
                if (!topBannerId.equalsIgnoreCase("")) {
                    AdView topBanner = new AdView(context);
                    topBanner.setAdSize(AdSize.BANNER);
                    topBanner.setAdUnitId(topBannerId);
                    AdRequest request = new AdRequest.Builder().build();
                    topBanner.loadAd(request);
                    topLayout.addView(topBanner);


                }
            }
        }
        //     INTERSTITIAL
        // refresh task state on resume
        firstResume = true;
        adUnitId = prefs.getInterAdsCode();

        if (!adUnitId.equalsIgnoreCase("")) {
            try {

                // init ad
                interstitialAd = createInterstitial();

                //load ad
                loadInterstitial();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        //     ON CLICK !
        startTaskButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!connectivity.isNetworkAvailable()) {
                    Toast.makeText(context, "network is not available", Toast.LENGTH_LONG).show();
                } else {

                    if (prefs.getNextInterShow().equalsIgnoreCase("0")) {
                        if (!adUnitId.equalsIgnoreCase("")) {
                            // check of show ad
                            showOrLoadAd();
                        } else {
                            checkTaskProgress();
                        }
                    }


                }
            }
        });
    }


    private InterstitialAd createInterstitial() {
        // Create an ad.
        InterstitialAd interstitialAd = new InterstitialAd(context);
        interstitialAd.setAdUnitId(prefs.getInterAdsCode());

        // Set the AdListener.
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                adFailed = false;
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                //commit ad failed
                adFailed = true;
            }


            @Override
            public void onAdClosed() {
                firstResume = false;
                // prepare the next ad
                initInterstitial();

                //resume task action
                adClosed = true;

            }
        });

        return interstitialAd;
    }

    private void loadInterstitial() {
        if (!adUnitId.equalsIgnoreCase("")) {
            try {
                // load the ad unless it is loading or loaded
                if (!interstitialAd.isLoading() && !interstitialAd.isLoaded()) {
                    AdRequest adRequest = new AdRequest.Builder()
                            .build();

                    interstitialAd.loadAd(adRequest);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }


    }

    private void showOrLoadAd() {
        if (!adUnitId.equalsIgnoreCase("")) {
            try {
                if (interstitialAd != null && interstitialAd.isLoaded()) {
                    interstitialAd.show();

                } else {
                    if (adFailed) {
                        initInterstitial();
                    }

                    checkTaskProgress();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    private void initInterstitial() {
        if (!adUnitId.equalsIgnoreCase("")) {
            try {
                //create ad
                interstitialAd = createInterstitial();
                //load ad
                loadInterstitial();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    @Override
    public void onResume() {
        super.onResume();

        if (firstResume) {
            //    refresh task status
            refreshTaskState();

            //only once until the next refresh request
            firstResume = false;

        }
        //task after ad closed
        if (adClosed) {
            checkTaskProgress();

            adClosed = false;
        }

    }

    private void checkTaskProgress() {
        try {
            //initialize successes
            firstCount = Integer.parseInt(prefs.getSuccV());
            secondCount = Integer.parseInt(prefs.getSuccClk());
            thirdCount = Integer.parseInt(prefs.getSuccIns());
            fourthCount = Integer.parseInt(prefs.getRejectIns());
            // calculate counter

            totalCount = firstCount + secondCount + thirdCount + fourthCount;
            prefs.setCount(String.valueOf(totalCount));
            //initialize moments
            //a) task A -instruction only
            wordListA = prefs.getInsCount();
            //b) task B -click word
            wordListB = prefs.getClkCount();
            //EXTRACT MOD TIMES
            //a)
            String[] a = wordListA.split(",");
            for (int i = 0; i < a.length; ++i) {
                listAValues = a;
            }
            //b)
            String[] b = wordListB.split(",");
            for (int i = 0; i < b.length; ++i) {
                listBValues = b;
            }
            firstTarget = Integer.parseInt(prefs.getVLimit());
            secondTarget = Integer.parseInt(prefs.getClkLimit());
            thirdTarget = Integer.parseInt(prefs.getInsLimit());
            //    STREAMS CHECK
            if (firstTarget <= firstCount && secondTarget <= secondCount && thirdTarget <= thirdCount + fourthCount) {

                Toast.makeText(context, "Congrates.. task is Completed...", Toast.LENGTH_LONG).show();
            } else {
                if (Arrays.asList(listBValues).contains(String.valueOf(totalCount)) && secondTarget > secondCount) {
                    shouldUpdate = true;
                    touchWordsDue = true;
                    Intent intent = new Intent(getApplicationContext(), NewWordsActivity.class);
                    startActivity(intent);
                } else {
                    if (Arrays.asList(listAValues).contains(String.valueOf(totalCount)) && thirdTarget > thirdCount + fourthCount) {
                        shouldUpdate = true;
                        instructionWordsDue = true;
                        Intent intent = new Intent(getApplicationContext(), NewWordsActivity.class);
                        startActivity(intent);
                    } else {
                        if (firstTarget > firstCount) {
                            shouldUpdate = false;
                            wordsLow = true;
                            Intent intent = new Intent(getApplicationContext(), NewWordsActivity.class);
                            startActivity(intent);
                        } else {
                            if (secondTarget > secondCount) {
                                shouldUpdate = true;
                                touchWordsDue = true;
                                Intent intent = new Intent(getApplicationContext(), NewWordsActivity.class);
                                startActivity(intent);
                            } else {
                                if (thirdTarget != thirdCount + fourthCount) {
                                    shouldUpdate = true;
                                    instructionWordsDue = true;
                                    Intent intent = new Intent(getApplicationContext(), NewWordsActivity.class);
                                    startActivity(intent);
                                } else {
                                    if (firstTarget != firstCount) {
                                        shouldUpdate = false;
                                        wordsLow = true;
                                        Intent intent = new Intent(getApplicationContext(), NewWordsActivity.class);
                                        startActivity(intent);
                                    }
                                }
                            }
                        }
                    }
                }


            }

            firstResume = true;
        } catch (Exception e) {
            //crash prevent
        }
    }

    public void submitTask() {

        HashMap<String, String> fieldsMap = new HashMap<>();
        fieldsMap.put(ApiConstants.userIdKey, userId);
        apiClient.sendRequest(ApiConstants.adsLimitPage, fieldsMap, deviceInfo.generate(context),prefs.getSabc(), new ResponseListener() {
            @Override
            public void onSuccess(String result) {
                if (result != null) {
                    try {
                        loader.hideLoading();
                        if (!result.equalsIgnoreCase("")) {

                            Gson gson = new GsonBuilder().create();
                            AdLimitResponse taskDetails = gson.fromJson(result, AdLimitResponse.class);

                            if (taskDetails != null && taskDetails.getSuccess().equalsIgnoreCase("true")) {
                                displayView.setText(taskDetails.getViewLimit());
                                viewCountView.setText(taskDetails.getViewSuccess());
                                // SAVE in prefs
                                prefs.setVLimit(taskDetails.getViewLimit());
                                prefs.setVSec(taskDetails.getViewSecond());
                                prefs.setSuccV(taskDetails.getViewSuccess());
                                touchView.setText(taskDetails.getClickLimit());
                                clickView.setText(taskDetails.getClickSuccess());
                                prefs.setClkLimit(taskDetails.getClickLimit());
                                prefs.setClkSec(taskDetails.getClickSecond());
                                prefs.setSuccClk(taskDetails.getClickSuccess());
                                instructionView.setText(taskDetails.getInstallLimit());

                                newCount = Integer.parseInt(taskDetails.getInstallSuccess());
                                oldCount = Integer.parseInt(taskDetails.getInstallFail());
                                instlCountView.setText(String.valueOf(newCount + oldCount));
                                prefs.setInsLimit(taskDetails.getInstallLimit());
                                prefs.setInsSec(taskDetails.getInstallSecond());
                                prefs.setSuccIns(taskDetails.getInstallSuccess());
                                prefs.setRejectIns(taskDetails.getInstallFail());
                            }
                        }

                    } catch (Exception e) {
                    }

                }
            }

            @Override
            public void onError(VolleyError volleyError) {
                loader.hideLoading();


                Toast.makeText(getApplicationContext(), "Something Wrong..", Toast.LENGTH_SHORT).show();
            }
        });

    }

    private void refreshTaskState() {
        try {
            boolean isAConnectionAvailable = connectivity.isNetworkAvailable();
            if (isAConnectionAvailable) {
                //show loading bar
                if (shouldUpdate) {
                    loader.showLoading();
                    submitTask();
                }

                updateTaskViews();
            }
        } catch (Exception e) {
            //exception prevent
        }
    }

    private void updateTaskViews() {

        displayView.setText(prefs.getVLimit());
        touchView.setText(prefs.getClkLimit());
        instructionView.setText(prefs.getInsLimit());
        viewCountView.setText(prefs.getSuccV());
        clickView.setText(prefs.getSuccClk());
        int newCount = Integer.parseInt(prefs.getSuccIns());
        int oldCount = Integer.parseInt(prefs.getRejectIns());
        instlCountView.setText(String.valueOf(newCount + oldCount));
    }
}
