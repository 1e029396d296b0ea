/*
 * Collects a mobile number and password, validates them and posts them to the login endpoint with
 * a signed token and the stored device id. onCreate builds two halves of a signing string from
 * several key sources, starts the phone-state permission flow that lets sendDeviceId save the
 * device id, and sets the button listeners. Each login press reads the fields, makes a fresh UUID
 * and builds rawSignature around the typed mobile number. If validateInput returns "true" and the
 * network is up, it calls performLogin. The success callback decrypts the returned user id with
 * the app key, saves the user's details and login flag, and opens HomeActivity.
 */
package cymenix.rybuilder.inword.taskacts;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.UUID;

import cymenix.rybuilder.inword.HomeActivity;
import cymenix.rybuilder.inword.R;
import cymenix.rybuilder.inword.response.UserResponse;
import cymenix.rybuilder.inword.buildermodel.VocabularyModel;
import cymenix.rybuilder.inword.buildertools.ApiConstants;
import cymenix.rybuilder.inword.buildertools.AppPreferences;
import cymenix.rybuilder.inword.buildertools.LoadingHelper;
import cymenix.rybuilder.inword.buildertools.NetworkChecker;
import cymenix.rybuilder.inword.network.AesCipher;
import cymenix.rybuilder.inword.network.RandomStringGen;
import cymenix.rybuilder.inword.network.RequestSender;
import cymenix.rybuilder.inword.network.ResponseListener;
import cymenix.rybuilder.inword.config.ConfigReader;
import cymenix.rybuilder.inword.config.DataManager;

// App's main user login screen
public class LoginActivity extends AppCompatActivity {
    private Context context;
    private EditText mobileInput,passwordInput;
    private String mobileNumber,password,authToken;
    private Button loginButton;
    private TextView signUpLink;
    private RandomStringGen randomStringGen;
    private AppPreferences prefs;
    private LoadingHelper loadingDialog;
    private NetworkChecker networkChecker;
    private RequestSender apiClient;
    private String uuid,deviceToken;
    private ConfigReader configReader;
    private DataManager dataManager;
    private VocabularyModel model;
    /**
     * Pieces of the signing string: onCreate fetches the five parts once, and keyLeft and keyRight
     * join them in pairs. rawSignature is rebuilt at each login press because it contains the
     * typed mobile number.
     */
    private String firstKeyPart,secondKeyPart,thirdKeyPart,fourthKeyPart,lastKeyPart,keyLeft,keyRight,rawSignature;

    // Generate random string
    public String randomString(int length, String value)
    {
        // value must be non-empty, since nextInt(0) throws IllegalArgumentException. Characters
        // are drawn with replacement, so the result can repeat a character and, when drawn from a
        // UUID string, include a hyphen.
        char[] characters = value.toCharArray();
        StringBuilder sb = new StringBuilder();
        SecureRandom random = new SecureRandom();
        for (int i = 0; i < length; i++)
        {
            char c = characters[random.nextInt(characters.length)];
            sb.append(c);
        }
        return sb.toString();
    }

    //  Check input validation
    public String validateInput()
    {
        boolean valid = true;
        // The result is the string "true" or "false" rather than a boolean; the click handler
        // compares it with equalsIgnoreCase.
        String status = "false";
        // Only the length is checked, not whether the characters are digits: "98765" (5 chars) and
        // "12345678901" (11 chars) both fail, while any 10 characters pass.
        if (!mobileNumber.isEmpty())
        {
            if (mobileNumber.length() > 10)
            {
                valid = false;
                mobileInput.setError("Mobile Number must have 10 digit!!!");
            }
            else if (mobileNumber.length() < 10)
            {
                valid = false;
                mobileInput.setError("Mobile Number must have 10 digit!!!");
            }
        }
        else
        {
            valid = false;
            mobileInput.setError("Mobile Number must have 10 digit!!!");
        }
        // The password is only checked once the mobile number is valid
        if (valid)
        {
            // Only a minimum of 6 characters is enforced; there is no upper bound.
            if (!password.isEmpty())
            {
                if (password.length() < 6)
                {
                    valid = false;
                    passwordInput.setError("Password must have 6 character long..!!");
                }
            }
            else
            {
                valid = false;
                passwordInput.setError("Password must have 6 character long..!!");
            }
        }
        if (valid)
        {
            status ="true";
        }
        return status;
    }

