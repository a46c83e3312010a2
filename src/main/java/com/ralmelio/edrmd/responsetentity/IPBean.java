/*
 * Holds a single city name, which stays null when none is given.
 */
package com.ralmelio.edrmd.responsetentity;

public class IPBean {

    private String city;

    public String getCity() {
        return city;
    }
}
