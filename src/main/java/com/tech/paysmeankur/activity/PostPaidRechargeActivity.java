/*
 * Runs a postpaid mobile recharge screen. On start it loads the operator list and the user's
 * postpaid history. When a ten-digit number is typed it looks up that number's operator. On
 * Recharge it fetches the commission terms, shows a price breakdown dialog that takes a PIN, and
 * sends the recharge. Each network call goes through CommanAsykTask with a tag as its last
 * argument, and getResponse branches on that same tag when a reply arrives. operatorList and
 * operatorIdList are parallel lists shared by the reply handler and the request builders, and
 * pinEdt exists only after the price dialog is built, so the recharge call must follow it.
 */
package com.tech.paysmeankur.activity;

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
import com.tech.paysmeankur.interfaces.ApiResponse;
import com.tech.paysmeankur.model.GetCommissionResponse;
import com.tech.paysmeankur.model.GetProviderResponse.GetProviderResponse;
import com.tech.paysmeankur.model.GetProviderResponse.Providers;
import com.tech.paysmeankur.model.LastFiveRecharge.All_history_Last_Five;
import com.tech.paysmeankur.model.LastFiveRecharge.LastTransactionResponse;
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
 * Implements ApiResponse so CommanAsykTask can hand replies to getResponse, and
 * View.OnClickListener so the Recharge button and the contact row share one onClick.
 */
public class PostPaidRechargeActivity extends AppCompatActivity implements ApiResponse,View.OnClickListener {
    /**
     * Supplies the user id sent with the history, provider, commission and recharge requests.
     */
    SharePreferenceClass prefs;

    @BindView(R.id.recyclerviewCommon)
    RecyclerView recyclerviewCommon;
    @BindView(R.id.tvNodata)
    TextView tvNodata;
    @BindView(R.id.spinner_Operator)
    TextView spinner_Operator;


    @BindView(R.id.etNumber)
    EditText etNumber;
    @BindView(R.id.etAmount)
    EditText etAmount;

    @BindView(R.id.btnRecharge)
    Button btnRecharge;
    @BindView(R.id.layoutContact)
    LinearLayout layoutContact;
    /**
     * Request code for the contact picker; onActivityResult also handles code 100 from
     * OperatorActivity.
     */
    private static final int REQUEST_CODE_PICK_CONTACTS =1;

    /**
     * Operator names with a placeholder at index 0. It is kept the same length as operatorIdList,
     * so an index found by name gives the provider id.
     */
    ArrayList<String>operatorList;
    /**
     * Provider ids parallel to operatorList. The placeholder's id is empty, which is also the id
     * sent when no name matches.
     */
    ArrayList<String>operatorIdList;


    /**
     * Rows from the last history reply, handed to RechargeAdapter.
     */
    List<All_history_Last_Five>postPaidList;

