/*
 * Every connect, reconnect, subscribe, unsubscribe, publish and disconnect that this class asks
 * for is queued on one background thread, so those calls run one at a time in the order they were
 * requested. initMqtt discards any earlier client, fills the topic set from the config and
 * connects, and each completed connection then subscribes the whole current set. Room topics added
 * or removed later change that same set, so the next reconnect restores what is current. Arriving
 * messages are handled on the client's own thread, where they are only decoded and posted.
 */
package com.brivonia.mqtt

import android.content.Context
import com.melrenia.des.common.arouter.MqttProvider
import com.melrenia.des.common.model.MqttConfigBean
import com.melrenia.des.common.model.MsgInfoBean
import com.melrenia.des.common.model.MsgInfoExtraBean
import com.melrenia.des.utils.LogUtils
import com.melrenia.des.utils.MessageEvent
import com.melrenia.des.utils.eventPost
import com.melrenia.des.utils.eventPostChatArrived
import com.melrenia.des.utils.fromJson
import com.melrenia.des.utils.toJson
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken
import org.eclipse.paho.client.mqttv3.MqttCallbackExtended
import org.eclipse.paho.client.mqttv3.MqttClient
import org.eclipse.paho.client.mqttv3.MqttConnectOptions
import org.eclipse.paho.client.mqttv3.MqttMessage
import org.eclipse.paho.client.mqttv3.MqttTopic
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executors

/**
 * The app's MQTT connection (route /mqtt/mqttImpl): connects with the server's config, keeps the
 * group and room topics subscribed, and hands each arriving message to the chat
 * (eventPostChatArrived); one on a live room's topic also goes to the room (MSG_CHAT_ARRIVE_SUB).
 * Connected / lost and room topics subscribed / failed go out as MSG_MQTT_CONNECT / DISCONNECT / SUBSUCRIBE_SUCCESS / SUBSUCRIBE.
 */
class MqttProviderImpl : MqttProvider {
    /**
     * A single thread means a disconnect queued by closeMqtt cannot run in the middle of an
     * earlier connect or subscribe. The blocking connect in initMqtt holds back every later task
     * until it returns or fails.
     */
    private val executor = Executors.newSingleThreadExecutor()
    /**
     * Null before the first initMqtt and after each disconnect.
     */
    private var client: MqttClient? = null
    private var config: MqttConfigBean? = null
    /**
     * Every topic to subscribe on connect, group and room alike. Insertion order is kept, so
     * subscribe sends them in the order they were added.
     */
    private val topics = LinkedHashSet<String>()
    /**
     * The room topics, used as filters when deciding which messages and subscribe results also
     * reach the room. It is concurrent because messageArrived reads it on the client's thread.
     */
    private val roomTopics = ConcurrentHashMap.newKeySet<String>()

    override fun init(context: Context?) {}

    override fun initMqtt(config: MqttConfigBean) {
        executor.execute {
            // The old client is closed before the new config takes over, so two clients never feed
            // the same events.
            disconnect()
            this.config = config
            topics.clear()
            config.groupSubTopics?.let { topics.addAll(it) }
            config.roomSubTopics?.let { topics.addAll(it); roomTopics.addAll(it) }
            try {
                val mqtt = MqttClient(config.host, config.clientId ?: MqttClient.generateClientId(), MemoryPersistence())
                mqtt.setCallback(object : MqttCallbackExtended {
                    override fun connectComplete(reconnect: Boolean, serverURI: String?) {
                        eventPost(MessageEvent.MSG_MQTT_CONNECT)
                        // This callback runs on the client's thread, so the subscribe is queued
                        // instead. With a clean session the server keeps no subscriptions across a
                        // reconnect, so every completion subscribes the full set again.
                        executor.execute { subscribe(topics.toList()) }
                    }

                    override fun connectionLost(cause: Throwable?) {
                        LogUtils.loge(cause, "MqttConnect connectionLost")
                        eventPost(MessageEvent.MSG_MQTT_DISCONNECT)
                    }

                    override fun messageArrived(topic: String?, message: MqttMessage) {
                        val msg = fromJson(String(message.payload), MsgInfoBean::class.java)
                        // The nested JSON in extra is parsed only when extra is non-empty and the
                        // bean was not already filled. A payload that fromJson returns as null is
                        // dropped.
                        if (msg != null && msg.msgInfoExtraBean == null && !msg.extra.isNullOrEmpty()) {
                            msg.msgInfoExtraBean = msg.extra?.fromJson(MsgInfoExtraBean::class.java)
                        }
                        if (msg != null) eventPostChatArrived(msg)
                        // Room entries act as filters, so a wildcard filter such as rooms/+
                        // matches rooms/42. Such a message goes both to the chat and to the room.
                        if (msg != null && roomTopics.any { MqttTopic.isMatched(it, topic) }) {
                            eventPost(MessageEvent.MSG_CHAT_ARRIVE_SUB, msg)
                        }
                    }

                    override fun deliveryComplete(token: IMqttDeliveryToken?) {}
                })
                val options = MqttConnectOptions()
                // Paho retries a lost connection by itself, and each success calls
                // connectComplete, which resubscribes.
                options.isAutomaticReconnect = true
                options.isCleanSession = true
                config.clientUserName?.let { options.userName = it }
                config.clientPassword?.let { options.password = it.toCharArray() }
                // The client is stored before connect, so a later disconnect still closes it when
                // connect throws.
                client = mqtt
                mqtt.connect(options)
            } catch (e: Exception) {
                LogUtils.loge(e, "MqttConnect initMqtt")
            }
        }
    }

