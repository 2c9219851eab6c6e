/*
 * Holds one page of records: four int paging counters and a list of DatasBean rows, each field
 * reachable as a public field or through its getter and setter. Only the nested DatasBean
 * implements Parcelable; the page wrapper does not, so rows can be flattened into an
 * android.os.Parcel one at a time while the wrapper stays a plain object. A row goes out through
 * writeToParcel, which writes all 51 fields in one fixed sequence. It comes back through CREATOR,
 * whose createFromParcel calls the Parcel constructor, which reads the same 51 slots in that same
 * sequence.
 */
package com.ixraria.zhuchengjiaoyu.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class FinacePostBean {

    /**
     * totalPage, pageSize, totalRow and currentPage are plain ints that default to 0. Nothing in
     * this class checks that they agree with each other or with the size of datas, so a caller
     * paging through results gets whatever values were stored.
     */
    public int totalPage;
    public int pageSize;
    public int totalRow;
    public int currentPage;
    /**
     * datas stays null until assigned, so callers must check it before iterating. setDatas keeps
     * the caller's list reference rather than copying it, so later edits to that list show through
     * getDatas.
     */
    public List<DatasBean> datas;

    public int getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getTotalRow() {
        return totalRow;
    }

    public void setTotalRow(int totalRow) {
        this.totalRow = totalRow;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public List<DatasBean> getDatas() {
        return datas;
    }

    public void setDatas(List<DatasBean> datas) {
        this.datas = datas;
    }

    /**
     * One record row; Parcelable lets a row be written into a Parcel and rebuilt as a separate
     * DatasBean carrying the same field values.
     */
    public static class DatasBean implements Parcelable {

        /**
         * The fields below mix String, int, long and double, and each type has its own Parcel
         * write and read call. A field's declared type therefore fixes which pair of calls must
         * appear at its slot in both writeToParcel and DatasBean(Parcel).
         */
        public String u_name;
        public String education;
        public String educationType;
        public int finance_id;
        public String classTypeMsg;
        public String type;
        /**
         * Money amounts here and in sco_unreceived_money, unreceived_money, tailMoney and
         * received_money are doubles. writeDouble stores all 64 bits, so a value such as 1999.5
         * reads back exactly as written.
         */
        public double pay_money;
        public int finance_order_type;
        /**
         * courseOpenTime, check_date and expireDate are Strings, unlike create_date, so they
         * travel through writeString and no parsing happens in this class.
         */
        public String courseOpenTime;
        public String class_type;
        /**
         * is_face_teaching is an int while is_refund is a String, so their Parcel slots are not
         * interchangeable: an int slot must be read with readInt.
         */
        public int is_face_teaching;
        public String check_date;
        /**
         * create_date is a long and goes through writeLong and readLong. Routing it through
         * writeInt would drop the high 32 bits; for example, 1,600,000,000,000 exceeds the int
         * maximum of 2,147,483,647.
         */
        public long create_date;
        public int order_type;
        public String payment_method;
        public String intention_name;
        public String educationDivision;
        public int receiptType;
        public String apply_user;
        public String pass_state;
        public double sco_unreceived_money;
        public double unreceived_money;
        public String invoice_image;
        public double tailMoney;
        public String payment_type;
        public String cancellation;
        /**
         * phone is held as a long, not as text, and travels through writeLong and readLong like
         * create_date.
         */
        public long phone;
        public String finance_user;
        public String subject_name;
        public int receipt;
        public String receiptUrl;
        public String educationSystme;
        public double received_money;
        public String education_major;
        public String credentials;
        public String order_number;
        public String id_card;
        public String remark;
        public String sc_name;
        /**
         * current and total are independent ints; no code here keeps current within 0..total.
         */
        public int current;
        public int total;
        public String educationLevel;
        public String company;
        public String expireDate;
        public String is_refund;
        public int course_id;
        public int record_type;
        public int print;
        public String education_school;
        public int invoice;
        /**
         * other_service is the last field declared and the last slot written and read. A new field
         * added at the end of both Parcel methods leaves every existing slot where it is.
         */
        public String other_service;

        /**
         * The getters and setters only read and assign the public fields. Because the fields are
         * public, code can bypass them, so no setter can be relied on to intercept a change.
         */
        public String getU_name() {
            return u_name;
        }

        public void setU_name(String u_name) {
            this.u_name = u_name;
        }

        public String getEducation() {
            return education;
        }

        public void setEducation(String education) {
            this.education = education;
        }

        public String getEducationType() {
            return educationType;
        }

        public void setEducationType(String educationType) {
            this.educationType = educationType;
        }

        public int getFinance_id() {
            return finance_id;
        }

        public void setFinance_id(int finance_id) {
            this.finance_id = finance_id;
        }

        public String getClassTypeMsg() {
            return classTypeMsg;
        }

        public void setClassTypeMsg(String classTypeMsg) {
            this.classTypeMsg = classTypeMsg;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public double getPay_money() {
            return pay_money;
        }

        public void setPay_money(double pay_money) {
            this.pay_money = pay_money;
        }

        public int getFinance_order_type() {
            return finance_order_type;
        }

        public void setFinance_order_type(int finance_order_type) {
            this.finance_order_type = finance_order_type;
        }

        public String getCourseOpenTime() {
            return courseOpenTime;
        }

        public void setCourseOpenTime(String courseOpenTime) {
            this.courseOpenTime = courseOpenTime;
        }

        public String getClass_type() {
            return class_type;
        }

        public void setClass_type(String class_type) {
            this.class_type = class_type;
        }

        public int getIs_face_teaching() {
            return is_face_teaching;
        }

        public void setIs_face_teaching(int is_face_teaching) {
            this.is_face_teaching = is_face_teaching;
        }

        public String getCheck_date() {
            return check_date;
        }

        public void setCheck_date(String check_date) {
            this.check_date = check_date;
        }

        public long getCreate_date() {
            return create_date;
        }

        public void setCreate_date(long create_date) {
            this.create_date = create_date;
        }

        public int getOrder_type() {
            return order_type;
        }

        public void setOrder_type(int order_type) {
            this.order_type = order_type;
        }

        public String getPayment_method() {
            return payment_method;
        }

        public void setPayment_method(String payment_method) {
            this.payment_method = payment_method;
        }

        public String getIntention_name() {
            return intention_name;
        }

        public void setIntention_name(String intention_name) {
            this.intention_name = intention_name;
        }

        public String getEducationDivision() {
            return educationDivision;
        }

        public void setEducationDivision(String educationDivision) {
            this.educationDivision = educationDivision;
        }

        public int getReceiptType() {
            return receiptType;
        }

        public void setReceiptType(int receiptType) {
            this.receiptType = receiptType;
        }

        public String getApply_user() {
            return apply_user;
        }

        public void setApply_user(String apply_user) {
            this.apply_user = apply_user;
        }

        public String getPass_state() {
            return pass_state;
        }

        public void setPass_state(String pass_state) {
            this.pass_state = pass_state;
        }

        public double getSco_unreceived_money() {
            return sco_unreceived_money;
        }

        public void setSco_unreceived_money(double sco_unreceived_money) {
            this.sco_unreceived_money = sco_unreceived_money;
        }

        public double getUnreceived_money() {
            return unreceived_money;
        }

        public void setUnreceived_money(double unreceived_money) {
            this.unreceived_money = unreceived_money;
        }

        public String getInvoice_image() {
            return invoice_image;
        }

        public void setInvoice_image(String invoice_image) {
            this.invoice_image = invoice_image;
        }

        public double getTailMoney() {
            return tailMoney;
        }

        public void setTailMoney(double tailMoney) {
            this.tailMoney = tailMoney;
        }

        public String getPayment_type() {
            return payment_type;
        }

        public void setPayment_type(String payment_type) {
            this.payment_type = payment_type;
        }

        public String getCancellation() {
            return cancellation;
        }

        public void setCancellation(String cancellation) {
            this.cancellation = cancellation;
        }

        public long getPhone() {
            return phone;
        }

        public void setPhone(long phone) {
            this.phone = phone;
        }

        public String getFinance_user() {
            return finance_user;
        }

        public void setFinance_user(String finance_user) {
            this.finance_user = finance_user;
        }

        public String getSubject_name() {
            return subject_name;
        }

        public void setSubject_name(String subject_name) {
            this.subject_name = subject_name;
        }

        public int getReceipt() {
            return receipt;
        }

        public void setReceipt(int receipt) {
            this.receipt = receipt;
        }

        public String getReceiptUrl() {
            return receiptUrl;
        }

        public void setReceiptUrl(String receiptUrl) {
            this.receiptUrl = receiptUrl;
        }

        public String getEducationSystme() {
            return educationSystme;
        }

        public void setEducationSystme(String educationSystme) {
            this.educationSystme = educationSystme;
        }

        public double getReceived_money() {
            return received_money;
        }

        public void setReceived_money(double received_money) {
            this.received_money = received_money;
        }

        public String getEducation_major() {
            return education_major;
        }

        public void setEducation_major(String education_major) {
            this.education_major = education_major;
        }

        public String getCredentials() {
            return credentials;
        }

        public void setCredentials(String credentials) {
            this.credentials = credentials;
        }

        public String getOrder_number() {
            return order_number;
        }

        public void setOrder_number(String order_number) {
            this.order_number = order_number;
        }

        public String getId_card() {
            return id_card;
        }

        public void setId_card(String id_card) {
            this.id_card = id_card;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getSc_name() {
            return sc_name;
        }

        public void setSc_name(String sc_name) {
            this.sc_name = sc_name;
        }

        public int getCurrent() {
            return current;
        }

        public void setCurrent(int current) {
            this.current = current;
        }

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public String getEducationLevel() {
            return educationLevel;
        }

        public void setEducationLevel(String educationLevel) {
            this.educationLevel = educationLevel;
        }

        public String getCompany() {
            return company;
        }

        public void setCompany(String company) {
            this.company = company;
        }

        public String getExpireDate() {
            return expireDate;
        }

        public void setExpireDate(String expireDate) {
            this.expireDate = expireDate;
        }

        public String getIs_refund() {
            return is_refund;
        }

        public void setIs_refund(String is_refund) {
            this.is_refund = is_refund;
        }

        public int getCourse_id() {
            return course_id;
        }

        public void setCourse_id(int course_id) {
            this.course_id = course_id;
        }

        public int getRecord_type() {
            return record_type;
        }

        public void setRecord_type(int record_type) {
            this.record_type = record_type;
        }

        public int getPrint() {
            return print;
        }

        public void setPrint(int print) {
            this.print = print;
        }

        public String getEducation_school() {
            return education_school;
        }

        public void setEducation_school(String education_school) {
            this.education_school = education_school;
        }

        public int getInvoice() {
            return invoice;
        }

        public void setInvoice(int invoice) {
            this.invoice = invoice;
        }

        public String getOther_service() {
            return other_service;
        }

        public void setOther_service(String other_service) {
            this.other_service = other_service;
        }

        /**
         * Returns 0, meaning no special content flag such as CONTENTS_FILE_DESCRIPTOR; every field
         * is a primitive or a String.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        // The write order must match the read order in DatasBean(Parcel).
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // flags is ignored, so every field is written the same way whatever the flags say.
            // Each call appends one slot. If a write were added without a read at the same
            // position, every later read would take its neighbour's slot; for example, finance_id
            // would receive what was written for educationType. writeString accepts null, and the
            // matching readString returns null, so unset String fields come back null.
            dest.writeString(this.u_name);
            dest.writeString(this.education);
            dest.writeString(this.educationType);
            dest.writeInt(this.finance_id);
            dest.writeString(this.classTypeMsg);
            dest.writeString(this.type);
            dest.writeDouble(this.pay_money);
            dest.writeInt(this.finance_order_type);
            dest.writeString(this.courseOpenTime);
            dest.writeString(this.class_type);
            dest.writeInt(this.is_face_teaching);
            dest.writeString(this.check_date);
            dest.writeLong(this.create_date);
            dest.writeInt(this.order_type);
            dest.writeString(this.payment_method);
            dest.writeString(this.intention_name);
            dest.writeString(this.educationDivision);
            dest.writeInt(this.receiptType);
            dest.writeString(this.apply_user);
            dest.writeString(this.pass_state);
            // These are two double slots in a row. Swapping these writes without swapping the
            // reads raises no error; it just exchanges sco_unreceived_money and unreceived_money
            // in the rebuilt object.
            dest.writeDouble(this.sco_unreceived_money);
            dest.writeDouble(this.unreceived_money);
            dest.writeString(this.invoice_image);
            dest.writeDouble(this.tailMoney);
            dest.writeString(this.payment_type);
            dest.writeString(this.cancellation);
            dest.writeLong(this.phone);
            dest.writeString(this.finance_user);
            dest.writeString(this.subject_name);
            dest.writeInt(this.receipt);
            dest.writeString(this.receiptUrl);
            dest.writeString(this.educationSystme);
            dest.writeDouble(this.received_money);
            dest.writeString(this.education_major);
            dest.writeString(this.credentials);
            dest.writeString(this.order_number);
            dest.writeString(this.id_card);
            dest.writeString(this.remark);
            dest.writeString(this.sc_name);
            // current and total are adjacent ints, so a one-sided swap here also goes unnoticed
            // and exchanges their values; for example, current 3 and total 10 would come back as
            // current 10 and total 3.
            dest.writeInt(this.current);
            dest.writeInt(this.total);
            dest.writeString(this.educationLevel);
            dest.writeString(this.company);
            dest.writeString(this.expireDate);
            dest.writeString(this.is_refund);
            // course_id, record_type and print are three adjacent int slots, all read back with
            // readInt, so only position ties each value to its field.
            dest.writeInt(this.course_id);
            dest.writeInt(this.record_type);
            dest.writeInt(this.print);
            dest.writeString(this.education_school);
            dest.writeInt(this.invoice);
            // This is the final slot; anything written after it needs a read placed after
            // other_service in the constructor.
            dest.writeString(this.other_service);
        }

        /**
         * Creates an empty row with every String null and every number 0, for filling by setters
         * or direct assignment rather than from a Parcel.
         */
        public DatasBean() {
        }

        /**
         * Rebuilds a row by reading slots in the order they were written. Each read advances the
         * Parcel's position, so the Parcel must be positioned at the slot holding u_name when this
         * runs.
         */
        public DatasBean(Parcel in) {
            this.u_name = in.readString();
            this.education = in.readString();
            this.educationType = in.readString();
            this.finance_id = in.readInt();
            this.classTypeMsg = in.readString();
            this.type = in.readString();
            // This readDouble pairs with the writeDouble for pay_money; reading that slot with any
            // other type would misalign every slot after it.
            this.pay_money = in.readDouble();
            this.finance_order_type = in.readInt();
            this.courseOpenTime = in.readString();
            this.class_type = in.readString();
            this.is_face_teaching = in.readInt();
            this.check_date = in.readString();
            this.create_date = in.readLong();
            this.order_type = in.readInt();
            this.payment_method = in.readString();
            this.intention_name = in.readString();
            this.educationDivision = in.readString();
            this.receiptType = in.readInt();
            this.apply_user = in.readString();
            this.pass_state = in.readString();
            this.sco_unreceived_money = in.readDouble();
            this.unreceived_money = in.readDouble();
            this.invoice_image = in.readString();
            this.tailMoney = in.readDouble();
            this.payment_type = in.readString();
            this.cancellation = in.readString();
            this.phone = in.readLong();
            this.finance_user = in.readString();
            this.subject_name = in.readString();
            this.receipt = in.readInt();
            this.receiptUrl = in.readString();
            this.educationSystme = in.readString();
            this.received_money = in.readDouble();
            this.education_major = in.readString();
            this.credentials = in.readString();
            this.order_number = in.readString();
            this.id_card = in.readString();
            this.remark = in.readString();
            this.sc_name = in.readString();
            this.current = in.readInt();
            this.total = in.readInt();
            this.educationLevel = in.readString();
            this.company = in.readString();
            this.expireDate = in.readString();
            this.is_refund = in.readString();
            this.course_id = in.readInt();
            this.record_type = in.readInt();
            this.print = in.readInt();
            this.education_school = in.readString();
            this.invoice = in.readInt();
            this.other_service = in.readString();
        }

        /**
         * Android's Parcelable contract requires a public static field named exactly CREATOR;
         * renaming it stops the framework from rebuilding DatasBean from a Parcel.
         */
        public static final Creator<DatasBean> CREATOR = new Creator<DatasBean>() {
            @Override
            public DatasBean createFromParcel(Parcel source) {
                // Delegates to DatasBean(Parcel), so the read sequence lives in one place.
                return new DatasBean(source);
            }

            @Override
            public DatasBean[] newArray(int size) {
                // Returns an array of the requested length filled with null, for Parcels holding
                // arrays of rows; a size of 0 gives an empty array.
                return new DatasBean[size];
            }
        };
    }
}
