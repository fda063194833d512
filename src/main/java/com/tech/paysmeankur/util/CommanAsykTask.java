/*
 * Gives each screen one object through which it calls the server's endpoints asynchronously and
 * gets back the parsed reply. The constructor takes a single Context and uses it three ways: as
 * the target for error toasts, as the ApiResponse listener, and as the owner of one ProgressDialog
 * that every request on this instance shares. Each public method builds a Retrofit Call from its
 * arguments, shows the dialog and enqueues the call. Some methods reorder the arguments or fill
 * server slots with empty or fixed strings first. Replies reach the listener through getResponse,
 * under the caller's tag or, in four methods, under a fixed string.
 */
package com.tech.paysmeankur.util;

import android.app.ProgressDialog;
import android.content.Context;
import android.widget.Toast;

import com.google.gson.JsonObject;
import com.tech.paysmeankur.appcontroller.RetrofitClientInstance;
import com.tech.paysmeankur.interfaces.ApiResponse;
import com.tech.paysmeankur.interfaces.GetDataService;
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
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Every request here follows one pattern. It shows the shared blocking dialog, enqueues the
 * Retrofit call, and hides the dialog in either callback. A successful body goes to the hosting
 * screen with a string tag that tells the screen which request answered. Error replies and network
 * failures bring no body to the screen, so they show a toast instead.
 */
