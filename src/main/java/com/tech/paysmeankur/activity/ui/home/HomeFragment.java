/*
 * Builds the home screen: it inflates fragment_home, lets ButterKnife fill the annotated view
 * fields, then reads the stored user type to show either the retailer panel or the distributor
 * panel. Every tappable tile goes to the single onClick, which switches on the view id and starts
 * the matching activity. Two tiles share PasswordManagementActivity and are told apart by a "type"
 * extra. The view fields must be filled before onCreateView touches them, so the bind call comes
 * before any visibility change.
 */
package com.tech.paysmeankur.activity.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tech.paysmeankur.R;
import com.tech.paysmeankur.activity.DTHRechargeActivity;
import com.tech.paysmeankur.activity.ElectricityActivity;
import com.tech.paysmeankur.activity.PostPaidRechargeActivity;
import com.tech.paysmeankur.activity.RechargeActivity;
import com.tech.paysmeankur.activity.RequestMoneyActivity;
import com.tech.paysmeankur.activity.SendMoneyActivity;
import com.tech.paysmeankur.activity.distributer.AddRetailerActivity;
import com.tech.paysmeankur.activity.distributer.DistributerRetailerListActivity;
import com.tech.paysmeankur.activity.distributer.PasswordManagementActivity;
import com.tech.paysmeankur.activity.report.LedgerReportActivity;
import com.tech.paysmeankur.activity.report.ReportActivity;
import com.tech.paysmeankur.util.SharePreferenceClass;

/**
 * The view fields are not private because HomeFragment_ViewBinding assigns them directly and sets
 * them back to null in unbind.
 */
public class HomeFragment extends Fragment implements View.OnClickListener {

    private HomeViewModel homeViewModel;
    @BindView(R.id.layoutHome)
    LinearLayout layoutHome;
    @BindView(R.id.layoutMobile)
    LinearLayout layoutMobile;
    @BindView(R.id.layoutPostPaid)
    LinearLayout layoutPostPaid;
    @BindView(R.id.layoutDTH)
    LinearLayout layoutDTH;
    @BindView(R.id.layoutElectricity)
    LinearLayout layoutElectricity;
    @BindView(R.id.layoutLedger)
    LinearLayout layoutLedger;
    @BindView(R.id.ivDisAddRetailer)
    ImageView ivDisAddRetailer;
    @BindView(R.id.ivDisRetailerList)
    ImageView ivDisRetailerList;
    @BindView(R.id.ivDisFundTransfer)
    ImageView ivDisFundTransfer;
    @BindView(R.id.ivDisPaymentReq)
    ImageView ivDisPaymentReq;
    @BindView(R.id.ivDisPassManagement)
    ImageView ivDisPassManagement;
    @BindView(R.id.ivDisPinManagement)
    ImageView ivDisPinManagement;
    @BindView(R.id.layoutRetailer)
    RelativeLayout layoutRetailer;
    @BindView(R.id.layoutDistributer)
    RelativeLayout layoutDistributer;
    @BindView(R.id.tvRetailerList)
    TextView tvRetailerList;
    /**
     * Created in onCreateView; only the stored user type is read from it here.
     */
    SharePreferenceClass prefs;

    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        // ViewModelProviders.of(this) scopes the view model to this fragment, so the same instance
        // is returned across configuration changes.
        homeViewModel =
                ViewModelProviders.of(this).get(HomeViewModel.class);
        View root = inflater.inflate(R.layout.fragment_home, container, false);
        // Must run before the visibility calls below, which would otherwise hit null fields.
        ButterKnife.bind(this, root);
        prefs = new SharePreferenceClass(getContext());
        // The match ignores case, so "retailer" also selects the retailer panel. Any value other
        // than the two strings tested here falls through to the final branch.
        if (prefs.getUserType().equalsIgnoreCase("Retailer")) {
            layoutDistributer.setVisibility(View.GONE);
            layoutRetailer.setVisibility(View.VISIBLE);
        } else if (prefs.getUserType().equalsIgnoreCase("Master Distributor")) {
            // A master distributor sees the distributor panel with the list tile relabelled. The
            // tile still opens DistributerRetailerListActivity.
            tvRetailerList.setText("Distributer List");
            layoutDistributer.setVisibility(View.VISIBLE);
            layoutRetailer.setVisibility(View.GONE);
        } else {
            // Every other user type, for example "Distributor", gets the distributor panel with
            // the layout's default label.
            layoutDistributer.setVisibility(View.VISIBLE);
            layoutRetailer.setVisibility(View.GONE);
        }
        homeViewModel.getText().observe(this, new Observer<String>() {
            @Override
            public void onChanged(@Nullable String s) {
            }
        });
        return root;
    }


    /**
     * Each id listed here is looked up as a required view by the binder, so it must exist in
     * fragment_home or binding throws. layoutSendMoney and layoutRequestMoney have no fields; they
     * only receive the listener. A new tile needs its id here and a case in the switch below.
     */
    @OnClick({R.id.layoutHome, R.id.layoutPostPaid, R.id.layoutMobile, R.id.layoutDTH,
            R.id.layoutElectricity, R.id.layoutLedger, R.id.ivDisAddRetailer, R.id.ivDisRetailerList,
            R.id.ivDisFundTransfer, R.id.ivDisPaymentReq, R.id.ivDisPassManagement, R.id.ivDisPinManagement,
            R.id.layoutSendMoney, R.id.layoutRequestMoney})
    @Override
    public void onClick(View view) {
        // The case labels need R.id values that are compile-time constants.
        switch (view.getId()) {
            case R.id.layoutHome:
                startActivity(new Intent(getContext(), ReportActivity.class));
                break;
            case R.id.layoutMobile:
                startActivity(new Intent(getContext(), RechargeActivity.class));
                break;
            case R.id.layoutPostPaid:
                startActivity(new Intent(getContext(), PostPaidRechargeActivity.class));
                break;
            case R.id.layoutDTH:
                startActivity(new Intent(getContext(), DTHRechargeActivity.class));
                break;
            case R.id.layoutElectricity:
                startActivity(new Intent(getContext(), ElectricityActivity.class));
                break;
            case R.id.layoutLedger:
                startActivity(new Intent(getContext(), LedgerReportActivity.class));
                break;
            case R.id.ivDisAddRetailer:
                startActivity(new Intent(getContext(), AddRetailerActivity.class));
                break;
            case R.id.ivDisRetailerList:
                startActivity(new Intent(getContext(), DistributerRetailerListActivity.class));
                break;
            case R.id.ivDisFundTransfer:
                // The fund-transfer tile and the send-money tile both open SendMoneyActivity, and
                // the payment-request and request-money tiles both open RequestMoneyActivity.
                startActivity(new Intent(getContext(), SendMoneyActivity.class));
                break;
            case R.id.ivDisPaymentReq:
                startActivity(new Intent(getContext(), RequestMoneyActivity.class));
                break;
            case R.id.ivDisPassManagement:
                // PasswordManagementActivity is reused for both tiles, so the extra "type"
                // ("password" here, "pin" below) selects the mode.
                startActivity(new Intent(getContext(), PasswordManagementActivity.class).putExtra("type", "password"));
                break;
            case R.id.ivDisPinManagement:
                startActivity(new Intent(getContext(), PasswordManagementActivity.class).putExtra("type", "pin"));
                break;
            case R.id.layoutSendMoney:
                startActivity(new Intent(getContext(), SendMoneyActivity.class));
                break;
            case R.id.layoutRequestMoney:
                startActivity(new Intent(getContext(), RequestMoneyActivity.class));
                break;
        }
    }
}
