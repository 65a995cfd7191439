/*
 * Generates a fresh RSA key pair on each call, using the algorithm and size from RSAUtils, and
 * returns both keys Base64-encoded in a map.
 */
package com.drarenor.imp.commons.utils;

import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;
import java.util.Base64;
import java.util.HashMap;

/**
 * 登录工具
 */
public class LoginUtils {

    private LoginUtils() {
    }

    /**
     * 生成一对新的RSA密钥，Base64编码，键为 "publicKey"、"privateKey"
     */
    public static HashMap<String, String> getKeyPairMap() throws NoSuchAlgorithmException {
        KeyPairGenerator generator = KeyPairGenerator.getInstance(RSAUtils.KEY_ALGORITHM);
        // 2048 bits, which matches the block sizes RSAUtils assumes when it splits data.
        generator.initialize(RSAUtils.KEY_SIZE);
        KeyPair keyPair = generator.generateKeyPair();
        // Sized for exactly the two entries below.
        HashMap<String, String> keyMap = new HashMap<>(2);
        // The public key is encoded as X.509 and the private key as PKCS#8, which are the forms
        // RSAUtils decodes.
        keyMap.put("publicKey", Base64.getEncoder().encodeToString(keyPair.getPublic().getEncoded()));
        keyMap.put("privateKey", Base64.getEncoder().encodeToString(keyPair.getPrivate().getEncoded()));
        return keyMap;
    }
}
