/*
 * Shows received fund transactions as rows, each with a serial number, amount, remark, date,
 * payment mode, and the balance before and after. Every value comes straight from the transaction
 * at that position with no formatting. The serial number is the only derived field.
 */
package com.tech.paysmeankur.activity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tech.paysmeankur.R;
import com.tech.paysmeankur.model.FundRecievedResponse.AllTransaction;

import java.util.List;

public class FundReceivedAdapterAdapter extends RecyclerView.Adapter<FundReceivedAdapterAdapter.MyViewHolder> {
    Context context;
    List<AllTransaction> transactionList;

    public FundReceivedAdapterAdapter(Context context, List<AllTransaction> transactionList) {
        this.context = context;
        this.transactionList = transactionList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fund_received_cell_design, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {

        // Serial numbers count from one, so position 0 shows "1", and they follow list order
        // rather than any id in the data. String.valueOf is needed because setText with an int
        // would be read as a string resource id.
        holder.tvSno.setText(String.valueOf(position+1));
        // Amount, balances and date are strings taken from the model and shown as received, with
        // no currency symbol added.
        holder.tvFunDemand.setText(transactionList.get(position).getAmount());
        holder.tvRemark.setText(transactionList.get(position).getComment());
        holder.tvDate.setText(transactionList.get(position).getTransactionDate());
        holder.tvPaymentMode.setText(transactionList.get(position).getTransactionType());
        // The new balance goes to tvNewBalance, and the next line puts the old balance in
        // tvRemainPre.
        holder.tvNewBalance.setText(transactionList.get(position).getUserNewBalance());
        holder.tvRemainPre.setText(transactionList.get(position).getUserOldBalance());
    }

    @Override
    public int getItemCount() {
        return transactionList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tvSno, tvTransactionId, tvDate, tvRemainPre, tvFunDemand, tvNewBalance,
                tvPaymentMode, tvReference, tvRemark;

        /**
         * Finds each text view once per inflated row, so each bind only sets text.
         */
        public MyViewHolder(View itemView) {
            super(itemView);
            tvSno = itemView.findViewById(R.id.tvSno);
            tvTransactionId = itemView.findViewById(R.id.tvTransactionId);
            tvDate = itemView.findViewById(R.id.tvDate);
            tvRemainPre = itemView.findViewById(R.id.tvRemainPre);
            tvFunDemand = itemView.findViewById(R.id.tvFunDemand);
            tvNewBalance = itemView.findViewById(R.id.tvNewBalance);
            tvPaymentMode = itemView.findViewById(R.id.tvPaymentMode);
            tvReference = itemView.findViewById(R.id.tvReference);
            tvRemark = itemView.findViewById(R.id.tvRemark);

        }
    }
}
