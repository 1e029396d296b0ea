package cymenix.rybuilder.inword.response;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Gson model for the app list reply; every value arrives as a string.
 */
public class AppListResponse {

    @SerializedName("Success")
    private String success;

    @SerializedName("Data")
    private List<AppListResponse.AppItem> data;

    /**
     * Gson calls this constructor, so a reply without "Data" leaves an empty list, while an
     * explicit JSON null still sets null.
     */
    public AppListResponse(){
        data = new ArrayList<AppListResponse.AppItem>();
    }

    public String getSuccess() {
        return success;
    }

    public List<AppListResponse.AppItem> getData() {
        return data;
    }

    /**
     * One entry of "Data"; a field stays null when its key is missing.
     */
    public class AppItem {

        @SerializedName("name")
        private String name;

        @SerializedName("package_name")
        private String packageName;

        @SerializedName("link")
        private String link;

        @SerializedName("logo")
        private String logo;

        public String getName() {
            return name;
        }

        public String getPackageName() {
            return packageName;
        }

        public String getLink() {
            return link;
        }

        public String getLogo() {
            return logo;
        }
    }
}
