// Stand-in for vivo push's UnvarnishedMessage: a pass-through message's text.
package com.vivo.push.model;

public class UnvarnishedMessage {
    private String message;

    public String getMessage() { return message; }
}
