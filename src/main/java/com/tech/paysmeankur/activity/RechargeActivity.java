/*
 * Runs a prepaid mobile recharge screen: the user enters a number and an amount, picks an operator
 * (from a separate screen, or automatically once ten digits are typed), can browse plans, and pays
 * after seeing a fee breakdown and entering a PIN. Every server call goes through CommanAsykTask
 * with a string tag as its last argument, and each reply arrives in getResponse, which branches on
 * that tag. Two parallel lists hold operator names and their ids. They are filled from the
 * getOperator reply and searched by the operator label's text to find the id sent with plan,
 * commission and recharge requests. A recharge follows a fixed chain: validation, commission
 * fetch, price calculation and dialog, PIN check, recharge request, then a refreshed history list
 * and a result dialog.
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
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.picasso.Picasso;
import com.tech.paysmeankur.R;
import com.tech.paysmeankur.activity.adapter.RechargeAdapter;
import com.tech.paysmeankur.activity.adapter.ViewPlanAdapter;
import com.tech.paysmeankur.interfaces.ApiResponse;
import com.tech.paysmeankur.model.GetCommissionResponse;
import com.tech.paysmeankur.model.GetProviderResponse.GetProviderResponse;
import com.tech.paysmeankur.model.GetProviderResponse.Providers;
import com.tech.paysmeankur.model.LastFiveRecharge.All_history_Last_Five;
import com.tech.paysmeankur.model.LastFiveRecharge.LastTransactionResponse;
import com.tech.paysmeankur.model.PlanListResponse.Datum;
import com.tech.paysmeankur.model.PlanListResponse.PlanListResponse;
import com.tech.paysmeankur.model.PrepaidRechargeResponse;
import com.tech.paysmeankur.model.ProviderDetailsModel;
import com.tech.paysmeankur.util.CommanAsykTask;
import com.tech.paysmeankur.util.ConnectionDetector;
import com.tech.paysmeankur.util.SharePreferenceClass;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own ApiResponse, so every CommanAsykTask created here with RechargeActivity.this
 * reports back through getResponse below.
 */
public class RechargeActivity extends AppCompatActivity implements ApiResponse, View.OnClickListener {
    // API credentials sent with every request
    private static final String USERNAME = "YOUR_API_USERNAME";
    private static final String PASSWORD = "YOUR_API_PASSWORD";

    @BindView(R.id.layoutContact)
    LinearLayout layoutContact;

    @BindView(R.id.layoutViewPlan)
    LinearLayout layoutViewPlan;

    @BindView(R.id.etNumber)
    EditText etNumber;

    @BindView(R.id.etAmount)
    EditText etAmount;

    /**
     * Not a real spinner: a TextView whose text is the chosen operator name, or the "Select
     * Operator" placeholder that both validators reject.
     */
    @BindView(R.id.spinner_Operator)
    TextView spinner_Operator;


    @BindView(R.id.btnRecharge)
    Button btnRecharge;

    @BindView(R.id.tvNodata)
    TextView tvNodata;

    @BindView(R.id.recyclerviewCommon)
    RecyclerView recyclerviewCommon;
    /**
     * Bound only when showPriceDivisionDialog builds the price dialog, so prepaidRechargeAPI and
     * the "recharge" reply branch must run after that dialog exists.
     */
    EditText pinEdt;

