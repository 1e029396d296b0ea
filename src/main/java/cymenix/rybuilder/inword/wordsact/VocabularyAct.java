/*
 * Shows word lists for one entry chosen by the caller. onCreate reads the "position" and "name"
 * extras, loads eight string-array resources grouped by word length, may add banner ads at the top
 * and bottom, and hides the length buttons that have no words for that position. Each of the eight
 * public handlers then shows its own TextView, hides the other seven and fills it from its array.
 * The shared state is position: every handler turns it into an array index, skipping the positions
 * whose button onCreate hid, so the arrays, the hiding table and the handler chains must be
 * changed together.
 */
package cymenix.rybuilder.inword.wordsact;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import cymenix.rybuilder.inword.R;
import cymenix.rybuilder.inword.buildertools.AppPreferences;
import cymenix.rybuilder.inword.buildertools.NetworkChecker;

/**
 * Holds no state beyond what onCreate sets up; the handlers only read the fields and change view
 * visibility and text.
 */
public class VocabularyAct extends AppCompatActivity {
    /**
     * Always this activity itself, assigned in onCreate and used as the Context for the helpers,
     * the ad views and resource lookups.
     */
    private Context context;
    private Intent intent;
    /**
     * Word arrays, one per length, loaded once in onCreate. They are indexed not by position
     * directly but by the compacted index each handler computes, so their lengths differ.
     */
    private String[] threeLetterWords;
    private String[] fourLetterWords;
    private String[] fiveLetterWords;
    private String[] sixLetterWords;
    private String[] sevenLetterWords;
    private String[] eightLetterWords;
    private String[] nineLetterWords;
    private String[] moreLetterWords;
    /**
     * Entry index from the launching intent, defaulting to 0. Every handler reads it; only 0 to 25
     * get a title, and only some of those have a branch in each handler.
     */
    private int position;
    /**
     * Output views, one per length. Each click handler leaves exactly one of them visible, while
     * onCreate can show several at once for position 24.
     */
    private TextView threeView;
    private TextView fourView;
    private TextView fiveView;
    private TextView sixView;
    private TextView sevenView;
    private TextView eightView;
    private TextView nineView;
    private TextView moreView;
    /**
     * Ad settings source, read only in onCreate, like connectivity below.
     */
    private AppPreferences prefs;
    private NetworkChecker connectivity;

