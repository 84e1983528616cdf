package com.zennevia.vplusnumber.utils.library.bean;

/**
 * One 城市 of the address dictionary: id, area code (the id as text) and name.
 */
public class City {
    public int id;
    public String code;
    public String name;
}
