package com.zennevia.vplusnumber.utils.library.bean;

/**
 * One 街道 of the address dictionary: id, area code (the id as text) and name.
 */
public class Street {
    public int id;
    public String code;
    public String name;
}
