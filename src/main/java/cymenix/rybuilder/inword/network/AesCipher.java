package cymenix.rybuilder.inword.network;

import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AesCipher {
    final static String cipherTransformation = "AES/CBC/PKCS5Padding";
    final static String aesEncryptionAlgorithm = "AES";
    public static String fragmentOne = "ary";
    public static String fragmentTwo = "vo";
    public static String fragmentThree = "buil";


    // run this method for encryption a message.
    // mystr serves both as the raw AES key and as the IV.
    public static String encrypt(final String plainText, final String mystr) {
        byte[] cipherText = null;
        try {
            final SecretKeySpec key = new SecretKeySpec(mystr.getBytes(), aesEncryptionAlgorithm);
            final Cipher cipher = Cipher.getInstance(cipherTransformation);
            cipher.init(Cipher.ENCRYPT_MODE, key, new IvParameterSpec(mystr.getBytes()));
            cipherText = cipher.doFinal(plainText.getBytes());
        } catch (Exception e) {

        }
        return Base64.encodeToString(cipherText, Base64.DEFAULT);
    }

    // run this method for decryption a message.
    public static String decrypt(final String encryptedText, final String mystr) {
        byte[] decryptedByte = null;
        try {
            final SecretKeySpec key = new SecretKeySpec(mystr.getBytes(), aesEncryptionAlgorithm);
            final Cipher cipher = Cipher.getInstance(cipherTransformation);
            cipher.init(Cipher.DECRYPT_MODE, key, new IvParameterSpec(mystr.getBytes()));
            decryptedByte = cipher.doFinal(Base64.decode(encryptedText.getBytes(), Base64.DEFAULT));
        } catch (Exception e) {
            System.out.println(e.toString());
        }
        return new String(decryptedByte);
    }
}
