package com.melrenia.des.common.uplog;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * @generated
 */
public final class PostLogBean_ implements EntityInfo<PostLogBean> {

    public static final String __DB_NAME = "PostLogBean";

    public static final int __ENTITY_ID = 34;

    public static final String __ENTITY_NAME = "PostLogBean";

    public static final Class<PostLogBean> __ENTITY_CLASS = PostLogBean.class;

    public static final CursorFactory<PostLogBean> __CURSOR_FACTORY = new PostLogBeanCursor.Factory();

    static final PostLogBeanIdGetter __ID_GETTER = new PostLogBeanIdGetter();

    public static final PostLogBean_ __INSTANCE = new PostLogBean_();

    public final static Property<PostLogBean> boxId = new Property<>(__INSTANCE, 0, 1, Long.class, "boxId", true, "boxId");

    public final static Property<PostLogBean> page = new Property<>(__INSTANCE, 1, 2, String.class, "page");

    public final static Property<PostLogBean> eventKey = new Property<>(__INSTANCE, 2, 3, String.class, "eventKey");

    public final static Property<PostLogBean> eventName = new Property<>(__INSTANCE, 3, 4, String.class, "eventName");

    public final static Property<PostLogBean> refer = new Property<>(__INSTANCE, 4, 5, String.class, "refer");

    public final static Property<PostLogBean> entry = new Property<>(__INSTANCE, 5, 6, String.class, "entry");

    public final static Property<PostLogBean> property = new Property<>(__INSTANCE, 6, 7, String.class, "property");

    public final static Property<PostLogBean> time = new Property<>(__INSTANCE, 7, 8, String.class, "time");

    public final static Property<PostLogBean> timeLong = new Property<>(__INSTANCE, 8, 9, Long.class, "timeLong");

    @SuppressWarnings("unchecked")
    public final static Property<PostLogBean>[] __ALL_PROPERTIES = new Property[]{
            boxId, page, eventKey, eventName, refer, entry, property, time, timeLong
    };

    public final static Property<PostLogBean> __ID_PROPERTY = boxId;

    @Override
    public Property<PostLogBean>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<PostLogBean> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public CursorFactory<PostLogBean> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Class<PostLogBean> getEntityClass() {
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
    public IdGetter<PostLogBean> getIdGetter() {
        return __ID_GETTER;
    }

    /**
     * @generated
     */
    static final class PostLogBeanIdGetter implements IdGetter<PostLogBean> {

        @Override
        public long getId(PostLogBean object) {
            Long id = object.getBoxId();
            return id != null ? id : 0;
        }
    }
}
