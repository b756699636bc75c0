/*
 * When storage completes, registers itself with the dispatcher's connectivity monitor, then sends
 * the same job back through the dispatcher with the original listener.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class JobRetryListener implements StorageManager.CompleteListener {
    private JobRunTask task;
    private JobResultListener listener;
    private JobDispatcher.JobSource source;

    JobRetryListener(JobRunTask task, JobResultListener listener, JobDispatcher.JobSource source) {
        this.task = task;
        this.listener = listener;
        this.source = source;
    }

	@Override
	public final void onComplete() {
		JobDispatcher.monitorOf(task.dispatcher).register(this);
		JobDispatcher.redispatch(task.dispatcher, listener, source);
	}
}
