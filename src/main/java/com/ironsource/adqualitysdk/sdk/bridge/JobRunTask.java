package com.ironsource.adqualitysdk.sdk.bridge;

// Runs a job on the background thread and hands its result to the listener on the main thread; a failed job
// (no result) waits in the dispatcher's monitor to be run again.
final class JobRunTask implements Runnable {
    final JobDispatcher dispatcher;
    private final JobResultListener listener;
    private final JobDispatcher.JobSource source;

    JobRunTask(JobDispatcher dispatcher, JobResultListener listener, JobDispatcher.JobSource source) {
        this.dispatcher = dispatcher;
        this.listener = listener;
        this.source = source;
    }

    @Override
    public void run() {
        HttpResult event = source.getResult();
        if (event == null) {
            dispatcher.monitor.register(new JobRetryListener(this, listener, source));
        }
        MainThreadQueue.enqueue(new JobResultTask(event, listener));
    }
}
