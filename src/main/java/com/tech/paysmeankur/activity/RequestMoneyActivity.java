/*
 * Lets the user request money by entering an amount and a reference number and by picking a
 * payment mode and a bank. Both pickers open SelectDropDownActivity with a mode string and request
 * code 100, and onActivityResult writes the chosen name back into the matching text view. The
 * request button runs isValid() and then requestMoneyAPI(), which sends the form through
 * CommanAsykTask with the tag "requestMoney". The answer returns through getResponse(), which
 * clears the form on success. The placeholder texts of the two picker views stand for "nothing
 * chosen", and validation checks for them.
 */
package com.tech.paysmeankur.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tech.paysmeankur.R;
import com.tech.paysmeankur.interfaces.ApiResponse;
import com.tech.paysmeankur.model.RequestMoneyResponse;
import com.tech.paysmeankur.util.CommanAsykTask;
import com.tech.paysmeankur.util.ConnectionDetector;
import com.tech.paysmeankur.util.SharePreferenceClass;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements ApiResponse so CommanAsykTask can hand results to getResponse(), and OnClickListener
 * so the bound request button reaches onClick().
 */
public class RequestMoneyActivity extends AppCompatActivity implements ApiResponse, View.OnClickListener {
    /**
     * Used as a picker: a TextView whose text is either the placeholder "Select Payment Mode" or
     * the name returned from SelectDropDownActivity.
     */
    @BindView(R.id.receive_payment_mode_spinner)
    TextView receive_payment_mode_spinner;
    /**
     * Holds "Select bank" until a bank is picked; isValid() treats that exact text, ignoring case,
     * as nothing chosen.
     */
    @BindView(R.id.bank_spinner)
    TextView bank_spinner;
    @BindView(R.id.etAmount)
    EditText etAmount;
    @BindView(R.id.etReferenceAmount)
    EditText etReferenceAmount;
    @BindView(R.id.request_btn)
    Button request_btn;
    SharePreferenceClass prefs;
    List<String> bankIdList;
    List<String> bankNameList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        prefs = new SharePreferenceClass(this);
        setContentView(R.layout.activity_request_money);
        ButterKnife.bind(this);
        bankIdList = new ArrayList<>();
        bankIdList.add("");
        bankNameList = new ArrayList<>();
        bankNameList.add("Select Bank");
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle("Request Money");
        bank_spinner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(RequestMoneyActivity.this, SelectDropDownActivity.class);
                // The mode string must match, ignoring case, one of the branches in
                // SelectDropDownActivity.onCreate; this one makes that screen load the user's
                // banks.
                intent.putExtra("mode", "Select bank");
                // Both pickers share request code 100, so onActivityResult tells them apart by the
                // returned operatorType extra, not by the code.
                startActivityForResult(intent, 100);
            }
        });
        receive_payment_mode_spinner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(RequestMoneyActivity.this, SelectDropDownActivity.class);
                intent.putExtra("mode", "Select Payment Mode");
                startActivityForResult(intent, 100);
            }
        });

    }



    public void requestMoneyAPI() {
        if (ConnectionDetector.isConnectingToInternet(RequestMoneyActivity.this)) {
            // Picker values are sent as their visible text, trimmed, while amount and reference go
            // as typed. The last argument is the tag that getResponse() matches.
            new CommanAsykTask(RequestMoneyActivity.this).requestMoneyAPI("API_USERNAME", "API_PASSWORD", prefs.getUserId(), etAmount.getText().toString(), receive_payment_mode_spinner.getText().toString().trim(), bank_spinner.getText().toString().trim(), etReferenceAmount.getText().toString(), "requestMoney");
        } else {
            Toast.makeText(this, "No Internet Connection", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void getResponse(Object body, Object tag) {
        // Responses carrying any other tag are ignored.
        if (tag.equals("requestMoney")) {
            RequestMoneyResponse response = (RequestMoneyResponse) body;
            if (response.getError() == 0) {
                if (response.getError().equals(0)) {
                    // Resetting the pickers to their placeholder texts makes isValid() reject a
                    // second submit until new choices are made.
                    bank_spinner.setText("Select bank");
                    receive_payment_mode_spinner.setText("Select Payment Mode");
                    etReferenceAmount.setText("");
                    etAmount.setText("");
                    Toast.makeText(this, response.getErrorMsg(), Toast.LENGTH_SHORT).show();
                }
            } else {
                // On a non-zero error the form keeps its values so the user can retry; only the
                // server message is shown.
                Toast.makeText(this, response.getErrorMsg(), Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @OnClick(R.id.request_btn)
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.request_btn:
                if (isValid()) {
                    requestMoneyAPI();
                }
                break;

        }
    }

    private boolean isValid() {
        // Checks run in this order and stop at the first failure, so one toast shows at a time. A
        // value of only spaces is not equal to "" and passes.
        if (etReferenceAmount.getText().toString().equalsIgnoreCase("")) {
            Toast.makeText(this, "Enter reference number", Toast.LENGTH_SHORT).show();
            return false;
        } else if (etAmount.getText().toString().equalsIgnoreCase("")) {
            Toast.makeText(this, "Enter amount", Toast.LENGTH_SHORT).show();
            return false;
        } else if (receive_payment_mode_spinner.getText().toString().equalsIgnoreCase("Select Payment Mode")) {
            Toast.makeText(this, "Select payment mode", Toast.LENGTH_SHORT).show();
            return false;
        } else if (bank_spinner.getText().toString().equalsIgnoreCase("Select bank")) {
            Toast.makeText(this, "Select bank", Toast.LENGTH_SHORT).show();
            return false;
        } else {
            return true;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 100) {
            try {
                // A picker closed without a choice returns no data, so this dereference throws
                // NullPointerException, which is caught and leaves both views unchanged. Any
                // operatorType other than "bank" fills the payment mode view.
                if (data.getExtras().getString("operatorType").equalsIgnoreCase("bank"))
                    bank_spinner.setText(data.getExtras().getString("operatorName"));
                else
                    receive_payment_mode_spinner.setText(data.getExtras().getString("operatorName"));

            } catch (NullPointerException e) {
                e.printStackTrace();
            }
        }
    }
}
