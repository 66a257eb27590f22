/*
 * Shows a list of AppSettings rows in a RecyclerView, each row inflated from one layout with 21
 * text cells. onCreateViewHolder inflates the row, and the view holder looks up its cells once.
 * onBindViewHolder then fills cell n with getValue n, for n from 1 to 21, each time a row is shown
 * or reused. The adapter reads straight from the list it was given, so the caller's changes to
 * that list show up once the adapter is notified.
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

public class BoardAdapter extends RecyclerView.Adapter<BoardAdapter.BoardViewHolder>{
    /**
     * The same list object the caller passed, not a copy.
     */
    List<AppSettings> items;

    public BoardAdapter(Context context, List<AppSettings> Data) {
        this.items = Data;
    }


    @Override
    public int getItemCount() {
        // The row count is the list size, so an empty list shows no rows.
        return items.size();
    }

    /**
     * Positions outside 0 to size minus 1 throw IndexOutOfBoundsException from List.get.
     */
    public AppSettings getItem(int position) {
        return items.get(position);
    }

    @Override
    public void onBindViewHolder(BoardViewHolder listViewHolder, int i) {
        // All 21 cells are set on every bind, so a reused holder never keeps text from the row it
        // showed before.
        AppSettings model = getItem(i);
        listViewHolder.cell1.setText(model.getValue1());
        listViewHolder.cell2.setText(model.getValue2());
        listViewHolder.cell3.setText(model.getValue3());
        listViewHolder.cell4.setText(model.getValue4());
        listViewHolder.cell5.setText(model.getValue5());
        listViewHolder.cell6.setText(model.getValue6());
        listViewHolder.cell7.setText(model.getValue7());
        listViewHolder.cell8.setText(model.getValue8());
        listViewHolder.cell9.setText(model.getValue9());
        listViewHolder.cell10.setText(model.getValue10());
        listViewHolder.cell11.setText(model.getValue11());
        listViewHolder.cell12.setText(model.getValue12());
        listViewHolder.cell13.setText(model.getValue13());
        listViewHolder.cell14.setText(model.getValue14());
        listViewHolder.cell15.setText(model.getValue15());
        listViewHolder.cell16.setText(model.getValue16());
        listViewHolder.cell17.setText(model.getValue17());
        listViewHolder.cell18.setText(model.getValue18());
        listViewHolder.cell19.setText(model.getValue19());
        listViewHolder.cell20.setText(model.getValue20());
        listViewHolder.cell21.setText(model.getValue21());
    }

    @Override
    public BoardViewHolder onCreateViewHolder(ViewGroup container, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(container.getContext());
        // Passing the parent with false lets the row take the parent's layout parameters while
        // RecyclerView attaches the view itself.
        View itemView = inflater.inflate(R.layout.abc_06fer_board, container, false);
        return new BoardViewHolder(itemView);
    }

    /**
     * Holds the 21 cell views so that binding does not search the view tree again for each row.
     */
    public class BoardViewHolder extends RecyclerView.ViewHolder {

        TextView cell1;
        TextView cell2;
        TextView cell3;
        TextView cell4;
        TextView cell5;
        TextView cell6;
        TextView cell7;
        TextView cell8;
        TextView cell9;
        TextView cell10;
        TextView cell11;
        TextView cell12;
        TextView cell13;
        TextView cell14;
        TextView cell15;
        TextView cell16;
        TextView cell17;
        TextView cell18;
        TextView cell19;
        TextView cell20;
        TextView cell21;



        public BoardViewHolder(View itemView) {
            super(itemView);
            // Cell n is found by id name n. The layout must contain all 21 ids, or a lookup
            // returns null and binding then throws a NullPointerException.
            cell1 = itemView.findViewById(R.id.name1);
            cell2 = itemView.findViewById(R.id.name2);
            cell3 = itemView.findViewById(R.id.name3);
            cell4 = itemView.findViewById(R.id.name4);
            cell5 = itemView.findViewById(R.id.name5);
            cell6 = itemView.findViewById(R.id.name6);
            cell7 = itemView.findViewById(R.id.name7);
            cell8 = itemView.findViewById(R.id.name8);
            cell9 = itemView.findViewById(R.id.name9);
            cell10 = itemView.findViewById(R.id.name10);
            cell11 = itemView.findViewById(R.id.name11);
            cell12 = itemView.findViewById(R.id.name12);
            cell13 = itemView.findViewById(R.id.name13);
            cell14 = itemView.findViewById(R.id.name14);
            cell15 = itemView.findViewById(R.id.name15);
            cell16 = itemView.findViewById(R.id.name16);
            cell17 = itemView.findViewById(R.id.name17);
            cell18 = itemView.findViewById(R.id.name18);
            cell19 = itemView.findViewById(R.id.name19);
            cell20 = itemView.findViewById(R.id.name20);
            cell21 = itemView.findViewById(R.id.name21);
        }
    }
}
