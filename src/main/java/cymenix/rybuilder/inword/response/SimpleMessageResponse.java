package cymenix.rybuilder.inword.response;

import com.google.gson.annotations.SerializedName;

/**
 * Same shape as StatusResponse, but the text is read from "Message" instead of "Msg".
 */
public class SimpleMessageResponse {

    @SerializedName("Success")
    private String success;

    @SerializedName("Message")
    private String message;

    public String getSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }
}
