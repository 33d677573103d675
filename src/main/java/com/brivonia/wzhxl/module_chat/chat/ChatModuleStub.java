/*
 * Declares an empty final class; it has no members of its own.
 */
package com.brivonia.wzhxl.module_chat.chat;

public final class ChatModuleStub {}
