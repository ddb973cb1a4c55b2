/*
 * Groups three lists of ValueObject option entries behind getters and setters that store and
 * return the list references unchanged, so each list is null until set and edits made through a
 * getter change the stored list.
 */
package com.example.lovec.vintners.entity.products;

import java.io.Serializable;
import java.util.List;

/**
 * 说明:产品的选择数据列表
 */
public class ProductsSelectvValue  implements Serializable {
    private List<ValueObject> agentcapital ;//资金信息
    private List<ValueObject>  agentchannel;//渠道区域
    private List<ValueObject>   agentarea;//代理区域

    public List<ValueObject> getAgentcapital() {
        return agentcapital;
    }

    public void setAgentcapital(List<ValueObject> agentcapital) {
        this.agentcapital = agentcapital;
    }

    public List<ValueObject> getAgentchannel() {
        return agentchannel;
    }

    public void setAgentchannel(List<ValueObject> agentchannel) {
        this.agentchannel = agentchannel;
    }

    public List<ValueObject> getAgentarea() {
        return agentarea;
    }

    public void setAgentarea(List<ValueObject> agentarea) {
        this.agentarea = agentarea;
    }
}
