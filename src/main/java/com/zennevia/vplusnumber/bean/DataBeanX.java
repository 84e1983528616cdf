/*
 * A serializable container that pairs an untyped pam value and a type tag string with a list of
 * ListBean entries. toString prints all three and relies on the list's own toString for its
 * entries.
 */
package com.zennevia.vplusnumber.bean;

import java.io.Serializable;
import java.util.List;

public class DataBeanX implements Serializable {
    private Object pam;
    private String type_tag;
    private List<ListBean> list;

    public Object getPam() {
        return pam;
    }

    public void setPam(Object pam) {
        this.pam = pam;
    }

    public String getType_tag() {
        return type_tag;
    }

    public void setType_tag(String type_tag) {
        this.type_tag = type_tag;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    @Override
    public String toString() {
        return "DataBeanX{" +
                "pam=" + pam +
                ", type_tag='" + type_tag + '\'' +
                ", list=" + list +
                '}';
    }

    /**
     * ListBean declares no fields and no toString, so each list entry prints as Object's default
     * of class name and hash.
     */
    public static class ListBean implements Serializable {
    }
}
