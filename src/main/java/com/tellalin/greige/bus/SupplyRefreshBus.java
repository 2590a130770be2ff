package com.tellalin.greige.bus;

/**
 * Event: posts changed, lists and details reload.
 */
public class SupplyRefreshBus {
}
