package com.melrenia.des.common.model;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * @generated
 */
public final class CertBean_ implements EntityInfo<CertBean> {

    // region 常量

    public static final String __DB_NAME = "CertBean";

    public static final int __ENTITY_ID = 31;

    public static final String __ENTITY_NAME = "CertBean";

    public static final Class<CertBean> __ENTITY_CLASS = CertBean.class;

    public static final CursorFactory<CertBean> __CURSOR_FACTORY = new CertBeanCursor.Factory();

    static final CertBeanIdGetter __ID_GETTER = new CertBeanIdGetter();

    // endregion 常量

    // region 属性

    public static final CertBean_ __INSTANCE = new CertBean_();

    public final static Property<CertBean> boxId = new Property<>(__INSTANCE, 0, 1, Long.class, "boxId", true, "boxId");

    public final static Property<CertBean> type = new Property<>(__INSTANCE, 1, 2, String.class, "type");

    public final static Property<CertBean> channel = new Property<>(__INSTANCE, 2, 3, String.class, "channel");

    public final static Property<CertBean> cert = new Property<>(__INSTANCE, 3, 4, String.class, "cert");

    public final static Property<CertBean> oaid = new Property<>(__INSTANCE, 4, 5, String.class, "oaid");

    public final static Property<CertBean> vaid = new Property<>(__INSTANCE, 5, 6, String.class, "vaid");

    public final static Property<CertBean> aaid = new Property<>(__INSTANCE, 6, 7, String.class, "aaid");

    public final static Property<CertBean> saveTime = new Property<>(__INSTANCE, 7, 8, Long.class, "saveTime");

    @SuppressWarnings("unchecked")
    public final static Property<CertBean>[] __ALL_PROPERTIES = new Property[]{
            boxId,
            type,
            channel,
            cert,
            oaid,
            vaid,
            aaid,
            saveTime,
    };

    public final static Property<CertBean> __ID_PROPERTY = boxId;

    // endregion 属性

    @Override
    public Property<CertBean>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<CertBean> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public CursorFactory<CertBean> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Class<CertBean> getEntityClass() {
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
    public IdGetter<CertBean> getIdGetter() {
        return __ID_GETTER;
    }

    /**
     * @generated
     */
    static final class CertBeanIdGetter implements IdGetter<CertBean> {

        @Override
        public long getId(CertBean object) {
            Long id = object.getBoxId();
            return id != null ? id : 0;
        }

    }
}
