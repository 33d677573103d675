/*
 * Describes the LiveLotteryOpenBean entity to ObjectBox: its names, its model entity id, its five
 * properties with boxId as the id property, its cursor factory and its id getter. Each EntityInfo
 * getter returns one of the static fields. LiveLotteryOpenBeanCursor reads the property ids from
 * the .id of these Property fields and reads its id getter from __ID_GETTER.
 */
package com.melrenia.des.common.model;

import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

import io.objectbox.EntityInfo;
import io.objectbox.Property;

/**
 * Properties for entity "LiveLotteryOpenBean".
 */
public final class LiveLotteryOpenBean_ implements EntityInfo<LiveLotteryOpenBean> {

    public final static String __DB_NAME = "LiveLotteryOpenBean";
    public final static int __ENTITY_ID = 5;
    public final static String __ENTITY_NAME = "LiveLotteryOpenBean";
    public final static Class<LiveLotteryOpenBean> __ENTITY_CLASS = LiveLotteryOpenBean.class;
    public final static CursorFactory<LiveLotteryOpenBean> __CURSOR_FACTORY = new LiveLotteryOpenBeanCursor.Factory();
    final static LiveLotteryOpenBeanIdGetter __ID_GETTER = new LiveLotteryOpenBeanIdGetter();
    /**
     * Static fields initialize in textual order, and each Property below receives __INSTANCE in
     * its constructor. This line must therefore stay above them, or they would get null.
     */
    public final static LiveLotteryOpenBean_ __INSTANCE = new LiveLotteryOpenBean_();
    /**
     * The arguments are the ordinal, the model property id, the type, the name, the id flag and
     * the database name. Only boxId has the id flag set.
     */
    public final static Property<LiveLotteryOpenBean> boxId = new Property<>(__INSTANCE, 0, 1, Long.class, "boxId", true, "boxId");
    public final static Property<LiveLotteryOpenBean> liveConfigId = new Property<>(__INSTANCE, 1, 2, String.class, "liveConfigId");
    public final static Property<LiveLotteryOpenBean> endTimeLong = new Property<>(__INSTANCE, 2, 3, Long.class, "endTimeLong");
    public final static Property<LiveLotteryOpenBean> userkey = new Property<>(__INSTANCE, 3, 4, String.class, "userkey");
    public final static Property<LiveLotteryOpenBean> lotteryConfigId = new Property<>(__INSTANCE, 4, 5, String.class, "lotteryConfigId");
    /**
     * The array order follows the ordinals 0 to 4. Each ordinal is one less than its property id;
     * for example, endTimeLong has ordinal 2 and id 3, and the cursor uses the id.
     */
    public final static Property<LiveLotteryOpenBean>[] __ALL_PROPERTIES = new Property[]{
        boxId,
        liveConfigId,
        endTimeLong,
        userkey,
        lotteryConfigId
    };
    public final static Property<LiveLotteryOpenBean> __ID_PROPERTY = boxId;
    
    @SuppressWarnings("unchecked")
    @Override
    public Property<LiveLotteryOpenBean>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<LiveLotteryOpenBean> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public CursorFactory<LiveLotteryOpenBean> getCursorFactory() {
        return __CURSOR_FACTORY;
    }


    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Class<LiveLotteryOpenBean> getEntityClass() {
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
    public IdGetter<LiveLotteryOpenBean> getIdGetter() {
        return __ID_GETTER;
    }


    static final class LiveLotteryOpenBeanIdGetter implements IdGetter<LiveLotteryOpenBean> {
        @Override
        public long getId(LiveLotteryOpenBean object) {
            Long id = object.getBoxId();
            // A null boxId reads as 0, which ObjectBox treats as an object that has not been
            // stored yet.
            return id != null ? id.longValue() : 0L;
        }
    }

}
