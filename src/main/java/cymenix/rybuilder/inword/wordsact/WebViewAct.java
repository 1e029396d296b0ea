/*
 * Shows one bundled HTML page from the app's assets in a WebView, chosen by the integer "position"
 * extra of the launching Intent, with the "name" extra shown as the on-screen title. While the
 * activity is being created it can also add a banner ad below the page, but only if three checks
 * made through NetworkChecker and AppPreferences all pass. All work happens once in onCreate, and
 * the fields only hold values read there.
 */
package cymenix.rybuilder.inword.wordsact;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import cymenix.rybuilder.inword.R;
import cymenix.rybuilder.inword.buildertools.AppPreferences;
import cymenix.rybuilder.inword.buildertools.NetworkChecker;

public class WebViewAct extends AppCompatActivity {
    private String itemName;
    /**
     * Index read from the "position" extra; each value from 0 to 15 selects one asset page in
     * onCreate.
     */
    private int position;
    private Context context;
    private NetworkChecker networkStatus;
    private AppPreferences settings;
    private Intent intent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_web_view);

        // The title is shown through the layout's own title TextView instead of the action bar.
        getSupportActionBar().hide();
        context = this;

        settings = new AppPreferences(context);
        networkStatus = new NetworkChecker(context);

        LinearLayout bottomWebview = findViewById(R.id.bottomWebview);
        TextView titleTextView = findViewById(R.id.title);

        WebView myWebView = findViewById(R.id.webView);

        intent = getIntent();
        // A launch without a "position" extra gets the default 0, so it opens numbers.html.
        position = intent.getIntExtra("position", 0);
        itemName = intent.getStringExtra("name");

        // The banner is added only when the network check passes, getDown() returns "0" (compared
        // ignoring case) and the stored banner unit id is not empty; if any check fails,
        // bottomWebview keeps only what the layout defines.
        if (networkStatus.isNetworkAvailable() && settings.getDown().equalsIgnoreCase("0") && !settings.getBannerAdsCode().equalsIgnoreCase("")) {
            // The AdView
            AdView adView = new AdView(context);

            // Set the AdView properties
            adView.setAdSize(AdSize.BANNER);
            // The unit id comes from stored preferences rather than being fixed in code, so
            // clearing that value is enough to stop the banner from being added.
            adView.setAdUnitId(settings.getBannerAdsCode());

            // Load the ad and add the AdView to the layout
            adView.loadAd(new AdRequest.Builder().build());
            // loadAd only starts the request, so the AdView is attached here and fills in later
            // while the page below loads independently.
            bottomWebview.addView(adView);
        }

        // Every branch sets the same title and differs only in the asset file; a position outside
        // 0 to 15 matches no branch, which leaves the title unset and the WebView empty.
        if (position == 0) {
            String url = "file:///android_asset/numbers.html";
            titleTextView.setText(itemName);

            myWebView.loadUrl(url);
        } else if (position == 1) {
            String url = "file:///android_asset/colors.html";
            titleTextView.setText(itemName);

            myWebView.loadUrl(url);
        } else if (position == 2) {
            String url = "file:///android_asset/animals.html";
            titleTextView.setText(itemName);

            myWebView.loadUrl(url);
        } else if (position == 3) {
            String url = "file:///android_asset/birds.html";
            titleTextView.setText(itemName);

            myWebView.loadUrl(url);
        } else if (position == 4) {
            String url = "file:///android_asset/relatives.html";
            titleTextView.setText(itemName);

            myWebView.loadUrl(url);
        } else if (position == 5) {
            String url = "file:///android_asset/professions.html";
            titleTextView.setText(itemName);

            myWebView.loadUrl(url);
        } else if (position == 6) {
            String url = "file:///android_asset/vegetables.html";
            titleTextView.setText(itemName);

            myWebView.loadUrl(url);
        } else if (position == 7) {
            String url = "file:///android_asset/fruits.html";
            titleTextView.setText(itemName);

            myWebView.loadUrl(url);
        } else if (position == 8) {
            String url = "file:///android_asset/flowers.html";
            titleTextView.setText(itemName);

            myWebView.loadUrl(url);
        } else if (position == 9) {
            String url = "file:///android_asset/pob.html";
            titleTextView.setText(itemName);

            myWebView.loadUrl(url);
        } else if (position == 10) {
            String url = "file:///android_asset/plurals.html";
            titleTextView.setText(itemName);

            myWebView.loadUrl(url);
        } else if (position == 11) {
            String url = "file:///android_asset/gender.html";
            titleTextView.setText(itemName);

            myWebView.loadUrl(url);
        } else if (position == 12) {
            String url = "file:///android_asset/days.html";
            titleTextView.setText(itemName);

            myWebView.loadUrl(url);
        } else if (position == 13) {
            String url = "file:///android_asset/months.html";
            titleTextView.setText(itemName);

            myWebView.loadUrl(url);
        } else if (position == 14) {
            String url = "file:///android_asset/natobj.html";
            titleTextView.setText(itemName);

            myWebView.loadUrl(url);
        } else if (position == 15) {
            // Position 15 is the highest index handled; a new page needs its own branch here and a
            // file of that name in the assets folder.
            String url = "file:///android_asset/directions.html";
            titleTextView.setText(itemName);

            myWebView.loadUrl(url);
        }
    }
}
