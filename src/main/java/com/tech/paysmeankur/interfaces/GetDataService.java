/*
 * Declares the form-POST endpoints that Retrofit turns into callable requests, one method per
 * server action. Each returns a Call typed with the model Gson fills from the reply, or a raw
 * JsonObject where no model is declared.
 * RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class) builds the
 * implementation. A caller then enqueues the Call, as CommissionFragment does, or executes it;
 * each Call object runs only once. Field values are form URL-encoded into the body, and Retrofit
 * leaves a field out entirely when its argument is null, while an empty string is sent as an empty
 * field.
 */
package com.tech.paysmeankur.interfaces;

import com.google.gson.JsonObject;
import com.tech.paysmeankur.model.CommissionStructureResponse.CommissionStructureResponse;
import com.tech.paysmeankur.model.DistributerRetailerModel;
import com.tech.paysmeankur.model.DthInfoResponse.DthInfoResponse;
import com.tech.paysmeankur.model.EditProfileResponse;
import com.tech.paysmeankur.model.FundRecievedResponse.FundReceivedResponse;
import com.tech.paysmeankur.model.GetBankResponse.GetBankResponse;
import com.tech.paysmeankur.model.GetCircleResponse.GetCircleResponse;
import com.tech.paysmeankur.model.GetCommissionResponse;
import com.tech.paysmeankur.model.GetProviderResponse.GetProviderResponse;
import com.tech.paysmeankur.model.GetServiceResponse.GetServiceResponse;
import com.tech.paysmeankur.model.GetUserListResponse.UserListResponse;
import com.tech.paysmeankur.model.LastFiveRecharge.LastTransactionResponse;
import com.tech.paysmeankur.model.LedgerReportResponse;
import com.tech.paysmeankur.model.LoginOtpResponse;
import com.tech.paysmeankur.model.LoginResponse;
import com.tech.paysmeankur.model.PlanListResponse.PlanListResponse;
import com.tech.paysmeankur.model.PrepaidRechargeResponse;
import com.tech.paysmeankur.model.ProviderDetailsModel;
import com.tech.paysmeankur.model.RegisterResponse;
import com.tech.paysmeankur.model.RequestMoneyReportResponse.RequestMoneyReportResponse;
import com.tech.paysmeankur.model.RequestMoneyResponse;
import com.tech.paysmeankur.model.SendMoneyReportResponse.FundTransferResponse;
import com.tech.paysmeankur.model.TopRetailerModel;
import com.tech.paysmeankur.model.TransactionHistoryResponse.TransactionHistoryModel;
import com.tech.paysmeankur.model.UpdatedProfileResponse;
import com.tech.paysmeankur.model.UserInfoResponse;
import com.tech.paysmeankur.model.report.DayBookReport;
import com.tech.paysmeankur.model.report.DisputeReportModel;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * The wallet server's API. Every call is a form POST relative to Constant.BASE_URL; each field is
 * named after what the screens put in that slot. api_user and api_password carry the API
 * credentials the screens send ahead of the user's own fields.
 */
public interface GetDataService {

    /**
     * Login sends the user name and password with the device's imei, version and device_sdk and
     * its position as latitude and longitude text. Unlike most calls here, it carries no api_user
     * or api_password.
     */
    @FormUrlEncoded
    @POST("login")
    Call<LoginResponse> loginAPI(@Field("user_name") String userName, @Field("password") String password,
                                 @Field("imei") String imei, @Field("version") String version,
                                 @Field("device_sdk") String deviceSdk, @Field("latitude") String latitude,
                                 @Field("longitude") String longitude);

    /**
     * This is the second login step: the OTP is checked against the same user_name, with the
     * device fields sent again but no position and no API credentials.
     */
    @FormUrlEncoded
    @POST("verify_otp")
    Call<LoginOtpResponse> verifyMobileOTPApi(@Field("user_name") String userName, @Field("otp") String otp,
                                              @Field("imei") String imei, @Field("device_sdk") String deviceSdk,
                                              @Field("version") String version);

