package com.melrenia.des.common.model;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * @generated
 */
public final class BgmBean_ implements EntityInfo<BgmBean> {

    // region 常量

    public static final String __DB_NAME = "BgmBean";

    public static final int __ENTITY_ID = 8;

    public static final String __ENTITY_NAME = "BgmBean";

    public static final Class<BgmBean> __ENTITY_CLASS = BgmBean.class;

    public static final CursorFactory<BgmBean> __CURSOR_FACTORY = new BgmBeanCursor.Factory();

    static final BgmBeanIdGetter __ID_GETTER = new BgmBeanIdGetter();

    // endregion 常量

    // region 属性

    public static final BgmBean_ __INSTANCE = new BgmBean_();

    public final static Property<BgmBean> boxId = new Property<>(__INSTANCE, 0, 1, Long.class, "boxId", true, "boxId");

    public final static Property<BgmBean> contentType = new Property<>(__INSTANCE, 1, 2, Integer.class, "contentType");

    public final static Property<BgmBean> coverPicture = new Property<>(__INSTANCE, 2, 3, String.class, "coverPicture");

    public final static Property<BgmBean> createTime = new Property<>(__INSTANCE, 3, 4, String.class, "createTime");

    public final static Property<BgmBean> duration = new Property<>(__INSTANCE, 4, 5, Integer.class, "duration");

    public final static Property<BgmBean> listView = new Property<>(__INSTANCE, 5, 6, String.class, "listView");

    public final static Property<BgmBean> bgmId = new Property<>(__INSTANCE, 6, 7, Long.class, "bgmId");

    public final static Property<BgmBean> isBgm = new Property<>(__INSTANCE, 7, 8, Integer.class, "isBgm");

    public final static Property<BgmBean> materialId = new Property<>(__INSTANCE, 8, 9, Long.class, "materialId");

    public final static Property<BgmBean> mediaType = new Property<>(__INSTANCE, 9, 10, Integer.class, "mediaType");

    public final static Property<BgmBean> meditationId = new Property<>(__INSTANCE, 10, 11, Integer.class, "meditationId");

    public final static Property<BgmBean> operatorId = new Property<>(__INSTANCE, 11, 12, Integer.class, "operatorId");

    public final static Property<BgmBean> operatorName = new Property<>(__INSTANCE, 12, 13, String.class, "operatorName");

    public final static Property<BgmBean> ordinal = new Property<>(__INSTANCE, 13, 14, Integer.class, "ordinal");

    public final static Property<BgmBean> parentId = new Property<>(__INSTANCE, 14, 15, Integer.class, "parentId");

    public final static Property<BgmBean> playNum = new Property<>(__INSTANCE, 15, 16, Integer.class, "playNum");

    public final static Property<BgmBean> status = new Property<>(__INSTANCE, 16, 17, Integer.class, "status");

    public final static Property<BgmBean> statusTime = new Property<>(__INSTANCE, 17, 18, String.class, "statusTime");

    public final static Property<BgmBean> templateMesNotify = new Property<>(__INSTANCE, 18, 19, Integer.class, "templateMesNotify");

    public final static Property<BgmBean> title = new Property<>(__INSTANCE, 19, 20, String.class, "title");

    public final static Property<BgmBean> marketConfig = new Property<>(__INSTANCE, 20, 21, String.class, "marketConfig");

    public final static Property<BgmBean> background = new Property<>(__INSTANCE, 21, 22, String.class, "background");

    public final static Property<BgmBean> squarePicture = new Property<>(__INSTANCE, 22, 23, String.class, "squarePicture");

    public final static Property<BgmBean> primaryTagName = new Property<>(__INSTANCE, 23, 29, String.class, "primaryTagName");

    public final static Property<BgmBean> primaryTagId = new Property<>(__INSTANCE, 24, 30, String.class, "primaryTagId");

    @SuppressWarnings("unchecked")
    public final static Property<BgmBean>[] __ALL_PROPERTIES = new Property[]{
            boxId,
            contentType,
            coverPicture,
            createTime,
            duration,
            listView,
            bgmId,
            isBgm,
            materialId,
            mediaType,
            meditationId,
            operatorId,
            operatorName,
            ordinal,
            parentId,
            playNum,
            status,
            statusTime,
            templateMesNotify,
            title,
            marketConfig,
            background,
            squarePicture,
            primaryTagName,
            primaryTagId,
    };

    public final static Property<BgmBean> __ID_PROPERTY = boxId;

    // endregion 属性

    @Override
    public Property<BgmBean>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<BgmBean> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public CursorFactory<BgmBean> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Class<BgmBean> getEntityClass() {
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
    public IdGetter<BgmBean> getIdGetter() {
        return __ID_GETTER;
    }

    /**
     * @generated
     */
    static final class BgmBeanIdGetter implements IdGetter<BgmBean> {

        @Override
        public long getId(BgmBean object) {
            Long id = object.getBoxId();
            return id != null ? id : 0;
        }

    }
}
