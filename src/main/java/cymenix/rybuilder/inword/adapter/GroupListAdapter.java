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
 * RecyclerView adapter with a single view type; each row shows one group name.
 */
public class GroupListAdapter extends RecyclerView.Adapter{

    private List<VocabularyModel> items;
    private Context context;

    public GroupListAdapter(Context context, ArrayList<VocabularyModel> items){
        this.items = items;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createGroupViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because createGroupViewHolder is the only place holders are made.
        bindGroupViewHolder((GroupViewHolder)holder, position);
    }

    public void bindGroupViewHolder(GroupViewHolder holder, int position){
        final VocabularyModel item = items.get(position);
        // Only grpNameView receives text; groupNameView gets the font and nothing else.
        holder.grpNameView.setText(item.getGrpName());
    }

    public GroupViewHolder createGroupViewHolder(ViewGroup parent, int viewType){

        // inflate the row/item layout and create the holder
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.group_list, parent, false);
        return new GroupListAdapter.GroupViewHolder(view);
    }

    /**
     * Inner rather than static so the constructor can read the adapter's context for the font
     * asset.
     */
    public class GroupViewHolder extends RecyclerView.ViewHolder {

        public TextView groupNameView;
        public TextView grpNameView;

        public GroupViewHolder(View itemView) {
            super(itemView);

            groupNameView = itemView.findViewById(R.id.group_name);
            grpNameView = itemView.findViewById(R.id.grp_name);

            // Loaded once per new holder; createFromAsset throws if comic.ttf is not in assets.
            Typeface face = Typeface.createFromAsset(context.getAssets(),"comic.ttf");

            // Both ids must exist in group_list, or findViewById returns null and this call
            // throws.
            groupNameView.setTypeface(face);
            grpNameView.setTypeface(face);

        }
    }
}
