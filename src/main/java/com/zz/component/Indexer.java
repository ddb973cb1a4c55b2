/*
 * Maps a section key string to the position where that section starts.
 */
package com.zz.component;

public interface Indexer {
	public int getStartPositionOfSection(String lastUpdate);
}
