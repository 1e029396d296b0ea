package cymenix.rybuilder.inword.network;

import com.a.a.t;

public interface ResponseListener {
    void onSuccess(String response);
    void onError(t error);
}
