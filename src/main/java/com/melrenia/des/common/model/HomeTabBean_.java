/*
 * Describes the HomeTabBean entity to ObjectBox: its name, numeric entity id, class, cursor
 * factory, id getter and one Property per stored field. Each Property records its owner, ordinal,
 * property id, Java type and name, and the cursor reads those property ids when it writes. boxId
 * is the property marked as the id, so getIdProperty and the id getter both work through it. All
 * metadata sits in static finals, and the interface methods just return them.
 */
package com.melrenia.des.common.model;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "HomeTabBean".
 */
public final class HomeTabBean_ implements EntityInfo<HomeTabBean> {

    @SuppressWarnings({"unused", "WeakerAccess"})
    public static final String __ENTITY_NAME = "HomeTabBean";

    public static final int __ENTITY_ID = 17;

    public static final Class<HomeTabBean> __ENTITY_CLASS = HomeTabBean.class;

    public static final String __DB_NAME = "HomeTabBean";

    public static final CursorFactory<HomeTabBean> __CURSOR_FACTORY = new HomeTabBeanCursor.Factory();

    static final HomeTabBeanIdGetter __ID_GETTER = new HomeTabBeanIdGetter();

    /**
     * Must be initialized before the Property fields below, since each one takes it as owner;
     * moving it lower would hand them null.
     */
    public final static HomeTabBean_ __INSTANCE = new HomeTabBean_();

    /**
     * Arguments are owner, ordinal within the entity, property id used by the cursor, Java type
     * and name; e.g. id has ordinal 0 and property id 1.
     */
    public final static Property<HomeTabBean> id = new Property<>(__INSTANCE, 0, 1, String.class, "id");

    public final static Property<HomeTabBean> log_id = new Property<>(__INSTANCE, 1, 2, String.class, "log_id");

    public final static Property<HomeTabBean> unReadCount = new Property<>(__INSTANCE, 2, 3, String.class, "unReadCount");

    public final static Property<HomeTabBean> name = new Property<>(__INSTANCE, 3, 4, String.class, "name");

    public final static Property<HomeTabBean> link = new Property<>(__INSTANCE, 4, 5, String.class, "link");

    /**
     * isRecom and index are primitives that can't be null, so the cursor always writes them,
     * unlike the Integer fields resImg and color.
     */
    public final static Property<HomeTabBean> isRecom = new Property<>(__INSTANCE, 5, 6, boolean.class, "isRecom");

    public final static Property<HomeTabBean> index = new Property<>(__INSTANCE, 6, 7, int.class, "index");

    public final static Property<HomeTabBean> resImg = new Property<>(__INSTANCE, 7, 8, Integer.class, "resImg");

    public final static Property<HomeTabBean> color = new Property<>(__INSTANCE, 8, 9, Integer.class, "color");

    /**
     * The extra true flag marks boxId as the id property, and its database name is given last.
     */
    public final static Property<HomeTabBean> boxId = new Property<>(__INSTANCE, 9, 10, Long.class, "boxId", true, "boxId");

    /**
     * Kept in ordinal order, so each property's position in the array equals its ordinal, 0
     * through 9.
     */
    @SuppressWarnings("unchecked")
    public final static Property<HomeTabBean>[] __ALL_PROPERTIES = new Property[]{
            id,
            log_id,
            unReadCount,
            name,
            link,
            isRecom,
            index,
            resImg,
            color,
            boxId
    };

    /**
     * The same object as boxId, so the id property and the id getter agree.
     */
    public final static Property<HomeTabBean> __ID_PROPERTY = boxId;

    @SuppressWarnings("unchecked")
    @Override
    public Property<HomeTabBean>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<HomeTabBean> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<HomeTabBean> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<HomeTabBean> getCursorFactory() {
        return __CURSOR_FACTORY;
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
    public Class<HomeTabBean> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @SuppressWarnings("unchecked")
    static final class HomeTabBeanIdGetter implements IdGetter<HomeTabBean> {
        @Override
        public long getId(HomeTabBean object) {
            // An entity whose boxId is still null, as before its first put, reports id 0.
            Long id = object.getBoxId();
            return id != null ? id : 0;
        }
    }
}
