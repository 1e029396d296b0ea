package cymenix.rybuilder.inword.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import cymenix.rybuilder.inword.R;
import cymenix.rybuilder.inword.buildermodel.VocabularyModel;

/**
 * ListView adapter for messages; the row count follows the item list.
 */
public class MessageListAdapter extends BaseAdapter {

    LayoutInflater inflater;
    private Context context;
    private List<VocabularyModel> items;
    public TextView dateView;
    public TextView nameView;
    public TextView numberView;

    public MessageListAdapter(Context context, ArrayList<VocabularyModel> itemData){
        this.context = context;
        this.items = itemData;
        inflater = LayoutInflater.from(context);

    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        // Each call builds its own row, so the public view fields always point at the most
        // recently built row.
        View msgRow = inflater.inflate(R.layout.msg_list, null);

        dateView = msgRow.findViewById(R.id.msg_date);
        nameView = msgRow.findViewById(R.id.msg_name);
        // Lets links in the message text respond to taps.
        nameView.setMovementMethod(LinkMovementMethod.getInstance());
        numberView = msgRow.findViewById(R.id.number);
        // The int addition runs before the string join: position 4 gives "5", not "41".
        numberView.setText(position + 1+"");

        Typeface face = Typeface.createFromAsset(context.getAssets(),"comic.ttf");

        dateView.setTypeface(face);
        nameView.setTypeface(face);
        numberView.setTypeface(face);

        VocabularyModel item = items.get(position);
        dateView.setText(item.getDatetime());
        nameView.setText(item.getNotification());

        return msgRow;
    }
}
