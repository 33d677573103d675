/*
 * Writes MineBannerSaveBean objects into an ObjectBox store. The factory builds a cursor for a
 * transaction, and put sends the adid string and the box id in one native call, then copies the id
 * the store returns back onto the entity.
 */
package com.melrenia.des.common.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

public final class MineBannerSaveBeanCursor extends Cursor<MineBannerSaveBean> {
    private static final MineBannerSaveBean_.MineBannerSaveBeanIdGetter ID_GETTER = MineBannerSaveBean_.__ID_GETTER;

    /**
     * The property id is read once from MineBannerSaveBean_, and put passes it only when adid is
     * non-null.
     */
    private static final int __ID_adid = MineBannerSaveBean_.adid.id;

    @Override
    public long getId(MineBannerSaveBean entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public long put(MineBannerSaveBean entity) {
        Long boxId = entity.getBoxId();
        String adid = entity.getAdid();
        // A property id of 0 leaves the slot out, so a null adid is stored as absent.
        int __id1 = adid != null ? __ID_adid : 0;

        // A null boxId goes out as 0, which asks the store for a new id. Both flags are set
        // because this single call is the whole put.
        long __assignedId = collect313311(cursor, boxId != null ? boxId.longValue() : 0L, PUT_FLAG_FIRST | PUT_FLAG_COMPLETE, __id1, adid, 0, null, 0, null, 0, null, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
        entity.setBoxId(__assignedId);

        return __assignedId;
    }

    public MineBannerSaveBeanCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, MineBannerSaveBean_.__INSTANCE, boxStore);
    }

    static final class Factory implements CursorFactory<MineBannerSaveBean> {
        @Override
        public Cursor<MineBannerSaveBean> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new MineBannerSaveBeanCursor(tx, cursor, boxStore);
        }
    }
}
