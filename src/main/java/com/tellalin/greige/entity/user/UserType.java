package com.tellalin.greige.entity.user;

/**
 * An identity the user can pick.
 */
public class UserType {
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
