/*
 * Prepares configuration at startup and fetches ad and link settings from the server before
 * routing to HomeActivity. onCreate reads four strings from a native library and stores them in
 * AppPreferences. It then decodes a key and IV, decrypts stored values into AppPreferences and
 * finally calls checkNetworkAndStart. requestConfig sends a hash of three joined sign parts with a
 * random request key and the app key; on success it writes every returned field, including banner
 * and interstitial codes, into AppPreferences. After splashDelayMs it compares the server version
 * with the installed versionName and either opens HomeActivity or offers an update. The onCreate
 * steps depend on each other, so their order matters.
 */
package cymenix.rybuilder.inword;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.WindowManager;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.google.gson.GsonBuilder;

import java.util.HashMap;

import cymenix.rybuilder.inword.response.AdConfigResponse;
import cymenix.rybuilder.inword.buildertools.ApiConstants;
import cymenix.rybuilder.inword.buildertools.AppPreferences;
import cymenix.rybuilder.inword.buildertools.LoadingHelper;
import cymenix.rybuilder.inword.buildertools.NetworkChecker;
import cymenix.rybuilder.inword.network.RandomStringGen;
import cymenix.rybuilder.inword.network.RequestSender;
import cymenix.rybuilder.inword.network.ResponseListener;
import cymenix.rybuilder.inword.config.ConfigReader;
import cymenix.rybuilder.inword.config.ConstantsProvider;
import cymenix.rybuilder.inword.config.CryptoHelper;
import cymenix.rybuilder.inword.config.DataManager;

public class SplashScreen extends AppCompatActivity {
    /**
     * These static fields keep the native strings reachable from other classes without an
     * instance. Each onCreate overwrites them.
     */
    public static String vocabularyValue = "";
    public static String wordsGameValue = "";
    public static String playWordValue = "";
    public static String alphaWordValue = "";
    /**
     * These methods are implemented in the library loaded by the static block. That block runs at
     * class initialisation, before any instance can call them.
     */
    public native String vocabulary();
    public native String wordsgame();
    public native String playword();
    public native String alphaword();
    static{
        System.loadLibrary("word");
    }
    /**
     * Delay in milliseconds (3000 = 3 s). It is counted from the moment the server response
     * arrives, not from when the screen opens.
     */
    private static int splashDelayMs = 3000;
    private DataManager dataManager;
    private String serverUrl;
    private String signPartOne;
    private String signPartTwo;
    private String versionName;
    private ConfigReader configReader;
    private String secretIv;
    private RequestSender apiClient;
    private String secretKey;
    private NetworkChecker network;
    private String signText;
    private AppPreferences settings;
    private LoadingHelper loadingDialog;
    private String signPartThree;
    private RandomStringGen randomStringGen;
    private ConstantsProvider constantsProvider;

    private Context context;


    /**
     * With no network only a toast appears. There is no retry, so the screen stays open until the
     * user leaves.
     */
    public void checkNetworkAndStart() {
        if (network.isNetworkAvailable()) {
            loadingDialog.showLoading();
            requestConfig();
        } else {
            Toast.makeText(SplashScreen.this, "No Network Found...", Toast.LENGTH_LONG).show();
        }

    }

    /**
     * Needs secretKey and secretIv, which onCreate sets first. Any failure is swallowed, leaving
     * serverUrl null and the stored server URL unchanged.
     */
    public void loadEncryptedConfig() {
        try {
            serverUrl = CryptoHelper.decryptBase64(secretKey, secretIv, ApiConstants.encryptedLimit);
            settings.setServerUrl(serverUrl);
        } catch (Exception e) {
        }
    }

