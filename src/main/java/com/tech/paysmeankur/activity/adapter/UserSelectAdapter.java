/*
 * Lists entries as "operator(name)", pairing operatorList and nameList by index. Taps go to the
 * OnItemClickListenerDistributer given at construction. Each row reuses the operator_row layout
 * with its image hidden, and the whole layoutTop area is the tap target. The row count comes from
 * operatorList alone, so nameList needs at least as many entries.
 */
package com.tech.paysmeankur.activity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tech.paysmeankur.R;

import java.util.ArrayList;

public class UserSelectAdapter extends RecyclerView.Adapter<UserSelectAdapter.MyViewHolder> {
    Context context;
    ArrayList<String> operatorList;
    /**
     * Parallel to operatorList: entry i supplies the bracketed part of row i.
     */
    ArrayList<String> nameList;
    OnItemClickListenerDistributer onItemClickListener;

    public UserSelectAdapter(Context context, ArrayList<String> operatorList,ArrayList<String> nameList,
                             OnItemClickListenerDistributer onItemClickListener) {
        this.context = context;
        this.operatorList = operatorList;
        this.nameList = nameList;
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.operator_row, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {

        // For operator "X" and name "Y" the row reads "X(Y)".
        holder.tvOperator.setText(operatorList.get(position)+"("+nameList.get(position)+")");
        // Hidden on every bind, so a recycled row never shows the image.
        holder.ivImage.setVisibility(View.GONE);
        holder.layoutTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reports the position captured when the row was bound; the caller uses it to
                // index its own lists.
                onItemClickListener.onItemClick(position);
            }
        });

    }
   /**
    * The callback receives only the row index; the caller resolves which entry was picked.
    */
   public interface OnItemClickListenerDistributer{
        void onItemClick(int position);

    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tvOperator;
        LinearLayout layoutTop;
        ImageView ivImage;

        public MyViewHolder(View view) {
            super(view);

            tvOperator = view.findViewById(R.id.tvOperator);
            ivImage = view.findViewById(R.id.ivImage);
            layoutTop = view.findViewById(R.id.layoutTop);
        }
    }

    @Override
    public int getItemCount() {
        // Only operatorList is counted.
        return operatorList.size();
    }




}
