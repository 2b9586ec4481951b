/*
 * Grid adapter that turns a list of titles and a parallel list of drawable resource ids into cells
 * inflated from R.layout.crow, one cell per title. Both lists are held by reference, so changes
 * made to them later are seen on the next getView call. Each cell keeps its child views in a
 * ViewHolder stored as its tag.
 */
package krish.pugazh.tamilbirthdaysms;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

public class UserGridViewAdapter extends BaseAdapter {

    // Declare Variables
    private ArrayList<String> titles;
    private String[] labels;
    private ArrayList<Integer> imageIds;
    private Activity activity;

    public UserGridViewAdapter( Activity activity, ArrayList<String> titles, ArrayList<Integer> imageIds) {
        this.titles = titles;
        this.imageIds = imageIds;
        this.labels = labels;
        this.activity = activity;
    }

    @Override
    public int getCount() {
        // Only titles sets the count; if imageIds is shorter, getView throws
        // IndexOutOfBoundsException.
        return titles.size();
    }

    @Override
    public String getItem(int i) {
        // Returns the title itself, which callers can compare to find out which cell was tapped.
        return titles.get(i);
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    /**
     * Stored in each cell's tag so a recycled cell skips its findViewById lookups.
     */
    public static class ViewHolder {
        public TextView txtViewTitle;
        public ImageView imgViewFlag;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {

        final ViewHolder viewHolder;
        LayoutInflater inflator = activity.getLayoutInflater();

        // A null convertView means no cell is free for reuse, so a new one is inflated and tagged.
        if (convertView == null) {

            viewHolder = new ViewHolder();
            convertView = inflator.inflate(R.layout.crow, null);

            viewHolder.txtViewTitle = convertView.findViewById(R.id.tb);
            viewHolder.imgViewFlag = convertView.findViewById(R.id.iv);

            convertView.setTag(viewHolder);
        } else {
            // The cast holds because every cell this adapter inflates gets its holder as its tag.
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // Both views are set on every call because a reused cell still shows the position it last
        // held; position i reads entry i of each list.
        viewHolder.txtViewTitle.setText(titles.get(i));
        viewHolder.imgViewFlag.setImageResource(imageIds.get(i));

        return convertView;
    }
}
