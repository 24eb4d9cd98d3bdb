/*
 * Response shape holding an integer rate and a User, with package-private fields and no accessors.
 */
package com.cyrotor.market.model;

public class VoteResponse {
    int rate;
    User user;
}
