/*
 * Describes the FarmBox entity to ObjectBox: its names, its class, its model entity id and seven
 * properties, with boxId as the key. The store reaches everything through the EntityInfo methods,
 * building cursors with __CURSOR_FACTORY and reading keys with __ID_GETTER. FarmBoxCursor takes
 * its property ids and ID getter from here.
 */
package com.melrenia.des.common.model.box;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "FarmBox". Can be used for QueryBuilder and for referencing DB names.
 */
public final class FarmBox_ implements EntityInfo<FarmBox> {

    /** Internal DB name "FarmBox" used by ObjectBox. */
    public static final String __DB_NAME = "FarmBox";

    /** Entity ID in the model. */
    public static final int __ENTITY_ID = 38;

    public static final String __ENTITY_NAME = "FarmBox";

    public static final Class<FarmBox> __ENTITY_CLASS = FarmBox.class;

    /** Shared instance referenced by the properties. */
    public static final FarmBox_ __INSTANCE = new FarmBox_();

    /**
     * Declared after __INSTANCE because static fields initialise in order and each property needs
     * the instance. Arguments are entity, ordinal, model property id, type and name. Here ordinals
     * run 0 to 6 and ids 1 to 7, and true flags boxId as the ID property with database name boxId.
     */
    public static final io.objectbox.Property<FarmBox> boxId = new io.objectbox.Property<>(__INSTANCE, 0, 1, Long.class, "boxId", true, "boxId");
    public static final io.objectbox.Property<FarmBox> energy = new io.objectbox.Property<>(__INSTANCE, 1, 2, String.class, "energy");
    public static final io.objectbox.Property<FarmBox> point = new io.objectbox.Property<>(__INSTANCE, 2, 3, String.class, "point");
    public static final io.objectbox.Property<FarmBox> level = new io.objectbox.Property<>(__INSTANCE, 3, 4, String.class, "level");
    public static final io.objectbox.Property<FarmBox> pitPiture = new io.objectbox.Property<>(__INSTANCE, 4, 5, String.class, "pitPiture");
    public static final io.objectbox.Property<FarmBox> progress = new io.objectbox.Property<>(__INSTANCE, 5, 6, String.class, "progress");
    /**
     * Boolean.class rather than boolean, so the value may be null, which FarmBoxCursor.put guards
     * before unboxing.
     */
    public static final io.objectbox.Property<FarmBox> isFinish = new io.objectbox.Property<>(__INSTANCE, 6, 7, Boolean.class, "isFinish");

    /**
     * Array position must equal each property's ordinal.
     */
    @SuppressWarnings("unchecked")
    public final static io.objectbox.Property<FarmBox>[] __ALL_PROPERTIES = new io.objectbox.Property[]{
            boxId,
            energy,
            point,
            level,
            pitPiture,
            progress,
            isFinish
    };

    public final static io.objectbox.Property<FarmBox> __ID_PROPERTY = boxId;

    @Override
    public String getEntityName() {
        // A separate literal from __ENTITY_NAME; keep the two identical, and likewise getDbName
        // with __DB_NAME.
        return "FarmBox";
    }

    @Override
    public Class<FarmBox> getEntityClass() {
        return FarmBox.class;
    }

    @Override
    public String getDbName() {
        return "FarmBox";
    }

    @Override
    public io.objectbox.Property<FarmBox>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public io.objectbox.Property<FarmBox> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public CursorFactory<FarmBox> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public IdGetter<FarmBox> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    static final class FarmBoxIdGetter implements IdGetter<FarmBox> {
        @Override
        public long getId(FarmBox object) {
            // Unstored objects have a null boxId and report key 0, the value the cursor also sends
            // to request a new key.
            Long key = object.getBoxId();
            return key != null ? key : 0;
        }
    }

    /** Connects the entity Cursor and ID getter to this entity. */
    public static final CursorFactory<FarmBox> __CURSOR_FACTORY = new FarmBoxCursor.Factory();

    static final FarmBoxIdGetter __ID_GETTER = new FarmBoxIdGetter();
}
