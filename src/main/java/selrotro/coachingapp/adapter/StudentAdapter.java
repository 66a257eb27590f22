/*
 * Shows AppSettings rows as two-line items and reports taps by position. The holder registers
 * itself as the click listener of each row, and on a tap it forwards the row's current adapter
 * position to the OnItemClickListener set through setOnItemClickListener. Binding writes getValue1
 * and getValue2 into the two text views.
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

public class StudentAdapter extends RecyclerView.Adapter<StudentAdapter.StudentViewHolder> {
    List<AppSettings> items;

    public StudentAdapter(Context context, List<AppSettings> Data) {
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
    public void onBindViewHolder(StudentViewHolder listViewHolder, int i) {
        AppSettings model = getItem(i);
        listViewHolder.primaryText.setText(model.getValue1());
        listViewHolder.secondaryText.setText(model.getValue2());
    }

    @Override
    public StudentViewHolder onCreateViewHolder(ViewGroup container, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(container.getContext());
        View itemView = inflater.inflate(R.layout.home5_students9_1_row, container, false);
        return new StudentViewHolder(itemView);
    }

    public class StudentViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        TextView primaryText;
        TextView secondaryText;

        public StudentViewHolder(View itemView) {
            super(itemView);
            primaryText = itemView.findViewById(R.id.name1);
            secondaryText = itemView.findViewById(R.id.name2);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if(listener != null){
                // The position is read at tap time so it matches the list after inserts or
                // removals. NO_POSITION means the row is being removed or the data changed before
                // layout caught up, and such taps are dropped.
                int position = getAdapterPosition();
                if(position != RecyclerView.NO_POSITION){
                    listener.onItemClick(position);
                }
            }
        }
    }


    public interface OnItemClickListener{
        void onItemClick(int position);
    }

    /**
     * Null until set, and taps before then do nothing. It can be set or replaced at any time
     * because it is read on each tap.
     */
    private OnItemClickListener listener;

    public void setOnItemClickListener(OnItemClickListener listener){
        this.listener = listener;
    }


}
