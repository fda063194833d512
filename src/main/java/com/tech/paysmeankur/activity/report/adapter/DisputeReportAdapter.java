/*
 * Lists dispute records in a RecyclerView, one row_dispute_report row per record, filled with the
 * record's wallet id, recharge date, number, amount, dispute date, status, operator id and update
 * date. Each bind reads the record at the given position from the list passed to the constructor,
 * and that list's size sets the row count. Only the amount gets the rupee-symbol prefix from
 * resources.
 */
package com.tech.paysmeankur.activity.report.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tech.paysmeankur.R;
import com.tech.paysmeankur.model.report.DisputeReportModel;

import java.util.List;

public class DisputeReportAdapter extends RecyclerView.Adapter<DisputeReportAdapter.MyViewHolder> {
    Context mContext;
    /**
     * Backing list; display order follows its order, and it must not be null because getItemCount
     * calls size() on it.
     */
    List<DisputeReportModel.DisputeData> disputeList;

    public DisputeReportAdapter(Context applicationContext, List<DisputeReportModel.DisputeData> disputeList) {
        mContext = applicationContext;
        this.disputeList = disputeList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent without attaching, leaving RecyclerView to add the row.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_dispute_report, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        // The transaction-id label is filled from the record's wallet id.
        holder.tvTransactionId.setText(disputeList.get(position).getWallet_id());
        holder.tvRechargeDate.setText(disputeList.get(position).getRecharge_date_time());
        holder.tvRechargeNumber.setText(disputeList.get(position).getMobile_number());
        // The symbol comes from mContext's resources, so the context given to the constructor must
        // resolve that string.
        holder.tvAmount.setText(mContext.getResources().getString(R.string.rupees_symble) + disputeList.get(position).getTotal_amount());
        holder.tvDisputeDate.setText(disputeList.get(position).getDispute_date());
        holder.tvDisputeStatus.setText(disputeList.get(position).getStatus());
        // The operator-id label takes getOpid, and the accept-date label below takes the record's
        // update date.
        holder.tvOperatrId.setText(disputeList.get(position).getOpid());
        holder.tvAcceptDate.setText(disputeList.get(position).getUpdate_date());
    }

    @Override
    public int getItemCount() {
        return disputeList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tvTransactionId, tvRechargeDate, tvRechargeNumber, tvAmount, tvDisputeDate, tvDisputeStatus, tvOperatrId, tvRemark, tvAcceptDate;

        /**
         * Looks each label up once when the row is created; later binds to other positions reuse
         * these references.
         */
        public MyViewHolder(View view) {
            super(view);
            tvTransactionId = view.findViewById(R.id.tvTransactionId);
            tvRechargeDate = view.findViewById(R.id.tvRechargeDate);
            tvRechargeNumber = view.findViewById(R.id.tvRechargeNumber);
            tvAmount = view.findViewById(R.id.tvAmount);
            tvDisputeDate = view.findViewById(R.id.tvDisputeDate);
            tvDisputeStatus = view.findViewById(R.id.tvDisputeStatus);
            tvOperatrId = view.findViewById(R.id.tvOperatrId);
            tvRemark = view.findViewById(R.id.tvRemark);
            tvAcceptDate = view.findViewById(R.id.tvAcceptDate);
        }
    }
}
