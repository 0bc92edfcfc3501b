/*
 * Carries one YuanBao string, which is null until set and never parsed here.
 */
package com.talnovo.yueyuefree.bean;

import java.io.Serializable;

public class MyGoldBean extends BaseEntity implements Serializable {

    private String YuanBao;

    public String getYuanBao() {
        return YuanBao;
    }

    public void setYuanBao(String YuanBao) {
        this.YuanBao = YuanBao;
    }
}