    /**
     * Operator names, index-aligned with operatorIdList; a name found at index i has its id at the
     * same index i of the other list.
     */
    ArrayList<String> operatorList;
    ArrayList<String> operatorIdList;
    /**
     * Must differ from 100, the code used for OperatorActivity, because onActivityResult tells the
     * two results apart by this value.
     */
    private final static int REQUEST_CODE_PICK_CONTACTS = 1;
    SharePreferenceClass prefs;
    /**
     * Replaced wholesale by the list from each non-empty "history" reply and handed to
     * RechargeAdapter.
     */
    List<All_history_Last_Five> postPaidList;
    /**
     * userPinDialog is the price breakdown dialog with the PIN field; it is dismissed only by the
     * user or by a successful "recharge" reply.
     */
    Dialog userPinDialog, viewPlanDialog;
    List<Datum> planList;
    /**
     * Assigned inside viewPlanDialog, so the adapter can only be attached after that method has
     * run.
     */
    RecyclerView planRecycler;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recharge);
        ButterKnife.bind(this);
        // prefs supplies the user id that every request except getOperator sends.
        prefs = new SharePreferenceClass(RechargeActivity.this);
        postPaidList = new ArrayList<>();

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar ab = getSupportActionBar();
        // Makes the toolbar show an up arrow; its android.R.id.home click is handled in
        // onOptionsItemSelected.
        ab.setDisplayHomeAsUpEnabled(true);
        ab.setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle("Mobile Recharge " + getResources().getString(R.string.and_sign) + " Bill Payment");

        operatorList = new ArrayList<>();
        // The placeholder takes index 0 in both lists, paired with an empty id, so later entries
        // stay aligned.
        operatorList.add("Select Operator");


        operatorIdList = new ArrayList<>();
        operatorIdList.add("");

        spinner_Operator.setText("Select Operator");

        spinner_Operator.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // OperatorActivity returns its choice under the "operatorName" extra, read at the
                // end of onActivityResult for request code 100.
                Intent intent = new Intent(RechargeActivity.this, OperatorActivity.class);
                intent.putExtra("operatorType", "1");
                startActivityForResult(intent, 100);
            }
        });

        // Fills the operator lists asynchronously; until the reply arrives, name lookups only
        // match the placeholder and resolve to an empty id.
        getOperator();            //😁😁😁😁😁😁😁😁 => API HIT [GET PROVIDER LIST] 😁😁😁😁😁😁

        // Loads the recent prepaid transactions shown at the bottom of the screen as soon as it
        // opens.
        postPaidTransactionHistoryApi();

        etNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                Log.e("onTextChanged: ", String.valueOf(etNumber.length()));

                // Fires on every edit that leaves exactly ten characters, including text set by
                // the contact picker. Deleting a digit and retyping it sends the lookup again.
                if (etNumber.length() == 10) {
                    getProviderDetails();
                }

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });


    }

    /**
     * Asks for providers of type "1"; the reply is handled under the "getOperator" tag.
     */
    private void getOperator() {
        if (ConnectionDetector.isConnectingToInternet(RechargeActivity.this)) {
            new CommanAsykTask(RechargeActivity.this).
                    getOperator(USERNAME, PASSWORD, "1", "getOperator");
        } else {
            Toast.makeText(RechargeActivity.this, "No Internet Connection", Toast.LENGTH_SHORT).show();
        }
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // The up arrow just closes this screen.
                this.finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }


    /**
     * Sends the operator id and mobile number so the server can list plans; the reply, tagged
     * "viewPlan", opens the plan dialog.
     */
    public void viewPlanAPI() {
        planList = new ArrayList<>();
        String operator_id = "";
        // Finds the id at the same index as the operator label's text, compared
        // case-insensitively. If nothing matches, the id stays empty and is sent as it is.
        for (int i = 0; i < operatorList.size(); i++) {

            if (spinner_Operator.getText().toString().trim().equalsIgnoreCase(operatorList.get(i))) {
                operator_id = operatorIdList.get(i);
                break;
            }
        }
        if (ConnectionDetector.isConnectingToInternet(RechargeActivity.this)) {
            new CommanAsykTask(RechargeActivity.this).
                    viewPlan(USERNAME, PASSWORD, prefs.getUserId(), operator_id, etNumber.getText().toString().trim(), "viewPlan");
        } else {
            Toast.makeText(RechargeActivity.this, "No Internet Connection", Toast.LENGTH_SHORT).show();
        }
    }

    public void viewPlanDialog() {
        // Full-screen dialog; each call builds a new one and overwrites the viewPlanDialog field.
        viewPlanDialog = new Dialog(this, android.R.style.Theme_DeviceDefault_Light_NoActionBar_Fullscreen);
        viewPlanDialog.setContentView(R.layout.select_plan_dialog);
        planRecycler = viewPlanDialog.findViewById(R.id.plan_recycler);

        Button close = viewPlanDialog.findViewById(R.id.btnClose);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Only hides the dialog; the plan list from the last reply stays in planList.
                viewPlanDialog.dismiss();
            }
        });
        viewPlanDialog.show();
    }

    /**
     * Final step of the payment chain, called from the Pay button only after the PIN field is
     * non-empty. The reply comes back under the "recharge" tag.
     */
    public void prepaidRechargeAPI() {

        String operator_id = "";
        for (int i = 0; i < operatorList.size(); i++) {

            if (spinner_Operator.getText().toString().trim().equalsIgnoreCase(operatorList.get(i))) {
                operator_id = operatorIdList.get(i);
                break;
            }
        }
        if (ConnectionDetector.isConnectingToInternet(RechargeActivity.this)) {
            // The two empty strings fill parameters this prepaid flow does not use; the PIN is
            // sent untrimmed, unlike number and amount.
            new CommanAsykTask(RechargeActivity.this).prepaidRecharge(USERNAME, PASSWORD, prefs.getUserId(), etAmount.getText().toString().trim(), etNumber.getText().toString().trim(),
                    operator_id, "", "", pinEdt.getText().toString(), "recharge");
        } else {
            Toast.makeText(RechargeActivity.this, "No Internet Connection", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    @OnClick({R.id.layoutContact, R.id.btnRecharge, R.id.layoutViewPlan})
    public void onClick(View view) {
        int id = view.getId();
        switch (id) {
            case R.id.layoutContact:
                // Opens the system contact picker; the chosen contact's number is copied into
                // etNumber in onActivityResult.
                Intent contactPickerIntent = new Intent(Intent.ACTION_PICK,
                        ContactsContract.Contacts.CONTENT_URI);
                startActivityForResult(contactPickerIntent, REQUEST_CODE_PICK_CONTACTS);


                break;
            case R.id.layoutViewPlan:
                // Plan browsing needs only an operator and a number, not an amount.
                if (isValidBrowes()) {
                    viewPlanAPI();
                }


                break;
            case R.id.btnRecharge:
                // A valid form starts the payment chain by fetching the commission rules first; no
                // money moves until the PIN dialog is confirmed.
                if (isValid()) {
                    getCommissionAPI();
                }

                break;
        }
    }


    /**
     * Checks the operator before the number, so when both are missing only the provider message is
     * shown.
     */
    private boolean isValidBrowes() {

        if (spinner_Operator.getText().toString().trim().equalsIgnoreCase("Select Operator")) {
            Toast.makeText(this, "Please Select Provider", Toast.LENGTH_SHORT).show();
            return false;
        } else if (etNumber.getText().toString().trim().length() == 0) {
            Toast.makeText(this, "Mobile Number Required", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }


    /**
     * Looks up the operator id the same way as viewPlanAPI, then asks for the retailer's
     * commission terms for that operator; the reply is tagged "commission".
     */
    public void getCommissionAPI() {
        String operator_id = "";
        for (int i = 0; i < operatorList.size(); i++) {
            if (spinner_Operator.getText().toString().trim().equalsIgnoreCase(operatorList.get(i))) {
                operator_id = operatorIdList.get(i);
                break;
            }
        }
        if (ConnectionDetector.isConnectingToInternet(RechargeActivity.this)) {
            new CommanAsykTask(RechargeActivity.this).getCommissionAPI(USERNAME, PASSWORD, prefs.getUserId(), operator_id, "commission");
        } else {
            Toast.makeText(RechargeActivity.this, "No Internet Connection", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Despite the field name, it requests "Prepaid" history; called at startup and again after
     * each successful recharge so the list shows the new entry.
     */
    public void postPaidTransactionHistoryApi() {
        if (ConnectionDetector.isConnectingToInternet(RechargeActivity.this)) {
            new CommanAsykTask(RechargeActivity.this).
                    getRechargeHistoryApi(USERNAME, PASSWORD, prefs.getUserId(), "Prepaid", "history");
        } else {
            Toast.makeText(RechargeActivity.this, "No Internet Connection", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Sends the ten-digit number so the server can name its operator; the "autoupdate" reply sets
     * the operator label when the name is in operatorList.
     */
    public void getProviderDetails() {
        if (ConnectionDetector.isConnectingToInternet(RechargeActivity.this)) {
            new CommanAsykTask(RechargeActivity.this).
                    getProviderDetailsAPI(USERNAME, PASSWORD, prefs.getUserId(), etNumber.getText().toString().trim(), "autoupdate");
        } else {
            Toast.makeText(RechargeActivity.this, "No Internet Connection", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Builds the fee breakdown from the commission reply and the typed amount, then opens the PIN
     * dialog. If retCommissionType is neither "Commission" nor "Surcharge", no dialog opens and
     * the chain stops here.
     */
    public void calculatePrice(String commission, String gst, String tds, String retPerFlat,
                               String retCommissionType, String providerLogo) {
        // Fixed rates: GST is 18% and TDS 5%, both charged on the commission amount, not on the
        // recharge amount.
        Double gstCharge = 0.18;
        Double tdsCharge = 0.05;
        Double gstAmount = 0.0;
        Double tdsAmount = 0.0;
        Double commissionAmount = 0.0;
        Double amountToBePaid = 0.0;
        // isValid has already ensured the amount field is not empty before this is reached.
        Double amount = Double.valueOf(etAmount.getText().toString());

        // Commission case, example: amount 100, commission "2" as Percentage, TDS and GST both
        // "Yes". This gives commission 2.0, TDS 0.1, GST 0.36, so about 98.46 to pay and 1.54
        // profit.
        if (retCommissionType.equalsIgnoreCase("Commission")) {
            /**when retailer commission is active*/
            Double filteredCommission = Double.valueOf(commission);
            if (retPerFlat.equalsIgnoreCase("Percentage")) {
                /**when commission type is %age*/

                commissionAmount = filteredCommission / 100 * amount;

            } else {
                // Any retPerFlat other than "Percentage" treats the figure as a flat amount in
                // currency.
                commissionAmount = Double.valueOf(commission);
            }

            if (tds.equalsIgnoreCase("Yes")) {
                tdsAmount = tdsCharge * commissionAmount;
            }

            if (gst.equalsIgnoreCase("Yes")) {
                gstAmount = gstCharge * commissionAmount;
            }


            // The retailer pays the amount less its commission, but the TDS and GST on that
            // commission are added back on top.
            amountToBePaid = amount - commissionAmount + tdsAmount + gstAmount;

            Double profit = amount - amountToBePaid;

            Log.e("commissionAmount: ", commissionAmount.toString());
            Log.e("amount: ", amount.toString());
            Log.e("amountToBePaid: ", amountToBePaid.toString());

            // Each figure is truncated, not rounded, to two decimals with RoundingMode.DOWN. The
            // amount is passed as Double.toString, so 100 shows as "100.0".
            showPriceDivisionDialog(amount.toString(),
                    String.valueOf(new BigDecimal(commissionAmount).setScale(2, RoundingMode.DOWN)),
                    String.valueOf(new BigDecimal(tdsAmount).setScale(2, RoundingMode.DOWN)),
                    String.valueOf(new BigDecimal(gstAmount).setScale(2, RoundingMode.DOWN)),
                    String.valueOf(new BigDecimal(profit).setScale(2, RoundingMode.DOWN)),
                    String.valueOf(new BigDecimal(amountToBePaid).setScale(2, RoundingMode.DOWN)), providerLogo);


        } else if (retCommissionType.equalsIgnoreCase("Surcharge")) {
            // Surcharge case, example: amount 100, flat "5", TDS "Yes", GST "No". This gives a
            // total of 105, TDS 0.25 and 105.25 to pay, with profit shown as 0.00.
            Double filteredSurcharge = Double.valueOf(commission);

            if (retPerFlat.equalsIgnoreCase("Percentage")) {
                /**when surcharge type is %age*/

                commissionAmount = filteredSurcharge / 100 * amount;

            } else {
                commissionAmount = Double.valueOf(commission);
            }
            // Here the fee is added to the amount instead of subtracted, and the dialog's amount
            // line shows this raised total.
            Double totalAmount = amount + commissionAmount;

            if (tds.equalsIgnoreCase("Yes")) {
                tdsAmount = tdsCharge * commissionAmount;
            }

            if (gst.equalsIgnoreCase("Yes")) {
                gstAmount = gstCharge * commissionAmount;
            }

            amountToBePaid = totalAmount + tdsAmount + gstAmount;

            // no profit on a surcharge
            showPriceDivisionDialog(totalAmount.toString(),
                    String.valueOf(new BigDecimal(commissionAmount).setScale(2, RoundingMode.DOWN)),
                    String.valueOf(new BigDecimal(tdsAmount).setScale(2, RoundingMode.DOWN)),
                    String.valueOf(new BigDecimal(gstAmount).setScale(2, RoundingMode.DOWN)),
                    String.valueOf(new BigDecimal(0.0).setScale(2, RoundingMode.DOWN)),
                    String.valueOf(new BigDecimal(amountToBePaid).setScale(2, RoundingMode.DOWN)), providerLogo);
        }
    }

    /**
     * Shows the breakdown strings, the number from etNumber and the provider logo. It also binds
     * pinEdt, which prepaidRechargeAPI reads when Pay is pressed.
     */
    private void showPriceDivisionDialog(String amount, String commission,
                                         String tds, String gst, String profit,
                                         String cost, String providerLogo) {
        // A new dialog replaces userPinDialog on every call, so the "recharge" reply dismisses the
        // most recent one.
        userPinDialog = new Dialog(this);
        userPinDialog.setContentView(R.layout.price_division_dialog);
        userPinDialog.setCancelable(true);

        TextView dialogNumberTxt = userPinDialog.findViewById(R.id.price_dialog_number_txt);
        TextView dialogTypeTxt = userPinDialog.findViewById(R.id.price_dialog_type_txt);
        TextView dialogAmountTxt = userPinDialog.findViewById(R.id.price_dialog_amount_txt);
        TextView dialogCommissionTxt = userPinDialog.findViewById(R.id.price_dialog_commission_txt);
        TextView dialogTdsTxt = userPinDialog.findViewById(R.id.price_dialog_tds_txt);
        TextView dialogGstTxt = userPinDialog.findViewById(R.id.price_dialog_gst_txt);
        TextView dialogProfitTxt = userPinDialog.findViewById(R.id.price_dialog_profit_txt);
        TextView dialogCostTxt = userPinDialog.findViewById(R.id.price_dialog_cost_txt);
        Button dialogPayBtn = userPinDialog.findViewById(R.id.price_dialog_pay_btn);
        ImageView dialogProviderImg = userPinDialog.findViewById(R.id.price_dialog_provider_img);
        pinEdt = userPinDialog.findViewById(R.id.pinEdt);

        dialogNumberTxt.setText(etNumber.getText().toString().trim());
        dialogTypeTxt.setText("Prepaid");
        dialogAmountTxt.setText(amount);
        dialogCommissionTxt.setText(commission);
        dialogTdsTxt.setText(tds);
        dialogGstTxt.setText(gst);
        dialogProfitTxt.setText(profit);
        dialogCostTxt.setText(cost);

        Picasso.with(RechargeActivity.this).load("http://" + providerLogo)
                .into(dialogProviderImg);

        dialogPayBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // An empty or all-space PIN keeps the dialog open and sends nothing.
                if (pinEdt.getText().toString().trim().length() != 0) {
                    prepaidRechargeAPI();
                } else {
                    Toast.makeText(RechargeActivity.this, "Pin Required", Toast.LENGTH_SHORT).show();
                }


            }
        });

        userPinDialog.show();
    }

    /**
     * Fields are checked in order (number, amount, operator), and only the first problem found is
     * reported.
     */
    private boolean isValid() {
        String mobile = etNumber.getText().toString().trim();
        String amount = etAmount.getText().toString().trim();

        if (mobile.length() == 0) {
            Toast.makeText(RechargeActivity.this, "Mobile Number Required", Toast.LENGTH_SHORT).show();
            return false;
        } else if (amount.length() == 0) {
            Toast.makeText(RechargeActivity.this, "Amount Required", Toast.LENGTH_SHORT).show();
            return false;
        } else if (spinner_Operator.getText().toString().trim().equalsIgnoreCase("Select Operator")) {
            Toast.makeText(this, "Please Select Provider", Toast.LENGTH_SHORT).show();
            return false;
        }

        return true;

    }


    /**
     * Shows the recharge result; the operator shown is read from the label, not from the provider
     * argument.
     */
    public void showSuccessDialog(String amount, String mobileNo, String provider, String opIdValue, String status) {
        Dialog successDialog = new Dialog(this);
        successDialog.setContentView(R.layout.recharge_success_dialog);
        successDialog.setCancelable(true);

        TextView operatorId, operatorName, itemName, phoneNoTxt, statusTxt, okBtn, amountTxt;
        ImageView statusImage;
        operatorId = successDialog.findViewById(R.id.success_operator_id);
        phoneNoTxt = successDialog.findViewById(R.id.success_number);
        okBtn = successDialog.findViewById(R.id.success_ok_btn);
        operatorName = successDialog.findViewById(R.id.success_operator);
        amountTxt = successDialog.findViewById(R.id.success_amount);
        itemName = successDialog.findViewById(R.id.success_item);
        statusTxt = successDialog.findViewById(R.id.recharge_status_text);
        statusImage = successDialog.findViewById(R.id.statusImage);

        itemName.setText("Prepaid");
        amountTxt.setText(getResources().getString(R.string.rupees_symble) + amount);
        operatorName.setText(spinner_Operator.getText().toString().trim());
        phoneNoTxt.setText(mobileNo);
        operatorId.setText(opIdValue);
        statusTxt.setText(status);

        // Status is compared case-insensitively; any other status text keeps the layout's default
        // color and image.
        if (status.equalsIgnoreCase("Success")) {
            statusTxt.setTextColor(Color.GREEN);
            statusImage.setImageResource(R.drawable.right_icon);
        } else if (status.equalsIgnoreCase("Pending")) {
            statusTxt.setTextColor(getResources().getColor(R.color.orangeColor));
            statusImage.setImageResource(R.drawable.processing);
        } else if (status.equalsIgnoreCase("Failed")) {
            statusImage.setImageResource(R.drawable.cancel);
            statusTxt.setTextColor(getResources().getColor(R.color.colorPrimary));
        }

        okBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Confirming also closes the whole screen, so the reset fields are not seen again.
                successDialog.dismiss();
                finish();
            }
        });

        successDialog.show();


    }


    /**
     * Single callback for all requests: request is the tag string passed to CommanAsykTask, and
     * response must be cast to the model type that tag implies.
     */
    @Override
    public void getResponse(Object response, Object request) {

        if (request.equals("getOperator")) {

            List<Providers> operatorListModel = ((GetProviderResponse) response).getProviders();
            // Appends a second placeholder, "Select Provider", with an empty id after the initial
            // "Select Operator", keeping both lists the same length before the providers are
            // added.
            operatorList.add("Select Provider");
            operatorIdList.add("");


            // Each provider adds its id and its name in the same step, which is what keeps the two
            // lists index-aligned.
            for (int i = 0; i < operatorListModel.size(); i++) {
                String operator_name = operatorListModel.get(i).getName();
                operatorIdList.add(operatorListModel.get(i).getProviderId());
                operatorList.add(operator_name);


            }

        } else if (request.equals("viewPlan")) {
            PlanListResponse viewPlanInstance = (PlanListResponse) response;
            // Error "0" means success here; any other value shows the server's message.
            if (viewPlanInstance.getError().equalsIgnoreCase("0")) {
                planList = viewPlanInstance.getData();

                if (planList.size() > 0) {
                    // Must come before planRecycler is used, because this call assigns it.
                    viewPlanDialog();

                    // The adapter is given etAmount and the dialog itself as well as the plans.
                    ViewPlanAdapter viewPlanAdapter = new ViewPlanAdapter(this, planList, etAmount, viewPlanDialog);
                    planRecycler.setLayoutManager(new LinearLayoutManager(this));
                    planRecycler.setAdapter(viewPlanAdapter);
                } else {
                    Toast.makeText(RechargeActivity.this, "No plans available", Toast.LENGTH_SHORT).show();
                }

            } else {
                Toast.makeText(RechargeActivity.this, viewPlanInstance.getErrorMsg(), Toast.LENGTH_SHORT).show();
            }

        } else if (request.equals("recharge")) {

            PrepaidRechargeResponse prepaidRechargeInstance = (PrepaidRechargeResponse) response;

            // In this branch only "1" counts as failure. The PIN is cleared so the user can retry
            // in the still-open dialog; any other error value is treated as success.
            if (prepaidRechargeInstance.getError().equalsIgnoreCase("1")) {

                Toast.makeText(RechargeActivity.this, prepaidRechargeInstance.getErrorMsg(), Toast.LENGTH_SHORT).show();
                pinEdt.setText("");
            } else {

                // The dialog is dismissed before the form is read again, and the success dialog
                // reads the number and amount before the fields are cleared below.
                userPinDialog.dismiss();
                Toast.makeText(RechargeActivity.this, prepaidRechargeInstance.getErrorMsg(), Toast.LENGTH_SHORT).show();

              postPaidTransactionHistoryApi();


                showSuccessDialog(etAmount.getText().toString().trim(), etNumber.getText().toString().trim(),
                        spinner_Operator.getText().toString().trim(), prepaidRechargeInstance.getOpidId(),
                        prepaidRechargeInstance.getStatus());



                // Clearing the number leaves zero characters, so the TextWatcher does not send a
                // provider lookup.
                etNumber.setText("");
                etAmount.setText("");
                // Resetting to the placeholder makes isValid reject a repeat tap on Recharge until
                // an operator is chosen again.
                spinner_Operator.setText("Select Operator");
            }

        } else if (request.equals("commission")) {

            GetCommissionResponse commissionInstance = (GetCommissionResponse) response;
            if (commissionInstance.getError().equalsIgnoreCase("0")) {
                calculatePrice(commissionInstance.getCommission(),
                        commissionInstance.getGst(), commissionInstance.getTds(),
                        commissionInstance.getRetPerFlat(), commissionInstance.getRetCommissionType(),
                        commissionInstance.getProviderLogo());
            } else {
                Toast.makeText(RechargeActivity.this, commissionInstance.getErrorMsg(), Toast.LENGTH_SHORT).show();
            }
        } else if (request.equals("history")) {
            LastTransactionResponse postPaidHistoryInstance = (LastTransactionResponse) response;

            if (postPaidHistoryInstance.getError().equalsIgnoreCase("0")) {
                // Exceptions while building the list are logged and not shown, so the screen keeps
                // whatever list or empty-state text it had before.
                try {
                    if (postPaidHistoryInstance.getAll_history().size() > 0) {
                        postPaidList = postPaidHistoryInstance.getAll_history();

                        LinearLayoutManager MyLayoutManager = new LinearLayoutManager(RechargeActivity.this);
                        recyclerviewCommon.setLayoutManager(MyLayoutManager);
                        recyclerviewCommon.setItemAnimator(new DefaultItemAnimator());
                        RechargeAdapter adapter = new RechargeAdapter(postPaidList, RechargeActivity.this);
                        recyclerviewCommon.setAdapter(adapter);
                        // Exactly one of the list and the no-data text is visible after each
                        // successful reply.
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
                Toast.makeText(RechargeActivity.this, postPaidHistoryInstance.getError_msg(), Toast.LENGTH_SHORT).show();
            }

        } else if (request.equals("autoupdate")) {
            ProviderDetailsModel providerInstance = (ProviderDetailsModel) response;
            if (providerInstance.getError().equalsIgnoreCase("0")) {
                // Compares case-insensitively but writes the list's own spelling to the label, so
                // later id lookups match exactly. The loop does not stop at a match, so the last
                // matching entry wins.
                for (int i = 0; i < operatorList.size(); i++) {
                    try {
                        if (providerInstance.getProvider().equalsIgnoreCase(operatorList.get(i))) {
                            spinner_Operator.setText(operatorList.get(i));
                        }
                    } catch (Exception e) {
                        Log.e("Exception: ", e.toString());
                    }
                }
            } else {
                Toast.makeText(RechargeActivity.this, providerInstance.getErrorMsg(), Toast.LENGTH_SHORT).show();
            }

        }

    }


    @Override
    public void onActivityResult(int reqCode, int resultCode, Intent data) {
        super.onActivityResult(reqCode, resultCode, data);
        switch (reqCode) {

            case (REQUEST_CODE_PICK_CONTACTS):
                // A cancelled picker skips the lookup but still reaches the extras read below.
                if (resultCode == Activity.RESULT_OK) {
                    Uri contactData = data.getData();
                    Cursor cursor = managedQuery(contactData, null, null, null, null);
                    try {

                        if (cursor != null && cursor.getCount() > 0) {
                            cursor.moveToFirst();
                            // The contact id from the picked row is used to find that contact's
                            // phone entries.
                            String id = String.valueOf(cursor.getInt(cursor.getColumnIndexOrThrow(ContactsContract.Contacts._ID)));
                            if (cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER)).
                                    equalsIgnoreCase("1")) {
                                // Only the first phone row is used when a contact has several
                                // numbers.
                                cursor = getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,
                                        ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = " + id, null, null);
                                cursor.moveToFirst();
                                String number = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                                cursor.close();
                                // Strips a leading trunk zero, example: "098765 43210" becomes
                                // "9876543210".
                                if (number.startsWith("0")) {
                                    String str = number.substring(1, number.length()).replaceAll("\\s+", "");
                                    etNumber.setText(str.trim());
                                } else if (number.startsWith("+")) {
                                    String str = number.substring(3, number.length()).replaceAll("\\s+", "");
                                    etNumber.setText(str.trim());
                                } else if (number.startsWith("")) {
                                    String str = number.substring(0, number.length()).replaceAll("\\s+", "");
                                    etNumber.setText(str.trim());
                                }


                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            // Result from OperatorActivity; the label is set by the shared code after the switch.
            case 100:

                break;

            default:
                // Other request codes leave the operator label untouched.
                return;
        }


        // Reached by both the contact and the operator result. If data or its extras are null, the
        // NullPointerException is caught and the label is left unchanged.
        try {

            String operatorName = data.getExtras().getString("operatorName");
            // A missing "operatorName" extra gives null here, which sets empty text on the label.
            spinner_Operator.setText(operatorName);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    /**
     * Only defers to the framework; no state of this screen changes on re-entry.
     */
    @Override
    public void onActivityReenter(int resultCode, Intent data) {
        super.onActivityReenter(resultCode, data);

    }
}
