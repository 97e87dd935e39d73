package com.valvatro.minisocodelibrary;

import java.util.Comparator;

/**
 * Orders String keys by natural lexicographic order; a null key throws NullPointerException.
 */
public class MapKeyComparator implements Comparator<String> {
    @Override
    public int compare(String s, String t) {
        return s.compareTo(t);
    }
}
