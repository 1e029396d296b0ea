/*
 * Runs the home screen: it adds banner ads, preloads an interstitial ad and sends each button to
 * another screen or an outside app. onCreate reads values that the splash screen stored in
 * AppPreferences and uses them to decide which banners appear and whether an interstitial is
 * built. The start button calls showAdThenOpen. If an ad is loaded it is shown, and MainActivity
 * opens later from the ad's onAdClosed callback; if not, MainActivity opens at once. The click
 * path and the ad listener share interstitialAd and adFailed, and reloadAd swaps in a new ad
 * object after each close or noticed failure.
 */
package cymenix.rybuilder.inword;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import cymenix.rybuilder.inword.buildertools.AppPreferences;
import cymenix.rybuilder.inword.buildertools.NetworkChecker;
import cymenix.rybuilder.inword.taskacts.AppListActivity;
import cymenix.rybuilder.inword.taskacts.LoginActivity;
import cymenix.rybuilder.inword.wordsact.MainActivity;

public class HomeActivity extends AppCompatActivity {
    private AppPreferences settings;
    private NetworkChecker network;

    /**
     * Copy of the stored interstitial ad code, assigned in onCreate. An empty value turns off
     * every interstitial path. Each helper calls equalsIgnoreCase on it outside its try block, so
     * it must be assigned before any helper runs.
     */
    private String interstitialAdId;
    private Context context;
    private InterstitialAd interstitialAd;
    private boolean shouldLoadAd = true;
    /**
     * Set by the listener callbacks and read by showAdThenOpen to decide whether a failed ad
     * should be rebuilt before moving on.
     */
    private boolean adFailed = false;

    private void openMainActivity() {
        startActivity(new Intent(HomeActivity.this, MainActivity.class));
    }

    /**
     * The unit code comes straight from settings, not from interstitialAdId, though onCreate fills
     * both from the same getter. Each call builds a new ad with its own listener, and nothing is
     * loaded until loadAdRequest runs.
     */
    private InterstitialAd createInterstitialAd() {
        InterstitialAd interstitialAd = new InterstitialAd(context);
        interstitialAd.setAdUnitId(settings.getInterAdsCode()); // Set your interstitial ad unit ID here
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                shouldLoadAd = false;
                // The next ad is rebuilt and starts loading before MainActivity opens, so a later
                // tap on start can show it without waiting.
                reloadAd();
                openMainActivity();
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                // Recording the failure lets the next tap rebuild the ad instead of waiting on one
                // that will never load.
                adFailed = true;
            }

