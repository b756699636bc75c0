/*
 * Checks that JobDispatcher runs dispatched jobs on a background thread once started, and that
 * when its network monitor reports the network available again it re-runs only jobs whose result
 * was null. Each job counts its getResult calls, and the counts are read only after waiting on a
 * task queued behind the jobs.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class JobDispatcherTest {

    // A job whose calls give the results in turn.
    private static final class Job implements JobDispatcher.JobSource {
        /**
         * Counts getResult calls and picks the next result in turn; a call beyond the given
         * results would throw.
         */
        final AtomicInteger calls = new AtomicInteger();
        private final HttpResult[] results;

        Job(HttpResult... results) {
            this.results = results;
        }

        @Override
        public HttpResult getResult() {
            return results[calls.getAndIncrement()];
        }
    }

    /**
     * Queues a latch countdown through Clock.execute and waits up to five seconds, so the counts
     * are read only after the background work queued before it.
     */
    private static void awaitBackgroundThread() throws InterruptedException {
        CountDownLatch done = new CountDownLatch(1);
        Clock.execute(done::countDown);
        assertTrue(done.await(5, TimeUnit.SECONDS));
    }

    @Test
    public void jobsRunInTheBackgroundOnceStartedAndFailedOnesRunAgainWhenTheNetworkReturns() throws Exception {
        JobDispatcher dispatcher = new JobDispatcher(RuntimeEnvironment.getApplication());
        dispatcher.start();
        JobResultListener listener = (result, message) -> { };
        HttpResult answer = new HttpResult("{}", 200, "OK", 1);
        Job sent = new Job(answer);
        // The first call gives null, which counts as a failure; the second call gives the answer.
        Job failed = new Job(null, answer);

        dispatcher.dispatch(listener, sent);
        dispatcher.dispatch(listener, failed);
        awaitBackgroundThread();
        assertEquals(1, sent.calls.get());
        assertEquals(1, failed.calls.get());

        // Only the failed job runs again: sent stays at one call and failed reaches two.
        dispatcher.getMonitor().onAvailable(null);
        awaitBackgroundThread();
        assertEquals(1, sent.calls.get());
        assertEquals(2, failed.calls.get());
    }
}
