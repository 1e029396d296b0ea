package cymenix.rybuilder.inword.network;

import com.android.volley.VolleyError;

public interface ResponseListener {
    void onSuccess(String response);
    void onError(VolleyError error);
}
