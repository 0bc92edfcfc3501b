/*
 * Wraps a list of PhoneChargeTypeBean entries; the setter stores the caller's list reference and
 * the getter hands back that same reference, or null if none was set.
 */
package com.talnovo.yueyuefree.bean;

import java.io.Serializable;
import java.util.List;

public class PhoneChargeTypeListBean extends BaseEntity implements Serializable {

    private List<PhoneChargeTypeBean> list;

    public List<PhoneChargeTypeBean> getList() {
        return list;
    }

    public void setList(List<PhoneChargeTypeBean> list) {
        this.list = list;
    }
}
