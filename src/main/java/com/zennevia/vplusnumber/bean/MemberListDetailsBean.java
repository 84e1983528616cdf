package com.zennevia.vplusnumber.bean;

/** The member list details come in the same shape as the card look list details. */
public class MemberListDetailsBean extends CardLookListDetailsBean {
}
