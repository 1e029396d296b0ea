package cymenix.rybuilder.inword.network;

import android.content.Context;

import java.security.SecureRandom;
import java.util.Random;

import cymenix.rybuilder.inword.R;

public final class RandomStringGen {

    private final String charsetName = "UTF-8";
    private final String digestAlgorithm = "SHA-256";
    private final byte[] iv = {0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
    private final String cryptMode = "NonCrypted";
    private final String cipherTransform = "AES/CBC/PKCS7Padding";
    public static String prefix = "vok";
    public static String suffix = "ca";
    public boolean enabled = false;

    public String generate(Context ctx) {
        try {
            char[] ch = ctx.getResources().getString(R.string.big).toCharArray();
            StringBuilder s = new StringBuilder();
            Random rand = new SecureRandom();
            int size = ctx.getResources().getInteger(R.integer.mysix);
            for (int i = 0; i < size; i++) {
                s.append(ch[rand.nextInt(ch.length)]);
            }
            return s.toString();
        } catch (Exception e) {
            return "";
        }
    }

}
