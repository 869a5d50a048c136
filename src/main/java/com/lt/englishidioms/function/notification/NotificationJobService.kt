package com.lt.englishidioms.function.notification

import android.app.job.JobParameters
import android.app.job.JobService

/** Runs at the push time: shows the daily idiom, then schedules the next day's job. */
class NotificationJobService : JobService() {

    override fun onStartJob(params: JobParameters?): Boolean {
        MyBroadcastReceiver.showNotification(this)
        ScheduleUtils.scheduleJob(this)
        // All the work is done here, so the job is finished.
        return false
    }

    override fun onStopJob(params: JobParameters?): Boolean = false
}
