package com.zennevia.vplusnumber.utils.library.bean;

/**
 * One entry of the address dictionary: id, area code (the id as text) and name.
 */
public class AddressItem {
    public int id;
    public String code;
    public String name;
}
