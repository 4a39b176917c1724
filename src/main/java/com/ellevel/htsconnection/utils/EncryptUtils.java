/*
 * Hashes passwords with commons-codec Crypt, reusing the salt taken from an existing hash so the
 * new hash is computed under the same salt.
 */
package com.ellevel.htsconnection.utils;

import java.nio.charset.StandardCharsets;

import org.apache.commons.codec.digest.Crypt;

public class EncryptUtils {

    public static String encryptPassword(String oldEncryptedPassword,
            String plainPassword) {
        String salt = extractSalt(oldEncryptedPassword);
        return encryptPasswordBySalt(salt, plainPassword);
    }

    public static String encryptPasswordBySalt(String salt,
            String plainPassword) {
        return Crypt.crypt(plainPassword, salt);
    }

    /**
     * The salt is the first two ASCII characters of the stored hash; shorter input is rejected.
     */
    public static String extractSalt(String encryptedPassword) {
        byte[] origin = encryptedPassword
                .getBytes(StandardCharsets.US_ASCII);
        if (origin.length < 2) {
            throw new IllegalArgumentException();
        }
        byte[] salt = new byte[2];
        salt[0] = origin[0];
        salt[1] = origin[1];
        return new String(salt, StandardCharsets.US_ASCII);
    }

    public static void main(String[] args) {
        // Prints the hash of a sample password under a fixed salt.
        System.out.println(EncryptUtils.encryptPasswordBySalt("lL", "1793"));
    }
}
