package com.melrenia.des.common.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * @generated
 */
public final class CAUserBeanCursor extends Cursor<CAUserBean> {

    // region 静态成员变量

    private static final CAUserBean_.CAUserBeanIdGetter ID_GETTER = CAUserBean_.__ID_GETTER;

    private final static int __ID_mobile = CAUserBean_.mobile.id;
    private final static int __ID_open = CAUserBean_.open.id;

    @SuppressWarnings("unused")
    static final class Factory implements CursorFactory<CAUserBean> {

        @Override
        public Cursor<CAUserBean> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
            return new CAUserBeanCursor(tx, cursorHandle, boxStoreForEntities);
        }

    }

    // endregion 静态成员变量

    public CAUserBeanCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, CAUserBean_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(CAUserBean entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public long put(CAUserBean entity) {
        long __assignedId;

        int __id1 = 0;
        String __str = null;
        Long __id2 = entity.getBoxId();
        String mobile = entity.getMobile();
        if (mobile != null) {
            __id1 = __ID_mobile;
            __str = mobile;
        }
        Boolean __boo = entity.getOpen();
        int __id3 = 0;
        boolean open = false;
        if (__boo != null) {
            __id3 = __ID_open;
            open = __boo.booleanValue();
        }

        __assignedId = collect313311(cursor, __id2 != null ? __id2.longValue() : 0, 3, __id1, __str, 0, null, 0, null, 0, null, __id3, open ? 1 : 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0);

        entity.setBoxId(__assignedId);

        return __assignedId;

    }

}
