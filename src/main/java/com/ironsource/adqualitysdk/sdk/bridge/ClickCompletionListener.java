package com.ironsource.adqualitysdk.sdk.bridge;

final class ClickCompletionListener implements StorageManager.CompleteListener {
    private ClickTask task;
    private ClickRecord record;
    private ClickReporter.JobSource source;

    ClickCompletionListener(ClickTask task, ClickRecord record, ClickReporter.JobSource source) {
        this.task = task;
        this.record = record;
        this.source = source;
    }

	@Override
	public final void onComplete() {
		ClickReporter.access$34400(task.reporter).register(this);
		ClickReporter.access$34300(task.reporter, record, source);
	}
}