    /**
     * Runs once per creation and sets every field the handlers read, so no handler can work
     * correctly before it finishes.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vocabulary);
        getSupportActionBar().hide();
        context = this;

        intent = getIntent();
        // A missing extra gives 0, so a launch without it shows the first entry's words.
        position = intent.getIntExtra("position", 0);
        // Applied to the title bar further down only when position is in 0 to 25.
        String title = intent.getStringExtra("name");

        prefs = new AppPreferences(context);
        connectivity = new NetworkChecker(context);
        // Ads are added as children of these two containers, so the banners appear wherever the
        // layout puts them.
        LinearLayout top = findViewById(R.id.top_Voca);
        LinearLayout bottom = findViewById(R.id.bottomVoca);

        threeView = findViewById(R.id.three);
        fourView = findViewById(R.id.four);
        fiveView = findViewById(R.id.five);
        sixView = findViewById(R.id.six);
        sevenView = findViewById(R.id.seven);
        eightView = findViewById(R.id.eight);
        nineView = findViewById(R.id.nine);
        moreView = findViewById(R.id.more);

        TextView titleBar = findViewById(R.id.titleBar);
        // Each array is read in full here. A handler throws ArrayIndexOutOfBoundsException if its
        // array is shorter than the largest index it uses: 17 for three; 22 for four, five, eight,
        // nine and more; 23 for six and seven.
        threeLetterWords = context.getResources().getStringArray(R.array.three_letter);
        fourLetterWords = context.getResources().getStringArray(R.array.four_letter);
        fiveLetterWords = context.getResources().getStringArray(R.array.five_letter);
        sixLetterWords = context.getResources().getStringArray(R.array.six_letter);
        sevenLetterWords = context.getResources().getStringArray(R.array.seven_letter);
        eightLetterWords = context.getResources().getStringArray(R.array.eight_letter);
        nineLetterWords = context.getResources().getStringArray(R.array.nine_letter);
        moreLetterWords = context.getResources().getStringArray(R.array.more_letter);

        // Ads are tried only with a network connection. The two flags are checked separately, so
        // zero, one or two banners can appear. A flag must read "0" (case ignored) to turn on its
        // banner, and an empty ad unit code turns off both.
        if (connectivity.isNetworkAvailable()) {
            if (prefs.getDown().equalsIgnoreCase("0")) {
                if (!prefs.getBannerAdsCode().equalsIgnoreCase("")) {
                    // Bottom banner: standard banner size, unit id from preferences, a request
                    // with no extra targeting, then attached to the bottom container.
                    AdView mAdView = new AdView(context);
                    mAdView.setAdSize(AdSize.BANNER);
                    mAdView.setAdUnitId(prefs.getBannerAdsCode());
                    AdRequest adRequest = new AdRequest.Builder().build();
                    mAdView.loadAd(adRequest);
                    bottom.addView(mAdView);
                }
            }
            if (prefs.getUp().equalsIgnoreCase("0")) {
                if (!prefs.getBannerAdsCode().equalsIgnoreCase("")) {
                    // Builds a second AdView rather than reusing the first, because a view can
                    // have only one parent; both banners use the same unit id.
                    AdView mAdViewTwo = new AdView(context);
                    mAdViewTwo.setAdSize(AdSize.BANNER);
                    mAdViewTwo.setAdUnitId(prefs.getBannerAdsCode());
                    AdRequest adRequest = new AdRequest.Builder().build();

                    mAdViewTwo.loadAd(adRequest);

                    top.addView(mAdViewTwo);
                }
            }
        }

        // The chain accepts exactly 0 to 25. For any other value the title bar keeps whatever the
        // layout gives it. Example: position 26 leaves the title unset, hides no button, and
        // matches no branch in any handler.
        if (position == 0 || position == 1 || position == 2 || position == 3 || position == 4 || position == 5 || position == 6 || position == 7 || position == 8 ||
                position == 9 || position == 10 || position == 11 || position == 12 || position == 13 || position == 14 || position == 15 || position == 16 ||
                position == 17 || position == 18 || position == 19 || position == 20 || position == 21 || position == 22 || position == 23 || position == 24 || position == 25) {
            titleBar.setText(title);
        }

        // Kept local because only their visibility changes here.
        Button threeButton = findViewById(R.id.a_three);
        Button fourButton = findViewById(R.id.a_four);
        Button fiveButton = findViewById(R.id.a_five);
        Button sixButton = findViewById(R.id.a_six);
        Button sevenButton = findViewById(R.id.a_seven);
        Button eightButton = findViewById(R.id.a_eight);
        Button nineButton = findViewById(R.id.a_nine);
        Button moreButton = findViewById(R.id.a_more);

        // Hides the buttons whose length has no entry for this position. Each handler's index
        // mapping depends on this table: a position whose button is hidden gets no branch in that
        // handler, and later positions shift down. Positions not listed (for example 0 to 5) keep
        // all eight buttons.
        if (position == 6) {
            threeButton.setVisibility(View.GONE);
        } else if (position == 10) {
            threeButton.setVisibility(View.GONE);
            nineButton.setVisibility(View.GONE);
        } else if (position == 16) {
            threeButton.setVisibility(View.GONE);
        } else if (position == 19) {
            threeButton.setVisibility(View.GONE);
        } else if (position == 20) {
            threeButton.setVisibility(View.GONE);
            fourButton.setVisibility(View.GONE);
        } else if (position == 22) {
            eightButton.setVisibility(View.GONE);
        } else if (position == 23) {
            threeButton.setVisibility(View.GONE);
            fourButton.setVisibility(View.GONE);
            fiveButton.setVisibility(View.GONE);
            sixButton.setVisibility(View.GONE);
            sevenButton.setVisibility(View.GONE);
            eightButton.setVisibility(View.GONE);
            nineButton.setVisibility(View.GONE);
            moreButton.setVisibility(View.GONE);

            // Position 23 uses no arrays: every button is hidden and the more-letters view is
            // filled directly with fixed text.
            moreView.setVisibility(View.VISIBLE);
            moreView.setText(" Xenophobia\n" +
                    "विदेशी द्वेष, अज्ञातजनभीति, विदेशी भीति\n\n");
        } else if (position == 24) {
            threeButton.setVisibility(View.GONE);
            fourButton.setVisibility(View.GONE);
            fiveButton.setVisibility(View.GONE);
            sixButton.setVisibility(View.GONE);
            sevenButton.setVisibility(View.GONE);
            eightButton.setVisibility(View.GONE);
            nineButton.setVisibility(View.GONE);
            moreButton.setVisibility(View.GONE);

            // Position 24 also hides every button and writes fixed text straight into three views,
            // the only place here that makes several output views visible together.
            fourView.setVisibility(View.VISIBLE);
            fiveView.setVisibility(View.VISIBLE);
            eightView.setVisibility(View.VISIBLE);
            fourView.setText(" Yoke\n" +
                    "योक, गुलामी/पराधीनता/दासता, जुआ, युग्मक, नाथना, जोत देना, काँवर, जोड़ी, जुड़ जाना, दमनकारी शासन, जोड़ा, जोतना, बहँगी, दासवृत्ति, युग, बंद करना, \u091c\u094b\u095c, सांकल, जुआ में जोतना, दास बनाना, बन्धन, जोड, अधीन करना, जुआ युग, जोडा, दासता, जुटना, मिलाना\n\n");
            fiveView.setText(" Yearn\n" +
                    "तड़पना, इच्छा करना, तरसना, सताया जाना, दुःखित होना, उत्सुक होना, ऐंठना\n\n ");
            // The eight-letter view gets two entries in one string, separated by blank lines.
            eightView.setText(" Yearling\n" +
                    "घोडा, एक वर्षीय पशु, एक वर्षीय घोड़ा, नन्हा बच्चा\n\n" +
                    "  Yielding\n" +
                    "दबैल, नर्म, स्वीकृति, समर्पण, सुनम्य, लचीला, झुक जने वाला, झुकने वाला, मानने वाला, वश्य, आज्ञाकारी, अनुवर्ती\n\n");
        } else if (position == 25) {
            // Position 25 hides three, five and more, so those handlers have no branch for 25,
            // while four, six, seven, eight and nine map it to their last index.
            threeButton.setVisibility(View.GONE);
            fiveButton.setVisibility(View.GONE);
            moreButton.setVisibility(View.GONE);
        }
    }

    /**
     * Shows only the three-letter view and fills it from threeLetterWords; the View argument is
     * not read. All eight handlers set visibility first and text second, so even a position with
     * no branch changes which view is shown.
     */
    public void three(View view) {
        threeView.setVisibility(View.VISIBLE);
        fourView.setVisibility(View.GONE);
        fiveView.setVisibility(View.GONE);
        sixView.setVisibility(View.GONE);
        sevenView.setVisibility(View.GONE);
        eightView.setVisibility(View.GONE);
        nineView.setVisibility(View.GONE);
        moreView.setVisibility(View.GONE);

        // Index equals position up to 5. Positions 6 and 10 are skipped because their three button
        // is hidden, so 7 to 9 use position minus 1 and 11 to 15 use minus 2, and 17, 18, 21 and
        // 22 map to 14, 15, 16 and 17. Example: position 12 reads index 10. With no branch (16,
        // 19, 20, 23 to 25), the view is shown with whatever text it already had.
        if (position == 0) {
            threeView.setText(threeLetterWords[0]);
        } else if (position == 1) {
            threeView.setText(threeLetterWords[1]);
        } else if (position == 2) {
            threeView.setText(threeLetterWords[2]);
        } else if (position == 3) {
            threeView.setText(threeLetterWords[3]);
        } else if (position == 4) {
            threeView.setText(threeLetterWords[4]);
        } else if (position == 5) {
            threeView.setText(threeLetterWords[5]);
        } else if (position == 7) {
            threeView.setText(threeLetterWords[6]);
        } else if (position == 8) {
            threeView.setText(threeLetterWords[7]);
        } else if (position == 9) {
            threeView.setText(threeLetterWords[8]);
        } else if (position == 11) {
            threeView.setText(threeLetterWords[9]);
        } else if (position == 12) {
            threeView.setText(threeLetterWords[10]);
        } else if (position == 13) {
            threeView.setText(threeLetterWords[11]);
        } else if (position == 14) {
            threeView.setText(threeLetterWords[12]);
        } else if (position == 15) {
            threeView.setText(threeLetterWords[13]);
        } else if (position == 17) {
            threeView.setText(threeLetterWords[14]);
        } else if (position == 18) {
            threeView.setText(threeLetterWords[15]);
        } else if (position == 21) {
            threeView.setText(threeLetterWords[16]);
        } else if (position == 22) {
            threeView.setText(threeLetterWords[17]);
        }
    }

