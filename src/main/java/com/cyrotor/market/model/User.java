package com.cyrotor.market.model;

/**
 * The voter in a VoteResponse; nothing reads it.
 */
public class User {
}
