package cymenix.rybuilder.inword.response;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model of the reply to a recorded view task: a status, the new view count and a message,
 * each null when its key is missing.
 */
public class ViewTaskResponse {

    @SerializedName("Success")
    private String success;

    @SerializedName("Value")
    private String value;

    @SerializedName("Msg")
    private String msg;

    public String getSuccess() {
        return success;
    }

    public String getValue() {
        return value;
    }

    public String getMsg() {
        return msg;
    }
}
