/*
 * Encrypts strings with an RSA public key and decrypts bytes with a private key. Both go through
 * doFinalInBlocks, which cuts the input into pieces the cipher can take. Encryption returns Base64
 * text, while decryption takes and returns raw bytes, so Base64 ciphertext must be decoded before
 * it is passed in.
 */
package com.drarenor.imp.commons.utils;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.Key;
import java.security.KeyFactory;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;
import java.util.Base64;

import javax.crypto.Cipher;

/**
 * RSA加解密，密钥为Base64编码（公钥X.509，私钥PKCS#8），超过一个分组的数据分段处理
 */
public class RSAUtils {

    public static final String KEY_ALGORITHM = "RSA";
    /**
     * Shared with LoginUtils; the block sizes below hold only for keys of this size.
     */
    public static final int KEY_SIZE = 2048;
    private static final String CIPHER = "RSA/ECB/PKCS1Padding";
    /**
     * PKCS#1 v1.5 填充占用的字节数
     */
    private static final int PADDING = 11;

    private RSAUtils() {
    }

    /**
     * 公钥加密，返回Base64
     */
    public static String encryptByPublicKey(String data, String publicKey) throws GeneralSecurityException {
        Key key = KeyFactory.getInstance(KEY_ALGORITHM)
                .generatePublic(new X509EncodedKeySpec(Base64.getDecoder().decode(publicKey)));
        // Plaintext chunks are 2048/8 - 11 = 245 bytes. A 600-byte input is split 245, 245, 110
        // and gives 3 × 256 = 768 bytes of ciphertext.
        byte[] encrypted = doFinalInBlocks(Cipher.ENCRYPT_MODE, key, data.getBytes(StandardCharsets.UTF_8), KEY_SIZE / 8 - PADDING);
        return Base64.getEncoder().encodeToString(encrypted);
    }

    /**
     * 私钥解密
     */
    public static byte[] decryptByPrivateKey(byte[] data, String privateKey) throws GeneralSecurityException {
        Key key = KeyFactory.getInstance(KEY_ALGORITHM)
                .generatePrivate(new PKCS8EncodedKeySpec(Base64.getDecoder().decode(privateKey)));
        // Each ciphertext chunk is a full 256 bytes, so the input must be a whole number of such
        // blocks, as encryptByPublicKey produces.
        return doFinalInBlocks(Cipher.DECRYPT_MODE, key, data, KEY_SIZE / 8);
    }

    /**
     * Runs one doFinal per chunk and joins the outputs in input order.
     */
    private static byte[] doFinalInBlocks(int mode, Key key, byte[] data, int blockSize) throws GeneralSecurityException {
        Cipher cipher = Cipher.getInstance(CIPHER);
        cipher.init(mode, key);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Empty data skips the loop and gives an empty array.
        for (int offset = 0; offset < data.length; offset += blockSize) {
            // doFinal resets the cipher after each call, so one instance serves every chunk.
            out.writeBytes(cipher.doFinal(data, offset, Math.min(blockSize, data.length - offset)));
        }
        return out.toByteArray();
    }
}
