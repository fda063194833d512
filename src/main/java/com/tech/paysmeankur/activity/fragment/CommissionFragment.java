/*
 * Fetches the commission slabs of one service for the logged-in user and lists them, or shows a
 * no-data text when there are none. onCreateView inflates the layout, reads service_id and
 * userType from the arguments, and posts them through a Retrofit GetDataService along with the
 * user id from SharePreferenceClass. The reply arrives later on the callback and fills the
 * RecyclerView through CommissionStructureAdapter. onDestroyView clears recyclerView, and the
 * callback checks that field, so a reply that lands after the view is gone changes nothing.
 */
package com.tech.paysmeankur.activity.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tech.paysmeankur.R;
import com.tech.paysmeankur.activity.adapter.CommissionStructureAdapter;
import com.tech.paysmeankur.appcontroller.RetrofitClientInstance;
import com.tech.paysmeankur.interfaces.GetDataService;
import com.tech.paysmeankur.model.CommissionStructureResponse.CommissionStructureResponse;
import com.tech.paysmeankur.util.SharePreferenceClass;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * One tab of the commission structure: the slabs of the service named by the "service_id"
 * argument. The reply comes to this page itself, not to the hosting activity.
 */
public class CommissionFragment extends Fragment {
    /**
     * Context given at construction; it is used for the layout manager, the preferences, the
     * toasts and the adapter in place of getContext().
     */
    Context context;
    RecyclerView recyclerView;
    TextView tvNodata;

    public CommissionFragment(Context context) {
        this.context = context;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_commission, container, false);
        recyclerView = root.findViewById(R.id.recyclerviewCommon);
        tvNodata = root.findViewById(R.id.tvNodata);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // The fragment must have arguments set before it is shown, because getArguments() is
        // dereferenced here for both keys.
        String serviceId = getArguments().getString("service_id");
        String userType = getArguments().getString("userType");
        GetDataService service = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class);
        service.commissionSlabAPI("YOUR_API_USERNAME", "YOUR_API_PASSWORD", new SharePreferenceClass(context).getUserId(),
                serviceId, userType).enqueue(new Callback<CommissionStructureResponse>() {
            @Override
            public void onResponse(Call<CommissionStructureResponse> call, Response<CommissionStructureResponse> response) {
                CommissionStructureResponse commissionResponse = response.body();
                // Retrofit gives no body for a non-2xx reply or one Gson cannot read, and
                // recyclerView is null once the view has been destroyed; in either case nothing is
                // shown.
                if (commissionResponse == null || recyclerView == null) {
                    return;
                }
                // An error code other than "0" only adds a toast with the server's message, and
                // any slabs the reply still carries are listed below it.
                if (!commissionResponse.getError().equalsIgnoreCase("0")) {
                    Toast.makeText(context, commissionResponse.getErrorMsg(), Toast.LENGTH_SHORT).show();
                }
                boolean empty = commissionResponse.getSlabs() == null || commissionResponse.getSlabs().isEmpty();
                tvNodata.setVisibility(empty ? View.VISIBLE : View.GONE);
                // With no slabs no adapter is set, so the list stays blank behind the no-data
                // text.
                recyclerView.setAdapter(empty ? null : new CommissionStructureAdapter(context, commissionResponse.getSlabs()));
            }

            @Override
            public void onFailure(Call<CommissionStructureResponse> call, Throwable t) {
            }
        });
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This null is what the guard in onResponse tests, so a reply that comes after the view is
        // torn down returns early instead of touching old views.
        recyclerView = null;
    }
}
