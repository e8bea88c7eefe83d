/*
 * Poster list entry with no fields that always reports item type 0.
 */
package com.example.newenergy.home.marketingtool.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class CreativePosterBean implements MultiItemEntity{



    @Override
    public int getItemType() {
        return 0;
    }
}