    /**
     * Providers are filtered by type and state. Among the calls that send API credentials, only
     * this one and getCircleAPI send no user_id.
     */
    @FormUrlEncoded
    @POST("get_providers")
    Call<GetProviderResponse> getProvidersAPI(@Field("api_user") String apiUser, @Field("api_password") String apiPassword,
                                              @Field("type") String type, @Field("state") String state);

    /**
     * This is the retailer ranking under user_id for one month; the month is sent as whatever text
     * the caller passes.
     */
    @FormUrlEncoded
    @POST("top_retailer")
    Call<TopRetailerModel> topRetailer(@Field("api_user") String apiUser, @Field("api_password") String apiPassword,
                                       @Field("user_id") String userId, @Field("month") String month);

    /**
     * Both the old and the new PIN travel as form fields in the body, and the reply is read into
     * RegisterResponse.
     */
    @FormUrlEncoded
    @POST("change_pin")
    Call<RegisterResponse> changePinAPI(@Field("api_user") String apiUser, @Field("api_password") String apiPassword,
                                        @Field("user_id") String userId, @Field("old_pin") String oldPin,
                                        @Field("new_pin") String newPin);

    /** block 1 blocks the retailer, 0 makes it active. */
    @FormUrlEncoded
    @POST("change_status")
    Call<JsonObject> getChangeStatus(@Field("api_user") String apiUser, @Field("api_password") String apiPassword,
                                     @Field("user_id") String userId, @Field("retailer_id") String retailerId,
                                     @Field("block") int block);

    /** type is "password" or "pin": which of the retailer's secrets the server renews. */
    @FormUrlEncoded
    @POST("reset_password")
    Call<JsonObject> resetPassword(@Field("api_user") String apiUser, @Field("api_password") String apiPassword,
                                   @Field("user_id") String userId, @Field("retailer_id") String retailerId,
                                   @Field("type") String type);

    /**
     * This call takes the same fields and returns the same DistributerRetailerModel as
     * getRetailerList; only the path differs.
     */
    @FormUrlEncoded
    @POST("distributer_list")
    Call<DistributerRetailerModel> getDistributer(@Field("api_user") String apiUser, @Field("api_password") String apiPassword,
                                                  @Field("user_id") String userId, @Field("search") String search);

    /**
     * search narrows the list. An empty string is sent as an empty field, while null leaves the
     * field out.
     */
    @FormUrlEncoded
    @POST("retailer_list")
    Call<DistributerRetailerModel> getRetailerList(@Field("api_user") String apiUser, @Field("api_password") String apiPassword,
                                                   @Field("user_id") String userId, @Field("search") String search);

    /**
     * This call has the same fields and the same GetBankResponse model as getBankAPI, but it posts
     * to bank_info instead of get_bank.
     */
    @FormUrlEncoded
    @POST("bank_info")
    Call<GetBankResponse> getBankInfoAPI(@Field("api_user") String apiUser, @Field("api_password") String apiPassword,
                                         @Field("user_id") String userId);

    /**
     * This call lists funds received by user_id between the two dates, optionally narrowed by
     * ref_number.
     */
    @FormUrlEncoded
    @POST("fund_received")
    Call<FundReceivedResponse> getFundReceivedAPI(@Field("api_user") String apiUser, @Field("api_password") String apiPassword,
                                                  @Field("user_id") String userId, @Field("from_date") String fromDate,
                                                  @Field("to_date") String toDate, @Field("ref_number") String refNumber);

    /**
     * It only reads the profile of user_id from get_profile; changes to the profile are sent
     * through updatedProfileAPI.
     */
    @FormUrlEncoded
    @POST("get_profile")
    Call<EditProfileResponse> editProfileAPI(@Field("api_user") String apiUser, @Field("api_password") String apiPassword,
                                             @Field("user_id") String userId);

    /**
     * It reads account information for user_id; it needs nothing beyond the credentials and the
     * id.
     */
    @FormUrlEncoded
    @POST("user_info")
    Call<UserInfoResponse> userInfoAPI(@Field("api_user") String apiUser, @Field("api_password") String apiPassword,
                                       @Field("user_id") String userId);

