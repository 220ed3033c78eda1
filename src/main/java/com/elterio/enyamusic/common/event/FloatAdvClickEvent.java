/*
 * Holds one string id given at construction in a public mutable field.
 */
package com.elterio.enyamusic.common.event;

public class FloatAdvClickEvent {

    public String id;

    public FloatAdvClickEvent(String id) {
        this.id = id;
    }
}
