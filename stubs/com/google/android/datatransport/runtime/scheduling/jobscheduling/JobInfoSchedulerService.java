// Stand-in for com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
// (Firebase datatransport), which no registry serves.
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import android.app.job.JobParameters;
import android.app.job.JobService;

/** The job that uploads pending telemetry; nothing is pending here, so a job finishes at once. */
public class JobInfoSchedulerService extends JobService {
    /** Obfuscated static of the library that the project's transport code reads (no meaning here). */
    public static int a;

    /**
     * The job finishes at once; the library's service runs an upload and returns true.
     */
    @Override
    public boolean onStartJob(JobParameters params) { return false; }

    @Override
    public boolean onStopJob(JobParameters params) { return false; }
}
