package cymenix.rybuilder.inword.response;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Gson model for the contact list reply, read from "Success" and "Data".
 */
public class ContactListResponse {

    @SerializedName("Success")
    private String success;

    @SerializedName("Data")
    private List<ContactListResponse.Contact> data;

    /**
     * Starts empty so getData is non-null when "Data" is absent from the reply.
     */
    public ContactListResponse(){
        data = new ArrayList<ContactListResponse.Contact>();
    }

    public String getSuccess() {
        return success;
    }

    public List<ContactListResponse.Contact> getData() {
        return data;
    }

    public class Contact{

        @SerializedName("name")
        private String name;

        @SerializedName("contact")
        private String contact;

        public String getName() {
            return name;
        }

        public String getContact() {
            return contact;
        }
    }
}
