/*
 * Lists recent recharges, each with an operator logo, operator name, number, amount and status.
 * The list and context are kept by reference, and the list's size sets the row count. Each bind
 * reads the entry at its position, and the image is loaded through Picasso.
 */
package com.tech.paysmeankur.activity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.tech.paysmeankur.R;
import com.tech.paysmeankur.model.LastFiveRecharge.All_history_Last_Five;

import java.util.List;

public class RechargeAdapter extends RecyclerView.Adapter<RechargeAdapter.MyViewHolder> {

    List<All_history_Last_Five> rechargeList;
    Context mContext;
    /**
     * Unlike the constructors of the other adapters, this one takes the list first and the context
     * second.
     */
    public RechargeAdapter(List<All_history_Last_Five> rechargeList,Context mContext) {
        this.rechargeList = rechargeList;
        this.mContext = mContext;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_recharge, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // The rupee symbol is joined to the amount with no space, so a total of "199" shows the
        // symbol immediately followed by "199".
        holder.tvAmount.setText(mContext.getResources().getString(R.string.rupees_symble)+rechargeList.get(position).getTotal_amount());
        holder.tvOperatorName.setText(rechargeList.get(position).getProvider_name());
        holder.tvNumber.setText(rechargeList.get(position).getMobile_number());
        holder.tvStatus.setText(rechargeList.get(position).getStatus());

        // Shows the launcher icon while the provider image loads, and Picasso swaps in the fetched
        // image when it arrives.
        Picasso.with(mContext).load(rechargeList.get(position).getProvider_image()).placeholder(mContext.getResources().getDrawable(R.drawable.ic_launcher)).into(holder.ivImage);
    }

    @Override
    public int getItemCount() {
        return rechargeList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        ImageView ivImage;
        TextView tvNumber, tvOperatorName, tvAmount, tvStatus;

        /**
         * Finds the five views once per inflated row, so each bind only sets content.
         */
        public MyViewHolder(View itemView) {
            super(itemView);
            ivImage = itemView.findViewById(R.id.ivImage);
            tvNumber = itemView.findViewById(R.id.tvNumber);
            tvOperatorName = itemView.findViewById(R.id.tvOperatorName);
            tvAmount = itemView.findViewById(R.id.tvAmount);
            tvStatus = itemView.findViewById(R.id.tvStatus);
        }
    }
}
