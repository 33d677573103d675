/*
 * Describes the PostTreeBean entity to ObjectBox: its database and entity names, model entity ID,
 * property list, ID property, cursor factory and ID getter. Each of these is held in a static
 * constant that the EntityInfo methods return. PostTreeBeanCursor reads the property IDs and the
 * ID getter from here, so the numbers in this class must match the stored model. Static fields
 * initialize top to bottom, and the Property constants depend on __INSTANCE being created before
 * them.
 */
package com.melrenia.des.common.model.box;

import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

import io.objectbox.EntityInfo;

/**
 * ObjectBox 为 {@link PostTreeBean} 生成的实体元数据。
 */
public final class PostTreeBean_ implements EntityInfo<PostTreeBean> {
    public static final java.lang.String __DB_NAME = "PostTreeBean";

    /**
     * Must equal the value returned by getEntityId, which repeats it as a literal.
     */
    public static final int __ENTITY_ID = 23;

    public static final java.lang.String __ENTITY_NAME = "PostTreeBean";

    public static final java.lang.Class<PostTreeBean> __ENTITY_CLASS = PostTreeBean.class;

    public static final CursorFactory<PostTreeBean> __CURSOR_FACTORY = new PostTreeBeanCursor.Factory();

    static final PostTreeBean_.PostTreeBeanIdGetter __ID_GETTER = new PostTreeBean_.PostTreeBeanIdGetter();

    /**
     * Created before the Property fields below because each Property takes it as its owner; moving
     * it after them would hand them null.
     */
    public static final PostTreeBean_ __INSTANCE = new PostTreeBean_();

    /**
     * Property arguments are the owner, ordinal, model property ID, Java type and name, and for
     * the ID also an is-ID flag and database name. For example, detail has ordinal 1 and ID 2, and
     * the cursor writes it under ID 2.
     */
    public static final io.objectbox.Property<PostTreeBean> boxId = new io.objectbox.Property<>(__INSTANCE,
            0,
            1,
            java.lang.Long.class,
            "boxId", true,
            "boxId");

    public static final io.objectbox.Property<PostTreeBean> detail = new io.objectbox.Property<>(__INSTANCE,
            1,
            2,
            java.lang.String.class,
            "detail");

    public static final io.objectbox.Property<PostTreeBean> classify = new io.objectbox.Property<>(__INSTANCE,
            2,
            3,
            java.lang.String.class,
            "classify");

    public static final io.objectbox.Property<PostTreeBean> type = new io.objectbox.Property<>(__INSTANCE,
            3,
            4,
            java.lang.String.class,
            "type");

    public static final io.objectbox.Property<PostTreeBean> nickname = new io.objectbox.Property<>(__INSTANCE,
            4,
            5,
            java.lang.String.class,
            "nickname");

    public static final io.objectbox.Property<PostTreeBean> avatar = new io.objectbox.Property<>(__INSTANCE,
            5,
            6,
            java.lang.String.class,
            "avatar");

    public static final io.objectbox.Property<PostTreeBean> questionId = new io.objectbox.Property<>(__INSTANCE,
            6,
            7,
            java.lang.String.class,
            "questionId");

    public static final io.objectbox.Property<PostTreeBean> content = new io.objectbox.Property<>(__INSTANCE,
            7,
            8,
            java.lang.String.class,
            "content");

    /**
     * Order follows the ordinals 0 to 7, so a property's ordinal is its index here.
     */
    @SuppressWarnings("unchecked")
    public static final io.objectbox.Property<PostTreeBean>[] __ALL_PROPERTIES = (io.objectbox.Property<PostTreeBean>[])  new io.objectbox.Property<?>[] {
                    boxId,
                    detail,
                    classify,
                    type,
                    nickname,
                    avatar,
                    questionId,
                    content
            };

    /**
     * boxId is the only property flagged as the ID, and both the cursor's key and the ID getter
     * read it.
     */
    public static final io.objectbox.Property<PostTreeBean> __ID_PROPERTY = boxId;

    @Override
    public java.lang.Class<PostTreeBean> getEntityClass() {
        return PostTreeBean_.__ENTITY_CLASS;
    }

    @Override
    public java.lang.String getEntityName() {
        // Literal duplicate of __ENTITY_NAME; keep the two in step.
        return "PostTreeBean";
    }

    @Override
    public java.lang.String getDbName() {
        return __DB_NAME;
    }

    @Override
    public int getEntityId() {
        return 23;
    }

    @Override
    public CursorFactory<PostTreeBean> getCursorFactory() {
        return PostTreeBean_.__CURSOR_FACTORY;
    }

    @Override
    public IdGetter<PostTreeBean> getIdGetter() {
        return PostTreeBean_.__ID_GETTER;
    }

    @Override
    public io.objectbox.Property<PostTreeBean> getIdProperty() {
        return PostTreeBean_.__ID_PROPERTY;
    }

    @Override
    public io.objectbox.Property<PostTreeBean>[] getAllProperties() {
        return PostTreeBean_.__ALL_PROPERTIES;
    }

    /**
     * A null boxId maps to 0, the value ObjectBox treats as an object not yet stored.
     */
    static final class PostTreeBeanIdGetter implements IdGetter<PostTreeBean> {
        @Override
        public long getId(PostTreeBean object) {
            Long id = object.getBoxId();
            return id != null ? id : 0;
        }
    }
}
