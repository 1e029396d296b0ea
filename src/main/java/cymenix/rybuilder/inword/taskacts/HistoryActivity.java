/*
 * Shows the signed-in user's history in a RecyclerView. onCreate reads the user id and name from
 * AppPreferences and may add top and bottom banner ads. When the network is up and no items are
 * held, it shows the loading dialog and calls fetchHistory. fetchHistory posts the user id plus a
 * hash of id and name to the history endpoint. Its callback hides the dialog, parses the JSON with
 * Gson into HistoryResponse and copies each entry into a VocabularyModel in historyItems. It then
 * either passes that shared list to showHistory or writes the no-record text into emptyView.
 */
package cymenix.rybuilder.inword.taskacts;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.HashMap;

import cymenix.rybuilder.inword.R;
import cymenix.rybuilder.inword.adapter.HistoryListAdapter;
import cymenix.rybuilder.inword.response.HistoryResponse;
import cymenix.rybuilder.inword.buildermodel.VocabularyModel;
import cymenix.rybuilder.inword.buildertools.ApiConstants;
import cymenix.rybuilder.inword.buildertools.AppPreferences;
import cymenix.rybuilder.inword.buildertools.LoadingHelper;
import cymenix.rybuilder.inword.buildertools.NetworkChecker;
import cymenix.rybuilder.inword.network.RandomStringGen;
import cymenix.rybuilder.inword.network.RequestSender;
import cymenix.rybuilder.inword.network.ResponseListener;

public class HistoryActivity extends AppCompatActivity {

    /**
     * Concatenation of user id and user name built in onCreate; it is never sent as is, only as
     * the hash from prefs.computeHash.
     */
    private String sessionToken;
    private String userId;
    private RecyclerView recyclerView;
    private Context context;
    private RandomStringGen randomStringGen;
    private RequestSender apiClient;
    private TextView emptyView;
    private AppPreferences prefs;
    private LoadingHelper loadingDialog;
    private NetworkChecker networkChecker;
    private LinearLayout bottomAdLayout,topAdLayout;

    // Make object of Arraylist which will hold incoming history items
    ArrayList <VocabularyModel> historyItems = new ArrayList<> ();

    // Get history items from the server
    public void fetchHistory()
    {
        // Relies on onCreate having set prefs, apiClient, sessionToken and userId first; calling
        // this earlier throws a NullPointerException.
        String hashedSession = prefs.computeHash(sessionToken);
        HashMap <String,String> map = new HashMap<> ();
        map.put (ApiConstants.USER_ID,userId);
        // The hash goes under a key name supplied by prefs.getHashField rather than a fixed
        // ApiConstants name.
        map.put (prefs.getHashField(),hashedSession);
        // The request is asynchronous: this method returns at once and the listener runs later,
        // which is why the loading dialog is hidden inside both callbacks and not here.
        apiClient.sendRequest (ApiConstants.HISTORY_URL,map,randomStringGen.generate (context),prefs.getAppKey(),new ResponseListener () {
            @Override
            public void onSuccess(String result) {
                // A null result skips everything, including hideLoading, so in that case the
                // dialog shown by onCreate stays up.
                if (result != null)
                {
                    try
                    {
                        // Hidden before parsing, so the dialog goes away even when the JSON is
                        // malformed and the catch below swallows the error.
                        loadingDialog.hideLoading ();
                        if (!result.equalsIgnoreCase (""))
                        {
                            Gson gson = new GsonBuilder ().create ();
                            HistoryResponse response = gson.fromJson (result,HistoryResponse.class);
                            if (response != null)
                            {
                                // The success flag is a string compared ignoring case, so "TRUE"
                                // also counts; a missing flag gives null here, and the
                                // NullPointerException ends in the catch.
                                if (response.getSuccess().equalsIgnoreCase ("true"))
                                {
                                    // Each server entry is copied field by field into a fresh
                                    // VocabularyModel, so the adapter only sees that model type;
                                    // for example, three entries in data add three models.
                                    for (int i=0;i<response.getData ().size ();i++) {

                                        VocabularyModel model = new VocabularyModel();
                                        model.setName(response.getData().get(i).getName());
                                        model.setMethod(response.getData().get(i).getMethod());
                                        model.setContact(response.getData().get(i).getContact());
                                        model.setAmount(response.getData().get(i).getAmount());
                                        model.setDate(response.getData().get(i).getDate());
                                        model.setStatus(response.getData().get(i).getStatus());
                                        historyItems.add (model);
                                    }
                                }
                                // With a flag other than "true" the loop is skipped and the list
                                // stays empty, so the no-record text appears; if the list already
                                // held items and the flag is not "true", neither branch acts.
                                if (historyItems.size () > 0)
                                {
                                    if (response.getSuccess ().equalsIgnoreCase ("true"))
                                    {
                                        showHistory ();
                                    }
                                }
                                else
                                {
                                    emptyView.setText (context.getString(R.string.record));
                                }
                            }
                        }
                    }
                    catch (Exception ex)
                    {
                        // Malformed responses are ignored
                    }
                }
            }

            @Override
            public void onError(VolleyError error) {
                loadingDialog.hideLoading ();
                Toast.makeText (getApplicationContext (),"Something Wrong..",Toast.LENGTH_SHORT).show ();

            }
        });
    }

