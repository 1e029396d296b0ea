package cymenix.rybuilder.inword.response;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model holding a status, a short message and a separate dialog text, each null when its key
 * is missing.
 */
public class DialogResponse {

    @SerializedName("Success")
    private String success;

    @SerializedName("Msg")
    private String msg;

    @SerializedName("dialog_msg")
    private String dialogMsg;

    public String getSuccess() {
        return success;
    }

    public String getMsg() {
        return msg;
    }

    public String getDialogMsg() {
        return dialogMsg;
    }
}
