/*
 * An ObjectBox entity, also Serializable, that holds one user key's MQTT settings: host, instance,
 * client credentials, parent topic, group and topic lists.
 */
package com.melrenia.des.common.model

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

import java.io.Serializable

@Entity
class MqttConfigBean : Serializable {
    /**
     * Not assignable, so ObjectBox assigns boxId when the object is first put.
     */
    @Id
    var boxId: Long? = null
    var userKey: String? = null
    var host: String? = null
    var instanceId: String? = null
    var clientId: String? = null
    var clientUserName: String? = null
    var clientPassword: String? = null
    var parentTopic: String? = null
    var groupId: String? = null
    var groupSubTopics: List<String>? = null
    var roomSubTopics: List<String>? = null
}
