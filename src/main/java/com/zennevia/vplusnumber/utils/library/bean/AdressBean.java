package com.zennevia.vplusnumber.utils.library.bean;

/**
 * Address dictionary records.
 */
public class AdressBean {

    /**
     * One dictionary row: a province has parentId 0, a city's parentId is its province's id,
     * and so on down to streets.
     */
    public static class ChangeRecordsBean {
        public int id;
        public int parentId;
        public String name;
    }
}
