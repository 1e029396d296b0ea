package cymenix.rybuilder.inword.taskacts;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.UUID;

import cymenix.rybuilder.inword.R;
import cymenix.rybuilder.inword.response.SimpleMessageResponse;
import cymenix.rybuilder.inword.buildertools.ApiConstants;
import cymenix.rybuilder.inword.buildertools.AppPreferences;
import cymenix.rybuilder.inword.buildertools.LoadingHelper;
import cymenix.rybuilder.inword.buildertools.NetworkChecker;
import cymenix.rybuilder.inword.network.RandomStringGen;
import cymenix.rybuilder.inword.network.RequestSender;
import cymenix.rybuilder.inword.network.ResponseListener;
import cymenix.rybuilder.inword.config.ConfigReader;
import cymenix.rybuilder.inword.config.ConstantsProvider;

public class RegisterActivity extends AppCompatActivity {
    private EditText referralInput;
    private EditText nameInput, passwordInput, confirmPasswordInput, numberInput;
    private Button signupButton;
    private TextView privacyText;
    private CheckBox privacyCheck;
    private Context context;
    private ConfigReader configReader;
    private AppPreferences prefs;
    private ConstantsProvider constantsProvider;
    private LoadingHelper loadingIndicator;
    private RequestSender apiClient;
    private NetworkChecker networkChecker;
    private String requestNonce, deviceModel, deviceToken;
    private String nameValue, numberValue, passwordValue, confirmValue, referralValue;
    private String deviceKeyPartOne, deviceKeyPartTwo, deviceKey, sessionPartOne, sessionPartTwo,
            sessionKey, registrationKey, saltedKey;
    private RandomStringGen randomStringGen;

