package com.alipay.sdk.m.g;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class e_2 {
    // converters, tried in the order they were registered
    public static List<i_2> a;

    public static final <T> T a(Object obj, Type type) {
        for (i_2 converter : a) {
            if (converter.a(com.alipay.sdk.m.h.a_2.a(type))) {
                T t = (T) converter.a(obj, type);
                if (t != null) {
                    return t;
                }
            }
        }
        return null;
    }

    static {
        ArrayList arrayList = new ArrayList();
        a = arrayList;
        arrayList.add(new l());
        a.add(new d_2());
        a.add(new c_2());
        a.add(new h_2());
        a.add(new k_2());
        a.add(new b_2());
        a.add(new a_2());
        a.add(new g_2());
    }

    // text in brackets is read as a JSON array, text in braces as a JSON object, anything else is converted as it is
    public static final Object a(String str, Type type) {
        if (str == null || str.length() == 0) {
            return null;
        }
        String trim = str.trim();
        if (trim.startsWith("[") && trim.endsWith("]")) {
            return a(new org.json.alipay.a_2(trim), type);
        }
        if (trim.startsWith("{") && trim.endsWith("}")) {
            return a(new org.json.alipay.b_2(trim), type);
        }
        return a((Object) trim, type);
    }
}
