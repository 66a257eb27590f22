/*
 * Lists AppSettings rows as donut progress circles with a caption. For each row, getValue22
 * becomes the progress and getValue21 the caption, written in onBindViewHolder into the views the
 * holder found once.
 */
package selrotro.coachingapp.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.github.lzyzsd.circleprogress.DonutProgress;

import selrotro.coachingapp.R;
import selrotro.coachingapp.store.AppSettings;

import java.util.List;

public class DonutAdapter extends RecyclerView.Adapter<DonutAdapter.DonutViewHolder>{
    List<AppSettings> items;
    public String logTag = "initial";
        public DonutAdapter(Context context, List<AppSettings> Data) {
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
    public void onBindViewHolder(DonutViewHolder listViewHolder, int i) {
        AppSettings model = getItem(i);
        Log.i(logTag,"service 3");
        // The text is parsed as a float and rounded to the nearest whole number, so "72.5" shows
        // 73 and "40.2" shows 40. Null or empty text shows 0, and text that is not a number throws
        // NumberFormatException out of the bind.
        String mlist = model.getValue22();
        boolean empty = android.text.TextUtils.isEmpty(mlist);
        if(!empty){
            listViewHolder.progressView.setProgress(Math.round(Float.parseFloat(mlist)));
        }else {
            listViewHolder.progressView.setProgress(0);
        }
        Log.i(logTag,"service 4");
        listViewHolder.titleText.setText(model.getValue21());
        Log.i(logTag,"service 5");
    }

    @Override
    public DonutViewHolder onCreateViewHolder(ViewGroup container, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(container.getContext());
        View itemView = inflater.inflate(R.layout.abc_07pscr_02, container, false);
        return new DonutViewHolder(itemView);
    }

    public class DonutViewHolder extends RecyclerView.ViewHolder {
        DonutProgress progressView;
        TextView titleText;

        public DonutViewHolder(View itemView) {
            super(itemView);
            // The circle and the caption sit under ids name1 and name2 of the row layout.
            progressView = itemView.findViewById(R.id.name1);
            titleText = itemView.findViewById(R.id.name2);

        }
    }
}
