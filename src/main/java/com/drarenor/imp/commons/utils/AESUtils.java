/*
 * Encrypts UTF-8 text with AES under a Base64-encoded key and returns Base64 ciphertext.
 */
package com.drarenor.imp.commons.utils;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES加密，密钥为Base64编码
 */
public class AESUtils {

    private static final String CIPHER = "AES/ECB/PKCS5Padding";

    private AESUtils() {
    }

    /**
     * AES加密，返回Base64
     */
    public static String aesEncryptByBase64(String content, String key) throws GeneralSecurityException {
        // A new Cipher on each call, because Cipher instances are not thread-safe.
        Cipher cipher = Cipher.getInstance(CIPHER);
        // The decoded key length selects the AES variant: 16, 24 or 32 bytes are accepted, and any
        // other length makes init throw.
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(Base64.getDecoder().decode(key), "AES"));
        return Base64.getEncoder().encodeToString(cipher.doFinal(content.getBytes(StandardCharsets.UTF_8)));
    }
}
