package com.example.jswcrm.json.card;

import com.example.jswcrm.json.Result;
import com.google.gson.annotations.Expose;
import java.io.Serializable;

/**
 * Reply of the ID-card / licence recognition.
 */
public class CardInformations extends Result<CardInformation> implements Serializable {
    private static final long serialVersionUID = 4349662210486240534L;
}
