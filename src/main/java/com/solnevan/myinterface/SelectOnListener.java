package com.solnevan.myinterface;

import com.solnevan.entity.Cityinfo;

import java.util.List;

/**
 * Reports a change in a city list: the tapped row, the list kind (0 = provinces, else cities) and
 * the cities now selected.
 */
public interface SelectOnListener {
    void onClik(int position, int type, List<Cityinfo> selected);
}
