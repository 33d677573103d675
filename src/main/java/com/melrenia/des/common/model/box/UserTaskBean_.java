/*
 * Describes the UserTaskBean entity to ObjectBox: its names, model entity ID 29, the fifteen
 * properties, the boxId ID property, the cursor factory and the ID getter. Each is kept in a
 * static constant that the EntityInfo methods hand back. UserTaskBeanCursor takes its property IDs
 * and ID getter from this class. Static fields initialize in declaration order, so __INSTANCE must
 * stay above the Property constants that take it as owner.
 */
package com.melrenia.des.common.model.box;

import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

import io.objectbox.EntityInfo;

/**
 * ObjectBox 为 {@link UserTaskBean} 生成的实体元数据。
 */
public final class UserTaskBean_ implements EntityInfo<UserTaskBean> {
    public static final java.lang.String __DB_NAME = "UserTaskBean";

    /**
     * Repeated as a literal in getEntityId; both must change together.
     */
    public static final int __ENTITY_ID = 29;

    public static final java.lang.String __ENTITY_NAME = "UserTaskBean";

    public static final java.lang.Class<UserTaskBean> __ENTITY_CLASS = UserTaskBean.class;

    public static final CursorFactory<UserTaskBean> __CURSOR_FACTORY = new UserTaskBeanCursor.Factory();

    static final UserTaskBean_.UserTaskBeanIdGetter __ID_GETTER = new UserTaskBean_.UserTaskBeanIdGetter();

    /**
     * Has to be initialized before the Property fields; placed after them, each would capture null
     * as its entity.
     */
    public static final UserTaskBean_ __INSTANCE = new UserTaskBean_();

    /**
     * Arguments after the owner are ordinal, model property ID, type, name, the is-ID flag and
     * database name.
     */
    public static final io.objectbox.Property<UserTaskBean> boxId = new io.objectbox.Property<>(__INSTANCE,
            0,
            1,
            java.lang.Long.class,
            "boxId", true,
            "boxId");

    /**
     * Ordinals run 0 to 14 in declaration order, but model IDs do not: id, taskId and taskType
     * carry 9, 10 and 11, while finishStatus through userKey carry 2 to 8. Storage code must use
     * .id, and the ordinal only gives the position in __ALL_PROPERTIES.
     */
    public static final io.objectbox.Property<UserTaskBean> id = new io.objectbox.Property<>(__INSTANCE,
            1,
            9,
            java.lang.String.class,
            "id");

    public static final io.objectbox.Property<UserTaskBean> taskId = new io.objectbox.Property<>(__INSTANCE,
            2,
            10,
            java.lang.String.class,
            "taskId");

    public static final io.objectbox.Property<UserTaskBean> taskType = new io.objectbox.Property<>(__INSTANCE,
            3,
            11,
            java.lang.String.class,
            "taskType");

    public static final io.objectbox.Property<UserTaskBean> finishStatus = new io.objectbox.Property<>(__INSTANCE,
            4,
            2,
            java.lang.String.class,
            "finishStatus");

    public static final io.objectbox.Property<UserTaskBean> receiveStatus = new io.objectbox.Property<>(__INSTANCE,
            5,
            3,
            java.lang.String.class,
            "receiveStatus");

    public static final io.objectbox.Property<UserTaskBean> startStatus = new io.objectbox.Property<>(__INSTANCE,
            6,
            4,
            java.lang.String.class,
            "startStatus");

    public static final io.objectbox.Property<UserTaskBean> startTime = new io.objectbox.Property<>(__INSTANCE,
            7,
            5,
            java.lang.String.class,
            "startTime");

    public static final io.objectbox.Property<UserTaskBean> finishTime = new io.objectbox.Property<>(__INSTANCE,
            8,
            6,
            java.lang.String.class,
            "finishTime");

    public static final io.objectbox.Property<UserTaskBean> expireTime = new io.objectbox.Property<>(__INSTANCE,
            9,
            7,
            java.lang.String.class,
            "expireTime");

    public static final io.objectbox.Property<UserTaskBean> userKey = new io.objectbox.Property<>(__INSTANCE,
            10,
            8,
            java.lang.String.class,
            "userKey");

    /**
     * The three Long properties take model IDs 12 to 14 and may be null; the cursor skips any that
     * are.
     */
    public static final io.objectbox.Property<UserTaskBean> endTime = new io.objectbox.Property<>(__INSTANCE,
            11,
            12,
            java.lang.Long.class,
            "endTime");

    public static final io.objectbox.Property<UserTaskBean> totalTime = new io.objectbox.Property<>(__INSTANCE,
            12,
            13,
            java.lang.Long.class,
            "totalTime");

    public static final io.objectbox.Property<UserTaskBean> startTimeRecord = new io.objectbox.Property<>(__INSTANCE,
            13,
            14,
            java.lang.Long.class,
            "startTimeRecord");

    /**
     * Declared as primitive int, so it has no null case and the cursor always writes it.
     */
    public static final io.objectbox.Property<UserTaskBean> count = new io.objectbox.Property<>(__INSTANCE,
            14,
            15,
            int.class,
            "count");

    /**
     * Listed in ordinal order, 0 to 14, so a property's index here equals its ordinal.
     */
    @SuppressWarnings("unchecked")
    public static final io.objectbox.Property<UserTaskBean>[] __ALL_PROPERTIES = (io.objectbox.Property<UserTaskBean>[]) (io.objectbox.Property<UserTaskBean>[]) new io.objectbox.Property<?>[] {
            boxId,
            id,
            taskId,
            taskType,
            finishStatus,
            receiveStatus,
            startStatus,
            startTime,
            finishTime,
            expireTime,
            userKey,
            endTime,
            totalTime,
            startTimeRecord,
            count
    };

    /**
     * boxId, with ordinal 0 and model ID 1, is the single property created with the ID flag.
     */
    public static final io.objectbox.Property<UserTaskBean> __ID_PROPERTY = boxId;

    @Override
    public java.lang.Class<UserTaskBean> getEntityClass() {
        return UserTaskBean_.__ENTITY_CLASS;
    }

    @Override
    public java.lang.String getEntityName() {
        // Must match __ENTITY_NAME, which holds the same text.
        return "UserTaskBean";
    }

    @Override
    public java.lang.String getDbName() {
        return __DB_NAME;
    }

    @Override
    public int getEntityId() {
        return 29;
    }

    @Override
    public CursorFactory<UserTaskBean> getCursorFactory() {
        return UserTaskBean_.__CURSOR_FACTORY;
    }

    @Override
    public IdGetter<UserTaskBean> getIdGetter() {
        return UserTaskBean_.__ID_GETTER;
    }

    @Override
    public io.objectbox.Property<UserTaskBean> getIdProperty() {
        return UserTaskBean_.__ID_PROPERTY;
    }

    @Override
    public io.objectbox.Property<UserTaskBean>[] getAllProperties() {
        return UserTaskBean_.__ALL_PROPERTIES;
    }

    /**
     * Mirrors the cursor's handling of boxId: a null key reads as 0, meaning the object has not
     * been stored yet.
     */
    static final class UserTaskBeanIdGetter implements IdGetter<UserTaskBean> {
        @Override
        public long getId(UserTaskBean object) {
            Long id = object.getBoxId();
            return id != null ? id : 0;
        }
    }
}
