/* Stand-in for Spring for Android 2.0 (not served here; only 1.0.1 is): a map from keys to lists of
 * values, in insertion order; the form converter sends it as a form or a multipart body. */
package org.springframework.util;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class LinkedMultiValueMap<K, V> extends LinkedHashMap<K, List<V>> {

    public LinkedMultiValueMap() {
    }

    /** Adds a value to the values of key. */
    public void add(K key, V value) {
        List<V> values = get(key);
        if (values == null) {
            values = new ArrayList<V>();
            put(key, values);
        }
        values.add(value);
    }
}