    /**
     * Shows only the four-letter view and fills it from fourLetterWords, using its own index
     * mapping.
     */
    public void four(View view) {
        threeView.setVisibility(View.GONE);
        fourView.setVisibility(View.VISIBLE);
        fiveView.setVisibility(View.GONE);
        sixView.setVisibility(View.GONE);
        sevenView.setVisibility(View.GONE);
        eightView.setVisibility(View.GONE);
        nineView.setVisibility(View.GONE);
        moreView.setVisibility(View.GONE);

        // Position 20 is skipped because onCreate hides its four button, so 0 to 19 map directly,
        // 21 and 22 map to 20 and 21, and 25 maps to 22. Positions 23 and 24 have no branch; for
        // 24 the view keeps the fixed text onCreate wrote.
        if (position == 0) {
            fourView.setText(fourLetterWords[0]);
        } else if (position == 1) {
            fourView.setText(fourLetterWords[1]);
        } else if (position == 2) {
            fourView.setText(fourLetterWords[2]);
        } else if (position == 3) {
            fourView.setText(fourLetterWords[3]);
        } else if (position == 4) {
            fourView.setText(fourLetterWords[4]);
        } else if (position == 5) {
            fourView.setText(fourLetterWords[5]);
        } else if (position == 6) {
            fourView.setText(fourLetterWords[6]);
        } else if (position == 7) {
            fourView.setText(fourLetterWords[7]);
        } else if (position == 8) {
            fourView.setText(fourLetterWords[8]);
        } else if (position == 9) {
            fourView.setText(fourLetterWords[9]);
        } else if (position == 10) {
            fourView.setText(fourLetterWords[10]);
        } else if (position == 11) {
            fourView.setText(fourLetterWords[11]);
        } else if (position == 12) {
            fourView.setText(fourLetterWords[12]);
        } else if (position == 13) {
            fourView.setText(fourLetterWords[13]);
        } else if (position == 14) {
            fourView.setText(fourLetterWords[14]);
        } else if (position == 15) {
            fourView.setText(fourLetterWords[15]);
        } else if (position == 16) {
            fourView.setText(fourLetterWords[16]);
        } else if (position == 17) {
            fourView.setText(fourLetterWords[17]);
        } else if (position == 18) {
            fourView.setText(fourLetterWords[18]);
        } else if (position == 19) {
            fourView.setText(fourLetterWords[19]);
        } else if (position == 21) {
            fourView.setText(fourLetterWords[20]);
        } else if (position == 22) {
            fourView.setText(fourLetterWords[21]);
        } else if (position == 25) {
            fourView.setText(fourLetterWords[22]);
        }
    }

