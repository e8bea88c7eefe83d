/*
 * Callback with four click hooks, each receiving the position of the clicked item.
 */
package com.example.newenergy.clue;

public interface MoreClickListener {

    void OnDhClick(int position);
    void OnDxClick(int position);
    void OnWxClick(int position);
    void OnQtClick(int position);

}
