/*
 * An ORMLite table holding past offer search texts, where each text is its own primary key.
 */
package com.example.lovec.vintners.entity.offer;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

@DatabaseTable
public class OfferSearchHistory implements Serializable{
	/**
	 * The text is the id, so a repeated search maps to the same row and does not add a new one.
	 */
	@DatabaseField(id = true)
	String content;

}
