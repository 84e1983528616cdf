package com.zennevia.vplusnumber.utils.library.bean;

/**
 * One 区县 of the address dictionary.
 */
public class County extends AddressItem {
}
