package cymenix.rybuilder.inword.response;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class NotificationResponse {

    @SerializedName("Success")
    private String success;

    /**
     * Unlike the other list replies, the list sits under "notification", which is also the key
     * each item uses for its text.
     */
    @SerializedName("notification")
    private List<NotificationResponse.NotificationItem> notifications;

    /**
     * Starts empty so getNotifications is non-null when the key is absent.
     */
    public NotificationResponse(){
        notifications = new ArrayList<NotificationResponse.NotificationItem>();
    }

    public String getSuccess() {
        return success;
    }

    public List<NotificationResponse.NotificationItem> getNotifications() {
        return notifications;
    }

    public class NotificationItem{

        @SerializedName("notification")
        private String notification;

        @SerializedName("datetime")
        private String datetime;

        public String getNotification() {
            return notification;
        }

        public String getDatetime() {
            return datetime;
        }
    }
}
