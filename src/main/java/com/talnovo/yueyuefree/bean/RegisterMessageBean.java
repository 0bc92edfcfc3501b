/*
 * Carries one Message string through a plain getter and setter; it is null until set.
 */
package com.talnovo.yueyuefree.bean;

import java.io.Serializable;

public class RegisterMessageBean extends BaseEntity implements Serializable {
    private String Message;

    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        Message = message;
    }
}
