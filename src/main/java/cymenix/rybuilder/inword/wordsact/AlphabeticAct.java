/*
 * A letter index screen: it hides the action bar, adds top and bottom banner ads under the same
 * preference rules as the other screens, and offers one handler per letter. Each handler opens
 * VocabularyAct with a "position" extra equal to the letter's zero-based place in the alphabet and
 * a "name" extra holding display text such as "Words starting with A".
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
public class AlphabeticAct extends AppCompatActivity {
    private Context context;
    private AppPreferences prefs;
    private NetworkChecker connectivity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_alphabetic);

        // The action bar is hidden, so this screen shows no title bar.
        getSupportActionBar().hide();
        // activity variables
        context = this;
        prefs = new AppPreferences(context);
        connectivity = new NetworkChecker(context);
        LinearLayout topLayout = findViewById(R.id.top_Alpha);
        LinearLayout bottomLayout = findViewById(R.id.bottomAlpha);
        // Banners are skipped when offline at creation; nothing adds them if the network comes
        // back later.
        if (connectivity.isNetworkAvailable()) {
            //Show bottom banner
            if (prefs.getDown().equalsIgnoreCase("0")) {
                // The bottom banner appears only when the bottom flag equals "0" and a non-empty
                // banner unit id is stored.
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
                // The top banner checks its own flag but uses the same unit id as the bottom
                // banner.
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
     * Each handler is public and takes a single View, the form an android:onClick handler in a
     * layout needs; the View itself is not used.
     */
    public void openA(View view) {
        Intent intent = new Intent(this, VocabularyAct.class);
        // Positions run from 0 for A to 25 for Z, so each value is the letter's place in the
        // alphabet minus one.
        intent.putExtra("position", 0);
        // The name is a literal English string, not a string resource, so it is not translated
        // with the app's resources.
        intent.putExtra("name", "Words starting with A");
        startActivity(intent);
    }

    /**
     * Each tap builds a fresh Intent, so extras from one letter never carry over to another.
     */
    public void openB(View view) {
        Intent intent = new Intent(this, VocabularyAct.class);
        intent.putExtra("position", 1);
        intent.putExtra("name", "Words starting with B");
        startActivity(intent);

    }

    public void openC(View view) {
        Intent intent = new Intent(this, VocabularyAct.class);
        intent.putExtra("position", 2);
        intent.putExtra("name", "Words starting with C");
        startActivity(intent);
    }

    public void openD(View view) {
        Intent intent = new Intent(this, VocabularyAct.class);
        intent.putExtra("position", 3);
        intent.putExtra("name", "Words starting with D");
        startActivity(intent);
    }

    public void openE(View view) {

        // E is the fifth letter, so its position is 4.
        Intent intent = new Intent(this, VocabularyAct.class);
        intent.putExtra("position", 4);
        intent.putExtra("name", "Words starting with E");
        startActivity(intent);


    }

    public void openF(View view) {
        Intent intent = new Intent(this, VocabularyAct.class);
        intent.putExtra("position", 5);
        intent.putExtra("name", "Words starting with F");
        startActivity(intent);
    }

    public void openG(View view) {
        Intent intent = new Intent(this, VocabularyAct.class);
        intent.putExtra("position", 6);
        intent.putExtra("name", "Words starting with G");
        startActivity(intent);

    }

    public void openH(View view) {
        Intent intent = new Intent(this, VocabularyAct.class);
        intent.putExtra("position", 7);
        intent.putExtra("name", "Words starting with H");
        startActivity(intent);

    }

    public void openI(View view) {
        Intent intent = new Intent(this, VocabularyAct.class);
        intent.putExtra("position", 8);
        intent.putExtra("name", "Words starting with I");
        startActivity(intent);
    }

    public void openJ(View view) {
        Intent intent = new Intent(this, VocabularyAct.class);
        intent.putExtra("position", 9);
        intent.putExtra("name", "Words starting with J");
        startActivity(intent);
    }

    public void openK(View view) {
        Intent intent = new Intent(this, VocabularyAct.class);
        intent.putExtra("position", 10);
        intent.putExtra("name", "Words starting with K");
        startActivity(intent);
    }

    public void openL(View view) {
        Intent intent = new Intent(this, VocabularyAct.class);
        intent.putExtra("position", 11);
        intent.putExtra("name", "Words starting with L");
        startActivity(intent);
    }

    /**
     * M is the thirteenth letter, so its position is 12; changing the order of letters means
     * changing these numbers by hand.
     */
    public void openM(View view) {
        Intent intent = new Intent(this, VocabularyAct.class);
        intent.putExtra("position", 12);
        intent.putExtra("name", "Words starting with M");
        startActivity(intent);
    }

    public void openN(View view) {
        Intent intent = new Intent(this, VocabularyAct.class);
        intent.putExtra("position", 13);
        intent.putExtra("name", "Words starting with N");
        startActivity(intent);
    }

    public void openO(View view) {
        Intent intent = new Intent(this, VocabularyAct.class);
        intent.putExtra("position", 14);
        intent.putExtra("name", "Words starting with O");
        startActivity(intent);
    }

    public void openP(View view) {
        Intent intent = new Intent(this, VocabularyAct.class);
        intent.putExtra("position", 15);
        intent.putExtra("name", "Words starting with P");
        startActivity(intent);
    }

    /**
     * No letter is skipped, so Q still gets its own position, 16.
     */
    public void openQ(View view) {
        Intent intent = new Intent(this, VocabularyAct.class);
        intent.putExtra("position", 16);
        intent.putExtra("name", "Words starting with Q");
        startActivity(intent);
    }

    public void openR(View view) {
        Intent intent = new Intent(this, VocabularyAct.class);
        intent.putExtra("position", 17);
        intent.putExtra("name", "Words starting with R");
        startActivity(intent);
    }

    public void openS(View view) {
        Intent intent = new Intent(this, VocabularyAct.class);
        intent.putExtra("position", 18);
        intent.putExtra("name", "Words starting with S");
        startActivity(intent);
    }

    public void openT(View view) {
        Intent intent = new Intent(this, VocabularyAct.class);
        intent.putExtra("position", 19);
        intent.putExtra("name", "Words starting with T");
        startActivity(intent);
    }

    public void openU(View view) {
        Intent intent = new Intent(this, VocabularyAct.class);
        intent.putExtra("position", 20);
        intent.putExtra("name", "Words starting with U");
        startActivity(intent);
    }

    public void openV(View view) {
        Intent intent = new Intent(this, VocabularyAct.class);
        intent.putExtra("position", 21);
        intent.putExtra("name", "Words starting with V");
        startActivity(intent);
    }

    public void openW(View view) {
        Intent intent = new Intent(this, VocabularyAct.class);
        intent.putExtra("position", 22);
        intent.putExtra("name", "Words starting with W");
        startActivity(intent);
    }

    /**
     * X is the twenty-fourth letter, so its position is 23.
     */
    public void openX(View view) {
        Intent intent = new Intent(this, VocabularyAct.class);
        intent.putExtra("position", 23);
        intent.putExtra("name", "Words starting with X");
        startActivity(intent);
    }

    public void openY(View view) {
        Intent intent = new Intent(this, VocabularyAct.class);
        intent.putExtra("position", 24);
        intent.putExtra("name", "Words starting with Y");
        startActivity(intent);
    }

    /**
     * Z gives 25, the highest position this screen sends.
     */
    public void openZ(View view) {
        Intent intent = new Intent(this,VocabularyAct.class);
        intent.putExtra("position",25);
        intent.putExtra("name","Words starting with Z");
        startActivity(intent);
    }
}