    public void requestConfig() {

        // The parts are joined in their numbered order, and changing it changes the hash sent. A
        // null part is concatenated as the text "null".
        signText = signPartOne + signPartTwo + signPartThree;

        // The hash is the only parameter in the request, stored under ApiConstants.mobileKey.
        String hashed = settings.computeHash(signText);

        HashMap<String, String> params = new HashMap<String, String>();
        params.put(ApiConstants.mobileKey, hashed);

        // A new request key is generated on every call.
        String requestKey = randomStringGen.generate(context);

        String appKey = settings.getAppKey();

        apiClient.sendRequest(ApiConstants.adsAccountPage, params, requestKey, appKey, new ResponseListener() {
            @Override
            public void onSuccess(final String apiResponse) {

                try {
                    // Parsing runs before the null and empty checks. A malformed body throws to
                    // the outer catch, so neither the routing timer nor hideLoading runs and the
                    // loading indicator stays up.
                    final AdConfigResponse gsonResponse = new GsonBuilder().create().fromJson(apiResponse, AdConfigResponse.class);

                    if (apiResponse != null && !apiResponse.equalsIgnoreCase("")) {
                        // success is a string compared without regard to case. Any value other
                        // than "true" shows a toast, but the delayed routing below still runs.
                        if (gsonResponse.getSuccess().equalsIgnoreCase("true")) {

                            settings.setPrivacyLink(gsonResponse.getPrivacyPolicyLink());
                            settings.setTeleLink(gsonResponse.getLink());
                            settings.setSubsLink(gsonResponse.getSubscribeLink());
                            settings.setHideTele(gsonResponse.getHideLink());
                            settings.setHideSubs(gsonResponse.getHideSubscribeLink());
                            settings.setInactAll(gsonResponse.getInactiveAll());
                            settings.setUp(gsonResponse.getTop());
                            settings.setDown(gsonResponse.getBottom());
                            settings.setNextInterShow(gsonResponse.getInr());
                            settings.setVers(gsonResponse.getVersion());
                            settings.setIsFinish(gsonResponse.getIsFinish());
                            settings.setInsCount(gsonResponse.getViewCount());
                            settings.setClkCount(gsonResponse.getViewClick());


                            // Entries are matched by the exact type strings shown, and any other
                            // type is ignored. A later entry of the same type overwrites an
                            // earlier one, so the last interstitial and the last banner win.
                            for (int i = 0; i < gsonResponse.getData().size(); i++) {


                                if (gsonResponse.getData().get(i).getType().equalsIgnoreCase("interstial")) {
                                    settings.setInterAdsCode(gsonResponse.getData().get(i).getAdsCode());
                                } else if (gsonResponse.getData().get(i).getType().equalsIgnoreCase("banner")) {
                                    settings.setBannerAdsCode(gsonResponse.getData().get(i).getAdsCode());
                                }
                            }
                        } else {
                            Toast.makeText(getApplicationContext(), "Something Wrong...", Toast.LENGTH_SHORT).show();
                        }
                    }

                    // Routing is scheduled on a Handler tied to the thread that receives the
                    // response. It runs after splashDelayMs whether or not success was "true".
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // This method will be executed once the timer is over
                            PackageInfo pInfo = null;
                            try {
                                // If the lookup fails, versionName stays null.
                                // equalsIgnoreCase(null) then returns false, which leads to the
                                // update dialog.
                                pInfo = context.getPackageManager().getPackageInfo(getPackageName(), 0);

                                versionName = pInfo.versionName;
                            } catch (PackageManager.NameNotFoundException e) {
                                e.printStackTrace();
                            }
                            try {
                                if (apiResponse != null) {
                                    // The loading indicator is hidden only for a non-null
                                    // response. An empty or unsuccessful response hides it but
                                    // navigates nowhere, so the splash screen stays.
                                    loadingDialog.hideLoading();
                                    // Start your app main activity
                                    if (!apiResponse.equalsIgnoreCase("")) {
                                        if (gsonResponse.getSuccess().equalsIgnoreCase("true")) {
                                            // Any difference is treated as needing an update,
                                            // including a server version older than the installed
                                            // one. For example, server "1.3" with installed "1.2"
                                            // shows the dialog, while "1.2" matching "1.2" opens
                                            // HomeActivity and finishes the splash screen.
                                            if (gsonResponse.getVersion().equalsIgnoreCase(versionName)) {
                                                Intent i = new Intent(getBaseContext(), HomeActivity.class);
                                                startActivity(i);
                                                finish();
                                            } else {
                                                AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);
                                                // Setting Dialog Title
                                                alertDialog.setTitle("Updated app available!");
                                                // Setting Dialog Message
                                                alertDialog.setMessage("Do you Want to update app?");
                                                // On pressing Update button
                                                alertDialog.setPositiveButton("Update", new DialogInterface.OnClickListener() {
                                                    public void onClick(DialogInterface dialog, int which) {
                                                        final String appPackageName = getPackageName();
                                                        try {
                                                            // Opens the store app's market URI first and falls
                                                            // back to the https page if no activity handles it.
                                                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                                                        } catch (android.content.ActivityNotFoundException anfe) {
                                                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
                                                        }
                                                    }
                                                });
                                                // on pressing cancel button
                                                alertDialog.setNegativeButton("Later", new DialogInterface.OnClickListener() {
                                                    public void onClick(DialogInterface dialog, int which) {
                                                        dialog.dismiss();
                                                        // "Later" closes the splash screen instead of
                                                        // continuing, so a version mismatch never reaches
                                                        // HomeActivity from here.
                                                        SplashScreen.this.finish();
                                                    }
                                                });
                                                // Showing Alert Message
                                                alertDialog.setIcon(android.R.drawable.ic_dialog_alert).show();
                                            }
                                        }
                                    }

                                }
                            } catch (Exception e) {
                            }


                        }
                    }, splashDelayMs);
                } catch (Exception e) {
                }

            }

            @Override
            public void onError(VolleyError error) {
                // On a network error the loading indicator is hidden and a toast is shown, with no
                // retry and no navigation.
                loadingDialog.hideLoading();
                Toast.makeText(getApplicationContext(), "Something Wrong...", Toast.LENGTH_SHORT).show();

            }
        });
    }

    /**
     * Both decryptions share one try block, so if the first throws, the second is never attempted
     * and its setting keeps its old value.
     */
    public void loadEncryptedKeys() {
        try {

            settings.setTaskHashField(CryptoHelper.decryptBase64(secretKey, secretIv, ApiConstants.encryptedTaskHashField));

            settings.setHashField(CryptoHelper.decryptBase64(secretKey, secretIv, ApiConstants.encryptedHashField));


        } catch (Exception e) {
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screen);

        context = this;

        getSupportActionBar().hide();

        // Hides the status bar so the splash screen fills the whole display.
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        randomStringGen = new RandomStringGen();
        settings = new AppPreferences(context);
        network = new NetworkChecker(context);
        loadingDialog = new LoadingHelper(context);
        apiClient = new RequestSender(context);
        constantsProvider = new ConstantsProvider(context);
        dataManager = new DataManager(context);
        configReader = new ConfigReader(context);

        // The three sign parts must be set before requestConfig builds its payload.
        signPartTwo = loadingDialog.checkConnection(context);
        signPartThree = dataManager.getEncodedKey();

        signPartOne = constantsProvider.getConfigName(context);


        // The native strings are read here and must be read before the settings calls below store
        // them.
        vocabularyValue = vocabulary();
        wordsGameValue = wordsgame();
        playWordValue = playword();
        alphaWordValue = alphaword();

        settings.setEncryptedServerUrl(vocabularyValue);
        settings.setSecretKeyText(wordsGameValue);
        settings.setSecretIvText(playWordValue);
        settings.setAppKey(alphaWordValue);

        // The key and IV are decoded from the texts just stored. loadEncryptedConfig and
        // loadEncryptedKeys both rely on them.
        secretKey= configReader.decodeBase64(settings.getSecretKeyText());

        secretIv = configReader.decodeBase64(settings.getSecretIvText());

        // This must be assigned before loadEncryptedConfig reads ApiConstants.encryptedLimit.
        ApiConstants.encryptedLimit = dataManager.getSetting();

        loadEncryptedConfig();

        loadEncryptedKeys();

        // The network request starts last, after every decrypted value has been stored.
        checkNetworkAndStart();
    }

}
