/*
 * Writes UserInfoBean entities into the native ObjectBox store. put reads each getter and pairs
 * every value with its property id from UserInfoBean_. It streams them through a sequence of
 * collect calls that open, continue and finish one record. The final call returns the stored key,
 * which is written back into boxId. The property ids are cached in static fields read from
 * UserInfoBean_, and Factory lets the store create this cursor inside a transaction.
 */
package com.melrenia.des.common.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

public final class UserInfoBeanCursor extends Cursor<UserInfoBean> {

    /**
     * Shared with UserInfoBean_, so getId here and the entity info read a null key the same way.
     */
    private static final UserInfoBean_.UserInfoBeanIdGetter ID_GETTER = UserInfoBean_.__ID_GETTER;

    /**
     * Model property ids, read once from the UserInfoBean_ constants. The collect calls pass these
     * next to each value so the store knows which field each slot fills.
     */
    private static final int __ID_id = UserInfoBean_.id.id;
    private static final int __ID_userKey = UserInfoBean_.userKey.id;
    private static final int __ID_extNickname = UserInfoBean_.extNickname.id;
    private static final int __ID_userName = UserInfoBean_.userName.id;
    private static final int __ID_nickname = UserInfoBean_.nickname.id;
    private static final int __ID_avatar = UserInfoBean_.avatar.id;
    private static final int __ID_gender = UserInfoBean_.gender.id;
    private static final int __ID_mobile = UserInfoBean_.mobile.id;
    private static final int __ID_email = UserInfoBean_.email.id;
    private static final int __ID_unionid = UserInfoBean_.unionid.id;
    private static final int __ID_openUserId = UserInfoBean_.openUserId.id;
    private static final int __ID_timeNow = UserInfoBean_.timeNow.id;
    private static final int __ID_consultingFee = UserInfoBean_.consultingFee.id;
    private static final int __ID_createTime = UserInfoBean_.createTime.id;
    private static final int __ID_workDay = UserInfoBean_.workDay.id;
    private static final int __ID_unReadNum = UserInfoBean_.unReadNum.id;
    private static final int __ID_registry = UserInfoBean_.registry.id;
    private static final int __ID_userType = UserInfoBean_.userType.id;
    private static final int __ID_deviceType = UserInfoBean_.deviceType.id;
    private static final int __ID_mqttClientType = UserInfoBean_.mqttClientType.id;
    private static final int __ID_wechatName = UserInfoBean_.wechatName.id;
    private static final int __ID_countryCode = UserInfoBean_.countryCode.id;

    /**
     * Wraps a native cursor handle within the given transaction; Factory calls this constructor.
     */
    public UserInfoBeanCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, UserInfoBean_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(UserInfoBean entity) {
        // Delegates to the shared id getter, so a null boxId reports as 0.
        return ID_GETTER.getId(entity);
    }

