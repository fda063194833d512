/*
 * Runs the DTH recharge screen: the user picks an operator, enters a number and amount, sees a
 * price breakdown, confirms with a PIN and then sees a result dialog. Every server call goes
 * through CommanAsykTask with a string flag, and each answer returns to getResponse, which
 * branches on that flag. The flow is: btnRecharge, then the "commission" call, calculatePrice, the
 * price dialog, the PIN check, the "recharge" call and the success dialog. operatorList and
 * operatorIdList are parallel lists built from the "getOperator" answer, and every request turns
 * the shown operator name into an id through them.
 */
package com.tech.paysmeankur.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.JsonObject;
import com.squareup.picasso.Picasso;
import com.tech.paysmeankur.R;
import com.tech.paysmeankur.activity.adapter.RechargeAdapter;
import com.tech.paysmeankur.interfaces.ApiResponse;
import com.tech.paysmeankur.model.DthInfoResponse.Customerdetails;
import com.tech.paysmeankur.model.DthInfoResponse.DthInfoResponse;
import com.tech.paysmeankur.model.GetCommissionResponse;
import com.tech.paysmeankur.model.GetProviderResponse.GetProviderResponse;
import com.tech.paysmeankur.model.GetProviderResponse.Providers;
import com.tech.paysmeankur.model.LastFiveRecharge.All_history_Last_Five;
import com.tech.paysmeankur.model.LastFiveRecharge.LastTransactionResponse;
import com.tech.paysmeankur.util.CommanAsykTask;
import com.tech.paysmeankur.util.ConnectionDetector;
import com.tech.paysmeankur.util.SharePreferenceClass;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

public class DTHRechargeActivity extends AppCompatActivity implements ApiResponse, View.OnClickListener {

    @BindView(R.id.btnRecharge)
    Button btnRecharge;
    @BindView(R.id.spinner_Operator)
    TextView spinner_Operator;
    @BindView(R.id.etAmount)
    EditText etAmount;
    @BindView(R.id.etNumber)
    EditText etNumber;
    @BindView(R.id.tvNodata)
    TextView tvNodata;
    @BindView(R.id.recyclerviewCommon)
    RecyclerView recyclerviewCommon;

    /**
     * Details from the latest successful "userInfo" answer; they are kept only to fill the info
     * dialog.
     */
    Customerdetails customerdetails;

    @BindView(R.id.layoutContact)
    LinearLayout layoutContact;
    @BindView(R.id.tvUserInfo)
    TextView tvUserInfo;

    /**
     * PIN field of the most recently built price dialog; postpaidRechargeAPI reads it, and a
     * refused recharge clears it.
     */
    EditText pinEdt;
    SharePreferenceClass prefs;
    /**
     * The current price dialog, kept as a field so getResponse can dismiss it once a recharge goes
     * through.
     */
    Dialog userPinDialog;

    /**
     * Parallel lists: the name at index i belongs to the provider id at index i, and each
     * name-to-id lookup below depends on this pairing.
     */
    ArrayList<String> operatorList, operatorIdList;
    /**
     * Request code for the contact picker, kept apart from 100, which the operator picker uses;
     * onActivityResult branches on the two.
     */
    private static final int REQUEST_CODE_PICK_CONTACTS = 1;

