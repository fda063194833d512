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
    private GetDataService mService;
    Context context;
    ApiResponse listener;
    ProgressDialog pd;
    public CommanAsykTask(Context context) {
        this.context=context;
        mService = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class);
        // The Context passed in must implement ApiResponse. Any other Context throws
        // ClassCastException here, at construction, before any request is made.
        listener=(ApiResponse)context;
        // One dialog serves every request made through this instance, so overlapping requests
        // share it. Whichever request finishes first hides it while the others are still running.
        pd = new ProgressDialog(context);
        pd.setTitle("Loading!");
        pd.setMessage("Please wait ... ");
        // Back presses and outside touches cannot close the dialog, only the dismiss calls in the
        // callbacks can. Every callback path below must keep its dismiss, or the screen stays
        // blocked.
        pd.setCancelable(false);
    }

    /** Tells the user that a request failed or was answered with an error status. */
    private void failed() {
        Toast.makeText(context,"Something went wrong",Toast.LENGTH_SHORT).show();
    }


    /**
     * Sends the credentials, device identifiers and location in the order loginAPI declares them,
     * and reports the body under the tag "login".
     */
    public void getLoginDetail(String Uname,String password,String imeiString,String version, String deviceSDK,String Latitude,String Longitude){
        Call<LoginResponse> call=mService.loginAPI(Uname,password, imeiString, version, deviceSDK, Latitude, Longitude);
        // The dialog is shown after the Call is built and before it is enqueued. Retrofit on
        // Android delivers callbacks on the main thread, so the dialog can be dismissed directly
        // inside them.
        pd.show();
        call.enqueue(new Callback<LoginResponse>() {
            @Override
            public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
                // Dismissing before the success check means error status codes also release the
                // dialog.
                pd.dismiss();
                // Only 2xx replies reach the listener. The body can still be null when such a
                // reply carries no content, so getResponse has to cope with null.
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
     * This uses the same "login" tag as getLoginDetail. A listener that receives both must tell
     * them apart by body type (LoginOtpResponse versus LoginResponse), not by tag.
     */
    public void getOTPDetail(String Uname,String password,String imeiString, String deviceSDK,String version){
        Call<LoginOtpResponse> call=mService.verifyMobileOTPApi(Uname, password, imeiString, deviceSDK, version);
        pd.show();
        call.enqueue(new Callback<LoginOtpResponse>() {
            @Override
            public void onResponse(Call<LoginOtpResponse> call, Response<LoginOtpResponse> response) {
                pd.dismiss();
                if (response.isSuccessful()){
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
     * Puts type in the third slot of getProvidersAPI and leaves the fourth empty.
     * getOperatorElectricity calls the same endpoint with those two slots the other way round. The
     * last parameter is only the tag handed back to the listener.
     */
    public void getOperator(String userId,String token,String type,String getOperator){
        Call<GetProviderResponse> call=mService.getProvidersAPI(userId, token, type,"");
        pd.show();
        call.enqueue(new Callback<GetProviderResponse>() {
            @Override
            public void onResponse(Call<GetProviderResponse> call, Response<GetProviderResponse> response) {
                pd.dismiss();
                if (response.isSuccessful()){
                    listener.getResponse(response.body(),getOperator);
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
     * rettype is sent to the server. servicetype is never sent and serves only as the tag.
     */
    public void topRetailer(String userId,String token,String type,String rettype,String servicetype){
        Call<TopRetailerModel> call=mService.topRetailer(userId, token, type,rettype);
        pd.show();
        call.enqueue(new Callback<TopRetailerModel>() {
            @Override
            public void onResponse(Call<TopRetailerModel> call, Response<TopRetailerModel> response) {
                pd.dismiss();
                if (response.isSuccessful()){
                    listener.getResponse(response.body(),servicetype);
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
     * Old, new and confirm values go out exactly as entered, and nothing here compares them. The
     * changePin argument is only the tag.
     */
    public void changePinAPI(String userId,String token,String oldPin,String newPin,String confirmPin,String changePin){
        Call<RegisterResponse> call=mService.changePinAPI(userId, token, oldPin, newPin, confirmPin);
        pd.show();
        call.enqueue(new Callback<RegisterResponse>() {
            @Override
            public void onResponse(Call<RegisterResponse> call, Response<RegisterResponse> response) {
                pd.dismiss();
                if (response.isSuccessful()){
                    listener.getResponse(response.body(),changePin);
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
     * mode is the only int argument in this class and is passed through unchanged. The body
     * arrives as a raw JsonObject, so the listener must read its fields itself.
     */
    public void changeStatus(String userId,String token,String key,String skey,int mode,String servicetype){
        Call<JsonObject> call=mService.getChangeStatus(userId, token, key, skey, mode);
        pd.show();
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                pd.dismiss();
                if (response.isSuccessful()){
                    listener.getResponse(response.body(),servicetype);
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
     * The token goes last here, after the three password fields, unlike most calls where it
     * follows userId.
     */
    public void resetPassword(String userId,String oldPassword,String newPassword,String ConfirmPassword,String token,String servicetype){
        Call<JsonObject> call=mService.resetPassword(userId, oldPassword, newPassword, ConfirmPassword, token);
        pd.show();
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                pd.dismiss();
                if (response.isSuccessful()){
                    listener.getResponse(response.body(),servicetype);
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
     * getDistributer and getRetailerList take identical arguments and both deliver a
     * DistributerRetailerModel, differing only in the service method. The tag is therefore the
     * only way one listener can tell the two lists apart.
     */
    public void getDistributer(String userId,String token,String key,String type,String servicetype){
        Call<DistributerRetailerModel> call=mService.getDistributer(userId, token, key,type);
        pd.show();
        call.enqueue(new Callback<DistributerRetailerModel>() {
            @Override
            public void onResponse(Call<DistributerRetailerModel> call, Response<DistributerRetailerModel> response) {
                pd.dismiss();
                if (response.isSuccessful()){
                    listener.getResponse(response.body(),servicetype);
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
    public void getRetailerList(String userId,String token,String key,String type,String servicetype){
        Call<DistributerRetailerModel> call=mService.getRetailerList(userId, token, key,type);
        pd.show();
        call.enqueue(new Callback<DistributerRetailerModel>() {
            @Override
            public void onResponse(Call<DistributerRetailerModel> call, Response<DistributerRetailerModel> response) {
                pd.dismiss();
                if (response.isSuccessful()){
                    listener.getResponse(response.body(),servicetype);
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
     * getBankAPI further down calls a different service method with the same argument shape and
     * the same GetBankResponse result. The tag has to separate them if one screen uses both.
     */
    public void getBankInfo(String userId,String token,String key,String fundRecieved){
        Call<GetBankResponse> call=mService.getBankInfoAPI(userId, token, key);
        pd.show();
        call.enqueue(new Callback<GetBankResponse>() {
            @Override
            public void onResponse(Call<GetBankResponse> call, Response<GetBankResponse> response) {
                pd.dismiss();
                if (response.isSuccessful()){
                    listener.getResponse(response.body(),fundRecieved);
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
    public void fundRecievedAPI(String userId,String token,String amount,String tpin,String bankid,String mode,String fundRecieved){
        Call<FundReceivedResponse> call=mService.getFundReceivedAPI(userId, token, amount, tpin, bankid, mode);
        pd.show();
        call.enqueue(new Callback<FundReceivedResponse>() {
            @Override
            public void onResponse(Call<FundReceivedResponse> call, Response<FundReceivedResponse> response) {
                pd.dismiss();
                if (response.isSuccessful()){
                    listener.getResponse(response.body(),fundRecieved);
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
    public void getProfileAPI(String userId,String token,String key,String changePin){
        Call<EditProfileResponse> call=mService.editProfileAPI(userId, token, key);
        pd.show();
        call.enqueue(new Callback<EditProfileResponse>() {
            @Override
            public void onResponse(Call<EditProfileResponse> call, Response<EditProfileResponse> response) {
                pd.dismiss();
                if (response.isSuccessful()){
                    listener.getResponse(response.body(),changePin);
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
    public void getUserDetail(String userId,String token,String key,String userDetail){
        Call<UserInfoResponse> call=mService.userInfoAPI(userId, token, key);
        pd.show();
        call.enqueue(new Callback<UserInfoResponse>() {
            @Override
            public void onResponse(Call<UserInfoResponse> call, Response<UserInfoResponse> response) {
                pd.dismiss();
                if (response.isSuccessful()){
                    listener.getResponse(response.body(),userDetail);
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
     * Two empty strings fill the server slots just before makerid. serviceType is not sent and is
     * only the tag.
     */
    public void addRetailer(String fname,String mname,String lname,String phone,String emailid,String pinno,String pan,String address, String pan_address,String state, String district, String role,String commType,String est_type,String est_name,String est_address,String adhr_no,String pwd,String userId,String token,String tpin,String makerid,String serviceType){
        Call<JsonObject> call=mService.addRetailer(fname, mname, lname, phone, emailid, pinno, pan, address, pan_address, state, district, role, commType, est_type, est_address, adhr_no, pwd, userId, token, tpin, "", "", makerid);
        pd.show();
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                pd.dismiss();
                if (response.isSuccessful()){
                    listener.getResponse(response.body(),serviceType);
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
     * updateProfile string is only the tag.
     */
    public void updateProfile(String userId, String token, String fname, String mname, String lname, String pinno, String pan, String address, String pan_address, String state, String adhr_no, String born_date,String email_ext,String status,String address_token,String updateProfile){
        Call<UpdatedProfileResponse> call=mService.updatedProfileAPI(userId, token, fname, mname, lname, pinno, pan, address, pan_address, state, adhr_no, born_date, email_ext, status, address_token);
        pd.show();
        call.enqueue(new Callback<UpdatedProfileResponse>() {
            @Override
            public void onResponse(Call<UpdatedProfileResponse> call, Response<UpdatedProfileResponse> response) {
                pd.dismiss();
                if (response.isSuccessful()){
                    listener.getResponse(response.body(),updateProfile);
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
    public void getService(String userId,String token,String key,String service){
        Call<GetServiceResponse> call=mService.getServiceAPI(userId, token, key);
        pd.show();
        call.enqueue(new Callback<GetServiceResponse>() {
            @Override
            public void onResponse(Call<GetServiceResponse> call, Response<GetServiceResponse> response) {
                pd.dismiss();
                if (response.isSuccessful()){
                    listener.getResponse(response.body(),service);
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
     * Same endpoint as getOperator, but type goes in the fourth slot and the third is left empty.
     */
    public void getOperatorElectricity(String userId,String token,String type,String getOperator){
        Call<GetProviderResponse> call=mService.getProvidersAPI(userId, token,"", type);
        pd.show();
        call.enqueue(new Callback<GetProviderResponse>() {
            @Override
            public void onResponse(Call<GetProviderResponse> call, Response<GetProviderResponse> response) {
                pd.dismiss();
                if (response.isSuccessful()){
                    listener.getResponse(response.body(),getOperator);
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
     * Three empty strings fill the server fields between operator_id and operator_name. The reply
     * is parsed as GetCircleResponse, so the listener must expect that type under this tag.
     */
    public void getFetchBill(String userId,String token,String token_no,String mobile,String cir_id,String amount,String operator_id,String operator_name,String serviceType){
        Call<GetCircleResponse> call=mService.getFetchBill(userId, token, token_no, mobile, cir_id, amount, operator_id, "", "", "", operator_name);
        pd.show();
        call.enqueue(new Callback<GetCircleResponse>() {
            @Override
            public void onResponse(Call<GetCircleResponse> call, Response<GetCircleResponse> response) {
                pd.dismiss();
                if (response.isSuccessful()){
                    listener.getResponse(response.body(),serviceType);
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
     * The circle list needs only userId and token. key is not sent and is used only as the tag.
     */
    public void getCircle(String userId,String token,String key){
        Call<GetCircleResponse> call=mService.getCircleAPI(userId, token);
        pd.show();
        call.enqueue(new Callback<GetCircleResponse>() {
            @Override
            public void onResponse(Call<GetCircleResponse> call, Response<GetCircleResponse> response) {
                pd.dismiss();
                if (response.isSuccessful()){
                    listener.getResponse(response.body(),key);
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
     * Always reported under the fixed tag "viewPlan", whatever the caller passes. cir is the last
     * field sent.
     */
    public void viewPlan(String userId,String token,String complaint,String servicetype,String cir,String operator){
        Call<PlanListResponse> call=mService.getRechargePlansAPI(userId, token, complaint, servicetype, cir);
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
     * The server call takes the parameters one for one in the same order. recharge is only the
     * tag.
     */
    public void prepaidRecharge(String userId,String token,String mobilenumber,String customer,String token_no,String mpin,String optrator,String amount,String autoupdate,String recharge){
        Call<PrepaidRechargeResponse> call=mService.rechargeAPI(userId, token, mobilenumber, customer, token_no, mpin, optrator, amount, autoupdate);
        pd.show();
        call.enqueue(new Callback<PrepaidRechargeResponse>() {
            @Override
            public void onResponse(Call<PrepaidRechargeResponse> call, Response<PrepaidRechargeResponse> response) {
                pd.dismiss();
                if (response.isSuccessful()){
                    listener.getResponse(response.body(),recharge);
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
    public void dthRecharge(String userId,String token,String token_no,String mpin,String customer_id,String amount,String oprator,String servicetype, final Context mContext){
        Call<JsonObject> call=mService.dthRecharge(userId, token, token_no, "1", mpin, customer_id, amount, oprator);
        pd.show();
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                // Any exception from dismiss or from the listener's handling is printed and
                // swallowed here, so it never propagates out of the Retrofit callback.
                try{
                    pd.dismiss();
                    if (response.isSuccessful()){
                        listener.getResponse(response.body(),servicetype);
                    } else {
                        failed();
                    }
                }catch (Exception ex){
                    ex.printStackTrace();
                }
            }
            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                // The toast uses mContext, not the Context given to the constructor, so it may be
                // shown against a different Context than the one that owns the dialog.
                Toast.makeText(mContext,"Something went wrong",Toast.LENGTH_SHORT).show();
                pd.dismiss();

            }
        });
    }
    /**
     * The last parameter, though named autoupdate, is only the tag. num is the final field sent.
     */
    public void getRechargeHistoryApi(String userId,String token,String type,String num,String autoupdate){
        Call<LastTransactionResponse> call=mService.getRechargeHistoryApi(userId, token, type, num);
        pd.show();
        call.enqueue(new Callback<LastTransactionResponse>() {
            @Override
            public void onResponse(Call<LastTransactionResponse> call, Response<LastTransactionResponse> response) {
                pd.dismiss();
                if (response.isSuccessful()){
                    listener.getResponse(response.body(),autoupdate);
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
     * autoupdate is only the tag. noapi and type go to the server after userId and token.
     */
    public void getProviderDetailsAPI(String userId,String token,String noapi,String type,String autoupdate){
        Call<ProviderDetailsModel> call=mService.getProviderDetailsAPI(userId, token, noapi, type);
        pd.show();
        call.enqueue(new Callback<ProviderDetailsModel>() {
            @Override
            public void onResponse(Call<ProviderDetailsModel> call, Response<ProviderDetailsModel> response) {
                pd.dismiss();
                if (response.isSuccessful()){
                    listener.getResponse(response.body(),autoupdate);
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
    public void getCommissionAPI(String userId,String token,String noapi,String type,String autoupdate){
        Call<GetCommissionResponse> call=mService.getCommissionAPI(userId, token, noapi, type);
        pd.show();
        call.enqueue(new Callback<GetCommissionResponse>() {
            @Override
            public void onResponse(Call<GetCommissionResponse> call, Response<GetCommissionResponse> response) {
                pd.dismiss();
                if (response.isSuccessful()){
                    listener.getResponse(response.body(),autoupdate);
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
    /**
     * Always reported under the fixed tag "userInfo", so a screen that makes this call more than
     * once cannot tell the replies apart by tag.
     */
    public void getUserInfo(String userId,String token,String key,String mobile,String token_no,String servicetype){
        Call<DthInfoResponse> call=mService.dthInfoAPI(userId, token, key, mobile, token_no);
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
     * The third argument is sent to the server. callBack is only the tag.
     */
    public void getUserListAPI(String userId,String token,String key,String callBack){
        Call<UserListResponse> call=mService.getUserListAPI(userId, token, key);
        pd.show();
        call.enqueue(new Callback<UserListResponse>() {
            @Override
            public void onResponse(Call<UserListResponse> call, Response<UserListResponse> response) {
                pd.dismiss();
                if (response.isSuccessful()){
                    listener.getResponse(response.body(),callBack);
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
     * pageNum goes out as a string. The caller keeps track of which page it already holds and asks
     * for the next one.
     */
    public void getDistributerUserListFundTransfer(String userId, String token, String Roleid, String pageNum, String callBack){
        Call<JsonObject> call=mService.get_user_list(userId, token, Roleid, pageNum);
        pd.show();
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                pd.dismiss();
                if (response.isSuccessful()){
                    listener.getResponse(response.body(),callBack);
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
     * The reply type is RequestMoneyResponse, the same type requestMoneyAPI delivers, so the tag
     * is what tells the two apart.
     */
    public void sendMoneyAPI(String userId,String token,String amount,String remark,String mpin,String mode,String key,String transferto,String callBack){
        Call<RequestMoneyResponse> call=mService.sendMoneyAPI(userId, token, amount, remark, mpin, mode, key, transferto);
        pd.show();
        call.enqueue(new Callback<RequestMoneyResponse>() {
            @Override
            public void onResponse(Call<RequestMoneyResponse> call, Response<RequestMoneyResponse> response) {
                pd.dismiss();
                if (response.isSuccessful()){
                    listener.getResponse(response.body(),callBack);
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
     * bankId sits between remark and mpin in the server call, and key goes last.
     */
    public void requestMoneyAPI(String userId,String token,String amount,String remark, String bankId,String mpin,String key,String callback){
        Call<RequestMoneyResponse> call=mService.requestMoneyAPI(userId, token, amount, remark, bankId, mpin, key);
        pd.show();
        call.enqueue(new Callback<RequestMoneyResponse>() {
            @Override
            public void onResponse(Call<RequestMoneyResponse> call, Response<RequestMoneyResponse> response) {
                pd.dismiss();
                if (response.isSuccessful()){
                    listener.getResponse(response.body(),callback);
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
    public void getBankAPI(String userId,String token,String key,String callback){
        Call<GetBankResponse> call=mService.getBankAPI(userId, token, key);
        pd.show();
        call.enqueue(new Callback<GetBankResponse>() {
            @Override
            public void onResponse(Call<GetBankResponse> call, Response<GetBankResponse> response) {
                pd.dismiss();
                if (response.isSuccessful()){
                    listener.getResponse(response.body(),callback);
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
    /**
     * The date strings are passed through without parsing, so the caller must format them as the
     * server expects.
     */
    public void getDayBookReport(String userId,String token,String key,String fromDate,String toDate,String callback){
        Call<DayBookReport> call=mService.getRetailerDayBook(userId, token, key, fromDate, toDate);
        pd.show();
        call.enqueue(new Callback<DayBookReport>() {
            @Override
            public void onResponse(Call<DayBookReport> call, Response<DayBookReport> response) {
                pd.dismiss();
                if (response.isSuccessful()){
                    listener.getResponse(response.body(),callback);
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
    /**
     * Same date handling as getDayBookReport, with status added as the last field sent.
     */
    public void getDisputReport(String userId,String token,String key,String fromDate,String toDate,String status,String callback){
        Call<DisputeReportModel> call=mService.getDisputReport(userId, token, key, fromDate, toDate, status);
        pd.show();
        call.enqueue(new Callback<DisputeReportModel>() {
            @Override
            public void onResponse(Call<DisputeReportModel> call, Response<DisputeReportModel> response) {
                pd.dismiss();
                if (response.isSuccessful()){
                    listener.getResponse(response.body(),callback);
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
     * The fourth and fifth server fields are fixed to "1" and "Yes". Only key and token_no vary
     * per complaint.
     */
    public void bookComplaint(String userId,String token,String key,String token_no,String ServiceType){
        Call<JsonObject> call=mService.bookComplaint(userId, token, key, "1", "Yes", token_no);
        pd.show();
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                pd.dismiss();
                if (response.isSuccessful()){
                    listener.getResponse(response.body(),ServiceType);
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
     * string sits between search and atPOS, and ServiceType is sent last. callback is only the
     * tag.
     */
    public void getTransactionHistoryAPI(String userId,String token,String key,String fromDate,String toDate,String status,String search,String atPOS,String ServiceType,String callback){
        Call<TransactionHistoryModel> call=mService.getTransactionHistoryAPI(userId, token, key, status, search, "",
                atPOS, fromDate, toDate, ServiceType);
        pd.show();
        call.enqueue(new Callback<TransactionHistoryModel>() {
            @Override
            public void onResponse(Call<TransactionHistoryModel> call, Response<TransactionHistoryModel> response) {
                pd.dismiss();
                if (response.isSuccessful()){
                    listener.getResponse(response.body(),callback);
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
     * Takes a retailer id and transaction type as well as the date range, all passed through in
     * parameter order.
     */
    public void ledgerReportAPI(String userId,String token,String RetID,String TransType,String fromDate,String toDate,String callback){
        Call<LedgerReportResponse> call=mService.ledgerReportAPI(userId, token, RetID, TransType, fromDate, toDate);
        pd.show();
        call.enqueue(new Callback<LedgerReportResponse>() {
            @Override
            public void onResponse(Call<LedgerReportResponse> call, Response<LedgerReportResponse> response) {
                pd.dismiss();
                if (response.isSuccessful()){
                    listener.getResponse(response.body(),callback);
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
    /**
     * An empty string sits between toDate and entryId in the server call.
     */
    public void getFundTransferReport(String userId,String token,String key,String fromDate,String toDate,String entryId,String callback){
        Call<FundTransferResponse> call=mService.getFundTransferReport(userId, token, key, fromDate, toDate, "", entryId);
        pd.show();
        call.enqueue(new Callback<FundTransferResponse>() {
            @Override
            public void onResponse(Call<FundTransferResponse> call, Response<FundTransferResponse> response) {
                pd.dismiss();
                if (response.isSuccessful()){
                    listener.getResponse(response.body(),callback);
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
    /**
     * Same shape as getFundTransferReport: an empty string sits between toDate and status. The
     * reply is a RequestMoneyReportResponse.
     */
    public void fundReportList(String userId,String token,String key,String fromDate,String toDate,String status,String callback){
        Call<RequestMoneyReportResponse> call=mService.getRequestReportAPI(userId, token, key, fromDate, toDate, "", status);
        pd.show();
        call.enqueue(new Callback<RequestMoneyReportResponse>() {
            @Override
            public void onResponse(Call<RequestMoneyReportResponse> call, Response<RequestMoneyReportResponse> response) {
                pd.dismiss();
                if (response.isSuccessful()){
                    listener.getResponse(response.body(),callback);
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
