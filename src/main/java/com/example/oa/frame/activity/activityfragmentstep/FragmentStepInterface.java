/*
 * Contract that each wizard step fragment implements, so FragmentStepActivity can veto moves, set
 * the screen title and pass data.
 */
package com.example.oa.frame.activity.activityfragmentstep;

public interface FragmentStepInterface<T> {
    boolean canGoBefor();

    boolean canGoNext();

    String getTitle();

    T getData(T t);
}
