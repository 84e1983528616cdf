package com.zennevia.vplusnumber.utils.library.bean;

/**
 * One 省份 of the address dictionary: id, area code (the id as text) and name.
 */
public class Province {
    public int id;
    public String code;
    public String name;
}
