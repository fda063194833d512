/*
 * Shows a list of strings as a pick list inside an activity. Tapping a row ends that activity with
 * result code 100 and returns the chosen text along with the type string given at construction.
 * The caller can tell which list the pick came from by the "operatorType" extra.
 */
package com.tech.paysmeankur.activity.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tech.paysmeankur.R;

import java.util.List;

public class DropDownAdapter extends RecyclerView.Adapter<DropDownAdapter.MyViewHolder> {

    Context context;
    List<String> operatorList;
    String type;
    public DropDownAdapter(Context context, List<String> operatorList,String type) {
        this.context = context;
        this.operatorList = operatorList;
        this.type=type;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_drop_down, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        holder.tvOperator.setText(operatorList.get(position));
        // The whole row is the tap target. Result code 100 is used in place of RESULT_OK, so the
        // caller has to check for 100. The context must be the Activity showing this list, because
        // it is cast to set the result and finish.
        holder.layoutTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("operatorName", operatorList.get(position));
                intent.putExtra("operatorType",type);
                ((Activity) context).setResult(100, intent);
                ((Activity) context).finish();
            }
        });
    }

    @Override
    public int getItemCount() {
        // The row count follows the list's current size, and an empty list shows no rows.
        return operatorList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tvOperator;
        LinearLayout layoutTop;

        public MyViewHolder(View itemView) {
            super(itemView);
            tvOperator = itemView.findViewById(R.id.tvOperator);
            layoutTop = itemView.findViewById(R.id.layoutTop);
        }
    }
}
