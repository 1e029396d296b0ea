/*
 * Runs the tools screen. It shows the same banner and interstitial setup as the home screen, but
 * the gated button here is notify and it leads to MsgActivity. onCreate reads AppPreferences to
 * decide which link buttons and banners appear and whether to build an interstitial. notify goes
 * through showAdThenOpen, which either shows a loaded ad and opens MsgActivity from onAdClosed or
 * opens MsgActivity at once. interstitialAd and adFailed are shared between the listener callbacks
 * and the click path. The other buttons open activities or stored links directly.
 */
package cymenix.rybuilder.inword;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import cymenix.rybuilder.inword.buildertools.AppPreferences;
import cymenix.rybuilder.inword.buildertools.NetworkChecker;
import cymenix.rybuilder.inword.taskacts.GrpActivity;
import cymenix.rybuilder.inword.taskacts.HistoryActivity;
import cymenix.rybuilder.inword.taskacts.MsgActivity;
import cymenix.rybuilder.inword.taskacts.MyWalletActivity;
import cymenix.rybuilder.inword.taskacts.WordTaskActivity;

public class TaskToolsActivity extends AppCompatActivity {
    private AppPreferences settings;
    private NetworkChecker network;

    /**
     * Assigned in onCreate from the stored interstitial code, and an empty value disables every
     * interstitial path. The helpers dereference it outside their try blocks, so it must be set
     * before any of them runs.
     */
    private String interstitialAdId;
    private Context context;
    private InterstitialAd interstitialAd;
    private boolean shouldLoadAd = true;
    private boolean adFailed = false;

    /**
     * Reports a package as installed exactly when getApplicationInfo returns without throwing
     * NameNotFoundException.
     */
    public static boolean isAppInstalled(Context context, String packageName) {
        try {
            context.getApplicationContext().getPackageManager().getApplicationInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
        }
        return false;
    }

    private void openMsgActivity() {
        startActivity(new Intent(TaskToolsActivity.this, MsgActivity.class));
    }

    /**
     * Each call builds a new ad with its own listener, using the unit code from settings. Nothing
     * loads until loadAdRequest is called.
     */
    private InterstitialAd createInterstitialAd() {
        InterstitialAd interstitialAd = new InterstitialAd(context);
        interstitialAd.setAdUnitId(settings.getInterAdsCode()); // Set your interstitial ad unit ID here
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                shouldLoadAd = false;
                // The replacement ad starts loading before MsgActivity opens, so a later tap can
                // show it immediately.
                reloadAd();
                openMsgActivity();
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                // Recording the failure lets the next tap on notify rebuild the ad instead of
                // waiting on one that will not load.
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
     * Avoids overlapping requests by loading only when the ad is neither loading nor loaded. A
     * null interstitialAd throws inside the try block and is only printed.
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
     * A loaded ad is shown and MsgActivity waits for onAdClosed. Otherwise MsgActivity opens now,
     * and the ad is rebuilt first only if its last load failed. An ad still loading is left
     * untouched.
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
                    openMsgActivity();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Replaces the current ad object with a fresh one and starts loading it. Errors are printed.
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
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_task_tools);
        context = this;

        settings = new AppPreferences(context);
        network = new NetworkChecker(context);

        LinearLayout top_tools = findViewById(R.id.top_Tools);
        LinearLayout bottom_tools = findViewById(R.id.bottomTools);

        ImageView play = findViewById(R.id.play);
        ImageView team = findViewById(R.id.team);
        ImageView history = findViewById(R.id.history);
        ImageView notify = findViewById(R.id.notify);
        ImageView tele = findViewById(R.id.tele);
        ImageView subs = findViewById(R.id.subs);
        ImageView wallet = findViewById(R.id.wallet);

        TextView txt_n = findViewById(R.id.txt_n);
        TextView txt_h = findViewById(R.id.txt_h);
        TextView txt_t = findViewById(R.id.txt_t);
        TextView txt_tele = findViewById(R.id.txt_tele);
        TextView txt_s = findViewById(R.id.txt_s);
        TextView txt_w = findViewById(R.id.txt_w);
        TextView txt_g = findViewById(R.id.txt_g);

