/*
 * Shows service providers, each with a logo and a name, as a pick list. Tapping one finishes the
 * hosting activity with result code 100 and returns that provider's id and name. The list is kept
 * by reference, and its size sets the row count.
 */
package com.tech.paysmeankur.activity.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.tech.paysmeankur.R;
import com.tech.paysmeankur.model.GetProviderResponse.Providers;

import java.util.List;

public class OperatorAdapter extends RecyclerView.Adapter<OperatorAdapter.MyViewHolder> {
    Context context;
    List<Providers> operatorList;

    public OperatorAdapter(Context context, List<Providers> operatorList) {
        this.context = context;
        this.operatorList = operatorList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.operator_row, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        // The logo URL is loaded exactly as the model gives it. Picasso fetches it asynchronously
        // and cancels an earlier request aimed at the same ImageView, so on a recycled row a late
        // image does not land in the wrong place.
        Picasso.with(context).load(operatorList.get(position).getLogo()).into(holder.ivImage);
        holder.tvOperator.setText(operatorList.get(position).getName());
        // The whole row is the tap target. The context is cast to Activity, so it must be the
        // activity showing this list. Callers must check for result code 100, not RESULT_OK.
        // "operatorId" carries the provider id and "operatorName" its display name.
        holder.layoutTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("operatorId", operatorList.get(position).getProviderId());
                intent.putExtra("operatorName", operatorList.get(position).getName());
                ((Activity) context).setResult(100, intent);
                ((Activity) context).finish();
            }
        });
    }

    @Override
    public int getItemCount() {
        return operatorList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tvOperator;
        ImageView ivImage;
        LinearLayout layoutTop;

        /**
         * Finds the three views once per inflated row, so each bind only sets content.
         */
        public MyViewHolder(View itemView) {
            super(itemView);
            tvOperator = itemView.findViewById(R.id.tvOperator);
            ivImage = itemView.findViewById(R.id.ivImage);
            layoutTop = itemView.findViewById(R.id.layoutTop);
        }
    }
}
