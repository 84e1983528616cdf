package com.zennevia.vplusnumber.bean;

/**
 获取仅有部门具体信息
 * */
public class WorkPartyGetAllDepartmentBean {
}
