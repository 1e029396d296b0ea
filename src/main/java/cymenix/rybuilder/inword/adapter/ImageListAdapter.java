package cymenix.rybuilder.inword.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

import cymenix.rybuilder.inword.R;
import cymenix.rybuilder.inword.buildermodel.VocabularyModel;

/**
 * List adapter showing one image per VocabularyModel, reusing row views through ImageViewHolder.
 */
public class ImageListAdapter extends ArrayAdapter<VocabularyModel> {

    private int layoutResource;
    private Context context;
    private ArrayList<VocabularyModel> items;
    private Animation animation;

    public ImageListAdapter(Context context, int resource, ArrayList<VocabularyModel> items){
        super(context, resource, items);
        this.layoutResource = resource;
        this.context = context;
        this.items = items;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ImageViewHolder viewHolder;

        // A row is inflated only when no recycled view is offered; the holder is kept as the tag
        // so later binds skip findViewById.
        if(convertView == null) {

            // The context must be an Activity, or this cast throws.
            convertView = ((Activity)context).getLayoutInflater().inflate(layoutResource, parent, false);
            viewHolder = new ImageViewHolder();
            viewHolder.image = convertView.findViewById(R.id.image);
            convertView.setTag(viewHolder);

        } else {

            viewHolder = (ImageViewHolder) convertView.getTag();
        }

        VocabularyModel item = items.get(position);
        // Reloaded and restarted on every bind, so recycled rows animate again.
        animation = AnimationUtils.loadAnimation(context, R.anim.button_scale_anim);
        viewHolder.image.startAnimation(animation);
        // Glide replaces any pending load on this reused ImageView, so a recycled row does not
        // keep the previous item's image.
        Glide.with(context).load(item.getAppImage()).into(viewHolder.image);

        return  convertView;
    }

    static class ImageViewHolder {
        ImageView image;
    }
}
