/*
 * Serializable data holder for one clue's full detail: the customer's contact and profile fields,
 * source levels, assigned consultant, an intended car model, follow-up counters, and lists of
 * records and orders. Two nested classes describe a follow record (RecordListBean) and the
 * intended car (CarModelBean). Each accessor only reads or writes its field; none validates,
 * parses or copies anything. Dates and times are kept as strings, flags as ints, and several ids
 * as untyped Object values, so callers convert as needed.
 */
package com.example.newenergy.clue.bean;

import com.example.newenergy.order.bean.OrderBean;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization of an instance succeeds only when every non-transient field's runtime value
 * is itself serializable, including list elements and the Object-typed fields.
 */
public class ClueInfo implements Serializable {

    /**
     * id and storeId are long while saleConsultantId is int, so the numeric ids do not share one
     * width.
     */
    private long id;
    /**
     * Typed as Object, so any value shape is accepted and callers must cast what getCrmClueId
     * returns.
     */
    private Object crmClueId;
    /**
     * Plain int with no mapping to meanings in this class.
     */
    private int clueStatus;
    private long storeId;
    private String userName;
    private int gender;
    private String userPhone;
    private String sparePhone;
    private String wechatNum;
    private String clueGrade;
    /**
     * The three source levels are stored as separate strings, with nothing here linking one to
     * another.
     */
    private String clueSourceOne;
    private String clueSourceTwo;
    private String clueSourceThree;
    /**
     * strategicId, centerId and factoryId are untyped like crmClueId.
     */
    private Object strategicId;
    private Object centerId;
    private Object factoryId;
    private String idCard;
    private String education;
    private String job;
    /**
     * Kept as a string, exactly as received, with no date parsing or format check.
     */
    private String birthday;
    private String address;
    /**
     * province, city and area are held apart from the free-text address and are not combined
     * anywhere here.
     */
    private String province;
    private String city;
    private String area;
    private String remark;
    private String clueProgress;
    /**
     * Untyped, like the id fields above, and read back as Object.
     */
    private Object recordModel;
    private String planVisitDate;
    private String saleConsultant;
    private int saleConsultantId;
    private String saleConsultantPhone;
    /**
     * Nested object whose type is Serializable, so it does not block serializing the enclosing
     * clue.
     */
    private CarModelBean carModel;
    private Object orderClueId;
    /**
     * isDelete and isExpire are ints with no interpretation in this class.
     */
    private int isDelete;
    private Object createUser;
    private String createTime;
    private Object updateUser;
    private String updateTime;
    private String nextFollowTime;
    /**
     * followNum and arriveNum are plain counters that start at 0 when unset.
     */
    private int followNum;
    private int arriveNum;
    private int isExpire;
    /**
     * Elements are of type Record, which is a different type from the nested RecordListBean.
     */
    private List<Record> recordList;
    /**
     * Reuses the order module's list item type, so order entries have the same shape as on the
     * order side.
     */
    private List<OrderBean.ListBean> orderList;

    /**
     * The accessors sit above the field they serve; both just pass the string through.
     */
    public String getUserLabel() {
        return userLabel;
    }

    public void setUserLabel(String userLabel) {
        this.userLabel = userLabel;
    }

    private String userLabel;//用户标签

    /**
     * Returns the stored reference itself, or null if nothing was ever set.
     */
    public List<OrderBean.ListBean> getOrderList() {
        return orderList;
    }

    public void setOrderList(List<OrderBean.ListBean> orderList) {
        this.orderList = orderList;
    }

    /**
     * A follow record; unlike CarModelBean it does not implement Serializable.
     */
    public static class RecordListBean {

        /**
         * Both ids are long, matching the outer class's id type.
         */
        private long id;
        private long clueId;
        private String content;
        /**
         * followWay and arrivalWay are ints with no mapping here.
         */
        private int followWay;
        /**
         * All time fields in this record are strings stored without parsing.
         */
        private String followTime;
        private String nextFollowTask;
        private String arrivalTime;
        private String leaveTime;
        private String phoneTime;
        private int arrivalWay;
        private String clueGrade;
        private String applyFail;
        /**
         * The attachment location is kept as a plain string and is not checked.
         */
        private String attachmentUrl;
        private String otherWay;
        /**
         * Untyped, like createUser in the outer class.
         */
        private Object createUser;
        private String createTime;

        /**
         * Accessors follow in alphabetical order of property, each a direct read or write of one
         * field.
         */
        public String getApplyFail() {
            return applyFail;
        }

        public void setApplyFail(String applyFail) {
            this.applyFail = applyFail;
        }

        public String getArrivalTime() {
            return arrivalTime;
        }

        public void setArrivalTime(String arrivalTime) {
            this.arrivalTime = arrivalTime;
        }

        public int getArrivalWay() {
            return arrivalWay;
        }

        public void setArrivalWay(int arrivalWay) {
            this.arrivalWay = arrivalWay;
        }

