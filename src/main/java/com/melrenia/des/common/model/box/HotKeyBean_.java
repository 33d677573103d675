/*
 * Describes the HotKeyBean entity to ObjectBox: its name, its model entity id, the factory for
 * HotKeyBeanCursor, the id getter, and a Property for each of its nine fields. Class
 * initialization runs the static fields top to bottom. The instance is therefore built before the
 * properties, and the property array and id property after them. HotKeyBeanCursor copies property
 * ids out of these fields, and the EntityInfo methods return the same constants.
 */
package com.melrenia.des.common.model.box;

import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

import io.objectbox.EntityInfo;
import io.objectbox.Property;

/**
 * Properties for entity "HotKeyBean".
 */
public final class HotKeyBean_ implements EntityInfo<HotKeyBean> {

    public static final String __DB_NAME = "HotKeyBean";
    /**
     * Entity id in the ObjectBox model, returned by getEntityId.
     */
    public static final int __ENTITY_ID = 36;
    public static final String __ENTITY_NAME = "HotKeyBean";
    public static final Class<HotKeyBean> __ENTITY_CLASS = HotKeyBean.class;
    public static final CursorFactory<HotKeyBean> __CURSOR_FACTORY = new HotKeyBeanCursor.Factory();
    static final HotKeyBeanIdGetter __ID_GETTER = new HotKeyBeanIdGetter();
    /**
     * Declared before the properties, which receive it in their constructors; if it were moved
     * below them, they would get null.
     */
    public static final HotKeyBean_ __INSTANCE = new HotKeyBean_();

    /**
     * Arguments are position in the entity, then model property id, here in step from keyword at
     * 0/1 to boxId at 8/9.
     */
    public static final Property<HotKeyBean> keyword = new Property<>(__INSTANCE, 0, 1,
        String.class, "keyword");
    public static final Property<HotKeyBean> id = new Property<>(__INSTANCE, 1, 2,
        String.class, "id");
    public static final Property<HotKeyBean> businessType = new Property<>(__INSTANCE, 2, 3,
        String.class, "businessType");
    public static final Property<HotKeyBean> theme = new Property<>(__INSTANCE, 3, 4,
        String.class, "theme");
    public static final Property<HotKeyBean> createTime = new Property<>(__INSTANCE, 4, 5,
        String.class, "createTime");
    public static final Property<HotKeyBean> updateTime = new Property<>(__INSTANCE, 5, 6,
        String.class, "updateTime");
    public static final Property<HotKeyBean> ordinal = new Property<>(__INSTANCE, 6, 7,
        String.class, "ordinal");
    public static final Property<HotKeyBean> url = new Property<>(__INSTANCE, 7, 8,
        String.class, "url");
    /**
     * boxId is the id property, not the String field named id, which is stored like any other
     * property.
     */
    public static final Property<HotKeyBean> boxId = new Property<>(__INSTANCE, 8, 9,
        Long.class, "boxId", true, "boxId");

    /**
     * Ordered by ordinal, so index 0 is keyword and index 8 is boxId.
     */
    @SuppressWarnings("unchecked")
    public static final Property<HotKeyBean>[] __ALL_PROPERTIES = new Property[] {
        keyword,
        id,
        businessType,
        theme,
        createTime,
        updateTime,
        ordinal,
        url,
        boxId
    };

    /**
     * Same object as boxId, returned by getIdProperty.
     */
    public static final Property<HotKeyBean> __ID_PROPERTY = boxId;

    @Override
    public Property<HotKeyBean>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public CursorFactory<HotKeyBean> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Class<HotKeyBean> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public IdGetter<HotKeyBean> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public Property<HotKeyBean> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    static final class HotKeyBeanIdGetter implements IdGetter<HotKeyBean> {
        @Override
        public long getId(HotKeyBean object) {
            // Null maps to 0, the value ObjectBox reads as an object not yet stored.
            Long id = object.getBoxId();
            return id != null ? id : 0;
        }
    }
}
