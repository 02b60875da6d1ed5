/*
 * Receives push messages and token refreshes. A message becomes a system notification only when it
 * has a notification body and integer team_id, task_id and datasource_id data entries. Tapping
 * that notification opens MainActivity, with a task-details navigation target in its extras. Token
 * refreshes go to PushTokenManager, which is injected with this service's own scope, so cancelling
 * the job in onDestroy stops its pending token work.
 */
package com.app.shtab.push

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.os.Build
import androidx.core.app.NotificationCompat
import com.app.shtab.R
import com.app.shtab.navigation.ShtabNavigation
import com.app.shtab.ui.main.MainActivity
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import app.logging.Logger
import org.koin.android.ext.android.inject
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.parametersOf

class ShtabMessagingService : FirebaseMessagingService(), KoinComponent {
    /**
     * SupervisorJob keeps one failed child coroutine from cancelling the others that share this
     * scope.
     */
    val job = SupervisorJob()
    val scope = CoroutineScope(Dispatchers.IO + job)
    /**
     * Resolved lazily on first use, with this service's scope passed as the injection parameter.
     */
    val pushTokenManager: PushTokenManager by inject { parametersOf(scope) }

    override fun onCreate() {
        Logger.debug("service created")
        super.onCreate()
    }

    override fun onDestroy() {
        super.onDestroy()
        job.cancel()
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        // Check if message contains a data payload.
        if (remoteMessage.data.isNotEmpty()) {
            Logger.debug("Message data payload: ${remoteMessage.data}")
        }

        // Check if message contains a notification payload.
        val notificationPayload = remoteMessage.notification
        var message: Message? = null
        if (notificationPayload != null) {
            val title = notificationPayload.title
            val body = notificationPayload.body
            if (body != null) {
                // A missing key gives null and skips the notification; for example team_id "5" and
                // task_id "12" with no datasource_id produce nothing.
                val teamKey = remoteMessage.data["team_id"]?.toInt()
                val taskKey = remoteMessage.data["task_id"]?.toInt()
                val dateSourceKey = remoteMessage.data["datasource_id"]?.toInt()
                if (teamKey != null && taskKey != null && dateSourceKey != null) {
                    message = Message(
                        title,
                        body,
                        ShtabNavigation.TaskDetails(taskKey, teamKey, dateSourceKey)
                    )
                }
            }
        }
        // Messages without a body or without any one of the three ids produce no notification.
        if (message != null) {
            sendNotification(message)
        }
    }

    override fun onNewToken(token: String) {
        Logger.debug("Refreshed token: $token")
        pushTokenManager.onNewToken(token)
    }

    private fun sendNotification(message: Message) {
        val intent = Intent(this, MainActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
        // Stores the Parcelable navigation target under NAVIGATION_KEY.
        intent.putExtra("NAVIGATION_KEY", message.navigation)
        val requestCode = 0
        // PendingIntents must set FLAG_IMMUTABLE or FLAG_MUTABLE on Android 12 and later.
        // FLAG_UPDATE_CURRENT puts this task's extras into the PendingIntent the system keeps for
        // the same request code, which would otherwise still open the task of an earlier push.
        val pendingIntent = PendingIntent.getActivity(
            this, requestCode, intent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )


        // The same channel id is used for the builder and for the channel created below; before
        // Oreo the builder ignores it.
        val channelId = getString(R.string.default_notification_channel_id)
        val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        val notificationBuilder = NotificationCompat.Builder(this, channelId)
            .setSmallIcon(R.drawable.ic_default_notification_small)
            .setContentTitle(message.title)
            .setContentText(message.body)
            .setAutoCancel(true)
            .setSound(defaultSoundUri)
            .setContentIntent(pendingIntent)

        val notificationManager =
            getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // Since android Oreo notification channel is needed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating the channel again for each notification is allowed; a channel that already
            // exists keeps its importance.
            val channel = NotificationChannel(
                channelId,
                getString(R.string.default_notification_channel_name),
                NotificationManager.IMPORTANCE_DEFAULT
            )
            notificationManager.createNotificationChannel(channel)
        }

        val notification: Notification = notificationBuilder.build()
        // Because the notification id is always 0, each new push replaces the previous
        // notification instead of adding another.
        notificationManager.notify(0, notification)
    }
}
