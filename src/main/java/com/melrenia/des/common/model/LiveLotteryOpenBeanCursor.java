/*
 * Writes LiveLotteryOpenBean objects into ObjectBox. The Factory, registered in
 * LiveLotteryOpenBean_, creates the cursor, and each put call stores one object. put gathers the
 * three string fields and the one Long field with their property ids, sends them in a single
 * native collect call, and stores the returned id in the object.
 */
package com.melrenia.des.common.model;

import io.objectbox.internal.CursorFactory;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

public final class LiveLotteryOpenBeanCursor extends Cursor<LiveLotteryOpenBean> {
    private final static LiveLotteryOpenBean_.LiveLotteryOpenBeanIdGetter ID_GETTER = LiveLotteryOpenBean_.__ID_GETTER;

    private final static int __ID_liveConfigId = LiveLotteryOpenBean_.liveConfigId.id;
    private final static int __ID_endTimeLong = LiveLotteryOpenBean_.endTimeLong.id;
    private final static int __ID_userkey = LiveLotteryOpenBean_.userkey.id;
    private final static int __ID_lotteryConfigId = LiveLotteryOpenBean_.lotteryConfigId.id;


    public LiveLotteryOpenBeanCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, LiveLotteryOpenBean_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(LiveLotteryOpenBean entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public long put(LiveLotteryOpenBean entity) {
        Long boxId = entity.getBoxId();
        String liveConfigId = entity.getLiveConfigId();
        // A null field gets property id 0, which makes the collect call skip that slot, so the
        // field is not stored.
        final int __id1 = liveConfigId != null ? __ID_liveConfigId : 0;
        String userkey = entity.getUserkey();
        final int __id3 = userkey != null ? __ID_userkey : 0;
        String lotteryConfigId = entity.getLotteryConfigId();
        final int __id4 = lotteryConfigId != null ? __ID_lotteryConfigId : 0;

        Long endTimeLong = entity.getEndTimeLong();
        final int __id2 = endTimeLong != null ? __ID_endTimeLong : 0;

        // The three strings and the single Long fit in one call, so it carries both FIRST and
        // COMPLETE. The pair after the strings and all later numeric pairs are unused and passed
        // as id 0. endTimeLong is unboxed only when its id is non-zero, which avoids a
        // NullPointerException on null. A null or 0 boxId gets a new id.
        long __assignedId = collect313311(cursor, boxId != null ? boxId.longValue() : 0L, PUT_FLAG_FIRST | PUT_FLAG_COMPLETE,
                __id1, liveConfigId, __id3, userkey, __id4, lotteryConfigId, 0, null, __id2, __id2 != 0 ? endTimeLong : 0, 0, 0,
                0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
        entity.setBoxId(__assignedId);
        return __assignedId;
    }

    static final class Factory implements CursorFactory<LiveLotteryOpenBean> {
        @Override
        public Cursor<LiveLotteryOpenBean> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new LiveLotteryOpenBeanCursor(tx, cursor, boxStore);
        }
    }
}
