/*
 * Writes PeriodVoBean rows for ObjectBox. put reads the key and the optional size, hands both to
 * the store in one native collect call, and then stores the assigned key back into the entity.
 */
package com.melrenia.des.common.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor implementation for "PeriodVoBean". Generated for entities to provide data access.
 * Also see {@link io.objectbox.Box}.
 */
public final class PeriodVoBeanCursor extends Cursor<PeriodVoBean> {
    private static final PeriodVoBean_.PeriodVoBeanIdGetter ID_GETTER = PeriodVoBean_.__ID_GETTER;

    /**
     * The model id of size is cached once, so put does not look it up on every call.
     */
    private static final int __ID_size = PeriodVoBean_.size.id;

    public PeriodVoBeanCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, PeriodVoBean_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(PeriodVoBean entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public long put(PeriodVoBean entity) {
        Long boxId = entity.getBoxId();
        Long size = entity.getSize();
        // A property id of 0 tells the collect call to skip that slot. A null size therefore
        // writes nothing for that property, and a placeholder value of 0 is passed.
        int sizePropertyId = size != null ? __ID_size : 0;

        // A null boxId is sent as 0, which makes the store assign a new key. Flag 3 combines 1,
        // which starts a put, and 2, which completes it, because this single call carries every
        // property.
        long __assignedId = collect004000(cursor, boxId != null ? boxId : 0, 3, sizePropertyId, sizePropertyId != 0 ? size : 0, 0, 0, 0, 0, 0, 0);
        // The key is written back, so a later put of the same object updates the existing row
        // instead of inserting a new one.
        entity.setBoxId(__assignedId);
        return __assignedId;
    }

    static final class Factory implements CursorFactory<PeriodVoBean> {
        @Override
        public Cursor<PeriodVoBean> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new PeriodVoBeanCursor(tx, cursor, boxStore);
        }
    }
}
