/*
 * Declares an empty final class with no fields, methods or declared constructors.
 */
package com.brivonia.login_ali.setting;

public final class SettingKeys {}