    /**
     * Shows only the five-letter view and fills it from fiveLetterWords.
     */
    public void five(View view) {
        threeView.setVisibility(View.GONE);
        fourView.setVisibility(View.GONE);
        fiveView.setVisibility(View.VISIBLE);
        sixView.setVisibility(View.GONE);
        sevenView.setVisibility(View.GONE);
        eightView.setVisibility(View.GONE);
        nineView.setVisibility(View.GONE);
        moreView.setVisibility(View.GONE);

        // The simplest mapping: index equals position for 0 to 22. Positions 23, 24 and 25 have no
        // branch, matching the five button being hidden for each of them. Example: position 20
        // reads fiveLetterWords[20].
        if (position == 0) {
            fiveView.setText(fiveLetterWords[0]);
        } else if (position == 1) {
            fiveView.setText(fiveLetterWords[1]);
        } else if (position == 2) {
            fiveView.setText(fiveLetterWords[2]);
        } else if (position == 3) {
            fiveView.setText(fiveLetterWords[3]);
        } else if (position == 4) {
            fiveView.setText(fiveLetterWords[4]);
        } else if (position == 5) {
            fiveView.setText(fiveLetterWords[5]);
        } else if (position == 6) {
            fiveView.setText(fiveLetterWords[6]);
        } else if (position == 7) {
            fiveView.setText(fiveLetterWords[7]);
        } else if (position == 8) {
            fiveView.setText(fiveLetterWords[8]);
        } else if (position == 9) {
            fiveView.setText(fiveLetterWords[9]);
        } else if (position == 10) {
            fiveView.setText(fiveLetterWords[10]);
        } else if (position == 11) {
            fiveView.setText(fiveLetterWords[11]);
        } else if (position == 12) {
            fiveView.setText(fiveLetterWords[12]);
        } else if (position == 13) {
            fiveView.setText(fiveLetterWords[13]);
        } else if (position == 14) {
            fiveView.setText(fiveLetterWords[14]);
        } else if (position == 15) {
            fiveView.setText(fiveLetterWords[15]);
        } else if (position == 16) {
            fiveView.setText(fiveLetterWords[16]);
        } else if (position == 17) {
            fiveView.setText(fiveLetterWords[17]);
        } else if (position == 18) {
            fiveView.setText(fiveLetterWords[18]);
        } else if (position == 19) {
            fiveView.setText(fiveLetterWords[19]);
        } else if (position == 20) {
            fiveView.setText(fiveLetterWords[20]);
        } else if (position == 21) {
            fiveView.setText(fiveLetterWords[21]);
        } else if (position == 22) {
            fiveView.setText(fiveLetterWords[22]);
        }
    }

