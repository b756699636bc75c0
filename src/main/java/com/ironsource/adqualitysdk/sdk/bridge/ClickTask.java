package com.ironsource.adqualitysdk.sdk.bridge;

// Runs a job on the background thread and hands its result to the record on the main thread; a failed job
// (no result) waits in the reporter's store to be run again.
final class ClickTask implements Runnable {
    final ClickReporter reporter;
    private final ClickRecord record;
    private final ClickReporter.JobSource source;

    ClickTask(ClickReporter reporter, ClickRecord record, ClickReporter.JobSource source) {
        this.reporter = reporter;
        this.record = record;
        this.source = source;
    }

    @Override
    public void run() {
        AdEvent event = source.getEvent();
        if (event == null) {
            reporter.store.register(new ClickCompletionListener(this, record, source));
        }
        RequestQueue.enqueue(new ClickEvent(event, record));
    }
}
