package com.example.freephone.address;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One device contact number: display name, number, sort key and contact id ("" when unknown).
 * SortModel adds no parcel code, so this parcels and recreates SortModel as well.
 */
public class Contact implements Parcelable {
    public String name;
    public String number;
    public String sortKey;
    public String id;

    public Contact(String name, String number, String sortKey, String id) {
        this.name = name;
        this.number = number;
        this.sortKey = sortKey;
        this.id = id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(number);
        dest.writeString(sortKey);
        dest.writeString(id);
        dest.writeString(this instanceof SortModel ? ((SortModel) this).sortLetters : null);
    }

    public static final Creator<SortModel> CREATOR = new Creator<SortModel>() {
        @Override
        public SortModel createFromParcel(Parcel in) {
            SortModel model = new SortModel(in.readString(), in.readString(), in.readString(), in.readString());
            model.sortLetters = in.readString();
            return model;
        }

        @Override
        public SortModel[] newArray(int size) {
            return new SortModel[size];
        }
    };
}