    // Show history items
    public void showHistory()
    {
        // Builds a new layout manager and adapter on every call, wrapping the live historyItems
        // list that fetchHistory fills.
        LinearLayoutManager llm = new LinearLayoutManager (context);
        recyclerView.setLayoutManager (llm);
        HistoryListAdapter adapter = new HistoryListAdapter (context,historyItems);
        recyclerView.setAdapter (adapter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate (savedInstanceState);
        setContentView (R.layout.activity_history);
        context = this;
        // getSupportActionBar must return non-null here, so the activity's theme has to supply an
        // action bar.
        getSupportActionBar ().setTitle (context.getString (R.string.history));
        loadingDialog = new LoadingHelper (context);
        prefs = new AppPreferences (context);
        networkChecker = new NetworkChecker (context);
        apiClient = new RequestSender (context);
        randomStringGen = new RandomStringGen ();
        bottomAdLayout = findViewById (R.id.bottom_rec);
        topAdLayout = findViewById (R.id.top_rec);
        emptyView = findViewById (R.id.noRecord);
        recyclerView = findViewById (R.id.history_recyc);
        userId = prefs.getUId ();
        String userName = prefs.getUName ();
        // Built the same way as on the other screens, so for one user they all send the same hash.
        sessionToken = userId + userName;
        if (networkChecker.isNetworkAvailable ())
        {
            // Each banner needs its own prefs flag to equal "0" and a non-empty ad unit code; the
            // top and bottom slots are decided separately, so zero, one or two banners may be
            // added.
            if (prefs.getDown ().equalsIgnoreCase ("0") && !prefs.getBannerAdsCode ().equalsIgnoreCase (""))
            {
                AdView mAdView = new AdView (context);
                mAdView.setAdSize (AdSize.BANNER);
                mAdView.setAdUnitId (prefs.getBannerAdsCode ());
                AdRequest adRequest = new AdRequest.Builder ().build ();
                mAdView.loadAd (adRequest);
                bottomAdLayout.addView (mAdView);
            }
            if (prefs.getUp ().equalsIgnoreCase ("0") && !prefs.getBannerAdsCode ().equalsIgnoreCase (""))
            {
                AdView mAdView = new AdView (context);
                mAdView.setAdSize (AdSize.BANNER);
                mAdView.setAdUnitId (prefs.getBannerAdsCode ());
                AdRequest adRequest = new AdRequest.Builder ().build ();
                mAdView.loadAd (adRequest);
                topAdLayout.addView (mAdView);
            }
        }
        // Checked again after the ads, so the fetch path also requires the network.
        if (networkChecker.isNetworkAvailable ())
        {
            // On a new instance the list is empty, so the fetch branch runs; the else branch would
            // show whatever the list already holds without a request.
            if (historyItems.size () == 0)
            {
                loadingDialog.showLoading ();
                fetchHistory ();
            }
            else
            {
                showHistory ();
            }
        }
        else
        {
            Toast.makeText (context,"Network is not Available",Toast.LENGTH_SHORT).show ();
        }
    }
}
