/*
 * Shows AppSettings rows as two text columns. onCreateViewHolder inflates the row layout, the
 * holder looks up its two text views once, and onBindViewHolder writes getValue1 and getValue2
 * into them for each position. The list is the caller's own object, read on every call.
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

public class NameAdapter extends RecyclerView.Adapter<NameAdapter.NameViewHolder> {
    List<AppSettings> items;

    public NameAdapter(Context context, List<AppSettings> Data) {
        this.items = Data;
    }


    @Override
    public int getItemCount() {
        return items.size();
    }

    public AppSettings getItem(int position) {
        return items.get(position);
    }

    @Override
    public void onBindViewHolder(NameViewHolder listViewHolder, int i) {
        AppSettings model = getItem(i);
        listViewHolder.primaryText.setText(model.getValue1());
        listViewHolder.secondaryText.setText(model.getValue2());
    }

    @Override
    public NameViewHolder onCreateViewHolder(ViewGroup container, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(container.getContext());
        View itemView = inflater.inflate(R.layout.abc_04nor_col, container, false);
        return new NameViewHolder(itemView);
    }

    public class NameViewHolder extends RecyclerView.ViewHolder {
        TextView primaryText;
        TextView secondaryText;

        public NameViewHolder(View itemView) {
            super(itemView);
            // This layout uses ids name2 and name3, not name1 and name2, so getValue1 goes to the
            // view with id name2 and getValue2 to the one with id name3.
            primaryText = itemView.findViewById(R.id.name2);
            secondaryText = itemView.findViewById(R.id.name3);

        }
    }
}
