package cymenix.rybuilder.inword.config;

import android.content.Context;

import cymenix.rybuilder.inword.buildermodel.VocabularyModel;
import cymenix.rybuilder.inword.buildertools.AppPreferences;

public class DataManager {

    Context context;
    ConfigReader configReader;
    AppPreferences settings;
    ConstantsProvider constants;
    VocabularyModel vocabulary = new VocabularyModel();

    public DataManager(Context cntx) {
        context = cntx;
        settings = new AppPreferences(cntx);
        configReader = new ConfigReader(cntx);
        constants = new ConstantsProvider(cntx);
    }

    private String loadSetting() {
        return settings.getEncryptedServerUrl();
    }

    public String getSetting() {
        return loadSetting();
    }

    public String getPrefix(Context context) {
        ConstantsProvider cp = new ConstantsProvider(context);
        return cp.getPrefixConstant();
    }

    public String getEncodedKey() {
        return configReader.getKeyValue();
    }

    public String getRandomSuffix() {
        return constants.getBuilderConstant();
    }

    public String getConfigValue() {
        return configReader.getAppKey();
    }

    public String getConstantValue() {
        return constants.getFinalConstant();
    }

    public String getSettingName() {
        return vocabulary.getT2Label(context);
    }

}
