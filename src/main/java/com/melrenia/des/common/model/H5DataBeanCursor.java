/*
 * Writes H5DataBean objects into an ObjectBox store. The framework builds this cursor through the
 * nested Factory, which is registered in H5DataBean_, and then calls put for each object. put
 * reads the boxed id and the two string fields, makes one native collect call, and writes the id
 * the store returns back into the object.
 */
package com.melrenia.des.common.model;

import io.objectbox.internal.CursorFactory;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

public final class H5DataBeanCursor extends Cursor<H5DataBean> {
    private final static H5DataBean_.H5DataBeanIdGetter ID_GETTER = H5DataBean_.__ID_GETTER;

    private final static int __ID_key = H5DataBean_.key.id;
    private final static int __ID_value = H5DataBean_.value.id;


    public H5DataBeanCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, H5DataBean_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(H5DataBean entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public long put(H5DataBean entity) {
        Long boxId = entity.getBoxId();
        String key = entity.getKey();
        // A property id of 0 makes the collect call skip that slot, so a null key or value is not
        // stored.
        final int __id1 = key != null ? __ID_key : 0;
        String value = entity.getValue();
        final int __id2 = value != null ? __ID_value : 0;

        // Both strings fit in this one call, so it carries both the FIRST and the COMPLETE flag.
        // Slots the entity does not use are passed with id 0. A null or 0 boxId makes the store
        // assign a new id.
        long __assignedId = collect313311(cursor, boxId != null ? boxId.longValue() : 0L, PUT_FLAG_FIRST | PUT_FLAG_COMPLETE,
                __id1, key, __id2, value, 0, null, 0, null, 0, 0, 0, 0, 0, 0, 0, 0,
                0, 0, 0, 0, 0, 0, 0, 0);
        entity.setBoxId(__assignedId);
        return __assignedId;
    }

    static final class Factory implements CursorFactory<H5DataBean> {
        @Override
        public Cursor<H5DataBean> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new H5DataBeanCursor(tx, cursor, boxStore);
        }
    }
}
