package com.zennevia.vplusnumber.bean;

/** Poster categories come in the same shape as the library's classes. */
public class PosterCategoryBean extends LibraryClassBean {
}
