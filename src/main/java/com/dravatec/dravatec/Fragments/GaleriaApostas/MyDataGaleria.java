package com.dravatec.dravatec.Fragments.GaleriaApostas;

import android.os.Parcel;
import android.os.Parcelable;

public class MyDataGaleria implements Parcelable {

    String name;

    public MyDataGaleria(String name) {
        this.name = name;
    }

    protected MyDataGaleria(Parcel in) {
        name = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<MyDataGaleria> CREATOR = new Creator<MyDataGaleria>() {
        @Override
        public MyDataGaleria createFromParcel(Parcel in) {
            return new MyDataGaleria(in);
        }

        @Override
        public MyDataGaleria[] newArray(int size) {
            return new MyDataGaleria[size];
        }
    };
}
