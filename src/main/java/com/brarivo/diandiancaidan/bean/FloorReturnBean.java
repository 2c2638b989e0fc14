/*
 * Wraps a list of GetFloorListResultBean.ResultBean in a Serializable object; serializing succeeds
 * only if the list and its elements are serializable.
 */
package com.brarivo.diandiancaidan.bean;

import java.io.Serializable;
import java.util.List;

public class FloorReturnBean implements Serializable {

    private List<GetFloorListResultBean.ResultBean> mList;

    public List<GetFloorListResultBean.ResultBean> getList() {
        return mList;
    }

    public void setList(List<GetFloorListResultBean.ResultBean> list) {
        mList = list;
    }
}
