/*
 * Holds a name, a phone string and a list of CustomerServiceListBean contacts. Each contact has a
 * long phone, a trueName and a coachingImg string. All are public fields with getters and setters.
 */
package com.ixraria.zhuchengjiaoyu.bean;

import java.util.List;

/**
 * Description 老师客服信息
 */
public class TeacherServiceBean {

    public String name;
    public String phone;
    /**
     * Null until set. The getter returns this same list object, so changes made through it show up
     * here.
     */
    public List<CustomerServiceListBean> customerServiceList;

    public List<CustomerServiceListBean> getCustomerServiceList() {
        return customerServiceList;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public void setCustomerServiceList(List<CustomerServiceListBean> customerServiceList) {
        this.customerServiceList = customerServiceList;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public static class CustomerServiceListBean {

        /**
         * Unlike the outer phone, this one is a long. Leading zeros are dropped, so the digits
         * 0571 are held as 571, and a value containing non-digit characters cannot be stored at
         * all.
         */
        public long phone;
        public String trueName;
        public String coachingImg;

        public String getCoachingImg() {
            return coachingImg;
        }

        public long getPhone() {
            return phone;
        }

        public String getTrueName() {
            return trueName;
        }

        public void setCoachingImg(String coachingImg) {
            this.coachingImg = coachingImg;
        }

        public void setPhone(long phone) {
            this.phone = phone;
        }

        public void setTrueName(String trueName) {
            this.trueName = trueName;
        }
    }
}
