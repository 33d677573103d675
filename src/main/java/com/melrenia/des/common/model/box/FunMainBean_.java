/*
 * Describes the FunMainBean entity to ObjectBox: its names, its class, its model entity id and
 * fifteen properties, with boxId as the key. The store uses the EntityInfo methods to find
 * properties, build cursors with __CURSOR_FACTORY and read keys with __ID_GETTER.
 * FunMainBeanCursor takes its property ids and ID getter from here.
 */
package com.melrenia.des.common.model.box;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "FunMainBean". Can be used for QueryBuilder and for referencing DB names.
 */
public final class FunMainBean_ implements EntityInfo<FunMainBean> {

    /**
     * Internal DB name "FunMainBean" used by ObjectBox.
     */
    public static final String __DB_NAME = "FunMainBean";

    /**
     * Entity ID in the model.
     */
    public static final int __ENTITY_ID = 35;

    public static final String __ENTITY_NAME = "FunMainBean";

    public static final Class<FunMainBean> __ENTITY_CLASS = FunMainBean.class;

    /**
     * Shared instance referenced by the properties.
     */
    public static final FunMainBean_ __INSTANCE = new FunMainBean_();

    /**
     * Must follow __INSTANCE, since static fields initialise in textual order. Arguments are
     * entity, ordinal, model property id, type and name. Ordinals follow the array below but ids
     * do not: name is 0/1, isSort is 1/2, and id is 2/4 because id 3 belongs to boxId.
     */
    public static final io.objectbox.Property<FunMainBean> name = new io.objectbox.Property<>(__INSTANCE, 0, 1, String.class, "name");
    /**
     * Primitive boolean.class, so the value can never be null and the cursor writes it without a
     * check.
     */
    public static final io.objectbox.Property<FunMainBean> isSort = new io.objectbox.Property<>(__INSTANCE, 1, 2, boolean.class, "isSort");
    public static final io.objectbox.Property<FunMainBean> id = new io.objectbox.Property<>(__INSTANCE, 2, 4, String.class, "id");
    public static final io.objectbox.Property<FunMainBean> picture = new io.objectbox.Property<>(__INSTANCE, 3, 5, String.class, "picture");
    public static final io.objectbox.Property<FunMainBean> tagPicture = new io.objectbox.Property<>(__INSTANCE, 4, 6, String.class, "tagPicture");
    public static final io.objectbox.Property<FunMainBean> link = new io.objectbox.Property<>(__INSTANCE, 5, 7, String.class, "link");
    public static final io.objectbox.Property<FunMainBean> type = new io.objectbox.Property<>(__INSTANCE, 6, 8, String.class, "type");
    public static final io.objectbox.Property<FunMainBean> jumpUrl = new io.objectbox.Property<>(__INSTANCE, 7, 9, String.class, "jumpUrl");
    public static final io.objectbox.Property<FunMainBean> businessId = new io.objectbox.Property<>(__INSTANCE, 8, 10, String.class, "businessId");
    public static final io.objectbox.Property<FunMainBean> businessType = new io.objectbox.Property<>(__INSTANCE, 9, 11, String.class, "businessType");
    public static final io.objectbox.Property<FunMainBean> routeString = new io.objectbox.Property<>(__INSTANCE, 10, 12, String.class, "routeString");
    public static final io.objectbox.Property<FunMainBean> miniArticleId = new io.objectbox.Property<>(__INSTANCE, 11, 13, String.class, "miniArticleId");
    public static final io.objectbox.Property<FunMainBean> sceneCode = new io.objectbox.Property<>(__INSTANCE, 12, 14, String.class, "sceneCode");
    /**
     * Integer.class allows null, which the cursor guards before unboxing.
     */
    public static final io.objectbox.Property<FunMainBean> sourceType = new io.objectbox.Property<>(__INSTANCE, 13, 15, Integer.class, "sourceType");
    /**
     * The ID property (true) with database name boxId; it sits last with ordinal 14 while keeping
     * model id 3.
     */
    public static final io.objectbox.Property<FunMainBean> boxId = new io.objectbox.Property<>(__INSTANCE, 14, 3, Long.class, "boxId", true, "boxId");

    /**
     * Positions must equal the ordinals 0 to 14 given above.
     */
    @SuppressWarnings("unchecked")
    public final static io.objectbox.Property<FunMainBean>[] __ALL_PROPERTIES = new io.objectbox.Property[]{
            name,
            isSort,
            id,
            picture,
            tagPicture,
            link,
            type,
            jumpUrl,
            businessId,
            businessType,
            routeString,
            miniArticleId,
            sceneCode,
            sourceType,
            boxId
    };

    public final static io.objectbox.Property<FunMainBean> __ID_PROPERTY = boxId;

    @Override
    public String getEntityName() {
        // A separate literal from __ENTITY_NAME, so the two must be kept equal; getDbName and
        // __DB_NAME likewise.
        return "FunMainBean";
    }

    @Override
    public Class<FunMainBean> getEntityClass() {
        return FunMainBean.class;
    }

    @Override
    public String getDbName() {
        return "FunMainBean";
    }

    @Override
    public io.objectbox.Property<FunMainBean>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public io.objectbox.Property<FunMainBean> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public CursorFactory<FunMainBean> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public IdGetter<FunMainBean> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    static final class FunMainBeanIdGetter implements IdGetter<FunMainBean> {
        @Override
        public long getId(FunMainBean object) {
            // Returns 0 for a never-stored object whose boxId is null, matching the 0 the cursor
            // sends for new objects.
            Long key = object.getBoxId();
            return key != null ? key : 0;
        }
    }

    /**
     * Connects the entity Cursor and ID getter to this entity.
     */
    public static final CursorFactory<FunMainBean> __CURSOR_FACTORY = new FunMainBeanCursor.Factory();

    /**
     * Created once and shared: FunMainBeanCursor holds the same instance in its static ID_GETTER.
     */
    static final FunMainBeanIdGetter __ID_GETTER = new FunMainBeanIdGetter();
}
