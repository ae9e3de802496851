/*
 * Defines one binding-property id, _all, with the value 0.
 */
package com.ralrivex.filesharing;

public class BR {
    public static final int _all = 0;
}
