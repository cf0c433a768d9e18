/*
 * A CancellationException that carries the JobHandle it concerns, with a cause attached only when
 * one is given.
 */
package unnamed;

import java.util.concurrent.CancellationException;

/**
 * Why a job was cancelled, naming the job.
 */
public final class JobCancellation extends CancellationException {
    public final transient JobHandle job;

    public JobCancellation(String message, Throwable cause, JobHandle job) {
        super(message);
        this.job = job;
        // A null cause skips initCause, so the cause can still be set once later.
        if (cause != null) {
            initCause(cause);
        }
    }
}
