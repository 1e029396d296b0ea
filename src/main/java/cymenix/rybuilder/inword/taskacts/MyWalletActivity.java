/*
 * Shows the user's current balance and sends payment requests for an entered amount. onCreate
 * reads the user id, name and saved phone from AppPreferences and sets fonts and optional banners.
 * If online, it shows the loading dialog and calls loadBalance, whose callback writes the server's
 * balance into totalValueText. The pay button reads the amount and, when it is non-empty and the
 * network is up, calls submitPayment. A successful reply shows the server message, reloads the
 * balance and clears the field. Both requests carry the user id and the same hash of id and name,
 * under the key name from prefs.getHashField.
 */
package cymenix.rybuilder.inword.taskacts;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.HashMap;

import cymenix.rybuilder.inword.R;
import cymenix.rybuilder.inword.response.BalanceResponse;
import cymenix.rybuilder.inword.response.StatusResponse;
import cymenix.rybuilder.inword.buildertools.ApiConstants;
import cymenix.rybuilder.inword.buildertools.AppPreferences;
import cymenix.rybuilder.inword.buildertools.LoadingHelper;
import cymenix.rybuilder.inword.buildertools.NetworkChecker;
import cymenix.rybuilder.inword.network.RandomStringGen;
import cymenix.rybuilder.inword.network.RequestSender;
import cymenix.rybuilder.inword.network.ResponseListener;

public class MyWalletActivity extends AppCompatActivity {

    private EditText amountInput;
    private TextView totalValueText;
    private Context context;
    /**
     * amount is read on each pay press; the other strings are set once in onCreate. sessionKey is
     * the id and name joined, and it is only ever sent hashed.
     */
    private String sessionKey,amount,userId,userName,phone;
    private LoadingHelper loadingDialog;
    private AppPreferences prefs;
    private NetworkChecker networkChecker;
    private RequestSender apiClient;
    private RandomStringGen randomStringGen;
    private LinearLayout topAdLayout,bottomAdLayout;

