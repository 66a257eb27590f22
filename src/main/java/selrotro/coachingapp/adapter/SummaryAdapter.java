/*
 * Shows AppSettings rows with eight text cells filled from the later values of each row.
 * onBindViewHolder writes getValue20 through getValue27 into cells 1 through 8, using views the
 * holder looked up once when the row was inflated. The list is the caller's own, read on every
 * call.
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

public class SummaryAdapter extends RecyclerView.Adapter<SummaryAdapter.SummaryViewHolder>{
    List<AppSettings> items;

    public SummaryAdapter(Context context, List<AppSettings> Data) {
        this.items = Data;
    }


    @Override
    public int getItemCount() {
        // An empty list gives no rows.
        return items.size();
    }

    public AppSettings getItem(int position) {
        return items.get(position);
    }

    @Override
    public void onBindViewHolder(SummaryViewHolder listViewHolder, int i) {
        AppSettings model = getItem(i);
        // The offset is fixed at 19: cell 1 shows getValue20 and cell 8 shows getValue27, so
        // getValue1 to getValue19 are not shown by this adapter.
        listViewHolder.cell1.setText(model.getValue20());
        listViewHolder.cell2.setText(model.getValue21());
        listViewHolder.cell3.setText(model.getValue22());
        listViewHolder.cell4.setText(model.getValue23());
        listViewHolder.cell5.setText(model.getValue24());
        listViewHolder.cell6.setText(model.getValue25());
        listViewHolder.cell7.setText(model.getValue26());
        listViewHolder.cell8.setText(model.getValue27());
    }

    @Override
    public SummaryViewHolder onCreateViewHolder(ViewGroup container, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(container.getContext());
        // Passing the parent with false leaves attaching the row to RecyclerView itself.
        View itemView = inflater.inflate(R.layout.abc_07psrr_03, container, false);
        return new SummaryViewHolder(itemView);
    }

    public class SummaryViewHolder extends RecyclerView.ViewHolder {

        TextView cell1;
        TextView cell2;
        TextView cell3;
        TextView cell4;
        TextView cell5;
        TextView cell6;
        TextView cell7;
        TextView cell8;





        public SummaryViewHolder(View itemView) {
            super(itemView);
            // Cell n uses id name n. A missing id leaves the cell null, and its setText then
            // throws.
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
