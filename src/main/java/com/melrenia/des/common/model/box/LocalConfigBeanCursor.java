/*
 * Writes LocalConfigBean objects into the ObjectBox store. put sends seven boolean flags and one
 * nullable Long as long values, four per collect004000 call. Booleans are encoded as 1 or 0. The
 * second call carries the object's id, completes the write and returns the id, which is written
 * back onto the entity.
 */
package com.melrenia.des.common.model.box;

import io.objectbox.internal.CursorFactory;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

/**
 * Cursor implementation for "LocalConfigBean".
 */
public final class LocalConfigBeanCursor extends Cursor<LocalConfigBean> {
    private static final LocalConfigBean_.LocalConfigBeanIdGetter ID_GETTER = LocalConfigBean_.__ID_GETTER;

    private static final int __ID_showFirstGuide = LocalConfigBean_.showFirstGuide.id;
    private static final int __ID_showPlayGuide = LocalConfigBean_.showPlayGuide.id;
    private static final int __ID_msgBg = LocalConfigBean_.msgBg.id;
    private static final int __ID_msgBgPeriodId = LocalConfigBean_.msgBgPeriodId.id;
    private static final int __ID_showPlayGuideM = LocalConfigBean_.showPlayGuideM.id;
    private static final int __ID_showDragToast = LocalConfigBean_.showDragToast.id;
    private static final int __ID_showMineGuide = LocalConfigBean_.showMineGuide.id;

    public LocalConfigBeanCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, LocalConfigBean_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(LocalConfigBean entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts an object into its box.
     *
     * @return The ID of the object within its box.
     */
    @Override
    public long put(LocalConfigBean entity) {
        Long msgBgPeriodId = entity.getMsgBgPeriodId();
        // When msgBgPeriodId is null, its property id becomes 0 so the collect call skips it and
        // nothing is stored for it.
        int __id4 = msgBgPeriodId != null ? __ID_msgBgPeriodId : 0;

        // Flag 1 opens the write. A null msgBgPeriodId is sent as 0 because the long slot cannot
        // take null. A true showFirstGuide is sent as 1.
        collect004000(cursor, 0, 1,
                __id4, __id4 != 0 ? msgBgPeriodId : 0,
                __ID_showFirstGuide, entity.getShowFirstGuide() ? 1 : 0,
                __ID_showPlayGuide, entity.getShowPlayGuide() ? 1 : 0,
                __ID_msgBg, entity.getMsgBg() ? 1 : 0);

        Long boxId = entity.getBoxId();

        // Flag 2 completes the write with the object's id, where null or 0 means assign a new one.
        // Only three values remain, so the fourth slot is padded with property id 0 and value 0,
        // which the call ignores.
        long __assignedId = collect004000(cursor, boxId != null ? boxId : 0, 2,
                __ID_showPlayGuideM, entity.getShowPlayGuideM() ? 1 : 0,
                __ID_showDragToast, entity.getShowDragToast() ? 1 : 0,
                __ID_showMineGuide, entity.getShowMineGuide() ? 1 : 0,
                0, 0);
        // Storing the returned id lets later puts update this object instead of inserting a new
        // one.
        entity.setBoxId(__assignedId);
        return __assignedId;
    }

    static final class Factory implements CursorFactory<LocalConfigBean> {
        @Override
        public Cursor<LocalConfigBean> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new LocalConfigBeanCursor(tx, cursor, boxStore);
        }
    }
}
