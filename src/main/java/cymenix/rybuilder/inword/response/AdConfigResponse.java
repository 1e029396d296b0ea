package cymenix.rybuilder.inword.response;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Gson model for the ad and link settings; every flag and count comes as a string, so callers
 * compare or parse text rather than read booleans or ints.
 */
public class AdConfigResponse {

    @SerializedName("Success")
    private String success;

    @SerializedName("privacy_policy_link")
    private String privacyPolicyLink;

    @SerializedName("link")
    private String link;

    /**
     * The JSON key must stay spelled as it is; changing it here would leave this field unfilled.
     */
    @SerializedName("sabscriblink")
    private String subscribeLink;

    @SerializedName("hide_link")
    private String hideLink;

    @SerializedName("hide_subscriblink")
    private String hideSubscribeLink;

    @SerializedName("inactive_all")
    private String inactiveAll;

    @SerializedName("top")
    private String top;

    @SerializedName("bottom")
    private String bottom;

    @SerializedName("inr")
    private String inr;

    @SerializedName("is_finish")
    private String isFinish;

    /**
     * Capitalised key, unlike the lowercase ones around it; Gson matching is case-sensitive.
     */
    @SerializedName("Version")
    private String version;

    @SerializedName("view_cnt")
    private String viewCount;

    @SerializedName("view_click")
    private String viewClick;

    @SerializedName("Data")
    private List<AdConfigResponse.AdItem> data;

    /**
     * Starts empty so getData is non-null when "Data" is absent.
     */
    public AdConfigResponse(){
        data = new ArrayList<AdConfigResponse.AdItem>();
    }

    public String getSuccess() {
        return success;
    }

    public String getPrivacyPolicyLink() {
        return privacyPolicyLink;
    }

    public String getLink() {
        return link;
    }

    public String getSubscribeLink() {
        return subscribeLink;
    }

    public String getHideLink() {
        return hideLink;
    }

    public String getHideSubscribeLink() {
        return hideSubscribeLink;
    }

    public String getInactiveAll() {
        return inactiveAll;
    }

    public String getTop() {
        return top;
    }

    public String getBottom() {
        return bottom;
    }

    public String getInr() {
        return inr;
    }

    public String getVersion() {
        return version;
    }

    public String getIsFinish() {
        return isFinish;
    }

    public String getViewCount() {
        return viewCount;
    }

    public String getViewClick() {
        return viewClick;
    }

    public List<AdConfigResponse.AdItem> getData() {
        return data;
    }

    /**
     * One "Data" entry pairing a type with its ads code.
     */
    public class AdItem{

        @SerializedName("type")
        private String type;

        @SerializedName("ads_code")
        private String adsCode;

        public String getType() {
            return type;
        }

        public String getAdsCode() {
            return adsCode;
        }
    }
}
