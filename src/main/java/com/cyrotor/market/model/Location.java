/*
 * Mutable holder for a place: address parts, coordinates as strings, status, org and as values, a
 * display description, a place id and a time zone, each with a plain getter and setter and no
 * validation. The fields are package-private, so other classes in this package can set them
 * without the setters.
 */
package com.cyrotor.market.model;

/**
 * A place chosen by the user or found for the phone. lat and lon are decimal text.
 */
public class Location {

    String status;
    String country;
    String countryCode;
    String regionName;
    String city;
    /**
     * Because lat and lon are Strings, any code that needs numbers has to parse them, and a null
     * or non-numeric value fails there rather than here.
     */
    String lat;
    String lon;
    String org;
    String as;
    String description;
    String placeId;
    /**
     * With no import, this name resolves to a TimeZone type in this package, not
     * java.util.TimeZone.
     */
    TimeZone timezone;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getRegionName() {
        return regionName;
    }

    public void setRegionName(String regionName) {
        this.regionName = regionName;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLon() {
        return lon;
    }

    public void setLon(String lon) {
        this.lon = lon;
    }

    public String getOrg() {
        return org;
    }

    public void setOrg(String org) {
        this.org = org;
    }

    public String getAs() {
        return as;
    }

    public void setAs(String as) {
        this.as = as;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getPlaceId() {
        return placeId;
    }

    public void setPlaceId(String placeId) {
        this.placeId = placeId;
    }

    public TimeZone getTimezone() {
        return timezone;
    }

    public void setTimezone(TimeZone timezone) {
        this.timezone = timezone;
    }

    // The autocomplete list and its text field show a place by its description.
    @Override
    public String toString() {
        // Returns null while description is unset, so the displayed text then depends on how the
        // caller handles a null string.
        return description;
    }
}
