/*
 * Single-method callback that passes one fileUrl string to its implementer.
 */
package com.example.newenergy.home.callback;

public interface FileClickListener {

    void FileClick(String fileUrl);
}
