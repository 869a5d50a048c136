package com.lt.englishidioms.function.notification

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.lt.englishidioms.R
import com.lt.englishidioms.common.constant.Configs
import com.lt.englishidioms.common.helper.DBQuery
import com.lt.englishidioms.common.utils.MySharePreference
import com.lt.englishidioms.function.main.MainActivity

/**
 * The daily idiom on the alarm path (devices before Lollipop): receives the alarm, shows the
 * notification and sets the next day's alarm. showNotification is shared with NotificationJobService.
 */
class MyBroadcastReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent?) {
        showNotification(context)
        setupAlarm(context)
    }

    /** Sets the alarm for the next push time, replacing the one set before. */
    fun setupAlarm(context: Context) {
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        val pendingIntent = PendingIntent.getBroadcast(
            context, 0, Intent(context, MyBroadcastReceiver::class.java),
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )
        alarmManager.set(AlarmManager.RTC_WAKEUP, ScheduleUtils.getNextPushTime(context), pendingIntent)
    }

    companion object {
        private const val NOTIFICATION_ID = 1

        /**
         * Shows the next idiom (getIdiomPush advances it) on the app's channel; a tap opens MainActivity
         * with the idiom as "IDIOM_PUSH", which BaseActivity.processPush shows.
         */
        fun showNotification(context: Context) {
            val mySharePreference = MySharePreference(context).getInstance()
            val idiom = DBQuery(context).getIdiomPush(mySharePreference.getIdiomPush()) ?: return
            val intent = Intent(context, MainActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
            intent.putExtra("IDIOM_PUSH", idiom)
            val pendingIntent = PendingIntent.getActivity(
                context, mySharePreference.getPendingIntentCode(), intent,
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            )
            val notification = NotificationCompat.Builder(context, Configs.ANDROID_CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_notification)
                .setContentTitle(idiom.idiom)
                .setContentText(idiom.meaning)
                .setContentIntent(pendingIntent)
                .setAutoCancel(true)
                .build()
            NotificationManagerCompat.from(context).notify(NOTIFICATION_ID, notification)
        }
    }
}