public class CommanAsykTask {
    /**
     * Built once per instance from the shared Retrofit instance, so every request here goes
     * through the same base URL and converter that RetrofitClientInstance configures.
     */
    private GetDataService mService;
    /**
     * Target of failed(), so every toast except the one in dthRecharge's failure callback appears
     * on the screen that built this object.
     */
    Context context;
    /**
     * Points to the same object as context, cast to ApiResponse. Every successful reply in this
     * class is delivered through its getResponse method.
     */
    ApiResponse listener;
    /**
     * One dialog for all requests on this instance. If two requests overlap, the first reply to
     * arrive hides it while the other is still pending, and the second dismiss has nothing left to
     * close.
     */
    ProgressDialog pd;
    /**
     * The context passed in must implement ApiResponse. Otherwise the cast below throws
     * ClassCastException and no object is created.
     */
    public CommanAsykTask(Context context) {
        this.context=context;
        // create returns a proxy whose methods only build Call objects. Nothing reaches the
        // network until a method below calls enqueue.
        mService = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class);
        listener=(ApiResponse)context;
        pd = new ProgressDialog(context);
        pd.setTitle("Loading!");
        pd.setMessage("Please wait ... ");
        // With cancel disabled, the back key cannot close the dialog. Only the dismiss calls in
        // the callbacks close it, so every callback path has to reach one of them or the screen
        // stays blocked.
        pd.setCancelable(false);
    }

    /** Tells the user that a request failed or was answered with an error status. */
    private void failed() {
        // Uses the constructor's context and the short duration. The message is the same for error
        // statuses and network failures, so the user cannot tell them apart.
        Toast.makeText(context,"Something went wrong",Toast.LENGTH_SHORT).show();
    }


    /**
     * Passes its seven strings to loginAPI in the same order. It takes no tag, and the reply
     * always arrives under "login".
     */
    public void getLoginDetail(String Uname,String password,String imeiString,String version, String deviceSDK,String Latitude,String Longitude){
        Call<LoginResponse> call=mService.loginAPI(Uname,password, imeiString, version, deviceSDK, Latitude, Longitude);
        // The dialog is shown after the Call is built but before enqueue. enqueue returns at once,
        // so the method ends while the request is still in flight.
        pd.show();
        call.enqueue(new Callback<LoginResponse>() {
            @Override
            public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
                // Dismissing before the branch closes the dialog on both the success path and the
                // error-status path.
                pd.dismiss();
                // isSuccessful is true only for HTTP status codes 200 to 299. A 401 or 500 reply
                // takes the else branch, shows the toast, and the listener is not called.
                if (response.isSuccessful()){
                    listener.getResponse(response.body(),"login");
                } else {
                    failed();
                }
            }
            @Override
            public void onFailure(Call<LoginResponse> call, Throwable t) {
                // The listener hears nothing about network or conversion failures. The dialog
                // closes and a toast says the request failed.
                pd.dismiss();
                failed();

            }
        });
    }

    /**
     * Here deviceSDK comes before version, the reverse of getLoginDetail, and the server call
     * keeps this parameter order. A caller copying arguments from a login call has to swap the
     * last two.
     */
    public void getOTPDetail(String Uname,String otp,String imeiString, String deviceSDK,String version){
        Call<LoginOtpResponse> call=mService.verifyMobileOTPApi(Uname, otp, imeiString, deviceSDK, version);
        pd.show();
        call.enqueue(new Callback<LoginOtpResponse>() {
            @Override
            public void onResponse(Call<LoginOtpResponse> call, Response<LoginOtpResponse> response) {
                pd.dismiss();
                if (response.isSuccessful()){
                    // Uses the same "login" tag as getLoginDetail. A screen that makes both calls
                    // has to tell the replies apart by the body's type, LoginOtpResponse here
                    // against LoginResponse.
                    listener.getResponse(response.body(),"login");
                } else {
                    failed();
                }
            }
            @Override
            public void onFailure(Call<LoginOtpResponse> call, Throwable t) {
                pd.dismiss();
                failed();

            }
        });
    }
    /**
     * type fills the third server slot and the fourth is sent as an empty string, the mirror image
     * of getOperatorElectricity on the same endpoint.
     */
    public void getOperator(String apiUser,String apiPassword,String type,String tag){
        Call<GetProviderResponse> call=mService.getProvidersAPI(apiUser, apiPassword, type,"");
        pd.show();
        call.enqueue(new Callback<GetProviderResponse>() {
            @Override
            public void onResponse(Call<GetProviderResponse> call, Response<GetProviderResponse> response) {
                pd.dismiss();
                if (response.isSuccessful()){
                    listener.getResponse(response.body(),tag);
                } else {
                    failed();
                }
            }
            @Override
            public void onFailure(Call<GetProviderResponse> call, Throwable t) {
                pd.dismiss();
                failed();

            }
        });
    }
    /**
     * month is sent to the server. The tag is never sent.
     */
    public void topRetailer(String apiUser,String apiPassword,String userId,String month,String tag){
        // userId and month follow the API credentials in the server call. The parsed
        // TopRetailerModel goes to the listener under the caller's tag.
        Call<TopRetailerModel> call=mService.topRetailer(apiUser, apiPassword, userId,month);
        pd.show();
        call.enqueue(new Callback<TopRetailerModel>() {
            @Override
            public void onResponse(Call<TopRetailerModel> call, Response<TopRetailerModel> response) {
                pd.dismiss();
                if (response.isSuccessful()){
                    listener.getResponse(response.body(),tag);
                } else {
                    failed();
                }
            }
            @Override
            public void onFailure(Call<TopRetailerModel> call, Throwable t) {
                pd.dismiss();
                failed();

            }
        });
    }
    /**
     * The old and new PINs go out exactly as entered, and nothing here compares them.
     */
    public void changePinAPI(String apiUser,String apiPassword,String userId,String oldPin,String newPin,String tag){
        // The reply is parsed as RegisterResponse, so the listener receives that type under the
        // caller's tag.
        Call<RegisterResponse> call=mService.changePinAPI(apiUser, apiPassword, userId, oldPin, newPin);
        pd.show();
        call.enqueue(new Callback<RegisterResponse>() {
            @Override
            public void onResponse(Call<RegisterResponse> call, Response<RegisterResponse> response) {
                pd.dismiss();
                if (response.isSuccessful()){
                    listener.getResponse(response.body(),tag);
                } else {
                    failed();
                }
            }
            @Override
            public void onFailure(Call<RegisterResponse> call, Throwable t) {
                pd.dismiss();
                failed();

            }
        });
    }
    /**
     * block is the only int argument in this class and is passed through unchanged. The body
     * arrives as a raw JsonObject, so the listener must read its fields itself.
     */
    public void changeStatus(String apiUser,String apiPassword,String userId,String retailerId,int block,String tag){
        // retailerId is the account whose status changes and userId the account making the change.
        // Both go out after the credentials.
        Call<JsonObject> call=mService.getChangeStatus(apiUser, apiPassword, userId, retailerId, block);
        pd.show();
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                pd.dismiss();
                if (response.isSuccessful()){
                    listener.getResponse(response.body(),tag);
                } else {
                    failed();
                }
            }
            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                pd.dismiss();
                failed();

            }
        });
    }
    /**
     * type goes last here, after the user and the retailer whose password or PIN is renewed.
     */
    public void resetPassword(String apiUser,String apiPassword,String userId,String retailerId,String type,String tag){
        // Like changeStatus, the reply is a raw JsonObject, so the listener must read the outcome
        // fields itself.
        Call<JsonObject> call=mService.resetPassword(apiUser, apiPassword, userId, retailerId, type);
        pd.show();
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                pd.dismiss();
                if (response.isSuccessful()){
                    listener.getResponse(response.body(),tag);
                } else {
                    failed();
                }
            }
            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                pd.dismiss();
                failed();

            }
        });
    }
    /**
     * The reply is parsed as DistributerRetailerModel, the same type getRetailerList produces. A
     * screen that uses both methods should give them different tags.
     */
    public void getDistributer(String apiUser,String apiPassword,String userId,String search,String tag){
        Call<DistributerRetailerModel> call=mService.getDistributer(apiUser, apiPassword, userId,search);
        pd.show();
        call.enqueue(new Callback<DistributerRetailerModel>() {
            @Override
            public void onResponse(Call<DistributerRetailerModel> call, Response<DistributerRetailerModel> response) {
                pd.dismiss();
                if (response.isSuccessful()){
                    listener.getResponse(response.body(),tag);
                } else {
                    failed();
                }
            }
            @Override
            public void onFailure(Call<DistributerRetailerModel> call, Throwable t) {
                pd.dismiss();
                failed();

            }
        });
    }
    /**
     * Same argument shape as getDistributer but a different endpoint. search goes out unchanged,
     * including when it is empty.
     */
    public void getRetailerList(String apiUser,String apiPassword,String userId,String search,String tag){
        Call<DistributerRetailerModel> call=mService.getRetailerList(apiUser, apiPassword, userId,search);
        pd.show();
        call.enqueue(new Callback<DistributerRetailerModel>() {
            @Override
            public void onResponse(Call<DistributerRetailerModel> call, Response<DistributerRetailerModel> response) {
                pd.dismiss();
                if (response.isSuccessful()){
                    listener.getResponse(response.body(),tag);
                } else {
                    failed();
                }
            }
            @Override
            public void onFailure(Call<DistributerRetailerModel> call, Throwable t) {
                pd.dismiss();
                failed();

            }
        });
    }
    /**
     * Reads the bank details for userId. getBankAPI hits a different endpoint but yields the same
     * GetBankResponse type, so the tag is what separates the two replies.
     */
    public void getBankInfo(String apiUser,String apiPassword,String userId,String tag){
        Call<GetBankResponse> call=mService.getBankInfoAPI(apiUser, apiPassword, userId);
        pd.show();
        call.enqueue(new Callback<GetBankResponse>() {
            @Override
            public void onResponse(Call<GetBankResponse> call, Response<GetBankResponse> response) {
                pd.dismiss();
                if (response.isSuccessful()){
                    listener.getResponse(response.body(),tag);
                } else {
                    failed();
                }
            }
            @Override
            public void onFailure(Call<GetBankResponse> call, Throwable t) {
                pd.dismiss();
                failed();

            }
        });
    }
    public void fundRecievedAPI(String apiUser,String apiPassword,String userId,String fromDate,String toDate,String refNumber,String tag){
        // The date range and refNumber go out exactly as given. No format is checked here, so the
        // caller must send the format the server expects.
        Call<FundReceivedResponse> call=mService.getFundReceivedAPI(apiUser, apiPassword, userId, fromDate, toDate, refNumber);
        pd.show();
        call.enqueue(new Callback<FundReceivedResponse>() {
            @Override
            public void onResponse(Call<FundReceivedResponse> call, Response<FundReceivedResponse> response) {
                pd.dismiss();
                if (response.isSuccessful()){
                    listener.getResponse(response.body(),tag);
                } else {
                    failed();
                }
            }
            @Override
            public void onFailure(Call<FundReceivedResponse> call, Throwable t) {
                pd.dismiss();
                failed();

            }
        });
    }
    public void getProfileAPI(String apiUser,String apiPassword,String userId,String tag){
        // Only the credentials and userId are sent, so this fetches the stored profile. The reply
        // type is EditProfileResponse.
        Call<EditProfileResponse> call=mService.editProfileAPI(apiUser, apiPassword, userId);
        pd.show();
        call.enqueue(new Callback<EditProfileResponse>() {
            @Override
            public void onResponse(Call<EditProfileResponse> call, Response<EditProfileResponse> response) {
                pd.dismiss();
                if (response.isSuccessful()){
                    listener.getResponse(response.body(),tag);
                } else {
                    failed();
                }
            }
            @Override
            public void onFailure(Call<EditProfileResponse> call, Throwable t) {
                pd.dismiss();
                failed();

            }
        });
    }
    public void getUserDetail(String apiUser,String apiPassword,String userId,String tag){
        // Same three server arguments as getProfileAPI but a different endpoint, and the reply is
        // parsed as UserInfoResponse.
        Call<UserInfoResponse> call=mService.userInfoAPI(apiUser, apiPassword, userId);
        pd.show();
        call.enqueue(new Callback<UserInfoResponse>() {
            @Override
            public void onResponse(Call<UserInfoResponse> call, Response<UserInfoResponse> response) {
                pd.dismiss();
                if (response.isSuccessful()){
                    listener.getResponse(response.body(),tag);
                } else {
                    failed();
                }
            }
            @Override
            public void onFailure(Call<UserInfoResponse> call, Throwable t) {
                pd.dismiss();
                failed();

            }
        });
    }
    /**
     * Two empty strings fill the server slots just before retailerId. kycVerified is not sent.
     */
    public void addRetailer(String apiUser,String apiPassword,String userId,String name,String mobile,String email,String mobile1,String companyName, String companyType,String dob, String userAddress, String district,String state,String pincode,String kycVerified,String gstNo,String pancard,String adhaarCard,String otpEnabled,String status,String balanceLowAlert,String retailerId,String tag){
        // The server call takes 23 String arguments. Since they all share one type, the compiler
        // cannot catch two swapped neighbours, so any change to either signature must keep this
        // list aligned field by field.
        Call<JsonObject> call=mService.addRetailer(apiUser, apiPassword, userId, name, mobile, email, mobile1, companyName, companyType, dob, userAddress, district, state, pincode, gstNo, pancard, adhaarCard, otpEnabled, status, balanceLowAlert, "", "", retailerId);
        pd.show();
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                pd.dismiss();
                if (response.isSuccessful()){
                    listener.getResponse(response.body(),tag);
                } else {
                    failed();
                }
            }
            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                pd.dismiss();
                failed();

            }
        });
    }
    /**
     * The profile fields go to updatedProfileAPI in the order they are declared here. The final
     * string is only the tag.
     */
    public void updateProfile(String apiUser, String apiPassword, String userId, String name, String email, String mobile, String userAddress, String district, String state, String dob, String companyName, String companyType,String gstNo,String pancard,String adhaarCard,String tag){
        // All 15 arguments are Strings, so a reordering on either side would compile and still
        // send each value under the wrong field.
        Call<UpdatedProfileResponse> call=mService.updatedProfileAPI(apiUser, apiPassword, userId, name, email, mobile, userAddress, district, state, dob, companyName, companyType, gstNo, pancard, adhaarCard);
        pd.show();
        call.enqueue(new Callback<UpdatedProfileResponse>() {
            @Override
            public void onResponse(Call<UpdatedProfileResponse> call, Response<UpdatedProfileResponse> response) {
                pd.dismiss();
                if (response.isSuccessful()){
                    listener.getResponse(response.body(),tag);
                } else {
                    failed();
                }
            }
            @Override
            public void onFailure(Call<UpdatedProfileResponse> call, Throwable t) {
                pd.dismiss();
                failed();

            }
        });
    }
    public void getService(String apiUser,String apiPassword,String userId,String tag){
        // Only the credentials and userId are sent. The GetServiceResponse reply goes to the
        // listener under the caller's tag.
        Call<GetServiceResponse> call=mService.getServiceAPI(apiUser, apiPassword, userId);
        pd.show();
        call.enqueue(new Callback<GetServiceResponse>() {
            @Override
            public void onResponse(Call<GetServiceResponse> call, Response<GetServiceResponse> response) {
                pd.dismiss();
                if (response.isSuccessful()){
                    listener.getResponse(response.body(),tag);
                } else {
                    failed();
                }
            }
            @Override
            public void onFailure(Call<GetServiceResponse> call, Throwable t) {
                pd.dismiss();
                failed();

            }
        });
    }
    /**
     * Same endpoint as getOperator, but state goes in the fourth slot and the third is left empty.
     */
    public void getOperatorElectricity(String apiUser,String apiPassword,String state,String tag){
        // For example, state "X" produces getProvidersAPI(user, pass, "", "X"), while
        // getOperator(user, pass, "T", tag) produces getProvidersAPI(user, pass, "T", "").
        Call<GetProviderResponse> call=mService.getProvidersAPI(apiUser, apiPassword,"", state);
        pd.show();
        call.enqueue(new Callback<GetProviderResponse>() {
            @Override
            public void onResponse(Call<GetProviderResponse> call, Response<GetProviderResponse> response) {
                pd.dismiss();
                if (response.isSuccessful()){
                    listener.getResponse(response.body(),tag);
                } else {
                    failed();
                }
            }
            @Override
            public void onFailure(Call<GetProviderResponse> call, Throwable t) {
                pd.dismiss();
                failed();

            }
        });
    }
    /**
     * Three empty strings fill the server fields between accountNo and state. The reply
     * is parsed as GetCircleResponse, so the listener must expect that type under this tag.
     */
    public void getFetchBill(String apiUser,String apiPassword,String userId,String operatorId,String mode,String mobile,String accountNo,String state,String tag){
        // The server call takes 11 arguments: the seven leading ones from the caller, then three
        // empty strings, then state.
        Call<GetCircleResponse> call=mService.getFetchBill(apiUser, apiPassword, userId, operatorId, mode, mobile, accountNo, "", "", "", state);
        pd.show();
        call.enqueue(new Callback<GetCircleResponse>() {
            @Override
            public void onResponse(Call<GetCircleResponse> call, Response<GetCircleResponse> response) {
                pd.dismiss();
                if (response.isSuccessful()){
                    listener.getResponse(response.body(),tag);
                } else {
                    failed();
                }
            }
            @Override
            public void onFailure(Call<GetCircleResponse> call, Throwable t) {
                pd.dismiss();
                failed();

            }
        });
    }
    /**
     * The circle list needs only the API credentials. The tag is not sent.
     */
    public void getCircle(String apiUser,String apiPassword,String tag){
        // With only two server arguments, this is the shortest request in the class.
        Call<GetCircleResponse> call=mService.getCircleAPI(apiUser, apiPassword);
        pd.show();
        call.enqueue(new Callback<GetCircleResponse>() {
            @Override
            public void onResponse(Call<GetCircleResponse> call, Response<GetCircleResponse> response) {
                pd.dismiss();
                if (response.isSuccessful()){
                    listener.getResponse(response.body(),tag);
                } else {
                    failed();
                }
            }
            @Override
            public void onFailure(Call<GetCircleResponse> call, Throwable t) {
                pd.dismiss();
                failed();

            }
        });
    }
    /**
     * Always reported under the fixed tag "viewPlan", whatever the caller passes. mobile is the last
     * field sent.
     */
    public void viewPlan(String apiUser,String apiPassword,String userId,String operatorId,String mobile,String tag){
        // operatorId and mobile follow userId in the server call. A caller that passes its own tag
        // still has to handle the reply under "viewPlan".
        Call<PlanListResponse> call=mService.getRechargePlansAPI(apiUser, apiPassword, userId, operatorId, mobile);
        pd.show();
        call.enqueue(new Callback<PlanListResponse>() {
            @Override
            public void onResponse(Call<PlanListResponse> call, Response<PlanListResponse> response) {
                pd.dismiss();
                if (response.isSuccessful()){
                    listener.getResponse(response.body(),"viewPlan");
                } else {
                    failed();
                }
            }
            @Override
            public void onFailure(Call<PlanListResponse> call, Throwable t) {
                pd.dismiss();
                failed();

            }
        });
    }
    /**
     * The server call takes the parameters one for one in the same order.
     */
    public void prepaidRecharge(String apiUser,String apiPassword,String userId,String amount,String mobile,String operatorId,String circle,String remark,String pin,String tag){
        // amount and pin go out as strings exactly as the caller holds them. No number parsing or
        // range check happens here, so an empty amount is sent as empty.
        Call<PrepaidRechargeResponse> call=mService.rechargeAPI(apiUser, apiPassword, userId, amount, mobile, operatorId, circle, remark, pin);
        pd.show();
        call.enqueue(new Callback<PrepaidRechargeResponse>() {
            @Override
            public void onResponse(Call<PrepaidRechargeResponse> call, Response<PrepaidRechargeResponse> response) {
                pd.dismiss();
                if (response.isSuccessful()){
                    listener.getResponse(response.body(),tag);
                } else {
                    failed();
                }
            }
            @Override
            public void onFailure(Call<PrepaidRechargeResponse> call, Throwable t) {
                pd.dismiss();
                failed();

            }
        });
    }
    /**
     * Differs from the other calls in three ways. The fourth server field is fixed to "1", the
     * success path runs inside a try/catch, and a failure shows its toast on mContext.
     */
    public void dthRecharge(String apiUser,String apiPassword,String userId,String amount,String customerId,String operatorId,String pin,String tag, final Context mContext){
        // The caller's amount, customerId, operatorId and pin follow the fixed "1", in that order.
        Call<JsonObject> call=mService.dthRecharge(apiUser, apiPassword, userId, "1", amount, customerId, operatorId, pin);
        pd.show();
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                // The try also covers the listener call. An exception thrown by the screen's
                // getResponse is printed and swallowed instead of reaching the callback thread.
                try{
                    pd.dismiss();
                    if (response.isSuccessful()){
                        listener.getResponse(response.body(),tag);
                    } else {
                        failed();
                    }
                }catch (Exception ex){
                    ex.printStackTrace();
                }
            }
            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                // Here the toast comes before the dismiss, the reverse of every other failure
                // callback. It uses mContext and does not go through failed().
                Toast.makeText(mContext,"Something went wrong",Toast.LENGTH_SHORT).show();
                pd.dismiss();

            }
        });
    }
    /**
     * type is the final field sent.
     */
    public void getRechargeHistoryApi(String apiUser,String apiPassword,String userId,String type,String tag){
        // The LastTransactionResponse reply goes to the listener under the caller's tag, unlike
        // viewPlan and getUserInfo, which use fixed tags.
        Call<LastTransactionResponse> call=mService.getRechargeHistoryApi(apiUser, apiPassword, userId, type);
        pd.show();
        call.enqueue(new Callback<LastTransactionResponse>() {
            @Override
            public void onResponse(Call<LastTransactionResponse> call, Response<LastTransactionResponse> response) {
                pd.dismiss();
                if (response.isSuccessful()){
                    listener.getResponse(response.body(),tag);
                } else {
                    failed();
                }
            }
            @Override
            public void onFailure(Call<LastTransactionResponse> call, Throwable t) {
                pd.dismiss();
                failed();

            }
        });
    }
    /**
     * userId and mobile go to the server after the API credentials.
     */
    public void getProviderDetailsAPI(String apiUser,String apiPassword,String userId,String mobile,String tag){
        // The reply is parsed as ProviderDetailsModel and forwarded under the caller's tag.
        Call<ProviderDetailsModel> call=mService.getProviderDetailsAPI(apiUser, apiPassword, userId, mobile);
        pd.show();
        call.enqueue(new Callback<ProviderDetailsModel>() {
            @Override
            public void onResponse(Call<ProviderDetailsModel> call, Response<ProviderDetailsModel> response) {
                pd.dismiss();
                if (response.isSuccessful()){
                    listener.getResponse(response.body(),tag);
                } else {
                    failed();
                }
            }
            @Override
            public void onFailure(Call<ProviderDetailsModel> call, Throwable t) {
                pd.dismiss();
                failed();

            }
        });
    }
    public void getCommissionAPI(String apiUser,String apiPassword,String userId,String operatorId,String tag){
        // operatorId is the last server argument. The commission reply comes back as
        // GetCommissionResponse.
        Call<GetCommissionResponse> call=mService.getCommissionAPI(apiUser, apiPassword, userId, operatorId);
        pd.show();
        call.enqueue(new Callback<GetCommissionResponse>() {
            @Override
            public void onResponse(Call<GetCommissionResponse> call, Response<GetCommissionResponse> response) {
                pd.dismiss();
                if (response.isSuccessful()){
                    listener.getResponse(response.body(),tag);
                } else {
                    failed();
                }
            }
            @Override
            public void onFailure(Call<GetCommissionResponse> call, Throwable t) {
                pd.dismiss();
                failed();

            }
        });
    }
    public void getUserInfo(String apiUser,String apiPassword,String userId,String customerId,String operatorId,String tag){
        // customerId and operatorId go to dthInfoAPI after userId. The tag parameter is accepted
        // but not used: the reply is always delivered under "userInfo".
        Call<DthInfoResponse> call=mService.dthInfoAPI(apiUser, apiPassword, userId, customerId, operatorId);
        pd.show();
        call.enqueue(new Callback<DthInfoResponse>() {
            @Override
            public void onResponse(Call<DthInfoResponse> call, Response<DthInfoResponse> response) {
                pd.dismiss();
                if (response.isSuccessful()){
                    listener.getResponse(response.body(),"userInfo");
                } else {
                    failed();
                }
            }
            @Override
            public void onFailure(Call<DthInfoResponse> call, Throwable t) {
                pd.dismiss();
                failed();

            }
        });
    }
    /**
     * The third argument is sent to the server. The tag is not.
     */
    public void getUserListAPI(String apiUser,String apiPassword,String userId,String tag){
        Call<UserListResponse> call=mService.getUserListAPI(apiUser, apiPassword, userId);
        pd.show();
        call.enqueue(new Callback<UserListResponse>() {
            @Override
            public void onResponse(Call<UserListResponse> call, Response<UserListResponse> response) {
                pd.dismiss();
                if (response.isSuccessful()){
                    listener.getResponse(response.body(),tag);
                } else {
                    failed();
                }
            }
            @Override
            public void onFailure(Call<UserListResponse> call, Throwable t) {
                pd.dismiss();
                failed();

            }
        });
    }
    /**
     * search goes out as typed so far. The caller asks again as the number grows.
     */
    public void getDistributerUserListFundTransfer(String apiUser, String apiPassword, String userId, String search, String tag){
        // Each call is enqueued on its own and nothing here cancels an earlier one. Replies to
        // successive searches can arrive in any order, all under the same tag, and each call shows
        // the dialog again.
        Call<JsonObject> call=mService.get_user_list(apiUser, apiPassword, userId, search);
        pd.show();
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                pd.dismiss();
                if (response.isSuccessful()){
                    listener.getResponse(response.body(),tag);
                } else {
                    failed();
                }
            }
            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                pd.dismiss();
                failed();

            }
        });
    }
    public void sendMoneyAPI(String apiUser,String apiPassword,String userId,String mobile,String amount,String paymentMode,String remark,String refNumber,String tag){
        // Both this method and requestMoneyAPI yield RequestMoneyResponse. Here mobile names the
        // receiving account, followed by amount, paymentMode, remark and refNumber.
        Call<RequestMoneyResponse> call=mService.sendMoneyAPI(apiUser, apiPassword, userId, mobile, amount, paymentMode, remark, refNumber);
        pd.show();
        call.enqueue(new Callback<RequestMoneyResponse>() {
            @Override
            public void onResponse(Call<RequestMoneyResponse> call, Response<RequestMoneyResponse> response) {
                pd.dismiss();
                if (response.isSuccessful()){
                    listener.getResponse(response.body(),tag);
                } else {
                    failed();
                }
            }
            @Override
            public void onFailure(Call<RequestMoneyResponse> call, Throwable t) {
                pd.dismiss();
                failed();

            }
        });
    }
    /**
     * bank sits between paymentMode and refNumber in the server call.
     */
    public void requestMoneyAPI(String apiUser,String apiPassword,String userId,String amount, String paymentMode,String bank,String refNumber,String tag){
        // Unlike sendMoneyAPI, no mobile or remark is sent. amount comes directly after userId.
        Call<RequestMoneyResponse> call=mService.requestMoneyAPI(apiUser, apiPassword, userId, amount, paymentMode, bank, refNumber);
        pd.show();
        call.enqueue(new Callback<RequestMoneyResponse>() {
            @Override
            public void onResponse(Call<RequestMoneyResponse> call, Response<RequestMoneyResponse> response) {
                pd.dismiss();
                if (response.isSuccessful()){
                    listener.getResponse(response.body(),tag);
                } else {
                    failed();
                }
            }
            @Override
            public void onFailure(Call<RequestMoneyResponse> call, Throwable t) {
                pd.dismiss();
                failed();

            }
        });
    }
    public void getBankAPI(String apiUser,String apiPassword,String userId,String tag){
        // Same three server arguments as getBankInfo but a different endpoint, and both replies
        // are GetBankResponse.
        Call<GetBankResponse> call=mService.getBankAPI(apiUser, apiPassword, userId);
        pd.show();
        call.enqueue(new Callback<GetBankResponse>() {
            @Override
            public void onResponse(Call<GetBankResponse> call, Response<GetBankResponse> response) {
                pd.dismiss();
                if (response.isSuccessful()){
                    listener.getResponse(response.body(),tag);
                } else {
                    failed();
                }
            }
            @Override
            public void onFailure(Call<GetBankResponse> call, Throwable t) {
                pd.dismiss();
                failed();

            }
        });
    }
    public void getDayBookReport(String apiUser,String apiPassword,String userId,String fromDate,String toDate,String tag){
        // The range goes to getRetailerDayBook as fromDate then toDate, and the reply is parsed as
        // DayBookReport.
        Call<DayBookReport> call=mService.getRetailerDayBook(apiUser, apiPassword, userId, fromDate, toDate);
        pd.show();
        call.enqueue(new Callback<DayBookReport>() {
            @Override
            public void onResponse(Call<DayBookReport> call, Response<DayBookReport> response) {
                pd.dismiss();
                if (response.isSuccessful()){
                    listener.getResponse(response.body(),tag);
                } else {
                    failed();
                }
            }
            @Override
            public void onFailure(Call<DayBookReport> call, Throwable t) {
                pd.dismiss();
                failed();

            }
        });
    }
    public void getDisputReport(String apiUser,String apiPassword,String userId,String fromDate,String toDate,String status,String tag){
        // status follows the date range as the last server argument. The DisputeReportModel reply
        // keeps the caller's tag.
        Call<DisputeReportModel> call=mService.getDisputReport(apiUser, apiPassword, userId, fromDate, toDate, status);
        pd.show();
        call.enqueue(new Callback<DisputeReportModel>() {
            @Override
            public void onResponse(Call<DisputeReportModel> call, Response<DisputeReportModel> response) {
                pd.dismiss();
                if (response.isSuccessful()){
                    listener.getResponse(response.body(),tag);
                } else {
                    failed();
                }
            }
            @Override
            public void onFailure(Call<DisputeReportModel> call, Throwable t) {
                pd.dismiss();
                failed();

            }
        });
    }
    /**
     * The fourth and fifth server fields are fixed to "1" and "Yes". Only userId and walletId vary
     * per complaint.
     */
    public void bookComplaint(String apiUser,String apiPassword,String userId,String walletId,String tag){
        // walletId is the last server argument, after the two fixed values.
        Call<JsonObject> call=mService.bookComplaint(apiUser, apiPassword, userId, "1", "Yes", walletId);
        pd.show();
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                pd.dismiss();
                if (response.isSuccessful()){
                    listener.getResponse(response.body(),tag);
                } else {
                    failed();
                }
            }
            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                pd.dismiss();
                failed();

            }
        });
    }
    /**
     * Arguments are reordered on the way out. status and search come before the dates, an empty
     * string sits between search and atPOS, and ServiceType is sent last.
     */
    public void getTransactionHistoryAPI(String apiUser,String apiPassword,String userId,String fromDate,String toDate,String status,String search,String atPOS,String ServiceType,String tag){
        // For example, arguments (u, p, id, F, T, S, Q, A, V, tag) go out as (u, p, id, S, Q, "",
        // A, F, T, V).
        Call<TransactionHistoryModel> call=mService.getTransactionHistoryAPI(apiUser, apiPassword, userId, status, search, "",
                atPOS, fromDate, toDate, ServiceType);
        pd.show();
        call.enqueue(new Callback<TransactionHistoryModel>() {
            @Override
            public void onResponse(Call<TransactionHistoryModel> call, Response<TransactionHistoryModel> response) {
                pd.dismiss();
                if (response.isSuccessful()){
                    listener.getResponse(response.body(),tag);
                } else {
                    failed();
                }
            }
            @Override
            public void onFailure(Call<TransactionHistoryModel> call, Throwable t) {
                pd.dismiss();
                failed();

            }
        });
    }
    /**
     * Takes the user id and transaction type as well as the date range, all passed through in
     * parameter order.
     */
    public void ledgerReportAPI(String apiUser,String apiPassword,String userId,String TransType,String fromDate,String toDate,String tag){
        // TransType precedes the range, fromDate then toDate, and the reply is parsed as
        // LedgerReportResponse.
        Call<LedgerReportResponse> call=mService.ledgerReportAPI(apiUser, apiPassword, userId, TransType, fromDate, toDate);
        pd.show();
        call.enqueue(new Callback<LedgerReportResponse>() {
            @Override
            public void onResponse(Call<LedgerReportResponse> call, Response<LedgerReportResponse> response) {
                pd.dismiss();
                if (response.isSuccessful()){
                    listener.getResponse(response.body(),tag);
                } else {
                    failed();
                }
            }
            @Override
            public void onFailure(Call<LedgerReportResponse> call, Throwable t) {
                pd.dismiss();
                failed();

            }
        });
    }
    public void getFundTransferReport(String apiUser,String apiPassword,String userId,String fromDate,String toDate,String entryId,String tag){
        // An empty string sits between toDate and entryId, so entryId is the seventh server
        // argument.
        Call<FundTransferResponse> call=mService.getFundTransferReport(apiUser, apiPassword, userId, fromDate, toDate, "", entryId);
        pd.show();
        call.enqueue(new Callback<FundTransferResponse>() {
            @Override
            public void onResponse(Call<FundTransferResponse> call, Response<FundTransferResponse> response) {
                pd.dismiss();
                if (response.isSuccessful()){
                    listener.getResponse(response.body(),tag);
                } else {
                    failed();
                }
            }
            @Override
            public void onFailure(Call<FundTransferResponse> call, Throwable t) {
                pd.dismiss();
                failed();

            }
        });
    }
    public void fundReportList(String apiUser,String apiPassword,String userId,String fromDate,String toDate,String status,String tag){
        // Same padding as getFundTransferReport: an empty string after toDate, then status. The
        // endpoint is getRequestReportAPI and the reply is RequestMoneyReportResponse.
        Call<RequestMoneyReportResponse> call=mService.getRequestReportAPI(apiUser, apiPassword, userId, fromDate, toDate, "", status);
        pd.show();
        call.enqueue(new Callback<RequestMoneyReportResponse>() {
            @Override
            public void onResponse(Call<RequestMoneyReportResponse> call, Response<RequestMoneyReportResponse> response) {
                pd.dismiss();
                if (response.isSuccessful()){
                    listener.getResponse(response.body(),tag);
                } else {
                    failed();
                }
            }
            @Override
            public void onFailure(Call<RequestMoneyReportResponse> call, Throwable t) {
                pd.dismiss();
                failed();

            }
        });
    }



}
