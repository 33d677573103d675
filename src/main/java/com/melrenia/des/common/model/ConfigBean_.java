/*
 * Describes the ConfigBean entity to ObjectBox. One shared instance hands the store the property
 * table, the id property, the cursor factory and an id getter, which together map ConfigBean
 * objects to stored rows. Each Property records its position in __ALL_PROPERTIES, its model
 * property id and its Java type, and boxId is flagged as the id. Static fields initialise in
 * declaration order, so __INSTANCE must exist before the properties that point at it, and the
 * array must come after them.
 */
package com.melrenia.des.common.model;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class ConfigBean_ implements EntityInfo<ConfigBean> {

    public static final String __DB_NAME = "ConfigBean";
    public static final int __ENTITY_ID = 4;
    public static final String __ENTITY_NAME = "ConfigBean";
    public static final Class<ConfigBean> __ENTITY_CLASS = ConfigBean.class;
    public static final CursorFactory<ConfigBean> __CURSOR_FACTORY = new ConfigBeanCursor.Factory();
    static final ConfigBeanIdGetter __ID_GETTER = new ConfigBeanIdGetter();
    /**
     * Created before every Property below because each one takes this instance as its owner;
     * declaring it lower would hand them null.
     */
    public static final ConfigBean_ __INSTANCE = new ConfigBean_();
    /**
     * The arguments are position, model id, type and name. boxId sits at position 0 but keeps
     * model id 10, and the trailing true marks it as the id property stored under the name boxId.
     */
    public static final Property<ConfigBean> boxId = new Property<>(__INSTANCE, 0, 10, Long.class,
            "boxId", true, "boxId");
    public static final Property<ConfigBean> id = new Property<>(__INSTANCE, 1, 1, Long.class, "id");
    public static final Property<ConfigBean> openGuideVote = new Property<>(__INSTANCE, 2, 2, Boolean.class, "openGuideVote");
    public static final Property<ConfigBean> playNew = new Property<>(__INSTANCE, 3, 3, Boolean.class, "playNew");
    public static final Property<ConfigBean> userGroupId = new Property<>(__INSTANCE, 4, 4, String.class, "userGroupId");
    public static final Property<ConfigBean> versionCode = new Property<>(__INSTANCE, 5, 5, Integer.class, "versionCode");
    public static final Property<ConfigBean> shareDomain = new Property<>(__INSTANCE, 6, 6, String.class, "shareDomain");
    public static final Property<ConfigBean> sslCheck = new Property<>(__INSTANCE, 7, 7, Boolean.class, "sslCheck");
    public static final Property<ConfigBean> emailRegister = new Property<>(__INSTANCE, 8, 8, Boolean.class, "emailRegister");
    public static final Property<ConfigBean> emailLogin = new Property<>(__INSTANCE, 9, 9, Boolean.class, "emailLogin");
    /**
     * Position 10 and model id 11 differ because model id 10 already belongs to boxId; columns are
     * addressed by the model id, not by the position.
     */
    public static final Property<ConfigBean> activeMiniProgram = new Property<>(__INSTANCE, 10, 11, String.class, "activeMiniProgram");
    /**
     * Order must match each property's position argument, 0 through 10, and the array is built
     * only after all eleven fields above are set.
     */
    public static final Property<ConfigBean>[] __ALL_PROPERTIES = new Property[]{
            boxId,
            id,
            openGuideVote,
            playNew,
            userGroupId,
            versionCode,
            shareDomain,
            sslCheck,
            emailRegister,
            emailLogin,
            activeMiniProgram
    };
    public static final Property<ConfigBean> __ID_PROPERTY = boxId;

    @Override
    public Property<ConfigBean>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<ConfigBean> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public CursorFactory<ConfigBean> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public IdGetter<ConfigBean> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public Class<ConfigBean> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    /**
     * Reads the id for ObjectBox; a null boxId becomes 0, the value ObjectBox treats as an object
     * that has not been stored yet.
     */
    static final class ConfigBeanIdGetter implements IdGetter<ConfigBean> {
        public long getId(ConfigBean entity) {
            Long id = entity.getBoxId();
            return id != null ? id : 0;
        }
    }
}
