package com.zennevia.vplusnumber.utils;

/**
 * Process-wide values shared between screens: the region picked on the province, city and area
 * screens (names and ids, "" until picked), and the last drag swap in the brochure image grid.
 */
public class Contig {

    public static String provice = "";
    public static String proviceId = "";
    public static String city = "";
    public static String cityId = "";
    public static String area = "";
    public static String areaId = "";

    public static int from;
    public static int target;
}
