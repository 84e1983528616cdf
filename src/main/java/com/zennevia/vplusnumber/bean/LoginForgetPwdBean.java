package com.zennevia.vplusnumber.bean;

/**
 * 重置密码
 * */
public class LoginForgetPwdBean {
}
