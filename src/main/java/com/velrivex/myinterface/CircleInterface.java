package com.velrivex.myinterface;

/**
 * Told by GetCircleData when a feed request ends without new posts: 1 after a refresh, 2 after a
 * load-more (so the page can be stepped back).
 */
public interface CircleInterface {
    void errorHandling(int error);
}
