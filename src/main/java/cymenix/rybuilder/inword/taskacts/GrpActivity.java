package cymenix.rybuilder.inword.taskacts;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.HashMap;

import cymenix.rybuilder.inword.R;
import cymenix.rybuilder.inword.adapter.GroupListAdapter;
import cymenix.rybuilder.inword.response.ContactListResponse;
import cymenix.rybuilder.inword.buildermodel.VocabularyModel;
import cymenix.rybuilder.inword.buildertools.ApiConstants;
import cymenix.rybuilder.inword.buildertools.AppPreferences;
import cymenix.rybuilder.inword.buildertools.LoadingHelper;
import cymenix.rybuilder.inword.buildertools.NetworkChecker;
import cymenix.rybuilder.inword.network.RandomStringGen;
import cymenix.rybuilder.inword.network.RequestSender;
import cymenix.rybuilder.inword.network.ResponseListener;
import cymenix.rybuilder.inword.config.DataManager;

public class GrpActivity extends AppCompatActivity {

    private Context context;
    private NetworkChecker networkChecker;
    private AppPreferences preferences;
    private RequestSender requestSender;
    private RecyclerView groupList;
    private LoadingHelper loader;
    private TextView emptyText;
    private String signPartOne, userId, signPartTwo;
    private RandomStringGen randomStringGen;
    private DataManager dataManager;
    private LinearLayout topLayout, bottomLayout;
    ArrayList<VocabularyModel> groups = new ArrayList<>();

    public void fetchGroups() {

        final String text = signPartOne + signPartTwo;
        final String sign = preferences.computeHash(text);

        HashMap<String, String> params = new HashMap<>();
        params.put(ApiConstants.uidKey, userId);
        params.put(preferences.getHashField(), sign);

        requestSender.sendRequest(ApiConstants.myTeamPage, params, randomStringGen.generate(context), preferences.getAppKey(), new ResponseListener() {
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
                            ContactListResponse contactListResponse = new GsonBuilder().create().fromJson(response, ContactListResponse.class);
                            if (contactListResponse != null) {
                                if (contactListResponse.getSuccess().equalsIgnoreCase("true")) {
                                    for (int i = 0; i < contactListResponse.getData().size(); i++) {
                                        VocabularyModel member = new VocabularyModel();
                                        member.setGrpName(contactListResponse.getData().get(i).getName());
                                        member.setGrpCon(contactListResponse.getData().get(i).getContact());
                                        groups.add(member);
                                    }
                                }
                                if (groups.size() > 0) {
                                    if (contactListResponse.getSuccess().equalsIgnoreCase("true")) {
                                        showGroups();
                                    }
                                } else {
                                    emptyText.setText(context.getString(R.string.grp));
                                }
                            }
                        }
                    } catch (Exception e) {

                    }
                }
            }
        });
    }

    public void showGroups() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(GrpActivity.this);
        groupList.setLayoutManager(layoutManager);
        GroupListAdapter grpAdapter = new GroupListAdapter(GrpActivity.this, groups);
        groupList.setAdapter(grpAdapter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_grp);
        context = this;
        networkChecker = new NetworkChecker(context);
        preferences = new AppPreferences(context);
        loader = new LoadingHelper(context);
        requestSender = new RequestSender(context);
        randomStringGen = new RandomStringGen();
        dataManager = new DataManager(context);
        groupList = findViewById(R.id.group_recyc);
        bottomLayout = findViewById(R.id.bottomGrp);
        topLayout = findViewById(R.id.top_Grp);
        emptyText = findViewById(R.id.noGrp);
        signPartOne = loader.checkConnection(context);
        userId = preferences.getUId();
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
            if (groups.size() == 0) {
                loader.showLoading();
                fetchGroups();
            } else {
                showGroups();
            }
        } else {
            Toast.makeText(this, "Network is not Available", Toast.LENGTH_SHORT).show();
        }

    }

}
