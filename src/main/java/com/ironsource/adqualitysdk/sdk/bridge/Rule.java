/*
 * Builds a rule from a JSON object by reading two boolean flags and one string, each under a key
 * that decodeString produces at run time, and exposes them through getters. decodeString runs
 * PrefixXorState.decrypt with the static key, then XORs the remainder under a lock. The getters
 * share the static counter and offset fields, stepping them modulo 128 on every call, and the
 * branch each getter takes depends on that shared state.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;

import org.json.JSONObject;

public final class Rule {
    private boolean enabled;
    private boolean verified;
    private String token;

    /**
     * json is dereferenced without a check, so null throws NullPointerException; each key is
     * interned, so all rules share one instance of each key string.
     */
    public Rule(JSONObject json) {
        this.enabled = json.optBoolean(decodeString("", (android.os.Process.getThreadPriority(0) + 20) >> 6).intern());
        this.verified = json.optBoolean(decodeString("", -1 - TextUtils.lastIndexOf("", '0', 0)).intern());
        this.token = StringUtils.normalize(json.optString(decodeString("", -1 - TextUtils.lastIndexOf("", '0', 0, 0)).intern()));
    }

    public final boolean getVerified() {
        int verifying = offset;
        int decrypted = verifying + 47;
        counter = decrypted % 128;
        int showLogs = decrypted % 2;
        boolean verified = this.verified;
        int next = verifying + 117;
        counter = next % 128;
        // Example: with offset 0, counter becomes 47 and then 117; 117 is odd, so the test yields
        // 30 and the field is returned.
        if ((next % 2 == 0 ? 98 : 30) == 30) {
            return verified;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    public final String getToken() {
        int token = offset;
        int ruleId = token + 25;

        counter = ruleId % 128;
        int ruleDay = ruleId % 2;
        String token2 = this.token;
        int ruleDate = token + 51;

        counter = ruleDate % 128;
        int anInt = ruleDate % 2;
        return token2;

    }

    public final boolean getEnabled() {
        // Example: counter 1 gives step 66, so offset becomes 66 and the even branch is taken;
        // then 104 is stored, which is even, so enabled is returned directly.
        int current = counter;
        int step = current + 65;

        offset = step % 128;
        if ((step % 2 != 0 ? 22 : 51) == 51) {
            boolean enabled = this.enabled;
            current += 103;

            offset = current % 128;
            if ((current % 2 != 0 ? 1 : 0) != 1) {
                return enabled;
            }
            try {
                int i = 93 / 0;
                return enabled;
            } catch (Throwable e) {
                throw e;
            }
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    private static int counter = 1;

    private static int offset;

    private static long key = -6404422537017804246L;

    // XORs every char after the first four with the prefix and the position-scaled key
    private static String decodeString(String what, int off) {
        char[] dest = (char[]) (what != null ? what.toCharArray() : what);
        synchronized (PrefixXorState.lock) {
            char[] decryptedString = PrefixXorState.decrypt(key, dest, off);
            // Starting at 4 keeps the first four decrypted chars as a repeating XOR prefix, picked
            // by index % 4; they are dropped from the returned string.
            PrefixXorState.index = 4;
            while (true) {
                int decrypted = PrefixXorState.index;
                int c = decryptedString.length;
                if (decrypted < c) {
                    PrefixXorState.position = PrefixXorState.index - 4;
                    int def = PrefixXorState.index;
                    decryptedString[def] = (char) ((int) (((long) (decryptedString[def] ^ decryptedString[PrefixXorState.index % 4])) ^ ((long) PrefixXorState.position) * key));
                    PrefixXorState.index++;
                } else {
                    return new String(decryptedString, 4, decryptedString.length - 4);
                }
            }
        }
    }
}
