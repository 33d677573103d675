/*
 * Writes MsgDbBean objects into an ObjectBox store. put sends msguid, orderNO and msgString
 * together with the box id in one native call, and the id the store returns is written back to the
 * entity's boxId.
 */
package com.melrenia.des.common.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

public final class MsgDbBeanCursor extends Cursor<MsgDbBean> {
    private static final MsgDbBean_.MsgDbBeanIdGetter ID_GETTER = MsgDbBean_.__ID_GETTER;

    private static final int __ID_msguid = MsgDbBean_.msguid.id;
    private static final int __ID_orderNO = MsgDbBean_.orderNO.id;
    private static final int __ID_msgString = MsgDbBean_.msgString.id;

    @Override
    public long getId(MsgDbBean entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public long put(MsgDbBean entity) {
        Long boxId = entity.getBoxId();
        String msguid = entity.getMsguid();
        // A property id of 0 leaves that slot out, so null strings are stored as absent.
        int __id1 = msguid != null ? __ID_msguid : 0;
        String orderNO = entity.getOrderNO();
        int __id2 = orderNO != null ? __ID_orderNO : 0;
        String msgString = entity.getMsgString();
        int __id3 = msgString != null ? __ID_msgString : 0;

        // Only three of the string slots are used, and the unused slots get id 0. Both flags are
        // set because this single call is the whole put, and a null boxId goes out as 0 to get a
        // new id.
        long __assignedId = collect313311(cursor, boxId != null ? boxId.longValue() : 0L, PUT_FLAG_FIRST | PUT_FLAG_COMPLETE, __id1, msguid, __id2, orderNO, __id3, msgString, 0, null, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
        entity.setBoxId(__assignedId);

        return __assignedId;
    }

    public MsgDbBeanCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, MsgDbBean_.__INSTANCE, boxStore);
    }

    static final class Factory implements CursorFactory<MsgDbBean> {
        @Override
        public Cursor<MsgDbBean> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new MsgDbBeanCursor(tx, cursor, boxStore);
        }
    }
}
