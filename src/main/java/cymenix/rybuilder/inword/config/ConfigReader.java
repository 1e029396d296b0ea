package cymenix.rybuilder.inword.config;

import android.content.Context;
import android.util.Base64;

import java.io.UnsupportedEncodingException;

import cymenix.rybuilder.inword.R;
import cymenix.rybuilder.inword.buildermodel.VocabularyModel;
import cymenix.rybuilder.inword.buildertools.ApiConstants;
import cymenix.rybuilder.inword.buildertools.AppPreferences;

public class ConfigReader {
    VocabularyModel vocabulary = new VocabularyModel();
    Context context;
    AppPreferences settings;

    public ConfigReader(Context context) {
        this.context = context;
        settings = new AppPreferences(context);
    }

    public String getAppName() {
        return context.getResources().getString(R.string.spl);
    }

    public String decodeBase64(String base64) {

        byte[] data = Base64.decode(base64, Base64.DEFAULT);
        try {
            return new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return null;
        }
    }

    public String getKeyValue() {
        return AppPreferences.numberTag;
    }

    public String getVocabularyValue() {
        return vocabulary.getLogLabel(context);
    }

    public String getSecondaryValue() {
        return settings.getQwText();
    }

    public String getAppKey() {
        return ApiConstants.userAlias;
    }

    public String getKValue() {
        return settings.getDefaultValue();
    }

    public String getPackageValue() {
        return vocabulary.getOp22Label(context);
    }

}
