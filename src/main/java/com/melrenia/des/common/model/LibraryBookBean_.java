/*
 * Describes the LibraryBookBean entity to ObjectBox: its names, its model entity id, its six
 * properties with boxId as the id property, its cursor factory and its id getter. The EntityInfo
 * getters each return one of the static fields. LibraryBookBeanCursor takes its property ids from
 * the .id of the Property fields and takes its id getter from __ID_GETTER.
 */
package com.melrenia.des.common.model;

import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

import io.objectbox.EntityInfo;
import io.objectbox.Property;

/**
 * Properties for entity "LibraryBookBean".
 */
public final class LibraryBookBean_ implements EntityInfo<LibraryBookBean> {

    public final static String __DB_NAME = "LibraryBookBean";
    public final static int __ENTITY_ID = 20;
    public final static String __ENTITY_NAME = "LibraryBookBean";
    public final static Class<LibraryBookBean> __ENTITY_CLASS = LibraryBookBean.class;
    public final static CursorFactory<LibraryBookBean> __CURSOR_FACTORY = new LibraryBookBeanCursor.Factory();
    final static LibraryBookBeanIdGetter __ID_GETTER = new LibraryBookBeanIdGetter();
    /**
     * __INSTANCE must be initialized before the Property fields, because static fields run in
     * textual order and each Property is built with it. If it were declared below them, they would
     * hold null.
     */
    public final static LibraryBookBean_ __INSTANCE = new LibraryBookBean_();
    /**
     * The arguments are the ordinal, the model property id, the type, the name, the id flag and
     * the database name. Only boxId passes true, which makes it the id property.
     */
    public final static Property<LibraryBookBean> boxId = new Property<>(__INSTANCE, 0, 1, Long.class, "boxId", true, "boxId");
    public final static Property<LibraryBookBean> courseId = new Property<>(__INSTANCE, 1, 2, String.class, "courseId");
    public final static Property<LibraryBookBean> periodId = new Property<>(__INSTANCE, 2, 3, Long.class, "periodId");
    public final static Property<LibraryBookBean> name = new Property<>(__INSTANCE, 3, 4, String.class, "name");
    public final static Property<LibraryBookBean> coverPicture = new Property<>(__INSTANCE, 4, 5, String.class, "coverPicture");
    public final static Property<LibraryBookBean> userkey = new Property<>(__INSTANCE, 5, 6, String.class, "userkey");
    /**
     * The array order follows the ordinals 0 to 5. Each ordinal is one less than its property id;
     * for example, periodId has ordinal 2 and id 3.
     */
    public final static Property<LibraryBookBean>[] __ALL_PROPERTIES = new Property[]{
        boxId,
        courseId,
        periodId,
        name,
        coverPicture,
        userkey
    };
    public final static Property<LibraryBookBean> __ID_PROPERTY = boxId;
    
    @SuppressWarnings("unchecked")
    @Override
    public Property<LibraryBookBean>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<LibraryBookBean> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public CursorFactory<LibraryBookBean> getCursorFactory() {
        return __CURSOR_FACTORY;
    }


    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Class<LibraryBookBean> getEntityClass() {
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
    public IdGetter<LibraryBookBean> getIdGetter() {
        return __ID_GETTER;
    }


    static final class LibraryBookBeanIdGetter implements IdGetter<LibraryBookBean> {
        @Override
        public long getId(LibraryBookBean object) {
            Long id = object.getBoxId();
            // A null boxId reads as 0, the value ObjectBox uses for an object that has not been
            // stored yet.
            return id != null ? id.longValue() : 0L;
        }
    }

}