    /** retailer_id is empty for a new user and names the user to update otherwise. */
    @FormUrlEncoded
    @POST("add_retailer")
    Call<JsonObject> addRetailer(@Field("api_user") String apiUser, @Field("api_password") String apiPassword,
                                 @Field("user_id") String userId, @Field("name") String name,
                                 @Field("mobile") String mobile, @Field("email") String email,
                                 @Field("mobile_1") String mobile1, @Field("company_name") String companyName,
                                 @Field("company_type") String companyType, @Field("dob") String dob,
                                 @Field("user_address") String userAddress, @Field("district") String district,
                                 @Field("state") String state, @Field("pincode") String pincode,
                                 @Field("gst_no") String gstNo, @Field("pancard") String pancard,
                                 @Field("adhaar_card") String adhaarCard, @Field("otp_enabled") String otpEnabled,
                                 @Field("status") String status, @Field("balance_low_alert") String balanceLowAlert,
                                 @Field("photo") String photo, @Field("kyc_document") String kycDocument,
                                 @Field("retailer_id") String retailerId);

    /**
     * Every profile field goes in one request, so a caller that changes one field must still pass
     * the others, or null to leave a field out.
     */
    @FormUrlEncoded
    @POST("update_profile")
    Call<UpdatedProfileResponse> updatedProfileAPI(@Field("api_user") String apiUser, @Field("api_password") String apiPassword,
                                                   @Field("user_id") String userId, @Field("name") String name,
                                                   @Field("email") String email, @Field("mobile") String mobile,
                                                   @Field("user_address") String userAddress, @Field("district") String district,
                                                   @Field("state") String state, @Field("dob") String dob,
                                                   @Field("company_name") String companyName, @Field("company_type") String companyType,
                                                   @Field("gst_no") String gstNo, @Field("pancard") String pancard,
                                                   @Field("adhaar_card") String adhaarCard);

    /**
     * It lists the services available to user_id.
     */
    @FormUrlEncoded
    @POST("get_services")
    Call<GetServiceResponse> getServiceAPI(@Field("api_user") String apiUser, @Field("api_password") String apiPassword,
                                           @Field("user_id") String userId);

    /**
     * CommissionFragment calls this with its service_id and userType arguments, and user_type is
     * sent exactly as passed.
     */
    @FormUrlEncoded
    @POST("commission_slabs")
    Call<CommissionStructureResponse> commissionSlabAPI(@Field("api_user") String apiUser, @Field("api_password") String apiPassword,
                                                        @Field("user_id") String userId, @Field("service_id") String serviceId,
                                                        @Field("user_type") String userType);

    /**
     * The bill's operator, mode, mobile, account, amount, number, due date and state go as form
     * fields. The reply is read into GetCircleResponse, the same model getCircleAPI uses.
     */
    @FormUrlEncoded
    @POST("fetch_bill")
    Call<GetCircleResponse> getFetchBill(@Field("api_user") String apiUser, @Field("api_password") String apiPassword,
                                         @Field("user_id") String userId, @Field("operator_id") String operatorId,
                                         @Field("mode") String mode, @Field("mobile") String mobile,
                                         @Field("account_no") String accountNo, @Field("amount") String amount,
                                         @Field("bill_number") String billNumber, @Field("due_date") String dueDate,
                                         @Field("state") String state);

    /**
     * The circle list needs only the API credentials, with no user or filter fields.
     */
    @FormUrlEncoded
    @POST("get_circle")
    Call<GetCircleResponse> getCircleAPI(@Field("api_user") String apiUser, @Field("api_password") String apiPassword);

    /**
     * This call fetches the recharge plans for one operator and mobile number on behalf of
     * user_id.
     */
    @FormUrlEncoded
    @POST("recharge_plans")
    Call<PlanListResponse> getRechargePlansAPI(@Field("api_user") String apiUser, @Field("api_password") String apiPassword,
                                               @Field("user_id") String userId, @Field("operator_id") String operatorId,
                                               @Field("mobile") String mobile);

