/*
 * An empty type with no fields or methods, so it carries no data.
 */
package com.zennevia.vplusnumber.bean;

public class LineChartBean {
}
