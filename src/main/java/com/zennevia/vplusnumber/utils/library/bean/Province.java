package com.zennevia.vplusnumber.utils.library.bean;

/**
 * One 省份 of the address dictionary.
 */
public class Province extends AddressItem {
}
