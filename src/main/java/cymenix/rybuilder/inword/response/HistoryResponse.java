package cymenix.rybuilder.inword.response;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Gson model for the history reply; amount and date stay as strings, so any arithmetic or ordering
 * needs parsing first.
 */
public class HistoryResponse {

    @SerializedName("Success")
    private String success;

    @SerializedName("Data")
    private List<HistoryResponse.HistoryItem> data;

    /**
     * Starts empty so getData is non-null when "Data" is absent.
     */
    public HistoryResponse(){
        data = new ArrayList<HistoryResponse.HistoryItem>();
    }

    public String getSuccess() {
        return success;
    }

    public List<HistoryResponse.HistoryItem> getData() {
        return data;
    }

    /**
     * One "Data" entry; any key missing from the JSON leaves its field null.
     */
    public class HistoryItem{

        @SerializedName("name")
        private String name;

        @SerializedName("method")
        private String method;

        @SerializedName("contact")
        private String contact;

        @SerializedName("amount")
        private String amount;

        @SerializedName("date")
        private String date;

        @SerializedName("status")
        private String status;

        public String getName() {
            return name;
        }

        public String getMethod() {
            return method;
        }

        public String getContact() {
            return contact;
        }

        public String getAmount() {
            return amount;
        }

        public String getDate() {
            return date;
        }

        public String getStatus() {
            return status;
        }
    }
}
