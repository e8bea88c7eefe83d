/*
 * Empty class with no fields or methods.
 */
package com.example.newenergy.home.marketingtool.bean;

public class CreateEventBean {
}
