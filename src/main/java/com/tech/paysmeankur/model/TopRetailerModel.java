/*
 * Models a list response in which error and error_msg sit beside result_data, a list of
 * UnderRecord entries, each holding paired String values per category and a total. Its fields
 * carry no mapping annotations and are package-private, so a name-based decoder must match keys to
 * these exact field names. Getters and setters pass the list and the strings through without
 * copying or validation.
 */
package com.tech.paysmeankur.model;

import java.util.ArrayList;

public class TopRetailerModel {
    String error;
    String error_msg;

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

    /**
     * Returns the stored list itself, so changes a caller makes to it change this model; the list
     * is null until it is set or decoded.
     */
    public ArrayList<UnderRecord> getResult_data() {
        return result_data;
    }

    /**
     * Keeps the caller's list reference, so later edits to that list show through here.
     */
    public void setResult_data(ArrayList<UnderRecord> result_data) {
        this.result_data = result_data;
    }

    ArrayList<UnderRecord> result_data;

    /**
     * UnderRecord is a non-static inner class, so each instance holds a reference to an enclosing
     * TopRetailerModel, and code outside must create it with outer.new UnderRecord().
     */
    public class UnderRecord {
        String recahrge;
        String user_details;

        public String getUser_details() {
            return user_details;
        }

        public void setUser_details(String user_details) {
            this.user_details = user_details;
        }

        /**
         * Accessor names keep the field's spelling, recahrge, so renaming the field means renaming
         * getRecahrge, getRecahrge_tt and their callers.
         */
        public String getRecahrge() {
            return recahrge;
        }

        public void setRecahrge(String recahrge) {
            this.recahrge = recahrge;
        }

        public String getRecahrge_tt() {
            return recahrge_tt;
        }

        public void setRecahrge_tt(String recahrge_tt) {
            this.recahrge_tt = recahrge_tt;
        }

        public String getFinancial() {
            return financial;
        }

        public void setFinancial(String financial) {
            this.financial = financial;
        }

        public String getFinancial_tt() {
            return financial_tt;
        }

        public void setFinancial_tt(String financial_tt) {
            this.financial_tt = financial_tt;
        }

        public String getUtility() {
            return utility;
        }

        public void setUtility(String utility) {
            this.utility = utility;
        }

        public String getUtility_tt() {
            return utility_tt;
        }

        public void setUtility_tt(String utility_tt) {
            this.utility_tt = utility_tt;
        }

        public String getTravel() {
            return travel;
        }

        public void setTravel(String travel) {
            this.travel = travel;
        }

        public String getTravel_tt() {
            return travel_tt;
        }

        public void setTravel_tt(String travel_tt) {
            this.travel_tt = travel_tt;
        }

        public String getGift_card() {
            return gift_card;
        }

        public void setGift_card(String gift_card) {
            this.gift_card = gift_card;
        }

        public String getGift_card_tt() {
            return gift_card_tt;
        }

        public void setGift_card_tt(String gift_card_tt) {
            this.gift_card_tt = gift_card_tt;
        }

        public String getEgovernance() {
            return egovernance;
        }

        public void setEgovernance(String egovernance) {
            this.egovernance = egovernance;
        }

        public String getEgovernance_tt() {
            return egovernance_tt;
        }

        public void setEgovernance_tt(String egovernance_tt) {
            this.egovernance_tt = egovernance_tt;
        }

        public String getSubscription() {
            return subscription;
        }

        public void setSubscription(String subscription) {
            this.subscription = subscription;
        }

        public String getSubscription_tt() {
            return subscription_tt;
        }

        public void setSubscription_tt(String subscription_tt) {
            this.subscription_tt = subscription_tt;
        }

        public String getTicket_booking() {
            return ticket_booking;
        }

        public void setTicket_booking(String ticket_booking) {
            this.ticket_booking = ticket_booking;
        }

        public String getTicket_booking_tt() {
            return ticket_booking_tt;
        }

        public void setTicket_booking_tt(String ticket_booking_tt) {
            this.ticket_booking_tt = ticket_booking_tt;
        }

        /**
         * total is stored separately and never computed from the category fields, so with recahrge
         * "10" and financial "5" it still holds only what was set or received.
         */
        public String getTotal() {
            return total;
        }

        public void setTotal(String total) {
            this.total = total;
        }

        /**
         * Fields come in pairs, a category value and its _tt counterpart, and are declared after
         * the accessors; without modifiers they are visible to the whole package, which can bypass
         * the setters.
         */
        String recahrge_tt;
        String financial;
        String financial_tt;
        String utility;
        String utility_tt;
        String travel;
        String travel_tt;
        String gift_card;
        String gift_card_tt;
        String egovernance;
        String egovernance_tt;
        String subscription;
        String subscription_tt;
        String ticket_booking;
        String ticket_booking_tt;
        String total;
    }
}
