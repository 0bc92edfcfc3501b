/*
 * Carries a single int User, which reads 0 until setUser is called.
 */
package com.talnovo.yueyuefree.bean;

import java.io.Serializable;

public class FindPassBean extends BaseEntity implements Serializable {

    private int User;

    public int getUser() {
        return User;
    }

    public void setUser(int User) {
        this.User = User;
    }
}
