/*
 * Holds five option lists, each a list of string-keyed maps, and turns any of them into a flat
 * list of display names. The five ...List getters all route through getStringList, which pulls the
 * "name" value from every map, while the raw lists stay reachable through plain getters and
 * setters.
 */
package com.example.lovec.vintners.entity.personalresume;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ResumeParameter implements Serializable {
    private List<Map<String, String>> cardtype;
    private List<Map<String, String>> degree;
    private List<Map<String, String>> workyear;
    private List<Map<String, String>> worktype;
    private List<Map<String, String>> salary;

    /**
     * Builds a new list in input order from each map's "name" entry: a null lm gives an empty
     * list, and a map without that key adds null, so [{name=A}, {id=2}] yields [A, null]; a null
     * map inside lm makes map.get throw NullPointerException.
     */
    public List<String> getStringList(List<Map<String, String>> lm) {
        List<String> l = new ArrayList<>();
        if (lm != null) {
            for (Map<String, String> map : lm) {
                l.add(map.get("name"));
            }
        }
        return l;
    }

    /**
     * Recomputed from the field on each call, so it reflects later setter calls, and editing the
     * returned list never changes the stored maps.
     */
    public List<String> getCardtypeList() {
        return getStringList(cardtype);
    }

    public List<String> getDegreeList() {
        return getStringList(degree);
    }

    public List<String> getWorkTypeList() {
        return getStringList(worktype);
    }

    public List<String> getWorkYearList() {
        return getStringList(workyear);
    }

    public List<String> getSalaryList() {
        return getStringList(salary);
    }

    public List<Map<String, String>> getCardtype() {
        return cardtype;
    }


    public void setCardtype(List<Map<String, String>> cardtype) {
        this.cardtype = cardtype;
    }


    public List<Map<String, String>> getDegree() {
        return degree;
    }

    public void setDegree(List<Map<String, String>> degree) {
        this.degree = degree;
    }


    public List<Map<String, String>> getWorkyear() {
        return workyear;
    }


    public void setWorkyear(List<Map<String, String>> workyear) {
        this.workyear = workyear;
    }


    public List<Map<String, String>> getWorktype() {
        return worktype;
    }


    public void setWorktype(List<Map<String, String>> worktype) {
        this.worktype = worktype;
    }


    public List<Map<String, String>> getSalary() {
        return salary;
    }

    public void setSalary(List<Map<String, String>> salary) {
        this.salary = salary;
    }


}
