/*
 * Describes the ActivityConfigBean entity to ObjectBox: its names, its class, its model entity id
 * and four properties, with boxId as the key. The store reads all of this through the EntityInfo
 * methods, creating cursors via __CURSOR_FACTORY and reading keys via __ID_GETTER.
 * ActivityConfigBeanCursor in turn takes its property ids and ID getter from here.
 */
package com.melrenia.des.common.model.box;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "ActivityConfigBean". Can be used for QueryBuilder and for referencing DB names.
 */
public final class ActivityConfigBean_ implements EntityInfo<ActivityConfigBean> {

    /** Internal DB name "ActivityConfigBean" used by ObjectBox. */
    public static final String __DB_NAME = "ActivityConfigBean";

    /** Entity ID in the model. */
    public static final int __ENTITY_ID = 25;

    public static final String __ENTITY_NAME = "ActivityConfigBean";

    public static final Class<ActivityConfigBean> __ENTITY_CLASS = ActivityConfigBean.class;

    /** Shared instance referenced by the properties. */
    public static final ActivityConfigBean_ __INSTANCE = new ActivityConfigBean_();

    /**
     * Static fields initialise in textual order, so these must stay below __INSTANCE or they would
     * be built with a null entity. The arguments are entity, ordinal, model property id, type and
     * name; for boxId, true marks the ID property and the final string is its database name.
     */
    public static final io.objectbox.Property<ActivityConfigBean> boxId = new io.objectbox.Property<>(__INSTANCE, 0,
            1, Long.class, "boxId", true, "boxId");
    public static final io.objectbox.Property<ActivityConfigBean> appOpen = new io.objectbox.Property<>(__INSTANCE, 1,
            2, String.class, "appOpen");
    public static final io.objectbox.Property<ActivityConfigBean> id = new io.objectbox.Property<>(__INSTANCE, 2,
            3, String.class, "id");
    public static final io.objectbox.Property<ActivityConfigBean> interactiveInfo = new io.objectbox.Property<>(__INSTANCE, 3,
            4, String.class, "interactiveInfo");

    /**
     * Each property's position here must equal its ordinal, 0 to 3.
     */
    @SuppressWarnings("unchecked")
    public final static Property<ActivityConfigBean>[] __ALL_PROPERTIES = new Property[]{
            boxId,
            appOpen,
            id,
            interactiveInfo
    };

    public final static Property<ActivityConfigBean> __ID_PROPERTY = boxId;

    @Override
    public String getEntityName() {
        // Returns its own literal rather than __ENTITY_NAME, so a rename must update both; the
        // same holds for getDbName and __DB_NAME.
        return "ActivityConfigBean";
    }

    @Override
    public Class<ActivityConfigBean> getEntityClass() {
        return ActivityConfigBean.class;
    }

    @Override
    public String getDbName() {
        return "ActivityConfigBean";
    }

    @Override
    public Property<ActivityConfigBean>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<ActivityConfigBean> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public CursorFactory<ActivityConfigBean> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public IdGetter<ActivityConfigBean> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    static final class ActivityConfigBeanIdGetter implements IdGetter<ActivityConfigBean> {
        @Override
        public long getId(ActivityConfigBean object) {
            // A null boxId means the object has never been put, and maps to 0, the same key the
            // cursor sends for a new object.
            Long key = object.getBoxId();
            return key != null ? key : 0L;
        }
    }

    /** Connects the entity Cursor and ID getter to this entity. */
    public static final CursorFactory<ActivityConfigBean> __CURSOR_FACTORY = new ActivityConfigBeanCursor.Factory();
    static final ActivityConfigBean_.ActivityConfigBeanIdGetter __ID_GETTER = new ActivityConfigBean_.ActivityConfigBeanIdGetter();
}
