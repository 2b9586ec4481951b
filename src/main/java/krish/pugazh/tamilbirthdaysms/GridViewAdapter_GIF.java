/*
 * Binds labels and image resource ids to grid cells from crowgif, reusing cells through a tagged
 * ViewHolder, and plays each image as an animated GIF through the Ion library.
 */
package krish.pugazh.tamilbirthdaysms;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.koushikdutta.ion.Ion;
import com.koushikdutta.ion.builder.AnimateGifMode;

import java.util.ArrayList;

public class GridViewAdapter_GIF extends BaseAdapter {
    private ArrayList<String> labels;
    private ArrayList<Integer> imageIds;
    private Activity activity;
    public static class ViewHolder {
        public TextView txtViewTitle;
        public ImageView imgViewFlag;
    }

    public GridViewAdapter_GIF(Activity activity, ArrayList<String> labels, ArrayList<Integer> imageIds) {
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
        // All items share id 0.
        return 0;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        ViewHolder viewHolder;
        View result;
        LayoutInflater inflater = activity.getLayoutInflater();

        if (view == null) {
            viewHolder = new ViewHolder();
            result = inflater.inflate(R.layout.crowgif, null);
            viewHolder.txtViewTitle = result.findViewById(R.id.tb2);
            viewHolder.imgViewFlag = result.findViewById(R.id.iv2);
            result.setTag(viewHolder);
        }
        else
        {
            viewHolder = (ViewHolder) view.getTag();
            result = view;
        }

        // The resource is set directly first, so the cell shows a picture at once, replacing any
        // image a recycled cell still held, while Ion loads the same resource.
        viewHolder.imgViewFlag.setImageResource(imageIds.get(position));

        Ion.with(viewHolder.imgViewFlag)
                .animateGif(AnimateGifMode.ANIMATE)
                .load("android.resource://" + activity.getPackageName() + "/" + imageIds.get(position))
                .withBitmapInfo();

        return result;
    }
}
