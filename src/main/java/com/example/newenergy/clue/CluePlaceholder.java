/*
 * Empty class with no fields or methods; nothing in it runs.
 */
package com.example.newenergy.clue;

public class CluePlaceholder {
}
