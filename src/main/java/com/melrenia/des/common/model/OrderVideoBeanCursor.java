/*
 * Writes OrderVideoBean objects into an ObjectBox store through the native cursor it wraps. put
 * reads every field from the entity and pushes the values to the native side in four collect
 * calls. The first call opens the put with PUT_FLAG_FIRST and the last one closes it with
 * PUT_FLAG_COMPLETE, so the calls must run in that order. A field that is null gets property id 0
 * and is skipped. The id the store returns is written back into the entity. Property ids come from
 * OrderVideoBean_, and the nested Factory builds cursors when a transaction asks for one.
 */
package com.melrenia.des.common.model;

import io.objectbox.internal.CursorFactory;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

public final class OrderVideoBeanCursor extends Cursor<OrderVideoBean> {
    /**
     * Shared with OrderVideoBean_ and used by getId, so a null boxId reads as 0 here as well.
     */
    private final static OrderVideoBean_.OrderVideoBeanIdGetter ID_GETTER = OrderVideoBean_.__ID_GETTER;



    /**
     * Each constant is a schema property id copied from OrderVideoBean_. It is passed next to a
     * value so the native collector knows which column the value belongs to, and passing 0 instead
     * makes it skip that value.
     */
    private final static int __ID_orderNo = OrderVideoBean_.orderNo.id;
    private final static int __ID_orderType = OrderVideoBean_.orderType.id;
    private final static int __ID_startTime = OrderVideoBean_.startTime.id;
    private final static int __ID_endTime = OrderVideoBean_.endTime.id;
    private final static int __ID_teacherId = OrderVideoBean_.teacherId.id;
    private final static int __ID_teacherName = OrderVideoBean_.teacherName.id;
    private final static int __ID_tiemNow = OrderVideoBean_.tiemNow.id;
    private final static int __ID_modifyTimes = OrderVideoBean_.modifyTimes.id;
    private final static int __ID_orderStatus = OrderVideoBean_.orderStatus.id;
    private final static int __ID_status = OrderVideoBean_.status.id;
    private final static int __ID_hasNextTime = OrderVideoBean_.hasNextTime.id;
    private final static int __ID_nextStartTime = OrderVideoBean_.nextStartTime.id;
    private final static int __ID_endTimeLong = OrderVideoBean_.endTimeLong.id;
    private final static int __ID_startTimeLong = OrderVideoBean_.startTimeLong.id;
    private final static int __ID_isCancelAutoLeave = OrderVideoBean_.isCancelAutoLeave.id;
    private final static int __ID_timeStr = OrderVideoBean_.timeStr.id;
    private final static int __ID_showLast30s = OrderVideoBean_.showLast30s.id;
    private final static int __ID_chooseClick = OrderVideoBean_.chooseClick.id;

    /**
     * Hands the entity info to the base cursor, which needs it to map these property ids.
     */
    public OrderVideoBeanCursor(Transaction tx, long rawCursor, BoxStore boxStore) {
        super(tx, rawCursor, OrderVideoBean_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(OrderVideoBean entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public long put(OrderVideoBean entity) {
        // Each nullable value is paired with id 0 when null, so a null orderNo is left out of the
        // put rather than stored.
        String orderNo = entity.getOrderNo();
        int __id2 = orderNo != null ? __ID_orderNo : 0;
        String orderType = entity.getOrderType();
        int __id3 = orderType != null ? __ID_orderType : 0;
        String startTime = entity.getStartTime();
        int __id4 = startTime != null ? __ID_startTime : 0;
        String endTime = entity.getEndTime();
        int __id5 = endTime != null ? __ID_endTime : 0;

        // PUT_FLAG_FIRST starts a put that spans several calls. Key 0 here lets the final call
        // supply the real key.
        collect400000(cursor, 0, PUT_FLAG_FIRST, __id2, orderNo, __id3, orderType, __id4, startTime, __id5, endTime);

        String teacherId = entity.getTeacherId();
        int __id6 = teacherId != null ? __ID_teacherId : 0;
        String teacherName = entity.getTeacherName();
        int __id7 = teacherName != null ? __ID_teacherName : 0;
        String tiemNow = entity.getTiemNow();
        int __id8 = tiemNow != null ? __ID_tiemNow : 0;
        String modifyTimes = entity.getModifyTimes();
        int __id10 = modifyTimes != null ? __ID_modifyTimes : 0;

        // Flag 0 marks a middle call that only adds more string values to the put already started.
        collect400000(cursor, 0, 0,
                __id6, teacherId, __id7, teacherName, __id8, tiemNow, __id10, modifyTimes);


        String orderStatus = entity.getOrderStatus();
        int __id9 = orderStatus != null ? __ID_orderStatus : 0;
        String status = entity.getStatus();
        int __id11 = status != null ? __ID_status : 0;
        String nextStartTime = entity.getNextStartTime();
        int __id12 = nextStartTime != null ? __ID_nextStartTime : 0;

        String timeStr = entity.getTimeStr();
        int __id17 = timeStr != null ? __ID_timeStr : 0;
        collect400000(cursor, 0, 0,
                __id9, orderStatus, __id11, status, __id12, nextStartTime, __id17, timeStr);

        // A null boxId becomes key 0 in the final call, which makes the store assign a new id. An
        // existing id updates that object instead.
        Long boxId = entity.getBoxId();
        Integer showLast30s = entity.getShowLast30s();
        int __id18 = showLast30s != null ? __ID_showLast30s : 0;

        Integer chooseClick = entity.getChooseClick();
        int __id19 = chooseClick != null ? __ID_chooseClick : 0;


        Boolean hasNextTime = entity.getHasNextTime();
        int __id13 = hasNextTime != null ? __ID_hasNextTime : 0;
        Boolean isCancelAutoLeave = entity.isCancelAutoLeave();
        int __id16 = isCancelAutoLeave != null ? __ID_isCancelAutoLeave : 0;





        // Closes the put with PUT_FLAG_COMPLETE. The string and byte-array slots are left empty.
        // The two long times are always sent, with no null check because they are primitives. The
        // nullable Integer and Boolean fields are sent only when present, and booleans are stored
        // as 1 or 0. The `__id13 != 0 &&` test short-circuits before unboxing, so a null
        // hasNextTime becomes 0 rather than throwing.
        long __assignedId =
                collect313311(cursor, boxId != null ? boxId : 0, PUT_FLAG_COMPLETE,
                        0, null, 0, null, 0, null, 0, null,
                        __ID_endTimeLong, entity.getEndTimeLong(), __ID_startTimeLong,
                        entity.getStartTimeLong(), __id18, __id18 != 0 ? showLast30s : 0,
                        __id19, __id19 != 0 ? chooseClick : 0,
                        __id13, __id13 != 0 && hasNextTime ? 1 : 0,
                        __id16, __id16 != 0 && isCancelAutoLeave ? 1 : 0,
                        0, 0, 0, 0);
        // Writing the assigned id back means a second put of the same object updates it, for
        // example id 5, instead of inserting a copy.
        entity.setBoxId(__assignedId);
        return  __assignedId;
    }
    /**
     * Returned by OrderVideoBean_.getCursorFactory so the store can build this cursor for a
     * transaction.
     */
    static final class Factory implements CursorFactory<OrderVideoBean> {
        @Override
        public Cursor<OrderVideoBean> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new OrderVideoBeanCursor(tx, cursor, boxStore);
        }
    }
}
