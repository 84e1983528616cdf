package com.zennevia.vplusnumber.utils.library.db.manager;

import com.zennevia.vplusnumber.utils.library.bean.AddressItem;
import com.zennevia.vplusnumber.utils.library.bean.AdressBean;
import com.zennevia.vplusnumber.utils.library.bean.City;
import com.zennevia.vplusnumber.utils.library.bean.County;
import com.zennevia.vplusnumber.utils.library.bean.Province;
import com.zennevia.vplusnumber.utils.library.bean.Street;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The address dictionary behind the area picker: a small built-in table of provinces, cities,
 * counties and streets (id, parent id, name), kept for the whole process so records inserted by
 * one screen are seen by every picker.
 */
public class AddressDictManager {

    private static final int PROVINCE = 1;
    private static final int CITY = 2;
    private static final int COUNTY = 3;
    private static final int STREET = 4;

    /** All records by id, in insertion order. */
    private static final Map<Integer, AdressBean.ChangeRecordsBean> RECORDS = new LinkedHashMap<>();

    static {
        add(110000, 0, "北京市");
        add(110100, 110000, "北京市");
        add(110101, 110100, "东城区");
        add(110101001, 110101, "东华门街道");
        add(110101002, 110101, "景山街道");
        add(110105, 110100, "朝阳区");
        add(310000, 0, "上海市");
        add(310100, 310000, "上海市");
        add(310101, 310100, "黄浦区");
        add(310115, 310100, "浦东新区");
        add(330000, 0, "浙江省");
        add(330100, 330000, "杭州市");
        add(330106, 330100, "西湖区");
        add(330110, 330100, "余杭区");
        add(440000, 0, "广东省");
        add(440100, 440000, "广州市");
        add(440104, 440100, "越秀区");
        add(440106, 440100, "天河区");
        add(440106001, 440106, "五山街道");
        add(440106002, 440106, "石牌街道");
        add(440300, 440000, "深圳市");
        add(440304, 440300, "福田区");
        add(440305, 440300, "南山区");
    }

    private static void add(int id, int parentId, String name) {
        AdressBean.ChangeRecordsBean record = new AdressBean.ChangeRecordsBean();
        record.id = id;
        record.parentId = parentId;
        record.name = name;
        RECORDS.put(id, record);
    }

    /** Adds a record, or replaces the one with the same id. */
    public void inserddress(AdressBean.ChangeRecordsBean record) {
        synchronized (RECORDS) {
            RECORDS.put(record.id, record);
        }
    }

    public List<Province> getProvinceList() {
        return items(0, Province::new);
    }

    public List<City> getCityList(int provinceId) {
        return items(provinceId, City::new);
    }

    public List<County> getCountyList(int cityId) {
        return items(cityId, County::new);
    }

    public List<Street> getStreetList(int countyId) {
        return items(countyId, Street::new);
    }

    /** java.util.function.Supplier is not on every Android version this app runs on (API 21 up). */
    private interface Maker<T> {
        T make();
    }

    /** The children of a record, each made by {@code make} with the child's id, code and name. */
    private static <T extends AddressItem> List<T> items(int parentId, Maker<T> make) {
        List<T> list = new ArrayList<>();
        for (AdressBean.ChangeRecordsBean r : children(parentId)) {
            T item = make.make();
            item.id = r.id;
            item.code = String.valueOf(r.id);
            item.name = r.name;
            list.add(item);
        }
        return list;
    }

    /** Name of the province with this code, or "" if there is none. */
    public String getProvince(String code) {
        return nameAt(code, PROVINCE);
    }

    public String getCity(String code) {
        return nameAt(code, CITY);
    }

    public String getCounty(String code) {
        return nameAt(code, COUNTY);
    }

    public String getStreet(String code) {
        return nameAt(code, STREET);
    }

    private static List<AdressBean.ChangeRecordsBean> children(int parentId) {
        List<AdressBean.ChangeRecordsBean> list = new ArrayList<>();
        synchronized (RECORDS) {
            for (AdressBean.ChangeRecordsBean r : RECORDS.values()) {
                if (r.parentId == parentId) {
                    list.add(r);
                }
            }
        }
        return list;
    }

    /** The record's name if code names a record at the given level (1 = province), else "". */
    private static String nameAt(String code, int level) {
        if (code == null || code.length() == 0) {
            return "";
        }
        try {
            synchronized (RECORDS) {
                AdressBean.ChangeRecordsBean r = RECORDS.get(Integer.parseInt(code));
                if (r == null) {
                    return "";
                }
                int depth = 1;
                AdressBean.ChangeRecordsBean p = r;
                while (p != null && p.parentId != 0 && depth <= STREET) {
                    p = RECORDS.get(p.parentId);
                    depth++;
                }
                return depth == level ? r.name : "";
            }
        } catch (NumberFormatException e) {
            return "";
        }
    }
}
