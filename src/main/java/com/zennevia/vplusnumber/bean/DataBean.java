/*
 * A serializable holder for four values: a mobile string, one boolean flag, a random-number string
 * and a validity time string. Each value is reached only through its own getter and setter, and no
 * method checks or converts them.
 */
package com.zennevia.vplusnumber.bean;

import java.io.Serializable;

public class DataBean implements Serializable {
    // Field names double as JSON keys for deserialization
    private String $mobile;
    /**
     * A primitive boolean, so it reads false until set_$0 is called, and an unset flag looks the
     * same as one set to false.
     */
    private boolean _$0;
    private String rand_num;
    private String validateTime;

    public boolean is_$0() {
        return _$0;
    }

    public void set_$0(boolean z) {
        _$0 = z;
    }

    public String get$mobile() {
        return $mobile;
    }

    public void set$mobile(String s) {
        $mobile = s;
    }

    public String getRand_num() {
        return rand_num;
    }

    public void setRand_num(String rand_num) {
        this.rand_num = rand_num;
    }

    public String getValidateTime() {
        return validateTime;
    }

    public void setValidateTime(String validateTime) {
        this.validateTime = validateTime;
    }

}
