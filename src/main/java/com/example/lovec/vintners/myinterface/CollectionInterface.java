/*
 * Declares one callback that receives an isAll flag from the caller.
 */
package com.example.lovec.vintners.myinterface;

public interface CollectionInterface {

    void collection(boolean isAll);

}
