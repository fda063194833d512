/*
 * Shows one row per day-book entry in a RecyclerView, copying each entry's service name, hit
 * counts and amounts into an inflated row_daybook_report layout. The constructor keeps the
 * caller's list reference and reads it on every bind, so its size is the row count and its order
 * is the display order. Amount fields get the rupee-symbol string resource as a prefix, while
 * total, failed and pending hit counts are shown as they come.
 */
package com.tech.paysmeankur.activity.report.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tech.paysmeankur.R;
import com.tech.paysmeankur.model.report.DayBookReport;

import java.util.List;

public class DayBookReportAdapter extends RecyclerView.Adapter<DayBookReportAdapter.MyViewHolder> {
    /**
     * Used only to fetch the currency-symbol string while binding; rows themselves are inflated
     * from the parent's context.
     */
    Context mContext;
    /**
     * Backing list read by position on every bind; it must not be null, since getItemCount calls
     * size() on it.
     */
    List<DayBookReport.DayBookData.DayBookEntry> dayBookList;

    public DayBookReportAdapter(Context applicationContext, List<DayBookReport.DayBookData.DayBookEntry> dayBookList) {
        mContext = applicationContext;
        this.dayBookList = dayBookList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; passing the parent
        // still lets the layout's params be resolved.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_daybook_report, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        // Serial numbers are one-based, so position 0 shows "1" and position 4 shows "5".
        holder.tvSno.setText(String.valueOf(position + 1));
        holder.tvServiceName.setText(dayBookList.get(position).getService_name());
        holder.tvTotalHits.setText(dayBookList.get(position).getTotal_hits());
        // Successful hits carry the currency prefix, so a value of 12 is shown as the symbol
        // followed by 12.
        holder.tvSuccessHits.setText(mContext.getResources().getString(R.string.rupees_symble) + dayBookList.get(position).getSuccessful_hit());
        holder.tvFailedHits.setText(dayBookList.get(position).getFailed_hit());
        holder.tvFailedAmount.setText(mContext.getResources().getString(R.string.rupees_symble) + dayBookList.get(position).getFailed_amount());
        holder.tvPendingHits.setText(dayBookList.get(position).getPending_hit());
        holder.tvPendingAmount.setText(mContext.getResources().getString(R.string.rupees_symble) + dayBookList.get(position).getPending_amount());
        holder.tvCommission.setText(mContext.getResources().getString(R.string.rupees_symble) + dayBookList.get(position).getCommission());
        holder.tvTotalAmount.setText(mContext.getResources().getString(R.string.rupees_symble) + dayBookList.get(position).getTotal_amount());
    }

    @Override
    public int getItemCount() {
        // An empty list gives zero rows.
        return dayBookList.size();
    }

    /**
     * Finds the ten labels once per inflated row so each rebind reuses them instead of searching
     * the view tree again.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tvSno, tvServiceName, tvTotalHits, tvSuccessHits, tvFailedHits, tvFailedAmount,
                tvPendingHits, tvPendingAmount, tvCommission, tvTotalAmount;
        public MyViewHolder(View view) {
            super(view);
            tvSno = view.findViewById(R.id.tvSno);
            tvServiceName = view.findViewById(R.id.tvServiceName);
            tvTotalHits = view.findViewById(R.id.tvTotalHits);
            tvSuccessHits = view.findViewById(R.id.tvSuccessHits);
            tvFailedHits = view.findViewById(R.id.tvFailedHits);

            tvFailedAmount = view.findViewById(R.id.tvFailedAmount);
            tvPendingHits = view.findViewById(R.id.tvPendingHits);
            tvPendingAmount = view.findViewById(R.id.tvPendingAmount);
            tvCommission = view.findViewById(R.id.tvCommission);

            tvTotalAmount = view.findViewById(R.id.tvTotalAmount);


        }
    }

}
