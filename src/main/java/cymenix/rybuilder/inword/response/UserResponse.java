package cymenix.rybuilder.inword.response;

import com.google.gson.annotations.SerializedName;

/**
 * Gson key matching is case-sensitive, so "UserId" and "Name" must keep their capitals while
 * "ref_code" stays lowercase.
 */
public class UserResponse {

    @SerializedName("Success")
    private String success;

    @SerializedName("UserId")
    private String userId;

    @SerializedName("Name")
    private String name;

    @SerializedName("ref_code")
    private String refCode;

    @SerializedName("Message")
    private String message;

    public String getSuccess() {
        return success;
    }

    public String getUserId() {
        return userId;
    }

    public String getName() {
        return name;
    }

    public String getRefCode() {
        return refCode;
    }

    public String getMessage() {
        return message;
    }
}
