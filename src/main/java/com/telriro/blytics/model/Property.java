/*
 * Holds a named property whose value is kept as a string.
 */
package com.telriro.blytics.model;

public class Property {

    public final String name;
    public String value;

    public Property(String name) {
        this.name = name;
    }

    public <T> Property(String name, T value) {
        this.name = name;
        // String.valueOf turns a null argument into the text "null". The one-argument constructor
        // instead leaves value null.
        this.value = String.valueOf(value);
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    public <T> void setValue(T value) {
        this.value = String.valueOf(value);
    }
}
