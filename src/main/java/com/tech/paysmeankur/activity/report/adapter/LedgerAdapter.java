/*
 * Renders ledger lines in a RecyclerView using row_ledger_report: transaction id, request date,
 * description, remark and four money columns (amount, debit, credit and current balance). Each
 * bind reads the entry at the given position from the list passed to the constructor, and that
 * list's size sets the row count. All four money columns share the rupee-symbol prefix from
 * mContext's resources.
 */
package com.tech.paysmeankur.activity.report.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tech.paysmeankur.R;
import com.tech.paysmeankur.model.LedgerReport;

import java.util.List;

public class LedgerAdapter extends RecyclerView.Adapter<LedgerAdapter.MyViewHolder> {
    Context mContext;
    /**
     * Backing list; rows appear in its order, and it must not be null, since getItemCount calls
     * size() on it.
     */
    List<LedgerReport> ledgerReportList;
    String checkActivity;
    public LedgerAdapter(Context applicationContext, List<LedgerReport> ledgerReportList,String check) {
        mContext = applicationContext;
        this.ledgerReportList = ledgerReportList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Not attached on inflation, because RecyclerView adds the row to the parent itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_ledger_report, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        holder.tvTransactionId.setText(ledgerReportList.get(position).getTnxId());
        holder.tvDate.setText(ledgerReportList.get(position).getRequestDate());
        // The amount column takes getActualAmount; debit and credit each have their own column
        // rather than one signed value.
        holder.tvAmount.setText(mContext.getResources().getString(R.string.rupees_symble) + ledgerReportList.get(position).getActualAmount());
        holder.tvDescription.setText(ledgerReportList.get(position).getTransactionDetail());
        holder.tvRemark.setText(ledgerReportList.get(position).getRemark());
        holder.tvDebit.setText(mContext.getResources().getString(R.string.rupees_symble) + ledgerReportList.get(position).getDebit());
        holder.tvCredit.setText(mContext.getResources().getString(R.string.rupees_symble) + ledgerReportList.get(position).getCredit());
        // The balance is shown as the entry supplies it; no running total is computed here, so
        // reordering the list changes no shown balance.
        holder.tvBalance.setText(mContext.getResources().getString(R.string.rupees_symble) + ledgerReportList.get(position).getCurrentBalance());
    }

    @Override
    public int getItemCount() {
        // Row count equals list size; an empty list shows nothing.
        return ledgerReportList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tvTransactionId, tvDate,  tvDescription, tvAmount, tvDebit, tvCredit, tvBalance, tvRemark;

        /**
         * Label lookups run once per inflated row and are reused on every rebind.
         */
        public MyViewHolder(View view) {
            super(view);
            tvTransactionId = view.findViewById(R.id.tvTransactionId);
            tvDate = view.findViewById(R.id.tvDate);
            tvDescription = view.findViewById(R.id.tvDescription);
            tvAmount = view.findViewById(R.id.tvAmount);
            tvDebit = view.findViewById(R.id.tvDebit);
            tvAmount = view.findViewById(R.id.tvAmount);
            tvCredit = view.findViewById(R.id.tvCredit);
            tvBalance = view.findViewById(R.id.tvBalance);
            tvRemark= view.findViewById(R.id.tvRemark);
        }
    }

}
