package com.example.lovec.vintners.entity.quotation_system;

import java.io.Serializable;
import java.util.List;

/**
 * Baidu LBS answer whose rows are quotes (QuteWine).
 */
public class JsonQuteWine implements Serializable {
    private Integer status;
    private Integer total;
    private Integer size;
    private List<QuteWine> contents;

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public Integer getTotal() {
        return total;
    }

    public void setTotal(Integer total) {
        this.total = total;
    }

    public Integer getSize() {
        return size;
    }

    public void setSize(Integer size) {
        this.size = size;
    }

    public List<QuteWine> getContents() {
        return contents;
    }

    public void setContents(List<QuteWine> contents) {
        this.contents = contents;
    }
}