    /**
     * Shows only the six-letter view and fills it from sixLetterWords.
     */
    public void six(View view) {
        threeView.setVisibility(View.GONE);
        fourView.setVisibility(View.GONE);
        fiveView.setVisibility(View.GONE);
        sixView.setVisibility(View.VISIBLE);
        sevenView.setVisibility(View.GONE);
        eightView.setVisibility(View.GONE);
        nineView.setVisibility(View.GONE);
        moreView.setVisibility(View.GONE);

        // No position before 23 is skipped, so 0 to 22 map directly and 25 takes the next index,
        // 23. The array therefore needs at least 24 entries. Positions 23 and 24 have no branch.
        if (position == 0) {
            sixView.setText(sixLetterWords[0]);
        } else if (position == 1) {
            sixView.setText(sixLetterWords[1]);
        } else if (position == 2) {
            sixView.setText(sixLetterWords[2]);
        } else if (position == 3) {
            sixView.setText(sixLetterWords[3]);
        } else if (position == 4) {
            sixView.setText(sixLetterWords[4]);
        } else if (position == 5) {
            sixView.setText(sixLetterWords[5]);
        } else if (position == 6) {
            sixView.setText(sixLetterWords[6]);
        } else if (position == 7) {
            sixView.setText(sixLetterWords[7]);
        } else if (position == 8) {
            sixView.setText(sixLetterWords[8]);
        } else if (position == 9) {
            sixView.setText(sixLetterWords[9]);
        } else if (position == 10) {
            sixView.setText(sixLetterWords[10]);
        } else if (position == 11) {
            sixView.setText(sixLetterWords[11]);
        } else if (position == 12) {
            sixView.setText(sixLetterWords[12]);
        } else if (position == 13) {
            sixView.setText(sixLetterWords[13]);
        } else if (position == 14) {
            sixView.setText(sixLetterWords[14]);
        } else if (position == 15) {
            sixView.setText(sixLetterWords[15]);
        } else if (position == 16) {
            sixView.setText(sixLetterWords[16]);
        } else if (position == 17) {
            sixView.setText(sixLetterWords[17]);
        } else if (position == 18) {
            sixView.setText(sixLetterWords[18]);
        } else if (position == 19) {
            sixView.setText(sixLetterWords[19]);
        } else if (position == 20) {
            sixView.setText(sixLetterWords[20]);
        } else if (position == 21) {
            sixView.setText(sixLetterWords[21]);
        } else if (position == 22) {
            sixView.setText(sixLetterWords[22]);
        } else if (position == 25) {
            sixView.setText(sixLetterWords[23]);
        }
    }

