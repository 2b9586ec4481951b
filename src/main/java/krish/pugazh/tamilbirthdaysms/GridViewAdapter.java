/*
 * Binds two parallel lists, labels and image resource ids, to grid cells inflated from crowimage;
 * getCount follows the label list, so imageIds needs at least as many entries.
 */
package krish.pugazh.tamilbirthdaysms;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

public class GridViewAdapter extends BaseAdapter {
    private ArrayList<String> labels;
    private ArrayList<Integer> imageIds;
    private Activity activity;
    /**
     * Keeps the cell's child views in the cell's tag, so recycled cells skip findViewById.
     */
    public static class ViewHolder {
        public TextView txtViewTitle;
        public ImageView imgViewFlag;
    }

    public GridViewAdapter(Activity activity, ArrayList<String> labels, ArrayList<Integer> imageIds) {
        this.labels=labels;
        this.imageIds=imageIds;
        this.activity=activity;
    }

    @Override
    public int getCount()
    {
        return labels.size();
    }

    @Override
    public String getItem(int position)
    {
        return labels.get(position);
    }

    @Override
    public long getItemId(int position)
    {
        // Every item reports id 0, so ids do not tell items apart.
        return 0;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        ViewHolder viewHolder;
        final View result;
        LayoutInflater inflater = activity.getLayoutInflater();

        // A null view means there is no recycled cell, so a new one is inflated and tagged;
        // otherwise the holder stored on it is reused.
        if (view == null)
        {
            viewHolder = new ViewHolder();
            result = inflater.inflate(R.layout.crowimage, null);
            viewHolder.txtViewTitle = result.findViewById(R.id.ttb);
            viewHolder.imgViewFlag = result.findViewById(R.id.iiv);
            result.setTag(viewHolder);
        }
        else
        {
            viewHolder = (ViewHolder) view.getTag();
            result = view;
        }

        viewHolder.imgViewFlag.setImageResource(imageIds.get(position));

        // The scale animation is loaded and started on each bind, so recycled cells replay it
        // while scrolling as well as on first display.
        Animation anim = AnimationUtils.loadAnimation(activity, R.anim.scale1);
        result.startAnimation(anim);

        return result;
    }
}
