package cymenix.rybuilder.inword.config;

import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class CryptoHelper {

    // keySHA feeds both the IV digest and the key digest; keyMD5 is not used.
    public static String decryptBase64(String keyMD5, String keySHA, String messageBase64) throws UnsupportedEncodingException, InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        byte[] bytes = Base64.decode(messageBase64.getBytes("UTF-8"), Base64.DEFAULT);
        bytes = decryptBytes(keySHA, keySHA, bytes);
        return new String(bytes, "UTF-8");
    }

    public static byte[] decryptBytes(String keyMD5, String keySHA, byte[] bytes) throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        byte[] cryptkey = null;
        byte[] iv = null;
        MessageDigest md = MessageDigest.getInstance("MD5");             // hash string
        md.update(keyMD5.getBytes());
        iv = md.digest();                                                // iv
        md = MessageDigest.getInstance("SHA-256");                       // hash string
        md.update(keySHA.getBytes());
        cryptkey = md.digest();                                          // cryptkey
        bytes = aesDecrypt(iv, cryptkey, bytes);
        return bytes;
    }

    static byte[] aesDecrypt(byte[] iv, byte[] key, byte[] encrypted) throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        IvParameterSpec ivSpec = new IvParameterSpec(iv);
        SecretKeySpec keySpec = new SecretKeySpec(key, "AES");
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, keySpec, ivSpec);
        return cipher.doFinal(encrypted);
    }
}