    /**
     * Shows only the seven-letter view and fills it from sevenLetterWords.
     */
    public void seven(View view) {
        threeView.setVisibility(View.GONE);
        fourView.setVisibility(View.GONE);
        fiveView.setVisibility(View.GONE);
        sixView.setVisibility(View.GONE);
        sevenView.setVisibility(View.VISIBLE);
        eightView.setVisibility(View.GONE);
        nineView.setVisibility(View.GONE);
        moreView.setVisibility(View.GONE);

        // Same mapping as six: 0 to 22 directly, and 25 to index 23. Example: position 25 reads
        // sevenLetterWords[23]; a shorter array would throw on that click.
        if (position == 0) {
            sevenView.setText(sevenLetterWords[0]);
        } else if (position == 1) {
            sevenView.setText(sevenLetterWords[1]);
        } else if (position == 2) {
            sevenView.setText(sevenLetterWords[2]);
        } else if (position == 3) {
            sevenView.setText(sevenLetterWords[3]);
        } else if (position == 4) {
            sevenView.setText(sevenLetterWords[4]);
        } else if (position == 5) {
            sevenView.setText(sevenLetterWords[5]);
        } else if (position == 6) {
            sevenView.setText(sevenLetterWords[6]);
        } else if (position == 7) {
            sevenView.setText(sevenLetterWords[7]);
        } else if (position == 8) {
            sevenView.setText(sevenLetterWords[8]);
        } else if (position == 9) {
            sevenView.setText(sevenLetterWords[9]);
        } else if (position == 10) {
            sevenView.setText(sevenLetterWords[10]);
        } else if (position == 11) {
            sevenView.setText(sevenLetterWords[11]);
        } else if (position == 12) {
            sevenView.setText(sevenLetterWords[12]);
        } else if (position == 13) {
            sevenView.setText(sevenLetterWords[13]);
        } else if (position == 14) {
            sevenView.setText(sevenLetterWords[14]);
        } else if (position == 15) {
            sevenView.setText(sevenLetterWords[15]);
        } else if (position == 16) {
            sevenView.setText(sevenLetterWords[16]);
        } else if (position == 17) {
            sevenView.setText(sevenLetterWords[17]);
        } else if (position == 18) {
            sevenView.setText(sevenLetterWords[18]);
        } else if (position == 19) {
            sevenView.setText(sevenLetterWords[19]);
        } else if (position == 20) {
            sevenView.setText(sevenLetterWords[20]);
        } else if (position == 21) {
            sevenView.setText(sevenLetterWords[21]);
        } else if (position == 22) {
            sevenView.setText(sevenLetterWords[22]);
        } else if (position == 25) {
            sevenView.setText(sevenLetterWords[23]);
        }
    }

