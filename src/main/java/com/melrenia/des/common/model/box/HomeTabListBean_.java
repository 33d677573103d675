/*
 * Describes the HomeTabListBean entity to ObjectBox. It holds the entity name, the entity id in
 * the model, the cursor factory used for writes, the id getter, and one Property per stored field.
 * Static fields are initialized in declaration order, so the singleton instance exists before the
 * properties that reference it. The property array and the id property are built after the
 * properties they list. Every EntityInfo method returns one of these shared constants.
 */
package com.melrenia.des.common.model.box;

import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

import io.objectbox.EntityInfo;
import io.objectbox.Property;

/**
 * Properties for entity "HomeTabListBean".
 */
public final class HomeTabListBean_ implements EntityInfo<HomeTabListBean> {

    public static final String __DB_NAME = "HomeTabListBean";
    /**
     * Entity id in the ObjectBox model, returned unchanged by getEntityId.
     */
    public static final int __ENTITY_ID = 37;
    public static final String __ENTITY_NAME = "HomeTabListBean";
    public static final Class<HomeTabListBean> __ENTITY_CLASS = HomeTabListBean.class;
    public static final CursorFactory<HomeTabListBean> __CURSOR_FACTORY = new HomeTabListBeanCursor.Factory();
    static final HomeTabListBeanIdGetter __ID_GETTER = new HomeTabListBeanIdGetter();
    /**
     * Must stay above the Property fields because each Property constructor takes this instance;
     * declared below them, it would still be null when they are built.
     */
    public static final HomeTabListBean_ __INSTANCE = new HomeTabListBean_();

    /**
     * The second argument is the property's position in the entity (its ordinal) and the third is
     * its property id in the model; here they run in step, from isRecom at 0/1 to boxId at 6/7.
     */
    public static final Property<HomeTabListBean> isRecom = new Property<>(__INSTANCE, 0, 1,
        boolean.class, "isRecom");
    public static final Property<HomeTabListBean> type = new Property<>(__INSTANCE, 1, 2,
        String.class, "type");
    public static final Property<HomeTabListBean> ordinal = new Property<>(__INSTANCE, 2, 3,
        String.class, "ordinal");
    public static final Property<HomeTabListBean> primaryTagIds = new Property<>(__INSTANCE, 3, 4,
        String.class, "primaryTagIds");
    public static final Property<HomeTabListBean> secondaryTagIds = new Property<>(__INSTANCE, 4, 5,
        String.class, "secondaryTagIds");
    public static final Property<HomeTabListBean> name = new Property<>(__INSTANCE, 5, 6,
        String.class, "name");
    /**
     * The trailing true and name mark boxId as the id property; it is a nullable Long so an object
     * not yet stored can hold no id.
     */
    public static final Property<HomeTabListBean> boxId = new Property<>(__INSTANCE, 6, 7,
        Long.class, "boxId", true, "boxId");

    /**
     * Listed in ordinal order, matching each property's second constructor argument.
     */
    @SuppressWarnings("unchecked")
    public static final Property<HomeTabListBean>[] __ALL_PROPERTIES = new Property[] {
        isRecom,
        type,
        ordinal,
        primaryTagIds,
        secondaryTagIds,
        name,
        boxId
    };

    public static final Property<HomeTabListBean> __ID_PROPERTY = boxId;

    @Override
    public Property<HomeTabListBean>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public CursorFactory<HomeTabListBean> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Class<HomeTabListBean> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public IdGetter<HomeTabListBean> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public Property<HomeTabListBean> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    static final class HomeTabListBeanIdGetter implements IdGetter<HomeTabListBean> {
        @Override
        public long getId(HomeTabListBean object) {
            // A null boxId becomes 0, which ObjectBox treats as not yet stored, so putting such an
            // object gets a new id.
            Long id = object.getBoxId();
            return id != null ? id : 0;
        }
    }
}
