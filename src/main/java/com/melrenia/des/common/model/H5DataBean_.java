/*
 * Describes the H5DataBean entity to ObjectBox: its names, its model entity id, its three
 * properties with boxId as the id property, its cursor factory and its id getter. Each EntityInfo
 * getter returns one of the static fields. H5DataBeanCursor reads its property ids and its id
 * getter from this class.
 */
package com.melrenia.des.common.model;

import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

import io.objectbox.EntityInfo;
import io.objectbox.Property;

/**
 * Properties for entity "H5DataBean".
 */
public final class H5DataBean_ implements EntityInfo<H5DataBean> {

    public final static String __DB_NAME = "H5DataBean";
    public final static int __ENTITY_ID = 19;
    public final static String __ENTITY_NAME = "H5DataBean";
    public final static Class<H5DataBean> __ENTITY_CLASS = H5DataBean.class;
    public final static CursorFactory<H5DataBean> __CURSOR_FACTORY = new H5DataBeanCursor.Factory();
    final static H5DataBeanIdGetter __ID_GETTER = new H5DataBeanIdGetter();
    /**
     * __INSTANCE must be created before the Property fields below, because each of them passes it
     * to its constructor and static fields initialize in textual order. If it were moved after
     * them, they would receive null.
     */
    public final static H5DataBean_ __INSTANCE = new H5DataBean_();
    /**
     * The arguments are the ordinal, the model property id, the type, the name, the id flag and
     * the database name. Only boxId is marked as the id.
     */
    public final static Property<H5DataBean> boxId = new Property<>(__INSTANCE, 0, 1, Long.class, "boxId", true, "boxId");
    public final static Property<H5DataBean> key = new Property<>(__INSTANCE, 1, 2, String.class, "key");
    public final static Property<H5DataBean> value = new Property<>(__INSTANCE, 2, 3, String.class, "value");
    /**
     * The array order follows the ordinals 0, 1 and 2. Here each ordinal is one less than its
     * property id; for example, value has ordinal 2 and id 3.
     */
    public final static Property<H5DataBean>[] __ALL_PROPERTIES = new Property[]{
        boxId,
        key,
        value
    };
    public final static Property<H5DataBean> __ID_PROPERTY = boxId;
    
    @SuppressWarnings("unchecked")
    @Override
    public Property<H5DataBean>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<H5DataBean> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public CursorFactory<H5DataBean> getCursorFactory() {
        return __CURSOR_FACTORY;
    }


    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Class<H5DataBean> getEntityClass() {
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
    public IdGetter<H5DataBean> getIdGetter() {
        return __ID_GETTER;
    }


    static final class H5DataBeanIdGetter implements IdGetter<H5DataBean> {
        @Override
        public long getId(H5DataBean object) {
            Long id = object.getBoxId();
            // A null boxId reads as 0, which ObjectBox treats as an object that has not been
            // stored yet.
            return id != null ? id.longValue() : 0L;
        }
    }

}
