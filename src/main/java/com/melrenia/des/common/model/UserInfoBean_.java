/*
 * Describes UserInfoBean to ObjectBox: its store name, entity id, cursor factory, id getter, and a
 * Property per field. boxId is the key, and the other twenty-two fields are twenty-one Strings and
 * one Boolean. UserInfoBeanCursor reads the property ids from these constants when it writes a
 * record. The EntityInfo methods hand out the same static objects to every caller. Statics
 * initialise in declaration order, so __INSTANCE is ready before the Property constants that take
 * it.
 */
package com.melrenia.des.common.model;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * 用户信息
 */
public final class UserInfoBean_ implements EntityInfo<UserInfoBean> {

    public static final String __DB_NAME = "UserInfoBean";
    /**
     * Identifies UserInfoBean in the store's model, alongside the name constants.
     */
    public static final int __ENTITY_ID = 27;
    public static final String __ENTITY_NAME = "UserInfoBean";
    public static final Class<UserInfoBean> __ENTITY_CLASS = UserInfoBean.class;
    /**
     * Ties this metadata to UserInfoBeanCursor, whose static property ids are in turn read from
     * the constants below.
     */
    public static final CursorFactory<UserInfoBean> __CURSOR_FACTORY = new UserInfoBeanCursor.Factory();
    static final UserInfoBeanIdGetter __ID_GETTER = new UserInfoBeanIdGetter();
    public static final UserInfoBean_ __INSTANCE = new UserInfoBean_();

    /**
     * Arguments are the entity info, the ordinal (index in __ALL_PROPERTIES), the model property
     * id, the Java type and the name; true marks boxId as the key.
     */
    public static final Property<UserInfoBean> boxId = new Property<>(__INSTANCE, 0, 1, Long.class, "boxId", true, "boxId");
    /**
     * Ordinal and model id differ for many properties: id sits at index 1 but has model id 22.
     * UserInfoBeanCursor sends the model id, not the ordinal, when it writes the value.
     */
    public static final Property<UserInfoBean> id = new Property<>(__INSTANCE, 1, 22, String.class, "id");
    public static final Property<UserInfoBean> userKey = new Property<>(__INSTANCE, 2, 2, String.class, "userKey");
    public static final Property<UserInfoBean> extNickname = new Property<>(__INSTANCE, 3, 20, String.class, "extNickname");
    public static final Property<UserInfoBean> userName = new Property<>(__INSTANCE, 4, 21, String.class, "userName");
    public static final Property<UserInfoBean> nickname = new Property<>(__INSTANCE, 5, 4, String.class, "nickname");
    public static final Property<UserInfoBean> avatar = new Property<>(__INSTANCE, 6, 5, String.class, "avatar");
    public static final Property<UserInfoBean> gender = new Property<>(__INSTANCE, 7, 6, String.class, "gender");
    public static final Property<UserInfoBean> mobile = new Property<>(__INSTANCE, 8, 7, String.class, "mobile");
    public static final Property<UserInfoBean> email = new Property<>(__INSTANCE, 9, 8, String.class, "email");
    public static final Property<UserInfoBean> unionid = new Property<>(__INSTANCE, 10, 9, String.class, "unionid");
    public static final Property<UserInfoBean> openUserId = new Property<>(__INSTANCE, 11, 10, String.class, "openUserId");
    public static final Property<UserInfoBean> timeNow = new Property<>(__INSTANCE, 12, 11, String.class, "timeNow");
    public static final Property<UserInfoBean> consultingFee = new Property<>(__INSTANCE, 13, 12, String.class, "consultingFee");
    public static final Property<UserInfoBean> createTime = new Property<>(__INSTANCE, 14, 13, String.class, "createTime");
    public static final Property<UserInfoBean> workDay = new Property<>(__INSTANCE, 15, 14, String.class, "workDay");
    public static final Property<UserInfoBean> unReadNum = new Property<>(__INSTANCE, 16, 15, String.class, "unReadNum");
    /**
     * registry is the only field besides the key that is not a String. As a boxed Boolean it can
     * be null, and the cursor then skips its slot instead of writing false.
     */
    public static final Property<UserInfoBean> registry = new Property<>(__INSTANCE, 17, 16, Boolean.class, "registry");
    public static final Property<UserInfoBean> userType = new Property<>(__INSTANCE, 18, 17, String.class, "userType");
    public static final Property<UserInfoBean> deviceType = new Property<>(__INSTANCE, 19, 18, String.class, "deviceType");
    /**
     * Model ids are not in ordinal order: mqttClientType has 24, while wechatName after it has 19.
     */
    public static final Property<UserInfoBean> mqttClientType = new Property<>(__INSTANCE, 20, 24, String.class, "mqttClientType");
    public static final Property<UserInfoBean> wechatName = new Property<>(__INSTANCE, 21, 19, String.class, "wechatName");
    public static final Property<UserInfoBean> countryCode = new Property<>(__INSTANCE, 22, 23, String.class, "countryCode");

    /**
     * Array order must match the ordinals given above, from boxId at 0 to countryCode at 22.
     */
    @SuppressWarnings("unchecked")
    public static final Property<UserInfoBean>[] __ALL_PROPERTIES = new Property[]{
            boxId,
            id,
            userKey,
            extNickname,
            userName,
            nickname,
            avatar,
            gender,
            mobile,
            email,
            unionid,
            openUserId,
            timeNow,
            consultingFee,
            createTime,
            workDay,
            unReadNum,
            registry,
            userType,
            deviceType,
            mqttClientType,
            wechatName,
            countryCode
    };

    /**
     * The key property the store uses for this entity, consistent with the id flag on boxId.
     */
    public static final Property<UserInfoBean> __ID_PROPERTY = boxId;

    @Override
    public Property<UserInfoBean>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public CursorFactory<UserInfoBean> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Class<UserInfoBean> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public IdGetter<UserInfoBean> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public Property<UserInfoBean> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    /**
     * Maps a null boxId to 0, the key ObjectBox reads as a new, not yet stored entity.
     * UserInfoBeanCursor.getId uses this same instance through __ID_GETTER.
     */
    static final class UserInfoBeanIdGetter implements IdGetter<UserInfoBean> {

        @Override
        public long getId(UserInfoBean object) {
            Long id = object.getBoxId();
            return id != null ? id : 0;
        }
    }

}
