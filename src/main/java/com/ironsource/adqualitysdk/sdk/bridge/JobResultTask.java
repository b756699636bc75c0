/*
 * Delivers a finished job's result to its listener when the posted task runs. The message is a
 * decoded prefix followed by the answering request's id, or by -1 when the result is null.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.os.Process;
import android.widget.ExpandableListView;

final class JobResultTask extends PostedTask {
    
    @Override
    public final void run() {
        int a = callCounter + 13;
        tickCounter = a % 128;
        int counterFlag = a % 2 == 0 ? 63 : 23;

        if (counterFlag == 23) {
            HttpResult adEvent = event;
            int parentRequestId;

            if ((adEvent != null ? 34 : 20) != 34) {
                parentRequestId = -1;
            } else {
                parentRequestId = adEvent.getRequest().getId();
                int t = callCounter + 117;
                tickCounter = t % 128;
                int routineFlag = t % 2;
            }

            // The key char is 61528 for any pid below 2^22, the length is 69, and the offset is 0,
            // since the packed child of position 0 is -1.
            listener.report(event, new StringBuilder()
                    .append(decode((char) (61528 - (Process.myPid() >> 22)), 69 - Color.alpha(0),
                            ExpandableListView.getPackedPositionChild(0L) + 1).intern())
                    .append(parentRequestId).toString());
            return;
        }
        throw null;
    }

    JobResultTask(HttpResult event, JobResultListener listener) {
        super();
        this.event = event;
        this.listener = listener;
    }

    private HttpResult event;
    private JobResultListener listener;
    private static char[] encodedChars = {};
    private static int tickCounter = 1;
    private static int callCounter;

    private static long key = -5850150711423013329L;

    // Decodes an obfuscated string from the encoded character table
    private static String decode(char c, int len, int offset) {
        // Each output char is the table char at offset + pos, XORed with pos * key cut to 16 bits
        // and with the key char; the lock is held because the DecodeState position is shared.
        synchronized (DecodeState.lock) {
            char[] output = new char[len];
            DecodeState.pos = 0;
            while (DecodeState.pos < output.length) {
                output[DecodeState.pos] = (char)(encodedChars[offset + DecodeState.pos] ^ (DecodeState.pos * key) ^ c);
                DecodeState.pos++;
            }
            return new String(output);
        }
    }
}
