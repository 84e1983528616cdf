package com.zennevia.vplusnumber.bean;

/** A board's visit details come in the same shape as an article's. */
public class BoardVisitDetailsBean extends ArticleVisitDetailsBean {
}
