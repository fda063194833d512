/*
 * Lists recharge plans inside a dialog and lets the user pick one. A tap on a row's select text
 * copies that plan's price into the caller's amount field and closes the dialog. Binding fills the
 * offer description and an "Rs"-prefixed price. The click listener is attached once per holder and
 * finds its plan through getAdapterPosition at tap time.
 */
package com.tech.paysmeankur.activity.adapter;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tech.paysmeankur.R;
import com.tech.paysmeankur.model.PlanListResponse.Datum;

import java.util.List;

public class ViewPlanAdapter extends RecyclerView.Adapter<ViewPlanAdapter.ViewHolder> {

    Context context;
    List<Datum> planList;
    /**
     * Field outside the dialog that receives the chosen plan's price.
     */
    EditText amountEdt;
    /**
     * Dismissed after a pick, so the user returns to the form with the amount already filled.
     */
    Dialog viewPlanDialog;

    public ViewPlanAdapter(Context context, List<Datum> planList, EditText edittextAmount, Dialog viewPlanDialog) {

        this.context = context;
        this.planList = planList;
        this.amountEdt = edittextAmount;
        this.viewPlanDialog = viewPlanDialog;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.plan_list_design, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        holder.planDesc.setText(planList.get(position).getOfferDetails());
        // A price of "199" shows as "Rs 199"; the amount field later gets only "199".
        holder.rechargeAmount.setText("Rs "+planList.get(position).getPrice());

    }

    @Override
    public int getItemCount() {
        return planList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder{

        TextView planDesc, selectBtn, rechargeAmount;

        public ViewHolder(View itemView) {
            super(itemView);

            planDesc = itemView.findViewById(R.id.plan_desc_text);
            rechargeAmount = itemView.findViewById(R.id.recharge_amount_text);
            selectBtn = itemView.findViewById(R.id.select_plan_text);

            // Set once in the holder rather than in each bind, so getAdapterPosition, not a
            // captured index, picks the plan.
            selectBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    amountEdt.setText(planList.get(getAdapterPosition()).getPrice());
                    viewPlanDialog.dismiss();
                }
            });

        }
    }
}
