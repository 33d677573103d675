/*
 * Describes the MqttConfigBean entity to ObjectBox: its entity id, its names, its eleven
 * properties, boxId as the id property, the cursor factory used for writes, and the id getter.
 * Static fields initialize in textual order. So __INSTANCE exists before the properties refer to
 * it, and __ALL_PROPERTIES and __ID_PROPERTY, declared after the properties, see them already set;
 * moving those above the properties would fill them with nulls.
 */
package com.melrenia.des.common.model;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "MqttConfigBean". Can be used for QueryBuilder and for referencing DB
 * names.
 */
public final class MqttConfigBean_ implements EntityInfo<MqttConfigBean> {

    public static final Class<MqttConfigBean> __ENTITY_CLASS = MqttConfigBean.class;
    public static final String __DB_NAME = "MqttConfigBean";
    public static final int __ENTITY_ID = 32;
    public static final String __ENTITY_NAME = "MqttConfigBean";
    public static final CursorFactory<MqttConfigBean> __CURSOR_FACTORY = new MqttConfigBeanCursor.Factory();
    static final MqttConfigBeanIdGetter __ID_GETTER = new MqttConfigBeanIdGetter();
    public static final MqttConfigBean_ __INSTANCE = new MqttConfigBean_();
    /**
     * Each Property takes the entity info, its ordinal in __ALL_PROPERTIES, its property id, its
     * Java type and its name. The cursor reads the property id through the .id field.
     */
    public static final Property<MqttConfigBean> clientId =
            new Property<>(__INSTANCE, 0, 1, String.class, "clientId");
    public static final Property<MqttConfigBean> clientPassword =
            new Property<>(__INSTANCE, 1, 2, String.class, "clientPassword");
    public static final Property<MqttConfigBean> clientUserName =
            new Property<>(__INSTANCE, 2, 3, String.class, "clientUserName");
    public static final Property<MqttConfigBean> groupId =
            new Property<>(__INSTANCE, 3, 4, String.class, "groupId");
    public static final Property<MqttConfigBean> host =
            new Property<>(__INSTANCE, 4, 5, String.class, "host");
    public static final Property<MqttConfigBean> instanceId =
            new Property<>(__INSTANCE, 5, 6, String.class, "instanceId");
    public static final Property<MqttConfigBean> parentTopic =
            new Property<>(__INSTANCE, 6, 7, String.class, "parentTopic");
    /**
     * The trailing true and the repeated name mark boxId as the id property, at ordinal 7 with
     * property id 8.
     */
    public static final Property<MqttConfigBean> boxId = new Property<>(__INSTANCE, 7, 8, Long.class, "boxId", true, "boxId");
    public static final Property<MqttConfigBean> roomSubTopics =
            new Property<>(__INSTANCE, 8, 9, java.util.List.class, "roomSubTopics");
    /**
     * Ordinal and property id are separate numbers here. groupSubTopics is ordinal 9 with id 11,
     * while userKey is ordinal 10 with id 10, so code must read .id instead of deriving it from
     * the ordinal.
     */
    public static final Property<MqttConfigBean> groupSubTopics =
            new Property<>(__INSTANCE, 9, 11, java.util.List.class, "groupSubTopics");
    public static final Property<MqttConfigBean> userKey =
            new Property<>(__INSTANCE, 10, 10, String.class, "userKey");

    @Override
    public Property<MqttConfigBean>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public CursorFactory<MqttConfigBean> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public Property<MqttConfigBean> getIdProperty() {
        return __ID_PROPERTY;
    }

    /**
     * The array order matches the ordinals given to each Property, 0 through 10.
     */
    @SuppressWarnings("unchecked")
    public static final Property<MqttConfigBean>[] __ALL_PROPERTIES = new Property[] {
            clientId,
            clientPassword,
            clientUserName,
            groupId,
            host,
            instanceId,
            parentTopic,
            boxId,
            roomSubTopics,
            groupSubTopics,
            userKey
    };

    @Override
    public int getEntityId() {
        // Returns the same literal as __ENTITY_ID, so keep the two in step.
        return 32;
    }

    @Override
    public Class<MqttConfigBean> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public IdGetter<MqttConfigBean> getIdGetter() {
        return __ID_GETTER;
    }

    public static final Property<MqttConfigBean> __ID_PROPERTY = boxId;

    static final class MqttConfigBeanIdGetter implements IdGetter<MqttConfigBean> {
        @Override
        public long getId(MqttConfigBean object) {
            Long id = object.getBoxId();
            // A null boxId maps to 0, matching the 0 the cursor sends for an object that has not
            // been stored yet.
            return id != null ? id : 0;
        }
    }
}
