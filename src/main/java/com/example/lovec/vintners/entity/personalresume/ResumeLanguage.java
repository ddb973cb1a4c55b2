package com.example.lovec.vintners.entity.personalresume;

import java.io.Serializable;

/**
 * One language of a resume: the language, how well it is mastered and the reading/writing ability.
 */
public class ResumeLanguage implements Serializable {
    private String name;
    private String level;
    private String time;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
