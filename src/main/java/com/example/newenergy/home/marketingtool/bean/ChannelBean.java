/*
 * Channel with a name and numeric id that can travel between Android components as a Parcelable.
 * Fields are written to and read back from a Parcel in a fixed order, and CREATOR rebuilds
 * instances on the receiving side.
 */
package com.example.newenergy.home.marketingtool.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ChannelBean implements Parcelable{

    private String channelName;
    private int id;

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * The only declared constructor takes a Parcel, so instances come from CREATOR or from code in
     * this package or subclasses. It must read the name and then the id, the same order
     * writeToParcel writes them; swapping either side would misread the stream.
     */
    protected ChannelBean(Parcel in) {
        channelName = in.readString();
        id = in.readInt();
    }



    @Override
    public void writeToParcel(Parcel parcel, int i) {
            // The flags argument is ignored; both fields are always written.
            parcel.writeString(channelName);
            parcel.writeInt(id);
    }


    @Override
    public int describeContents() {
        // Zero means no file descriptors or other special objects are in the parcel.
        return 0;
    }

    public static final Creator<ChannelBean> CREATOR = new Creator<ChannelBean>() {
        @Override
        public ChannelBean createFromParcel(Parcel in) {
            return new ChannelBean(in);
        }

        @Override
        public ChannelBean[] newArray(int size) {
            return new ChannelBean[size];
        }
    };
}
