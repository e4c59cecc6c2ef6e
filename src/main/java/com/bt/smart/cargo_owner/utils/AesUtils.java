/*
 * Decrypts Base64 AES-CBC text with a given key and IV, both turned into bytes as UTF-8, and
 * returns the plaintext decoded as UTF-8. Any failure is logged and mapped to an empty string.
 */
package com.bt.smart.cargo_owner.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES/CBC/PKCS5Padding，密文为 Base64。服务端（zDriverController/mobile）用同一 KEY、IV 加密司机手机号。
 */
public class AesUtils {
    /** 16 字节密钥 */
    public static final String KEY = "btsmartcargo2019";
    /** 16 字节偏移量 */
    public static final String IV = "cargoowner201906";

    /**
     * 解密；内容为空或解密失败时返回 ""
     */
    public static String decrypt(String content, String key, String iv) {
        // Empty input returns early, before any cipher work, giving the same "" as a failure.
        if (content == null || content.isEmpty()) {
            return "";
        }
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            // The key must encode to 16, 24 or 32 bytes and the IV to exactly 16 bytes. Otherwise
            // init throws and the catch returns "".
            cipher.init(Cipher.DECRYPT_MODE,
                    new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"),
                    new IvParameterSpec(iv.getBytes(StandardCharsets.UTF_8)));
            byte[] plain = cipher.doFinal(Base64.decode(content, Base64.DEFAULT));
            return new String(plain, StandardCharsets.UTF_8);
        } catch (Exception e) {
            // Callers cannot tell bad input from an empty plaintext; both yield "".
            LogUtil.e("AesUtils", "decrypt failed: " + e);
            return "";
        }
    }
}
