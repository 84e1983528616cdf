package com.zennevia.vplusnumber.bean;

/**
 * 检测验证号码是否存在
 * */
public class LoginIdentifyCodeBean {
}
