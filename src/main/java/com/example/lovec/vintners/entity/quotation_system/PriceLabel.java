/*
 * Builds a new mutable list of six Cityinfo entries, ids 0 to 5, whose labels name price ranges in
 * ascending order, with id 0 holding the first label.
 */
package com.example.lovec.vintners.entity.quotation_system;

import com.solnevan.entity.Cityinfo;

import java.util.ArrayList;
import java.util.List;

public class PriceLabel {
    public static List<Cityinfo> getPrice(){
        List<Cityinfo> indusList = new ArrayList<>();
        indusList.add(new Cityinfo(0,"无限"));
        indusList.add(new Cityinfo(1,"0<100"));
        indusList.add(new Cityinfo(2,"100-300"));
        indusList.add(new Cityinfo(3,"300-500"));
        indusList.add(new Cityinfo(4,"500-800"));
        indusList.add(new Cityinfo(5,">800"));
        return indusList;
    }
}
