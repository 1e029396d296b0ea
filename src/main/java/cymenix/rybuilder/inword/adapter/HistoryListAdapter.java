package cymenix.rybuilder.inword.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import cymenix.rybuilder.inword.R;
import cymenix.rybuilder.inword.buildermodel.VocabularyModel;

/**
 * RecyclerView adapter with one view type; each row shows one history entry.
 */
public class HistoryListAdapter extends RecyclerView.Adapter {

    private List<VocabularyModel> items;
    private Context context;

    public HistoryListAdapter(Context context, ArrayList<VocabularyModel> items){
        this.items = items;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHistoryViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because createHistoryViewHolder is the only place holders are made.
        bindHistoryViewHolder((HistoryViewHolder)holder, position);
    }

    public void bindHistoryViewHolder(HistoryViewHolder holder, int position){
        final VocabularyModel item = items.get(position);
        // Mapping: contact goes to the mno view, amount to the amount view and status to the status
        // view.
        holder.mnoView.setText(item.getContact());
        holder.dateView.setText(item.getDate());
        holder.nameView.setText(item.getName());
        holder.amountView.setText(item.getAmount());
        holder.statusView.setText(item.getStatus());

    }

    public HistoryViewHolder createHistoryViewHolder(ViewGroup parent, int viewType){

        // inflate the row/item layout and create the holder
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.history_list, parent, false);
        return new HistoryViewHolder(view);
    }

    /**
     * Inner rather than static so the font can be loaded through the adapter's context.
     */
    public class HistoryViewHolder extends RecyclerView.ViewHolder {

        TextView mnoView;
        TextView dateView;
        TextView amountView;
        TextView nameView;
        TextView statusView;
        TextView titleView;
        TextView amountLabel;

        public HistoryViewHolder(View itemView) {
            super(itemView);

            mnoView = itemView.findViewById(R.id.rec_mno);
            dateView = itemView.findViewById(R.id.rec_date);
            amountView = itemView.findViewById(R.id.rec_amount);
            nameView = itemView.findViewById(R.id.rec_name);
            statusView = itemView.findViewById(R.id.rec_status);
            // titleView and amountLabel only get the font, never row data, so they keep the text
            // set in the layout.
            titleView = itemView.findViewById(R.id.name);
            amountLabel = itemView.findViewById(R.id.amount);

            // Throws if comic.ttf is missing; every id above must exist in history_list, or the
            // setTypeface calls below throw.
            Typeface face = Typeface.createFromAsset(context.getAssets(),"comic.ttf");

            mnoView.setTypeface(face);
            dateView.setTypeface(face);
            amountView.setTypeface(face);
            nameView.setTypeface(face);
            statusView.setTypeface(face);
            titleView.setTypeface(face);
            amountLabel.setTypeface(face);

        }
    }
}
