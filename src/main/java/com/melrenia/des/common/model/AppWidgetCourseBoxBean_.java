/*
 * Metadata that describes AppWidgetCourseBoxBean to ObjectBox: entity id 22, its names, nine
 * properties with boxId as the id, and the id getter and cursor factory. The property ids are not
 * contiguous. AppWidgetCourseBoxBeanCursor copies them into its own constants when it is
 * initialised.
 */
package com.melrenia.des.common.model;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "AppWidgetCourseBoxBean". Can be used for QueryBuilder and for referencing DB names.
 */
public final class AppWidgetCourseBoxBean_ implements EntityInfo<AppWidgetCourseBoxBean> {
    public static final String __DB_NAME = "AppWidgetCourseBoxBean";

    public static final int __ENTITY_ID = 22;

    public static final String __ENTITY_NAME = "AppWidgetCourseBoxBean";

    public static final Class<AppWidgetCourseBoxBean> __ENTITY_CLASS = AppWidgetCourseBoxBean.class;

    public static final CursorFactory<AppWidgetCourseBoxBean> __CURSOR_FACTORY = new AppWidgetCourseBoxBeanCursor.Factory();

    static final AppWidgetCourseBoxBeanIdGetter __ID_GETTER = new AppWidgetCourseBoxBeanIdGetter();

    /**
     * Must come before the Property fields, which read it during static initialisation; placed
     * after them, they would receive null.
     */
    public final static AppWidgetCourseBoxBean_ __INSTANCE = new AppWidgetCourseBoxBean_();

    /**
     * Ordinal 0, property id 1, Long type, flagged as the id property, with database name boxId.
     */
    public final static Property<AppWidgetCourseBoxBean> boxId = new Property<>(__INSTANCE, 0, 1, Long.class, "boxId", true, "boxId");

    public final static Property<AppWidgetCourseBoxBean> businessType = new Property<>(__INSTANCE, 1, 2, String.class, "businessType");

    public final static Property<AppWidgetCourseBoxBean> channelId = new Property<>(__INSTANCE, 2, 3, String.class, "channelId");

    public final static Property<AppWidgetCourseBoxBean> courseId = new Property<>(__INSTANCE, 3, 4, String.class, "courseId");

    /**
     * Ordinals run from 0 to 8 without gaps, but the property ids jump here from 4 to 9, and later
     * to 12, 13, 17 and 25. Code that stores or queries by id must use these values, not the
     * ordinals.
     */
    public final static Property<AppWidgetCourseBoxBean> finishNum = new Property<>(__INSTANCE, 4, 9, String.class, "finishNum");

    public final static Property<AppWidgetCourseBoxBean> listView = new Property<>(__INSTANCE, 5, 12, String.class, "listView");

    public final static Property<AppWidgetCourseBoxBean> name = new Property<>(__INSTANCE, 6, 13, String.class, "name");

    public final static Property<AppWidgetCourseBoxBean> requiredPeriodNum = new Property<>(__INSTANCE, 7, 17, String.class, "requiredPeriodNum");

    public final static Property<AppWidgetCourseBoxBean> bannerPicture = new Property<>(__INSTANCE, 8, 25, String.class, "bannerPicture");

    /**
     * The order follows the ordinals, so index 5 holds listView, whose ordinal is 5.
     */
    @SuppressWarnings("unchecked")
    public final static Property<AppWidgetCourseBoxBean>[] __ALL_PROPERTIES = new Property[]{
    boxId,
    businessType,
    channelId,
    courseId,
    finishNum,
    listView,
    name,
    requiredPeriodNum,
    bannerPicture
};

    public final static Property<AppWidgetCourseBoxBean> __ID_PROPERTY = boxId;

    @Override
    public Property<AppWidgetCourseBoxBean>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<AppWidgetCourseBoxBean> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<AppWidgetCourseBoxBean> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<AppWidgetCourseBoxBean> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public int getEntityId() {
        // Same literal as __ENTITY_ID; both must stay equal.
        return 22;
    }

    @Override
    public String getEntityName() {
        return "AppWidgetCourseBoxBean";
    }

    @Override
    public String getDbName() {
        return "AppWidgetCourseBoxBean";
    }

    @Override
    public Class<AppWidgetCourseBoxBean> getEntityClass() {
        return __ENTITY_CLASS;
    }

    static final class AppWidgetCourseBoxBeanIdGetter implements IdGetter<AppWidgetCourseBoxBean> {
        @Override
        public long getId(AppWidgetCourseBoxBean object) {
            // A null boxId becomes 0, the key that the cursor's put sends for an object without an
            // id.
            Long id = object.getBoxId();
            return id != null ? id : 0;
        }
    }

}
