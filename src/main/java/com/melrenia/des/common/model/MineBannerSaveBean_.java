/*
 * Describes the MineBannerSaveBean entity to ObjectBox: its entity id, its names, the adid and
 * boxId properties, which property is the id, the cursor factory that writes it, and how to read
 * an id from an object. Static fields initialize in textual order. So __INSTANCE is built before
 * the properties that refer to it, and __ALL_PROPERTIES and __ID_PROPERTY come after the
 * properties they hold; moving them above the properties would fill them with nulls.
 */
package com.melrenia.des.common.model;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "MineBannerSaveBean". Can be used for QueryBuilder and for referencing DB
 * names.
 */
public final class MineBannerSaveBean_ implements EntityInfo<MineBannerSaveBean> {

    public static final Class<MineBannerSaveBean> __ENTITY_CLASS = MineBannerSaveBean.class;
    public static final String __DB_NAME = "MineBannerSaveBean";
    public static final int __ENTITY_ID = 6;
    public static final String __ENTITY_NAME = "MineBannerSaveBean";
    public static final CursorFactory<MineBannerSaveBean> __CURSOR_FACTORY = new MineBannerSaveBeanCursor.Factory();
    static final MineBannerSaveBeanIdGetter __ID_GETTER = new MineBannerSaveBeanIdGetter();
    public static final MineBannerSaveBean_ __INSTANCE = new MineBannerSaveBean_();
    /**
     * The arguments after the entity are the ordinal in __ALL_PROPERTIES (0), the property id (1)
     * that the cursor reads as __ID_adid, the Java type and the name.
     */
    public static final Property<MineBannerSaveBean> adid =
            new Property<>(__INSTANCE, 0, 1, String.class, "adid");
    /**
     * The trailing true and the repeated name mark boxId as the id property, at ordinal 1 with
     * property id 2.
     */
    public static final Property<MineBannerSaveBean> boxId = new Property<>(__INSTANCE, 1, 2, Long.class, "boxId", true, "boxId");

    @Override
    public Property<MineBannerSaveBean>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public CursorFactory<MineBannerSaveBean> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public Property<MineBannerSaveBean> getIdProperty() {
        return __ID_PROPERTY;
    }

    @SuppressWarnings("unchecked")
    public static final Property<MineBannerSaveBean>[] __ALL_PROPERTIES = new Property[] {
            adid,
            boxId
    };

    @Override
    public int getEntityId() {
        // Returns the same literal as __ENTITY_ID, so the two must be changed together.
        return 6;
    }

    @Override
    public Class<MineBannerSaveBean> getEntityClass() {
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
    public IdGetter<MineBannerSaveBean> getIdGetter() {
        return __ID_GETTER;
    }

    public static final Property<MineBannerSaveBean> __ID_PROPERTY = boxId;

    static final class MineBannerSaveBeanIdGetter implements IdGetter<MineBannerSaveBean> {
        @Override
        public long getId(MineBannerSaveBean object) {
            Long id = object.getBoxId();
            // A null boxId maps to 0, the same value the cursor sends for an object that has not
            // been stored yet.
            return id != null ? id : 0;
        }
    }
}
