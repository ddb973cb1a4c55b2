package com.example.lovec.vintners.json.address;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One page of my delivery addresses (GET /api/sd/address).
 */
public class Address implements Serializable {
    private ArrayList<AddressContent> content;
    private boolean first;
    private boolean last;
    private int totalElements;
    private int totalPages;
    private int number;

    public ArrayList<AddressContent> getContent() {
        return content;
    }

    public void setContent(ArrayList<AddressContent> content) {
        this.content = content;
    }

    public boolean getFirst() {
        return first;
    }

    public void setFirst(boolean first) {
        this.first = first;
    }

    public boolean getLast() {
        return last;
    }

    public void setLast(boolean last) {
        this.last = last;
    }

    public int getTotalElements() {
        return totalElements;
    }

    public void setTotalElements(int totalElements) {
        this.totalElements = totalElements;
    }

    public int getTotalPages() {
        return totalPages;
    }

    public void setTotalPages(int totalPages) {
        this.totalPages = totalPages;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }
}
