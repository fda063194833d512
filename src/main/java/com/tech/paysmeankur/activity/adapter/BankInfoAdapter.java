/*
 * Shows bank accounts in a RecyclerView, one card per entry, with account number, holder name,
 * bank name and a logo loaded by Picasso. The adapter keeps the list passed to the constructor by
 * reference and reads it at bind time. Its size sets the row count, and a change to it shows only
 * once the RecyclerView is told to rebind.
 */
package com.tech.paysmeankur.activity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.tech.paysmeankur.R;
import com.tech.paysmeankur.model.GetBankResponse.BankDetail;

import java.util.List;

public class BankInfoAdapter extends RecyclerView.Adapter<BankInfoAdapter.MyViewHolder> {

    List<BankDetail> bankDetailList;
    Context context;
    public BankInfoAdapter(Context context, List<BankDetail> bankDetailList){
        this.context = context;
        this.bankDetailList = bankDetailList;
    }
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself; the parent is passed
        // only so the layout's parameters resolve against it.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.bank_info_cell_design,parent,false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
       holder.accountNumberText.setText(bankDetailList.get(position).getAccountNo());
        holder.personNameText.setText(bankDetailList.get(position).getAccountHolderName());
        holder.bankNameText.setText(bankDetailList.get(position).getBankName());
        String image = bankDetailList.get(position).getBankLogo();
        Picasso.with(context).load("http://"+image).into(holder.bankImage);


    }

    @Override
    public int getItemCount() {
        return bankDetailList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder{

        TextView accountNumberText;
        TextView bankNameText,personNameText;
        ImageView bankImage;

        /**
         * Finds the four views once per inflated row, so each bind only sets values.
         */
        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            accountNumberText = itemView.findViewById(R.id.bank_account_number_text);
            personNameText = itemView.findViewById(R.id.bank_account_name);
            bankNameText = itemView.findViewById(R.id.bank_name);
            bankImage = itemView.findViewById(R.id.bank_image);
        }
    }
}