    @Override
    public long put(UserInfoBean entity) {
        // __id7 starts at 0, so registry is skipped unless it is non-null. __idx5 and __id6 are
        // set on both branches below before use.
        int __id7 = 0;
        int __idx5;
        int __id6;
        String id = entity.getId();
        // Each value is paired with its property id, or with 0 when it is null. An id of 0 makes
        // the collect call ignore that slot, so null fields are left unset rather than written.
        int __id = id != null ? __ID_id : 0;
        String userKey = entity.getUserKey();
        int __id2 = userKey != null ? __ID_userKey : 0;
        String extNickname = entity.getExtNickname();
        int __idx2 = extNickname != null ? __ID_extNickname : 0;
        String userName = entity.getUserName();
        int __idx3 = userName != null ? __ID_userName : 0;
        // This is the first of six calls. Flag 1 opens a new record, and each such call carries up
        // to four string properties. The key argument stays 0 until the closing call, so the calls
        // must run in this order.
        collect400000(this.cursor, 0, 1, __id, id, __id2, userKey, __idx2, extNickname, __idx3, userName);
        String nickname = entity.getNickname();
        int __id3 = nickname != null ? __ID_nickname : 0;
        String avatar = entity.getAvatar();
        int __id4 = avatar != null ? __ID_avatar : 0;
        String gender = entity.getGender();
        int __id5 = gender != null ? __ID_gender : 0;
        String mobile = entity.getMobile();
        if (mobile != null) {
            __idx5 = __ID_mobile;
        } else {
            __idx5 = 0;
        }
        // Flag 0 continues the record opened above with the next four strings; the next three
        // calls work the same way.
        collect400000(this.cursor, 0, 0, __id3, nickname, __id4, avatar, __id5, gender, __idx5, mobile);
        String email = entity.getEmail();
        int __id8 = email != null ? __ID_email : 0;
        String unionid = entity.getUnionid();
        int __id9 = unionid != null ? __ID_unionid : 0;
        String openUserId = entity.getOpenUserId();
        int __idx6 = openUserId != null ? __ID_openUserId : 0;
        String timeNow = entity.getTimeNow();
        if (timeNow != null) {
            __id6 = __ID_timeNow;
        } else {
            __id6 = 0;
        }
        collect400000(this.cursor, 0, 0, __id8, email, __id9, unionid, __idx6, openUserId, __id6, timeNow);
        String consultingFee = entity.getConsultingFee();
        int __id10 = consultingFee != null ? __ID_consultingFee : 0;
        String createTime = entity.getCreateTime();
        int __id11 = createTime != null ? __ID_createTime : 0;
        String workDay = entity.getWorkDay();
        int __idx7 = workDay != null ? __ID_workDay : 0;
        String unReadNum = entity.getUnReadNum();
        int __idx8 = unReadNum != null ? __ID_unReadNum : 0;
        collect400000(this.cursor, 0, 0, __id10, consultingFee, __id11, createTime, __idx7, workDay, __idx8, unReadNum);
        String userType = entity.getUserType();
        int __id12 = userType != null ? __ID_userType : 0;
        String deviceType = entity.getDeviceType();
        int __id13 = deviceType != null ? __ID_deviceType : 0;
        String mqttClientType = entity.getMqttClientType();
        int __id14 = mqttClientType != null ? __ID_mqttClientType : 0;
        String wechatName = entity.getWechatName();
        int __id15 = wechatName != null ? __ID_wechatName : 0;
        collect400000(this.cursor, 0, 0, __id12, userType, __id13, deviceType, __id14, mqttClientType, __id15, wechatName);
        // A null boxId is sent as key 0, so the store inserts a new record; a non-null one writes
        // to that existing key.
        Long boxId = entity.getBoxId();
        String countryCode = entity.getCountryCode();
        int __id16 = countryCode != null ? __ID_countryCode : 0;
        Boolean registry = entity.getRegistry();
        if (registry != null) {
            __id7 = __ID_registry;
        }
        // Closing call, flag 2. It carries countryCode and registry, pads the unused slots with id
        // 0, and returns the key the record was stored under. registry is sent as 1 for true and 0
        // for false. Because __id7 == 0 is tested first, a null registry is never unboxed, which
        // would throw, and its slot is skipped. Example: boxId null and registry TRUE gives key 0,
        // a new key is assigned, and the registry slot holds 1.
        long insertId = collect313311(this.cursor, boxId != null ? boxId.longValue() : 0, 2, __id16, countryCode, 0, (String) null, 0, (String) null, 0, (byte[]) null, __id7, (__id7 == 0 || !registry.booleanValue()) ? 0 : 1, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0.0f, 0, 0.0d);
        // Writes the assigned key back, so a later put of the same object updates this record
        // instead of inserting another.
        entity.setBoxId(insertId);
        return insertId;
    }

    /**
     * Reached through UserInfoBean_.__CURSOR_FACTORY when the store needs a cursor for a
     * transaction.
     */
    static final class Factory implements CursorFactory<UserInfoBean> {
        @Override
        public Cursor<UserInfoBean> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new UserInfoBeanCursor(tx, cursor, boxStore);
        }
    }
}
