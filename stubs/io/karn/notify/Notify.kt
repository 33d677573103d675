// Stand-in for Notify: keeps the app's default notification header and alerting channel settings.
package io.karn.notify

import android.net.Uri

object Notify {
    internal val config = NotifyConfig()

    fun defaultConfig(block: NotifyConfig.() -> Unit) {
        config.block()
    }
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
