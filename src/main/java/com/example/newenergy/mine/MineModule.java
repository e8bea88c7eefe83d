/*
 * Declares an empty public class with no fields or methods.
 */
package com.example.newenergy.mine;

public class MineModule {
}
