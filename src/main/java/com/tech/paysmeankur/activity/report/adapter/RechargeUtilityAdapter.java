/*
 * Shows recharge and utility transaction history as row_rechargeandutility rows and passes two row
 * actions out of the adapter. Tapping the number opens ReportDetailActivity with the whole history
 * item as a serializable extra. Tapping the complaint button on a Success row hands that row's
 * wallet id to the OnClickInterface given to the constructor. The status string, compared ignoring
 * case against Pending, Success and Failed, chooses the row's icon, and for Success the disputed
 * flag decides whether the button shows.
 */
package com.tech.paysmeankur.activity.report.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.tech.paysmeankur.R;
import com.tech.paysmeankur.activity.report.ReportDetailActivity;
import com.tech.paysmeankur.model.TransactionHistoryResponse.AllHistory;

import java.util.List;

public class RechargeUtilityAdapter extends RecyclerView.Adapter<RechargeUtilityAdapter.MyViewHolder> {
    Context mContext;
    List<AllHistory> historyList;
    String checkActivity;
    /**
     * Receiver for complaint taps; held for the adapter's lifetime and called from the button
     * listener.
     */
    OnClickInterface onClick;

    public interface OnClickInterface {
        /**
         * Receives the wallet id of the row whose complaint button was tapped.
         */
        void onClickItem(String wallet_id);
    }

    public RechargeUtilityAdapter(Context applicationContext, List<AllHistory> historyList, String status, OnClickInterface onClick) {
        mContext = applicationContext;
        this.historyList = historyList;
        this.onClick = onClick;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_rechargeandutility, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        holder.tvOrderId.setText(historyList.get(position).getWalletId());
        holder.tvDate.setText(historyList.get(position).getTransactionDate());
        holder.tvNumber.setText(historyList.get(position).getMobileNumber());
        holder.tvAmount.setText(mContext.getResources().getString(R.string.rupees_symble) + historyList.get(position).getTotal_amount());
        // The operator id gets a fixed label prefix, so an opid of 123 is shown as "OP ID:123".
        holder.operatorId.setText("OP ID:" + historyList.get(position).getOpid());

        // The launcher icon stands in as a placeholder while the provider image URL loads into
        // ivImage.
        Picasso.with(mContext).load(historyList.get(position).getProvider_image()).placeholder(mContext.getResources().getDrawable(R.drawable.ic_launcher)).into(holder.ivImage);
        // An empty or missing retailer field selects the distributor name; otherwise the retailer
        // name is shown. Any exception here is caught and printed, and the label keeps whatever
        // text it already had.
        try {
            if (TextUtils.isEmpty(historyList.get(position).getRetailer())) {
                holder.tvRetailerName.setText("Distributer Name: " + historyList.get(position).getDistributor_name());
            } else {
                holder.tvRetailerName.setText("Retailer Name: " + historyList.get(position).getRetailer_name());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        holder.tvNumber.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, ReportDetailActivity.class);
                Bundle bundle = new Bundle();
                // The full item travels under the key "reportDetail", which the detail screen must
                // read back with the same key; putSerializable needs the item type to be
                // Serializable.
                bundle.putSerializable("reportDetail", historyList.get(position));
                intent.putExtras(bundle);
                mContext.startActivity(intent);
            }
        });
        // getStatus and getDisputed are called without null checks, so each item needs non-null
        // values. A status matching none of the three cases leaves the icon, button visibility and
        // listener as this recycled row last had them.
        if (historyList.get(position).getStatus().equalsIgnoreCase("Pending")) {
            holder.ivRight.setBackground(mContext.getResources().getDrawable(R.drawable.warning));
            holder.btnComplain.setVisibility(View.GONE);
        } else if (historyList.get(position).getStatus().equalsIgnoreCase("Success")) {
            holder.ivRight.setBackground(mContext.getResources().getDrawable(R.drawable.right_icon));
            // Yes or Resolved (in any case) hides the button; any other value, such as No, shows
            // it.
            if (historyList.get(position).getDisputed().equalsIgnoreCase("Yes") || historyList.get(position).getDisputed().equalsIgnoreCase("Resolved")) {
                holder.btnComplain.setVisibility(View.GONE);
            } else {
                holder.btnComplain.setVisibility(View.VISIBLE);
            }
            // Set only in the Success branch; the click reports the wallet id of the item at the
            // position this row was bound to.
            holder.btnComplain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onClick.onClickItem(historyList.get(position).getWalletId());
                }
            });
        } else if (historyList.get(position).getStatus().equalsIgnoreCase("Failed")) {
            holder.ivRight.setBackground(mContext.getResources().getDrawable(R.drawable.remove));
            holder.btnComplain.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // An empty list gives zero rows.
        return historyList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tvOrderId, tvDate, tvTime, tvNumber, operatorId, tvAmount, tvRetailerName;
        ImageView ivImage, ivRight;
        Button btnComplain;

        /**
         * Finds the labels, both images and the complaint button once per inflated row, for reuse
         * on every rebind.
         */
        public MyViewHolder(View view) {
            super(view);
            ivRight = view.findViewById(R.id.ivRight);
            tvOrderId = view.findViewById(R.id.tvOrderId);
            tvDate = view.findViewById(R.id.tvDate);
            tvTime = view.findViewById(R.id.tvTime);
            tvNumber = view.findViewById(R.id.tvNumber);
            operatorId = view.findViewById(R.id.operatorId);
            tvAmount = view.findViewById(R.id.tvAmount);
            ivImage = view.findViewById(R.id.ivImage);
            btnComplain = view.findViewById(R.id.btnComplain);
            tvRetailerName = view.findViewById(R.id.tvRetailerName);
        }
    }
}
