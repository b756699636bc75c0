/*
 * Hashes a text as its UTF-8 bytes with SHA-256 and writes the 32-byte digest as 64 lower-case hex
 * characters.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

// The checksum of a text: its SHA-256 digest in lower-case hex.
public final class Checksum {
    private Checksum() {
    }

    public static String compute(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                // Writes the high nibble first, and the masks undo Java's signed bytes. For
                // example, the byte -1 (0xff) becomes "ff".
                hex.append(Character.forDigit((b >> 4) & 15, 16)).append(Character.forDigit(b & 15, 16));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            // SHA-256 is a required algorithm in standard Java, so this branch only guards against
            // a platform that lacks it.
            throw new IllegalStateException(e);
        }
    }
}
