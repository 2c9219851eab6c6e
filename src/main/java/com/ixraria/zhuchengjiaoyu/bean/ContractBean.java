/*
 * Splits contracts into two lists, agreeContract and disagreeContract, whose entries are
 * Parcelable so a list of them can be put in an Intent or Bundle. ContractChildBean writes its
 * nine fields to a Parcel in a fixed order and rebuilds them in that same order through CREATOR
 * and its Parcel constructor.
 */
package com.ixraria.zhuchengjiaoyu.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class ContractBean {

    public ArrayList<ContractChildBean> agreeContract;
    public ArrayList<ContractChildBean> disagreeContract;

    public static class ContractChildBean implements Parcelable {

        public String customerPhone;
        public int cancellation;
        public long whether_to_sign_date;
        public int whether_to_sign;
        public String contractName;
        public int createUser;
        public String sealImage;

        public int id;
        public String customerName;



        @Override
        public int describeContents() {
            // Returns 0 because no field holds a file descriptor.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The write order here must match the read order in the Parcel constructor field by
            // field; a field added or moved in one place but not the other shifts every later
            // read.
            dest.writeString(customerPhone);
            dest.writeInt(cancellation);
            dest.writeLong(whether_to_sign_date);
            dest.writeInt(whether_to_sign);
            dest.writeString(contractName);
            dest.writeInt(createUser);
            dest.writeString(sealImage);
            dest.writeInt(id);
            dest.writeString(customerName);

        }

        public static final Creator<ContractChildBean> CREATOR = new Creator<ContractChildBean>() {
            @Override
            public ContractChildBean createFromParcel(Parcel source) {
                return new ContractChildBean(source);
            }

            @Override
            public ContractChildBean[] newArray(int size) {
                return new ContractChildBean[size];
            }
        };

        /**
         * An empty constructor is kept alongside the Parcel one, so the bean can be built without
         * a parcel.
         */
        public ContractChildBean() {
        }

        public ContractChildBean(Parcel in) {
            this.customerPhone = in.readString();
            this.cancellation = in.readInt();
            this.whether_to_sign_date = in.readLong();
            this.whether_to_sign = in.readInt();
            this.contractName = in.readString();
            this.createUser = in.readInt();
            this.sealImage = in.readString();
            this.id = in.readInt();
            this.customerName = in.readString();


        }
    }
}
