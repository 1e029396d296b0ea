/*
 * A home screen listing word categories: it hides the action bar, adds top and bottom banners
 * under the same preference rules as the letter screen, and opens WebViewAct for each category.
 * Each category handler sends a "position" extra from 0 to 15 and a "name" extra with display
 * text; openAlphabetical instead opens AlphabeticAct with no extras.
 */
package cymenix.rybuilder.inword.wordsact;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import cymenix.rybuilder.inword.R;
import cymenix.rybuilder.inword.buildertools.AppPreferences;
import cymenix.rybuilder.inword.buildertools.NetworkChecker;

/**
 * Context, preferences and network checker are kept only for the banner setup in onCreate.
 */
public class MainActivity extends AppCompatActivity {
    private Context context;
    private AppPreferences prefs;
    private NetworkChecker connectivity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        getSupportActionBar().hide();
        // activity variables
        context = this;
        prefs = new AppPreferences(context);
        connectivity = new NetworkChecker(context);
        LinearLayout topLayout = findViewById(R.id.top_Main);
        LinearLayout bottomLayout = findViewById(R.id.bottomMain);
        // Banners are added only when a network is available at creation time.
        if (connectivity.isNetworkAvailable()) {
            //Show bottom banner
            if (prefs.getDown().equalsIgnoreCase("0")) {
                // The bottom banner needs its flag to equal "0" and a non-empty unit id.
                String bottomBannerAdId = prefs.getBannerAdsCode();
                if (!bottomBannerAdId.equalsIgnoreCase("")) {
                    AdView bottomBanner = new AdView(context);
                    bottomBanner.setAdSize(AdSize.BANNER);
                    bottomBanner.setAdUnitId(bottomBannerAdId);
                    AdRequest bannerRequest = new AdRequest.Builder().build();
                    bottomBanner.loadAd(bannerRequest);
                    bottomLayout.addView(bottomBanner);
                }
            }
            //show top banner
            if (prefs.getUp().equalsIgnoreCase("0")) {
                // The top banner shares the unit id with the bottom banner.
                String topBannerAdId = prefs.getBannerAdsCode();
                if (!topBannerAdId.equalsIgnoreCase("")) {
                    AdView topBanner = new AdView(context);
                    topBanner.setAdSize(AdSize.BANNER);
                    topBanner.setAdUnitId(topBannerAdId);
                    AdRequest request = new AdRequest.Builder().build();
                    topBanner.loadAd(request);
                    topLayout.addView(topBanner);


                }
            }
        }
    }

    /**
     * Positions don't follow the order of the handlers here: Numbers 0, Colors 1, Animals 2, Birds
     * 3, Relations 4, Professions 5, Vegetables 6, Fruits 7, Flowers 8, Part of Body 9, Plurals
     * 10, Genders 11, Days 12, Months 13, Natural Objects 14, Directions 15. Each value is used
     * once, so changing one means checking the others.
     */
    public void openVegetables(View view) {
        Intent intent = new Intent(this, WebViewAct.class);
        intent.putExtra("position", 6);
        intent.putExtra("name", "Vegetables");
        startActivity(intent);
    }

    /**
     * Natural objects take position 14, near the end of the range, though this handler sits near
     * the top of the file.
     */
    public void openNatobj(View view) {
        Intent intent = new Intent(this, WebViewAct.class);
        intent.putExtra("position", 14);
        intent.putExtra("name", "Natural Objects");
        startActivity(intent);
    }

    public void openNumbers(View view) {
        Intent intent = new Intent(this, WebViewAct.class);
        intent.putExtra("position", 0);
        intent.putExtra("name", "Numbers");
        startActivity(intent);
    }

    public void openColors(View view) {
        Intent intent = new Intent(this, WebViewAct.class);
        intent.putExtra("position", 1);
        intent.putExtra("name", "Colors");
        startActivity(intent);
    }

    public void openAnimals(View view) {
        Intent intent = new Intent(this, WebViewAct.class);
        intent.putExtra("position", 2);
        intent.putExtra("name", "Animals");
        startActivity(intent);
    }

    public void openBirds(View view) {
        Intent intent = new Intent(this, WebViewAct.class);
        intent.putExtra("position", 3);
        intent.putExtra("name", "Birds");
        startActivity(intent);
    }

    public void openProfessions(View view) {
        Intent intent = new Intent(this, WebViewAct.class);
        intent.putExtra("position", 5);
        intent.putExtra("name", "Professions");
        startActivity(intent);
    }

    /**
     * The method is named for relatives but sends the name "Relations".
     */
    public void openRelatives(View view) {
        Intent intent = new Intent(this, WebViewAct.class);
        intent.putExtra("position", 4);
        intent.putExtra("name", "Relations");
        startActivity(intent);
    }

    public void openPob(View view) {
        Intent intent = new Intent(this, WebViewAct.class);
        intent.putExtra("position", 9);
        intent.putExtra("name", "Part of Body");
        startActivity(intent);
    }

    public void openDays(View view) {
        Intent intent = new Intent(this, WebViewAct.class);
        intent.putExtra("position", 12);
        intent.putExtra("name", "Days");
        startActivity(intent);
    }

    public void openFruits(View view) {
        Intent intent = new Intent(this, WebViewAct.class);
        intent.putExtra("position", 7);
        intent.putExtra("name", "Fruits");
        startActivity(intent);
    }

    public void openGender(View view) {
        Intent intent = new Intent(this, WebViewAct.class);
        intent.putExtra("position", 11);
        intent.putExtra("name", "Genders");
        startActivity(intent);
    }

    public void openMonths(View view) {
        Intent intent = new Intent(this, WebViewAct.class);
        intent.putExtra("position", 13);
        intent.putExtra("name", "Months");
        startActivity(intent);
    }

    public void openFlowers(View view) {

        Intent intent = new Intent(this, WebViewAct.class);
        intent.putExtra("position", 8);
        intent.putExtra("name", "Flowers");
        startActivity(intent);
    }

    public void openPlurals(View view) {
        Intent intent = new Intent(this, WebViewAct.class);
        intent.putExtra("position", 10);
        intent.putExtra("name", "Plurals");
        startActivity(intent);
    }

    public void openDirections(View view) {
        Intent intent = new Intent(this, WebViewAct.class);
        intent.putExtra("position", 15);
        intent.putExtra("name", "Directions");
        startActivity(intent);
    }

    /**
     * Unlike the category handlers, this opens the letter index screen, which sends its own extras
     * on to VocabularyAct.
     */
    public void openAlphabetical(View view) {
        Intent intent = new Intent(this, AlphabeticAct.class);
        startActivity(intent);
    }
}
