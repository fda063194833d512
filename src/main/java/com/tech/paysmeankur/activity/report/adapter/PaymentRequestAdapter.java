/*
 * Lists payment requests as row_payment_request rows with a serial number, date, remark, payment
 * mode, amount, status, bank details, transaction number and reference number. Rows come straight
 * from the constructor's list by position, so list order is display order and its size is the row
 * count. Only the amount carries the rupee-symbol prefix.
 */
package com.tech.paysmeankur.activity.report.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tech.paysmeankur.R;
import com.tech.paysmeankur.model.RequestMoneyReportResponse.FundRequest;

import java.util.List;

public class PaymentRequestAdapter extends RecyclerView.Adapter<PaymentRequestAdapter.MyViewHolder> {
    Context mContext;
    /**
     * Backing list; it must not be null, since getItemCount calls size() on it.
     */
    List<FundRequest> fundRequestList;

    public PaymentRequestAdapter(Context applicationContext, List<FundRequest> fundRequestList) {
        mContext = applicationContext;
        this.fundRequestList = fundRequestList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_payment_request, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {

        // The serial is derived from position rather than from the data, so position 2 shows "3",
        // and rows renumber if the list is reordered.
        holder.tvSno.setText(String.valueOf(position + 1));
        holder.tvDate.setText(fundRequestList.get(position).getTransaction_date());
        holder.tvRemark.setText(fundRequestList.get(position).getComment());
        holder.tvPaymentMode.setText(fundRequestList.get(position).getTransaction_type());
        holder.tvFundAmount.setText(mContext.getResources().getString(R.string.rupees_symble)+fundRequestList.get(position).getAmount());
        // Status is shown as plain text only; nothing else in the row changes with it.
        holder.tvStatus.setText(fundRequestList.get(position).getStatus());
        holder.tvBankDetail.setText(fundRequestList.get(position).getBank_details());
        // The transaction-id label takes getTransaction_number, and the reference label below
        // takes getRef_number.
        holder.tvTransactionId.setText(fundRequestList.get(position).getTransaction_number());
        holder.tvReferenceNo.setText(fundRequestList.get(position).getRef_number());

    }

    @Override
    public int getItemCount() {
        return fundRequestList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tvSno, tvBankDetail, tvTransactionId, tvDate, tvStatus, tvFundAmount, tvPaymentMode, tvRemark, tvReferenceNo;

        /**
         * Finds each label once at row creation for reuse across binds.
         */
        public MyViewHolder(View view) {
            super(view);
            tvSno = view.findViewById(R.id.tvSno);
            tvBankDetail = view.findViewById(R.id.tvBankDetail);
            tvTransactionId = view.findViewById(R.id.tvTransactionId);
            tvDate = view.findViewById(R.id.tvDate);
            tvStatus = view.findViewById(R.id.tvStatus);
            tvFundAmount = view.findViewById(R.id.tvFundAmount);
            tvPaymentMode = view.findViewById(R.id.tvPaymentMode);
            tvRemark = view.findViewById(R.id.tvRemark);
            tvReferenceNo = view.findViewById(R.id.tvReferenceNo);
        }
    }
}
