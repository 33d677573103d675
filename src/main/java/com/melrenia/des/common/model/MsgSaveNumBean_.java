/*
 * Describes the MsgSaveNumBean entity to ObjectBox: its entity id, its names, its four properties,
 * which property is the id, the cursor factory for puts, and the id getter. boxId and id are
 * separate fields: boxId is the store's key, while id is an ordinary nullable Long column. Static
 * fields initialize in textual order, so __INSTANCE precedes the properties, and the array and
 * __ID_PROPERTY follow them.
 */
package com.melrenia.des.common.model;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "MsgSaveNumBean". Can be used for QueryBuilder and for referencing DB
 * names.
 */
public final class MsgSaveNumBean_ implements EntityInfo<MsgSaveNumBean> {

    public static final Class<MsgSaveNumBean> __ENTITY_CLASS = MsgSaveNumBean.class;
    public static final String __DB_NAME = "MsgSaveNumBean";
    public static final int __ENTITY_ID = 7;
    public static final String __ENTITY_NAME = "MsgSaveNumBean";
    public static final CursorFactory<MsgSaveNumBean> __CURSOR_FACTORY = new MsgSaveNumBeanCursor.Factory();
    static final MsgSaveNumBeanIdGetter __ID_GETTER = new MsgSaveNumBeanIdGetter();
    public static final MsgSaveNumBean_ __INSTANCE = new MsgSaveNumBean_();
    /**
     * boxId is ordinal 0 with property id 4, and the trailing true flags it as the id property.
     */
    public static final Property<MsgSaveNumBean> boxId = new Property<>(__INSTANCE, 0, 4, Long.class, "boxId", true, "boxId");
    /**
     * id has no id flag, so put writes it as a plain long column under property id 1.
     */
    public static final Property<MsgSaveNumBean> id = new Property<>(__INSTANCE, 1, 1, Long.class, "id");
    public static final Property<MsgSaveNumBean> orderNo =
            new Property<>(__INSTANCE, 2, 2, String.class, "orderNo");
    public static final Property<MsgSaveNumBean> message =
            new Property<>(__INSTANCE, 3, 3, Integer.class, "message");

    @Override
    public Property<MsgSaveNumBean>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public CursorFactory<MsgSaveNumBean> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public Property<MsgSaveNumBean> getIdProperty() {
        return __ID_PROPERTY;
    }

    @SuppressWarnings("unchecked")
    public static final Property<MsgSaveNumBean>[] __ALL_PROPERTIES = new Property[] {
            boxId,
            id,
            orderNo,
            message
    };

    @Override
    public int getEntityId() {
        // Returns the same literal as __ENTITY_ID, so keep the two equal.
        return 7;
    }

    @Override
    public Class<MsgSaveNumBean> getEntityClass() {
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
    public IdGetter<MsgSaveNumBean> getIdGetter() {
        return __ID_GETTER;
    }

    public static final Property<MsgSaveNumBean> __ID_PROPERTY = boxId;

    static final class MsgSaveNumBeanIdGetter implements IdGetter<MsgSaveNumBean> {
        @Override
        public long getId(MsgSaveNumBean object) {
            Long id = object.getBoxId();
            // A null boxId yields 0, the same value put sends for an object that has not been
            // saved.
            return id != null ? id : 0;
        }
    }
}
