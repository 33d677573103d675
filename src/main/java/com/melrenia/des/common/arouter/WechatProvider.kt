/*
 * Declares an ARouter service type with no members beyond those IProvider brings.
 */
package com.melrenia.des.common.arouter

import com.alibaba.android.arouter.facade.template.IProvider

interface WechatProvider : IProvider
