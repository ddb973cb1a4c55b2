package com.solnevan.myinterface;

import com.solnevan.entity.Cityinfo;

import java.util.List;

/**
 * Reports the industries chosen so far in a multi-choice list, after a tap on position.
 */
public interface IndusListener {
    void onClik(int position, List<Cityinfo> selectList);
}
