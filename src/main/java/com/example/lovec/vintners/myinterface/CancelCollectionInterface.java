/*
 * Declares one callback taking a flag plus question and collection ids.
 */
package com.example.lovec.vintners.myinterface;

public interface CancelCollectionInterface {
    void deleteCollectionItme(boolean flag, int questionId, int collectionId);
}