        public String getAttachmentUrl() {
            return attachmentUrl;
        }

        public void setAttachmentUrl(String attachmentUrl) {
            this.attachmentUrl = attachmentUrl;
        }

        public String getClueGrade() {
            return clueGrade;
        }

        public void setClueGrade(String clueGrade) {
            this.clueGrade = clueGrade;
        }

        public long getClueId() {
            return clueId;
        }

        public void setClueId(long clueId) {
            this.clueId = clueId;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public Object getCreateUser() {
            return createUser;
        }

        public void setCreateUser(Object createUser) {
            this.createUser = createUser;
        }

        public String getFollowTime() {
            return followTime;
        }

        public void setFollowTime(String followTime) {
            this.followTime = followTime;
        }

        public int getFollowWay() {
            return followWay;
        }

        public void setFollowWay(int followWay) {
            this.followWay = followWay;
        }

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public String getLeaveTime() {
            return leaveTime;
        }

        public void setLeaveTime(String leaveTime) {
            this.leaveTime = leaveTime;
        }

        public String getNextFollowTask() {
            return nextFollowTask;
        }

        public void setNextFollowTask(String nextFollowTask) {
            this.nextFollowTask = nextFollowTask;
        }

        public String getOtherWay() {
            return otherWay;
        }

        public void setOtherWay(String otherWay) {
            this.otherWay = otherWay;
        }

        public String getPhoneTime() {
            return phoneTime;
        }

        public void setPhoneTime(String phoneTime) {
            this.phoneTime = phoneTime;
        }

    }

    /**
     * Implements Serializable, which lets a ClueInfo holding one be serialized.
     */
    public static class CarModelBean implements Serializable {

        private long id;
        private long clueId;
        /**
         * state and replacement are ints with no interpretation in this class.
         */
        private int state;
        private String intentionCarSeat;
        private String intentionCarColor;
        private String intentionCarCode;
        /**
         * Every intention-car attribute, including the picture and year, is a string.
         */
        private String intentionCarCc;
        private String intentionCarPic;
        private String compareCar;
        private int replacement;
        private String customerBudget;
        /**
         * Tags are held as one string and are not split here.
         */
        private String customerTags;
        private String planTime;
        private String intentionCarName;
        private String intentionCarYear;
        /**
         * Plain pass-through accessors with no checks.
         */
        public String getIntentionCarCode() {
            return intentionCarCode;
        }

        public void setIntentionCarCode(String intentionCarCode) {
            this.intentionCarCode = intentionCarCode;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public long getClueId() {
            return clueId;
        }

        public void setClueId(long clueId) {
            this.clueId = clueId;
        }

        public String getCompareCar() {
            return compareCar;
        }

        public void setCompareCar(String compareCar) {
            this.compareCar = compareCar;
        }

        public String getCustomerBudget() {
            return customerBudget;
        }

        public void setCustomerBudget(String customerBudget) {
            this.customerBudget = customerBudget;
        }

        public String getCustomerTags() {
            return customerTags;
        }

        public void setCustomerTags(String customerTags) {
            this.customerTags = customerTags;
        }

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public String getIntentionCarCc() {
            return intentionCarCc;
        }

        public void setIntentionCarCc(String intentionCarCc) {
            this.intentionCarCc = intentionCarCc;
        }

        public String getIntentionCarColor() {
            return intentionCarColor;
        }

        public void setIntentionCarColor(String intentionCarColor) {
            this.intentionCarColor = intentionCarColor;
        }

        public String getIntentionCarName() {
            return intentionCarName;
        }

        public void setIntentionCarName(String intentionCarName) {
            this.intentionCarName = intentionCarName;
        }

        public String getIntentionCarPic() {
            return intentionCarPic;
        }

        public void setIntentionCarPic(String intentionCarPic) {
            this.intentionCarPic = intentionCarPic;
        }

        public String getIntentionCarSeat() {
            return intentionCarSeat;
        }

        public void setIntentionCarSeat(String intentionCarSeat) {
            this.intentionCarSeat = intentionCarSeat;
        }

        public String getIntentionCarYear() {
            return intentionCarYear;
        }

        public void setIntentionCarYear(String intentionCarYear) {
            this.intentionCarYear = intentionCarYear;
        }

        public String getPlanTime() {
            return planTime;
        }

        public void setPlanTime(String planTime) {
            this.planTime = planTime;
        }

        public int getReplacement() {
            return replacement;
        }

        public void setReplacement(int replacement) {
            this.replacement = replacement;
        }
    }

    /**
     * Top-level accessors; each setter stores the reference it is given, so a caller's list or
     * nested object stays shared with this instance.
     */
    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public int getArriveNum() {
        return arriveNum;
    }

