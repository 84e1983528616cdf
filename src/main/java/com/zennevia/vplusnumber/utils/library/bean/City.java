package com.zennevia.vplusnumber.utils.library.bean;

/**
 * One 城市 of the address dictionary.
 */
public class City extends AddressItem {
}