    // Send payment request to the server
    public void submitPayment()
    {
        // Needs amount set by the click handler and the other fields set by onCreate; the request
        // is asynchronous, so its result arrives in the listener.
        String suffixHash = prefs.computeHash(sessionKey);
        HashMap<String,String> map = new HashMap<> ();
        map.put (ApiConstants.USER_ID,userId);
        // Sent as the fixed string "1" on every payment request.
        map.put (ApiConstants.PAYMENT_TYPE,"1");
        // The phone number saved at login.
        map.put (ApiConstants.PHONE,phone);
        // Sent exactly as typed; before this point only emptiness is checked, and there is no
        // numeric check.
        map.put (ApiConstants.AMOUNT,amount);
        map.put (prefs.getHashField(),suffixHash);
        apiClient.sendRequest (ApiConstants.PAYMENT_URL,map,randomStringGen.generate (context),prefs.getAppKey(),new ResponseListener () {
            @Override
            public void onSuccess(String result) {
                if (result != null)
                {
                    try
                    {
                        // Unlike the other screens there is no empty-string check; Gson returns
                        // null for an empty body, which the null check below handles.
                        loadingDialog.hideLoading ();
                        Gson gson = new GsonBuilder ().create ();
                        StatusResponse response = gson.fromJson (result,StatusResponse.class);
                        if (response != null)
                        {
                            if (response.getSuccess().equalsIgnoreCase ("true"))
                            {
                                // On success the balance is fetched again; that request's callback
                                // hides the already hidden dialog once more and updates the total.
                                Toast.makeText (context,""+response.getMsg (),Toast.LENGTH_LONG).show ();
                                loadBalance ();
                                // The field is cleared on both success and failure, so the user
                                // retypes the amount after any server reply.
                                amountInput.setText ("");
                            }
                            else
                            {
                                // The "" prefix shows a null message as "null".
                                Toast.makeText (context,""+response.getMsg (),Toast.LENGTH_LONG).show ();
                                amountInput.setText ("");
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

    // Load user balance
    public void loadBalance()
    {
        // Sends the same user id and hash as submitPayment; called from onCreate and after each
        // successful payment.
        String hashedSession = prefs.computeHash(sessionKey);
        HashMap <String,String> map = new HashMap<> ();
        map.put (ApiConstants.USER_ID,userId);
        map.put (prefs.getHashField(),hashedSession);
        apiClient.sendRequest (ApiConstants.BALANCE_URL,map,randomStringGen.generate (context),prefs.getAppKey(),new ResponseListener () {
            @Override
            public void onSuccess(String result) {
                if (result != null)
                {
                    try
                    {
                        // Hidden first, so the dialog closes even when parsing fails.
                        loadingDialog.hideLoading ();
                        Gson gson = new GsonBuilder ().create ();
                        BalanceResponse response = gson.fromJson (result,BalanceResponse.class);
                        if (response != null)
                        {
                            if (response.getSuccess().equalsIgnoreCase ("true"))
                            {
                                // Shows the balance string exactly as the server sent it; a flag
                                // other than "true" leaves the previous text in place.
                                totalValueText.setText (response.getCurrentBalance());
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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate (savedInstanceState);
        setContentView (R.layout.activity_my_wallet);
        context = this;
        getSupportActionBar ().setTitle (context.getResources ().getString (R.string.payment));
        prefs = new AppPreferences (context);
        networkChecker = new NetworkChecker (context);
        loadingDialog = new LoadingHelper (context);
        apiClient = new RequestSender (context);
        randomStringGen = new RandomStringGen ();
        bottomAdLayout = findViewById (R.id.bottom_View);
        topAdLayout = findViewById (R.id.top_Layer);
        amountInput = findViewById (R.id.edt_pay);
        // goPay and balanceLabel are locals because only onCreate uses them.
        Button goPay = findViewById (R.id.go_pay);
        totalValueText = findViewById (R.id.txt_totalvalue);
        TextView balanceLabel = findViewById (R.id.totalamount);
        userId = prefs.getUId ();
        userName = prefs.getUName ();
        phone = prefs.getPhone();
        sessionKey = userId + userName;
        // Loads the font from assets; a missing file throws during onCreate.
        Typeface typeface = Typeface.createFromAsset (context.getAssets (),"comic.ttf");
        amountInput.setTypeface (typeface);
        balanceLabel.setTypeface (typeface);
        totalValueText.setTypeface (typeface);
        if (networkChecker.isNetworkAvailable ())
        {
            // Each banner needs its prefs flag to be "0" and a non-empty ad unit code; the top and
            // bottom slots are decided separately.
            if (prefs.getDown ().equalsIgnoreCase ("0") && !prefs.getBannerAdsCode().equalsIgnoreCase(""))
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
                mAdView.setAdUnitId(prefs.getBannerAdsCode());
                AdRequest adRequest = new AdRequest.Builder ().build ();
                mAdView.loadAd(adRequest);
                topAdLayout.addView (mAdView);
            }
        }
        // The balance is loaded once per creation; when offline, the total keeps the layout's
        // initial text.
        if (networkChecker.isNetworkAvailable ())
        {
            loadingDialog.showLoading ();
            loadBalance ();
        }
        else
        {
            Toast.makeText (getApplicationContext (),"network is not available",Toast.LENGTH_LONG).show ();
        }
        // The listener is set whether or not the network was up at creation; the network is
        // checked again on each press.
        goPay.setOnClickListener (new View.OnClickListener () {
            @Override
            public void onClick(View v) {
                amount = amountInput.getText ().toString ();
                if (networkChecker.isNetworkAvailable ())
                {
                    // Only an empty amount is rejected; whitespace such as " " passes and is sent.
                    if (!amount.equalsIgnoreCase (""))
                    {
                        loadingDialog.showLoading ();
                        submitPayment ();
                    }
                    else
                    {
                        Toast.makeText (getApplicationContext (),"Enter Valid Amount",Toast.LENGTH_LONG).show ();
                    }
                }
                else
                {
                    Toast.makeText (context,"Network is not Available",Toast.LENGTH_SHORT).show ();
                }
            }
        });
    }

}
