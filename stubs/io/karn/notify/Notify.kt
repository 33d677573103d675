// Stand-in for Notify: keeps the app's default notification header and alerting channel settings, and posts a notification built with with().
package io.karn.notify

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.net.Uri
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat

object Notify {
    internal val config = NotifyConfig()
    private var nextId = 1

    fun defaultConfig(block: NotifyConfig.() -> Unit) {
        config.block()
    }

    fun with(context: Context): NotifyCreator = NotifyCreator(context.applicationContext)

    internal fun newId() = nextId++
}

/** One notification: header (icon), meta (tap intent), content (title and text); show() posts it and returns its id. */
class NotifyCreator internal constructor(private val context: Context) {
    private val header = Header().apply { icon = Notify.config.header.icon; color = Notify.config.header.color }
    private val meta = Meta()
    private val content = Content()

    fun header(block: Header.() -> Unit) = apply { header.block() }
    fun meta(block: Meta.() -> Unit) = apply { meta.block() }
    fun content(block: Content.() -> Unit) = apply { content.block() }

    fun show(): Int {
        // Takes the first alerting entry added (mutableMapOf keeps insertion order); Notify
        // instead lets each notification choose its channel by key.
        val alerts = Notify.config.alerting.values.firstOrNull() ?: Alerts("notify_default")
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && manager.getNotificationChannel(alerts.channelKey) == null) {
            // Only the key, name and importance reach the channel; Notify also applies the lights,
            // vibration, sound, visibility and description set in Alerts.
            manager.createNotificationChannel(NotificationChannel(alerts.channelKey, alerts.channelName, alerts.channelImportance))
        }
        val id = Notify.newId()
        val notification = NotificationCompat.Builder(context, alerts.channelKey)
            .setSmallIcon(if (header.icon != 0) header.icon else android.R.drawable.sym_action_chat)
            .setContentTitle(content.title)
            .setContentText(content.text)
            .setContentIntent(meta.clickIntent)
            .setAutoCancel(true)
            .build()
        NotificationManagerCompat.from(context).notify(id, notification)
        return id
    }
}

class Meta {
    var clickIntent: PendingIntent? = null
}

class Content {
    var title: CharSequence? = null
    var text: CharSequence? = null
}

class NotifyConfig {
    val header = Header()
    val alerting = mutableMapOf<String, Alerts>()

    fun header(block: Header.() -> Unit) = header.block()

    fun alerting(key: String, block: Alerts.() -> Unit) {
        alerting.getOrPut(key) { Alerts(key) }.block()
    }
}

class Header {
    var icon: Int = 0
    var color: Int = 0
    var headerText: CharSequence? = null
}

class Alerts(val channelKey: String) {
    var lockScreenVisibility: Int = 0
    var lightColor: Int = 0
    var vibrationPattern: List<Long> = emptyList()
    var sound: Uri? = null
    var channelName: String = channelKey
    var channelDescription: String? = null
    var channelImportance: Int = 3
}
