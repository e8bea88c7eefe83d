/*
 * Declares an empty public class with no members.
 */
package com.example.newenergy.home;

public class HomePlaceholder {
}
