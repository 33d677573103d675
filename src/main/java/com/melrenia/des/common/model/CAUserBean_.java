package com.melrenia.des.common.model;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * @generated
 */
public final class CAUserBean_ implements EntityInfo<CAUserBean> {

    // region 常量

    public static final String __DB_NAME = "CAUserBean";

    public static final int __ENTITY_ID = 3;

    public static final String __ENTITY_NAME = "CAUserBean";

    public static final Class<CAUserBean> __ENTITY_CLASS = CAUserBean.class;

    public static final CursorFactory<CAUserBean> __CURSOR_FACTORY = new CAUserBeanCursor.Factory();

    static final CAUserBeanIdGetter __ID_GETTER = new CAUserBeanIdGetter();

    // endregion 常量

    // region 属性

    public static final CAUserBean_ __INSTANCE = new CAUserBean_();

    public final static Property<CAUserBean> boxId = new Property<>(__INSTANCE, 0, 4, Long.class, "boxId", true, "boxId");

    public final static Property<CAUserBean> mobile = new Property<>(__INSTANCE, 1, 2, String.class, "mobile");

    public final static Property<CAUserBean> open = new Property<>(__INSTANCE, 2, 3, Boolean.class, "open");

    @SuppressWarnings("unchecked")
    public final static Property<CAUserBean>[] __ALL_PROPERTIES = new Property[]{
            boxId,
            mobile,
            open,
    };

    public final static Property<CAUserBean> __ID_PROPERTY = boxId;

    // endregion 属性

    @Override
    public Property<CAUserBean>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<CAUserBean> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public CursorFactory<CAUserBean> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Class<CAUserBean> getEntityClass() {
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
    public IdGetter<CAUserBean> getIdGetter() {
        return __ID_GETTER;
    }

    /**
     * @generated
     */
    static final class CAUserBeanIdGetter implements IdGetter<CAUserBean> {

        @Override
        public long getId(CAUserBean object) {
            Long id = object.getBoxId();
            return id != null ? id : 0;
        }

    }
}
