package cymenix.rybuilder.inword.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.os.Build;
import android.text.format.DateFormat;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.android.volley.VolleyError;

import java.net.NetworkInterface;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import cymenix.rybuilder.inword.buildertools.ApiConstants;
import cymenix.rybuilder.inword.buildertools.AppPreferences;

public class RequestSender {

    private Context context;
    private RequestQueue requestQueue;
    private AppPreferences settings;

    public RequestSender(Context context) {
        this.context = context;
        settings = new AppPreferences(context);
    }

    private RequestQueue getRequestQueue() {
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(context);
        }
        return requestQueue;
    }

    private static String formatTime(long time, String pattern) {
        return DateFormat.format(pattern, time).toString();
    }

    private String buildPayload(String header, String body) {
        JSONObject json = new JSONObject();
        try {
            json.put(ApiConstants.nnpKey, header);
            json.put("ddp", "" + body);
        } catch (Exception e) {

        }
        return json.toString();
    }

    private String toJson(HashMap<String, String> map) {
        JSONObject jsonObject = new JSONObject();
        for (String key : map.keySet()) {
            String rname = map.get(key);
            try {
                jsonObject.put(key, rname);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return jsonObject.toString();
    }

    private boolean isVpnConnected() {
        try {

            List<NetworkInfo> networks = new ArrayList<>();
            ConnectivityManager connectivityManager =
                    (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                for (Network network : connectivityManager.getAllNetworks()) {
                    NetworkInfo networkInfo =
                            connectivityManager.getNetworkInfo(network);
                    if (networkInfo.isConnectedOrConnecting()) {
                        networks.add(networkInfo);
                    }
                }
            } else {
                for (NetworkInfo nw : connectivityManager.getAllNetworkInfo()) {
                    if (nw.isConnectedOrConnecting()) {
                        networks.add(nw);
                    }
                }
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                boolean vpnInUse = false;
                for (NetworkInfo network : networks) {
                    vpnInUse |= network.getType() == ConnectivityManager.TYPE_VPN;
                }
                return vpnInUse;
            }

            List<String> interfaceNames = new ArrayList<String>();
            try {
                List<NetworkInterface> interfaces =
                        Collections.list(NetworkInterface.getNetworkInterfaces());
                for (NetworkInterface networkInterface : interfaces) {
                    if (networkInterface.isUp()) interfaceNames.add(networkInterface.getName());
                }
            } catch (Exception ex) {
            }
            return interfaceNames.contains("tun0");

        } catch (Exception e) {
            return false;
        }
    }

    public void sendRequest(final String page, final HashMap<String, String> params, final String requestKey, final String appKey, final ResponseListener listener) {
        final String requestUrl = settings.getServerUrl() + page;
        params.put(ApiConstants.requestTimeKey, formatTime(System.currentTimeMillis(), ApiConstants.dateTimePattern));

        try {
            if (!settings.isYourNet()) {
                if (!isVpnConnected()) {

                    RequestQueue requestQueue = getRequestQueue();

                    StringRequest stringRequest = new StringRequest(Request.Method.POST, requestUrl, new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            if (listener != null) {
                                listener.onSuccess(response);
                            }
                        }
                    }, new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            listener.onError(error);
                        }
                    }
                    ) {
                        @Override
                        public Map<String, String> getHeaders() {
                            HashMap<String, String> headers = new HashMap<String, String>();
                            headers.put("User-Agent", "WORDS");
                            return headers;
                        }

                        @Override
                        protected Map<String, String> getParams() {
                            Map<String, String> formParams = new HashMap<>();
                            String header = AesCipher.encrypt(requestKey, appKey);
                            String body = AesCipher.encrypt(toJson(params), requestKey);
                            formParams.put("anro", "" + buildPayload(header, body));
                            return formParams;
                        }
                    };
                    requestQueue.add(stringRequest);

                } else {
                    settings.setYourNet(true);
                    settings.setLogin(false);
                }
            } else {
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

}
