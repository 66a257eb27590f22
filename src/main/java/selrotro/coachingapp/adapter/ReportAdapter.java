/*
 * Shows AppSettings rows as eight-column report rows, each carrying its own column captions. The
 * holder finds eight header views and eight value views once per inflated row. onBindViewHolder
 * copies getHeader1 to getHeader8 and getValue1 to getValue8 into them each time a row is shown.
 * Because every row sets its own captions, rows in one list can show different column names.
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

public class ReportAdapter extends RecyclerView.Adapter<ReportAdapter.ReportViewHolder>{
    /**
     * The caller's list itself, so changes to it show up once the adapter is notified.
     */
    List<AppSettings> items;

    public ReportAdapter(Context context, List<AppSettings> Data) {
        this.items = Data;
    }


    @Override
    public int getItemCount() {
        return items.size();
    }

    public AppSettings getItem(int position) {
        // Positions outside the list throw IndexOutOfBoundsException.
        return items.get(position);
    }

    @Override
    public void onBindViewHolder(ReportViewHolder listViewHolder, int i) {
        // The first two columns are crossed: getHeader1 and getValue1 go to the views with ids
        // header2 and name2, and getHeader2 and getValue2 go to ids header1 and name1. The other
        // six keep matching numbers.
        AppSettings model = getItem(i);
        //Column Names####################################################################################
        listViewHolder.header2.setText(model.getHeader1());
        listViewHolder.header1.setText(model.getHeader2());
        listViewHolder.header3.setText(model.getHeader3());
        listViewHolder.header4.setText(model.getHeader4());
        listViewHolder.header5.setText(model.getHeader5());
        listViewHolder.header6.setText(model.getHeader6());
        listViewHolder.header7.setText(model.getHeader7());
        listViewHolder.header8.setText(model.getHeader8());
        listViewHolder.cell2.setText(model.getValue1());
        listViewHolder.cell1.setText(model.getValue2());
        listViewHolder.cell3.setText(model.getValue3());
        listViewHolder.cell4.setText(model.getValue4());
        listViewHolder.cell5.setText(model.getValue5());
        listViewHolder.cell6.setText(model.getValue6());
        listViewHolder.cell7.setText(model.getValue7());
        listViewHolder.cell8.setText(model.getValue8());
    }

    @Override
    public ReportViewHolder onCreateViewHolder(ViewGroup container, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(container.getContext());
        // Passing the parent with false lets the row take the parent's layout parameters while
        // RecyclerView attaches it itself.
        View itemView = inflater.inflate(R.layout.abc_03jor_data, container, false);
        return new ReportViewHolder(itemView);
    }

    public class ReportViewHolder extends RecyclerView.ViewHolder {
        TextView header1;
        TextView header2;
        TextView header3;
        TextView header4;
        TextView header5;
        TextView header6;
        TextView header7;
        TextView header8;
        TextView cell1;
        TextView cell2;
        TextView cell3;
        TextView cell4;
        TextView cell5;
        TextView cell6;
        TextView cell7;
        TextView cell8;



        public ReportViewHolder(View itemView) {
            super(itemView);
            // Header n is found by id header n and value n by id name n. All sixteen ids must
            // exist in the row layout, or binding fails on a null view.
            header1 = itemView.findViewById(R.id.header1);
            header2 = itemView.findViewById(R.id.header2);
            header3 = itemView.findViewById(R.id.header3);
            header4 = itemView.findViewById(R.id.header4);
            header5 = itemView.findViewById(R.id.header5);
            header6 = itemView.findViewById(R.id.header6);
            header7 = itemView.findViewById(R.id.header7);
            header8 = itemView.findViewById(R.id.header8);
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
