package cymenix.rybuilder.inword.response;

import com.google.gson.annotations.SerializedName;

public class BalanceResponse {

    @SerializedName("Success")
    private String success;

    /**
     * Kept as a string; numeric use needs parsing, and a missing key leaves null.
     */
    @SerializedName("current_balance")
    private String currentBalance;

    public String getSuccess() {
        return success;
    }

    public String getCurrentBalance() {
        return currentBalance;
    }
}
