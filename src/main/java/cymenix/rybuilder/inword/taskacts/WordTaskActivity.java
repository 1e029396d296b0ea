/*
 * Shows the user's view, click and install task limits and progress, and sends the user on to the
 * next pending task. On resume it shows counts cached in AppPreferences and, when shouldUpdate is
 * true, fetches fresh limits from the server and writes them back to the same preferences. Tapping
 * the start button may first show an interstitial ad; once that ad closes, onResume sees the
 * adClosed flag and runs checkTaskProgress. checkTaskProgress reads the cached counts, picks a
 * task type, raises the matching static flag and opens NewWordsActivity. Banner ads are added to
 * the top and bottom layouts when preference flags allow.
 */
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

    /**
     * Text views showing each task type's limit and its done count; the install done count shows
     * successes plus rejections together.
     */
    private TextView viewLimitView,clickSuccessView,viewSuccessView,clickLimitView,installLimitView,installDoneView;
    private LinearLayout bottomLayout,topLayout;
    private AppPreferences prefs;
    private NetworkChecker connectivity;
    private String userId;
    private LoadingHelper loader;
    private RequestSender apiClient;
    private RandomStringGen randomStringGen;
    private Context context;
    /**
     * When true, the next onResume reloads task state. It is cleared after that refresh and when
     * an ad closes, and set again at the end of checkTaskProgress.
     */
    private boolean refreshOnResume = true;
    private InterstitialAd interstitialAd;
    /**
     * Records whether the last interstitial load failed, so showOrLoadAd knows to build and load a
     * fresh ad object before going on.
     */
    private boolean adFailed = false;
    /**
     * Set when an interstitial is dismissed; onResume then continues into checkTaskProgress and
     * clears it, so the task opens only once per closed ad.
     */
    private boolean adClosed = false;
    /**
     * Counters parsed from preference strings in checkTaskProgress; installedCount and
     * rejectedCount are instead set from the server response in loadTaskLimits.
     */
    private int viewSuccess,clickSuccess,installSuccess,installFail,totalCount,viewLimit,clickLimit,installLimit,installedCount,rejectedCount;
    private String installCountList,clickCountList,adUnitId;
    /**
     * Split forms of the comma-separated scheduled counts. An empty list splits into one empty
     * string, which never equals a count, so no scheduled task matches.
     */
    private String[] installCounts,clickCounts;
    /**
     * Public static flags marking which task type was chosen; this class only ever sets them to
     * true and never resets them.
     */
    public static Boolean viewTaskDue = false;
    public static Boolean clickTaskDue = false;
    public static Boolean installTaskDue = false;
    /**
     * Becomes false when a view task is chosen, which makes the next refreshTaskState skip the
     * server fetch and show only cached values.
     */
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
        // Generates the string passed with each API request in loadTaskLimits.
        randomStringGen = new RandomStringGen();
        //   VIEWS
        // text views
        viewLimitView = findViewById(R.id.txt_display);
        clickLimitView = findViewById(R.id.txt_touch);
        installLimitView = findViewById(R.id.txt_ins);
        Button startTaskButton = findViewById(R.id.btn_goAhead);
        bottomLayout = findViewById(R.id.bottom_tsk);
        topLayout = findViewById(R.id.top_tsk);
        clickSuccessView = findViewById(R.id.txt_clk);
        viewSuccessView = findViewById(R.id.txt_view);
        installDoneView = findViewById(R.id.txt_instl);
        //get current user id
        userId = prefs.getUId();
        //     FONTS
        Typeface comicSansFont = Typeface.createFromAsset(context.getAssets(), "comic.ttf");
        // The same asset font is applied to all six counter views.
        viewLimitView.setTypeface(comicSansFont);
        clickLimitView.setTypeface(comicSansFont);
        installLimitView.setTypeface(comicSansFont);
        installDoneView.setTypeface(comicSansFont);
        clickSuccessView.setTypeface(comicSansFont);
        viewSuccessView.setTypeface(comicSansFont);
        //    BANNERS

        if (connectivity.isNetworkAvailable()) {
            // set bottom banner
            if (prefs.getDown().equalsIgnoreCase("0")) {
                // A banner is added only when online, the bottom flag equals "0" and a non-empty
                // banner unit id is stored.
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
                // The top banner follows the same rules with its own flag and uses the same unit
                // id as the bottom one.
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
        refreshOnResume = true;
        // An empty interstitial unit id turns off every interstitial path: creation here, loading,
        // showing and re-creation all check it first.
        adUnitId = prefs.getInterAdsCode();

        if (!adUnitId.equalsIgnoreCase("")) {
            try {

                // init ad
                interstitialAd = createInterstitial();

                //load ad
                loadInterstitial();
            } catch (Exception e) {
                // If creation throws, interstitialAd stays null, which showOrLoadAd tests before
                // showing.
                e.printStackTrace();
            }
        }

        //     ON CLICK !
        startTaskButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Offline, the tap only shows a toast; no ad is shown and no task opens.
                if (!connectivity.isNetworkAvailable()) {
                    Toast.makeText(context, "network is not available", Toast.LENGTH_LONG).show();
                } else {

                    // The tap acts only when this preference equals "0"; any other value leaves
                    // the tap with no effect.
                    if (prefs.getNextInterShow().equalsIgnoreCase("0")) {
                        if (!adUnitId.equalsIgnoreCase("")) {
                            // check of show ad
                            showOrLoadAd();
                        } else {
                            // With no interstitial unit configured, the task is checked at once.
                            checkTaskProgress();
                        }
                    }


                }
            }
        });
    }


    /**
     * Builds a new interstitial for the stored unit id and attaches a listener that keeps adFailed
     * and adClosed in step with the ad's life; the caller must still load it.
     */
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
                // Keeps the resume that follows the ad from reloading limits, so it goes straight
                // to the pending task.
                refreshOnResume = false;
                // prepare the next ad
                initInterstitial();

                //resume task action
                adClosed = true;

            }
        });

        return interstitialAd;
    }

    /**
     * Requests an ad only when none is loading or loaded, so repeated calls don't start duplicate
     * requests; a null interstitialAd throws here and the catch absorbs it.
     */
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

    /**
     * If an ad is ready it is shown and the task waits for onAdClosed. Otherwise the task starts
     * now, after rebuilding the ad if its last load failed so a later tap can show one.
     */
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

    /**
     * Replaces interstitialAd with a new object and starts loading it; called after a failed load
     * and after an ad closes.
     */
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

        // The first resume after onCreate always refreshes, since refreshOnResume is true on
        // creation.
        if (refreshOnResume) {
            //    refresh task status
            refreshTaskState();

            //only once until the next refresh request
            refreshOnResume = false;

        }
        //task after ad closed
        if (adClosed) {
            // Reached after an ad has been dismissed; the close handler cleared refreshOnResume,
            // so no refresh ran just before this.
            checkTaskProgress();

            adClosed = false;
        }

    }

    /**
     * Chooses the next task from cached counts and opens NewWordsActivity with the matching static
     * flag set; if every limit is met it only shows a toast. Priority: a click scheduled at the
     * current total, then a scheduled install, then any pending view, click or install. Example:
     * views 3, clicks 1, installs 0 and rejections 1 give a total of 5; with click counts "2,5,9"
     * and a click limit of 3, the click task opens.
     */
    private void checkTaskProgress() {
        try {
            //initialize successes
            viewSuccess = Integer.parseInt(prefs.getSuccV());
            clickSuccess = Integer.parseInt(prefs.getSuccClk());
            installSuccess = Integer.parseInt(prefs.getSuccIns());
            installFail = Integer.parseInt(prefs.getRejectIns());
            // calculate counter

            totalCount = viewSuccess + clickSuccess + installSuccess + installFail;
            prefs.setCount(String.valueOf(totalCount));
            // the task counts, comma separated, at which an install or a click task comes up
            installCountList = prefs.getInsCount();
            clickCountList = prefs.getClkCount();
            installCounts = installCountList.split(",");
            clickCounts = clickCountList.split(",");
            viewLimit = Integer.parseInt(prefs.getVLimit());
            clickLimit = Integer.parseInt(prefs.getClkLimit());
            installLimit = Integer.parseInt(prefs.getInsLimit());
            // Installs count as done whether they succeeded or were rejected.
            if (viewLimit <= viewSuccess && clickLimit <= clickSuccess && installLimit <= installSuccess + installFail) {

                Toast.makeText(context, "Congrates.. task is Completed...", Toast.LENGTH_LONG).show();
            } else {
                // A click scheduled at this exact total wins over every other task, as long as
                // click tasks remain.
                if (Arrays.asList(clickCounts).contains(String.valueOf(totalCount)) && clickLimit > clickSuccess) {
                    shouldUpdate = true;
                    clickTaskDue = true;
                    Intent intent = new Intent(getApplicationContext(), NewWordsActivity.class);
                    startActivity(intent);
                } else {
                    if (Arrays.asList(installCounts).contains(String.valueOf(totalCount)) && installLimit > installSuccess + installFail) {
                        shouldUpdate = true;
                        installTaskDue = true;
                        Intent intent = new Intent(getApplicationContext(), NewWordsActivity.class);
                        startActivity(intent);
                    } else {
                        // With nothing scheduled at this total, pending view tasks go first;
                        // setting shouldUpdate to false skips the next server fetch.
                        if (viewLimit > viewSuccess) {
                            shouldUpdate = false;
                            viewTaskDue = true;
                            Intent intent = new Intent(getApplicationContext(), NewWordsActivity.class);
                            startActivity(intent);
                        } else {
                            // The remaining fallbacks pick pending clicks, then installs, with
                            // shouldUpdate true so the next resume fetches limits again.
                            if (clickLimit > clickSuccess) {
                                shouldUpdate = true;
                                clickTaskDue = true;
                                Intent intent = new Intent(getApplicationContext(), NewWordsActivity.class);
                                startActivity(intent);
                            } else {
                                if (installLimit != installSuccess + installFail) {
                                    shouldUpdate = true;
                                    installTaskDue = true;
                                    Intent intent = new Intent(getApplicationContext(), NewWordsActivity.class);
                                    startActivity(intent);
                                } else {
                                    if (viewLimit != viewSuccess) {
                                        shouldUpdate = false;
                                        viewTaskDue = true;
                                        Intent intent = new Intent(getApplicationContext(), NewWordsActivity.class);
                                        startActivity(intent);
                                    }
                                }
                            }
                        }
                    }
                }


            }

            // Armed so that returning from the task screen reloads limits; a parse failure above
            // skips this line and leaves the flag as it was.
            refreshOnResume = true;
        } catch (Exception e) {
            //crash prevent
        }
    }

    /**
     * Posts the user id to the limits endpoint. On a response whose success field is "true" it
     * shows and caches the limits and done counts for all three task types, along with their
     * second values; any other response changes nothing. Loading is hidden on error and on any
     * non-null result.
     */
    public void loadTaskLimits() {

        HashMap<String, String> fieldsMap = new HashMap<>();
        fieldsMap.put(ApiConstants.userIdKey, userId);
        apiClient.sendRequest(ApiConstants.adsLimitPage, fieldsMap, randomStringGen.generate(context),prefs.getAppKey(), new ResponseListener() {
            @Override
            public void onSuccess(String result) {
                if (result != null) {
                    try {
                        loader.hideLoading();
                        if (!result.equalsIgnoreCase("")) {

                            Gson gson = new GsonBuilder().create();
                            // Parsed with Gson into AdLimitResponse; malformed JSON or a
                            // non-numeric install count throws into the empty catch, leaving later
                            // fields unchanged.
                            AdLimitResponse taskDetails = gson.fromJson(result, AdLimitResponse.class);

                            if (taskDetails != null && taskDetails.getSuccess().equalsIgnoreCase("true")) {
                                viewLimitView.setText(taskDetails.getViewLimit());
                                viewSuccessView.setText(taskDetails.getViewSuccess());
                                // SAVE in prefs
                                prefs.setVLimit(taskDetails.getViewLimit());
                                prefs.setVSec(taskDetails.getViewSecond());
                                prefs.setSuccV(taskDetails.getViewSuccess());
                                clickLimitView.setText(taskDetails.getClickLimit());
                                clickSuccessView.setText(taskDetails.getClickSuccess());
                                prefs.setClkLimit(taskDetails.getClickLimit());
                                prefs.setClkSec(taskDetails.getClickSecond());
                                prefs.setSuccClk(taskDetails.getClickSuccess());
                                installLimitView.setText(taskDetails.getInstallLimit());

                                installedCount = Integer.parseInt(taskDetails.getInstallSuccess());
                                rejectedCount = Integer.parseInt(taskDetails.getInstallFail());
                                // Install progress shows successes plus rejections, so 2 installed
                                // and 1 rejected display as 3.
                                installDoneView.setText(String.valueOf(installedCount + rejectedCount));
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


                // A failed request only shows a toast; the cached values already shown by
                // updateTaskViews stay on screen.
                Toast.makeText(getApplicationContext(), "Something Wrong..", Toast.LENGTH_SHORT).show();
            }
        });

    }

    /**
     * Runs only when online. The fetch is asynchronous, so cached values are shown at once and
     * replaced when the response arrives; when shouldUpdate is false only the cached values are
     * shown.
     */
    private void refreshTaskState() {
        try {
            boolean isAConnectionAvailable = connectivity.isNetworkAvailable();
            if (isAConnectionAvailable) {
                //show loading bar
                if (shouldUpdate) {
                    loader.showLoading();
                    loadTaskLimits();
                }

                updateTaskViews();
            }
        } catch (Exception e) {
            //exception prevent
        }
    }

    /**
     * Fills every counter from preferences; non-numeric install values make parseInt throw, which
     * refreshTaskState's catch absorbs, leaving the install done text as it was.
     */
    private void updateTaskViews() {

        viewLimitView.setText(prefs.getVLimit());
        clickLimitView.setText(prefs.getClkLimit());
        installLimitView.setText(prefs.getInsLimit());
        viewSuccessView.setText(prefs.getSuccV());
        clickSuccessView.setText(prefs.getSuccClk());
        int installedCount = Integer.parseInt(prefs.getSuccIns());
        int rejectedCount = Integer.parseInt(prefs.getRejectIns());
        installDoneView.setText(String.valueOf(installedCount + rejectedCount));
    }
}
