/*
 * Shows the user's notifications in a ListView. onCreate loads the user id and name, may add top
 * and bottom banners and, when online with an empty list, shows the loading dialog and calls
 * fetchMessages. That method posts the user id and a hash of id and name to the message endpoint.
 * Its callback hides the dialog, parses NotificationResponse with Gson and copies each
 * notification's text and time into VocabularyModel items in messages. It then either calls
 * showMessages to bind a MessageListAdapter or shows the no-notification string in a toast.
 */
package cymenix.rybuilder.inword.taskacts;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.LinearLayout;
import android.widget.ListView;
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
import cymenix.rybuilder.inword.adapter.MessageListAdapter;
import cymenix.rybuilder.inword.response.NotificationResponse;
import cymenix.rybuilder.inword.buildermodel.VocabularyModel;
import cymenix.rybuilder.inword.buildertools.ApiConstants;
import cymenix.rybuilder.inword.buildertools.AppPreferences;
import cymenix.rybuilder.inword.buildertools.LoadingHelper;
import cymenix.rybuilder.inword.buildertools.NetworkChecker;
import cymenix.rybuilder.inword.network.RandomStringGen;
import cymenix.rybuilder.inword.network.RequestSender;
import cymenix.rybuilder.inword.network.ResponseListener;

public class MsgActivity extends AppCompatActivity {

    /**
     * User id and user name joined in onCreate; only its hash from prefs.computeHash is ever sent.
     */
    private String sessionKey;
    private String userId;
    private ListView messageList;
    private Context context;
    private RandomStringGen randomStringGen;
    private RequestSender apiClient;
    private String userName;
    private AppPreferences prefs;
    private LoadingHelper loadingDialog;
    private NetworkChecker networkChecker;
    private LinearLayout bottomAdLayout,topAdLayout;

    // Store incoming message response items
    private ArrayList <VocabularyModel> messages = new ArrayList<> ();

    // Get messages from the server
    public void fetchMessages()
    {
        String hashedSession = prefs.computeHash(sessionKey);
        HashMap<String,String> map = new HashMap<> ();
        map.put (ApiConstants.USER_ID,userId);
        // The hash is sent under the field name supplied by prefs.getHashField.
        map.put (prefs.getHashField(),hashedSession);
        apiClient.sendRequest (ApiConstants.MESSAGE_URL,map,randomStringGen.generate (context),prefs.getAppKey(),new ResponseListener () {
            @Override
            public void onSuccess(String result)
            {
                // hideLoading sits inside this check, so a null result leaves the loading dialog
                // on screen.
                if (result != null)
                {
                    try
                    {
                        // Hidden before parsing, so a malformed body still dismisses the dialog
                        // before the catch swallows the error.
                        loadingDialog.hideLoading();
                        if (!result.equalsIgnoreCase(""))
                        {
                            Gson gson = new GsonBuilder ().create ();
                            NotificationResponse response = gson.fromJson (result, NotificationResponse.class);
                            if (response != null)
                            {
                                // Compared as a string ignoring case; a null flag throws and the
                                // catch swallows it.
                                if (response.getSuccess().equalsIgnoreCase("true"))
                                {
                                    // Only the notification text and datetime are copied; for
                                    // example, two notifications add two items.
                                    for (int i=0;i<response.getNotifications ().size ();i++)
                                    {
                                        VocabularyModel item = new VocabularyModel();
                                        item.setNotification(response.getNotifications().get(i).getNotification());
                                        item.setDatetime(response.getNotifications().get(i).getDatetime());
                                        messages.add (item);
                                    }
                                }
                                // With an empty list the toast appears whatever the flag said;
                                // with items held but a flag other than "true", nothing is shown.
                                if (messages.size () > 0)
                                {
                                    if (response.getSuccess().equalsIgnoreCase("true"))
                                    {
                                        showMessages();
                                    }
                                }
                                else
                                {
                                    Toast.makeText (getApplicationContext (),getString(R.string.notify),Toast.LENGTH_SHORT).show ();
                                }
                            }
                        }
                    }
                    catch(Exception ex)
                    {
                        // Malformed responses are ignored
                    }
                }
            }

            @Override
            public void onError(VolleyError error) {
                loadingDialog.hideLoading();
                Toast.makeText (getApplicationContext (),"Something Wrong..",Toast.LENGTH_SHORT).show ();

            }
        });
    }

    // Show messages through ListView
    public void showMessages()
    {
        // Sets a new adapter over the live messages list on every call.
        MessageListAdapter adapter = new MessageListAdapter (context,messages);
        messageList.setAdapter (adapter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate (savedInstanceState);
        setContentView (R.layout.activity_msg);
        context = this;
        // The title comes from a string resource; getSupportActionBar must not return null here.
        getSupportActionBar().setTitle (context.getResources().getString(R.string.message));
        prefs = new AppPreferences (context);
        networkChecker = new NetworkChecker (context);
        loadingDialog = new LoadingHelper (context);
        apiClient = new RequestSender (context);
        randomStringGen = new RandomStringGen ();
        bottomAdLayout = findViewById (R.id.bottom_Msg);
        topAdLayout = findViewById (R.id.top_Msg);
        messageList = findViewById (R.id.msg_list);
        userId = prefs.getUId ();
        userName = prefs.getUName ();
        sessionKey = userId + userName;
        if (networkChecker.isNetworkAvailable ())
        {
            // Each banner needs its prefs flag to be "0" and a non-empty ad unit code; the top and
            // bottom slots are decided separately.
            if (prefs.getDown().equalsIgnoreCase ("0") && !prefs.getBannerAdsCode ().equalsIgnoreCase (""))
            {
                AdView mAdView = new AdView (context);
                mAdView.setAdSize (AdSize.BANNER);
                mAdView.setAdUnitId (prefs.getBannerAdsCode ());
                AdRequest adRequest = new AdRequest.Builder ().build ();
                mAdView.loadAd (adRequest);
                bottomAdLayout.addView (mAdView);
            }
            if (prefs.getUp().equalsIgnoreCase ("0") && !prefs.getBannerAdsCode ().equalsIgnoreCase (""))
            {
                AdView mAdView = new AdView (context);
                mAdView.setAdSize (AdSize.BANNER);
                mAdView.setAdUnitId(prefs.getBannerAdsCode());
                AdRequest adRequest = new AdRequest.Builder ().build ();
                mAdView.loadAd(adRequest);
                topAdLayout.addView (mAdView);
            }
        }
        if (networkChecker.isNetworkAvailable ())
        {
            // On a new instance the list is empty, so a fetch runs; the else branch would reuse
            // the held list without a request.
            if (messages.size () == 0)
            {
                loadingDialog.showLoading ();
                fetchMessages();
            }
            else
            {
                showMessages ();
            }
        }
        else
        {
            Toast.makeText (context,"Network is not Available",Toast.LENGTH_SHORT).show ();
        }
    }

}
