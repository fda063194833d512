/*
 * Lists commission slabs as rows that expand on tap to show extra slab details. Each bind fills
 * every text field from the slab at that position and collapses the row. It then installs a click
 * listener that toggles only that holder's expanded part. Expansion state lives only in the views
 * and not in the data, so a row that scrolls away and is rebound comes back collapsed.
 */
package com.tech.paysmeankur.activity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tech.paysmeankur.R;
import com.tech.paysmeankur.model.CommissionStructureResponse.Slab;

import java.util.List;

public class CommissionStructureAdapter extends RecyclerView.Adapter<CommissionStructureAdapter.MyViewHolder> {
    Context context;
    List<Slab> commissionList;
    public CommissionStructureAdapter(Context context, List<Slab> commissionList){
        this.context = context;
        this.commissionList = commissionList;
    }
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.commission_structure_cell_design,parent,false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        holder.serviceText.setText(commissionList.get(position).getService());
        // Joins the operator name and the upper-cased operator code, so name "X" with code "ab"
        // shows "X (AB)".
        holder.providerNameText.setText(commissionList.get(position).getOperatorName() + " ("+commissionList.get(position).getOperatorCode().toUpperCase()+")");
        // Reads as type, " @ ", value and a percent sign, so type "Flat" with commission "2.5"
        // shows "Flat @ 2.5%". The percent sign is added whatever the type is.
        holder.marginText.setText(commissionList.get(position).getRetCommissionType()+" @ "+commissionList.get(position).getRetCommission()+"%");
        holder.billingModelText.setText(commissionList.get(position).getBillingModel());
        holder.hsnSacCodeText.setText(commissionList.get(position).getHsnSacCode());
        holder.tdsText.setText(commissionList.get(position).getRetTds());
        // Min and max are joined by a hyphen, so 10 and 5000 show "10-5000".
        holder.rangeText.setText(commissionList.get(position).getRechargeMin()+"-"+commissionList.get(position).getRechargeMax());
        // A reused holder starts collapsed, whatever the row it showed before.
        holder.expandedLayout.setVisibility(View.GONE);
        holder.expandIndicator.setImageResource(R.drawable.ic_expand_more_black_24dp);
        // Each bind replaces the previous listener. The listener reads the holder's views at tap
        // time rather than values copied at bind time, so it acts on whatever the row currently
        // shows.
        holder.mainLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tapped row's own expanded part decides: a hidden one opens, a shown one
                // closes. The layout and the indicator icon change together; visible pairs with
                // the "less" icon and gone pairs with the "more" icon.
                if(holder.expandedLayout.getVisibility() != View.VISIBLE){
                    holder.expandedLayout.setVisibility(View.VISIBLE);
                    holder.expandIndicator.setImageResource(R.drawable.ic_expand_less_black_24dp);
                }
                else {
                    holder.expandedLayout.setVisibility(View.GONE);
                    holder.expandIndicator.setImageResource(R.drawable.ic_expand_more_black_24dp);
                }

            }
        });
    }

    @Override
    public int getItemCount() {
        return commissionList.size();
    }

    /**
     * Caches the header layout that takes the tap, the part it expands, the indicator icon and the
     * seven text fields, so binding does no view lookups.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder{
        LinearLayout mainLayout;
        LinearLayout expandedLayout;
        ImageView expandIndicator;
        TextView serviceText;
        TextView providerNameText;
        TextView marginText;
        TextView billingModelText;
        TextView hsnSacCodeText;
        TextView rangeText;
        TextView tdsText;
        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            mainLayout = itemView.findViewById(R.id.comm_main_layout);
            expandedLayout = itemView.findViewById(R.id.comm_expanded_layout);
            expandIndicator = itemView.findViewById(R.id.expand_indicator);
            serviceText = itemView.findViewById(R.id.comm_serviceText);
            providerNameText = itemView.findViewById(R.id.comm_provider_text);
            marginText = itemView.findViewById(R.id.comm_commission_text);
            billingModelText = itemView.findViewById(R.id.comm_billing_model_text);
            hsnSacCodeText = itemView.findViewById(R.id.comm_hsnSacCodeText);
            rangeText = itemView.findViewById(R.id.comm_rangeText);
            tdsText = itemView.findViewById(R.id.comm_tdsText);
        }
    }
}
