package com.zennevia.vplusnumber.bean;

/**
 * Holds one item description string, which is null until filled.
 */
public class Inventory {

    private String itemDesc;

    public String getItemDesc() {
        return itemDesc;
    }
}