    /**
     * Shows only the eight-letter view and fills it from eightLetterWords.
     */
    public void eight(View view) {
        threeView.setVisibility(View.GONE);
        fourView.setVisibility(View.GONE);
        fiveView.setVisibility(View.GONE);
        sixView.setVisibility(View.GONE);
        sevenView.setVisibility(View.GONE);
        eightView.setVisibility(View.VISIBLE);
        nineView.setVisibility(View.GONE);
        moreView.setVisibility(View.GONE);

        // Positions 0 to 21 map directly. Position 22 is skipped because onCreate hides the eight
        // button for it, so 25 takes index 22. Position 24 has no branch; if the handler were
        // reached then, the view would keep the fixed text onCreate set.
        if (position == 0) {
            eightView.setText(eightLetterWords[0]);
        } else if (position == 1) {
            eightView.setText(eightLetterWords[1]);
        } else if (position == 2) {
            eightView.setText(eightLetterWords[2]);
        } else if (position == 3) {
            eightView.setText(eightLetterWords[3]);
        } else if (position == 4) {
            eightView.setText(eightLetterWords[4]);
        } else if (position == 5) {
            eightView.setText(eightLetterWords[5]);
        } else if (position == 6) {
            eightView.setText(eightLetterWords[6]);
        } else if (position == 7) {
            eightView.setText(eightLetterWords[7]);
        } else if (position == 8) {
            eightView.setText(eightLetterWords[8]);
        } else if (position == 9) {
            eightView.setText(eightLetterWords[9]);
        } else if (position == 10) {
            eightView.setText(eightLetterWords[10]);
        } else if (position == 11) {
            eightView.setText(eightLetterWords[11]);
        } else if (position == 12) {
            eightView.setText(eightLetterWords[12]);
        } else if (position == 13) {
            eightView.setText(eightLetterWords[13]);
        } else if (position == 14) {
            eightView.setText(eightLetterWords[14]);
        } else if (position == 15) {
            eightView.setText(eightLetterWords[15]);
        } else if (position == 16) {
            eightView.setText(eightLetterWords[16]);
        } else if (position == 17) {
            eightView.setText(eightLetterWords[17]);
        } else if (position == 18) {
            eightView.setText(eightLetterWords[18]);
        } else if (position == 19) {
            eightView.setText(eightLetterWords[19]);
        } else if (position == 20) {
            eightView.setText(eightLetterWords[20]);
        } else if (position == 21) {
            eightView.setText(eightLetterWords[21]);
        } else if (position == 25) {
            eightView.setText(eightLetterWords[22]);
        }
    }

