package com.example.jswcrm.json.contract;

import com.google.gson.annotations.Expose;
import java.io.Serializable;
import java.util.ArrayList;

/**
 * One page of contracts.
 */
public class ContractContent implements Serializable {
    private static final long serialVersionUID = 1096090295481873127L;
    @Expose
    private ArrayList<ContractContentContent> content;

    public ArrayList<ContractContentContent> getContent() {
        return content;
    }

    public void setContent(ArrayList<ContractContentContent> content) {
        this.content = content;
    }
}
