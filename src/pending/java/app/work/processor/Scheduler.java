/*
 * Contract for schedulers: schedule work specs, cancel one by its work spec id, and report through
 * hasLimit whether a limit applies.
 */
package app.work.processor;

import workspec.WorkSpec;

public interface Scheduler {
    boolean hasLimit();

    void cancel(String workSpecId);

    void schedule(WorkSpec... workSpecs);
}
