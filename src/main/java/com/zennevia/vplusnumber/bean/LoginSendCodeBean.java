package com.zennevia.vplusnumber.bean;

/**
 * 获取验证码
 * */
public class LoginSendCodeBean {
}
