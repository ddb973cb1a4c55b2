package com.example.lovec.vintners.entity;

import java.io.Serializable;

/**
 * One product type handed to GetProductTypeDataInterface.getProductTypeData; no caller reads a
 * field of it yet.
 */
public class ForumClassificationAttribute implements Serializable {
}
