/*
 * Writes MsgSaveNumBean objects into an ObjectBox store in one native call. The call carries
 * orderNo, the Long id, the Integer message and the box id, and the returned id is then stored in
 * the entity's boxId.
 */
package com.melrenia.des.common.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

public final class MsgSaveNumBeanCursor extends Cursor<MsgSaveNumBean> {
    private static final MsgSaveNumBean_.MsgSaveNumBeanIdGetter ID_GETTER = MsgSaveNumBean_.__ID_GETTER;

    private static final int __ID_id = MsgSaveNumBean_.id.id;
    private static final int __ID_orderNo = MsgSaveNumBean_.orderNo.id;
    private static final int __ID_message = MsgSaveNumBean_.message.id;

    @Override
    public long getId(MsgSaveNumBean entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public long put(MsgSaveNumBean entity) {
        Long boxId = entity.getBoxId();
        String orderNo = entity.getOrderNo();
        int __id2 = orderNo != null ? __ID_orderNo : 0;
        Long id = entity.getId();
        // A property id of 0 drops the slot, so a null id or message is left unset instead of
        // being saved as 0.
        int __id4 = id != null ? __ID_id : 0;
        Integer message = entity.getMessage();
        int __id5 = message != null ? __ID_message : 0;

        // id and message are unboxed only when their property id is non-zero, which happens only
        // when the field is non-null. For example, a null message gives __id5 the value 0, so the
        // literal 0 is passed and the null is never unboxed.
        long __assignedId = collect313311(cursor, boxId != null ? boxId.longValue() : 0L, PUT_FLAG_FIRST | PUT_FLAG_COMPLETE, __id2, orderNo, 0, null, 0, null, 0, null, __id4, __id4 != 0 ? id : 0, __id5, __id5 != 0 ? message : 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
        entity.setBoxId(__assignedId);

        return __assignedId;
    }

    public MsgSaveNumBeanCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, MsgSaveNumBean_.__INSTANCE, boxStore);
    }

    static final class Factory implements CursorFactory<MsgSaveNumBean> {
        @Override
        public Cursor<MsgSaveNumBean> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new MsgSaveNumBeanCursor(tx, cursor, boxStore);
        }
    }
}
