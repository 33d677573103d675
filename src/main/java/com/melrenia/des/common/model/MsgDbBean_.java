/*
 * Describes the MsgDbBean entity to ObjectBox: its entity id, its names, its four properties,
 * boxId as the id property, the cursor factory used by puts, and the id getter that reads boxId.
 * Static fields run in textual order. So __INSTANCE is set before the properties use it, and the
 * property array and __ID_PROPERTY are built after the properties exist.
 */
package com.melrenia.des.common.model;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "MsgDbBean". Can be used for QueryBuilder and for referencing DB
 * names.
 */
public final class MsgDbBean_ implements EntityInfo<MsgDbBean> {

    public static final Class<MsgDbBean> __ENTITY_CLASS = MsgDbBean.class;
    public static final String __DB_NAME = "MsgDbBean";
    public static final int __ENTITY_ID = 1;
    public static final String __ENTITY_NAME = "MsgDbBean";
    public static final CursorFactory<MsgDbBean> __CURSOR_FACTORY = new MsgDbBeanCursor.Factory();
    static final MsgDbBeanIdGetter __ID_GETTER = new MsgDbBeanIdGetter();
    public static final MsgDbBean_ __INSTANCE = new MsgDbBean_();
    /**
     * boxId is ordinal 0 but carries property id 5, while the string properties use ids 2 to 4, so
     * ordinal and id are separate numbers.
     */
    public static final Property<MsgDbBean> boxId = new Property<>(__INSTANCE, 0, 5, Long.class, "boxId", true, "boxId");
    /**
     * These property ids are the values MsgDbBeanCursor reads as __ID_msguid, __ID_orderNO and
     * __ID_msgString.
     */
    public static final Property<MsgDbBean> msguid =
            new Property<>(__INSTANCE, 1, 2, String.class, "msguid");
    public static final Property<MsgDbBean> orderNO =
            new Property<>(__INSTANCE, 2, 3, String.class, "orderNO");
    public static final Property<MsgDbBean> msgString =
            new Property<>(__INSTANCE, 3, 4, String.class, "msgString");

    @Override
    public Property<MsgDbBean>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public CursorFactory<MsgDbBean> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public Property<MsgDbBean> getIdProperty() {
        return __ID_PROPERTY;
    }

    @SuppressWarnings("unchecked")
    public static final Property<MsgDbBean>[] __ALL_PROPERTIES = new Property[] {
            boxId,
            msguid,
            orderNO,
            msgString
    };

    @Override
    public int getEntityId() {
        // Returns the same literal as __ENTITY_ID, so change both together.
        return 1;
    }

    @Override
    public Class<MsgDbBean> getEntityClass() {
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
    public IdGetter<MsgDbBean> getIdGetter() {
        return __ID_GETTER;
    }

    public static final Property<MsgDbBean> __ID_PROPERTY = boxId;

    static final class MsgDbBeanIdGetter implements IdGetter<MsgDbBean> {
        @Override
        public long getId(MsgDbBean object) {
            Long id = object.getBoxId();
            // A null boxId yields 0, the same value put sends for an object that has not been
            // saved.
            return id != null ? id : 0;
        }
    }
}
