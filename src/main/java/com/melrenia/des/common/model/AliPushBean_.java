/*
 * Metadata that describes AliPushBean to ObjectBox: entity id 30, its names, five properties with
 * boxId as the id, and the id getter and cursor factory the store uses. AliPushBeanCursor reads
 * its property ids and its id getter from here.
 */
package com.melrenia.des.common.model;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "AliPushBean". Can be used for QueryBuilder and for referencing DB names.
 */
public final class AliPushBean_ implements EntityInfo<AliPushBean> {
    public static final String __DB_NAME = "AliPushBean";

    public static final int __ENTITY_ID = 30;

    public static final String __ENTITY_NAME = "AliPushBean";

    public static final Class<AliPushBean> __ENTITY_CLASS = AliPushBean.class;

    public static final CursorFactory<AliPushBean> __CURSOR_FACTORY = new AliPushBeanCursor.Factory();

    static final AliPushBeanIdGetter __ID_GETTER = new AliPushBeanIdGetter();

    /**
     * __INSTANCE must be initialised before the Property fields below, because static fields run
     * in order and each Property takes it as its entity; placed after them, they would receive
     * null.
     */
    public final static AliPushBean_ __INSTANCE = new AliPushBean_();

    /**
     * The arguments are ordinal 0, property id 1, the type, the name, an id flag set to true, and
     * the database name.
     */
    public final static Property<AliPushBean> boxId = new Property<>(__INSTANCE, 0, 1, Long.class, "boxId", true, "boxId");

    /**
     * The string properties take ordinals 1 to 4 and property ids 2 to 5; the cursor passes these
     * ids, not the ordinals, to the native store.
     */
    public final static Property<AliPushBean> _ALIYUN_NOTIFICATION_ID_ = new Property<>(__INSTANCE, 1, 2, String.class, "_ALIYUN_NOTIFICATION_ID_");

    public final static Property<AliPushBean> wwyy = new Property<>(__INSTANCE, 2, 3, String.class, "wwyy");

    public final static Property<AliPushBean> url = new Property<>(__INSTANCE, 3, 4, String.class, "url");

    public final static Property<AliPushBean> sourceString = new Property<>(__INSTANCE, 4, 5, String.class, "sourceString");

    /**
     * Listed in ordinal order, so each property's position in this array equals its ordinal.
     */
    @SuppressWarnings("unchecked")
    public final static Property<AliPushBean>[] __ALL_PROPERTIES = new Property[]{
    boxId,
    _ALIYUN_NOTIFICATION_ID_,
    wwyy,
    url,
    sourceString
};

    public final static Property<AliPushBean> __ID_PROPERTY = boxId;

    @Override
    public Property<AliPushBean>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<AliPushBean> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<AliPushBean> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<AliPushBean> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public int getEntityId() {
        // Returns the same literal as __ENTITY_ID, so the two must change together.
        return 30;
    }

    @Override
    public String getEntityName() {
        return "AliPushBean";
    }

    @Override
    public String getDbName() {
        return "AliPushBean";
    }

    @Override
    public Class<AliPushBean> getEntityClass() {
        return __ENTITY_CLASS;
    }

    static final class AliPushBeanIdGetter implements IdGetter<AliPushBean> {
        @Override
        public long getId(AliPushBean object) {
            Long id = object.getBoxId();
            // A null boxId reads as 0, which is also the value put sends for an object without an
            // id.
            return id != null ? id : 0;
        }
    }

}
