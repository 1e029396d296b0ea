package cymenix.rybuilder.inword.response;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model of view, click and install counters; each group has limit, success and second values,
 * all strings and null when a key is missing.
 */
public class AdLimitResponse {

    @SerializedName("Success")
    private String success;

    @SerializedName("view_limit")
    private String viewLimit;

    @SerializedName("view_success")
    private String viewSuccess;

    @SerializedName("view_second")
    private String viewSecond;

    @SerializedName("click_limit")
    private String clickLimit;

    @SerializedName("click_success")
    private String clickSuccess;

    @SerializedName("click_second")
    private String clickSecond;

    @SerializedName("install_limit")
    private String installLimit;

    @SerializedName("install_success")
    private String installSuccess;

    /**
     * Only the install group carries a fail count.
     */
    @SerializedName("install_fail")
    private String installFail;

    @SerializedName("install_second")
    private String installSecond;

    public String getSuccess() {
        return success;
    }

    public String getViewLimit() {
        return viewLimit;
    }

    public String getViewSuccess() {
        return viewSuccess;
    }

    public String getViewSecond() {
        return viewSecond;
    }

    public String getClickLimit() {
        return clickLimit;
    }

    public String getClickSuccess() {
        return clickSuccess;
    }

    public String getClickSecond() {
        return clickSecond;
    }

    public String getInstallLimit() {
        return installLimit;
    }

    public String getInstallSuccess() {
        return installSuccess;
    }

    public String getInstallFail() {
        return installFail;
    }

    public String getInstallSecond() {
        return installSecond;
    }
}
