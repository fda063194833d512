/*
 * Shows one row per retailer record in a RecyclerView, filling ten text fields from the matching
 * entry of the list passed to the constructor. MyViewHolder looks up the ten views once per
 * inflated row_top_retailer layout. onBindViewHolder then reads the record at the bound position
 * and puts the rupee-symbol string resource in front of each of the eight category amounts. User
 * details and the total are shown exactly as the record holds them.
 */
package com.tech.paysmeankur.activity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tech.paysmeankur.R;
import com.tech.paysmeankur.model.TopRetailerModel;

import java.util.ArrayList;

public class TopRetailerAdapter extends RecyclerView.Adapter<TopRetailerAdapter.MyViewHolder> {
    /**
     * Used only in onBindViewHolder, to read the rupee symbol string resource.
     */
    Context context;
    /**
     * Stored by reference, not copied; each index is one row and getItemCount reads its current
     * size.
     */
    ArrayList<TopRetailerModel.UnderRecord> retailerList;


    public TopRetailerAdapter(Context context, ArrayList<TopRetailerModel.UnderRecord> retailerList) {
        this.context = context;
        this.retailerList = retailerList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself, while the parent
        // still supplies layout params.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_top_retailer, parent,
                        false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {

        // position is always below retailerList.size(), because getItemCount bounds the positions
        // RecyclerView binds.
        holder.tvUserDetail.setText(retailerList.get(position).getUser_details());
        // String concatenation turns a null amount into the text "null" after the symbol, so an
        // amount "250" shows as the symbol followed by 250.
        holder.tvUtility.setText(context.getResources().getString(R.string.rupees_symble)+retailerList.get(position).getUtility());
        holder.tvRecharge.setText(context.getResources().getString(R.string.rupees_symble)+retailerList.get(position).getRecahrge());
        holder.tvFinancial.setText(context.getResources().getString(R.string.rupees_symble)+retailerList.get(position).getFinancial());
        holder.tvTravel.setText(context.getResources().getString(R.string.rupees_symble)+retailerList.get(position).getTravel());
        holder.tvGiftCard.setText(context.getResources().getString(R.string.rupees_symble)+retailerList.get(position).getGift_card());
        holder.tveGovernance.setText(context.getResources().getString(R.string.rupees_symble)+retailerList.get(position).getEgovernance());
        holder.tvSubscription.setText(context.getResources().getString(R.string.rupees_symble)+retailerList.get(position).getSubscription());
        holder.tvTicketBooking.setText(context.getResources().getString(R.string.rupees_symble)+retailerList.get(position).getTicket_booking());
        // Unlike the eight amounts above, the total gets no rupee prefix.
        holder.tvTotal.setText(retailerList.get(position).getTotal());

    }


    @Override
    public int getItemCount() {
        return retailerList.size();
    }

    /**
     * Caches the row's TextViews so that binding a recycled row needs no further view lookups.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        TextView tvUserDetail;
        TextView tvUtility;
        TextView tvRecharge;
        TextView tvFinancial;
        TextView tvTravel;
        TextView tvGiftCard;

        TextView tveGovernance;
        TextView tvSubscription;
        TextView tvTicketBooking;
        TextView tvTotal;

        public MyViewHolder(View view) {
            super(view);
            // Each id must exist in row_top_retailer, or findViewById returns null and binding
            // that field throws.
            tvUserDetail = view.findViewById(R.id.tvUserDetail);
            tvUtility = view.findViewById(R.id.tvUtility);
            tvRecharge = view.findViewById(R.id.tvRecharge);
            tvFinancial = view.findViewById(R.id.tvFinancial);
            tvTravel = view.findViewById(R.id.tvTravel);
            tvGiftCard = view.findViewById(R.id.tvGiftCard);
            tveGovernance = view.findViewById(R.id.tveGovernance);
            tvSubscription = view.findViewById(R.id.tvSubscription);
            tvTicketBooking = view.findViewById(R.id.tvTicketBooking);
            tvTotal = view.findViewById(R.id.tvTotal);


        }
    }
}
