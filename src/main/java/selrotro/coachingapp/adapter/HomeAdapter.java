/*
 * Shows AppSettings rows in a RecyclerView as two-line items. The holder finds the two text views
 * once when the row is inflated, and onBindViewHolder writes getValue1 into the first and
 * getValue2 into the second. The adapter reads from the caller's own list, so it must be notified
 * after that list changes.
 */
package selrotro.coachingapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import selrotro.coachingapp.R;
import selrotro.coachingapp.store.AppSettings;

import java.util.List;

public class HomeAdapter extends RecyclerView.Adapter<HomeAdapter.HomeViewHolder>{
    List<AppSettings> items;

    public HomeAdapter(Context context, List<AppSettings> Data) {
        this.items = Data;
    }


    @Override
    public int getItemCount() {
        // An empty list shows no rows.
        return items.size();
    }

    public AppSettings getItem(int position) {
        return items.get(position);
    }

    @Override
    public void onBindViewHolder(HomeViewHolder listViewHolder, int i) {
        AppSettings model = getItem(i);
        listViewHolder.primaryText.setText(model.getValue1());
        listViewHolder.secondaryText.setText(model.getValue2());
    }

    @Override
    public HomeViewHolder onCreateViewHolder(ViewGroup container, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(container.getContext());
        View itemView = inflater.inflate(R.layout.abc_01abr_home, container, false);
        return new HomeViewHolder(itemView);
    }

    public class HomeViewHolder extends RecyclerView.ViewHolder {
        TextView primaryText;
        TextView secondaryText;

        public HomeViewHolder(View itemView) {
            super(itemView);
            // The first line has id name1 and the second id name2 in the row layout.
            primaryText = itemView.findViewById(R.id.name1);
            secondaryText = itemView.findViewById(R.id.name2);

        }
    }
}