    public String randomString(int length, String nonce) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < length; i++) {

            int index = (new SecureRandom().nextInt(nonce.length()));
            sb.append(nonce.substring(index, index + 1));
        }
        return sb.toString();
    }

    public String validateForm() {
        boolean valid = true;
        EditText errorField;
        String errorMessage;
        if (nameValue.isEmpty() || nameValue.length() < 3) {
            errorField = nameInput;
            errorMessage = "username must have 3 character!";
            errorField.setError(errorMessage);
            valid = false;
        } else {
            if (numberValue.isEmpty() || numberValue.length() < 10 || numberValue.length() > 10) {
                errorField = numberInput;
                errorMessage = "Mobile phone must have 10 digit!!";
                errorField.setError(errorMessage);
                valid = false;
            } else {
                if (passwordValue.isEmpty() || passwordValue.length() < 6) {
                    errorField = passwordInput;
                    errorMessage = "password must have 6 character long!";
                    errorField.setError(errorMessage);
                    valid = false;
                } else {
                    if (confirmValue.isEmpty() || !confirmValue.equals(passwordValue)) {
                        errorField = confirmPasswordInput;
                        errorMessage = "retype your password correctly!";
                        errorField.setError(errorMessage);
                        valid = false;
                    } else {
                        if (referralValue.isEmpty()) {
                            errorField = referralInput;
                            errorMessage = "Plz Enter Referral Code..";
                            errorField.setError(errorMessage);
                            valid = false;
                        } else {
                            if (!privacyCheck.isChecked()) {
                                Toast.makeText(getApplicationContext(), "you must agree privacy policy..", Toast.LENGTH_LONG).show();
                                valid = false;
                            }
                        }
                    }
                }

            }
        }
        if (valid) {
            return "true";
        } else {
            return "false";
        }
    }

    public void submitRegistration() {
        String requestHash = prefs.computeHash(registrationKey);
        // The hash is padded with random characters taken from the nonce
        saltedKey = randomString(1, requestNonce) + requestHash + randomString(2, requestNonce);
        HashMap<String, String> requestData = new HashMap<>();
        requestData.put(ApiConstants.txtNameKey, nameValue);
        requestData.put(ApiConstants.txtNumberKey, numberValue);
        requestData.put(ApiConstants.txtPassKey, passwordValue);
        requestData.put(ApiConstants.modelNoKey, deviceModel);
        requestData.put(ApiConstants.refNumberFromKey, referralValue);
        requestData.put(ApiConstants.mobileAltKey, saltedKey);
        requestData.put(ApiConstants.uniqueKey, deviceToken);
        requestData.put(ApiConstants.androidIdKey, "temp");
        apiClient.sendRequest(ApiConstants.registrationPage, requestData, randomStringGen.generate(context), prefs.getAppKey(), new ResponseListener() {
            @Override
            public void onSuccess(String responseBody) {
                if (responseBody != null) {
                    try {
                        loadingIndicator.hideLoading();
                        if (!responseBody.equalsIgnoreCase("")) {
                            Gson responseParser = new GsonBuilder().create();
                            SimpleMessageResponse registerResponse = responseParser.fromJson(responseBody, SimpleMessageResponse.class);
                            String responseStatus = registerResponse.getSuccess();
                            if (responseStatus.equalsIgnoreCase("true")) {
                                Toast.makeText(RegisterActivity.this, "" + registerResponse.getMessage(), Toast.LENGTH_LONG).show();
                                finish();
                            } else {
                                Toast.makeText(RegisterActivity.this, "" + registerResponse.getMessage(), Toast.LENGTH_LONG).show();
                            }
                        }
                    } catch (Exception ignored) {
                    }
                }
            }

            @Override
            public void onError(VolleyError error) {
                loadingIndicator.hideLoading();
                Toast.makeText(getApplicationContext(), "Something Wrong..", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        getSupportActionBar().hide();
        context = RegisterActivity.this;
        configReader = new ConfigReader(context);
        prefs = new AppPreferences(context);
        constantsProvider = new ConstantsProvider(context);
        loadingIndicator = new LoadingHelper(context);
        apiClient = new RequestSender(context);
        networkChecker = new NetworkChecker(context);
        randomStringGen = new RandomStringGen();
        deviceKeyPartOne = constantsProvider.getMiddleConstant();
        deviceKeyPartTwo = prefs.getConfigValue();
        sessionPartOne = constantsProvider.getWConstant();
        sessionPartTwo = configReader.getSecondaryValue();
        nameInput = findViewById(R.id.input_name);
        numberInput = findViewById(R.id.input_number);
        passwordInput = findViewById(R.id.input_password);
        confirmPasswordInput = findViewById(R.id.input_conpassword);
        referralInput = findViewById(R.id.input_refcode);
        deviceKey = deviceKeyPartOne + deviceKeyPartTwo;
        sessionKey = sessionPartOne + sessionPartTwo;
        signupButton = findViewById(R.id.btn_signup);
        privacyCheck = findViewById(R.id.check_privacy);
        privacyText = findViewById(R.id.txt_privacy);
        Typeface custom_font = Typeface.createFromAsset(RegisterActivity.this.getAssets(), "comic.ttf");
        nameInput.setTypeface(custom_font);
        numberInput.setTypeface(custom_font);
        passwordInput.setTypeface(custom_font);
        confirmPasswordInput.setTypeface(custom_font);
        referralInput.setTypeface(custom_font);

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            privacyText.setText(Html.fromHtml("I agree to the <i><u><b>Terms and Conditions</b></u></i> and the <i><u><b>Privacy Policy</b></u></i>", Html.FROM_HTML_MODE_LEGACY));
        } else {
            privacyText.setText(Html.fromHtml("I agree to the <i><u><b>Terms and Conditions</b></u></i> and the <i><u><b>Privacy Policy</b></u></i>"));
        }
        privacyText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(prefs.getPrivacyLink()));
                    startActivity(intent);
                } catch (ActivityNotFoundException anfe) {
                    Toast.makeText(getApplicationContext(), "No App Found...", Toast.LENGTH_SHORT).show();
                }
            }
        });

        signupButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                nameValue = nameInput.getText().toString();
                numberValue = numberInput.getText().toString();
                passwordValue = passwordInput.getText().toString();
                confirmValue = confirmPasswordInput.getText().toString();
                referralValue = referralInput.getText().toString();
                deviceModel = Build.MODEL;
                requestNonce = UUID.randomUUID().toString();
                deviceToken = prefs.getDeviceId();
                registrationKey = deviceKey + numberValue + sessionKey;
                if (validateForm().equalsIgnoreCase("true")) {
                    if (networkChecker.isNetworkAvailable()) {
                        loadingIndicator.showLoading();
                        submitRegistration();
                    } else {
                        Toast.makeText(RegisterActivity.this, "No Network Found...", Toast.LENGTH_LONG).show();
                    }
                }
            }
        });
    }
}