    /**
     * Last-transactions list shown in recyclerviewCommon; the "history" answer replaces it.
     */
    List<All_history_Last_Five> postPaidList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dthrecharge);
        ButterKnife.bind(this);
        prefs = new SharePreferenceClass(this);
        postPaidList = new ArrayList<>();

        setSupportActionBar(findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle("DTH Recharge");


        // Index 0 is a placeholder whose id is an empty string, so a lookup that matches it sends
        // "" as the operator id.
        operatorList = new ArrayList<>();
        operatorList.add("Select Provider");
        operatorIdList = new ArrayList<>();
        operatorIdList.add("");


        // isValid compares against this exact text to tell that no operator has been chosen yet.
        spinner_Operator.setText("Select Operator");
        spinner_Operator.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // OperatorActivity is started with operatorType "3", the same type string
                // getOperator sends, and its result comes back under request code 100 with an
                // "operatorName" extra.
                Intent intent = new Intent(DTHRechargeActivity.this, OperatorActivity.class);
                intent.putExtra("operatorType", "3");
                startActivityForResult(intent, 100);
            }
        });


        // Both calls are asynchronous, so their answers can reach getResponse in either order.
        getOperator();
        postPaidTransactionHistoryApi();

    }


    /**
     * Asks for the provider list of type "3"; the answer arrives in getResponse under
     * "getOperator" and is appended to the two parallel lists.
     */
    private void getOperator() {
        if (ConnectionDetector.isConnectingToInternet(DTHRechargeActivity.this)) {
            CommanAsykTask commanAsykTask = new CommanAsykTask(DTHRechargeActivity.this);
            commanAsykTask.getOperator("YOUR_API_USERNAME", "YOUR_API_PASSWORD", "3", "getOperator");
        } else {
            Toast.makeText(DTHRechargeActivity.this, "No Internet Connection", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Finds the operator id by matching the shown operator text, ignoring case, against
     * operatorList; the first match wins, and no match leaves opId as "". The answer comes back
     * under "commission" and leads to calculatePrice.
     */
    public void getCommissionAPI() {
        String opId = "";
        for (int i = 0; i < operatorList.size(); i++) {
            if (spinner_Operator.getText().toString().trim().equalsIgnoreCase(operatorList.get(i))) {
                opId = operatorIdList.get(i);
                break;
            } else {
                opId = "";
            }
        }

        if (ConnectionDetector.isConnectingToInternet(DTHRechargeActivity.this)) {
            CommanAsykTask commanAsykTask = new CommanAsykTask(DTHRechargeActivity.this);
            commanAsykTask.getCommissionAPI("YOUR_API_USERNAME", "YOUR_API_PASSWORD", prefs.getUserId(),
                    opId, "commission");
        } else {
            Toast.makeText(DTHRechargeActivity.this, "No Internet Connection", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Requests the user's "DTH" recharge history; it runs on screen start and again after each
     * successful recharge, so the list shows the new entry.
     */
    public void postPaidTransactionHistoryApi() {

        if (ConnectionDetector.isConnectingToInternet(DTHRechargeActivity.this)) {
            CommanAsykTask commanAsykTask = new CommanAsykTask(DTHRechargeActivity.this);
            commanAsykTask.getRechargeHistoryApi("YOUR_API_USERNAME", "YOUR_API_PASSWORD",
                    prefs.getUserId(), "DTH", "history");
        } else {
            Toast.makeText(DTHRechargeActivity.this, "No Internet Connection", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Splits the entered amount into commission or surcharge, TDS (5%) and GST (18%), then opens
     * the price dialog. Only "Commission" and "Surcharge" are handled; any other type opens no
     * dialog. With 1000, a flat 20 commission, TDS "Yes" and GST "No": tds is 1, totalAmount is
     * 1000 - 20 + 1 = 981, and profit is 19.
     */
    public void calculatePrice(String commission, String retGst_amount, String retTds_amount, String retPerFlat,
                               String retCommissionType, String providerLogo) {

        Double tds_per = Double.valueOf(0.05);
        Double tds = Double.valueOf(0);
        Double gst_per = Double.valueOf(0.18);
        Double gst = Double.valueOf(0);
        Double amount = Double.valueOf(0);
        Double totalAmount = Double.valueOf(0);
        Double noProfit = Double.valueOf(0);

        // isValid checks only that the field is not empty, so text that Double.valueOf can't parse
        // throws NumberFormatException here.
        amount = Double.valueOf(etAmount.getText().toString());


        // For "Commission", the retailer pays less than the face amount: the commission is
        // subtracted, and any TDS or GST on it is added back.
        if (retCommissionType.equalsIgnoreCase("Commission")) {

            Double commissionAmount = Double.valueOf(commission);

            if (retPerFlat.equalsIgnoreCase("Percentage")) {

                // "Percentage" turns the commission value into a share of the amount; otherwise it
                // is used as a flat sum.
                commissionAmount = (Double.valueOf(commission) / 100) * amount;

            }

            if (retTds_amount.equalsIgnoreCase("Yes")) {
                tds = tds_per * commissionAmount;
            }
            if (retGst_amount.equalsIgnoreCase("Yes")) {
                gst = gst_per * commissionAmount;
            }
            // Profit is amount minus totalAmount, which works out to the commission less its
            // taxes.
            totalAmount = amount - commissionAmount + tds + gst;
            Double profit = amount - totalAmount;

            Log.e("commissionAmount: ", commissionAmount.toString());
            Log.e("amount: ", amount.toString());
            Log.e("amountToBePaid: ", totalAmount.toString());

            // Each money value goes through BigDecimal with two decimals and RoundingMode.DOWN, so
            // extra digits are cut off, not rounded. The face amount is passed with
            // Double.toString, for example "1000.0".
            showPriceDivisionDialog(amount.toString(),
                    String.valueOf(new BigDecimal(commissionAmount).setScale(2, RoundingMode.DOWN)),
                    String.valueOf(new BigDecimal(tds).setScale(2, RoundingMode.DOWN)),
                    String.valueOf(new BigDecimal(gst).setScale(2, RoundingMode.DOWN)),
                    String.valueOf(new BigDecimal(profit).setScale(2, RoundingMode.DOWN)),
                    String.valueOf(new BigDecimal(totalAmount).setScale(2, RoundingMode.DOWN)),
                    providerLogo);
        } else if (retCommissionType.equalsIgnoreCase("Surcharge")) {

            // totalAmount is the amount plus the surcharge. With 500 and 2 Percentage, the
            // surcharge is 2% of 500, which is 10, and totalAmount is 510.
            Double surchargetotal = Double.valueOf(commission);
            if (retPerFlat.equalsIgnoreCase("Percentage")) {
                surchargetotal = (Double.valueOf(commission) / 100) * amount;
            }
            totalAmount = amount + surchargetotal;

            if (retTds_amount.equalsIgnoreCase("Yes")) {
                tds = tds_per * surchargetotal;
            }
            if (retGst_amount.equalsIgnoreCase("Yes")) {
                gst = gst_per * surchargetotal;
            }
            // Wallet debit is totalAmount plus the surcharge's taxes. With 500 and a flat 10
            // surcharge with both taxes: 510 + 0.50 + 1.80 = 512.30.
            Double totalAmountWallet = totalAmount + tds + gst;

            // No profit is shown for surcharge operators
            showPriceDivisionDialog(totalAmount.toString(),
                    String.valueOf(new BigDecimal(surchargetotal).setScale(2, RoundingMode.DOWN)),
                    String.valueOf(new BigDecimal(tds).setScale(2, RoundingMode.DOWN)),
                    String.valueOf(new BigDecimal(gst).setScale(2, RoundingMode.DOWN)),
                    String.valueOf(new BigDecimal(noProfit).setScale(2, RoundingMode.DOWN)),
                    String.valueOf(new BigDecimal(totalAmountWallet).setScale(2, RoundingMode.DOWN)),
                    providerLogo);
        }

    }


    /**
     * Builds a new dialog on each call and replaces userPinDialog and pinEdt, so later steps
     * always use the latest dialog. The number shown comes straight from etNumber, not from the
     * arguments.
     */
    private void showPriceDivisionDialog(String amount, String commission, String tds, String gst,
                                         String profit, String finalAmountToPay, String providerLogo) {

        userPinDialog = new Dialog(DTHRechargeActivity.this);
        userPinDialog.setContentView(R.layout.price_division_dialog);
        userPinDialog.setCancelable(true);

        TextView price_dialog_number_txt = userPinDialog.findViewById(R.id.price_dialog_number_txt);
        TextView price_dialog_type_txt = userPinDialog.findViewById(R.id.price_dialog_type_txt);
        TextView price_dialog_amount_txt = userPinDialog.findViewById(R.id.price_dialog_amount_txt);
        TextView price_dialog_commission_txt = userPinDialog.findViewById(R.id.price_dialog_commission_txt);
        TextView price_dialog_tds_txt = userPinDialog.findViewById(R.id.price_dialog_tds_txt);
        TextView price_dialog_gst_txt = userPinDialog.findViewById(R.id.price_dialog_gst_txt);
        TextView price_dialog_profit_txt = userPinDialog.findViewById(R.id.price_dialog_profit_txt);
        TextView price_dialog_cost_txt = userPinDialog.findViewById(R.id.price_dialog_cost_txt);
        Button price_dialog_pay_btn = userPinDialog.findViewById(R.id.price_dialog_pay_btn);
        ImageView price_dialog_provider_img = userPinDialog.findViewById(R.id.price_dialog_provider_img);

        // Stored in the field, not a local, because postpaidRechargeAPI and the "recharge" branch
        // of getResponse read and clear it after this method returns.
        pinEdt = userPinDialog.findViewById(R.id.pinEdt);

        price_dialog_number_txt.setText(etNumber.getText().toString().trim());
        price_dialog_type_txt.setText("DTH");
        price_dialog_amount_txt.setText(amount);
        price_dialog_commission_txt.setText(commission);
        price_dialog_tds_txt.setText(tds);
        price_dialog_gst_txt.setText(gst);
        price_dialog_profit_txt.setText(profit);
        price_dialog_cost_txt.setText(finalAmountToPay);

        Picasso.with(this)
                .load("http://" + providerLogo)
                .into(price_dialog_provider_img);


        // Any non-blank PIN is accepted at this point; the server checks it, and its answer
        // arrives under the "recharge" flag.
        price_dialog_pay_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog stays open until the recharge succeeds, so a refused PIN can be typed
                // again in it.
                if (pinEdt.getText().toString().trim().length() != 0) {
                    postpaidRechargeAPI();
                } else {
                    Toast.makeText(DTHRechargeActivity.this, "Pin Required", Toast.LENGTH_SHORT).show();
                }
            }
        });

        userPinDialog.show();
    }


    /**
     * The toolbar's up arrow closes the screen; returning true marks the event as handled, and
     * other items go to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
            default:
                return super.onOptionsItemSelected(item);
        }
        return true;
    }


    /**
     * Uses the same first-match name lookup as getCommissionAPI to get the operator id. It then
     * sends the trimmed amount, number and PIN as they stand in the fields when Pay is tapped.
     */
    public void postpaidRechargeAPI() {
        String operatorID = "";
        for (int i = 0; i < operatorList.size(); i++) {
            if (spinner_Operator.getText().toString().trim().equalsIgnoreCase(operatorList.get(i))) {
                operatorID = operatorIdList.get(i);
                break;
            } else {
                operatorID = "";
            }
        }

        if (ConnectionDetector.isConnectingToInternet(DTHRechargeActivity.this)) {
            CommanAsykTask commanAsykTask = new CommanAsykTask(DTHRechargeActivity.this);
            commanAsykTask.dthRecharge("YOUR_API_USERNAME",
                    "YOUR_API_PASSWORD",
                    prefs.getUserId(),
                    etAmount.getText().toString().trim(),
                    etNumber.getText().toString().trim(),
                    operatorID,
                    pinEdt.getText().toString().trim(),
                    "recharge", DTHRechargeActivity.this);
        } else {
            Toast.makeText(DTHRechargeActivity.this, "No Internet Connection", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * ButterKnife binds these three views to this method; the anonymous listener set in onCreate
     * handles the operator field instead.
     */
    @OnClick({R.id.btnRecharge, R.id.layoutContact, R.id.tvUserInfo})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnRecharge:
                if (isValid()) {
                    getCommissionAPI();
                }
                break;
            case R.id.layoutContact:
                // Opens the system contact picker; the chosen contact comes back in
                // onActivityResult under REQUEST_CODE_PICK_CONTACTS.
                Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
                startActivityForResult(intent, REQUEST_CODE_PICK_CONTACTS);
                break;
            case R.id.tvUserInfo:
                getUserInfo();
                break;
        }
    }

    /**
     * Looks up customer details for the entered number and the selected operator's id; no
     * validation runs first, so empty fields are sent as they are. The answer arrives under
     * "userInfo".
     */
    private void getUserInfo() {

        String opId = "";
        for (int i = 0; i < operatorList.size(); i++) {
            if (spinner_Operator.getText().toString().trim().equalsIgnoreCase(operatorList.get(i))) {
                opId = operatorIdList.get(i);
                break;
            } else {
                opId = "";
            }
        }
        if (ConnectionDetector.isConnectingToInternet(DTHRechargeActivity.this)) {
            CommanAsykTask commanAsykTask = new CommanAsykTask(DTHRechargeActivity.this);
            commanAsykTask.getUserInfo("YOUR_API_USERNAME", "YOUR_API_PASSWORD",
                    prefs.getUserId(), etNumber.getText().toString().trim(), opId,
                    "userInfo");
        } else {
            Toast.makeText(DTHRechargeActivity.this, "No Internet Connection", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Shows the customer's name, status, monthly recharge and due date in a dialog that its close
     * button dismisses.
     */
    public void showDthInfoDialog(String name, String status, String monthlyRecharge, String dueDate) {
        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dth_info_dialog);

        TextView CustStatus = dialog.findViewById(R.id.dth_cust_status_text);
        TextView balanceAmt = dialog.findViewById(R.id.dth_balance_text);
        TextView recharge = dialog.findViewById(R.id.dth_monthly_recharge_text);
        TextView dueDt = dialog.findViewById(R.id.dth_due_date_text);

        TextView custName = dialog.findViewById(R.id.dth_cust_name_text);
        Button dismissBtn = dialog.findViewById(R.id.dth_close_btn);

        custName.setText(name);
        CustStatus.setText(status);
        recharge.setText(monthlyRecharge);
        dueDt.setText(dueDate);

        dismissBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        // The current window attributes are copied so that applying them after show() changes only
        // the width, which stretches the dialog to the full screen width.
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;

        dialog.show();
        dialog.getWindow().setAttributes(lp);
    }


    /**
     * Checks run in order, number, then amount, then operator, and only the first failure is shown
     * as a toast.
     */
    private boolean isValid() {
        if (etNumber.getText().toString().trim().length() == 0) {
            Toast.makeText(DTHRechargeActivity.this, "Mobile Number Required", Toast.LENGTH_SHORT).show();
            return false;
        } else if (etAmount.getText().toString().trim().length() == 0) {
            Toast.makeText(DTHRechargeActivity.this, "Amount Required", Toast.LENGTH_SHORT).show();
            return false;
        } else if (spinner_Operator.getText().toString().trim().equalsIgnoreCase("Select Operator")) {
            Toast.makeText(DTHRechargeActivity.this, "Please Select Provider", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    /**
     * Single callback for every CommanAsykTask request; the flag passed with each request picks
     * the branch and the type that the response is cast to.
     */
    @Override
    public void getResponse(Object response, Object flag) {
        if (flag.equals("getOperator")) {
            GetProviderResponse commanResponse = (GetProviderResponse) response;
            List<Providers> providers = commanResponse.getProviders();
            // Adds a placeholder pair again before the providers; since lookups stop at the first
            // name match, a provider's id still comes from its own index.
            operatorIdList.add("");
            operatorList.add("Select Provider");
            // Each provider adds its name and id at the same index, which keeps the two lists
            // aligned.
            for (int i = 0; i < providers.size(); i++) {
                String providerName = providers.get(i).getName();
                operatorIdList.add(providers.get(i).getProviderId());
                operatorList.add(providerName);
            }
        } else if (flag.equals("recharge")) {
            JsonObject jsonObject = (JsonObject) response;
            // An error value of "1" means the recharge was refused: the message is shown and the
            // PIN is cleared, while the dialog stays open.
            if (jsonObject.get("error").getAsString().equalsIgnoreCase("1")) {
                Toast.makeText(this, jsonObject.get("error_msg").getAsString(), Toast.LENGTH_SHORT).show();
                pinEdt.setText("");
            } else {
                Toast.makeText(this, jsonObject.get("error_msg").getAsString(), Toast.LENGTH_SHORT).show();
                userPinDialog.dismiss();
                postPaidTransactionHistoryApi();
                // The success dialog reads the amount, number and operator from the fields, so it
                // has to be built before they are reset below.
                showSuccessDialog(etAmount.getText().toString().trim(), etNumber.getText().toString().trim(),
                        spinner_Operator.getText().toString().trim(),
                        jsonObject.get("opid_id").getAsString(),
                        jsonObject.get("status").getAsString());
                // The form is cleared so the next recharge starts empty, and the operator text
                // goes back to the placeholder that isValid checks for.
                etNumber.setText("");
                etAmount.setText("");
                spinner_Operator.setText("Select Operator");
            }
        } else if (flag.equals("userInfo")) {
            DthInfoResponse dthInfoResponse = (DthInfoResponse) response;
            if (dthInfoResponse.getError().equalsIgnoreCase("1")) {
                Toast.makeText(this, dthInfoResponse.getErrorMsg(), Toast.LENGTH_SHORT).show();
                return;
            }
            // Only an error value of "0" opens the info dialog; "1" has already returned above,
            // and any other value shows the message.
            if (dthInfoResponse.getError().equalsIgnoreCase("0")) {
                customerdetails = dthInfoResponse.getCustomerdetails();
                showDthInfoDialog(customerdetails.getCustomerName(), customerdetails.getCustomerStatus(),
                        customerdetails.getMonthlyRecharge(), customerdetails.getRechargedueDate());
            } else {
                Toast.makeText(this, dthInfoResponse.getErrorMsg(), Toast.LENGTH_SHORT).show();
            }
        } else if (flag.equals("commission")) {
            GetCommissionResponse getCommissionResponse = (GetCommissionResponse) response;
            // The price breakdown opens only when the commission call succeeds with error "0".
            if (getCommissionResponse.getError().equalsIgnoreCase("0")) {

                calculatePrice(getCommissionResponse.getCommission(),
                        getCommissionResponse.getGst(),
                        getCommissionResponse.getTds(),
                        getCommissionResponse.getRetPerFlat(),
                        getCommissionResponse.getRetCommissionType(),
                        getCommissionResponse.getProviderLogo());

            } else {
                Toast.makeText(this, getCommissionResponse.getErrorMsg(), Toast.LENGTH_SHORT).show();

            }
        } else if (flag.equals("history")) {
            LastTransactionResponse historyResponse = (LastTransactionResponse) response;
            if (historyResponse.getError().equalsIgnoreCase("0")) {
                try {
                    // A non-empty history gets a new adapter and hides the "no data" text; an
                    // empty one shows that text in place of the list.
                    if (historyResponse.getAll_history().size() > 0) {
                        postPaidList = historyResponse.getAll_history();
                        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(this);
                        recyclerviewCommon.setLayoutManager(mLayoutManager);
                        recyclerviewCommon.setItemAnimator(new DefaultItemAnimator());
                        RechargeAdapter mAdapter = new RechargeAdapter(postPaidList, this);
                        recyclerviewCommon.setAdapter(mAdapter);
                        tvNodata.setVisibility(View.GONE);
                        recyclerviewCommon.setVisibility(View.VISIBLE);
                    } else {
                        tvNodata.setVisibility(View.VISIBLE);
                        recyclerviewCommon.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    Log.e("onResponse: ", e.toString());
                }
            } else {
                Toast.makeText(this, historyResponse.getError_msg(), Toast.LENGTH_SHORT).show();
            }
        }
    }


    /**
     * Shows the recharge result with a colour and icon chosen by status; OK closes both the dialog
     * and the activity.
     */
    public void showSuccessDialog(String amount, String mobNo, String operatorName, String OPID_ID, String status) {
        final Dialog dialog = new Dialog(DTHRechargeActivity.this);
        dialog.setContentView(R.layout.recharge_success_dialog);
        dialog.setCancelable(true);

        TextView success_number = dialog.findViewById(R.id.success_number);
        TextView success_operator = dialog.findViewById(R.id.success_operator);
        TextView success_operator_id = dialog.findViewById(R.id.success_operator_id);
        Button ok_btn = dialog.findViewById(R.id.success_ok_btn);
        TextView amountTxt = dialog.findViewById(R.id.success_amount);
        TextView recharge_status_text = dialog.findViewById(R.id.recharge_status_text);
        TextView success_item = dialog.findViewById(R.id.success_item);
        ImageView statusImage = dialog.findViewById(R.id.statusImage);


        success_item.setText("DTH");
        amountTxt.setText(getResources().getString(R.string.rupees_symble) + amount);
        // The operator shown here is read from the field, not from the operatorName argument; the
        // two match only because the caller runs before the field is reset.
        success_operator.setText(spinner_Operator.getText().toString().trim());
        success_number.setText(mobNo);
        success_operator_id.setText(OPID_ID);
        recharge_status_text.setText(status);

        // Statuses other than these three keep the layout's default colour and image.
        if (status.equalsIgnoreCase("Success")) {
            recharge_status_text.setTextColor(Color.GREEN);
            statusImage.setImageResource(R.drawable.right_icon);
        } else if (status.equalsIgnoreCase("Pending")) {
            recharge_status_text.setTextColor(getResources().getColor(R.color.orangeColor));
            statusImage.setImageResource(R.drawable.processing);
        } else if (status.equalsIgnoreCase("Failed")) {
            statusImage.setImageResource(R.drawable.cancel);
            recharge_status_text.setTextColor(getResources().getColor(R.color.colorPrimary));
        }

        ok_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                finish();
            }
        });
        dialog.show();
    }

    /**
     * The contact-pick case fills etNumber from the contact's first phone number and then falls
     * into the operator case.
     */
    @Override
    public void onActivityResult(int reqCode, int resultCode, Intent data) {
        super.onActivityResult(reqCode, resultCode, data);

        switch (reqCode) {
            case (REQUEST_CODE_PICK_CONTACTS):
                if (resultCode == Activity.RESULT_OK) {
                    Uri contactData = data.getData();
                    Cursor c = managedQuery(contactData, null, null, null, null);
                    if (c != null) {
                        try {
                            if (c.getCount() > 0) {
                                c.moveToFirst();
                                // The contact's _ID is needed to query the phone table, since the
                                // picked contact row has no number in it.
                                String contactID = String.valueOf(c.getInt(c.getColumnIndexOrThrow(ContactsContract.Contacts._ID)));
                                String hasPhone = c.getString(c.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER));
                                // HAS_PHONE_NUMBER is "1" only when the contact has at least one
                                // number; otherwise the field is left as it is.
                                if (hasPhone.equalsIgnoreCase("1")) {
                                    Cursor phones = getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                                            null,
                                            ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = " + contactID,
                                            null, null);
                                    assert phones != null;
                                    phones.moveToFirst();
                                    // "data1" is the column that holds the phone number in the
                                    // phone table, and only the first row found is used.
                                    String number_c = phones.getString(phones.getColumnIndex("data1"));
                                    phones.close();
                                    // A leading "0" is dropped and all whitespace is removed, so
                                    // "0 98 76" becomes "9876".
                                    if (number_c.startsWith("0")) {
                                        number_c = number_c.substring(1, number_c.length());
                                        number_c = number_c.replaceAll("\\s+", "");
                                        etNumber.setText(number_c.trim());
                                    } else if (number_c.startsWith("+")) {
                                        // For a number starting with "+", the first three
                                        // characters are dropped before whitespace is removed, so
                                        // "+12 34 56" becomes "3456".
                                        number_c = number_c.substring(3, number_c.length());
                                        number_c = number_c.replaceAll("\\s+", "");
                                        etNumber.setText(number_c.trim());
                                    } else if (number_c.startsWith("")) {
                                        number_c = number_c.substring(0, number_c.length());
                                        number_c = number_c.replaceAll("\\s+", "");
                                        etNumber.setText(number_c.trim());
                                    }
                                }
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                }
                // falls through to read the operator name as well
            case 100:
                // Sets the operator from the "operatorName" extra; if data or its extras are null,
                // the NullPointerException is caught and the text stays unchanged.
                try {
                    spinner_Operator.setText(data.getExtras().getString("operatorName"));
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
                break;
        }
    }
}
