/*
 * Queues HTTP jobs once started. start initializes the connectivity monitor and sets the started
 * flag. report rejects an empty URL by logging an error through Analytics; otherwise it wraps the
 * payload and URL in an HttpPostJob and hands it to dispatch. dispatch posts a JobRunTask through
 * Clock only after start; before that it logs an event and drops the job without calling the
 * listener. The static redispatch and monitorOf let retry listeners reach a dispatcher's dispatch
 * and monitor.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.MotionEvent;

import org.json.JSONObject;

public final class JobDispatcher {

    final ConnectivityMonitor monitor;

    public JobDispatcher(Context context) {
        // The monitor is built on the application context, not on the context passed in.
        this.monitor = new ConnectivityMonitor(context.getApplicationContext());
    }
    
    /**
     * These are the parity counters shared by every method, kept in the range 0 to 127.
     */
    static int callCounter;
    static int tickCounter = 1;
    
	public final void start() {
		int t = callCounter + 95;
		tickCounter = t % 128;
		int o = t % 2;

		monitor.init();
		// The flag is set only after init returns, so if init throws, started stays false and
		// later jobs are dropped.
		started = true;

		int nc = tickCounter + 13;
		callCounter = nc % 128;
		int p = nc % 2;
	}

    /**
     * Read by dispatch; it is false until start runs, and no method here resets it.
     */
    private boolean started = false;

    private static long decodeKey = -4250919849605584923L;

    // Decodes an obfuscated string with the class key
    private static String decode(String idsString, int k) {
        char[] ids = (char[]) (idsString != null ? idsString.toCharArray() : idsString);

        synchronized (PrefixXorState.lock) {

            char[] chars = PrefixXorState.transform(decodeKey, ids, k);
            PrefixXorState.pos = 4;
            while (PrefixXorState.pos < chars.length) {
                PrefixXorState.shift = PrefixXorState.pos - 4;
                chars[PrefixXorState.pos] = (char)(chars[PrefixXorState.pos] ^ chars[PrefixXorState.pos % 4]
                        ^ (decodeKey * PrefixXorState.shift));
                PrefixXorState.pos++;
            }

            return new String(chars, 4, chars.length - 4);
        }
    }
    @TargetApi(Build.VERSION_CODES.CUPCAKE)
	public final void report(String url, JSONObject payload, JobResultListener listener) {

		int c = callCounter + 19;
		tickCounter = c % 128;
		int clickByteOffset;
		// With callCounter at 0, c is 19, so this branch runs: an empty URL maps to 33 and is
		// logged, and any other URL maps to 25 and falls through.
		if ((c % 2 == 0 ? 1 : 0) != 1) {
			if (TextUtils.isEmpty(url)) {
				clickByteOffset = 33;
			} else {
				clickByteOffset = 25;
			}
			if (clickByteOffset != 25) {

				// TextUtils.indexOf finds no '0' in an empty string and returns -1, so the second
				// size is 1.
				Analytics.trackError(decode("", -MotionEvent.axisFromString("")).intern(),
						decode("", -TextUtils.indexOf("", '0')).intern());
				return;
			}
		} else {
			boolean empty = TextUtils.isEmpty(url);
			int zeroDivision = 69 / 0;
			clickByteOffset = empty ? 84 : 41;
			if (clickByteOffset == 84) {
				Analytics.trackError(decode("", -MotionEvent.axisFromString("")).intern(),
						decode("", -TextUtils.indexOf("", '0')).intern());
				return;
			}
		}

		dispatch(listener, new HttpPostJob(payload, url));

		int u = callCounter + 89;
		tickCounter = u % 128;
		if (u % 2 == 0) {
			int zeroDivision = 37 / 0;
		}
	}

    /**
     * Lets JobRetryListener send a job again through the dispatcher's instance dispatch.
     */
    static void redispatch(JobDispatcher dispatcher, JobResultListener listener, JobSource source) {
        int c = tickCounter + 27;
        callCounter = c % 128;
        int odd = c % 2 != 0 ? 1 : 0;
        dispatcher.dispatch(listener, source);
        if (odd == 1) {
            int zeroDivision = 13 / 0;
        }
        int k = callCounter + 111;
        tickCounter = k % 128;
        int routineFlag = k % 2;
    }

    // Schedules the job once the dispatcher has started
    final void dispatch(JobResultListener listener, JobSource source) {
        int c = callCounter + 1;
        tickCounter = c % 128;
        int decisionValue = c % 2 == 0 ? 64 : 16;

        if (decisionValue != 64) {
			// Before start the job is neither queued nor kept, and its listener is not called.
			if (!started) {
				long elapsedRealtime = SystemClock.elapsedRealtime();
				Analytics.trackEvent(decode("",
						elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1).intern(),
						decode("", 1 - TextUtils.getOffsetBefore("", 0)).intern());
				int k = callCounter + 91;
				tickCounter = k % 128;
				int routineFlag = k % 2;
				return;
			}
			// JobRunTask keeps this dispatcher, which JobRetryListener later reads to reach the
			// monitor and redispatch.
			Clock.execute(new JobRunTask(this, listener, source));
			return;
		}
		throw null;
    }

    static ConnectivityMonitor monitorOf(JobDispatcher dispatcher) {
        int c = callCounter + 41;
        tickCounter = c % 128;
        int decisionValue = c % 2 == 0 ? 72 : 67;
        ConnectivityMonitor r = dispatcher.monitor;
        if (decisionValue == 67) {
            return r;
        }
        throw null;
    }

    interface JobSource {
        HttpResult getResult();
    }

	public final ConnectivityMonitor getMonitor() {
		int base = tickCounter;
		int out = base + 65;
		callCounter = out % 128;
		if ((out % 2 != 0 ? 0 : 1) == 1) {
			ConnectivityMonitor r = monitor;
			base += 57;
			callCounter = base % 128;
			int fmt = base % 2;
			return r;
		}
		throw null;
	}
}
