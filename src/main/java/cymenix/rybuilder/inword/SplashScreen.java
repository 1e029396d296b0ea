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

/**
 * Splash screen. It reads the native values, stores them, derives key and IV, decrypts the stored
 * constants, then requests the ad config. It routes to HomeActivity or to an update prompt.
 */
public class SplashScreen extends AppCompatActivity {
    /**
     * Static, so the values stay readable after this activity finishes.
     */
    public static String vocabularyValue = "";
    public static String wordsGameValue = "";
    public static String playWordValue = "";
    public static String alphaWordValue = "";
    public native String vocabulary();
    public native String wordsgame();
    public native String playword();
    public native String alphaword();
    static{
        System.loadLibrary("word");
    }
    /**
     * Counted from when the config response arrives, not from launch.
     */
    private static int splashDelayMs = 3000;
    private DataManager referCodeStore;
    private String encryptedConfig;
    private String deviceId;
    private String appToken;
    private String versionName;
    private ConfigReader secretCipher;
    private String secretIv;
    private RequestSender apiClient;
    private String secretKey;
    private NetworkChecker network;
    private String rawPayload;
    private AppPreferences settings;
    private LoadingHelper sessionManager;
    private String referCode;
    private RandomStringGen deviceInfoProvider;
    private ConstantsProvider deviceIdProvider;

    private Context context;


    /**
     * Without a network only a toast is shown, and the screen stays on the splash with no retry
     * here.
     */
    public void checkNetworkAndStart() {
        if (network.isNetworkAvailable()) {
            sessionManager.showLoading();
            requestConfig();
        } else {
            Toast.makeText(SplashScreen.this, "No Network Found...", Toast.LENGTH_LONG).show();
        }

    }

    /**
     * Needs secretKey, secretIv and ApiConstants.encryptedLimit, all set earlier in onCreate. On
     * any exception the stored limit is left unchanged.
     */
    public void loadEncryptedConfig() {
        try {
            String encstringblock = ApiConstants.encryptedLimit;
            encryptedConfig = CryptoHelper.decryptBase64(secretKey, secretIv, encstringblock);
            settings.setAllLimit(encryptedConfig);
        } catch (Exception e) {
        }
    }

    public void requestConfig() {

        // The order is deviceId, appToken, referCode, and changing it changes the hash sent. A
        // null part is concatenated as the text "null".
        rawPayload = deviceId + appToken + referCode;

        String hashed = settings.computeHash(rawPayload);

        HashMap<String, String> params = new HashMap<String, String>();
        params.put(ApiConstants.mobileKey, hashed);

        String appContext = deviceInfoProvider.generate(context);

        String nodeId = settings.getSabc();

        apiClient.sendRequest(ApiConstants.adsAccountPage, params, appContext, nodeId, new ResponseListener() {
            @Override
            public void onSuccess(final String apiResponse) {

                try {
                    final AdConfigResponse gsonResponse = new GsonBuilder().create().fromJson(apiResponse, AdConfigResponse.class);

                    // Preferences are overwritten only when success is "true". Otherwise the
                    // values from the previous run remain.
                    if (apiResponse != null && !apiResponse.equalsIgnoreCase("")) {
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


                            // Entries are matched by type, ignoring case, and other types are
                            // skipped. If two entries share a type, the later one wins.
                            // "interstial" must match the server's spelling exactly.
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

                    // Posted whatever the outcome. Navigation happens only for a non-empty
                    // response whose success is "true".
                    int SPLASH_TIME_OUT = splashDelayMs;
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // This method will be executed once the timer is over
                            PackageInfo pInfo = null;
                            try {
                                pInfo = context.getPackageManager().getPackageInfo(getPackageName(), 0);

                                // If the package lookup fails, versionName stays null, the version
                                // check below fails, and the update prompt appears.
                                versionName = pInfo.versionName;
                            } catch (PackageManager.NameNotFoundException e) {
                                e.printStackTrace();
                            }
                            try {
                                if (apiResponse != null) {
                                    sessionManager.hideLoading();
                                    // Start your app main activity
                                    if (!apiResponse.equalsIgnoreCase("")) {
                                        if (gsonResponse.getSuccess().equalsIgnoreCase("true")) {
                                            // Any difference from the server version, newer or
                                            // older, leads to the update prompt instead of
                                            // HomeActivity.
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
                                                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                                                        } catch (android.content.ActivityNotFoundException anfe) {
                                                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
                                                        }
                                                    }
                                                });
                                                // on pressing cancel button
                                                alertDialog.setNegativeButton("Later", new DialogInterface.OnClickListener() {
                                                    // "Later" closes the splash instead of continuing to
                                                    // HomeActivity.
                                                    public void onClick(DialogInterface dialog, int which) {
                                                        dialog.dismiss();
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
                    }, SPLASH_TIME_OUT);
                } catch (Exception e) {
                }

            }

            @Override
            public void onError(VolleyError error) {
                sessionManager.hideLoading();
                Toast.makeText(getApplicationContext(), "Something Wrong...", Toast.LENGTH_SHORT).show();

            }
        });
    }

    /**
     * Both values use the same key and IV. If the first decryption throws, the second is skipped.
     */
    public void loadEncryptedKeys() {
        try {

            String encstringallnew = ApiConstants.encryptedAllNew;
            final String decodedallnew = CryptoHelper.decryptBase64(secretKey, secretIv, encstringallnew);
            settings.setAllNew(decodedallnew);

            String encparam = ApiConstants.encryptedParams;
            final String decodeparams = CryptoHelper.decryptBase64(secretKey, secretIv, encparam);
            settings.setParams(decodeparams);


        } catch (Exception e) {
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screen);

        context = this;

        getSupportActionBar().hide();

        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        deviceInfoProvider = new RandomStringGen();
        settings = new AppPreferences(context);
        network = new NetworkChecker(context);
        sessionManager = new LoadingHelper(context);
        apiClient = new RequestSender(context);
        deviceIdProvider = new ConstantsProvider(context);
        referCodeStore = new DataManager(context);
        secretCipher = new ConfigReader(context);

        // appToken, referCode and deviceId must be set before requestConfig builds its payload.
        appToken = sessionManager.checkConnection(context);
        referCode = referCodeStore.getEncodedKey();

        deviceId = deviceIdProvider.getConfigName(context);


        vocabularyValue = vocabulary();
        wordsGameValue = wordsgame();
        playWordValue = playword();
        alphaWordValue = alphaword();

        // The values are stored first because the key and IV below are read back from these
        // preferences.
        settings.setUuuu(vocabularyValue);
        settings.setTxt(wordsGameValue);
        settings.setTxt2(playWordValue);
        settings.setSabc(alphaWordValue);

        secretKey= secretCipher.decodeBase64(settings.getTxt());

        secretIv = secretCipher.decodeBase64(settings.getTxt2());

        // Must come before loadEncryptedConfig, which reads this field.
        ApiConstants.encryptedLimit = referCodeStore.getSetting();

        loadEncryptedConfig();

        loadEncryptedKeys();

        // Runs last, after all keys and payload parts are ready.
        checkNetworkAndStart();
    }

}
