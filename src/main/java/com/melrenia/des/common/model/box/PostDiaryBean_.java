/*
 * Describes the PostDiaryBean entity to ObjectBox: the entity name, its model entity id, the
 * factory for PostDiaryBeanCursor, an id getter, and one Property for boxId plus ten string
 * fields. Static fields initialize in declaration order. The instance is created before the
 * properties that take it, and the property array and id property after the properties they
 * reference. PostDiaryBeanCursor copies its property ids from these fields, and the EntityInfo
 * methods return the constants unchanged.
 */
package com.melrenia.des.common.model.box;

import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

import io.objectbox.EntityInfo;
import io.objectbox.Property;

/**
 * Properties for entity "PostDiaryBean".
 */
public final class PostDiaryBean_ implements EntityInfo<PostDiaryBean> {

    public static final String __DB_NAME = "PostDiaryBean";
    /**
     * Entity id in the ObjectBox model, returned by getEntityId.
     */
    public static final int __ENTITY_ID = 24;
    public static final String __ENTITY_NAME = "PostDiaryBean";
    public static final Class<PostDiaryBean> __ENTITY_CLASS = PostDiaryBean.class;
    public static final CursorFactory<PostDiaryBean> __CURSOR_FACTORY = new PostDiaryBeanCursor.Factory();
    static final PostDiaryBeanIdGetter __ID_GETTER = new PostDiaryBeanIdGetter();
    /**
     * Declared ahead of the properties because each Property constructor receives it.
     */
    public static final PostDiaryBean_ __INSTANCE = new PostDiaryBean_();

    /**
     * boxId is first by position here (0) with property id 1, and is marked as the id property by
     * the trailing true and name.
     */
    public static final Property<PostDiaryBean> boxId = new Property<>(__INSTANCE, 0, 1,
        Long.class, "boxId", true, "boxId");
    public static final Property<PostDiaryBean> detail = new Property<>(__INSTANCE, 1, 2,
        String.class, "detail");
    public static final Property<PostDiaryBean> classify = new Property<>(__INSTANCE, 2, 3,
        String.class, "classify");
    public static final Property<PostDiaryBean> type = new Property<>(__INSTANCE, 3, 4,
        String.class, "type");
    /**
     * Position 4 but property id 10, so title's id does not follow its place in the list.
     */
    public static final Property<PostDiaryBean> title = new Property<>(__INSTANCE, 4, 10,
        String.class, "title");
    public static final Property<PostDiaryBean> pictures = new Property<>(__INSTANCE, 5, 5,
        String.class, "pictures");
    public static final Property<PostDiaryBean> moodTag = new Property<>(__INSTANCE, 6, 6,
        String.class, "moodTag");
    public static final Property<PostDiaryBean> logo = new Property<>(__INSTANCE, 7, 7,
        String.class, "logo");
    public static final Property<PostDiaryBean> name = new Property<>(__INSTANCE, 8, 8,
        String.class, "name");
    public static final Property<PostDiaryBean> placeholder = new Property<>(__INSTANCE, 9, 9,
        String.class, "placeholder");
    /**
     * Position 10 with property id 12; no property in this class uses id 11.
     */
    public static final Property<PostDiaryBean> needAiAnalysisVersion = new Property<>(__INSTANCE, 10, 12,
        String.class, "needAiAnalysisVersion");

    /**
     * Ordered by position from boxId to needAiAnalysisVersion; the trailing comma after the last
     * entry is allowed in a Java array initializer.
     */
    @SuppressWarnings("unchecked")
    public static final Property<PostDiaryBean>[] __ALL_PROPERTIES = new Property[] {
        boxId,
        detail,
        classify,
        type,
        title,
        pictures,
        moodTag,
        logo,
        name,
        placeholder,
        needAiAnalysisVersion,
    };

    /**
     * The same object as boxId, returned by getIdProperty.
     */
    public static final Property<PostDiaryBean> __ID_PROPERTY = boxId;

    @Override
    public Property<PostDiaryBean>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public CursorFactory<PostDiaryBean> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Class<PostDiaryBean> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public IdGetter<PostDiaryBean> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public Property<PostDiaryBean> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    static final class PostDiaryBeanIdGetter implements IdGetter<PostDiaryBean> {
        @Override
        public long getId(PostDiaryBean object) {
            // A null boxId maps to 0, the id ObjectBox treats as not yet stored.
            Long id = object.getBoxId();
            return id != null ? id : 0;
        }
    }
}