        // The font is read from the app's assets on every onCreate and applied to all seven
        // labels.
        Typeface custom_font = Typeface.createFromAsset(context.getAssets(), "comic.ttf");

        txt_n.setTypeface(custom_font);
        txt_h.setTypeface(custom_font);
        txt_t.setTypeface(custom_font);
        txt_tele.setTypeface(custom_font);
        txt_s.setTypeface(custom_font);
        txt_w.setTypeface(custom_font);
        txt_g.setTypeface(custom_font);

        // The visibility flags only ever switch these views on; any value other than "0" leaves
        // the layout's own visibility.
        if (settings.getHideTele().equalsIgnoreCase("0")) {
            tele.setVisibility(View.VISIBLE);
            txt_tele.setVisibility(View.VISIBLE);
        }
        if (settings.getHideSubs().equalsIgnoreCase("0")) {
            subs.setVisibility(View.VISIBLE);
            txt_s.setVisibility(View.VISIBLE);
        }

        // Banners need a network, a stored banner code and the matching flag equal to "0"; getDown
        // controls the bottom container and getUp the top. Each container gets its own AdView
        // because a view can have only one parent.
        if (network.isNetworkAvailable()) {
            if (settings.getDown().equalsIgnoreCase("0") && !settings.getBannerAdsCode().equalsIgnoreCase("")) {
                AdView adView = new AdView(context);
                adView.setAdSize(AdSize.BANNER);
                adView.setAdUnitId(settings.getBannerAdsCode());
                AdRequest adRequest = new AdRequest.Builder().build();
                adView.loadAd(adRequest);
                bottom_tools.addView(adView);
            }
            if (settings.getUp().equalsIgnoreCase("0") && !settings.getBannerAdsCode().equalsIgnoreCase("")) {
                AdView adView = new AdView(context);
                adView.setAdSize(AdSize.BANNER);
                adView.setAdUnitId(settings.getBannerAdsCode());
                AdRequest adRequest1 = new AdRequest.Builder().build();
                adView.loadAd(adRequest1);
                top_tools.addView(adView);
            }
        }
        shouldLoadAd = true;
        // Must be assigned before createInterstitialAd and loadAdRequest run. An empty code skips
        // creating the interstitial.
        interstitialAdId = settings.getInterAdsCode();
        if(!interstitialAdId.equalsIgnoreCase("")) {
            try {
                interstitialAd = createInterstitialAd();
                loadAdRequest();

            }catch (Exception e){
                e.printStackTrace();

            }

        }
        notify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without a network nothing opens and only the toast appears.
                if (network.isNetworkAvailable()) {


                    if (!interstitialAdId.equalsIgnoreCase("")) {
                        showAdThenOpen();
                    } else {
                        openMsgActivity();
                    }
                } else {
                    Toast.makeText(getApplicationContext(), "network is not available", Toast.LENGTH_LONG).show();
                }
            }
        });

        play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(TaskToolsActivity.this, WordTaskActivity.class));
            }
        });

        team.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(TaskToolsActivity.this, GrpActivity.class));
            }
        });

        history.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(TaskToolsActivity.this, HistoryActivity.class));
            }
        });

        wallet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(TaskToolsActivity.this, MyWalletActivity.class));
            }
        });

        subs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The link was stored by the splash screen. If no app can handle it, a toast is
                // shown.
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse(settings.getSubsLink())));
                } catch (android.content.ActivityNotFoundException anfe) {
                    Toast.makeText(getApplicationContext(), "No App Found...", Toast.LENGTH_SHORT).show();
                }
            }
        });

        tele.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The stored link is opened only when the package named here is installed;
                // otherwise a toast explains why nothing opened.
                if (isAppInstalled(context, "org.telegram.messenger")) {
                    try {
                        context.startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse(settings.getTeleLink())));
                    } catch (android.content.ActivityNotFoundException anfe) {
                        Toast.makeText(getApplicationContext(), "No App Found...", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(getApplicationContext(), "Telegram Not Installed...", Toast.LENGTH_SHORT).show();
                }
            }
        });


    }
}
