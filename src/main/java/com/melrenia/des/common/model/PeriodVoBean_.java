/*
 * Describes the PeriodVoBean entity to ObjectBox. It declares two properties, the key boxId and a
 * nullable Long size, and returns shared static objects from the EntityInfo getters.
 * PeriodVoBeanCursor reads size.id and __ID_GETTER from here. The id getter turns a null boxId
 * into 0.
 */
package com.melrenia.des.common.model;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class PeriodVoBean_ implements EntityInfo<PeriodVoBean> {

    public static final String __DB_NAME = "PeriodVoBean";
    public static final int __ENTITY_ID = 39;
    public static final String __ENTITY_NAME = "PeriodVoBean";
    public static final Class<PeriodVoBean> __ENTITY_CLASS = PeriodVoBean.class;
    public static final CursorFactory<PeriodVoBean> __CURSOR_FACTORY = new PeriodVoBeanCursor.Factory();
    static final PeriodVoBeanIdGetter __ID_GETTER = new PeriodVoBeanIdGetter();
    /**
     * This must be created before boxId and size, because their constructors receive it and static
     * fields initialize top to bottom.
     */
    public static final PeriodVoBean_ __INSTANCE = new PeriodVoBean_();

    /**
     * Ordinal 0 and id 1 are given, the trailing true marks boxId as the key, and "boxId" is its
     * database name.
     */
    public static final Property<PeriodVoBean> boxId = new Property<>(__INSTANCE, 0, 1, Long.class, "boxId", true, "boxId");

    /**
     * size has ordinal 1 and model id 2. PeriodVoBeanCursor caches that id and writes the property
     * only when the value is non-null.
     */
    public static final Property<PeriodVoBean> size =
            new Property<>(__INSTANCE, 1, 2, Long.class, "size");

    /**
     * Entries must follow the ordinals, boxId at 0 and size at 1.
     */
    @SuppressWarnings("unchecked")
    public static final Property<PeriodVoBean>[] __ALL_PROPERTIES = new Property[]{
            boxId,
            size
    };

    public static final Property<PeriodVoBean> __ID_PROPERTY = boxId;

    @Override
    public Property<PeriodVoBean>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public CursorFactory<PeriodVoBean> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Class<PeriodVoBean> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public IdGetter<PeriodVoBean> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public Property<PeriodVoBean> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public int getEntityId() {
        // The result must stay equal to __ENTITY_ID, which is 39.
        return 39;
    }

    static final class PeriodVoBeanIdGetter implements IdGetter<PeriodVoBean> {

        @Override
        public long getId(PeriodVoBean object) {
            Long id = object.getBoxId();
            // A null boxId is reported as 0, so the entity counts as not yet stored.
            return id != null ? id : 0;
        }
    }
}