    /** mobile is the number recharged, or the account number of a bill. */
    @FormUrlEncoded
    @POST("recharge")
    Call<PrepaidRechargeResponse> rechargeAPI(@Field("api_user") String apiUser, @Field("api_password") String apiPassword,
                                              @Field("user_id") String userId, @Field("amount") String amount,
                                              @Field("mobile") String mobile, @Field("operator_id") String operatorId,
                                              @Field("circle") String circle, @Field("remark") String remark,
                                              @Field("pin") String pin);

    /**
     * Unlike rechargeAPI, the reply is a raw JsonObject with no model. The pin is sent as a field
     * next to the amount, customer_id and operator_id.
     */
    @FormUrlEncoded
    @POST("dth_recharge")
    Call<JsonObject> dthRecharge(@Field("api_user") String apiUser, @Field("api_password") String apiPassword,
                                 @Field("user_id") String userId, @Field("mode") String mode,
                                 @Field("amount") String amount, @Field("customer_id") String customerId,
                                 @Field("operator_id") String operatorId, @Field("pin") String pin);

    /** type is "Prepaid", "Postpaid" or "DTH". */
    @FormUrlEncoded
    @POST("recharge_history")
    Call<LastTransactionResponse> getRechargeHistoryApi(@Field("api_user") String apiUser, @Field("api_password") String apiPassword,
                                                        @Field("user_id") String userId, @Field("type") String type);

    /**
     * It looks up provider details from the mobile number alone, with no operator field.
     */
    @FormUrlEncoded
    @POST("provider_details")
    Call<ProviderDetailsModel> getProviderDetailsAPI(@Field("api_user") String apiUser, @Field("api_password") String apiPassword,
                                                     @Field("user_id") String userId, @Field("mobile") String mobile);

    /**
     * It returns the commission that applies to user_id for one operator.
     */
    @FormUrlEncoded
    @POST("get_commission")
    Call<GetCommissionResponse> getCommissionAPI(@Field("api_user") String apiUser, @Field("api_password") String apiPassword,
                                                 @Field("user_id") String userId, @Field("operator_id") String operatorId);

    /**
     * It fetches DTH account information for a customer_id under a given operator.
     */
    @FormUrlEncoded
    @POST("dth_info")
    Call<DthInfoResponse> dthInfoAPI(@Field("api_user") String apiUser, @Field("api_password") String apiPassword,
                                     @Field("user_id") String userId, @Field("customer_id") String customerId,
                                     @Field("operator_id") String operatorId);

    /**
     * It lists the users under user_id with no filter; get_user_list is the variant that takes a
     * search text and returns a raw JsonObject.
     */
    @FormUrlEncoded
    @POST("user_list")
    Call<UserListResponse> getUserListAPI(@Field("api_user") String apiUser, @Field("api_password") String apiPassword,
                                          @Field("user_id") String userId);

    /** Users whose mobile number contains search. */
    @FormUrlEncoded
    @POST("search_user")
    Call<JsonObject> get_user_list(@Field("api_user") String apiUser, @Field("api_password") String apiPassword,
                                   @Field("user_id") String userId, @Field("search") String search);

    /** mobile names the user the money goes to. */
    @FormUrlEncoded
    @POST("send_money")
    Call<RequestMoneyResponse> sendMoneyAPI(@Field("api_user") String apiUser, @Field("api_password") String apiPassword,
                                            @Field("user_id") String userId, @Field("mobile") String mobile,
                                            @Field("amount") String amount, @Field("payment_mode") String paymentMode,
                                            @Field("remark") String remark, @Field("ref_number") String refNumber);

    /**
     * A money request carries the amount, payment mode, bank and reference number. Its reply uses
     * the same RequestMoneyResponse model as sendMoneyAPI.
     */
    @FormUrlEncoded
    @POST("request_money")
    Call<RequestMoneyResponse> requestMoneyAPI(@Field("api_user") String apiUser, @Field("api_password") String apiPassword,
                                               @Field("user_id") String userId, @Field("amount") String amount,
                                               @Field("payment_mode") String paymentMode, @Field("bank") String bank,
                                               @Field("ref_number") String refNumber);

