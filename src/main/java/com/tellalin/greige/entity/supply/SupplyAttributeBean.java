package com.tellalin.greige.entity.supply;

/**
 * An attribute of a post (no fields are read).
 */
public class SupplyAttributeBean {
}
