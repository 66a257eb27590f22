/*
 * Shows AppSettings rows with eight text cells each. onCreateViewHolder inflates the row, the
 * holder looks up its views once, and onBindViewHolder writes getValue1 to getValue8 into cells 1
 * to 8 on every bind, so a reused row never keeps old text. The adapter keeps and reads the
 * caller's own list rather than a copy.
 */
package selrotro.coachingapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import selrotro.coachingapp.R;
import selrotro.coachingapp.store.AppSettings;

import java.util.List;

public class SaveAdapter extends RecyclerView.Adapter<SaveAdapter.SaveViewHolder>{
    List<AppSettings> items;

    public SaveAdapter(Context context, List<AppSettings> Data) {
        this.items = Data;
    }


    @Override
    public int getItemCount() {
        // An empty list gives no rows.
        return items.size();
    }

    public AppSettings getItem(int position) {
        // Positions outside the list throw IndexOutOfBoundsException.
        return items.get(position);
    }

    @Override
    public void onBindViewHolder(SaveViewHolder listViewHolder, int i) {
        AppSettings model = getItem(i);
        listViewHolder.cell1.setText(model.getValue1());
        listViewHolder.cell2.setText(model.getValue2());
        listViewHolder.cell3.setText(model.getValue3());
        listViewHolder.cell4.setText(model.getValue4());
        listViewHolder.cell5.setText(model.getValue5());
        listViewHolder.cell6.setText(model.getValue6());
        listViewHolder.cell7.setText(model.getValue7());
        listViewHolder.cell8.setText(model.getValue8());
    }

    @Override
    public SaveViewHolder onCreateViewHolder(ViewGroup container, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(container.getContext());
        View itemView = inflater.inflate(R.layout.abc_02ttr_save, container, false);
        return new SaveViewHolder(itemView);
    }

    public class SaveViewHolder extends RecyclerView.ViewHolder {
        /**
         * The row's LinearLayout with id linear1 is public so that code outside this file can
         * reach it through the holder. Binding here does not touch it.
         */
        public LinearLayout container;
        TextView cell1;
        TextView cell2;
        TextView cell3;
        TextView cell4;
        TextView cell5;
        TextView cell6;
        TextView cell7;
        TextView cell8;


        public SaveViewHolder(View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.linear1);
            // Cell n is looked up by id name n. Each id must exist in the layout, otherwise the
            // field stays null and binding throws.
            cell1 = itemView.findViewById(R.id.name1);
            cell2 = itemView.findViewById(R.id.name2);
            cell3 = itemView.findViewById(R.id.name3);
            cell4 = itemView.findViewById(R.id.name4);
            cell5 = itemView.findViewById(R.id.name5);
            cell6 = itemView.findViewById(R.id.name6);
            cell7 = itemView.findViewById(R.id.name7);
            cell8 = itemView.findViewById(R.id.name8);

        }
    }
}