    /**
     * Shows only the nine-letter view and fills it from nineLetterWords.
     */
    public void nine(View view) {
        threeView.setVisibility(View.GONE);
        fourView.setVisibility(View.GONE);
        fiveView.setVisibility(View.GONE);
        sixView.setVisibility(View.GONE);
        sevenView.setVisibility(View.GONE);
        eightView.setVisibility(View.GONE);
        nineView.setVisibility(View.VISIBLE);
        moreView.setVisibility(View.GONE);

        // Position 10 is skipped because its nine button is hidden, so 0 to 9 map directly, 11 to
        // 22 use position minus 1, and 25 takes index 22. Example: position 15 reads
        // nineLetterWords[14].
        if (position == 0) {
            nineView.setText(nineLetterWords[0]);
        } else if (position == 1) {
            nineView.setText(nineLetterWords[1]);
        } else if (position == 2) {
            nineView.setText(nineLetterWords[2]);
        } else if (position == 3) {
            nineView.setText(nineLetterWords[3]);
        } else if (position == 4) {
            nineView.setText(nineLetterWords[4]);
        } else if (position == 5) {
            nineView.setText(nineLetterWords[5]);
        } else if (position == 6) {
            nineView.setText(nineLetterWords[6]);
        } else if (position == 7) {
            nineView.setText(nineLetterWords[7]);
        } else if (position == 8) {
            nineView.setText(nineLetterWords[8]);
        } else if (position == 9) {
            nineView.setText(nineLetterWords[9]);
        } else if (position == 11) {
            nineView.setText(nineLetterWords[10]);
        } else if (position == 12) {
            nineView.setText(nineLetterWords[11]);
        } else if (position == 13) {
            nineView.setText(nineLetterWords[12]);
        } else if (position == 14) {
            nineView.setText(nineLetterWords[13]);
        } else if (position == 15) {
            nineView.setText(nineLetterWords[14]);
        } else if (position == 16) {
            nineView.setText(nineLetterWords[15]);
        } else if (position == 17) {
            nineView.setText(nineLetterWords[16]);
        } else if (position == 18) {
            nineView.setText(nineLetterWords[17]);
        } else if (position == 19) {
            nineView.setText(nineLetterWords[18]);
        } else if (position == 20) {
            nineView.setText(nineLetterWords[19]);
        } else if (position == 21) {
            nineView.setText(nineLetterWords[20]);
        } else if (position == 22) {
            nineView.setText(nineLetterWords[21]);
        } else if (position == 25) {
            nineView.setText(nineLetterWords[22]);
        }
    }

    /**
     * Shows only the more-letters view and fills it from moreLetterWords.
     */
    public void more(View view) {
        threeView.setVisibility(View.GONE);
        fourView.setVisibility(View.GONE);
        fiveView.setVisibility(View.GONE);
        sixView.setVisibility(View.GONE);
        sevenView.setVisibility(View.GONE);
        eightView.setVisibility(View.GONE);
        nineView.setVisibility(View.GONE);
        moreView.setVisibility(View.VISIBLE);

        // Positions 0 to 22 map directly. Positions 23 to 25 have no branch; for 23 the view keeps
        // the fixed text onCreate wrote, since the more button is hidden there.
        if (position == 0) {
            moreView.setText(moreLetterWords[0]);
        } else if (position == 1) {
            moreView.setText(moreLetterWords[1]);
        } else if (position == 2) {
            moreView.setText(moreLetterWords[2]);
        } else if (position == 3) {
            moreView.setText(moreLetterWords[3]);
        } else if (position == 4) {
            moreView.setText(moreLetterWords[4]);
        } else if (position == 5) {
            moreView.setText(moreLetterWords[5]);
        } else if (position == 6) {
            moreView.setText(moreLetterWords[6]);
        } else if (position == 7) {
            moreView.setText(moreLetterWords[7]);
        } else if (position == 8) {
            moreView.setText(moreLetterWords[8]);
        } else if (position == 9) {
            moreView.setText(moreLetterWords[9]);
        } else if (position == 10) {
            moreView.setText(moreLetterWords[10]);
        } else if (position == 11) {
            moreView.setText(moreLetterWords[11]);
        } else if (position == 12) {
            moreView.setText(moreLetterWords[12]);
        } else if (position == 13) {
            moreView.setText(moreLetterWords[13]);
        } else if (position == 14) {
            moreView.setText(moreLetterWords[14]);
        } else if (position == 15) {
            moreView.setText(moreLetterWords[15]);
        } else if (position == 16) {
            moreView.setText(moreLetterWords[16]);
        } else if (position == 17) {
            moreView.setText(moreLetterWords[17]);
        } else if (position == 18) {
            moreView.setText(moreLetterWords[18]);
        } else if (position == 19) {
            moreView.setText(moreLetterWords[19]);
        } else if (position == 20) {
            moreView.setText(moreLetterWords[20]);
        } else if (position == 21) {
            moreView.setText(moreLetterWords[21]);
        } else if (position == 22) {
            moreView.setText(moreLetterWords[22]);
        }
    }
}
