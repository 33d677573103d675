/*
 * Describes the LocalConfigBean entity to ObjectBox. It lists seven boolean flags and one nullable
 * Long, each as a Property, with boxId as the id property. It also provides the factory for
 * LocalConfigBeanCursor and an id getter that turns a missing id into 0. Static fields initialize
 * top to bottom: the instance comes before the properties that take it, and the property array and
 * id property come after them. The EntityInfo methods return these constants.
 */
package com.melrenia.des.common.model.box;

import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

import io.objectbox.EntityInfo;
import io.objectbox.Property;

/**
 * Properties for entity "LocalConfigBean".
 */
public final class LocalConfigBean_ implements EntityInfo<LocalConfigBean> {

    public static final String __DB_NAME = "LocalConfigBean";
    /**
     * Entity id in the ObjectBox model, returned by getEntityId.
     */
    public static final int __ENTITY_ID = 33;
    public static final String __ENTITY_NAME = "LocalConfigBean";
    public static final Class<LocalConfigBean> __ENTITY_CLASS = LocalConfigBean.class;
    public static final CursorFactory<LocalConfigBean> __CURSOR_FACTORY = new LocalConfigBeanCursor.Factory();
    static final LocalConfigBeanIdGetter __ID_GETTER = new LocalConfigBeanIdGetter();
    /**
     * Must precede the Property fields, which pass it to their constructors during class
     * initialization.
     */
    public static final LocalConfigBean_ __INSTANCE = new LocalConfigBean_();

    /**
     * Position and model id differ here: showFirstGuide is at position 0 but has property id 7,
     * and boxId is at position 1 with id 1. LocalConfigBeanCursor writes each value under the id.
     */
    public static final Property<LocalConfigBean> showFirstGuide = new Property<>(__INSTANCE, 0, 7,
        boolean.class, "showFirstGuide");
    public static final Property<LocalConfigBean> boxId = new Property<>(__INSTANCE, 1, 1,
        Long.class, "boxId", true, "boxId");
    public static final Property<LocalConfigBean> showPlayGuide = new Property<>(__INSTANCE, 2, 2,
        boolean.class, "showPlayGuide");
    public static final Property<LocalConfigBean> msgBg = new Property<>(__INSTANCE, 3, 3,
        boolean.class, "msgBg");
    /**
     * The only nullable field besides boxId; LocalConfigBeanCursor skips it when it is null.
     */
    public static final Property<LocalConfigBean> msgBgPeriodId = new Property<>(__INSTANCE, 4, 4,
        Long.class, "msgBgPeriodId");
    public static final Property<LocalConfigBean> showPlayGuideM = new Property<>(__INSTANCE, 5, 5,
        boolean.class, "showPlayGuideM");
    public static final Property<LocalConfigBean> showDragToast = new Property<>(__INSTANCE, 6, 6,
        boolean.class, "showDragToast");
    /**
     * Last by position (7), with property id 8, so ids here are not in the same order as
     * positions.
     */
    public static final Property<LocalConfigBean> showMineGuide = new Property<>(__INSTANCE, 7, 8,
        boolean.class, "showMineGuide");

    /**
     * Ordered by position, so showFirstGuide comes before boxId even though its id is larger.
     */
    @SuppressWarnings("unchecked")
    public static final Property<LocalConfigBean>[] __ALL_PROPERTIES = new Property[] {
        showFirstGuide,
        boxId,
        showPlayGuide,
        msgBg,
        msgBgPeriodId,
        showPlayGuideM,
        showDragToast,
        showMineGuide
    };

    /**
     * The same object as boxId, returned by getIdProperty.
     */
    public static final Property<LocalConfigBean> __ID_PROPERTY = boxId;

    @Override
    public Property<LocalConfigBean>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public CursorFactory<LocalConfigBean> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Class<LocalConfigBean> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public IdGetter<LocalConfigBean> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public Property<LocalConfigBean> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    static final class LocalConfigBeanIdGetter implements IdGetter<LocalConfigBean> {
        @Override
        public long getId(LocalConfigBean object) {
            // A null boxId becomes 0, which ObjectBox reads as a new object.
            Long id = object.getBoxId();
            return id != null ? id : 0;
        }
    }
}
