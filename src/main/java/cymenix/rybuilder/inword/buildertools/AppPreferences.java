package cymenix.rybuilder.inword.buildertools;

import android.content.Context;
import android.content.SharedPreferences;

import java.security.MessageDigest;

/**
 * The app's stored settings and user session, kept in one SharedPreferences file. Text values
 * default to "" and counts to "0".
 */
public class AppPreferences {
    public static String numberTag = "nu";
    public static String buTag = "mb";
    private SharedPreferences preferences;

    public AppPreferences(Context context) {
        preferences = context.getSharedPreferences("inword_prefs", Context.MODE_PRIVATE);
    }

    public String getQwText() {
        return "qw";
    }

    public String getDefaultValue() {
        return "dv";
    }

    public String getConfigValue() {
        return "cf";
    }

    /**
     * SHA-256 of the text, as lowercase hex.
     */
    public String computeHash(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(text.getBytes("UTF-8"))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            return "";
        }
    }

    public boolean isLoggedIn() {
        return preferences.getBoolean("login", false);
    }

    public void setLogin(boolean value) {
        preferences.edit().putBoolean("login", value).apply();
    }

    public boolean isYourNet() {
        return preferences.getBoolean("yourNet", false);
    }

    public void setYourNet(boolean value) {
        preferences.edit().putBoolean("yourNet", value).apply();
    }

    public String getServerUrl() {
        return preferences.getString("allLimit", "");
    }

    public void setServerUrl(String value) {
        preferences.edit().putString("allLimit", value).apply();
    }

    public String getTaskHashField() {
        return preferences.getString("allNew", "");
    }

    public void setTaskHashField(String value) {
        preferences.edit().putString("allNew", value).apply();
    }

    public String getHashField() {
        return preferences.getString("params", "");
    }

    public void setHashField(String value) {
        preferences.edit().putString("params", value).apply();
    }

    public String getAppKey() {
        return preferences.getString("sabc", "");
    }

    public void setAppKey(String value) {
        preferences.edit().putString("sabc", value).apply();
    }

    public String getEncryptedServerUrl() {
        return preferences.getString("uuuu", "");
    }

    public void setEncryptedServerUrl(String value) {
        preferences.edit().putString("uuuu", value).apply();
    }

    public String getSecretKeyText() {
        return preferences.getString("txt", "");
    }

    public void setSecretKeyText(String value) {
        preferences.edit().putString("txt", value).apply();
    }

    public String getSecretIvText() {
        return preferences.getString("txt2", "");
    }

    public void setSecretIvText(String value) {
        preferences.edit().putString("txt2", value).apply();
    }

    public String getPrivacyLink() {
        return preferences.getString("privacyLink", "");
    }

    public void setPrivacyLink(String value) {
        preferences.edit().putString("privacyLink", value).apply();
    }

    public String getTeleLink() {
        return preferences.getString("teleLink", "");
    }

    public void setTeleLink(String value) {
        preferences.edit().putString("teleLink", value).apply();
    }

    public String getSubsLink() {
        return preferences.getString("subsLink", "");
    }

    public void setSubsLink(String value) {
        preferences.edit().putString("subsLink", value).apply();
    }

    public String getHideTele() {
        return preferences.getString("hideTele", "");
    }

    public void setHideTele(String value) {
        preferences.edit().putString("hideTele", value).apply();
    }

    public String getHideSubs() {
        return preferences.getString("hideSubs", "");
    }

    public void setHideSubs(String value) {
        preferences.edit().putString("hideSubs", value).apply();
    }

    public void setInactAll(String value) {
        preferences.edit().putString("inactAll", value).apply();
    }

    public String getUp() {
        return preferences.getString("up", "");
    }

    public void setUp(String value) {
        preferences.edit().putString("up", value).apply();
    }

    public String getDown() {
        return preferences.getString("down", "");
    }

    public void setDown(String value) {
        preferences.edit().putString("down", value).apply();
    }

    public String getNextInterShow() {
        return preferences.getString("nextInterShow", "");
    }

    public void setNextInterShow(String value) {
        preferences.edit().putString("nextInterShow", value).apply();
    }

    public void setVers(String value) {
        preferences.edit().putString("vers", value).apply();
    }

    public String getIsFinish() {
        return preferences.getString("isFinish", "");
    }

    public void setIsFinish(String value) {
        preferences.edit().putString("isFinish", value).apply();
    }

    public String getInsCount() {
        return preferences.getString("insCount", "");
    }

    public void setInsCount(String value) {
        preferences.edit().putString("insCount", value).apply();
    }

    public String getClkCount() {
        return preferences.getString("clkCount", "");
    }

    public void setClkCount(String value) {
        preferences.edit().putString("clkCount", value).apply();
    }

    public String getInterAdsCode() {
        return preferences.getString("interAdsCode", "");
    }

    public void setInterAdsCode(String value) {
        preferences.edit().putString("interAdsCode", value).apply();
    }

    public String getBannerAdsCode() {
        return preferences.getString("bannerAdsCode", "");
    }

    public void setBannerAdsCode(String value) {
        preferences.edit().putString("bannerAdsCode", value).apply();
    }

    public String getDeviceId() {
        return preferences.getString("imTool", "");
    }

    public void setDeviceId(String value) {
        preferences.edit().putString("imTool", value).apply();
    }

    public String getUId() {
        return preferences.getString("uId", "");
    }

    public void setUId(String value) {
        preferences.edit().putString("uId", value).apply();
    }

    public String getUName() {
        return preferences.getString("uName", "");
    }

    public void setUName(String value) {
        preferences.edit().putString("uName", value).apply();
    }

    public String getPhone() {
        return preferences.getString("phone", "");
    }

    public void setPhone(String value) {
        preferences.edit().putString("phone", value).apply();
    }

    public String getRefCode() {
        return preferences.getString("refCode", "");
    }

    public void setRefCode(String value) {
        preferences.edit().putString("refCode", value).apply();
    }

    public String getVLimit() {
        return preferences.getString("vLimit", "0");
    }

    public void setVLimit(String value) {
        preferences.edit().putString("vLimit", value).apply();
    }

    public String getVSec() {
        return preferences.getString("vSec", "0");
    }

    public void setVSec(String value) {
        preferences.edit().putString("vSec", value).apply();
    }

    public String getSuccV() {
        return preferences.getString("succV", "0");
    }

    public void setSuccV(String value) {
        preferences.edit().putString("succV", value).apply();
    }

    public String getClkLimit() {
        return preferences.getString("clkLimit", "0");
    }

    public void setClkLimit(String value) {
        preferences.edit().putString("clkLimit", value).apply();
    }

    public String getClkSec() {
        return preferences.getString("clkSec", "0");
    }

    public void setClkSec(String value) {
        preferences.edit().putString("clkSec", value).apply();
    }

    public String getSuccClk() {
        return preferences.getString("succClk", "0");
    }

    public void setSuccClk(String value) {
        preferences.edit().putString("succClk", value).apply();
    }

    public String getInsLimit() {
        return preferences.getString("insLimit", "0");
    }

    public void setInsLimit(String value) {
        preferences.edit().putString("insLimit", value).apply();
    }

    public void setInsSec(String value) {
        preferences.edit().putString("insSec", value).apply();
    }

    public String getSuccIns() {
        return preferences.getString("succIns", "0");
    }

    public void setSuccIns(String value) {
        preferences.edit().putString("succIns", value).apply();
    }

    public String getRejectIns() {
        return preferences.getString("rejectIns", "0");
    }

    public void setRejectIns(String value) {
        preferences.edit().putString("rejectIns", value).apply();
    }

    public String getCount() {
        return preferences.getString("count", "0");
    }

    public void setCount(String value) {
        preferences.edit().putString("count", value).apply();
    }
}