    /**
     * Price breakdown dialog, rebuilt on each successful commission reply and dismissed by code
     * only after a successful recharge.
     */
    Dialog userPinDialog;
    /**
     * PIN field inside userPinDialog; it is null until that dialog has been built once.
     */
    EditText pinEdt;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_post_paid_recharge);
        // Fills the @BindView fields and wires the @OnClick handler, so it must run before any of
        // those views is used.
        ButterKnife.bind(this);

        prefs = new SharePreferenceClass(this);
        postPaidList=new ArrayList<>();

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // getSupportActionBar is non-null here because the toolbar was just installed as the
        // action bar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle("Recharge");

        // Seeds the placeholder pair so that loaded operators start at index 1 in both lists and
        // stay aligned.
        operatorList=new ArrayList<>();
        operatorList.add("Select Provider");
        operatorIdList=new ArrayList<>();
        operatorIdList.add("");
        spinner_Operator.setText("Select Operator");

        // Both requests start on open; their replies come back under the tags getOperator and
        // history.
        getOperator();

        postPaidTransactionHistoryApi();

        spinner_Operator.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(PostPaidRechargeActivity.this, OperatorActivity.class);
                // Operator type 2 matches the type getOperator requests. The chosen name comes
                // back through onActivityResult under request code 100.
                intent.putExtra("operatorType", "2");
                startActivityForResult(intent, 100);
            }
        });
        etNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Fires on every edit while the trimmed text is exactly ten characters, such as
                // typing the tenth digit or filling in a picked contact. The reply is handled in
                // the autoupdate branch.
                if(etNumber.getText().toString().trim().length()==10){
                    getProviderDetails();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }
    /**
     * Asks the server which operator serves the typed number, with the tag autoupdate.
     */
    public void getProviderDetails(){
        if (ConnectionDetector.isConnectingToInternet(this)) {
            new CommanAsykTask(this).getProviderDetailsAPI("YOUR_API_USER", "YOUR_API_PASSWORD",
                    prefs.getUserId(), etNumber.getText().toString().trim(), "autoupdate");
        } else {
            Toast.makeText(this, "No Internet Connection", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Reloads postpaid history with the tag history; it is also called after a successful recharge
     * so the new entry appears in the list.
     */
    public void postPaidTransactionHistoryApi(){
        if (ConnectionDetector.isConnectingToInternet(this)) {
            new CommanAsykTask(this).getRechargeHistoryApi("YOUR_API_USER", "YOUR_API_PASSWORD",
                    prefs.getUserId(), "Postpaid", "history");
        } else {
            Toast.makeText(this, "No Internet Connection", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Turns the commission terms into the figures shown in the price dialog. For type Commission
     * the retailer earns the commission, TDS and GST on it are added back, and profit is the
     * amount minus the amount to pay. Example: amount 500, Percentage 2, TDS and GST Yes gives
     * commission 10, TDS 0.5, GST 1.8, to pay 500 - 10 + 0.5 + 1.8 = 492.3, and profit 7.7. A type
     * other than Commission or Surcharge shows no dialog.
     */
    public void calculatePrice(String commission,String gst,String tds,String retPerFlat,String retCommissionType,String providerLogo) {
        Double amount, amountToBePaid,profit, commissionReceived, gstValue, tdsValue, chargedValue;
        chargedValue= 0.0;

        // GST and TDS rates applied to the commission
        Double gstRate = 0.18;
        Double tdsRate = 0.05;

        gstValue = new Double(0);
        tdsValue = new Double(0);


        commissionReceived = new Double(0);
        // isValid only checks that the amount is non-empty; text that is not a number makes
        // Double.valueOf throw NumberFormatException, which nothing here catches.
        amount = Double.valueOf(etAmount.getText().toString());

        if (retCommissionType.equalsIgnoreCase("Commission")) {

           Double commissionValue = Double.valueOf(commission);

            // Any value other than Percentage is treated as a flat currency amount.
            if (retPerFlat.equalsIgnoreCase("Percentage")) {
                commissionReceived = (commissionValue / 100) * amount;

            } else {
                commissionReceived = commissionValue;
            }
            // Only the word Yes, ignoring case, turns TDS or GST on, and each is computed on the
            // commission, not on the amount.
            if (tds.equalsIgnoreCase("Yes")) {
                tdsValue = tdsRate * commissionReceived;
            }
            if (gst.equalsIgnoreCase("Yes")) {
                gstValue = gstRate * commissionReceived;
            }

            amountToBePaid = amount - commissionReceived+tdsValue+gstValue;
            profit=amount-amountToBePaid;

            Log.e("commissionAmount: ", commissionReceived.toString());
            Log.e("amount: ", amount.toString());
            Log.e("amountToBePaid: ", amountToBePaid.toString());

            // Every figure except the amount is truncated to two places with RoundingMode.DOWN
            // rather than rounded, so 7.709 shows as 7.70.
            showPriceDivisionDialog(amount.toString(), String.valueOf(new BigDecimal(commissionReceived.doubleValue()).setScale(2, RoundingMode.DOWN)),
                    String.valueOf(new BigDecimal(tdsValue.doubleValue()).setScale(2, RoundingMode.DOWN)),
                    String.valueOf(new BigDecimal(gstValue.doubleValue()).setScale(2, RoundingMode.DOWN)),
                    String.valueOf(new BigDecimal(profit.doubleValue()).setScale(2, RoundingMode.DOWN)),
                    String.valueOf(new BigDecimal(amountToBePaid.doubleValue()).setScale(2, RoundingMode.DOWN)),providerLogo);

        } else if (retCommissionType.equalsIgnoreCase("Surcharge")) {
            // In the surcharge case the surcharge is added to the amount. Flat example: amount
            // 500, surcharge 5, TDS and GST "Yes": total 505, TDS 0.25, GST 0.9, to pay
            // 505 + 0.25 + 0.9 = 506.15.
            if (retPerFlat.equalsIgnoreCase("Percentage")) {
                double surchargeValue = Double.valueOf(commission);
                double netPercentage = surchargeValue / 100;
                // A percentage surcharge is taken on the amount. Example: 2 on 500 gives
                // 0.02 * 500 = 10, and a total of 510.
                commissionReceived = netPercentage * amount;
            } else {
                commissionReceived = Double.valueOf(commission);
            }
            // This is the amount before TDS and GST and is what the dialog shows as the amount.
            Double totalAmount = amount + commissionReceived;


            if (tds.equalsIgnoreCase("Yes")) {
                tdsValue = tdsRate * commissionReceived;
            }
            if (gst.equalsIgnoreCase("Yes")) {
                gstValue = gstRate * commissionReceived;
            }

            amountToBePaid = totalAmount + tdsValue + gstValue;

            // In the surcharge case the profit slot receives chargedValue, which stays 0.00.
            showPriceDivisionDialog(totalAmount.toString(), String.valueOf(new BigDecimal(commissionReceived.doubleValue()).setScale(2, RoundingMode.DOWN)),
                    String.valueOf(new BigDecimal(tdsValue.doubleValue()).setScale(2, RoundingMode.DOWN)),
                    String.valueOf(new BigDecimal(gstValue.doubleValue()).setScale(2, RoundingMode.DOWN)),
                    String.valueOf(new BigDecimal(chargedValue.doubleValue()).setScale(2, RoundingMode.DOWN)),
                    String.valueOf(new BigDecimal(amountToBePaid.doubleValue()).setScale(2, RoundingMode.DOWN)),providerLogo);
        }


    }

    /**
     * Builds the breakdown dialog from strings that are already formatted and stores its PIN field
     * in pinEdt for postpaidRechargeAPI. Cancelling the dialog only closes it; no request is sent.
     */
    private void showPriceDivisionDialog(String amount, String commission, String tds, String gst, String profit, String cost,String providerLogo) {


        userPinDialog = new Dialog(this);
        userPinDialog.setContentView(R.layout.price_division_dialog);
        userPinDialog.setCancelable(true);

        TextView number=userPinDialog.findViewById(R.id.price_dialog_number_txt);
        TextView type=userPinDialog.findViewById(R.id.price_dialog_type_txt);
        TextView priceAmount=userPinDialog.findViewById(R.id.price_dialog_amount_txt);
        TextView priceCommission=userPinDialog.findViewById(R.id.price_dialog_commission_txt);
        TextView priceTds=userPinDialog.findViewById(R.id.price_dialog_tds_txt);
        TextView priceGST=userPinDialog.findViewById(R.id.price_dialog_gst_txt);
        TextView priceProfit=userPinDialog.findViewById(R.id.price_dialog_profit_txt);
        TextView priceCost=userPinDialog.findViewById(R.id.price_dialog_cost_txt);
        Button okBtn =userPinDialog.findViewById(R.id.price_dialog_pay_btn);
        ImageView logo=userPinDialog.findViewById(R.id.price_dialog_provider_img);

        pinEdt=userPinDialog.findViewById(R.id.pinEdt);


        number.setText(etNumber.getText().toString().trim());
        type.setText("Postpaid");
        priceAmount.setText(amount);
        priceCommission.setText(commission);
        priceTds.setText(tds);
        priceGST.setText(gst);
        priceProfit.setText(profit);
        priceCost.setText(cost);

        Picasso.with(this).load("http://"+providerLogo).into(logo);


        okBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The dialog stays open until the recharge succeeds, so a refused PIN can be typed
                // again in it.
                if(pinEdt.getText().toString().trim().length()!=0){
                    postpaidRechargeAPI();
                }
                else {
                    Toast.makeText(PostPaidRechargeActivity.this, "Pin Required", Toast.LENGTH_SHORT).show();
                }
            }
        });

        userPinDialog.show();


    }

    /**
     * Requests operators of type 2; the getOperator reply appends names and ids to the two
     * parallel lists.
     */
    private void getOperator() {
        if (ConnectionDetector.isConnectingToInternet(this)) {
            new CommanAsykTask(this).getOperator("YOUR_API_USER",
                    "YOUR_API_PASSWORD", "2", "getOperator");
        } else {
            Toast.makeText(this, "No Internet Connection", Toast.LENGTH_SHORT).show();
        }
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's Up arrow closes the screen; other items fall through to the default
        // handling.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Sends the recharge with the PIN from the price dialog, using the tag recharge. The operator
     * id is found by matching the visible label against operatorList, so the label must equal a
     * loaded name; if it does not, the empty id is sent.
     */
    public void postpaidRechargeAPI() {
        String operatorId = "";
        for (int i = 0; i < operatorList.size(); i++) {
            if (spinner_Operator.getText().toString().trim().equalsIgnoreCase(operatorList.get(i))) {
                operatorId = operatorIdList.get(i);
                break;
            }
        }

        if (ConnectionDetector.isConnectingToInternet(this)) {
            new CommanAsykTask(this).prepaidRecharge("YOUR_API_USER", "YOUR_API_PASSWORD",
                    prefs.getUserId(), etAmount.getText().toString().trim(),
                    etNumber.getText().toString().trim(), operatorId, "", "",
                    pinEdt.getText().toString().trim(), "recharge");
        } else {
            Toast.makeText(this, "No Internet Connection", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Both views reach this method through the view binding's debounced listeners.
     */
    @OnClick({R.id.btnRecharge,R.id.layoutContact})

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnRecharge:
                if (isValid()) {
                    // Recharge first validates the form, then fetches commission terms; the price
                    // dialog and the recharge itself follow from the commission reply.
                    getCommissionAPI();
                }
                break;
            case R.id.layoutContact:
                Intent intent = new Intent(Intent.ACTION_PICK,
                        ContactsContract.Contacts.CONTENT_URI);
                startActivityForResult(intent, REQUEST_CODE_PICK_CONTACTS);

                break;

        }
    }
    /**
     * Uses the same name-to-id lookup as postpaidRechargeAPI and sends the tag commission.
     */
    public void getCommissionAPI() {
        String operatorId = "";
        for (int i = 0; i < operatorList.size(); i++) {
            if (spinner_Operator.getText().toString().trim().equalsIgnoreCase(operatorList.get(i))) {
                operatorId = operatorIdList.get(i);
                break;
            }
        }


        if (ConnectionDetector.isConnectingToInternet(this)) {
            new CommanAsykTask(this).getCommissionAPI("YOUR_API_USER", "YOUR_API_PASSWORD", prefs.getUserId(),
                    operatorId, "commission");
        } else {
            Toast.makeText(this, "No Internet Connection", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Checks only that the number and amount are non-empty and that the operator label has changed
     * from its placeholder; length and numeric form are not checked.
     */
    private boolean isValid() {
        if (etNumber.getText().toString().trim().length() == 0) {
            Toast.makeText(this, "Mobile Number Required", Toast.LENGTH_SHORT).show();
            return false;
        } else if (etAmount.getText().toString().trim().length() == 0) {
            Toast.makeText(this, "Amount Required", Toast.LENGTH_SHORT).show();
            return false;
        } else if (spinner_Operator.getText().toString().trim().equalsIgnoreCase("Select Operator")) {
            Toast.makeText(this, "Please Select Provider", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }


    @Override
    public void getResponse(Object responseObject, Object requestType) {

        if (requestType.equals("getOperator")) {
            GetProviderResponse getProviderResponse = (GetProviderResponse) responseObject;

            List<Providers> providersList = getProviderResponse.getProviders();
            for (int i = 0; i < providersList.size(); i++) {
                String operatorName = providersList.get(i).getName();
                // The name and the id are appended together so the two lists keep matching
                // indexes.
                operatorIdList.add(providersList.get(i).getProviderId());
                operatorList.add(operatorName);
            }
        } else if (requestType.equals("viewPlan")) {
            Toast.makeText(this, "Success", Toast.LENGTH_SHORT).show();
        } else if (requestType.equals("recharge")) {
            PrepaidRechargeResponse prepaidRechargeResponse = (PrepaidRechargeResponse) responseObject;
            // Here an error of 1 means failure and any other value means success, whereas the
            // other branches test for 0.
            if (prepaidRechargeResponse.getError().equalsIgnoreCase("1")) {
                Toast.makeText(this, prepaidRechargeResponse.getErrorMsg(), Toast.LENGTH_SHORT).show();
                // Clears the PIN and leaves the price dialog open for another try.
                pinEdt.setText("");
            } else {
                userPinDialog.dismiss();
                Toast.makeText(this, prepaidRechargeResponse.getErrorMsg(), Toast.LENGTH_SHORT).show();
                postPaidTransactionHistoryApi();
                // Runs before the fields are reset, so the success dialog can still read the
                // operator label.
                showSuccessDialog(etAmount.getText().toString().trim(), etNumber.getText().toString().trim(),
                        spinner_Operator.getText().toString().trim(), prepaidRechargeResponse.getOpidId(), prepaidRechargeResponse.getStatus());
                etNumber.setText("");
                etAmount.setText("");
                spinner_Operator.setText("Select Operator");
            }

        } else if (requestType.equals("commission")) {
            GetCommissionResponse getCommissionResponse = (GetCommissionResponse) responseObject;
            // Only error 0 opens the price dialog; any other value shows the server's message.
            if (getCommissionResponse.getError().equalsIgnoreCase("0")) {
                calculatePrice(getCommissionResponse.getCommission(), getCommissionResponse.getGst(),
                        getCommissionResponse.getTds(), getCommissionResponse.getRetPerFlat(),
                        getCommissionResponse.getRetCommissionType(), getCommissionResponse.getProviderLogo());
            } else {
                Toast.makeText(this, getCommissionResponse.getErrorMsg(), Toast.LENGTH_SHORT).show();
            }
        }
        else if (requestType.equals("history")) {
            LastTransactionResponse lastTransactionResponse = (LastTransactionResponse) responseObject;
            if (lastTransactionResponse.getError().equalsIgnoreCase("0")) {
                try {
                    if (lastTransactionResponse.getAll_history().size() > 0) {
                        // A new adapter is built for each reply and replaces the previous list.
                        postPaidList = lastTransactionResponse.getAll_history();

                        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
                        recyclerviewCommon.setLayoutManager(layoutManager);
                        recyclerviewCommon.setItemAnimator(new DefaultItemAnimator());
                        RechargeAdapter adapter = new RechargeAdapter(postPaidList, this);
                        recyclerviewCommon.setAdapter(adapter);
                        tvNodata.setVisibility(View.GONE);
                        recyclerviewCommon.setVisibility(View.VISIBLE);
                    } else {
                        tvNodata.setVisibility(View.VISIBLE);
                        recyclerviewCommon.setVisibility(View.GONE);
                    }

                } catch (Exception ex) {
                    // Any failure while reading the history, such as a missing list, is logged,
                    // and the views are left unchanged.
                    Log.e("onResponse: ", ex.toString());
                }
            } else {
                Toast.makeText(this, lastTransactionResponse.getError_msg(), Toast.LENGTH_SHORT).show();
            }
        }
        else if(requestType.equals("autoupdate")){
            ProviderDetailsModel providerDetails = (ProviderDetailsModel) responseObject;

            if(providerDetails.getError().equalsIgnoreCase("0")){
                // Sets the label to the stored spelling of the operator whose name matches the
                // reply, ignoring case. If the operator list has not loaded yet, nothing matches
                // and the label stays as it is.
                for (int i=0;i<operatorList.size();i++){
                    try {
                        if (providerDetails.getProvider().equalsIgnoreCase(operatorList.get(i))) {
                            spinner_Operator.setText(operatorList.get(i));
                        }
                    }catch (Exception ex){

                        Log.e("Exception: ", ex.toString());
                    }
                }
            }
            else {
                Toast.makeText(this, providerDetails.getErrorMsg(), Toast.LENGTH_SHORT).show();
            }
        }

    }

    /**
     * Shows the result of a recharge; its OK button dismisses the dialog and closes the whole
     * screen.
     */
    public void showSuccessDialog(String price, String number, String operatorName, String operatorIdStr, String status) {
        final Dialog successDialog = new Dialog(this);
        successDialog.setContentView(R.layout.recharge_success_dialog);
        successDialog.setCancelable(true);
        TextView textViewNumber = successDialog.findViewById(R.id.success_number);
        TextView textviewOperator = successDialog.findViewById(R.id.success_operator);
        TextView successOperatorId = successDialog.findViewById(R.id.success_operator_id);
        Button btnOK = successDialog.findViewById(R.id.success_ok_btn);
        TextView textviewPrice = successDialog.findViewById(R.id.success_amount);
        TextView textViewStatus = successDialog.findViewById(R.id.recharge_status_text);
        ImageView imageViewStatus = successDialog.findViewById(R.id.statusImage);

        TextView textViewItem = successDialog.findViewById(R.id.success_item);
        textViewItem.setText("Postpaid");

        textviewPrice.setText(getResources().getString(R.string.rupees_symble) + price);
        textviewOperator.setText(spinner_Operator.getText().toString().trim());
        textViewNumber.setText(number);
        successOperatorId.setText(operatorIdStr);
        textViewStatus.setText(status);

        // A status other than Success, Pending or Failed keeps the layout's default colour and
        // image.
        if (status.equalsIgnoreCase("Success")) {
            textViewStatus.setTextColor(Color.GREEN);
            imageViewStatus.setImageResource(R.drawable.right_icon);
        } else if (status.equalsIgnoreCase("Pending")) {
            textViewStatus.setTextColor(getResources().getColor(R.color.orangeColor));
            imageViewStatus.setImageResource(R.drawable.processing);
        } else if (status.equalsIgnoreCase("Failed")) {
            imageViewStatus.setImageResource(R.drawable.cancel);
            textViewStatus.setTextColor(getResources().getColor(R.color.colorPrimary));
        }
        btnOK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                successDialog.dismiss();
                finish();

            }
        });
        successDialog.show();

    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case REQUEST_CODE_PICK_CONTACTS:
                if (resultCode == RESULT_OK) {
                    // Reads the contact's id and, if the contact has a phone, takes the first
                    // stored number. Column data1 holds the number in the phone data table.
                    Uri contactData = data.getData();
                    @SuppressWarnings("deprecation")
                    Cursor cursor = managedQuery(contactData, null, null, null, null);
                    if (cursor != null) {
                        try {

                            if (cursor.getCount() > 0) {
                                cursor.moveToFirst();
                                int column = cursor
                                        .getColumnIndexOrThrow(ContactsContract.Contacts._ID);
                                String id = String.valueOf(cursor.getInt(column));
                                String hasPhone = "";
                                column = cursor.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER);
                                hasPhone = cursor.getString(column);
                                // HAS_PHONE_NUMBER arrives as text, and only 1 leads to the phone
                                // query.
                                if (hasPhone.equalsIgnoreCase("1")) {
                                    Cursor phones = getContentResolver().query(
                                            ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                                            null,
                                            ContactsContract.CommonDataKinds.Phone.CONTACT_ID
                                                    + " = " + id,
                                            null,
                                            null);
                                    phones.moveToFirst();
                                    String number = phones.getString(phones.getColumnIndex("data1"));
                                    phones.close();


                                    // Normalises the number. A leading 0 is dropped, and a leading
                                    // + drops three characters, so +12 34567 89012 becomes
                                    // 3456789012. startsWith("") is true for every string, so any
                                    // other number only has its whitespace removed. Setting
                                    // etNumber runs the text watcher.
                                    if (number.startsWith("0")) {
                                        String firstInletterRemoved=number.substring(1, number.length());
                                        String numberWithoutSpace=firstInletterRemoved.replaceAll("\\s+","");
                                        String phNumber=numberWithoutSpace.trim();
                                        etNumber.setText(phNumber);

                                    } else if(number.startsWith("+")){
                                        String firstInletterRemoved=number.substring(3, number.length());
                                        String numberWithoutSpace=firstInletterRemoved.replaceAll("\\s+","");
                                        String phNumber=numberWithoutSpace.trim();
                                        etNumber.setText(phNumber);

                                    }
                                     else if(number.startsWith("")){
                                        String numberWithSpace=number.substring(0, number.length());
                                        String numberWithoutSpace=numberWithSpace.replaceAll("\\s+","");
                                        String phNumber=numberWithoutSpace.trim();
                                        etNumber.setText(phNumber);

                                    }


                                }
                            }
                        } catch (Exception e) {
                            // Any query or parsing failure is printed and leaves etNumber
                            // unchanged.
                            e.printStackTrace();
                        }
                    }
                }
                break;
            default:
                return;

            // This case follows default but still matches by value, because the order of cases in
            // a switch does not matter.
            case (100):
                break;
        }

        // Runs for both the contact picker and request 100 and reads operatorName from the
        // result's extras. A null intent or extras bundle ends in the caught NullPointerException
        // and leaves the label as it was.
        try {
            Bundle mBundleData = data.getExtras();
            String OperatorName = mBundleData.getString("operatorName");

            spinner_Operator.setText(OperatorName);
        } catch (NullPointerException e1) {
            e1.printStackTrace();
        }
    }
}
