/*
 * Describes the PostTagBean entity to ObjectBox: its store name, entity id, the cursor factory
 * that writes it, an id getter, and one Property per stored field. Static fields initialise in
 * declaration order, so __INSTANCE exists before the Property constants that take it.
 * __ALL_PROPERTIES and __ID_PROPERTY are then built from those constants. The EntityInfo methods
 * only return these shared statics, so every caller gets the same objects. boxId is the key and
 * the other twenty-one properties are ordinary fields.
 */
package com.melrenia.des.common.model;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

import java.util.List;

public final class PostTagBean_ implements EntityInfo<PostTagBean> {

    public static final String __DB_NAME = "PostTagBean";
    /**
     * Identifies PostTagBean in the store's model, alongside the name constants above.
     */
    public static final int __ENTITY_ID = 2;
    public static final String __ENTITY_NAME = "PostTagBean";
    public static final Class<PostTagBean> __ENTITY_CLASS = PostTagBean.class;
    /**
     * The store asks this factory for a cursor whenever it needs to read or write PostTagBean
     * records in a transaction.
     */
    public static final CursorFactory<PostTagBean> __CURSOR_FACTORY = new PostTagBeanCursor.Factory();
    static final PostTagBeanIdGetter __ID_GETTER = new PostTagBeanIdGetter();
    public static final PostTagBean_ __INSTANCE = new PostTagBean_();

    /**
     * Arguments are the entity info, the ordinal (index in __ALL_PROPERTIES), the model property
     * id, the Java type and the name; boxId also passes true to mark it as the id property, plus
     * its database name.
     */
    public static final Property<PostTagBean> boxId = new Property<>(__INSTANCE, 0, 1, Long.class, "boxId", true, "boxId");
    public static final Property<PostTagBean> detail = new Property<>(__INSTANCE, 1, 2, String.class, "detail");
    public static final Property<PostTagBean> pictures = new Property<>(__INSTANCE, 2, 3, String.class, "pictures");
    /**
     * secondaryTagIds and pictureList are declared with the raw List type, so no element type is
     * recorded here.
     */
    public static final Property<PostTagBean> secondaryTagIds = new Property<>(__INSTANCE, 3, 4, List.class, "secondaryTagIds");
    public static final Property<PostTagBean> title = new Property<>(__INSTANCE, 4, 5, String.class, "title");
    public static final Property<PostTagBean> type = new Property<>(__INSTANCE, 5, 6, Integer.class, "type");
    public static final Property<PostTagBean> id = new Property<>(__INSTANCE, 6, 7, Long.class, "id");
    public static final Property<PostTagBean> daid = new Property<>(__INSTANCE, 7, 8, Long.class, "daid");
    public static final Property<PostTagBean> questionId = new Property<>(__INSTANCE, 8, 9, String.class, "questionId");
    public static final Property<PostTagBean> answerId = new Property<>(__INSTANCE, 9, 10, String.class, "answerId");
    public static final Property<PostTagBean> content = new Property<>(__INSTANCE, 10, 11, String.class, "content");
    public static final Property<PostTagBean> isQuestion = new Property<>(__INSTANCE, 11, 12, boolean.class, "isQuestion");
    public static final Property<PostTagBean> saveType = new Property<>(__INSTANCE, 12, 13, Integer.class, "saveType");
    public static final Property<PostTagBean> updateTime = new Property<>(__INSTANCE, 13, 14, Long.class, "updateTime");
    public static final Property<PostTagBean> parentId = new Property<>(__INSTANCE, 14, 15, String.class, "parentId");
    public static final Property<PostTagBean> pictureList = new Property<>(__INSTANCE, 15, 16, List.class, "pictureList");
    public static final Property<PostTagBean> placeholder = new Property<>(__INSTANCE, 16, 17, String.class, "placeholder");
    public static final Property<PostTagBean> textCount = new Property<>(__INSTANCE, 17, 18, Integer.class, "textCount");
    public static final Property<PostTagBean> userkey = new Property<>(__INSTANCE, 18, 19, String.class, "userkey");
    public static final Property<PostTagBean> classify = new Property<>(__INSTANCE, 19, 20, String.class, "classify");
    public static final Property<PostTagBean> action = new Property<>(__INSTANCE, 20, 21, String.class, "action");
    /**
     * The ordinal continues at 21 but the model id jumps to 23. Ordinals follow the array index
     * while ids come from the model, so the two need not match, and no property here uses id 22.
     */
    public static final Property<PostTagBean> topicId = new Property<>(__INSTANCE, 21, 23, Integer.class, "topicId");

    /**
     * Order must match each property's ordinal, since the ordinal is its index here: boxId at 0
     * through topicId at 21. The unchecked warning comes from creating an array of a generic type.
     */
    @SuppressWarnings("unchecked")
    public static final Property<PostTagBean>[] __ALL_PROPERTIES = new Property[]{
            boxId,
            detail,
            pictures,
            secondaryTagIds,
            title,
            type,
            id,
            daid,
            questionId,
            answerId,
            content,
            isQuestion,
            saveType,
            updateTime,
            parentId,
            pictureList,
            placeholder,
            textCount,
            userkey,
            classify,
            action,
            topicId
    };

    /**
     * Matches the true flag given when boxId was built, so both describe the same key.
     */
    public static final Property<PostTagBean> __ID_PROPERTY = boxId;

    @Override
    public Property<PostTagBean>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public CursorFactory<PostTagBean> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Class<PostTagBean> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public IdGetter<PostTagBean> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public Property<PostTagBean> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    /**
     * Reads the key from an entity. A null boxId becomes 0, which ObjectBox treats as an entity
     * not yet stored, so a put inserts it and assigns a new id.
     */
    static final class PostTagBeanIdGetter implements IdGetter<PostTagBean> {

        @Override
        public long getId(PostTagBean object) {
            Long id = object.getBoxId();
            return id != null ? id : 0;
        }
    }

}