    @TargetApi (Build.VERSION_CODES.M)
    public void requestPhonePermission()
    {
        // Read before the SDK check but only used on M and above.
        int phonePermission = ContextCompat.checkSelfPermission (context,Manifest.permission.READ_PHONE_STATE);
        // Below M the permission is granted at install time, so the device id is read straight
        // away.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            try {
                sendDeviceId();
            }
            catch (Exception ex)
            {
                ex.printStackTrace ();
            }
        }
        else
        {
            if (phonePermission != PackageManager.PERMISSION_GRANTED)
            {
                // The answer arrives asynchronously in onRequestPermissionsResult under request
                // code 1001, which must match the case there.
                ActivityCompat.requestPermissions(this,new String[]{Manifest.permission.READ_PHONE_STATE},1001);
            }
            else
            {
                try {
                    sendDeviceId();
                }
                catch (Exception ex)
                {
                    ex.printStackTrace ();
                }
            }
        }
    }

    // The method will be called if permission is granted for getting device_id
    @SuppressLint ("MissingPermission")
    public void sendDeviceId()
    {
        // Called both from requestPhonePermission and from the permission callback; on M and above
        // it checks the permission again and returns without saving anything if it is missing.
        TelephonyManager manager = (TelephonyManager) getSystemService (Context.TELEPHONY_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
        {
            if (ActivityCompat.checkSelfPermission (this,Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED)
            {
                return;
            }
            String deviceId = manager.getDeviceId ();
            // The empty-string prefix stores a null device id as the text "null" rather than as
            // null.
            prefs.setDeviceId ("" + deviceId);
        }
        else
        {
            String deviceId = manager.getDeviceId ();
            prefs.setDeviceId ("" + deviceId);
        }
    }

    // Call request for authentication to the server
    public void performLogin()
    {
        // Depends on the click handler having just set rawSignature, uuid, mobileNumber, password
        // and deviceToken. The token is 2 random UUID characters, then the hash, then 1 more, so a
        // 32-character hash gives a 35-character token.
        String dataRaw = prefs.computeHash(rawSignature);
        authToken = randomString(2, uuid) + dataRaw+ randomString (1,uuid);
        HashMap <String,String> map = new HashMap<> ();
        map.put (ApiConstants.MOBILE,mobileNumber);
        map.put (ApiConstants.PASSWORD,password);
        map.put (ApiConstants.TOKEN,authToken);
        // deviceToken is read from prefs at click time, so it holds whatever sendDeviceId saved
        // before that press.
        map.put (ApiConstants.DEVICE_ID,deviceToken);
        // Sent with the constant value "temp" on every login.
        map.put (ApiConstants.TEMP_KEY,"temp");
        apiClient.sendRequest (ApiConstants.LOGIN_URL,map,randomStringGen.generate (context),prefs.getAppKey(),new ResponseListener ()
        {
            @Override
            public void onSuccess(String result)
            {
                if (result != null)
                {
                    try
                    {
                        loadingDialog.hideLoading ();
                        if (!result.equalsIgnoreCase (""))
                        {
                            Gson gson = new GsonBuilder ().create ();
                            UserResponse response = gson.fromJson (result,UserResponse.class);
                            // A null response or null flag throws inside the try and is swallowed,
                            // which leaves the user on this screen with no message.
                            if (response.getSuccess().equalsIgnoreCase ("true"))
                            {
                                // The user id comes back encrypted and is decrypted with the same
                                // app key passed to sendRequest; if decryption throws, none of the
                                // preferences below are written.
                                String decData = AesCipher.decrypt (response.getUserId (),prefs.getAppKey());
                                prefs.setUId (decData);
                                prefs.setUName (response.getName ());
                                prefs.setPhone (mobileNumber);
                                prefs.setRefCode (response.getRefCode ());
                                // Written after the profile fields, so the login flag is set only
                                // when every earlier step succeeded.
                                prefs.setLogin (true);
                                Toast.makeText (getApplicationContext (),"Successfully Log in...",Toast.LENGTH_SHORT).show ();
                                Intent intent = new Intent (context,HomeActivity.class);
                                startActivity (intent);
                                // finish removes this screen, so Back from HomeActivity does not
                                // return to the login form.
                                finish ();
                            }
                            else
                            {
                                // Shows the server's message; the "" prefix makes a null message
                                // display as "null".
                                Toast.makeText (context,""+response.getMessage (),Toast.LENGTH_LONG).show ();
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
                Toast.makeText (getApplicationContext (),"Something Wrong...",Toast.LENGTH_SHORT).show ();

            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate (savedInstanceState);
        setContentView (R.layout.activity_login);
        // getSupportActionBar must return non-null here; the bar is hidden for this screen.
        getSupportActionBar().hide();
        context = this;
        model = new VocabularyModel ();
        configReader = new ConfigReader (context);
        dataManager = new DataManager (context);
        prefs = new AppPreferences (context);
        loadingDialog = new LoadingHelper (context);
        networkChecker = new NetworkChecker (context);
        randomStringGen = new RandomStringGen ();
        firstKeyPart = model.getKeyPrefix ();
        secondKeyPart = configReader.getVocabularyValue ();
        thirdKeyPart = dataManager.getPrefix (context);
        apiClient = new RequestSender (context);
        fourthKeyPart = dataManager.getRandomSuffix ();
        lastKeyPart = model.getKeySuffix (context);
        mobileInput = findViewById (R.id.input_user);
        passwordInput = findViewById (R.id.input_password);
        loginButton = findViewById (R.id.btn_login);
        signUpLink = findViewById (R.id.link_signup);
        // Only these halves and lastKeyPart are kept; the mobile number is inserted between them
        // later, so the signing string is keyLeft, number, keyRight, lastKeyPart.
        keyLeft = firstKeyPart + secondKeyPart;
        keyRight = thirdKeyPart + fourthKeyPart;
        // Called before the listeners are set; on M and above, if the user has not answered the
        // prompt yet, no device id may be saved when login is first pressed.
        requestPhonePermission ();
        // Loads the font from the app's assets; the file must exist or createFromAsset throws
        // during startup.
        Typeface typeface = Typeface.createFromAsset (context.getAssets (),"comic.ttf");
        mobileInput.setTypeface (typeface);
        passwordInput.setTypeface (typeface);
        signUpLink.setTypeface (typeface);
        signUpLink.setOnClickListener (new View.OnClickListener () {
            @Override
            public void onClick(View v)
            {
                // Opens registration without finishing this screen, so Back returns here.
                Intent intent = new Intent (getApplicationContext (),RegisterActivity.class);
                startActivity (intent);
            }
        });
        loginButton.setOnClickListener(new View.OnClickListener () {
            @Override
            public void onClick(View v) {
                mobileNumber = mobileInput.getText().toString();
                password = passwordInput.getText ().toString ();
                // A new UUID on each press, so the random characters around the hash in authToken
                // differ between attempts.
                uuid = UUID.randomUUID ().toString ();
                deviceToken = prefs.getDeviceId ();
                rawSignature = keyLeft + mobileNumber + keyRight + lastKeyPart;
                // Validation runs before the network check, so field errors still show when
                // offline.
                if (validateInput ().equalsIgnoreCase ("true")) {
                    if (networkChecker.isNetworkAvailable()) {
                        loadingDialog.showLoading ();
                        performLogin ();
                    }
                    else
                    {
                        Toast.makeText (getApplicationContext (),"Network is not Available",Toast.LENGTH_SHORT).show ();
                    }
                }
            }
        });
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
    {
        super.onRequestPermissionsResult (requestCode, permissions, grantResults);
        switch (requestCode)
        {
            case 1001:
                // Reads the current permission state rather than grantResults, so the branch
                // follows what the system reports now.
                int perCheck = ContextCompat.checkSelfPermission (context,Manifest.permission.READ_PHONE_STATE);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // On M and above a denial asks for the permission again, unless the user chose
                    // not to be asked.
                    if (perCheck != PackageManager.PERMISSION_GRANTED) {
                        if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_PHONE_STATE)) {
                            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_PHONE_STATE}, 1001);
                        }
                    }
                    else
                    {
                        sendDeviceId();
                    }
                }
                else
                {
                    // requestPhonePermission only issues the request on M and above; this branch
                    // reads the device id directly for any other case.
                    sendDeviceId ();
                }
                break;
        }
    }
}
