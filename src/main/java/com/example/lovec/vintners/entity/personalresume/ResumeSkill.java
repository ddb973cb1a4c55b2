package com.example.lovec.vintners.entity.personalresume;

import java.io.Serializable;

/**
 * One skill of a resume: its name, how well it is mastered and how long it has been used.
 */
public class ResumeSkill implements Serializable {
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
