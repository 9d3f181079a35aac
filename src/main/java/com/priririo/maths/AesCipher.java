/*
 * Decrypts hex-encoded text with AES in CBC mode without padding, using the key and IV fixed in
 * the fields. The constructor gets the Cipher once. Each decrypt call reinitialises it, decodes
 * the hex into bytes and returns the raw plaintext bytes.
 */
package com.priririo.maths;

import java.security.NoSuchAlgorithmException;

import javax.crypto.Cipher;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AesCipher {
    public Cipher cipher;
    public IvParameterSpec iv = new IvParameterSpec("apnasapna1234567".getBytes());
    public SecretKeySpec key = new SecretKeySpec("PLACEHOLDER_KEY1".getBytes(), "AES");

    /**
     * If the transformation is unavailable, cipher stays null and the failure only shows later, as
     * a wrapped exception from decrypt.
     */
    public AesCipher() {
        try {
            this.cipher = Cipher.getInstance("AES/CBC/NoPadding");
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (NoSuchPaddingException e2) {
            e2.printStackTrace();
        }
    }

    /**
     * A null str throws NullPointerException at the length check, outside the try, so it is not
     * rewrapped.
     */
    public byte[] decrypt(String str) throws Exception {
        if (str.length() != 0) {
            try {
                // Mode 2 is Cipher.DECRYPT_MODE. Initialising on every call restarts the CBC chain
                // from the same IV, so calls do not depend on each other.
                this.cipher.init(2, this.key, this.iv);
                byte[] bytes;
                // Hex input is decoded two characters per byte; fewer than two characters give no data
                if (str.length() < 2) {
                    bytes = null;
                } else {
                    // An odd length drops the last character: "0a1bc" gives length 2 and the bytes
                    // 0x0a, 0x1b.
                    int length = str.length() / 2;
                    bytes = new byte[length];
                    for (int i = 0; i < length; i++) {
                        int offset = i * 2;
                        // Pairs above 7f wrap when cast, so "ff" parses to 255 and is stored as
                        // -1. A non-hex pair throws NumberFormatException, which is rewrapped
                        // below.
                        bytes[i] = (byte) Integer.parseInt(str.substring(offset, offset + 2), 16);
                    }
                }
                // With NoPadding the byte count must be a multiple of 16 or doFinal throws, and no
                // padding is stripped from the result.
                return this.cipher.doFinal(bytes);
            } catch (Exception e) {
                // Only the message survives the rewrap; the original exception type and stack
                // trace are dropped.
                throw new Exception("[decrypt] " + e.getMessage());
            }
        } else {
            throw new Exception("Empty string");
        }
    }
}
