package com.example.lovec.vintners.json.baidu;

import java.io.Serializable;
import java.util.List;

/**
 * Answer of a Baidu LBS geosearch (local/nearby) over a market table: status, total hits, rows on this page (size) and the rows.
 */
public class PriceSquare<T> implements Serializable {
    private Integer status;
    private Integer total;
    private Integer size;
    private List<T> contents;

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

    public List<T> getContents() {
        return contents;
    }

    public void setContents(List<T> contents) {
        this.contents = contents;
    }
}
