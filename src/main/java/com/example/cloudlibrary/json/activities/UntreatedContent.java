/*
 * Serializable holder for the Untreated payload; getContent returns the stored list itself, or
 * null if it was never set.
 */
package com.example.cloudlibrary.json.activities;

import java.io.Serializable;
import java.util.ArrayList;

public class UntreatedContent implements Serializable {
    private ArrayList<UntreatedContentContent> content;

    public ArrayList<UntreatedContentContent> getContent() {
        return content;
    }

    public void setContent(ArrayList<UntreatedContentContent> content) {
        this.content = content;
    }
}
