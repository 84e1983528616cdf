package com.zennevia.vplusnumber.utils.library.bean;

/**
 * One 区县 of the address dictionary: id, area code (the id as text) and name.
 */
public class County {
    public int id;
    public String code;
    public String name;
}
