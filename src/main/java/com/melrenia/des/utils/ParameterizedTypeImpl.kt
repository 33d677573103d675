/*
 * Builds a reflective Type meaning List of clazz, with clazz as the single type argument,
 * MutableList as raw type and no owner; e.g. clazz = String::class.java describes List<String>.
 */
package com.melrenia.des.utils

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * 表示元素类型为 clazz 的 List 泛型类型
 */
class ParameterizedTypeImpl(var clazz: Class<*>) :ParameterizedType  {
    override fun getActualTypeArguments(): Array<Type> {
        return arrayOf(clazz)
    }

    override fun getOwnerType(): Type? {
        return null
    }

    override fun getRawType(): Type {
        // At runtime MutableList::class.java is java.util.List, so the raw type is the plain List
        // interface.
        return MutableList::class.java as Type
    }
}