    override fun isMqttConnected(): Boolean = client?.isConnected == true

    override fun unSubTopic() {
        executor.execute { unsubscribe(topics.toList()) }
    }

    override fun closeMqtt(isLoginOut: Boolean) {
        executor.execute {
            disconnect()
            if (isLoginOut) {
                config = null
                topics.clear()
            }
        }
    }

    /** The session changed (token names why: a network switch, a new auth token): a dropped connection reconnects. */
    override fun setMqttToken(token: String) {
        LogUtils.logd("MqttConnect setMqttToken $token")
        executor.execute {
            try {
                client?.takeIf { !it.isConnected }?.reconnect()
            } catch (e: Exception) {
                LogUtils.loge(e, "MqttConnect reconnect")
            }
        }
    }

    override fun subscribeRoomTopics(list: List<String>) {
        // The sets change at once on the caller's thread, so a connection completing before the
        // queued subscribe runs still includes these topics.
        topics.addAll(list)
        roomTopics.addAll(list)
        executor.execute { subscribe(list) }
    }

    override fun unsubscribeRoomTopics(list: List<String>) {
        topics.removeAll(list.toSet())
        roomTopics.removeAll(list.toSet())
        executor.execute { unsubscribe(list) }
    }

    /** Tells the server, on the parent topic, that this client leaves (live or waiting at home). */
    override fun reportMqttEvent(isLive: String, needWaitHome: String) {
        // With no parent topic the report is dropped before anything is queued. If the client is
        // down when the task runs, the report is dropped without retry.
        val parentTopic = config?.parentTopic ?: return
        executor.execute {
            try {
                val payload = mapOf("isLive" to isLive, "needWaitHome" to needWaitHome).toJson()
                client?.takeIf { it.isConnected }?.publish(parentTopic, MqttMessage(payload.toByteArray()))
            } catch (e: Exception) {
                LogUtils.loge(e, "MqttConnect reportMqttEvent")
            }
        }
    }

    private fun subscribe(list: List<String>) {
        // When not connected nothing is sent, and the topics wait in the set for the next
        // connectComplete.
        val mqtt = client?.takeIf { it.isConnected } ?: return
        if (list.isEmpty()) return
        // Found before the call so that a failure can be reported for each room topic.
        val rooms = list.filter { it in roomTopics }
        try {
            // The whole list goes in one request, each topic at QoS 1. For three topics the QoS
            // array is [1, 1, 1].
            mqtt.subscribe(list.toTypedArray(), IntArray(list.size) { 1 })
            if (rooms.isNotEmpty()) eventPost(MessageEvent.MSG_MQTT_SUBSUCRIBE_SUCCESS)
        } catch (e: Exception) {
            LogUtils.loge(e, "MqttConnect subscribe")
            rooms.forEach { eventPost(MessageEvent.MSG_MQTT_SUBSUCRIBE, it) } // the room subscribes that topic again
        }
    }

    private fun unsubscribe(list: List<String>) {
        val mqtt = client?.takeIf { it.isConnected } ?: return
        if (list.isEmpty()) return
        try {
            mqtt.unsubscribe(list.toTypedArray())
        } catch (e: Exception) {
            LogUtils.loge(e, "MqttConnect unsubscribe")
        }
    }

    private fun disconnect() {
        // Cleared first, so isMqttConnected turns false and later tasks see no client even if
        // disconnect or close throws.
        val mqtt = client ?: return
        client = null
        try {
            if (mqtt.isConnected) mqtt.disconnect()
            mqtt.close()
        } catch (e: Exception) {
            LogUtils.loge(e, "MqttConnect disconnect")
        }
    }
}
