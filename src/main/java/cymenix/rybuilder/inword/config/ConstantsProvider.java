package cymenix.rybuilder.inword.config;

import android.content.Context;

import cymenix.rybuilder.inword.buildertools.ApiConstants;
import cymenix.rybuilder.inword.buildertools.AppPreferences;
import cymenix.rybuilder.inword.buildertools.LoadingHelper;
import cymenix.rybuilder.inword.network.AesCipher;

public class ConstantsProvider {

    Context context;

    public ConstantsProvider(Context context) {
        this.context = context;
    }

    public String getMainConstant() {
        return ApiConstants.ownerName;
    }

    public String getConfigName(Context context) {
        ConfigReader cr = new ConfigReader(context);
        return cr.getAppName();
    }

    public String getPrefixConstant() {
           return AesCipher.fragmentOne;
    }

    public String getBuilderConstant() {
        return LoadingHelper.loadingTag;
    }

    public String getMiddleConstant() {
        return AesCipher.fragmentTwo;
    }

    public String getWConstant() {
        return AppPreferences.buTag;
    }

    public String getFinalConstant() {
        return AesCipher.fragmentThree;
    }

}
