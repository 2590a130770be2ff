package com.tellalin.greige.bus;

/**
 * Event: the user's sign-in data changed.
 */
public class LoginInBus {
    public int type;

    public LoginInBus(int type) {
        this.type = type;
    }
}
