/*
 * Encrypts request parameters with RSA under a built-in public key, and reads the app's version
 * code and name. encodeParam and encodeParamString turn a map into JSON with Gson and encode it as
 * UTF-8. They pass the bytes to rsa and Base64-encode the ciphertext without line breaks. On every
 * call, rsa decodes publicKeyString into an X.509 key spec and encrypts the input in chunks of at
 * most 245 bytes, joining the chunk ciphertexts in order. An exception from rsa or the UTF-8
 * conversion is caught, which leaves the encrypted result null.
 */
package com.example.common.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Base64;

import com.google.gson.Gson;

import java.io.ByteArrayOutputStream;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.Cipher;

public class DesUtil {
    /**
     * Upper bound on the plaintext bytes passed to a single doFinal call in rsa.
     */
    private static final int MAX_ENCRYPT_BLOCK = 245;
    /**
     * PKCS#1 v1.5 padding takes 11 bytes of every RSA block, so each doFinal can take at most the
     * modulus length minus 11 bytes of input.
     */
    public static final String TRANSFORMATION = "RSA/None/PKCS1Padding";
    /**
     * Base64 text that rsa decodes with NO_WRAP and reads as an X.509 public key on each call.
     */
    public static String publicKeyString = "Ci0tLS0tQkVHSU4gUFVCTElDIEtFWS0tLS0tCk1JSUJJakFOQmdrcWhraUc5dzBCQVFFRkFBT0NBUThBTUlJQkNnS0NBUUVBcWNLWE45U0MzcUVwcjVOS0NQZnpQUlVYN25iSDlLQ1FMNDRUWlR4TmNQNGJzSkNEYmFQK3dsSnFyOFpiU1haSTZFWDZDQXduU1ZNWUQ2NUFLUFJmVlArL2NLM0dhN3h1aGZQVG1YbU1aVmZMT0RwQWZFR2ZqSDErYVkzMDhqOFJFUm1ncFBDeE9mQ3pxNjdZcDlzR1A3VGdmMElPVEJQajNhT3RiVUVLSWZsTWRWWEtXT2k2THFSKzZMT1RnY1g5QnlKVnN1U2d5TnE2MkFzLzMzaDdwTVhZeGZTTzByWWJvbG9LamdWMXBSL3lpdjZXZlljYTZNSkR0bitrTjhKTUx0RkRLM3FnS2ppei9mMzVPUTEySUtuY2tOV0xxR3NiOHNFeDRZenljRkcrUE5ZM0d2UUtXbXpsRWIrNWw5Mzl3ZDdLdk9PeENFZjNvZ29TNG0rWE93SURBUUFCCi0tLS0tRU5EIFBVQkxJQyBLRVktLS0tLQoJCQ==";

    /**
     * Returns a one-entry map keyed encrypt_content. If rsa or the UTF-8 conversion throws, the
     * exception is dropped and the value is null.
     */
    public static Map<String, String> encodeParam(Map<String, Object> paramsMap) {
        String encrypted = null;
        String result = new Gson().toJson(paramsMap);
        try {
            encrypted = Base64(rsa(result.getBytes("utf-8")));
        } catch (Exception e) {
        }
        Map<String, String> map = new HashMap<>();
        map.put("encrypt_content", encrypted);
        return map;
    }

    /**
     * Same pipeline as encodeParam, but returns the Base64 text itself, or null when encryption
     * throws.
     */
    public static String encodeParamString(HashMap<String, String> paramsMap) {
        String result = new Gson().toJson(paramsMap);
        String encrypted = null;
        try {
            encrypted = Base64(rsa(result.getBytes("utf-8")));
        } catch (Exception e) {
        }
        return encrypted;
    }

    public static int getVersionCode(Context context) {
        // Stays 0 if the app's own package cannot be found.
        int versionCode = 0;
        try {
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            versionCode = packageInfo.versionCode;
            return versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return versionCode;
        }
    }

    public static String getVersionName(Context context) {
        // Stays empty if the package lookup fails. On success it is whatever versionName holds,
        // which may be null.
        String version = "";
        try {
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            version = packageInfo.versionName;
            return version;
        } catch (PackageManager.NameNotFoundException e) {
            return version;
        }
    }

    public static String Base64(byte[] input) {
        // NO_WRAP: the output has no line breaks.
        return Base64.encodeToString(input, Base64.NO_WRAP);
    }

    /**
     * For 600 input bytes, doFinal runs on [0,245), [245,490) and [490,600), and the three
     * ciphertexts are joined. Empty input goes straight to the else branch and returns an empty
     * array.
     */
    public static byte[] rsa(byte[] contentData) throws Exception {
        byte[] keyBytes = Base64.decode(publicKeyString, Base64.NO_WRAP);
        X509EncodedKeySpec keySpec = new X509EncodedKeySpec(keyBytes);
        KeyFactory keyFactory = KeyFactory.getInstance("RSA");
        PublicKey publicK = keyFactory.generatePublic(keySpec);
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.ENCRYPT_MODE, publicK);
        int len = contentData.length;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int offset = 0;
        int blockIndex = 0;
        // Encrypt in blocks no larger than the RSA limit
        while (true) {
            int remaining = len - offset;
            byte[] cache = null;
            if (remaining > 0) {
                if (remaining > MAX_ENCRYPT_BLOCK) {
                    // doFinal resets the cipher to its initialized state, so the one init serves
                    // every block.
                    cache = cipher.doFinal(contentData, offset, MAX_ENCRYPT_BLOCK);
                } else {
                    cache = cipher.doFinal(contentData, offset, remaining);
                }
                out.write(cache, 0, cache.length);
                blockIndex++;
                // The offset is rebuilt from the block count, so it always lands on a multiple of
                // 245.
                offset = blockIndex * MAX_ENCRYPT_BLOCK;
            } else {
                // After the last, possibly short, block, offset reaches or passes len, so
                // remaining is zero or negative and the loop ends.
                byte[] data = out.toByteArray();
                out.close();
                return data;
            }
        }
    }
}
