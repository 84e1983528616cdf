package com.zennevia.vplusnumber.utils.library.bean;

/**
 * One 街道 of the address dictionary.
 */
public class Street extends AddressItem {
}
