package com.melrenia.des.common.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * @generated
 */
public final class ConfigBeanCursor extends Cursor<ConfigBean> {

    // region 静态成员变量

    private static final ConfigBean_.ConfigBeanIdGetter ID_GETTER = ConfigBean_.__ID_GETTER;

    private final static int __ID_id = ConfigBean_.id.id;
    private final static int __ID_openGuideVote = ConfigBean_.openGuideVote.id;
    private final static int __ID_playNew = ConfigBean_.playNew.id;
    private final static int __ID_userGroupId = ConfigBean_.userGroupId.id;
    private final static int __ID_versionCode = ConfigBean_.versionCode.id;
    private final static int __ID_shareDomain = ConfigBean_.shareDomain.id;
    private final static int __ID_sslCheck = ConfigBean_.sslCheck.id;
    private final static int __ID_emailRegister = ConfigBean_.emailRegister.id;
    private final static int __ID_emailLogin = ConfigBean_.emailLogin.id;
    private final static int __ID_activeMiniProgram = ConfigBean_.activeMiniProgram.id;

    @SuppressWarnings("unused")
    static final class Factory implements CursorFactory<ConfigBean> {

        @Override
        public Cursor<ConfigBean> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
            return new ConfigBeanCursor(tx, cursorHandle, boxStoreForEntities);
        }

    }

    // endregion 静态成员变量

    public ConfigBeanCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, ConfigBean_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(ConfigBean entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public long put(ConfigBean entity) {
        long __assignedId;

        int __id1 = 0;
        String __str = null;
        String userGroupId = entity.getUserGroupId();
        if (userGroupId != null) {
            __id1 = __ID_userGroupId;
            __str = userGroupId;
        }
        int __id2 = 0;
        String shareDomainValue = null;
        String shareDomain = entity.getShareDomain();
        if (shareDomain != null) {
            __id2 = __ID_shareDomain;
            shareDomainValue = shareDomain;
        }
        int __id3 = 0;
        String activeMiniProgramValue = null;
        String activeMiniProgram = entity.getActiveMiniProgram();
        if (activeMiniProgram != null) {
            __id3 = __ID_activeMiniProgram;
            activeMiniProgramValue = activeMiniProgram;
        }

        int __id4 = 0;
        long id = 0;
        Long __long = entity.getId();
        if (__long != null) {
            __id4 = __ID_id;
            id = __long;
        }
        int __id5 = 0;
        long versionCode = 0;
        Integer __int = entity.getVersionCode();
        if (__int != null) {
            __id5 = __ID_versionCode;
            versionCode = __int;
        }
        int __id6 = 0;
        boolean openGuideVote = false;
        Boolean __boo = entity.getOpenGuideVote();
        if (__boo != null) {
            __id6 = __ID_openGuideVote;
            openGuideVote = __boo;
        }
        int __id7 = 0;
        boolean playNew = false;
        Boolean __boo1 = entity.getPlayNew();
        if (__boo1 != null) {
            __id7 = __ID_playNew;
            playNew = __boo1;
        }
        int __id8 = 0;
        boolean sslCheck = false;
        Boolean __boo2 = entity.getSslCheck();
        if (__boo2 != null) {
            __id8 = __ID_sslCheck;
            sslCheck = __boo2;
        }
        int __id9 = 0;
        boolean emailRegister = false;
        Boolean __boo3 = entity.getEmailRegister();
        if (__boo3 != null) {
            __id9 = __ID_emailRegister;
            emailRegister = __boo3;
        }

        collect313311(cursor, 0, 1, __id1, __str, __id2, shareDomainValue, __id3, activeMiniProgramValue, 0, null, __id4, id, __id5, versionCode, __id6, openGuideVote ? 1 : 0, __id7, playNew ? 1 : 0, __id8, sslCheck ? 1 : 0, __id9, emailRegister ? 1 : 0, 0, 0, 0, 0);

        Long __id11 = entity.getBoxId();
        int __id10 = 0;
        boolean emailLogin = false;
        Boolean __boo4 = entity.getEmailLogin();
        if (__boo4 != null) {
            __id10 = __ID_emailLogin;
            emailLogin = __boo4.booleanValue();
        }

        __assignedId = collect004000(cursor, __id11 != null ? __id11.longValue() : 0L, 2, __id10, emailLogin ? 1 : 0, 0, 0, 0, 0, 0, 0);

        entity.setBoxId(__assignedId);

        return __assignedId;

    }

}
