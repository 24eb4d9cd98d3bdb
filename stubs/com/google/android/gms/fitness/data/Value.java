// Stand-in for Google Play services' fitness Value.
package com.google.android.gms.fitness.data;

/**
 * No format check here; Play services' asInt and asFloat throw on a mismatch.
 */
public final class Value {
    private final int format;
    private double value;

    Value(int format) {
        this.format = format;
    }

    public int asInt() {
        return (int) value;
    }

    public float asFloat() {
        return (float) value;
    }

    public void setInt(int value) {
        this.value = value;
    }

    public void setFloat(float value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return format == Field.FORMAT_INT32 ? String.valueOf(asInt()) : String.valueOf(asFloat());
    }
}
