package com.example.lovec.vintners.myinterface;

/**
 * Callback with a thread's collected state, as read from the thread's details.
 */
public interface WhetherCollectionInterface {
    void topicDetailsInterface(Boolean fav);
}
