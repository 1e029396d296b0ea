package cymenix.rybuilder.inword.response;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model holding only the "Success" flag and the "Msg" text, both as strings.
 */
public class StatusResponse {

    @SerializedName("Success")
    private String success;

    @SerializedName("Msg")
    private String msg;

    public String getSuccess() {
        return success;
    }

    public String getMsg() {
        return msg;
    }
}
