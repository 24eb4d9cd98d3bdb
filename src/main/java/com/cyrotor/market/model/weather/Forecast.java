package com.cyrotor.market.model.weather;

/**
 * One day of a YQL weather forecast: condition code 0..47, temperatures in Fahrenheit.
 */
public class Forecast {

    int code;
    String date;
    String day;
    int high;
    int low;
    String text;

    public int getCode() {
        return code;
    }

    public String getDate() {
        return date;
    }

    public String getDay() {
        return day;
    }

    public int getHigh() {
        return high;
    }

    public int getLow() {
        return low;
    }

    public String getText() {
        return text;
    }
}
