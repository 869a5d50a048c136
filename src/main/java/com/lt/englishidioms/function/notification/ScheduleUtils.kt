package com.lt.englishidioms.function.notification

import android.app.job.JobInfo
import android.app.job.JobScheduler
import android.content.ComponentName
import android.content.Context
import com.lt.englishidioms.common.utils.MySharePreference
import java.util.Calendar

class ScheduleUtils {
    companion object {
        private const val JOB_ID = 1

        /** Schedules NotificationJobService for the next push time, replacing the job pending before. */
        fun scheduleJob(context: Context) {
            val serviceComponent = ComponentName(context, NotificationJobService::class.java)
            val jobInfo = JobInfo.Builder(JOB_ID, serviceComponent)
                .setMinimumLatency(getNextPushTime(context) - System.currentTimeMillis())
                .build()
            val jobScheduler = context.getSystemService(Context.JOB_SCHEDULER_SERVICE) as JobScheduler
            jobScheduler.schedule(jobInfo)
        }

        /**
         * The next moment (epoch millis) the clock shows getPushTime() o'clock: today while that hour
         * is still ahead, else tomorrow.
         */
        fun getNextPushTime(context: Context): Long {
            val calendar = Calendar.getInstance()
            val now = calendar.timeInMillis
            calendar.set(Calendar.HOUR_OF_DAY, MySharePreference(context).getInstance().getPushTime())
            calendar.set(Calendar.MINUTE, 0)
            calendar.set(Calendar.SECOND, 0)
            calendar.set(Calendar.MILLISECOND, 0)
            if (calendar.timeInMillis <= now) {
                calendar.add(Calendar.DAY_OF_YEAR, 1)
            }
            return calendar.timeInMillis
        }
    }
}