    /**
     * This call has the same fields and model as getBankInfoAPI, but it posts to the get_bank
     * path.
     */
    @FormUrlEncoded
    @POST("get_bank")
    Call<GetBankResponse> getBankAPI(@Field("api_user") String apiUser, @Field("api_password") String apiPassword,
                                     @Field("user_id") String userId);

    /**
     * It returns the day book for user_id between from_date and to_date, with the rows nested
     * inside the report object.
     */
    @FormUrlEncoded
    @POST("day_book")
    Call<DayBookReport> getRetailerDayBook(@Field("api_user") String apiUser, @Field("api_password") String apiPassword,
                                           @Field("user_id") String userId, @Field("from_date") String fromDate,
                                           @Field("to_date") String toDate);

    /**
     * It returns the disputes between the two dates, filtered by status.
     */
    @FormUrlEncoded
    @POST("dispute_report")
    Call<DisputeReportModel> getDisputReport(@Field("api_user") String apiUser, @Field("api_password") String apiPassword,
                                             @Field("user_id") String userId, @Field("from_date") String fromDate,
                                             @Field("to_date") String toDate, @Field("status") String status);

    /**
     * wallet_id names the transaction the complaint is about, and complaint_type and disputed are
     * sent beside it. The reply is a raw JsonObject.
     */
    @FormUrlEncoded
    @POST("book_complaint")
    Call<JsonObject> bookComplaint(@Field("api_user") String apiUser, @Field("api_password") String apiPassword,
                                   @Field("user_id") String userId, @Field("complaint_type") String complaintType,
                                   @Field("disputed") String disputed, @Field("wallet_id") String walletId);

    /**
     * This is the widest report call: besides the date range it takes status, search, page, at_pos
     * and service_type, all sent as text, and any passed as null are left out of the body.
     */
    @FormUrlEncoded
    @POST("transaction_history")
    Call<TransactionHistoryModel> getTransactionHistoryAPI(@Field("api_user") String apiUser, @Field("api_password") String apiPassword,
                                                           @Field("user_id") String userId, @Field("status") String status,
                                                           @Field("search") String search, @Field("page") String page,
                                                           @Field("at_pos") String atPos, @Field("from_date") String fromDate,
                                                           @Field("to_date") String toDate, @Field("service_type") String serviceType);

    /**
     * It returns ledger entries between the two dates, narrowed by trans_type.
     */
    @FormUrlEncoded
    @POST("ledger_report")
    Call<LedgerReportResponse> ledgerReportAPI(@Field("api_user") String apiUser, @Field("api_password") String apiPassword,
                                               @Field("user_id") String userId, @Field("trans_type") String transType,
                                               @Field("from_date") String fromDate, @Field("to_date") String toDate);

    /**
     * It returns fund transfers between the two dates, with search and entry_id as extra filters.
     */
    @FormUrlEncoded
    @POST("fund_transfer_report")
    Call<FundTransferResponse> getFundTransferReport(@Field("api_user") String apiUser, @Field("api_password") String apiPassword,
                                                     @Field("user_id") String userId, @Field("from_date") String fromDate,
                                                     @Field("to_date") String toDate, @Field("search") String search,
                                                     @Field("entry_id") String entryId);

    /**
     * It returns fund requests between the two dates, filtered by search text and status, and the
     * reply is read into RequestMoneyReportResponse.
     */
    @FormUrlEncoded
    @POST("fund_request_report")
    Call<RequestMoneyReportResponse> getRequestReportAPI(@Field("api_user") String apiUser, @Field("api_password") String apiPassword,
                                                         @Field("user_id") String userId, @Field("from_date") String fromDate,
                                                         @Field("to_date") String toDate, @Field("search") String search,
                                                         @Field("status") String status);
}
