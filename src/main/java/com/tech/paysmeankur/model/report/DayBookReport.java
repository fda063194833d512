/*
 * Holds a day-book report response as plain values: an error flag and message, plus a wrapper that
 * carries a list of per-service entries. Each level exposes only getters and setters, so the
 * object is filled field by field and read back the same way. All fields are package-private and
 * start as null, so a field that was never set reads as null.
 */
package com.tech.paysmeankur.model.report;

import java.util.ArrayList;

public class DayBookReport {

    /**
     * Stored as text, not a boolean, so callers must compare its string value to decide whether
     * the report failed.
     */
    String error;
    String error_msg;
    /**
     * Null until set; when it is null, getDaybook_report returns null and callers reach no
     * entries.
     */
    DayBookData daybook_report;


    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }

    public String getError_msg() {
        return error_msg;
    }

    public void setError_msg(String error_msg) {
        this.error_msg = error_msg;
    }

    public DayBookData getDaybook_report() {
        return daybook_report;
    }

    public void setDaybook_report(DayBookData daybook_report) {
        this.daybook_report = daybook_report;
    }

    /**
     * Non-static inner class, so each instance is tied to an enclosing DayBookReport and must be
     * created through one, as report.new DayBookData().
     */
    public class DayBookData{

        /**
         * The getter returns this same list object, so changes a caller makes to it show up here.
         */
        ArrayList<DayBookEntry> data;

        public ArrayList<DayBookEntry> getData() {
            return data;
        }

        public void setData(ArrayList<DayBookEntry> data) {
            this.data = data;
        }

        /**
         * Also a non-static inner class, so an entry must be created through a DayBookData
         * instance, as data.new DayBookEntry().
         */
        public class DayBookEntry{
            /**
             * Every count and amount below is a String, so sums such as successful plus failed
             * plus pending hits must be parsed before any arithmetic.
             */
            String sno;
            String service_name;
            String total_hits;
            String total_amount;
            String successful_hit;
            String successful_amount;
            String failed_hit;
            String failed_amount;
            String pending_hit;
            String pending_amount;
            String commission;

            public String getSno() {
                return sno;
            }

            public void setSno(String sno) {
                this.sno = sno;
            }

            public String getService_name() {
                return service_name;
            }

            public void setService_name(String service_name) {
                this.service_name = service_name;
            }

            public String getTotal_hits() {
                return total_hits;
            }

            public void setTotal_hits(String total_hits) {
                this.total_hits = total_hits;
            }

            public String getTotal_amount() {
                return total_amount;
            }

            public void setTotal_amount(String total_amount) {
                this.total_amount = total_amount;
            }

            public String getSuccessful_hit() {
                return successful_hit;
            }

            public void setSuccessful_hit(String successful_hit) {
                this.successful_hit = successful_hit;
            }

            public String getSuccessful_amount() {
                return successful_amount;
            }

            public void setSuccessful_amount(String successful_amount) {
                this.successful_amount = successful_amount;
            }

            public String getFailed_hit() {
                return failed_hit;
            }

            public void setFailed_hit(String failed_hit) {
                this.failed_hit = failed_hit;
            }

            public String getFailed_amount() {
                return failed_amount;
            }

            public void setFailed_amount(String failed_amount) {
                this.failed_amount = failed_amount;
            }

            public String getPending_hit() {
                return pending_hit;
            }

            public void setPending_hit(String pending_hit) {
                this.pending_hit = pending_hit;
            }

            public String getPending_amount() {
                return pending_amount;
            }

            public void setPending_amount(String pending_amount) {
                this.pending_amount = pending_amount;
            }

            public String getCommission() {
                return commission;
            }

            public void setCommission(String commission) {
                this.commission = commission;
            }
        }
    }
}
