/*
 * Callback reporting product type data as a list of classification attributes, or a failure
 * without details.
 */
package com.example.lovec.vintners.myinterface;

import com.example.lovec.vintners.entity.ForumClassificationAttribute;

import java.util.ArrayList;

public interface GetProductTypeDataInterface {
    void getProductTypeData(ArrayList<ForumClassificationAttribute> productList);
    void getProductTypeDataError();
}
