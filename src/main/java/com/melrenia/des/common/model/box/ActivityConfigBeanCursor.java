/*
 * Writes ActivityConfigBean objects into an ObjectBox store. The nested factory builds a cursor
 * for each transaction and native cursor handle. put packs the three string properties into one
 * native collect313311 call and copies the returned key into the entity's boxId. getId reads keys
 * through the shared ID getter from ActivityConfigBean_.
 */
package com.melrenia.des.common.model.box;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor for "ActivityConfigBean".
 */
public final class ActivityConfigBeanCursor extends Cursor<ActivityConfigBean> {
    static final class Factory implements CursorFactory<ActivityConfigBean> {
        @Override
        public Cursor<ActivityConfigBean> createCursor(Transaction tx, long cursorHandle, BoxStore boxStorePtr) {
            return new ActivityConfigBeanCursor(tx, cursorHandle, boxStorePtr);
        }
    }

    private static final ActivityConfigBean_.ActivityConfigBeanIdGetter ID_GETTER = ActivityConfigBean_.__ID_GETTER;

    private final static int __ID_appOpen = ActivityConfigBean_.appOpen.id;
    private final static int __ID_id = ActivityConfigBean_.id.id;
    private final static int __ID_interactiveInfo = ActivityConfigBean_.interactiveInfo.id;

    public ActivityConfigBeanCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, ActivityConfigBean_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(ActivityConfigBean entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * @noinspection ConstantConditions
     */
    @Override
    public long put(ActivityConfigBean entity) {
        Long boxId = entity.getBoxId();
        String appOpen = entity.getAppOpen();
        // A null string is sent with property id 0 in place of its real id, so the native call
        // leaves that property unwritten; for example appOpen == null yields the pair (0, null).
        int __id4 = appOpen != null ? __ID_appOpen : 0;
        String id = entity.getId();
        int __id5 = id != null ? __ID_id : 0;
        String interactiveInfo = entity.getInteractiveInfo();
        int __id6 = interactiveInfo != null ? __ID_interactiveInfo : 0;

        // One call carries every property, so it sets PUT_FLAG_FIRST and PUT_FLAG_COMPLETE
        // together. A null boxId is sent as 0, which ObjectBox treats as a new object and gives a
        // fresh key. The byte-array, long, int, float and double slots all carry id 0 and go
        // unused.
        long __assignedToBoxId = collect313311(cursor, boxId != null ? boxId : 0, PUT_FLAG_FIRST | PUT_FLAG_COMPLETE,
                __id4, appOpen, __id5, id, __id6, interactiveInfo,
                0, null, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
        entity.setBoxId(__assignedToBoxId);
        return __assignedToBoxId;
    }
}
