/*
 * Encrypts UTF-8 text to one-line Base64, and decrypts Base64 back to text, with AES in CBC mode.
 * A fresh Cipher is built for each call from the given IV and key strings. Both directions share
 * cipher(), so decrypt needs the same key and IV strings that encrypt used.
 */
package com.ralredex.update;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES/CBC/PKCS5Padding with Base64 text. Key and IV are their UTF-8 bytes, padded with zero bytes
 * or cut to 16. Null on failure.
 */
public class CipherUtil {
    private static final String TRANSFORMATION = "AES/CBC/PKCS5Padding";

    private static byte[] bytes16(String text) {
        // Arrays.copyOf gives exactly 16 bytes, so AES-128. For example, a 5-byte key gets 11 zero
        // bytes and a 20-byte key loses its last 4. A multi-byte UTF-8 character can be split at
        // byte 16.
        return Arrays.copyOf(text.getBytes(StandardCharsets.UTF_8), 16);
    }

    private static Cipher cipher(int mode, String iv, String key) throws Exception {
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(mode, new SecretKeySpec(bytes16(key), "AES"), new IvParameterSpec(bytes16(iv)));
        return cipher;
    }

    public static String encrypt(String text, String iv, String key) {
        try {
            byte[] data = cipher(Cipher.ENCRYPT_MODE, iv, key).doFinal(text.getBytes(StandardCharsets.UTF_8));
            // NO_WRAP keeps the Base64 on one line with no trailing newline.
            return Base64.encodeToString(data, Base64.NO_WRAP);
        } catch (Exception e) {
            // Any failure gives null rather than an exception, including null text, malformed
            // Base64 or a padding error while decrypting, so callers must test for null.
            e.printStackTrace();
            return null;
        }
    }

    public static String decrypt(String text, String iv, String key) {
        try {
            byte[] data = cipher(Cipher.DECRYPT_MODE, iv, key).doFinal(Base64.decode(text, Base64.DEFAULT));
            return new String(data, StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
