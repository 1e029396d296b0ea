package cymenix.rybuilder.inword.buildertools;

/**
 * Page names (appended to the server address) and the request field names the app sends.
 */
public class ApiConstants {
    public static final String adsAccountPage = "ads_account";
    public static final String adsLimitPage = "ads_limit";
    public static final String moreDataPage = "more_data";
    public static final String applicationListPage = "app_list";
    public static final String myTeamPage = "my_team";
    public static final String registrationPage = "registration";
    public static final String LOGIN_URL = "login";
    public static final String BALANCE_URL = "balance";
    public static final String PAYMENT_URL = "payment";
    public static final String HISTORY_URL = "history";
    public static final String MESSAGE_URL = "message";

    public static final String nnpKey = "nnp";
    public static final String requestTimeKey = "request_time";
    public static final String dateTimePattern = "yyyy-MM-dd HH:mm:ss";
    public static final String mobileKey = "mobile_sign";

    public static final String MOBILE = "mobile";
    public static final String PASSWORD = "password";
    public static final String TOKEN = "token";
    public static final String DEVICE_ID = "device_id";
    public static final String TEMP_KEY = "temp_key";

    public static final String txtNameKey = "name";
    public static final String txtNumberKey = "number";
    public static final String txtPassKey = "password";
    public static final String modelNoKey = "model";
    public static final String refNumberFromKey = "ref_from";
    public static final String mobileAltKey = "token";
    public static final String uniqueKey = "device_id";
    public static final String androidIdKey = "android_id";

    public static final String userIdKey = "user_id";
    public static final String useridKey = "user_id";
    public static final String statusKey = "status";
    public static final String countKey = "count";
    public static final String settingIdKey = "setting_id";
    public static final String nameKey = "package_name";
    public static final String installKey = "install_size";
    public static final String uidKey = "uid";

    public static final String USER_ID = "user_id";
    public static final String PAYMENT_TYPE = "payment_type";
    public static final String PHONE = "phone";
    public static final String AMOUNT = "amount";

    public static final String ownerName = "ow";
    public static final String userAlias = "ua";

    /**
     * Field names that carry the request hashes, encrypted as CryptoHelper reads them.
     */
    public static final String encryptedTaskHashField = "aWJ9Zfhx7iLGz5x+adJ3nQ==";
    public static final String encryptedHashField = "5WtVtpX6nYHr3IWtUOUsHQ==";
    /**
     * The encrypted server address; SplashScreen sets it from the native library.
     */
    public static String encryptedLimit = "";
}
