/*
 * Shows fund-transfer records as rows of row_fund_request: the user they concern (name, user code,
 * mobile, shop), when and how the transfer was made, its reference and remark, and the balance
 * before, the amount and the balance after. Each bind reads the item at the given position from
 * the list passed to the constructor, and that list's size is the item count. The three money
 * fields share the rupee-symbol prefix taken from mContext's resources.
 */
package com.tech.paysmeankur.activity.report.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tech.paysmeankur.R;
import com.tech.paysmeankur.model.SendMoneyReportResponse.FundTransfered;

import java.util.List;

public class FundRequestAdapter extends RecyclerView.Adapter<FundRequestAdapter.MyViewHolder> {
    Context mContext;
    /**
     * Backing list read by position on each bind; it must not be null, since getItemCount calls
     * size() on it.
     */
    List<FundTransfered> fundTransferList;

    public FundRequestAdapter(Context applicationContext, List<FundTransfered> fundTransferList) {
        mContext = applicationContext;
        this.fundTransferList = fundTransferList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_fund_request, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        holder.tvUserName.setText(fundTransferList.get(position).getName());
        // The user-code label shows getUser_name, while the user-name label above shows getName.
        holder.tvUserCode.setText(fundTransferList.get(position).getUser_name());
        holder.tvUserMobile.setText(fundTransferList.get(position).getMobile());
        // The shop label takes the company name, and the date label below takes the transaction
        // date as given.
        holder.tvShopName.setText(fundTransferList.get(position).getCompany_name());
        holder.tvDate.setText(fundTransferList.get(position).getTransactionDate());
        holder.tvRemark.setText(fundTransferList.get(position).getComment());
        holder.tvReferenceNo.setText(fundTransferList.get(position).getRefNumber());

        // Payment mode is the record's transaction type, shown as text.
        holder.tvPaymentMode.setText(fundTransferList.get(position).getTransactionType());
        // Old balance, amount and new balance are each shown as returned with the currency prefix,
        // so an old balance of 500 is shown as the symbol followed by 500; the adapter does no
        // arithmetic on them.
        holder.tvRemainPre.setText(mContext.getResources().getString(R.string.rupees_symble) + fundTransferList.get(position).getUserOldBalance());
        holder.tvFundAmount.setText(mContext.getResources().getString(R.string.rupees_symble) + fundTransferList.get(position).getAmount());
        holder.tvNewBalance.setText(mContext.getResources().getString(R.string.rupees_symble) + fundTransferList.get(position).getUserNewBalance());
    }

    @Override
    public int getItemCount() {
        // An empty list gives zero rows.
        return fundTransferList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tvUserName, tvUserDetail, tvDate,tvRemainPre, tvFundAmount, tvNewBalance, tvReferenceNo, tvPaymentMode, tvRemark,tvUserCode,tvUserMobile,tvShopName;

        /**
         * Runs once per inflated row, so these lookups are not repeated when the row is rebound to
         * another position.
         */
        public MyViewHolder(View view) {
            super(view);
            tvUserName = view.findViewById(R.id.tvUserName);
            tvUserDetail = view.findViewById(R.id.tvUserDetail);
            tvDate = view.findViewById(R.id.tvDate);
            tvRemainPre = view.findViewById(R.id.tvRemainPre);
            tvFundAmount = view.findViewById(R.id.tvFundAmount);
            tvNewBalance = view.findViewById(R.id.tvNewBalance);
            tvReferenceNo = view.findViewById(R.id.tvReferenceNo);
            tvPaymentMode = view.findViewById(R.id.tvPaymentMode);
            tvRemark = view.findViewById(R.id.tvRemark);

            tvUserCode = view.findViewById(R.id.tvUserCode);
            tvUserMobile = view.findViewById(R.id.tvUserMobile);
            tvShopName = view.findViewById(R.id.tvShopName);
        }
    }
}
