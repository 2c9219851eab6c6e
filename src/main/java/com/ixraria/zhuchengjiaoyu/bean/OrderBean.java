/*
 * Holds four int counters and a list of DatasBean entries as public fields, each with a matching
 * getter and setter. Only the nested DatasBean and ClassListBean implement Parcelable, so an
 * OrderBean cannot itself be written to a Parcel. Single entries, or lists of them, can be.
 * Parceling follows a fixed path: writeToParcel writes every field in one order, and the Parcel
 * constructor reads them back in that same order. Each CREATOR gives the framework that
 * constructor, and a DatasBean hands its classList elements to ClassListBean the same way.
 */
package com.ixraria.zhuchengjiaoyu.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class OrderBean {

    /**
     * All four counters start at 0 and datas starts as null until set, so a fresh OrderBean has no
     * list at all rather than an empty one.
     */
    public int currentPage;
    public int pageSize;
    public int totalPage;
    public int totalRow;
    public List<DatasBean> datas;

    public int getCurrentPage() {
        return currentPage;
    }

    public List<DatasBean> getDatas() {
        return datas;
    }

    public int getPageSize() {
        return pageSize;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public int getTotalRow() {
        return totalRow;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public void setDatas(List<DatasBean> datas) {
        this.datas = datas;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    public void setTotalRow(int totalRow) {
        this.totalRow = totalRow;
    }

    /**
     * One element of datas. Its public fields are reached both through the accessors and through
     * the Parcel code, so adding a field means changing the getter and setter pair, writeToParcel
     * and the Parcel constructor together.
     */
    public static class DatasBean implements Parcelable {

        public int orderType;
        public String isFaceTeaching;
        public int isConfirmState;
        public int recordType;
        /**
         * userPhone is a long, so a digit string with leading zeros loses them: for example, 0123
         * is held as 123.
         */
        public long userPhone;
        public String orderTypeMsg;
        public String userName;
        /**
         * payMoney goes through writeDouble and readDouble, so it comes back bit for bit the same.
         */
        public double payMoney;
        public String isConfirm;
        public int courseState;
        public int isRefund;
        public String closeTime;
        public String expireDate;
        public int id;
        public String classType;
        public String createDate;
        public int cancellation;
        /**
         * Null until set; the Parcel code keeps the difference between a null list and an empty
         * one.
         */
        public List<ClassListBean> classList;

        public int getCancellation() {
            return cancellation;
        }

        public List<ClassListBean> getClassList() {
            return classList;
        }

        public String getClassType() {
            return classType;
        }

        public String getCloseTime() {
            return closeTime;
        }

        public int getCourseState() {
            return courseState;
        }

        public String getCreateDate() {
            return createDate;
        }

        public String getExpireDate() {
            return expireDate;
        }

        public int getId() {
            return id;
        }

        public String getIsConfirm() {
            return isConfirm;
        }

        public int getIsConfirmState() {
            return isConfirmState;
        }

        public String getIsFaceTeaching() {
            return isFaceTeaching;
        }

        public int getIsRefund() {
            return isRefund;
        }

        public int getOrderType() {
            return orderType;
        }

        public String getOrderTypeMsg() {
            return orderTypeMsg;
        }

        public double getPayMoney() {
            return payMoney;
        }

        public int getRecordType() {
            return recordType;
        }

        public String getUserName() {
            return userName;
        }

        public long getUserPhone() {
            return userPhone;
        }

        public void setCancellation(int cancellation) {
            this.cancellation = cancellation;
        }

        public void setClassList(List<ClassListBean> classList) {
            this.classList = classList;
        }

        public void setClassType(String classType) {
            this.classType = classType;
        }

        public void setCloseTime(String closeTime) {
            this.closeTime = closeTime;
        }

        public void setCourseState(int courseState) {
            this.courseState = courseState;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }

        public void setExpireDate(String expireDate) {
            this.expireDate = expireDate;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setIsConfirm(String isConfirm) {
            this.isConfirm = isConfirm;
        }

        public void setIsConfirmState(int isConfirmState) {
            this.isConfirmState = isConfirmState;
        }

        public void setIsFaceTeaching(String isFaceTeaching) {
            this.isFaceTeaching = isFaceTeaching;
        }

        public void setIsRefund(int isRefund) {
            this.isRefund = isRefund;
        }

        public void setOrderType(int orderType) {
            this.orderType = orderType;
        }

        public void setOrderTypeMsg(String orderTypeMsg) {
            this.orderTypeMsg = orderTypeMsg;
        }

        public void setPayMoney(double payMoney) {
            this.payMoney = payMoney;
        }

        public void setRecordType(int recordType) {
            this.recordType = recordType;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public void setUserPhone(long userPhone) {
            this.userPhone = userPhone;
        }


        /**
         * The framework looks up this static field by the name CREATOR to rebuild entries.
         * createFromParcel delegates to the Parcel constructor, and newArray only allocates an
         * empty array of the requested size.
         */
        public static final Creator<DatasBean> CREATOR = new Creator<DatasBean>() {
            @Override
            public DatasBean createFromParcel(Parcel in) {
                return new DatasBean(in);
            }

            @Override
            public DatasBean[] newArray(int size) {
                return new DatasBean[size];
            }
        };

        /**
         * 0 tells the framework that the flattened form carries no file descriptors.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes fields in a fixed sequence with no names or tags, so the Parcel constructor must
         * read the same types in the same order. Swapping two writes, such as the writeInt for id
         * and the writeString for classType, would make the reader take the wrong bytes for every
         * field after them. The flags argument is not used.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.orderType);
            // writeString accepts null and readString gives null back, so null text fields survive
            // the round trip.
            dest.writeString(this.isFaceTeaching);
            dest.writeInt(this.isConfirmState);
            dest.writeInt(this.recordType);
            dest.writeLong(this.userPhone);
            dest.writeString(this.orderTypeMsg);
            dest.writeString(this.userName);
            dest.writeDouble(this.payMoney);
            dest.writeString(this.isConfirm);
            dest.writeInt(this.courseState);
            dest.writeInt(this.isRefund);
            dest.writeString(this.closeTime);
            dest.writeString(this.expireDate);
            dest.writeInt(this.id);
            dest.writeString(this.classType);
            dest.writeString(this.createDate);
            // Each ClassListBean is written through its own writeToParcel. A null list is written
            // as length -1 and comes back as null, while an empty list comes back empty.
            dest.writeTypedList(this.classList);
            // cancellation sits after the variable-length list, so it can only be read once the
            // whole list has been consumed.
            dest.writeInt(this.cancellation);
        }

        /**
         * Used when building an entry by hand; every field starts at 0 or null.
         */
        public DatasBean() {
        }

        /**
         * Mirror of writeToParcel: each read must match the write at the same position in both
         * type and order.
         */
        public DatasBean(Parcel in) {
            this.orderType = in.readInt();
            this.isFaceTeaching = in.readString();
            this.isConfirmState = in.readInt();
            this.recordType = in.readInt();
            this.userPhone = in.readLong();
            this.orderTypeMsg = in.readString();
            this.userName = in.readString();
            this.payMoney = in.readDouble();
            this.isConfirm = in.readString();
            this.courseState = in.readInt();
            this.isRefund = in.readInt();
            this.closeTime = in.readString();
            this.expireDate = in.readString();
            this.id = in.readInt();
            this.classType = in.readString();
            this.createDate = in.readString();
            // Needs ClassListBean.CREATOR to rebuild each element into a new list.
            this.classList = in.createTypedArrayList(ClassListBean.CREATOR);
            this.cancellation = in.readInt();
        }

        /**
         * Element of classList, parceled as a single string.
         */
        public static class ClassListBean implements Parcelable {

            public String name;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            /**
             * Used by createTypedArrayList in the enclosing entry's Parcel constructor.
             */
            public static final Creator<ClassListBean> CREATOR = new Creator<ClassListBean>() {
                @Override
                public ClassListBean createFromParcel(Parcel in) {
                    return new ClassListBean(in);
                }

                @Override
                public ClassListBean[] newArray(int size) {
                    return new ClassListBean[size];
                }
            };

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.name);
            }

            public ClassListBean() {
            }

            /**
             * Reads the one string written by writeToParcel; a null name stays null.
             */
            public ClassListBean(Parcel in) {
                this.name = in.readString();
            }
        }
    }
}
