package com.melrenia.des.common.uplog;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * @generated
 */
public final class PostLogBeanCursor extends Cursor<PostLogBean> {

    private static final PostLogBean_.PostLogBeanIdGetter ID_GETTER = PostLogBean_.__ID_GETTER;

    private final static int __ID_page = PostLogBean_.page.id;
    private final static int __ID_eventKey = PostLogBean_.eventKey.id;
    private final static int __ID_eventName = PostLogBean_.eventName.id;
    private final static int __ID_refer = PostLogBean_.refer.id;
    private final static int __ID_entry = PostLogBean_.entry.id;
    private final static int __ID_property = PostLogBean_.property.id;
    private final static int __ID_time = PostLogBean_.time.id;
    private final static int __ID_timeLong = PostLogBean_.timeLong.id;

    @SuppressWarnings("unused")
    static final class Factory implements CursorFactory<PostLogBean> {

        @Override
        public Cursor<PostLogBean> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
            return new PostLogBeanCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }

    public PostLogBeanCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, PostLogBean_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(PostLogBean entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public long put(PostLogBean entity) {
        String page = entity.getPage();
        int __id1 = page != null ? __ID_page : 0;
        String eventKey = entity.getEventKey();
        int __id2 = eventKey != null ? __ID_eventKey : 0;
        String eventName = entity.getEventName();
        int __id3 = eventName != null ? __ID_eventName : 0;
        String refer = entity.getRefer();
        int __id4 = refer != null ? __ID_refer : 0;

        collect400000(cursor, 0, 1, __id1, page, __id2, eventKey, __id3, eventName, __id4, refer);

        String entry = entity.getEntry();
        int __id5 = entry != null ? __ID_entry : 0;
        String property = entity.getProperty();
        int __id6 = property != null ? __ID_property : 0;
        String time = entity.getTime();
        int __id7 = time != null ? __ID_time : 0;
        Long timeLong = entity.getTimeLong();
        int __id9 = timeLong != null ? __ID_timeLong : 0;

        Long __id = entity.getBoxId();
        long __assignedId = collect313311(cursor, __id != null ? __id : 0L, 2, __id5, entry, __id6, property, __id7, time, 0, null,
                __id9, __id9 != 0 ? timeLong : 0L, 0, 0L, 0, 0L, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0);

        entity.setBoxId(__assignedId);

        return __assignedId;
    }
}
