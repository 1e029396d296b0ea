package cymenix.rybuilder.inword.taskacts;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.HashMap;

import cymenix.rybuilder.inword.R;
import cymenix.rybuilder.inword.adapter.ImageListAdapter;
import cymenix.rybuilder.inword.response.AppListResponse;
import cymenix.rybuilder.inword.buildermodel.VocabularyModel;
import cymenix.rybuilder.inword.buildertools.ApiConstants;
import cymenix.rybuilder.inword.buildertools.AppPreferences;
import cymenix.rybuilder.inword.buildertools.LoadingHelper;
import cymenix.rybuilder.inword.buildertools.NetworkChecker;
import cymenix.rybuilder.inword.network.RandomStringGen;
import cymenix.rybuilder.inword.network.RequestSender;
import cymenix.rybuilder.inword.network.ResponseListener;
import cymenix.rybuilder.inword.config.DataManager;

public class AppListActivity extends AppCompatActivity {

    private Context context;
    private NetworkChecker networkChecker;
    private AppPreferences preferences;
    private GridView gridView;
    private LoadingHelper loader;
    private RequestSender requestSender;
    private RandomStringGen randomStringGen;
    private DataManager dataManager;
    private LinearLayout topLayout, bottomLayout;
    ArrayList<VocabularyModel> apps = new ArrayList<>();
    private String selectedUrl;
    private String signPartOne, signPartTwo;

    public void fetchApps() {

        final String text = signPartOne + signPartTwo;
        final String sign = preferences.computeHash(text);

        HashMap<String, String> params = new HashMap<>();
        params.put(preferences.getHashField(), sign);

        requestSender.sendRequest(ApiConstants.applicationListPage, params, randomStringGen.generate(context), preferences.getAppKey(), new ResponseListener() {
            @Override
            public void onError(VolleyError error) {
                loader.hideLoading();
                Toast.makeText(getApplicationContext(), "Something Wrong..", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(String response) {

                if (response != null) {
                    try {
                        loader.hideLoading();
                        if (!response.equalsIgnoreCase("")) {
                            AppListResponse appListResponse = new GsonBuilder().create().fromJson(response, AppListResponse.class);
                            if (appListResponse != null) {

                                if (appListResponse.getSuccess().equalsIgnoreCase("true")) {
                                    for (int i = 0; i < appListResponse.getData().size(); i++) {
                                        VocabularyModel app = new VocabularyModel();
                                        app.setAppName(appListResponse.getData().get(i).getName());
                                        app.setPackName(appListResponse.getData().get(i).getPackageName());
                                        app.setAppLink(appListResponse.getData().get(i).getLink());
                                        app.setAppImage(appListResponse.getData().get(i).getLogo());
                                        apps.add(app);
                                    }
                                }
                                if (appListResponse.getSuccess().equalsIgnoreCase("true")) {
                                    showApps();
                                }
                            }
                        }
                    } catch (Exception e) {

                    }
                }
            }
        });
    }

    public void showApps() {
        ImageListAdapter appListAdapter = new ImageListAdapter(AppListActivity.this, R.layout.more_app_list, apps);
        gridView.setAdapter(appListAdapter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app_list);
        context = this;
        networkChecker = new NetworkChecker(context);
        preferences = new AppPreferences(context);
        loader = new LoadingHelper(context);
        requestSender = new RequestSender(context);
        randomStringGen = new RandomStringGen();
        dataManager = new DataManager(context);
        gridView = findViewById(R.id.gridView);
        bottomLayout = findViewById(R.id.bottomLayout);
        topLayout = findViewById(R.id.top_Layout);
        signPartOne = loader.checkConnection(context);
        signPartTwo = dataManager.getConfigValue();

        if (networkChecker.isNetworkAvailable()) {
            if (preferences.getDown().equalsIgnoreCase("0")) {
            if (!preferences.getBannerAdsCode().equalsIgnoreCase("")) {
                        AdView adView = new AdView(context);
                        adView.setAdSize(AdSize.BANNER);
                        adView.setAdUnitId(preferences.getBannerAdsCode());
                        AdRequest.Builder builder = new AdRequest.Builder();
                        adView.loadAd(builder.build());
                        bottomLayout.addView(adView);
                    }
                }
            if (preferences.getUp().equalsIgnoreCase("0")) {
                if (!preferences.getBannerAdsCode().equalsIgnoreCase("")) {
                        AdView adView = new AdView(context);
                        adView.setAdSize(AdSize.BANNER);
                        adView.setAdUnitId(preferences.getBannerAdsCode());
                        AdRequest.Builder builder = new AdRequest.Builder();
                        adView.loadAd(builder.build());
                        topLayout.addView(adView);
                    }
                }
        }

        if (networkChecker.isNetworkAvailable()) {
            if (apps.size() == 0) {
                loader.showLoading();
                fetchApps();
            } else {
                showApps();
            }
        } else {
            Toast.makeText(this, "Network is not Available", Toast.LENGTH_SHORT).show();
        }

        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                selectedUrl = apps.get(position).getAppLink();

                try {
                    Intent m = new Intent("android.intent.action.VIEW", Uri.parse(selectedUrl));
                    startActivity(m);
                } catch (ActivityNotFoundException e) {
                    Intent m = new Intent("android.intent.action.VIEW", Uri.parse(selectedUrl));
                    startActivity(m);
                }

            }
        });
    }

}
