/*
 * Share-record entry that always reports item type 1 to a multi-type list adapter.
 */
package com.example.newenergy.home.marketingtool.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class BrowseVosBean extends ShareInfoBean.SecondShareVosBean implements MultiItemEntity{

    @Override
    public int getItemType() {
        return 1;
    }
}
