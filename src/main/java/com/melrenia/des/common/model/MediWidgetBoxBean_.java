/*
 * Describes the MediWidgetBoxBean entity to ObjectBox: its names, its model entity id, its nine
 * properties with boxId as the id property, its cursor factory and its id getter. Each EntityInfo
 * getter returns one of the static fields. MediWidgetBoxBeanCursor takes the .id of these Property
 * fields as the ids it sends in put, and takes __ID_GETTER for getId.
 */
package com.melrenia.des.common.model;

import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

import io.objectbox.EntityInfo;
import io.objectbox.Property;

/**
 * Properties for entity "MediWidgetBoxBean".
 */
public final class MediWidgetBoxBean_ implements EntityInfo<MediWidgetBoxBean> {

    public final static String __DB_NAME = "MediWidgetBoxBean";
    public final static int __ENTITY_ID = 21;
    public final static String __ENTITY_NAME = "MediWidgetBoxBean";
    public final static Class<MediWidgetBoxBean> __ENTITY_CLASS = MediWidgetBoxBean.class;
    public final static CursorFactory<MediWidgetBoxBean> __CURSOR_FACTORY = new MediWidgetBoxBeanCursor.Factory();
    final static MediWidgetBoxBeanIdGetter __ID_GETTER = new MediWidgetBoxBeanIdGetter();
    /**
     * __INSTANCE must be set before the Property fields are built, because static fields run in
     * textual order and each Property receives it. Declared below them, it would reach them as
     * null.
     */
    public final static MediWidgetBoxBean_ __INSTANCE = new MediWidgetBoxBean_();
    /**
     * The arguments are the ordinal, the model property id, the type, the name, the id flag and
     * the database name. Only boxId has the id flag.
     */
    public final static Property<MediWidgetBoxBean> boxId = new Property<>(__INSTANCE, 0, 1, Long.class, "boxId", true, "boxId");
    public final static Property<MediWidgetBoxBean> parentBusinessType = new Property<>(__INSTANCE, 1, 2, Integer.class, "parentBusinessType");
    public final static Property<MediWidgetBoxBean> parentMeditationId = new Property<>(__INSTANCE, 2, 3, Long.class, "parentMeditationId");
    /**
     * From here on, ordinals and property ids no longer match: periodId has ordinal 3 but id 8.
     * The cursor sends .id, so the two numbers must not be swapped.
     */
    public final static Property<MediWidgetBoxBean> periodId = new Property<>(__INSTANCE, 3, 8, Long.class, "periodId");
    public final static Property<MediWidgetBoxBean> coverPicture = new Property<>(__INSTANCE, 4, 4, String.class, "coverPicture");
    public final static Property<MediWidgetBoxBean> meditationName = new Property<>(__INSTANCE, 5, 5, String.class, "meditationName");
    public final static Property<MediWidgetBoxBean> title = new Property<>(__INSTANCE, 6, 7, String.class, "title");
    public final static Property<MediWidgetBoxBean> meditationId = new Property<>(__INSTANCE, 7, 9, Long.class, "meditationId");
    public final static Property<MediWidgetBoxBean> userkey = new Property<>(__INSTANCE, 8, 6, String.class, "userkey");
    /**
     * The array order follows the ordinals 0 to 8, not the property ids. For example, userkey
     * comes last with ordinal 8 although its id is 6, and title has ordinal 6 but id 7.
     */
    public final static Property<MediWidgetBoxBean>[] __ALL_PROPERTIES = new Property[]{
        boxId,
        parentBusinessType,
        parentMeditationId,
        periodId,
        coverPicture,
        meditationName,
        title,
        meditationId,
        userkey
    };
    public final static Property<MediWidgetBoxBean> __ID_PROPERTY = boxId;
    
    @SuppressWarnings("unchecked")
    @Override
    public Property<MediWidgetBoxBean>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<MediWidgetBoxBean> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public CursorFactory<MediWidgetBoxBean> getCursorFactory() {
        return __CURSOR_FACTORY;
    }


    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Class<MediWidgetBoxBean> getEntityClass() {
        return __ENTITY_CLASS;
    }


    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }


    @Override
    public IdGetter<MediWidgetBoxBean> getIdGetter() {
        return __ID_GETTER;
    }


    static final class MediWidgetBoxBeanIdGetter implements IdGetter<MediWidgetBoxBean> {
        @Override
        public long getId(MediWidgetBoxBean object) {
            Long id = object.getBoxId();
            // A null boxId reads as 0, the value ObjectBox uses for an object that has not been
            // stored yet.
            return id != null ? id.longValue() : 0L;
        }
    }

}