            @Override
            public void onAdLoaded() {
                adFailed = false;
            }
        });
        return interstitialAd;
    }

    /**
     * A request is sent only when the current ad is neither loading nor loaded, so repeated calls
     * never overlap requests. If interstitialAd is null, the exception is thrown inside the try
     * block and only printed.
     */
    private void loadAdRequest() {
        if (!interstitialAdId.equalsIgnoreCase("")) {
            try {
                if (!interstitialAd.isLoading() && !interstitialAd.isLoaded()) {
                    AdRequest interstitialAdRequest = new AdRequest.Builder().build();
                    interstitialAd.loadAd(interstitialAdRequest);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Three cases. A loaded ad is shown and navigation waits for onAdClosed. A failed ad is
     * rebuilt and MainActivity opens now. An ad still loading is left alone and MainActivity opens
     * now.
     */
    private void showAdThenOpen() {
        if (!interstitialAdId.equalsIgnoreCase("")) {
            try {
                if (interstitialAd != null && interstitialAd.isLoaded()) {
                    interstitialAd.show();
                } else {
                    if (adFailed) {
                        reloadAd();
                    }
                    openMainActivity();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Drops the current ad object and its listener, then builds and loads a new one. Any error is
     * printed and the old reference may already be replaced.
     */
    private void reloadAd() {
        if (!interstitialAdId.equalsIgnoreCase("")) {
            try {
                interstitialAd = createInterstitialAd();
                loadAdRequest();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // The dialog cannot be dismissed by tapping outside it. "Yes" only closes it and stays on
        // this screen; "Exit" finishes the activity.
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        alertDialog.setTitle(R.string.app_name).setIcon(R.drawable.logo).setMessage("Would you like to try more?").setCancelable(false).setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();
            }
        }).setNegativeButton("Exit", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                HomeActivity.this.finish();
            }
        });
        AlertDialog alert = alertDialog.create();
        alert.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        getSupportActionBar().hide();

        context = this;
        settings = new AppPreferences(context);
        network = new NetworkChecker(context);

        LinearLayout top_home = findViewById(R.id.top_Home);
        LinearLayout bottom_home = findViewById(R.id.bottomHome);

        ImageView task = findViewById(R.id.task);
        ImageView login = findViewById(R.id.login);
        ImageView start = findViewById(R.id.start);
        ImageView privacy = findViewById(R.id.privacy);
        ImageView moreApp = findViewById(R.id.moreapp);
        ImageView share = findViewById(R.id.share);
        ImageView rate = findViewById(R.id.rate);

        // Banners are added only when a network is present and a banner code is stored. getDown()
        // equal to "0" adds one at the bottom and getUp() equal to "0" adds one at the top; for
        // example down "0" and up "1" gives only a bottom banner. Each container gets its own
        // AdView because a view can have only one parent.
        if (network.isNetworkAvailable()) {
            if (settings.getDown().equalsIgnoreCase("0") && !settings.getBannerAdsCode().equalsIgnoreCase("")) {
                AdView adView = new AdView(context);
                adView.setAdSize(AdSize.BANNER);
                adView.setAdUnitId(settings.getBannerAdsCode());
                AdRequest adRequest1 = new AdRequest.Builder().build();
                adView.loadAd(adRequest1);
                bottom_home.addView(adView);
            }
            if (settings.getUp().equalsIgnoreCase("0") && !settings.getBannerAdsCode().equalsIgnoreCase("")) {
                AdView adView = new AdView(context);
                adView.setAdSize(AdSize.BANNER);
                adView.setAdUnitId(settings.getBannerAdsCode());
                AdRequest adRequest1 = new AdRequest.Builder().build();
                adView.loadAd(adRequest1);
                top_home.addView(adView);
            }
        }

        shouldLoadAd = true;
        // Must be assigned before createInterstitialAd and loadAdRequest, which read it. An empty
        // code skips the interstitial entirely.
        interstitialAdId = settings.getInterAdsCode();
        if(!interstitialAdId.equalsIgnoreCase("")) {
            try {
                interstitialAd = createInterstitialAd();
                loadAdRequest();

            }catch (Exception e){
                e.printStackTrace();

            }

        }

        // Only the logged-in case changes visibility; otherwise both buttons keep whatever the
        // layout declares.
        if (settings.isLoggedIn()) {
            login.setVisibility(View.GONE);
            task.setVisibility(View.VISIBLE);
        }

        start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Network is checked at tap time. With no connection nothing opens and only the
                // toast appears, even when no interstitial is configured.
                if (network.isNetworkAvailable()) {


                    if (!interstitialAdId.equalsIgnoreCase("")) {
                        showAdThenOpen();
                    } else {
                        openMainActivity();
                    }

                } else {
                    Toast.makeText(getApplicationContext(), "network is not available", Toast.LENGTH_LONG).show();
                }

            }
        });

        login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(HomeActivity.this, LoginActivity.class));
                // Finishing here means pressing back in the login screen does not return to this
                // instance.
                finish();

            }
        });

        task.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(HomeActivity.this, TaskToolsActivity.class));
            }
        });

        privacy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // The privacy link was stored by the splash screen. If no app can handle the
                    // URI, a toast is shown instead.
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse(settings.getPrivacyLink())));
                } catch (android.content.ActivityNotFoundException anfe) {
                    Toast.makeText(getApplicationContext(), "No App Found...", Toast.LENGTH_SHORT).show();
                }
            }
        });

        moreApp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(HomeActivity.this, AppListActivity.class));
            }
        });

        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                // Logged-in users share a message with their referral code; others share a generic
                // text. Both append a store URL built from this app's package name.
                if (settings.isLoggedIn()) {
                    sendIntent.putExtra(Intent.EXTRA_TEXT, "Amazing Vocabulary builder app for this app..rate and Share app using this refer code " + settings.getRefCode() + "\nhttp://play.google.com/store/apps/details?id=" + getPackageName());

                } else {
                    sendIntent.putExtra(Intent.EXTRA_TEXT, context.getResources().getString(R.string.app_name) + "\nThis is good app...All new Words are given here..Alphabets wise words is given and also other category of words are given...for this app\nCheck the below link..\nhttp://play.google.com/store/apps/details?id=" + getPackageName());

                }
                sendIntent.setType("text/plain");
                startActivity(Intent.createChooser(sendIntent, "Share using.."));
            }
        });

        rate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // Tries the store app's market URI first and falls back to the web page when
                    // no activity handles it. The fallback start is not itself guarded.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
                } catch (android.content.ActivityNotFoundException anfe) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
                }

            }
        });


    }
}
