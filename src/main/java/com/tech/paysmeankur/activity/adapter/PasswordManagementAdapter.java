/*
 * Binds each retailer to a row showing a serial number, user name, email, name and firm name. The
 * reset button on each row reports that row's position to the listener. The adapter keeps the
 * caller's list by reference, so the reported position indexes straight into the caller's own
 * list.
 */
package com.tech.paysmeankur.activity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tech.paysmeankur.R;
import com.tech.paysmeankur.model.DistributerRetailerModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists retailers with a reset button each. The reset itself is left to the listener.
 */
public class PasswordManagementAdapter extends RecyclerView.Adapter<PasswordManagementAdapter.MyViewHolder> {

    Context context;
    List<DistributerRetailerModel.RetailerDetaile> retailerList;
    OnItemClickListener onItemClickListener;

    /**
     * Takes an ArrayList but stores it as a List, since only index reads and size are used.
     */
    public PasswordManagementAdapter(Context context, ArrayList<DistributerRetailerModel.RetailerDetaile> retailerList,OnItemClickListener onItemClickListener) {
        this.context = context;
        this.retailerList = retailerList;
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_passwor_management, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        // Serial numbers start at one, so position 0 shows "1". String.valueOf keeps setText from
        // treating the number as a string resource id.
        holder.tvSno.setText(String.valueOf(position + 1));
        holder.tvDealerCode.setText(retailerList.get(position).getUser_name());
        // The user id column shows the retailer's email, and the dealer code column above shows
        // its user name.
        holder.tvUserId.setText(retailerList.get(position).getEmail());
        holder.tvName.setText(retailerList.get(position).getName());
        holder.tvFirmName.setText(retailerList.get(position).getCompany_name());
        holder.btnReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the position captured when this row was bound.
                onItemClickListener.onItemClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return retailerList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        TextView tvSno, tvDealerCode, tvUserId, tvName, tvFirmName;
        Button btnReset;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            tvSno = itemView.findViewById(R.id.tvSno);
            tvDealerCode = itemView.findViewById(R.id.tvDealerCode);
            tvUserId = itemView.findViewById(R.id.tvUserId);
            tvName = itemView.findViewById(R.id.tvName);
            tvFirmName = itemView.findViewById(R.id.tvFirmName);
            btnReset = itemView.findViewById(R.id.btnReset);
        }
    }

    /**
     * Called with the position of the row whose reset button was pressed.
     */
    public interface OnItemClickListener {
        void onItemClick(int po);
    }
}
