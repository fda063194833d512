/*
 * Lists a distributor's retailers with contact details, balance, an edit icon and an
 * active/inactive switch. Tapping the icon opens AddRetailerActivity for that retailer with
 * request code 100, and the hosting activity gets the outcome in onActivityResult. Flipping the
 * switch reports the row position and the new state to the StatusOnclick callback. The adapter
 * itself never changes the retailer's stored status.
 */
package com.tech.paysmeankur.activity.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tech.paysmeankur.R;
import com.tech.paysmeankur.activity.distributer.AddRetailerActivity;
import com.tech.paysmeankur.model.DistributerRetailerModel;

import java.util.ArrayList;

public class DisRetailerListAdapter extends RecyclerView.Adapter<DisRetailerListAdapter.MyViewHolder> {
    Context context;
    ArrayList<DistributerRetailerModel.RetailerDetaile> retailerList;
    /**
     * Receives switch changes; it must be non-null, since every user toggle calls it.
     */
    StatusOnclick statusOnclick;

    public DisRetailerListAdapter(Context context, ArrayList<DistributerRetailerModel.RetailerDetaile> retailerList,StatusOnclick statusOnclick) {
        this.context = context;
        this.retailerList = retailerList;
        this.statusOnclick= statusOnclick;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_distributer_retailer, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        holder.tvRetailerName.setText(retailerList.get(position).getName());
        holder.tvReatilerCode.setText(retailerList.get(position).getUser_name());
        holder.tvMobile.setText(retailerList.get(position).getMobile());
        holder.tvEmail.setText(retailerList.get(position).getEmail());
        holder.tvCurrentDate.setText(retailerList.get(position).getCreation_date());
        // Writes the district followed by the state in brackets with no space, so district "D" and
        // state "S" show "D(S)".
        holder.tvState.setText(retailerList.get(position).getDistrict() + "(" + retailerList.get(position).getState() + ")");
        // Puts the rupee-symbol string resource and a space in front of the balance.
        holder.tvCurrentBalance.setText(context.getResources().getString(R.string.rupees_symble) + " " + retailerList.get(position).getCurrent_balance());
        // Detach the listener of a recycled row so setting the state does not report a change
        holder.switcStatus.setOnCheckedChangeListener(null);
        // Only a status equal to "1" after trimming and ignoring case turns the switch on, so " 1
        // " turns it on. Any other value, such as "0", turns it off.
        if(retailerList.get(position).getStatus().trim().equalsIgnoreCase("1")){
            holder.switcStatus.setChecked(true);
        }else {
            holder.switcStatus.setChecked(false);
        }
        holder.ivAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The context is cast to Activity to start the screen for a result. The adapter
                // must therefore be built with an Activity context, or the tap throws
                // ClassCastException.
                Intent intent = new Intent(context, AddRetailerActivity.class);
                // Sends the whole retailer object as an extra, which the putExtra overloads accept
                // only for Serializable or Parcelable values.
                intent.putExtra("retailerModule", retailerList.get(position));
                ((Activity) context).startActivityForResult(intent,100);
            }
        });
        // The listener is attached after setChecked, so only user toggles from here on reach the
        // callback, carrying this row's position.
        holder.switcStatus.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                statusOnclick.onItemClick(position,isChecked);
            }
        });
    }

    @Override
    public int getItemCount() {
        return retailerList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tvRetailerName, tvMobile, tvEmail, tvReatilerCode, tvCurrentBalance, tvCurrentDate, tvState;
        Switch switcStatus;
        ImageView ivAction;

        public MyViewHolder(View itemView) {
            super(itemView);
            tvRetailerName = itemView.findViewById(R.id.tvRetailerName);
            tvMobile = itemView.findViewById(R.id.tvMobile);
            tvEmail = itemView.findViewById(R.id.tvEmail);
            tvReatilerCode = itemView.findViewById(R.id.tvReatilerCode);
            tvCurrentBalance = itemView.findViewById(R.id.tvCurrentBalance);
            tvCurrentDate = itemView.findViewById(R.id.tvCurrentDate);
            tvState = itemView.findViewById(R.id.tvState);
            switcStatus = itemView.findViewById(R.id.switcStatus);
            ivAction=itemView.findViewById(R.id.ivAction);
        }
    }
    /**
     * Callback for the switch. po is the adapter position captured when the listener was set, and
     * isSelected is the switch's new checked state.
     */
    public interface StatusOnclick{
        void onItemClick(int po,boolean isSelected);
    }
}
