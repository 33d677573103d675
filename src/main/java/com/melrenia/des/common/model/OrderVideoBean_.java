/*
 * Describes the OrderVideoBean entity to ObjectBox: its name, its entity id, one Property per
 * stored field, the cursor factory and how to read its id. The store reads these through the
 * EntityInfo getters. OrderVideoBeanCursor reads the property ids from here when it writes
 * objects. Static fields are set in the order they appear, and the properties depend on that
 * order.
 */
package com.melrenia.des.common.model;

import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

import io.objectbox.EntityInfo;
import io.objectbox.Property;

/**
 * Properties for entity "OrderVideoBean".
 */
public final class OrderVideoBean_ implements EntityInfo<OrderVideoBean> {

    public static final String __DB_NAME = "OrderVideoBean";
    /**
     * Schema id of this entity, which must match the store's model for the entity.
     */
    public static final int __ENTITY_ID = 9;
    public static final String __ENTITY_NAME = "OrderVideoBean";

    public static final Class<OrderVideoBean> __ENTITY_CLASS = OrderVideoBean.class;

    /**
     * Handed to the store through getCursorFactory whenever it needs to write this entity.
     */
    public static final CursorFactory<OrderVideoBean> __CURSOR_FACTORY = new OrderVideoBeanCursor.Factory();
    static final OrderVideoBeanIdGetter __ID_GETTER = new OrderVideoBeanIdGetter();

    /**
     * Must be declared before the Property fields, since each one takes __INSTANCE. If this line
     * came later, those properties would be built with null.
     */
    public final static OrderVideoBean_ __INSTANCE = new OrderVideoBean_();

    /**
     * The trailing true marks boxId as the id property. Its property id is 1.
     */
    public final static Property<OrderVideoBean> boxId = new Property<>(__INSTANCE, 0, 1, Long.class, "boxId", true, "boxId");

    public final static Property<OrderVideoBean> orderNo = new Property<>(__INSTANCE, 1, 2, String.class, "orderNo");

    public final static Property<OrderVideoBean> orderType = new Property<>(__INSTANCE, 2, 3, String.class, "orderType");

    public final static Property<OrderVideoBean> startTime = new Property<>(__INSTANCE, 3, 4, String.class, "startTime");

    public final static Property<OrderVideoBean> endTime = new Property<>(__INSTANCE, 4, 5, String.class, "endTime");

    public final static Property<OrderVideoBean> teacherId = new Property<>(__INSTANCE, 5, 6, String.class, "teacherId");

    public final static Property<OrderVideoBean> teacherName = new Property<>(__INSTANCE, 6, 7, String.class, "teacherName");

    public final static Property<OrderVideoBean> tiemNow = new Property<>(__INSTANCE, 7, 8, String.class, "tiemNow");

    /**
     * The second number is the property id and can differ from the first number, the position.
     * modifyTimes is at position 8 but has id 10, and the cursor sends the value under 10.
     */
    public final static Property<OrderVideoBean> modifyTimes = new Property<>(__INSTANCE, 8, 10, String.class, "modifyTimes");

    public final static Property<OrderVideoBean> orderStatus = new Property<>(__INSTANCE, 9,9, String.class, "orderStatus");

    public final static Property<OrderVideoBean> status = new Property<>(__INSTANCE,10,11,String.class,"status");

    public final static Property<OrderVideoBean> hasNextTime = new Property<>(__INSTANCE,11,12,Boolean.class,"hasNextTime");
    /**
     * Position 12 with property id 19. Property ids stay fixed once assigned, so they need not
     * follow position.
     */
    public final static Property<OrderVideoBean> nextStartTime = new Property<>(__INSTANCE,12,19,String.class,"nextStartTime");
    public final static Property<OrderVideoBean> endTimeLong = new Property<>(__INSTANCE,13,13,long.class,"endTimeLong");
  public final static Property<OrderVideoBean> startTimeLong = new Property<>(__INSTANCE,14,14,long.class,"startTimeLong");
  public final static Property<OrderVideoBean> isCancelAutoLeave = new Property<>(__INSTANCE,15,15,Boolean.class,"isCancelAutoLeave");
  public final static Property<OrderVideoBean> timeStr = new Property<>(__INSTANCE,16,16,String.class,"timeStr");
    public final static Property<OrderVideoBean> showLast30s = new Property<>(__INSTANCE,17,17,Integer.class,"showLast30s");
    public final static Property<OrderVideoBean> chooseClick = new Property<>(__INSTANCE,18,18,Integer.class,"chooseClick");

    /**
     * Listed in position order 0 to 18, matching the first argument of each Property.
     */
    @SuppressWarnings("unchecked")
    public final static Property<OrderVideoBean>[] __ALL_PROPERTIES = new Property[]{
            boxId,
            orderNo,
            orderType,
            startTime,
            endTime,
            teacherId,
            teacherName,
            tiemNow,
            modifyTimes,
            orderStatus,
            status,
            hasNextTime,
            nextStartTime,
            endTimeLong,
            startTimeLong,
            isCancelAutoLeave,
            timeStr,
           showLast30s,
            chooseClick
    };

    @Override
    public Property<OrderVideoBean>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Class<OrderVideoBean> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public CursorFactory<OrderVideoBean> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public IdGetter<OrderVideoBean> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public Property<OrderVideoBean> getIdProperty() {
        // Reads __ID_PROPERTY, which is set from boxId at class load, so this getter returns it
        // even though the field is declared below.
        return __ID_PROPERTY;
    }

    public final static Property<OrderVideoBean> __ID_PROPERTY = boxId;

    static final class OrderVideoBeanIdGetter implements IdGetter<OrderVideoBean> {
        @Override
        public long getId(OrderVideoBean object) {
            // A null boxId is reported as 0, which the store treats as an object not yet stored.
            Long id = object.getBoxId();
            return id != null ? id : 0;
        }

    }



}
