/*
 * Writes MqttConfigBean objects into an ObjectBox store through a chain of native collect calls on
 * one cursor. put first sends the two string lists, then four strings, and ends with the last four
 * strings plus the box id. Only that final call returns the id, which is copied back onto the
 * entity. The first call carries PUT_FLAG_FIRST and the last carries PUT_FLAG_COMPLETE, so the
 * calls must stay in this order with nothing between them.
 */
package com.melrenia.des.common.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

public final class MqttConfigBeanCursor extends Cursor<MqttConfigBean> {
    private static final MqttConfigBean_.MqttConfigBeanIdGetter ID_GETTER = MqttConfigBean_.__ID_GETTER;

    /**
     * The property ids are read once from MqttConfigBean_, and put passes each one only when its
     * field is non-null.
     */
    private static final int __ID_clientId = MqttConfigBean_.clientId.id;
    private static final int __ID_clientPassword = MqttConfigBean_.clientPassword.id;
    private static final int __ID_clientUserName = MqttConfigBean_.clientUserName.id;
    private static final int __ID_groupId = MqttConfigBean_.groupId.id;
    private static final int __ID_host = MqttConfigBean_.host.id;
    private static final int __ID_instanceId = MqttConfigBean_.instanceId.id;
    private static final int __ID_parentTopic = MqttConfigBean_.parentTopic.id;
    private static final int __ID_roomSubTopics = MqttConfigBean_.roomSubTopics.id;
    private static final int __ID_groupSubTopics = MqttConfigBean_.groupSubTopics.id;
    private static final int __ID_userKey = MqttConfigBean_.userKey.id;

    @Override
    public long getId(MqttConfigBean entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public long put(MqttConfigBean entity) {
        java.util.List<java.lang.String> roomSubTopics = entity.getRoomSubTopics();
        // A property id of 0 leaves the slot out, so a null list is not written. The object-id
        // argument is 0 here because the real id is given only in the last call.
        int __id9 = roomSubTopics != null ? __ID_roomSubTopics : 0;
        collectStringList(cursor, 0, PUT_FLAG_FIRST, __id9, roomSubTopics);

        java.util.List<java.lang.String> groupSubTopics = entity.getGroupSubTopics();
        int __id10 = groupSubTopics != null ? __ID_groupSubTopics : 0;
        // No flags are set, so this call is a middle step that adds to the put started by the
        // first call.
        collectStringList(cursor, 0, 0, __id10, groupSubTopics);

        String clientId = entity.getClientId();
        int __id1 = clientId != null ? __ID_clientId : 0;
        String clientPassword = entity.getClientPassword();
        int __id2 = clientPassword != null ? __ID_clientPassword : 0;
        String clientUserName = entity.getClientUserName();
        int __id3 = clientUserName != null ? __ID_clientUserName : 0;
        String groupId = entity.getGroupId();
        int __id4 = groupId != null ? __ID_groupId : 0;

        // Its return value is ignored, because the assigned id comes only from the completing call
        // below.
        collect400000(cursor, 0, 0, __id1, clientId, __id2, clientPassword, __id3, clientUserName, __id4, groupId);

        Long boxId = entity.getBoxId();
        String host = entity.getHost();
        int __id5 = host != null ? __ID_host : 0;
        String instanceId = entity.getInstanceId();
        int __id6 = instanceId != null ? __ID_instanceId : 0;
        String parentTopic = entity.getParentTopic();
        int __id7 = parentTopic != null ? __ID_parentTopic : 0;
        String userKey = entity.getUserKey();
        int __id11 = userKey != null ? __ID_userKey : 0;

        // A null boxId is sent as 0, which asks the store to assign a new id. The returned id then
        // replaces the entity's boxId, so a later put of the same object targets that stored id.
        long __assignedId = collect400000(cursor, boxId != null ? boxId.longValue() : 0L, PUT_FLAG_COMPLETE, __id5, host, __id6, instanceId, __id7, parentTopic, __id11, userKey);
        entity.setBoxId(__assignedId);

        return __assignedId;
    }

    public MqttConfigBeanCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, MqttConfigBean_.__INSTANCE, boxStore);
    }

    static final class Factory implements CursorFactory<MqttConfigBean> {
        @Override
        public Cursor<MqttConfigBean> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new MqttConfigBeanCursor(tx, cursor, boxStore);
        }
    }
}
