/*
 * Holds one page of records: the paging counters total, size, current and pages, plus a list of
 * TrainBean entries. The static nested TrainBean describes each entry with ids, a name, start and
 * end times as text, several counts and int status codes. The wrapper only stores values and never
 * computes its counters from the list, so callers must keep them consistent.
 */
package com.talsanix.safety.bean;

import java.io.Serializable;
import java.util.List;

public class TrainWrapBean implements Serializable {

    /**
     * Nothing ties pages to total and size. With total 25 and size 10 a caller would expect pages
     * to be 3, but any value is accepted, and all four counters read 0 when unset.
     */
    int total;
    int size;
    int current;
    int pages;
    List<TrainBean> records;

    /**
     * Returns the stored list itself, or null if it was never set, so changes a caller makes to
     * the list show up in this bean.
     */
    public List<TrainBean> getRecords() {
        return records;
    }

    public void setRecords(List<TrainBean> records) {
        this.records = records;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public int getCurrent() {
        return current;
    }

    public void setCurrent(int current) {
        this.current = current;
    }

    public int getPages() {
        return pages;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }

    /**
     * Being static, entries can be built without a wrapper instance; being Serializable, they can
     * be written out along with it.
     */
    public static class TrainBean implements Serializable {
        /**
         * questionsNum is text while the other counts are ints, so it needs parsing wherever it is
         * used as a number.
         */
        String questionsNum;
        int informationNum;
        /**
         * Status fields are int codes that read 0 when unset, so an unset status cannot be told
         * from a status of 0.
         */
        int studyStatus;
        String endTrainTime;
        String id;
        String trainName;
        String tenantUserId;
        int signStatus;
        int courseNum;
        int trainStatus;
        String startTrainTime;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public int getCourseNum() {
            return courseNum;
        }

        public void setCourseNum(int courseNum) {
            this.courseNum = courseNum;
        }

        public String getEndTrainTime() {
            return endTrainTime;
        }

        public void setEndTrainTime(String endTrainTime) {
            this.endTrainTime = endTrainTime;
        }

        public int getInformationNum() {
            return informationNum;
        }

        public void setInformationNum(int informationNum) {
            this.informationNum = informationNum;
        }

        public int getSignStatus() {
            return signStatus;
        }

        public void setSignStatus(int signStatus) {
            this.signStatus = signStatus;
        }

        public String getStartTrainTime() {
            return startTrainTime;
        }

        public void setStartTrainTime(String startTrainTime) {
            this.startTrainTime = startTrainTime;
        }

        public int getStudyStatus() {
            return studyStatus;
        }

        public void setStudyStatus(int studyStatus) {
            this.studyStatus = studyStatus;
        }

        public String getTenantUserId() {
            return tenantUserId;
        }

        public void setTenantUserId(String tenantUserId) {
            this.tenantUserId = tenantUserId;
        }

        public String getTrainName() {
            return trainName;
        }

        public void setTrainName(String trainName) {
            this.trainName = trainName;
        }

        public int getTrainStatus() {
            return trainStatus;
        }

        public void setTrainStatus(int trainStatus) {
            this.trainStatus = trainStatus;
        }

        public String getQuestionsNum() {
            return questionsNum;
        }

        public void setQuestionsNum(String questionsNum) {
            this.questionsNum = questionsNum;
        }
    }
}
