/*
 * Holds string constants used as event identifiers, each with a distinct value.
 */
package com.example.newenergy.event;

public class EventID {

    public static final String HOMEIDSELECT = "10001";

    public static final String CLUBIDSELECT = "10002";

    //传递到车俱乐部的通道
    public static final String LINKTOCLUB = "10003";

    public static final String LINKTOORDER = "10004";
}
