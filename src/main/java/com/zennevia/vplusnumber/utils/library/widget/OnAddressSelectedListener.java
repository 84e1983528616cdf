package com.zennevia.vplusnumber.utils.library.widget;

import com.zennevia.vplusnumber.utils.library.bean.City;
import com.zennevia.vplusnumber.utils.library.bean.County;
import com.zennevia.vplusnumber.utils.library.bean.Province;
import com.zennevia.vplusnumber.utils.library.bean.Street;

/**
 * Told when the picking is complete. Levels below the last one that has entries are null.
 */
public interface OnAddressSelectedListener {
    void onAddressSelected(Province province, City city, County county, Street street);
}
