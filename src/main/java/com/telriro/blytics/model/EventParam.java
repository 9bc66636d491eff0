/*
 * Holds the immutable name of one event parameter.
 */
package com.telriro.blytics.model;

public class EventParam {

    public final String name;

    public EventParam(String name) {
        this.name = name;
    }
}