    public void setArriveNum(int arriveNum) {
        this.arriveNum = arriveNum;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    /**
     * Returns the same nested instance, so changes made through it show up in this clue.
     */
    public CarModelBean getCarModel() {
        return carModel;
    }

    public void setCarModel(CarModelBean carModel) {
        this.carModel = carModel;
    }

    /**
     * Returns the untyped value; the caller must cast it.
     */
    public Object getCenterId() {
        return centerId;
    }

    public void setCenterId(Object centerId) {
        this.centerId = centerId;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getClueGrade() {
        return clueGrade;
    }

    public void setClueGrade(String clueGrade) {
        this.clueGrade = clueGrade;
    }

    public String getClueProgress() {
        return clueProgress;
    }

    public void setClueProgress(String clueProgress) {
        this.clueProgress = clueProgress;
    }

    public String getClueSourceOne() {
        return clueSourceOne;
    }

    public void setClueSourceOne(String clueSourceOne) {
        this.clueSourceOne = clueSourceOne;
    }

    public String getClueSourceThree() {
        return clueSourceThree;
    }

    public void setClueSourceThree(String clueSourceThree) {
        this.clueSourceThree = clueSourceThree;
    }

    public String getClueSourceTwo() {
        return clueSourceTwo;
    }

    public void setClueSourceTwo(String clueSourceTwo) {
        this.clueSourceTwo = clueSourceTwo;
    }

    /**
     * Returns the raw int status code.
     */
    public int getClueStatus() {
        return clueStatus;
    }

    public void setClueStatus(int clueStatus) {
        this.clueStatus = clueStatus;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public Object getCreateUser() {
        return createUser;
    }

    public void setCreateUser(Object createUser) {
        this.createUser = createUser;
    }

    public Object getCrmClueId() {
        return crmClueId;
    }

    public void setCrmClueId(Object crmClueId) {
        this.crmClueId = crmClueId;
    }

    public String getEducation() {
        return education;
    }

    public void setEducation(String education) {
        this.education = education;
    }

    public Object getFactoryId() {
        return factoryId;
    }

    public void setFactoryId(Object factoryId) {
        this.factoryId = factoryId;
    }

    public int getFollowNum() {
        return followNum;
    }

    public void setFollowNum(int followNum) {
        this.followNum = followNum;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getIdCard() {
        return idCard;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    /**
     * Returns the raw flag value as received.
     */
    public int getIsDelete() {
        return isDelete;
    }

    public void setIsDelete(int isDelete) {
        this.isDelete = isDelete;
    }

    public int getIsExpire() {
        return isExpire;
    }

    public void setIsExpire(int isExpire) {
        this.isExpire = isExpire;
    }

    public String getJob() {
        return job;
    }

    public void setJob(String job) {
        this.job = job;
    }

    /**
     * Returns the string unchanged, with no parsing.
     */
    public String getNextFollowTime() {
        return nextFollowTime;
    }

    public void setNextFollowTime(String nextFollowTime) {
        this.nextFollowTime = nextFollowTime;
    }

    public Object getOrderClueId() {
        return orderClueId;
    }

    public void setOrderClueId(Object orderClueId) {
        this.orderClueId = orderClueId;
    }

    public String getPlanVisitDate() {
        return planVisitDate;
    }

    public void setPlanVisitDate(String planVisitDate) {
        this.planVisitDate = planVisitDate;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public Object getRecordModel() {
        return recordModel;
    }

    public void setRecordModel(Object recordModel) {
        this.recordModel = recordModel;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getSaleConsultant() {
        return saleConsultant;
    }

    public void setSaleConsultant(String saleConsultant) {
        this.saleConsultant = saleConsultant;
    }

    public int getSaleConsultantId() {
        return saleConsultantId;
    }

    public void setSaleConsultantId(int saleConsultantId) {
        this.saleConsultantId = saleConsultantId;
    }

    public String getSaleConsultantPhone() {
        return saleConsultantPhone;
    }

    public void setSaleConsultantPhone(String saleConsultantPhone) {
        this.saleConsultantPhone = saleConsultantPhone;
    }

    public String getSparePhone() {
        return sparePhone;
    }

    public void setSparePhone(String sparePhone) {
        this.sparePhone = sparePhone;
    }

    public long getStoreId() {
        return storeId;
    }

    public void setStoreId(long storeId) {
        this.storeId = storeId;
    }

    public Object getStrategicId() {
        return strategicId;
    }

    public void setStrategicId(Object strategicId) {
        this.strategicId = strategicId;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public Object getUpdateUser() {
        return updateUser;
    }

    public void setUpdateUser(Object updateUser) {
        this.updateUser = updateUser;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }

    public String getWechatNum() {
        return wechatNum;
    }

    public void setWechatNum(String wechatNum) {
        this.wechatNum = wechatNum;
    }

    /**
     * Returns the stored list itself, or null if it was never set.
     */
    public List<Record> getRecordList() {
        return recordList;
    }

    /**
     * Stores the caller's list reference; later changes to that list are seen here.
     */
    public void setRecordList(List<Record> recordList) {
        this.recordList = recordList;
    }
}
